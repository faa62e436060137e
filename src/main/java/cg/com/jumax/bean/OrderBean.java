/*
 * Carries one sale order: receiver and region details, self pick-up details, logistics, invoice
 * text, several time values, a breakdown of amounts and the list of ordered items. Every field
 * goes through plain accessors that store and return values unchanged, so nothing here derives or
 * checks an amount, and finalTotalAmount, paidAmount and the discounts hold whatever was last set.
 * The order and its nested item class both implement Serializable, so a whole order with its items
 * can go through Java serialization, provided the List given to setOrderItemList is serializable
 * as well.
 */
package cg.com.jumax.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written under the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class OrderBean implements Serializable {
    private double weight;

    private String cellphone;


    /**
     * The order's amounts are all doubles: originTotalAmount, the activity, level, coupon, self
     * and integral-remission discounts, baseFreight, finalTotalAmount, paidAmount and
     * availableBalanceAmount. No method combines them. Because doubles are binary floating point,
     * a sum such as 0.1 + 0.2 yields 0.30000000000000004, so a total rebuilt from these fields can
     * differ in its last digits from a stored total.
     */
    private double availableBalanceAmount;
    private String distribution;
    private double activityDiscountAmount;
    /**
     * logisticsId is an int, separate from the string logisticsNo and logisticsName. None of the
     * three is filled from another.
     */
    private int logisticsId;
    private double levelDiscountAmount;
    private double originTotalAmount;
    private double finalTotalAmount;
    private double paidAmount;
    private double integralRemissionAmount;
    private String address;

    /**
     * The self pick-up details (shop address, telephone, the timePoint string, the long pickUpTime
     * and the int selfPickUp) are independent fields. Each one has to be set on its own.
     */
    private String selfShopAddress;
    private String timePoint;
    private String selfTelephone;
    private String cityName;
    private double couponDiscountAmount;
    private int selfPickUp;
    /**
     * Each region comes as a name string and a separate int code. Setting one does not update the
     * other, so the pair can disagree if only one is changed.
     */
    private int provinceCode;
    private long pickUpTime;
    /**
     * saleOrderId is a long numeric id and saleOrderNo is a separate string. Each nested item also
     * carries its own long saleOrderId field.
     */
    private long saleOrderId;
    private String saleOrderNo;
    /**
     * createTime, lastPaymentTime, pickUpTime and surplusTime are raw longs stored exactly as set.
     * This class fixes no unit for them, so any conversion to dates or durations happens in the
     * caller.
     */
    private long createTime;
    private long lastPaymentTime;
    private String logisticsNo;
    private String companyName;
    private String provinceName;
    private String paymentMethod;
    private String receiver;
    private double selfDiscountAmount;
    private double baseFreight;
    private long surplusTime;
    /**
     * This boolean is read through an is-prefixed getter, as the JavaBean convention expects, and
     * it defaults to false when never set.
     */
    private boolean hiddenAfterService;
    private String logisticsName;
    /**
     * The four invoice strings are independent, and each stays null until it is set.
     */
    private String invoiceInformation;
    private String invoiceTaxpayer;
    private String invoiceContent;
    private String invoiceTitle;
    private int cityCode;
    /**
     * showStatus is a plain String rather than an enum, so any branching on it must match the
     * exact text.
     */
    private String showStatus;
    /**
     * Defaults to null, not an empty list, when never set. getOrderItemList returns this same
     * reference, so changes made through it alter this order.
     */
    private List<OrderItemListBean> orderItemList;

    public double getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public String getAddress() {
        return address;
    }

    public double getAvailableBalanceAmount() {
        return availableBalanceAmount;
    }

    public double getBaseFreight() {
        return baseFreight;
    }

    public String getCellphone() {
        return cellphone;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDistribution() {
        return distribution;
    }

    public double getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public double getIntegralRemissionAmount() {
        return integralRemissionAmount;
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

    public long getLastPaymentTime() {
        return lastPaymentTime;
    }

    public double getLevelDiscountAmount() {
        return levelDiscountAmount;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public long getPickUpTime() {
        return pickUpTime;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getSaleOrderId() {
        return saleOrderId;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public double getSelfDiscountAmount() {
        return selfDiscountAmount;
    }

    public int getSelfPickUp() {
        return selfPickUp;
    }

    public String getSelfShopAddress() {
        return selfShopAddress;
    }

    public String getSelfTelephone() {
        return selfTelephone;
    }

    public String getShowStatus() {
        return showStatus;
    }

    /**
     * Returns the last value given to setSurplusTime. The field never changes on its own as time
     * passes.
     */
    public long getSurplusTime() {
        return surplusTime;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isHiddenAfterService() {
        return hiddenAfterService;
    }

    public void setActivityDiscountAmount(double activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvailableBalanceAmount(double availableBalanceAmount) {
        this.availableBalanceAmount = availableBalanceAmount;
    }

    public void setBaseFreight(double baseFreight) {
        this.baseFreight = baseFreight;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCouponDiscountAmount(double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public void setFinalTotalAmount(double finalTotalAmount) {
        this.finalTotalAmount = finalTotalAmount;
    }

    public void setHiddenAfterService(boolean hiddenAfterService) {
        this.hiddenAfterService = hiddenAfterService;
    }

    public void setIntegralRemissionAmount(double integralRemissionAmount) {
        this.integralRemissionAmount = integralRemissionAmount;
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

    public void setLastPaymentTime(long lastPaymentTime) {
        this.lastPaymentTime = lastPaymentTime;
    }

    public void setLevelDiscountAmount(double levelDiscountAmount) {
        this.levelDiscountAmount = levelDiscountAmount;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    /**
     * Stores the given list reference without copying it. For the order to serialize, the list and
     * every element in it must be serializable.
     */
    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPickUpTime(long pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSaleOrderId(long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public void setSaleOrderNo(String saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }

    public void setSelfDiscountAmount(double selfDiscountAmount) {
        this.selfDiscountAmount = selfDiscountAmount;
    }

    public void setSelfPickUp(int selfPickUp) {
        this.selfPickUp = selfPickUp;
    }

    public void setSelfShopAddress(String selfShopAddress) {
        this.selfShopAddress = selfShopAddress;
    }

    public void setSelfTelephone(String selfTelephone) {
        this.selfTelephone = selfTelephone;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * One ordered line item. It is Serializable so it is written along with its parent order, and
     * like the parent it declares no serialVersionUID.
     */
    public static class OrderItemListBean implements Serializable {
        private int afterService;
        /**
         * activityDiscountAmount and couponDiscountAmount are ints here and hold whole values
         * only, while the level, self and integral-remission discounts are doubles. The
         * order-level fields with the same names are all doubles.
         */
        private int activityDiscountAmount;
        private long saleOrderId;
        private double levelDiscountAmount;
        private String mediaUrl;
        /**
         * The four item prices (originGoodsPrice, goodsPrice, originAmount and finalAmount) are
         * stored independently. Nothing here multiplies by goodsCount or applies the discounts, so
         * the four are only as consistent as the values that were set.
         */
        private double originGoodsPrice;
        private double originAmount;
        private String storeName;
        private int goodsCount;
        private double integralRemissionAmount;
        private double finalAmount;
        private double goodsPrice;
        private String title;
        private String goodsName;
        /**
         * saleOrderItemId, skuId and goodsId are ints, while saleOrderId is a long. An id above
         * 2147483647 cannot fit in the int fields.
         */
        private int saleOrderItemId;
        private int couponDiscountAmount;
        private int skuId;
        private int goodsId;
        private double selfDiscountAmount;
        private String evaluateStatus;

        public int getActivityDiscountAmount() {
            return activityDiscountAmount;
        }

        public int getAfterService() {
            return afterService;
        }

        public int getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public double getFinalAmount() {
            return finalAmount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        /**
         * Returns the name with every line-feed character removed, so "Rice\nCooker" becomes
         * "RiceCooker" while the stored name is left unchanged. goodsName must be non-null first,
         * since replaceAll on null throws NullPointerException.
         */
        public String getGoodsName() {
            return goodsName.replaceAll("\\n", "");
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getIntegralRemissionAmount() {
            return integralRemissionAmount;
        }

        public double getLevelDiscountAmount() {
            return levelDiscountAmount;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public double getOriginAmount() {
            return originAmount;
        }

        public double getOriginGoodsPrice() {
            return originGoodsPrice;
        }

        public long getSaleOrderId() {
            return saleOrderId;
        }

        public int getSaleOrderItemId() {
            return saleOrderItemId;
        }

        public double getSelfDiscountAmount() {
            return selfDiscountAmount;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Takes an int to match the field, so a caller holding a double amount has to convert it
         * before calling.
         */
        public void setActivityDiscountAmount(int activityDiscountAmount) {
            this.activityDiscountAmount = activityDiscountAmount;
        }

        public void setAfterService(int afterService) {
            this.afterService = afterService;
        }

        public void setCouponDiscountAmount(int couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
        }

        public void setEvaluateStatus(String evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public void setFinalAmount(double finalAmount) {
            this.finalAmount = finalAmount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setIntegralRemissionAmount(double integralRemissionAmount) {
            this.integralRemissionAmount = integralRemissionAmount;
        }

        public void setLevelDiscountAmount(double levelDiscountAmount) {
            this.levelDiscountAmount = levelDiscountAmount;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setOriginAmount(double originAmount) {
            this.originAmount = originAmount;
        }

        public void setOriginGoodsPrice(double originGoodsPrice) {
            this.originGoodsPrice = originGoodsPrice;
        }

        public void setSaleOrderId(long saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public void setSaleOrderItemId(int saleOrderItemId) {
            this.saleOrderItemId = saleOrderItemId;
        }

        public void setSelfDiscountAmount(double selfDiscountAmount) {
            this.selfDiscountAmount = selfDiscountAmount;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
