/*
 * Wraps a response as an int code, a String message and a DataBean payload. The payload holds one
 * activity discount amount, a list of coupon entries, a list of item rows with their attribute
 * lists, and one TakeTheirInfo node. Every class in the tree implements Serializable, so a whole
 * response can be written with Java object serialization. The fields have no logic beyond storage,
 * and their numeric types are int or long where the similarly named fields in ShopCarResponse are
 * double.
 */
package cg.com.jumax.response;

import cg.com.jumax.bean.ActivityBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes its DataBean, its lists and the ActivityBean objects they
 * hold. If any object reached this way is not Serializable, ObjectOutputStream throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding or changing fields alters it.
 */
public class preOrderResponse implements Serializable{

    /**
     * Nothing in this class interprets code; it reads 0 until setCode runs, so callers cannot tell
     * "unset" apart from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable{

        /**
         * Nothing here combines this amount with coupon discount amounts or row prices; any
         * payable total must be computed by callers, using int arithmetic that wraps past
         * 2,147,483,647.
         */
        private int activityDiscountAmount;
        /**
         * Null until it is set; callers must treat null and an empty list as separate cases before
         * iterating.
         */
        private List<MyCouponInfosBean> myCouponInfos;
        private List<OrderGoodsSkuRespsBean> orderGoodsSkuResps;
        private TakeTheirInfo takeTheirInfo;

        public int getActivityDiscountAmount() {
            return activityDiscountAmount;
        }

        public List<MyCouponInfosBean> getMyCouponInfos() {
            return myCouponInfos;
        }

        public List<OrderGoodsSkuRespsBean> getOrderGoodsSkuResps() {
            return orderGoodsSkuResps;
        }

        public TakeTheirInfo getTakeTheirInfo() {
            return takeTheirInfo;
        }

        public void setActivityDiscountAmount(int activityDiscountAmount) {
            this.activityDiscountAmount = activityDiscountAmount;
        }

        public void setMyCouponInfos(List<MyCouponInfosBean> myCouponInfos) {
            this.myCouponInfos = myCouponInfos;
        }

        public void setOrderGoodsSkuResps(List<OrderGoodsSkuRespsBean> orderGoodsSkuResps) {
            this.orderGoodsSkuResps = orderGoodsSkuResps;
        }

        public void setTakeTheirInfo(TakeTheirInfo takeTheirInfo) {
            this.takeTheirInfo = takeTheirInfo;
        }

        /**
         * One coupon entry. couponId and myCouponId are two separate int fields, and nothing links
         * them. useStartTime and useEndTime are longs that are never checked against each other or
         * against the current time here.
         */
        public static class MyCouponInfosBean  implements Serializable {

            private int couponDiscountAmount;
            private int couponId;
            private String couponName;
            private int myCouponId;
            /**
             * This is unconstrained text; code that switches on it needs a default branch for null
             * and unknown values.
             */
            private String ruleType;
            private long useEndTime;
            private long useStartTime;

            public int getCouponDiscountAmount() {
                return couponDiscountAmount;
            }

            public int getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public int getMyCouponId() {
                return myCouponId;
            }

            public String getRuleType() {
                return ruleType;
            }

            public long getUseEndTime() {
                return useEndTime;
            }

            public long getUseStartTime() {
                return useStartTime;
            }

            public void setCouponDiscountAmount(int couponDiscountAmount) {
                this.couponDiscountAmount = couponDiscountAmount;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setMyCouponId(int myCouponId) {
                this.myCouponId = myCouponId;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public void setUseEndTime(long useEndTime) {
                this.useEndTime = useEndTime;
            }

            public void setUseStartTime(long useStartTime) {
                this.useStartTime = useStartTime;
            }
        }

        /**
         * One item row. It holds a single ActivityBean in activityInfo, where the ShopCarResponse
         * row holds a list in activityInfos. All ids here are int, whereas shoppingCartId is long
         * in ShopCarResponse, so casting a long such as 2,147,483,648 to int yields
         * -2,147,483,648.
         */
        public static class OrderGoodsSkuRespsBean  implements Serializable {

            private ActivityBean activityInfo;
            private int goodsId;
            private String goodsName;
            private int goodsSkuId;
            private String mediaUrl;
            private int merchantId;
            private String merchantName;
            private int partionId;
            private String partionName;
            private int quantity;
            /**
             * Integer prices times quantity can overflow; for example, 100,000 * 30,000 =
             * 3,000,000,000 wraps to -1,294,967,296 unless it is widened to long first.
             */
            private int sellPrice;
            private int shoppingCartId;
            private int storeId;
            private String storeName;
            private int tagPrice;
            private List<GoodsSkuAttrListBean> goodsSkuAttrList;

            public ActivityBean getActivityInfo() {
                return activityInfo;
            }

            public int getGoodsId() {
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

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public int getPartionId() {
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

            public int getShoppingCartId() {
                return shoppingCartId;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getTagPrice() {
                return tagPrice;
            }

            public void setActivityInfo(ActivityBean activityInfo) {
                this.activityInfo = activityInfo;
            }

            public void setGoodsId(int goodsId) {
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

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setPartionId(int partionId) {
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

            public void setShoppingCartId(int shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setTagPrice(int tagPrice) {
                this.tagPrice = tagPrice;
            }



            /**
             * This class has the same field names as ShopCarResponse's GoodsSkuAttrListBean, but
             * it is a distinct class using int and long types, so instances are not
             * interchangeable. Copying across needs per-field casts, e.g. a double 3.7 cast to int
             * becomes 3.
             */
            public static class GoodsSkuAttrListBean  implements Serializable {

                private String attrLabel;
                private int attrTemplateId;
                private String attrType;
                private String attrValue;
                private int attrValueId;
                private long createTime;
                private int createUserId;
                /**
                 * As in the cart version, this is a String rather than a boolean, so callers
                 * compare text and must allow for null.
                 */
                private String deleted;
                private int goodsId;
                private int goodsSkuAttrId;
                private int goodsSkuId;
                private long lastUpdate;
                private long updateTime;
                private int updateUserId;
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

                public void setVersion(int version) {
                    this.version = version;
                }
            }
        }

        /**
         * The pickup window is held as Strings. String.compareTo orders them character by
         * character, so "9:00".compareTo("10:00") is positive, and they must be parsed before any
         * time comparison.
         */
        public static class TakeTheirInfo  implements Serializable {

            /**
             * This is an int here, but partionId is a double in ShopCarResponse rows, so matching
             * the two needs an explicit conversion.
             */
            private int partionId;
            private String selfEndTime;
            private String selfPickup;
            private String selfStartTime;

            public int getPartionId() {
                return partionId;
            }

            public String getSelfEndTime() {
                return selfEndTime;
            }

            public String getSelfPickup() {
                return selfPickup;
            }

            public String getSelfStartTime() {
                return selfStartTime;
            }

            public void setPartionId(int partionId) {
                this.partionId = partionId;
            }

            public void setSelfEndTime(String selfEndTime) {
                this.selfEndTime = selfEndTime;
            }

            public void setSelfPickup(String selfPickup) {
                this.selfPickup = selfPickup;
            }

            public void setSelfStartTime(String selfStartTime) {
                this.selfStartTime = selfStartTime;
            }

        }
    }
}
