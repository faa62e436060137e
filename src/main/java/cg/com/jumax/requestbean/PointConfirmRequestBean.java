/*
 * Carries six String fields named as amounts or freight, a BaseInfoBean reduced to one receiver
 * address id, and a list of OrderGoodsSkuReqBean lines. No arithmetic happens here, so
 * finalTotalAmount is whatever string the caller set and is never checked against the other
 * amounts. The nested BaseInfoBean is this class's own type, distinct from
 * OrderConfirmBean.BaseInfoBean, so the two cannot be assigned to each other.
 */
package cg.com.jumax.requestbean;

import java.util.List;

public class PointConfirmRequestBean {

    /**
     * Amounts are strings, not numbers, so "10.00" and "10" are each stored verbatim; this class
     * neither parses nor formats them.
     */
    private String activityDiscountAmount;
    private String baseFreight;
    private BaseInfoBean baseInfo;
    private String couponDiscountAmount;
    private String finalTotalAmount;
    /**
     * Uses the top-level OrderGoodsSkuReqBean with int ids, not the nested OrderGoodsSkuRespsBean
     * below, whose goodsSkuId and quantity are strings.
     */
    private List<OrderGoodsSkuReqBean> orderGoodsSkuResps;
    private String originTotalAmount;
    private String selfDiscountAmount;

    public String getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public String getBaseFreight() {
        return baseFreight;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public String getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public String getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public List<OrderGoodsSkuReqBean> getOrderGoodsSkuResps() {
        return orderGoodsSkuResps;
    }

    public String getOriginTotalAmount() {
        return originTotalAmount;
    }

    public String getSelfDiscountAmount() {
        return selfDiscountAmount;
    }

    public void setActivityDiscountAmount(String activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public void setBaseFreight(String baseFreight) {
        this.baseFreight = baseFreight;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setFinalTotalAmount(String finalTotalAmount) {
        this.finalTotalAmount = finalTotalAmount;
    }

    public void setOrderGoodsSkuResps(List<OrderGoodsSkuReqBean> orderGoodsSkuResps) {
        this.orderGoodsSkuResps = orderGoodsSkuResps;
    }

    public void setOriginTotalAmount(String originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public void setSelfDiscountAmount(String selfDiscountAmount) {
        this.selfDiscountAmount = selfDiscountAmount;
    }

    /**
     * The only field is an int address id, so an instance built without setReceiverAddressId holds
     * 0.
     */
    public static class BaseInfoBean {

        private int receiverAddressId;

        public int getReceiverAddressId() {
            return receiverAddressId;
        }

        public void setReceiverAddressId(int receiverAddressId) {
            this.receiverAddressId = receiverAddressId;
        }
    }

    /**
     * Keeps goodsSkuId and quantity as strings, so a quantity such as "2" is stored as text and
     * nothing rejects non-numeric input.
     */
    public static class OrderGoodsSkuRespsBean {

        private String goodsSkuId;
        private String quantity;

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
