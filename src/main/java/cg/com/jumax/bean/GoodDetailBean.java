/*
 * Holds one goods record as a tree of plain objects: top-level scalar fields plus nested static
 * classes for the description holder, a review page, media entries, SKU entries with their own
 * attribute lists, SKU option groups, categories and activities. The setters store values and the
 * getters read them; no method reads another field or touches another instance, so fields can be
 * set in any order. Three getters transform instead of returning a field: the goods name getter
 * strips line feeds, and the two experience time getters turn stored text into an int through
 * StringUtils.parseIntOrZero. ReviewListBean, GoodsSkuListBean and its attribute class implement
 * Serializable; the outer class does not.
 */
package cg.com.jumax.bean;

import cg.com.jumax.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Has only Java's default constructor, so every int field starts at 0, the boolean at false, and
 * every String, Long, List and nested-bean field at null until its setter runs.
 */
public class GoodDetailBean {

    /**
     * Boxed, so unlike the int identifiers it stays null when never set; auto-unboxing that null
     * into a long throws NullPointerException.
     */
    private Long brandId;
    private boolean collection;
    private String commentCount;
    private String contractNo;
    private String description;
    private String experience;
    private int experienceEndDays;
    /**
     * Kept as a String although both its getter and setter use int: the setter writes the decimal
     * text of an int and the getter parses it back on every read.
     */
    private String experienceEndTime;
    private int experienceId;
    private int experienceStartDays;
    /**
     * Also a String, but its setter takes a String and stores it unchanged, so it holds whatever
     * text the caller passed; only the getter converts it.
     */
    private String experienceStartTime;
    private String fittingAddress;
    /**
     * Null until setGoodsDescResp runs; only the holder's own text field has a non-null starting
     * value.
     */
    private GoodsDescRespBean goodsDescResp;
    private int goodsId;
    private String goodsName;
    private int goodsSkuId;
    private int goodsWeight;
    private String integral;
    private String internalNumber;
    private String mediaUrl;
    private int merchantId;
    private String merchantName;
    private int partionId;
    private String partionName;
    /**
     * A single ReviewListBean object, not a List; the individual review entries live in its items
     * list.
     */
    private ReviewListBean reviewList;
    private int salesVolume;
    private String sellGoodsCount;
    /**
     * Stored and returned as an int with no scaling or formatting here; each GoodsSkuListBean also
     * carries its own sellPrice and tagPrice.
     */
    private int sellPrice;
    private int stock;
    private int storeId;
    private String storeLogo;
    private String storeName;
    private int tagPrice;
    private List<ActivityListBean> activityList;
    private List<CategoryListBean> categoryList;
    private List<GoodsMediaListBean> goodsMediaList;
    /**
     * Typed with the top-level GoodsSkuAttrListBean, while each goodsSkuList entry holds
     * attributes typed as the nested GoodsSkuAttrListBeanX; the two classes have the same five
     * fields but are distinct types, so entries cannot be moved between the lists without copying
     * field by field.
     */
    private List<GoodsSkuAttrListBean> goodsSkuAttrList;
    private List<GoodsSkuListBean> goodsSkuList;
    /**
     * Each SkuListBean pairs one attribute label with the list of values offered under it.
     */
    private List<SkuListBean> skuList;

