/*
 * Holds the data for one order line item as a mutable bean: goods, SKU, store and merchant
 * details, order and payment amounts, and evaluation and order status. It has a getter and a
 * setter for each field and the implicit no-argument constructor. Every getter returns its field
 * exactly as stored except getGoodsName, which strips line feeds from the name on each read and
 * leaves the stored value unchanged. Nothing is validated or derived from other fields. A total
 * such as finalAmount is whatever the caller last set, not a sum of the discount fields.
 */
package cg.com.jumax.bean;

public class EvaluateListBean {

    /**
     * Every amount field is a plain int. The unit and scale come from whoever fills the bean, and
     * nothing here converts or rounds them. Adding several large amounts together in int
     * arithmetic can overflow, so widen to long before summing.
     */
    private int activityDiscountAmount;
    /**
     * Identifier fields like this one are long, while counts, amounts, saleOrderNo and version are
     * int. A numeric field that was never set reads as 0 rather than null, so a real 0 cannot be
     * told apart from a missing value.
     */
    private long activityId;
    private int actualCouponAmount;
    private int advanceAmount;
    private int afterService;
    private int availableBalanceAmount;
    private int baseFreight;
    private long categoryId;
    private int couponDiscountAmount;
    /**
     * createTime and lastUpdate are raw long values. The class does no time conversion or ordering
     * check, so lastUpdate is not guaranteed to be at or after createTime.
     */
    private long createTime;
    private long createUserId;
    /**
     * deleted and evaluateStatus are Strings, not booleans or enums. Tests against them must use
     * equals and must allow for null, which is what any String field reads as until its setter is
     * called.
     */
    private String deleted;
    private String evaluateStatus;
    private int finalAmount;
    private int goodsCount;
    private long goodsId;
    private String goodsName;
    private int goodsPrice;
    private int integralRemissionAmount;
    private String internalNumber;
    private long lastUpdate;
    private int levelDiscountAmount;
    private String mediaUrl;
    private long merchantId;
    private String merchantName;
    private int originAmount;
    private int originGoodsPrice;
    private int paidAmount;
    /**
     * partionId and partionName are stored independently, so setting one does not update or check
     * the other.
     */
    private long partionId;
    private String partionName;
    private long saleOrderId;
    private long saleOrderItemId;
    /**
     * saleOrderNo is an int, unlike saleOrderId, so it cannot hold an order number above
     * Integer.MAX_VALUE (2147483647). Code that copies between the two must narrow explicitly.
     */
    private int saleOrderNo;
    private String saleOrderStatus;
    private int selfDiscountAmount;
    private long skuId;
    private String skuNo;
    private long storeId;
    private String storeName;
    private int tagAmount;
    private String title;
    private String transactionId;
    private long updateUserId;
    private int useIntegral;
    private long userId;
    private int version;
    private int weight;

    public int getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public long getActivityId() {
        return activityId;
    }

    public int getActualCouponAmount() {
        return actualCouponAmount;
    }

    public int getAdvanceAmount() {
        return advanceAmount;
    }

    public int getAfterService() {
        return afterService;
    }

    public int getAvailableBalanceAmount() {
        return availableBalanceAmount;
    }

    public int getBaseFreight() {
        return baseFreight;
    }

    public long getCategoryId() {
        return categoryId;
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

    public String getDeleted() {
        return deleted;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * The pattern "\\n" reaches the regex engine as \n, which matches the line-feed character. For
     * example, "Red\nApple" becomes "RedApple" with no space inserted, and carriage returns are
     * kept. replaceAll is called on the field directly, so this throws NullPointerException if
     * setGoodsName was never called or was given null. A new String is built on every call.
     */
    public String getGoodsName() {
        String goodsNameTemp = goodsName.replaceAll("\\n", "");
        return goodsNameTemp;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getIntegralRemissionAmount() {
        return integralRemissionAmount;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getLevelDiscountAmount() {
        return levelDiscountAmount;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getOriginAmount() {
        return originAmount;
    }

    public int getOriginGoodsPrice() {
        return originGoodsPrice;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public long getPartionId() {
        return partionId;
    }

    public String getPartionName() {
        return partionName;
    }

    public long getSaleOrderId() {
        return saleOrderId;
    }

    public long getSaleOrderItemId() {
        return saleOrderItemId;
    }

    public int getSaleOrderNo() {
        return saleOrderNo;
    }

    public String getSaleOrderStatus() {
        return saleOrderStatus;
    }

    public int getSelfDiscountAmount() {
        return selfDiscountAmount;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTagAmount() {
        return tagAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public long getUpdateUserId() {
        return updateUserId;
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

    public int getWeight() {
        return weight;
    }

    /**
     * Setters store the argument as given, with no range, sign or null checks. Negative amounts or
     * counts are accepted and returned unchanged by the matching getter.
     */
    public void setActivityDiscountAmount(int activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActualCouponAmount(int actualCouponAmount) {
        this.actualCouponAmount = actualCouponAmount;
    }

    public void setAdvanceAmount(int advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setAfterService(int afterService) {
        this.afterService = afterService;
    }

    public void setAvailableBalanceAmount(int availableBalanceAmount) {
        this.availableBalanceAmount = availableBalanceAmount;
    }

    public void setBaseFreight(int baseFreight) {
        this.baseFreight = baseFreight;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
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

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The name is stored raw, newlines included; cleaning happens only when getGoodsName reads it.
     * Passing null here is accepted, but it makes that getter throw later.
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

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLevelDiscountAmount(int levelDiscountAmount) {
        this.levelDiscountAmount = levelDiscountAmount;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }

    public void setOriginGoodsPrice(int originGoodsPrice) {
        this.originGoodsPrice = originGoodsPrice;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPartionId(long partionId) {
        this.partionId = partionId;
    }

    public void setPartionName(String partionName) {
        this.partionName = partionName;
    }

    public void setSaleOrderId(long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public void setSaleOrderItemId(long saleOrderItemId) {
        this.saleOrderItemId = saleOrderItemId;
    }

    /**
     * The int parameter means callers holding a long order number must narrow it first. A value
     * above 2147483647 wraps to a negative number when cast.
     */
    public void setSaleOrderNo(int saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }

    public void setSaleOrderStatus(String saleOrderStatus) {
        this.saleOrderStatus = saleOrderStatus;
    }

    public void setSelfDiscountAmount(int selfDiscountAmount) {
        this.selfDiscountAmount = selfDiscountAmount;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTagAmount(int tagAmount) {
        this.tagAmount = tagAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUpdateUserId(long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * version is stored as given. Nothing in this class increments it or compares it against
     * another value.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
