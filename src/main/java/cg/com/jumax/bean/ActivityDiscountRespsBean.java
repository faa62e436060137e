/*
 * Plain data holder whose public fields are read and written directly, with no accessors; numbers
 * start at zero and Strings at null until assigned.
 */
package cg.com.jumax.bean;

public class ActivityDiscountRespsBean {
    public int activityDiscountId;
    public int activityId;
    public long createTime;
    public int createUserId;
    public String createUserName;
    public String deleted;
    public float discountValue;
    public int displayOrder;
    public int fullValue;
    public long lastUpdate;
    public long updateTime;
    public int updateUserId;
    public String updateUserName;
    public int version;
}