    /**
     * Returns the stored list object itself, as do the other list getters, so a caller that adds
     * or removes elements changes the list this bean holds.
     */
    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public Long getBrandId() {
        return brandId;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContractNo() {
        return contractNo;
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

    /**
     * Hands the stored text to StringUtils.parseIntOrZero on each call and returns its result;
     * nothing is cached, so a later setter call changes the next result, and if no setter ran the
     * text passed is null.
     */
    public int getExperienceEndTime() {
        return StringUtils.parseIntOrZero(experienceEndTime);
    }

    public int getExperienceId() {
        return experienceId;
    }

    public int getExperienceStartDays() {
        return experienceStartDays;
    }

    /**
     * Same conversion as getExperienceEndTime, but applied to text that setExperienceStartTime
     * stored unchanged, so non-numeric input is only seen as whatever parseIntOrZero returns for
     * it.
     */
    public int getExperienceStartTime() {
        return StringUtils.parseIntOrZero(experienceStartTime);
    }

    public String getFittingAddress() {
        return fittingAddress;
    }

    public GoodsDescRespBean getGoodsDescResp() {
        return goodsDescResp;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<GoodsMediaListBean> getGoodsMediaList() {
        return goodsMediaList;
    }

    /**
     * The pattern \n matches each line feed and replaceAll removes every one, so "Oak\nTable"
     * comes back as "OakTable"; carriage returns and other whitespace stay. The stored field keeps
     * its newlines, and if goodsName is null this throws NullPointerException.
     */
    public String getGoodsName() {
        return goodsName.replaceAll("\\n", "");
    }

    public List<GoodsSkuAttrListBean> getGoodsSkuAttrList() {
        return goodsSkuAttrList;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public List<GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInternalNumber() {
        return internalNumber;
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

    public ReviewListBean getReviewList() {
        return reviewList;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public String getSellGoodsCount() {
        return sellGoodsCount;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public List<SkuListBean> getSkuList() {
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

    /**
     * Uses the is prefix for the boolean, so JavaBeans introspection sees a property named
     * collection.
     */
    public boolean isCollection() {
        return collection;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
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

    /**
     * Takes an int but stores its decimal text, e.g. setExperienceEndTime(-5) stores "-5"; string
     * concatenation never yields null, so after this call the field is non-null.
     */
    public void setExperienceEndTime(int endTime) {
        this.experienceEndTime = "" + endTime;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public void setExperienceStartDays(int experienceStartDays) {
        this.experienceStartDays = experienceStartDays;
    }

    /**
     * Unlike setExperienceEndTime this keeps the given String as is, null included, so the two
     * time fields may hold text from different sources.
     */
    public void setExperienceStartTime(String experienceStartTime) {
        this.experienceStartTime = experienceStartTime;
    }

    public void setFittingAddress(String fittingAddress) {
        this.fittingAddress = fittingAddress;
    }

    public void setGoodsDescResp(GoodsDescRespBean goodsDescResp) {
        this.goodsDescResp = goodsDescResp;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsMediaList(List<GoodsMediaListBean> goodsMediaList) {
        this.goodsMediaList = goodsMediaList;
    }

    /**
     * Stores the raw name, newlines included; they are removed only when getGoodsName reads it.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuAttrList(List<GoodsSkuAttrListBean> goodsSkuAttrList) {
        this.goodsSkuAttrList = goodsSkuAttrList;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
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

    public void setReviewList(ReviewListBean reviewList) {
        this.reviewList = reviewList;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setSellGoodsCount(String sellGoodsCount) {
        this.sellGoodsCount = sellGoodsCount;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSkuList(List<SkuListBean> skuList) {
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

    /**
     * Wraps one text field that starts as an empty string, so a new holder returns "" from its
     * getter until a setter assigns another value, null included.
     */
    public static class GoodsDescRespBean {

        private String goodsWebDetail = "";

        public String getGoodsWebDetail() {
            return goodsWebDetail;
        }

        public void setGoodsWebDetail(String goodsWebDetail) {
            this.goodsWebDetail = goodsWebDetail;
        }
    }

    /**
     * Stores a list of EvaluateBean entries beside the numbers limit, offset, startPage and total
     * and a sortOrder string; nothing here checks that total or limit agrees with the size of
     * items.
     */
    public static class ReviewListBean implements Serializable{

        private int limit;
        private int offset;
        private String sortOrder;
        private int startPage;
        private int total;
        private List<EvaluateBean> items;

        public List<EvaluateBean> getItems() {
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

        public void setItems(List<EvaluateBean> items) {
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
    }

    /**
     * Carries only a media URL string; it shares the name mediaUrl with the outer class's field,
     * but the two are set independently.
     */
    public static class GoodsMediaListBean {

        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }

    /**
     * One SKU entry with its own id, prices, stock and attribute list, parallel to the outer
     * class's goodsSkuId, sellPrice, stock and tagPrice; nothing here copies values between the
     * two levels.
     */
    public static class GoodsSkuListBean implements Serializable{

        private int goodsSkuId;
        private int sellPrice;
        private int stock;
        private int tagPrice;
        private List<GoodsSkuAttrListBeanX> goodsSkuAttrList;

        public List<GoodsSkuAttrListBeanX> getGoodsSkuAttrList() {
            return goodsSkuAttrList;
        }

        public int getGoodsSkuId() {
            return goodsSkuId;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public int getStock() {
            return stock;
        }

        public int getTagPrice() {
            return tagPrice;
        }

        public void setGoodsSkuAttrList(List<GoodsSkuAttrListBeanX> goodsSkuAttrList) {
            this.goodsSkuAttrList = goodsSkuAttrList;
        }

        public void setGoodsSkuId(int goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTagPrice(int tagPrice) {
            this.tagPrice = tagPrice;
        }

        /**
         * Same five fields as the top-level GoodsSkuAttrListBean but a separate nested type;
         * GoodInfoBean also reaches it through the GoodsSkuListBean entries it stores.
         */
        public static class GoodsSkuAttrListBeanX implements Serializable {

            private String attrLabel;
            private String attrValue;
            private int attrValueId;
            private int goodsSkuAttrId;
            private int valueOptionId;

            public String getAttrLabel() {
                return attrLabel;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public int getAttrValueId() {
                return attrValueId;
            }

            public int getGoodsSkuAttrId() {
                return goodsSkuAttrId;
            }

            public int getValueOptionId() {
                return valueOptionId;
            }

            public void setAttrLabel(String attrLabel) {
                this.attrLabel = attrLabel;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public void setAttrValueId(int attrValueId) {
                this.attrValueId = attrValueId;
            }

            public void setGoodsSkuAttrId(int goodsSkuAttrId) {
                this.goodsSkuAttrId = goodsSkuAttrId;
            }

            public void setValueOptionId(int valueOptionId) {
                this.valueOptionId = valueOptionId;
            }
        }
    }

    /**
     * Groups values under one attrLabel: skuAttrList holds SkuAttrListBean objects that each carry
     * a single attrValue string. Unlike GoodsSkuListBean it does not implement Serializable.
     */
    public static class SkuListBean {

        private String attrLabel;
        private List<SkuAttrListBean> skuAttrList;

        public String getAttrLabel() {
            return attrLabel;
        }

        public List<SkuAttrListBean> getSkuAttrList() {
            return skuAttrList;
        }

        public void setAttrLabel(String attrLabel) {
            this.attrLabel = attrLabel;
        }

        public void setSkuAttrList(List<SkuAttrListBean> skuAttrList) {
            this.skuAttrList = skuAttrList;
        }

        public static class SkuAttrListBean {

            private String attrValue;

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }
        }
    }

    /**
     * Pairs an int categoryId with its display name; the pair is stored as given and not checked.
     */
    public static class CategoryListBean {

        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 活动信息
     */
    public static class ActivityListBean {

        /**
         * The start, end, create, update and lastUpdate times are long values while ids, limits,
         * order and uniformPrice are int; this class only stores them and never compares start
         * with end.
         */
        private long activityEndtime;
        private int activityId;
        private String activityLevel;
        private int activityLimitNum;
        private String activityName;
        private String activityScope;
        private long activityStarttime;
        private String activityStatus;
        private String activityType;
        private long createTime;
        private int createUserId;
        private String createUserName;
        /**
         * Held as a String rather than a boolean, so any text is accepted.
         */
        private String deleted;
        private int displayOrder;
        /**
         * Its accessors are isIsUseCoupons and setIsUseCoupons, built from the whole field name
         * including its is prefix, so JavaBeans introspection sees a property named isUseCoupons,
         * matching the field.
         */
        private boolean isUseCoupons;
        private long lastUpdate;
        private int uniformPrice;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        private int version;

        public long getActivityEndtime() {
            return activityEndtime;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getActivityLevel() {
            return activityLevel;
        }

        public int getActivityLimitNum() {
            return activityLimitNum;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityScope() {
            return activityScope;
        }

        public long getActivityStarttime() {
            return activityStarttime;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getActivityType() {
            return activityType;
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

        public long getLastUpdate() {
            return lastUpdate;
        }

        public int getUniformPrice() {
            return uniformPrice;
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

        public boolean isIsUseCoupons() {
            return isUseCoupons;
        }

        public void setActivityEndtime(long activityEndtime) {
            this.activityEndtime = activityEndtime;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityLevel(String activityLevel) {
            this.activityLevel = activityLevel;
        }

        public void setActivityLimitNum(int activityLimitNum) {
            this.activityLimitNum = activityLimitNum;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityScope(String activityScope) {
            this.activityScope = activityScope;
        }

        public void setActivityStarttime(long activityStarttime) {
            this.activityStarttime = activityStarttime;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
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

        public void setIsUseCoupons(boolean isUseCoupons) {
            this.isUseCoupons = isUseCoupons;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setUniformPrice(int uniformPrice) {
            this.uniformPrice = uniformPrice;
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
    }
}
