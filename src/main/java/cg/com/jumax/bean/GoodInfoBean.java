/*
 * Holds a flatter goods record than GoodDetailBean, reusing its nested GoodsSkuListBean and
 * SkuListBean types for SKU data and storing everything else as plain fields with getters and
 * setters. Only getGoodsName does more than return a field: it strips line feeds the same way
 * GoodDetailBean does. Several fields share names with GoodDetailBean but not types: partionId is
 * a long, the two experience times are ints, and activityList holds strings instead of activity
 * objects, so copying between the classes needs conversions.
 */
package cg.com.jumax.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfoBean implements Serializable {
    private String description;
    private int experienceId;
    /**
     * Entries are GoodDetailBean.GoodsSkuListBean objects, which implement Serializable, as does
     * their nested attribute type.
     */
    private List<GoodDetailBean.GoodsSkuListBean> goodsSkuList;
    private String goodsName;
    private int goodsId;
    /**
     * A long here but an int in GoodDetailBean; putting this value back into that field needs a
     * narrowing cast, which drops high bits above the int range.
     */
    private long partionId;
    private String partionName;
    private int sellPrice;
    private int tagPrice;
    /**
     * Plain strings, unlike GoodDetailBean's list of ActivityListBean objects.
     */
    private List<String> activityList;
    private int goodsWeight;
    private int stock;
    private int storeId;
    private String storeName;
    private String storeLogo;

    private String experience;
    private int experienceStartDays;
    private int experienceEndDays;
    /**
     * Stored directly as ints, so unlike GoodDetailBean neither the getter nor the setter converts
     * through text.
     */
    private int experienceStartTime;
    private int experienceEndTime;
    private String fittingAddress;

    /**
     * Boxed Long, so it stays null until set while the int fields default to 0.
     */
    private Long brandId;
    /**
     * Reuses GoodDetailBean.SkuListBean, so each entry is an attribute label with its list of
     * values.
     */
    private List<GoodDetailBean.SkuListBean> skuList;
    private String mediaUrl;

    public List<String> getActivityList() {
        return activityList;
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getDescription() {
        return description;
    }

    public String getExperience() {
        return experience;
    }

    public int getExperienceEndDays() {
        return experienceEndDays;
    }

    public int getExperienceEndTime() {
        return experienceEndTime;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public int getExperienceStartDays() {
        return experienceStartDays;
    }

    public int getExperienceStartTime() {
        return experienceStartTime;
    }

    public String getFittingAddress() {
        return fittingAddress;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Removes every line feed from the stored name on each read, e.g. "Lamp\nShade" becomes
     * "LampShade"; throws NullPointerException while goodsName is null.
     */
    public String getGoodsName() {
        return goodsName.replaceAll("\\n", "");
    }

    public List<GoodDetailBean.GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getPartionId() {
        return partionId;
    }

    public String getPartionName() {
        return partionName;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public List<GoodDetailBean.SkuListBean> getSkuList() {
        return skuList;
    }

    public int getStock() {
        return stock;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTagPrice() {
        return tagPrice;
    }

    public void setActivityList(List<String> activityList) {
        this.activityList = activityList;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setExperienceEndDays(int experienceEndDays) {
        this.experienceEndDays = experienceEndDays;
    }

    public void setExperienceEndTime(int experienceEndTime) {
        this.experienceEndTime = experienceEndTime;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public void setExperienceStartDays(int experienceStartDays) {
        this.experienceStartDays = experienceStartDays;
    }

    public void setExperienceStartTime(int experienceStartTime) {
        this.experienceStartTime = experienceStartTime;
    }

    public void setFittingAddress(String fittingAddress) {
        this.fittingAddress = fittingAddress;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuList(List<GoodDetailBean.GoodsSkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPartionId(long partionId) {
        this.partionId = partionId;
    }

    public void setPartionName(String partionName) {
        this.partionName = partionName;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSkuList(List<GoodDetailBean.SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTagPrice(int tagPrice) {
        this.tagPrice = tagPrice;
    }
}
