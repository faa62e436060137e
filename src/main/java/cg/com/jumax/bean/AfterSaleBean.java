/*
 * Holds one after-sale record: order, refund, return, delivery, amount and audit fields, each a
 * private field with a plain getter and setter. Setters store the value as given and getters hand
 * it back unchanged, with one exception: the goods name getter strips line feeds on every read, so
 * the stored text keeps them while callers never see them. Unset numbers read as zero and unset
 * Strings as null.
 */
package cg.com.jumax.bean;

public class AfterSaleBean {
    /**
     * The amount and balance fields are all ints; nothing here sums the discount fields or checks
     * them against totalAmount, refundAmount or originAmount, so any consistency between them
     * depends on whatever fills the object.
     */
    private int activityDiscountAmount;
    private int availableBalance;
    /**
     * cargoStatus and the other status fields are free-form Strings; the class keeps no list of
     * allowed values and accepts null.
     */
    private String cargoStatus;
    /**
     * cityCode, countyCode and provinceCode are ints stored without any range check.
     */
    private int cityCode;
    private int countyCode;
    private int couponDiscountAmount;
    /**
     * createTime, lastUpdate, originalSubmitTime and updateTime are longs kept exactly as
     * supplied; no conversion or time zone is applied here.
     */
    private long createTime;
    /**
     * The user ids here are longs, and the user names beside them are separate Strings; nothing
     * keeps an id and its name in step.
     */
    private long createUserId;
    private String createUserName;
    /**
     * deleted is a String rather than a boolean, so the class attaches no true or false meaning to
     * it.
     */
    private String deleted;
    private int displayOrder;
    private int giftBalance;
    private int goodsAmount;
    /**
     * goodsCount and goodsPrice are independent ints, and goodsAmount is not derived from them: a
     * count of 2 at price 300 leaves goodsAmount at whatever was set, not 600.
     */
    private int goodsCount;
    private String goodsImage;
    /**
     * Stored raw; only getGoodsName strips line feeds, so the field itself may still contain them.
     */
    private String goodsName;
    private int goodsPrice;
    private int integralRemissionAmount;
    private long lastUpdate;
    private int levelDiscountAmount;
    /**
     * merchantId, orderId, partionId, refundOrderId, sendLogisticsId, storeId and userId are
     * longs, while receiveLogisticsId alone is an int.
     */
    private long merchantId;
    private String merchantName;
    private long orderId;
    private String orderType;
    private int originAmount;
    private int originPrice;
    private String originalOrderNo;
    private long originalSubmitTime;
    private long partionId;
    private String partionName;
    private int provinceCode;
    /**
     * receiveAddress, receiveTelephone and receiveUser are stored as given, with no format check
     * on the telephone text.
     */
    private String receiveAddress;
    /**
     * The only int id among the order and logistics ids, so it cannot hold values outside int
     * range.
     */
    private int receiveLogisticsId;
    private String receiveTelephone;
    private String receiveUser;
    private int refundAmount;
    /**
     * refundNo and originalOrderNo are Strings, unlike the numeric refundOrderId and orderId, so
     * any leading zeros or letters in them are kept.
     */
    private String refundNo;
    private long refundOrderId;
    /**
     * Several status Strings sit side by side (refund, refund show, return, return goods, show);
     * each is set on its own and none is derived from another.
     */
    private String refundShowStatus;
    private String refundStatus;
    private String refundType;
    private String returnDesc;
    private String returnGoodsStatus;
    private String returnStatus;
    private int selfDiscountAmount;
    private long sendLogisticsId;
    private String showStatus;
    private long storeId;
    private String storeName;
    private int thirdAmount;
    private int totalAmount;
    private long updateTime;
    private long updateUserId;
    private String updateUserName;
    /**
     * useIntegral and integralRemissionAmount are separate ints; the class does not compute one
     * from the other.
     */
    private int useIntegral;
    private long userId;
    /**
     * version is a plain int that the class never increments; it changes only through setVersion.
     */
    private int version;

    /**
     * Getters return the stored values directly; a String getter returns the same reference its
     * setter received.
     */
    public int getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public int getAvailableBalance() {
        return availableBalance;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getCountyCode() {
        return countyCode;
    }

    public int getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreateUserId() {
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

    public int getGiftBalance() {
        return giftBalance;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    /**
     * Removes every line feed on each call, because replaceAll treats \\n as a regex that matches
     * a newline: "Red\nShoe" comes back as "RedShoe", and "A\r\nB" as "A\rB" because carriage
     * returns stay. A null goodsName makes this call throw NullPointerException, so set the name
     * before reading it.
     */
    public String getGoodsName() {
        return goodsName.replaceAll("\\n", "");
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getIntegralRemissionAmount() {
        return integralRemissionAmount;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getLevelDiscountAmount() {
        return levelDiscountAmount;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getOriginAmount() {
        return originAmount;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public long getOriginalSubmitTime() {
        return originalSubmitTime;
    }

    public long getPartionId() {
        return partionId;
    }

    public String getPartionName() {
        return partionName;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getReceiveLogisticsId() {
        return receiveLogisticsId;
    }

    public String getReceiveTelephone() {
        return receiveTelephone;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public long getRefundOrderId() {
        return refundOrderId;
    }

    public String getRefundShowStatus() {
        return refundShowStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public String getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public int getSelfDiscountAmount() {
        return selfDiscountAmount;
    }

    public long getSendLogisticsId() {
        return sendLogisticsId;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getThirdAmount() {
        return thirdAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public long getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Setters in this class store their argument unchanged with no validation; negative amounts
     * and null Strings are accepted.
     */
    public void setActivityDiscountAmount(int activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public void setAvailableBalance(int availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCargoStatus(String cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountyCode(int countyCode) {
        this.countyCode = countyCode;
    }

    public void setCouponDiscountAmount(int couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(long createUserId) {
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

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Stores the text as is, line feeds included; the stripping happens later in getGoodsName, and
     * a null stored here makes that getter throw.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIntegralRemissionAmount(int integralRemissionAmount) {
        this.integralRemissionAmount = integralRemissionAmount;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLevelDiscountAmount(int levelDiscountAmount) {
        this.levelDiscountAmount = levelDiscountAmount;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public void setOriginalSubmitTime(long originalSubmitTime) {
        this.originalSubmitTime = originalSubmitTime;
    }

    public void setPartionId(long partionId) {
        this.partionId = partionId;
    }

    public void setPartionName(String partionName) {
        this.partionName = partionName;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    /**
     * Takes an int to match its field, so a long id has to be narrowed with an explicit cast
     * before it can be passed.
     */
    public void setReceiveLogisticsId(int receiveLogisticsId) {
        this.receiveLogisticsId = receiveLogisticsId;
    }

    public void setReceiveTelephone(String receiveTelephone) {
        this.receiveTelephone = receiveTelephone;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundOrderId(long refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setRefundShowStatus(String refundShowStatus) {
        this.refundShowStatus = refundShowStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setSelfDiscountAmount(int selfDiscountAmount) {
        this.selfDiscountAmount = selfDiscountAmount;
    }

    public void setSendLogisticsId(long sendLogisticsId) {
        this.sendLogisticsId = sendLogisticsId;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setThirdAmount(int thirdAmount) {
        this.thirdAmount = thirdAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
