/*
 * Holds a paged result of records as plain mutable data with no behaviour beyond field access. The
 * outer object carries the page fields and a list of ItemsBean. Each ItemsBean carries one
 * GoodsSkuExtRespBean, which in turn carries a list of GoodsSkuAttrListBean, giving a three-level
 * tree reached only through getters. Every method either returns one field or assigns one field,
 * so nothing is validated, derived or copied, and setters can be called in any order. Until its
 * setters run, an object from the implicit no-argument constructor has zero in numeric fields and
 * null in every String and List field.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * The class is mutable and does not override equals or hashCode, so two instances with identical
 * field values are unequal under equals and count as distinct keys in a HashMap.
 */
public class MyAppointResp {

    /**
     * Stored as given. No check ties limit to offset, startPage or the size of items, and a zero
     * or negative value is kept unchanged.
     */
    private int limit;
    /**
     * Kept independently of startPage. For example, setting offset 20 with limit 10 leaves
     * startPage at whatever was last assigned, because nothing here computes one from the other.
     */
    private int offset;
    /**
     * Free text with no allowed values enforced here. It stays null until setSortOrder is called,
     * so string comparisons on it need a null check or a constant-first equals.
     */
    private String sortOrder;
    private int startPage;
    /**
     * Not computed from items. Setting a list of 3 elements leaves total at its last assigned
     * value, for example 40, so callers that need the list length must use items.size().
     */
    private int total;
    /**
     * Null, not an empty list, until setItems runs, so code that iterates over it must check for
     * null first.
     */
    private List<ItemsBean> items;

    /**
     * Returns the same list reference that was stored, so adding or removing elements through the
     * result changes this object's contents.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list by reference without copying. Later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created as new MyAppointResp.ItemsBean() without any outer
     * instance, and it holds no link back to the object whose list contains it.
     */
    public static class ItemsBean {

