/*
 * Holds one activity goods entry in private fields, each with a plain getter and setter, and nests
 * one ActivityDiscountRespsBean that is read and replaced as a whole through its own accessor
 * pair. No accessor validates or converts anything, except that the activity id setter widens an
 * int into a long field. Unset numbers read as zero and unset Strings as null.
 */
package cg.com.jumax.bean;

public class ActivityGoodsInfosBean {
    /**
     * Shared reference: the getter returns this same object, so changes made through it show here;
     * it stays null until the setter is called.
     */
    private ActivityDiscountRespsBean activityDiscountRespsBean;
    private int activityGoodsId;
    /**
     * Declared long while setActivityId accepts int, so values stored through the setter fall
     * within int range; the getter still returns a long.
     */
    private long activityId;
    private int brandId;
    private String coverImage;
    /**
     * existingQuantity, goodsLimitNum and stock are independent ints; setters accept any value,
     * negatives included, with no clamping or cross-check.
     */
    private int existingQuantity;
    private int goodsId;
    private int goodsLimitNum;
    private String goodsName;
    /**
     * goodsStatus and status are separate free-form Strings; no accepted values are checked here.
     */
    private String goodsStatus;
    private int merchantId;
    private String merchantName;
    /**
     * originPrice and price are unrelated ints as far as this class goes; it never compares them
     * or derives one from the other.
     */
    private int originPrice;
    private int partionId;
    private String partionName;
    private int price;
    private String status;
    private int stock;

    public ActivityDiscountRespsBean getActivityDiscountRespsBean() {
        return activityDiscountRespsBean;
    }

    public int getActivityGoodsId() {
        return activityGoodsId;
    }

    public long getActivityId() {
        return activityId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getExistingQuantity() {
        return existingQuantity;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsLimitNum() {
        return goodsLimitNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsStatus() {
        return goodsStatus;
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

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public void setActivityDiscountRespsBean(ActivityDiscountRespsBean activityDiscountRespsBean) {
        this.activityDiscountRespsBean = activityDiscountRespsBean;
    }

    public void setActivityGoodsId(int activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    /**
     * The int argument is widened to long on assignment, so 42 is stored and later returned by
     * getActivityId as 42L.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setExistingQuantity(int existingQuantity) {
        this.existingQuantity = existingQuantity;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLimitNum(int goodsLimitNum) {
        this.goodsLimitNum = goodsLimitNum;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
