/*
 * Holds a shopping-cart style payload as a tree of plain mutable beans with no logic of their own.
 * The root splits entries into invalidList and a single normalGoods node. normalGoods carries
 * aggregate quantity and totalAmount plus a list of structureItems groups. Each group holds
 * generalItems rows, and each row holds its own goodsSkuAttrList. Every field reads as null, 0 or
 * false until its setter runs, and no method checks, derives or recomputes any value from another,
 * so keeping the aggregates, groups and rows consistent is up to whoever fills the tree.
 */
package cg.com.jumax.response;

import cg.com.jumax.bean.ActivityBean;
import cg.com.jumax.bean.InvalidBean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one is used and both fields start null;
 * callers must null-check before iterating invalidList or reading through normalGoods.
 */
public class ShopCarResponse {

    private List<InvalidBean> invalidList;
    private NormalGoodsBean normalGoods;

    public List<InvalidBean> getInvalidList() {
        return invalidList;
    }

    public NormalGoodsBean getNormalGoods() {
        return normalGoods;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to that same
     * list show through getInvalidList().
     */
    public void setInvalidList(List<InvalidBean> invalidList) {
        this.invalidList = invalidList;
    }

    public void setNormalGoods(NormalGoodsBean normalGoods) {
        this.normalGoods = normalGoods;
    }

    /**
     * Static nested, so it can be created without a ShopCarResponse instance. quantity and
     * totalAmount are held as doubles, while each row's quantity is an int. Nothing here sums the
     * rows, so these totals match the children only if whoever sets them keeps them in step.
     */
    public static class NormalGoodsBean {

        private double quantity;
        private double totalAmount;
        private List<StructureItemsBean> structureItems;
        /**
         * With the List<?> wildcard, elements read back only as Object and nothing but null can be
         * added through this reference; callers must cast each element to whatever type they
         * expect.
         */
        private List<?> wholeActivityItems;

        public double getQuantity() {
            return quantity;
        }

        public List<StructureItemsBean> getStructureItems() {
            return structureItems;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public List<?> getWholeActivityItems() {
            return wholeActivityItems;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public void setStructureItems(List<StructureItemsBean> structureItems) {
            this.structureItems = structureItems;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWholeActivityItems(List<?> wholeActivityItems) {
            this.wholeActivityItems = wholeActivityItems;
        }

        /**
         * One group of rows inside normalGoods. sort is a plain double and nothing in this class
         * orders structureItems or generalItems by it, so any ordering must be applied by the
         * caller.
         */
        public static class StructureItemsBean {

            /**
             * Whole-number ids stored as double are exact only up to 2^53 (9,007,199,254,740,992);
             * above that, neighbouring values collapse, e.g. 2^53 + 1 is stored as 2^53.
             */
            private double id;
            private double quantity;
            private double sort;
            private String title;
            /**
             * Same wildcard rule as wholeActivityItems: elements come back as Object and must be
             * cast by the reader.
             */
            private List<?> activityItems;
            private List<GeneralItemsBean> generalItems;
            /**
             * The field is named isCheck, but the accessors are isCheck() and setCheck(boolean),
             * so under JavaBean naming the property is "check". Tools that go through accessors
             * see "check", while tools that read fields directly see "isCheck". It defaults to
             * false.
             */
            private boolean isCheck;

            public List<?> getActivityItems() {
                return activityItems;
            }

            public List<GeneralItemsBean> getGeneralItems() {
                return generalItems;
            }

            public double getId() {
                return id;
            }

            public double getQuantity() {
                return quantity;
            }

            public double getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setActivityItems(List<?> activityItems) {
                this.activityItems = activityItems;
            }

            /**
             * Writes only this group's flag. It does not touch the isCheck of the rows in
             * generalItems, and a row's setCheck does not touch this one, so keeping the two
             * levels in agreement is left to callers.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setGeneralItems(List<GeneralItemsBean> generalItems) {
                this.generalItems = generalItems;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setQuantity(double quantity) {
                this.quantity = quantity;
            }

            public void setSort(double sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One row of the tree. Its ids use three numeric types: goodsId and shoppingCartId are
             * long, goodsSkuId is int, and merchantId, partionId and storeId are double. Moving a
             * value between them needs a cast; for example, (int) of a long above 2,147,483,647
             * wraps around.
             */
            public static class GeneralItemsBean {

                private int activityIndax;
                private long goodsId;
                private String goodsName;
                private int goodsSkuId;
                private String mediaUrl;
                private double merchantId;
                private String merchantName;
                private double partionId;
                private String partionName;
                private int quantity;
                /**
                 * Prices are ints, so arithmetic on them is integer arithmetic. Price times
                 * quantity can overflow past 2,147,483,647; for example, 50,000 * 50,000 =
                 * 2,500,000,000 wraps to -1,794,967,296 unless one operand is widened to long
                 * first.
                 */
                private int sellPrice;
                private long shoppingCartId;
                private double storeId;
                private String storeName;
                private int tagPrice;
                /**
                 * The list of ActivityBean stays null until it is set; an empty list and null are
                 * different states, and readers must handle both.
                 */
                private List<ActivityBean> activityInfos;
                private List<GoodsSkuAttrListBean> goodsSkuAttrList;
                /**
                 * stock is a double while quantity is an int, so in a comparison such as quantity
                 * > stock the int is widened to double before comparing.
                 */
                private double stock;// 库存
                /**
                 * Same accessor naming as the group-level flag: the property exposed through
                 * isCheck()/setCheck() is "check". It is independent of the parent group's flag.
                 */
                private boolean isCheck;

                public int getActivityIndax() {
                    return activityIndax;
                }

                public List<ActivityBean> getActivityInfos() {
                    return activityInfos;
                }

                public long getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public List<GoodsSkuAttrListBean> getGoodsSkuAttrList() {
                    return goodsSkuAttrList;
                }

                public int getGoodsSkuId() {
                    return goodsSkuId;
                }

                public String getMediaUrl() {
                    return mediaUrl;
                }

                public double getMerchantId() {
                    return merchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public double getPartionId() {
                    return partionId;
                }

                public String getPartionName() {
                    return partionName;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getSellPrice() {
                    return sellPrice;
                }

                public long getShoppingCartId() {
                    return shoppingCartId;
                }

                public double getStock() {
                    return stock;
                }

                public double getStoreId() {
                    return storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public int getTagPrice() {
                    return tagPrice;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setActivityIndax(int activityIndax) {
                    this.activityIndax = activityIndax;
                }

                public void setActivityInfos(List<ActivityBean> activityInfos) {
                    this.activityInfos = activityInfos;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsSkuAttrList(List<GoodsSkuAttrListBean> goodsSkuAttrList) {
                    this.goodsSkuAttrList = goodsSkuAttrList;
                }

                public void setGoodsSkuId(int goodsSkuId) {
                    this.goodsSkuId = goodsSkuId;
                }

                public void setMediaUrl(String mediaUrl) {
                    this.mediaUrl = mediaUrl;
                }

                public void setMerchantId(double merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setPartionId(double partionId) {
                    this.partionId = partionId;
                }

                public void setPartionName(String partionName) {
                    this.partionName = partionName;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSellPrice(int sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public void setShoppingCartId(long shoppingCartId) {
                    this.shoppingCartId = shoppingCartId;
                }

                public void setStock(double stock) {
                    this.stock = stock;
                }

                public void setStoreId(double storeId) {
                    this.storeId = storeId;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setTagPrice(int tagPrice) {
                    this.tagPrice = tagPrice;
                }

                /**
                 * Attribute rows for one generalItems entry. Every numeric field here is double,
                 * including the time and version fields. deleted is a String rather than a
                 * boolean, so checks on it must compare text and allow for null.
                 */
                public static class GoodsSkuAttrListBean {

                    private String attrLabel;
                    private double attrTemplateId;
                    private String attrType;
                    private String attrValue;
                    private double attrValueId;
                    /**
                     * Time values held as double stay exact as whole numbers only up to 2^53.
                     * String.valueOf prints large values in E-notation, e.g. 1500000000000.0
                     * prints as "1.5E12", so format explicitly if a plain digit string is needed.
                     */
                    private double createTime;
                    private double createUserId;
                    /**
                     * This is a free-form String; nothing here limits its values, so a caller
                     * testing it must also decide how null and unexpected text are treated.
                     */
                    private String deleted;
                    private double goodsId;
                    private double goodsSkuAttrId;
                    private double goodsSkuId;
                    private double lastUpdate;
                    private double updateTime;
                    private double updateUserId;
                    private double valueOptionId;
                    private double version;

                    public String getAttrLabel() {
                        return attrLabel;
                    }

                    public double getAttrTemplateId() {
                        return attrTemplateId;
                    }

                    public String getAttrType() {
                        return attrType;
                    }

                    public String getAttrValue() {
                        return attrValue;
                    }

                    public double getAttrValueId() {
                        return attrValueId;
                    }

                    public double getCreateTime() {
                        return createTime;
                    }

                    public double getCreateUserId() {
                        return createUserId;
                    }

                    public String getDeleted() {
                        return deleted;
                    }

                    public double getGoodsId() {
                        return goodsId;
                    }

                    public double getGoodsSkuAttrId() {
                        return goodsSkuAttrId;
                    }

                    public double getGoodsSkuId() {
                        return goodsSkuId;
                    }

                    public double getLastUpdate() {
                        return lastUpdate;
                    }

                    public double getUpdateTime() {
                        return updateTime;
                    }

                    public double getUpdateUserId() {
                        return updateUserId;
                    }

                    public double getValueOptionId() {
                        return valueOptionId;
                    }

                    public double getVersion() {
                        return version;
                    }

                    public void setAttrLabel(String attrLabel) {
                        this.attrLabel = attrLabel;
                    }

                    public void setAttrTemplateId(double attrTemplateId) {
                        this.attrTemplateId = attrTemplateId;
                    }

                    public void setAttrType(String attrType) {
                        this.attrType = attrType;
                    }

                    public void setAttrValue(String attrValue) {
                        this.attrValue = attrValue;
                    }

                    public void setAttrValueId(double attrValueId) {
                        this.attrValueId = attrValueId;
                    }

                    public void setCreateTime(double createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateUserId(double createUserId) {
                        this.createUserId = createUserId;
                    }

                    public void setDeleted(String deleted) {
                        this.deleted = deleted;
                    }

                    public void setGoodsId(double goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsSkuAttrId(double goodsSkuAttrId) {
                        this.goodsSkuAttrId = goodsSkuAttrId;
                    }

                    public void setGoodsSkuId(double goodsSkuId) {
                        this.goodsSkuId = goodsSkuId;
                    }

                    public void setLastUpdate(double lastUpdate) {
                        this.lastUpdate = lastUpdate;
                    }

                    public void setUpdateTime(double updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUpdateUserId(double updateUserId) {
                        this.updateUserId = updateUserId;
                    }

                    public void setValueOptionId(double valueOptionId) {
                        this.valueOptionId = valueOptionId;
                    }

                    public void setVersion(double version) {
                        this.version = version;
                    }
                }
            }
        }
    }
}