        private String cellphone;
        /**
         * Time-like fields here are long while id fields are int. An id above 2147483647 cannot be
         * held by the int fields and would need a type change on the field and both accessors.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        /**
         * Stored as text rather than a boolean, so a check on it must use equals, since == on
         * Strings tests identity rather than content.
         */
        private String deleted;
        private int displayOrder;
        private int experienceCenterId;
        private String fittingAddress;
        private int fittingId;
        private String fittingNo;
        private String fittingStatus;
        private long fittingTime;
        private String goodsName;
        /**
         * A single nested object that is null until set, so reading any value through
         * getGoodsSkuExtResp() needs a null check first.
         */
        private GoodsSkuExtRespBean goodsSkuExtResp;
        /**
         * The same name appears in GoodsSkuExtRespBean and GoodsSkuAttrListBean. Nothing in these
         * classes keeps the copies equal, so a change here does not reach the nested objects.
         */
        private int goodsSkuId;
        private String internalNumber;
        private long lastUpdate;
        private String memberUserName;
        /**
         * The field, getter and setter share this exact spelling, so a rename has to touch all
         * three to keep them matched.
         */
        private int partionId;
        private String partionName;
        private String serviceTel;
        private int storeId;
        private String storeName;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        private int userId;
        private String userName;
        /**
         * A plain int with no increment logic here; it changes only through setVersion, which
         * accepts any value, including a lower one.
         */
        private int version;
        /**
         * Its accessors sit ahead of the others, but the order has no effect, since each accessor
         * touches only this field. No field of this name exists in the nested classes.
         */
        private String goodsSpec;

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getCellphone() {
            return cellphone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public int getExperienceCenterId() {
            return experienceCenterId;
        }

        public String getFittingAddress() {
            return fittingAddress;
        }

        public int getFittingId() {
            return fittingId;
        }

        public String getFittingNo() {
            return fittingNo;
        }

        public String getFittingStatus() {
            return fittingStatus;
        }

        public long getFittingTime() {
            return fittingTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Returns the stored nested object itself, so setters called on the result modify this
         * item's data directly.
         */
        public GoodsSkuExtRespBean getGoodsSkuExtResp() {
            return goodsSkuExtResp;
        }

        public int getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getInternalNumber() {
            return internalNumber;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public int getPartionId() {
            return partionId;
        }

        public String getPartionName() {
            return partionName;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getVersion() {
            return version;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setExperienceCenterId(int experienceCenterId) {
            this.experienceCenterId = experienceCenterId;
        }

        public void setFittingAddress(String fittingAddress) {
            this.fittingAddress = fittingAddress;
        }

        public void setFittingId(int fittingId) {
            this.fittingId = fittingId;
        }

        public void setFittingNo(String fittingNo) {
            this.fittingNo = fittingNo;
        }

        public void setFittingStatus(String fittingStatus) {
            this.fittingStatus = fittingStatus;
        }

        public void setFittingTime(long fittingTime) {
            this.fittingTime = fittingTime;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Replaces only the reference. The previously held object is not altered and stays usable
         * by any other code still holding it.
         */
        public void setGoodsSkuExtResp(GoodsSkuExtRespBean goodsSkuExtResp) {
            this.goodsSkuExtResp = goodsSkuExtResp;
        }

        public void setGoodsSkuId(int goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setInternalNumber(String internalNumber) {
            this.internalNumber = internalNumber;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setMemberUserName(String memberUserName) {
            this.memberUserName = memberUserName;
        }

        public void setPartionId(int partionId) {
            this.partionId = partionId;
        }

        public void setPartionName(String partionName) {
            this.partionName = partionName;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Static inside ItemsBean, so it is created as new
         * MyAppointResp.ItemsBean.GoodsSkuExtRespBean() with no enclosing instance. It repeats
         * several names from ItemsBean, such as goodsName, storeName and internalNumber, as
         * independent fields.
         */
        public static class GoodsSkuExtRespBean {

            private int brandId;
            private String brandName;
            private String categoryCode;
            private String categoryCodeName;
            private int categoryId;
            private String categoryName;
            private String contractNo;
            private String coverImage;
            /**
             * Same name as ItemsBean.createTime but a separate value; the two are neither compared
             * nor copied here.
             */
            private long createTime;
            private int createUserId;
            private String deleted;
            private String description;
            private String experience;
            private int goodsId;
            private String goodsName;
            private int goodsSkuId;
            private String goodsStatus;
            private String goodsUnit;
            /**
             * Any int is accepted, including zero and negatives, with no unit attached by this
             * class.
             */
            private int goodsWeight;
            private String internalNumber;
            private String itemCode;
            private String itemOrgId;
            private String keywords;
            private long lastUpdate;
            private String mediaUrl;
            private int merchantId;
            private String merchantName;
            /**
             * originPrice, price, sellPrice and tagPrice are separate int fields with no relation
             * enforced between them. For example, sellPrice may be set above originPrice and
             * nothing rejects it.
             */
            private int originPrice;
            private int partionId;
            private String partionName;
            private int paymentConstraint;
            private int price;
            /**
             * Text, so tests on it need equals. No allowed values are checked on assignment.
             */
            private String priceStatus;
            private String remark;
            private int restrictionsConstraint;
            private int salesVolume;
            private int secondCategoryId;
            /**
             * Held as a String like deleted and shelves, so these are compared as text rather than
             * as true or false.
             */
            private String selfPickup;
            private int sellPrice;
            private String shelves;
            private String skuNo;
            /**
             * Accepts any int, including zero and negatives. This class has no decrement or bounds
             * logic.
             */
            private int stock;
            private int storeId;
            private String storeName;
            private String subTitle;
            private int tagPrice;
            private String title;
            private long updateTime;
            private int updateUserId;
            private String updateUserName;
            private int version;

            /**
             * Null until setGoodsSkuAttrList runs. The getter hands back the stored list itself,
             * so callers share the list and can mutate it.
             */
            private List<GoodsSkuAttrListBean> goodsSkuAttrList;

            public int getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getCategoryCodeName() {
                return categoryCodeName;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getContractNo() {
                return contractNo;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getDescription() {
                return description;
            }

            public String getExperience() {
                return experience;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Returns the stored list or null, never a fresh empty list, so iteration must guard
             * against null.
             */
            public List<GoodsSkuAttrListBean> getGoodsSkuAttrList() {
                return goodsSkuAttrList;
            }

            public int getGoodsSkuId() {
                return goodsSkuId;
            }

            public String getGoodsStatus() {
                return goodsStatus;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public int getGoodsWeight() {
                return goodsWeight;
            }

            public String getInternalNumber() {
                return internalNumber;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemOrgId() {
                return itemOrgId;
            }

            public String getKeywords() {
                return keywords;
            }

            public long getLastUpdate() {
                return lastUpdate;
            }

            public String getMediaUrl() {
                return mediaUrl;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public int getOriginPrice() {
                return originPrice;
            }

            public int getPartionId() {
                return partionId;
            }

            public String getPartionName() {
                return partionName;
            }

            public int getPaymentConstraint() {
                return paymentConstraint;
            }

            public int getPrice() {
                return price;
            }

            public String getPriceStatus() {
                return priceStatus;
            }

            public String getRemark() {
                return remark;
            }

            public int getRestrictionsConstraint() {
                return restrictionsConstraint;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public int getSecondCategoryId() {
                return secondCategoryId;
            }

            public String getSelfPickup() {
                return selfPickup;
            }

            public int getSellPrice() {
                return sellPrice;
            }

            public String getShelves() {
                return shelves;
            }

            public String getSkuNo() {
                return skuNo;
            }

            public int getStock() {
                return stock;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public int getTagPrice() {
                return tagPrice;
            }

            public String getTitle() {
                return title;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public String getUpdateUserName() {
                return updateUserName;
            }

            public int getVersion() {
                return version;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setCategoryCodeName(String categoryCodeName) {
                this.categoryCodeName = categoryCodeName;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Stores the given list by reference, with no copy and no null check.
             */
            public void setGoodsSkuAttrList(List<GoodsSkuAttrListBean> goodsSkuAttrList) {
                this.goodsSkuAttrList = goodsSkuAttrList;
            }

            public void setGoodsSkuId(int goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public void setGoodsStatus(String goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setGoodsWeight(int goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public void setInternalNumber(String internalNumber) {
                this.internalNumber = internalNumber;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemOrgId(String itemOrgId) {
                this.itemOrgId = itemOrgId;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setLastUpdate(long lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setOriginPrice(int originPrice) {
                this.originPrice = originPrice;
            }

            public void setPartionId(int partionId) {
                this.partionId = partionId;
            }

            public void setPartionName(String partionName) {
                this.partionName = partionName;
            }

            public void setPaymentConstraint(int paymentConstraint) {
                this.paymentConstraint = paymentConstraint;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceStatus(String priceStatus) {
                this.priceStatus = priceStatus;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRestrictionsConstraint(int restrictionsConstraint) {
                this.restrictionsConstraint = restrictionsConstraint;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public void setSecondCategoryId(int secondCategoryId) {
                this.secondCategoryId = secondCategoryId;
            }

            public void setSelfPickup(String selfPickup) {
                this.selfPickup = selfPickup;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setShelves(String shelves) {
                this.shelves = shelves;
            }

            public void setSkuNo(String skuNo) {
                this.skuNo = skuNo;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTagPrice(int tagPrice) {
                this.tagPrice = tagPrice;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            /**
             * Innermost level of the tree, again static so it can be built on its own. Its goodsId
             * and goodsSkuId are separate from the same-named fields of the enclosing
             * GoodsSkuExtRespBean and are not checked against them.
             */
            public static class GoodsSkuAttrListBean {
                private String attrLabel;
                private int attrTemplateId;
                private String attrType;
                /**
                 * attrLabel, attrType and attrValue are independent strings. No pairing between
                 * label and value is enforced beyond their living in one object.
                 */
                private String attrValue;
                private int attrValueId;
                private long createTime;
                private int createUserId;
                private String deleted;
                private int goodsId;
                private int goodsSkuAttrId;
                private int goodsSkuId;
                private long lastUpdate;
                private long updateTime;
                private int updateUserId;
                /**
                 * Independent of attrValueId and attrTemplateId; setting one leaves the others as
                 * they were.
                 */
                private int valueOptionId;
                private int version;

                public String getAttrLabel() {
                    return attrLabel;
                }

                public int getAttrTemplateId() {
                    return attrTemplateId;
                }

                public String getAttrType() {
                    return attrType;
                }

                /**
                 * Returns null when never set, since String fields start as null.
                 */
                public String getAttrValue() {
                    return attrValue;
                }

                public int getAttrValueId() {
                    return attrValueId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public String getDeleted() {
                    return deleted;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getGoodsSkuAttrId() {
                    return goodsSkuAttrId;
                }

                public int getGoodsSkuId() {
                    return goodsSkuId;
                }

                public long getLastUpdate() {
                    return lastUpdate;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public int getUpdateUserId() {
                    return updateUserId;
                }

                public int getValueOptionId() {
                    return valueOptionId;
                }

                public int getVersion() {
                    return version;
                }

                public void setAttrLabel(String attrLabel) {
                    this.attrLabel = attrLabel;
                }

                public void setAttrTemplateId(int attrTemplateId) {
                    this.attrTemplateId = attrTemplateId;
                }

                public void setAttrType(String attrType) {
                    this.attrType = attrType;
                }

                public void setAttrValue(String attrValue) {
                    this.attrValue = attrValue;
                }

                public void setAttrValueId(int attrValueId) {
                    this.attrValueId = attrValueId;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDeleted(String deleted) {
                    this.deleted = deleted;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsSkuAttrId(int goodsSkuAttrId) {
                    this.goodsSkuAttrId = goodsSkuAttrId;
                }

                public void setGoodsSkuId(int goodsSkuId) {
                    this.goodsSkuId = goodsSkuId;
                }

                public void setLastUpdate(long lastUpdate) {
                    this.lastUpdate = lastUpdate;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUserId(int updateUserId) {
                    this.updateUserId = updateUserId;
                }

                public void setValueOptionId(int valueOptionId) {
                    this.valueOptionId = valueOptionId;
                }

                /**
                 * Like every setter in these classes, it assigns without validation, so a caller
                 * can move version backwards or set it to zero.
                 */
                public void setVersion(int version) {
                    this.version = version;
                }
            }
        }
    }
}
