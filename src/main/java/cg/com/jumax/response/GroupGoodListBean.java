/*
 * Holds one activity record. It carries two attached lists, of ActivityDiscountRespsBean and
 * ActivityGoodsInfosBean, plus the activity's limits, start and end times, string type, status,
 * level and scope, and audit fields. It has no logic: each setter stores its argument and each
 * getter returns it, so callers fill it field by field and read back exactly what was stored.
 * Reference fields stay null, numeric fields stay 0 and the boolean stays false until their
 * setters are called.
 */
package cg.com.jumax.response;

import cg.com.jumax.bean.ActivityDiscountRespsBean;
import cg.com.jumax.bean.ActivityGoodsInfosBean;

import java.util.List;

public class GroupGoodListBean{
    /**
     * Both list fields hold the caller's list reference rather than a copy. Later changes to the
     * list passed to the setter are therefore visible through the getter. Neither setter checks
     * its argument for null.
     */
    private List<ActivityDiscountRespsBean> activityDiscountResps;
    /**
     * Times are long, while ids and counts are int. A value such as 1500000000000 fits a long but
     * exceeds the int maximum of 2147483647, so it could not be stored in one of the int fields
     * without overflow.
     */
    private long activityEndtime;
    private List<ActivityGoodsInfosBean> activityGoodsInfos;
    private int activityId;
    private String activityImg;
    private String activityLevel;
    private int activityLimitNum;
    private String activityName;
    private String activityScope;
    private long activityStarttime;
    private String activityStatus;
    private String activityType;
    /**
     * advanceAmount and uniformPrice are int and hold whole values only. A fraction is lost when a
     * double is cast in: (int) 9.99 gives 9.
     */
    private int advanceAmount;
    private long createTime;
    private int createUserId;
    private String createUserName;
    /**
     * deleted, like the status, type, level and scope fields, is a String, so it is compared by
     * content with equals.
     */
    private String deleted;
    private int displayOrder;
    /**
     * The accessor pair for this boolean is isIsUseCoupons and setIsUseCoupons. The JavaBeans
     * property name derived from them is therefore isUseCoupons, matching the field; renaming
     * either method changes that derived name.
     */
    private boolean isUseCoupons;
    private long lastUpdate;
    private String limitRuleType;
    private int uniformPrice;
    private long updateTime;
    private int updateUserId;
    private String updateUserName;
    private int version;

    public List<ActivityDiscountRespsBean> getActivityDiscountResps() {
        return activityDiscountResps;
    }

    public long getActivityEndtime() {
        return activityEndtime;
    }

    public List<ActivityGoodsInfosBean> getActivityGoodsInfos() {
        return activityGoodsInfos;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityImg() {
        return activityImg;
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

    public int getAdvanceAmount() {
        return advanceAmount;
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

    public String getLimitRuleType() {
        return limitRuleType;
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

    /**
     * Because the field is a primitive boolean, an unset value reads as false and cannot be told
     * apart from an explicit false.
     */
    public boolean isIsUseCoupons() {
        return isUseCoupons;
    }

    public void setActivityDiscountResps(List<ActivityDiscountRespsBean> activityDiscountResps) {
        this.activityDiscountResps = activityDiscountResps;
    }

    public void setActivityEndtime(long activityEndtime) {
        this.activityEndtime = activityEndtime;
    }

    public void setActivityGoodsInfos(List<ActivityGoodsInfosBean> activityGoodsInfos) {
        this.activityGoodsInfos = activityGoodsInfos;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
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

    public void setAdvanceAmount(int advanceAmount) {
        this.advanceAmount = advanceAmount;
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

    public void setLimitRuleType(String limitRuleType) {
        this.limitRuleType = limitRuleType;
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
