/*
 * Groups order-confirmation data into two parts: a BaseInfoBean of mostly string fields (remark,
 * contact, invoice, payment, region and pickup details plus a few numeric ids and points), and a
 * list of OrderGoodsSkuReqBean lines. Both classes are mutable holders whose setters only assign
 * fields, so nothing here checks that values fit together, such as a pickup flag against a shop
 * id. Callers fill a BaseInfoBean, attach it with setBaseInfo and set the item list. Unset numeric
 * fields stay 0, and unset strings and references stay null.
 */
package cg.com.jumax.requestbean;

import java.util.List;

public class OrderConfirmBean {
    private BaseInfoBean baseInfo;
    /**
     * The element type is the top-level OrderGoodsSkuReqBean, whose ids are int, so values held as
     * long elsewhere, such as preOrder.ItemsBean's shoppingCartId, must be narrowed to fit.
     */
    private List<OrderGoodsSkuReqBean> orderGoodsSkuResps;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<OrderGoodsSkuReqBean> getOrderGoodsSkuResps() {
        return orderGoodsSkuResps;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Keeps the given list reference, not a copy, so items added to that list after this call
     * still appear in getOrderGoodsSkuResps.
     */
    public void setOrderGoodsSkuResps(List<OrderGoodsSkuReqBean> orderGoodsSkuResps) {
        this.orderGoodsSkuResps = orderGoodsSkuResps;
    }

    /**
     * Static nested holder with no link to an enclosing OrderConfirmBean, so it can be built first
     * and attached later. It is a different class from PointConfirmRequestBean.BaseInfoBean, which
     * has only receiverAddressId.
     */
    public static class BaseInfoBean {
        private String buyerRemark;
        private String cellphone;
        private String companyName;
        /**
         * A primitive int, so an order built without setCouponId carries 0, not null; an absent
         * coupon and a coupon with id 0 look the same to readers of this bean.
         */
        private int couponId;
        private String distribution;
        private String invoiceContent;
        private String invoiceInformation;
        private String invoiceTaxpayer;
        private String invoiceTitle;
        private String invoiceType;
        /**
         * A double, unlike the int ids, so fractional points such as 12.5 are kept; binary
         * rounding applies, e.g. adding 0.1 and 0.2 before setting gives 0.30000000000000004.
         */
        private double memberPoint;
        private String paymentMethod;
        private String pickUpTime;
        private String receiver;
        private int receiverAddressId;
        private String region;
        /*
        是否自提
        */
        private int selfPickUp;
        private String selfShopAddress;
        /**
         * A long, while receiverAddressId and couponId are int, so an id above 2147483647 fits
         * here but not in those fields.
         */
        private long selfShopId;
        /**
         * Like pickUpTime, this is a free string; no time format is parsed or checked here.
         */
        private String timePoint;

        public String getBuyerRemark() {
            return buyerRemark;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getDistribution() {
            return distribution;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceInformation() {
            return invoiceInformation;
        }

        public String getInvoiceTaxpayer() {
            return invoiceTaxpayer;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public double getMemberPoint() {
            return memberPoint;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getReceiverAddressId() {
            return receiverAddressId;
        }

        public String getRegion() {
            return region;
        }

        public int getSelfPickUp() {
            return selfPickUp;
        }

        public String getSelfShopAddress() {
            return selfShopAddress;
        }

        public long getSelfShopId() {
            return selfShopId;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setBuyerRemark(String buyerRemark) {
            this.buyerRemark = buyerRemark;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceInformation(String invoiceInformation) {
            this.invoiceInformation = invoiceInformation;
        }

        public void setInvoiceTaxpayer(String invoiceTaxpayer) {
            this.invoiceTaxpayer = invoiceTaxpayer;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setMemberPoint(double memberPoint) {
            this.memberPoint = memberPoint;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReceiverAddressId(int receiverAddressId) {
            this.receiverAddressId = receiverAddressId;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSelfPickUp(int selfPickUp) {
            this.selfPickUp = selfPickUp;
        }

        public void setSelfShopAddress(String selfShopAddress) {
            this.selfShopAddress = selfShopAddress;
        }

        public void setSelfShopId(long selfShopId) {
            this.selfShopId = selfShopId;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }
    }
}
