/*
 * Carries one coupon offer in a Java-serializable form, adding an issued count, a total count and
 * a collected flag to the coupon fields. The outer bean and its nested CouponRuleScopeBean are
 * plain field holders with no logic, linked only by the couponRuleScope reference. Java
 * serialization of the outer bean also writes the nested rule object, which is why that nested
 * type implements Serializable too.
 */
package cg.com.jumax.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes bytes written under the earlier shape fail to read back with an
 * InvalidClassException.
 */
public class CouponCenterBean implements Serializable {

    private int couponId;
    private String couponLevel;
    private String couponName;
    private CouponRuleScopeBean couponRuleScope;
    private String couponStatus;
    /**
     * generatedNum and grantTotalNum are independent ints; nothing here keeps generatedNum at or
     * below grantTotalNum or works out how many remain.
     */
    private int generatedNum;
    private long grantEndtime;
    private long grantStarttime;
    private int grantTotalNum;
    private String grantType;
    private String ruleName;
    private String ruleScope;
    private String ruleType;
    private String useScope;
    /**
     * False until setCollected is called; because it is a primitive boolean, its getter is named
     * isCollected rather than getCollected.
     */
    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponLevel() {
        return couponLevel;
    }

    public String getCouponName() {
        return couponName;
    }

    public CouponRuleScopeBean getCouponRuleScope() {
        return couponRuleScope;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public int getGeneratedNum() {
        return generatedNum;
    }

    public long getGrantEndtime() {
        return grantEndtime;
    }

    public long getGrantStarttime() {
        return grantStarttime;
    }

    public int getGrantTotalNum() {
        return grantTotalNum;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleScope() {
        return ruleScope;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponLevel(String couponLevel) {
        this.couponLevel = couponLevel;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponRuleScope(CouponRuleScopeBean couponRuleScope) {
        this.couponRuleScope = couponRuleScope;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setGeneratedNum(int generatedNum) {
        this.generatedNum = generatedNum;
    }

    public void setGrantEndtime(long grantEndtime) {
        this.grantEndtime = grantEndtime;
    }

    public void setGrantStarttime(long grantStarttime) {
        this.grantStarttime = grantStarttime;
    }

    public void setGrantTotalNum(int grantTotalNum) {
        this.grantTotalNum = grantTotalNum;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleScope(String ruleScope) {
        this.ruleScope = ruleScope;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    /**
     * Must stay Serializable: without it, serializing a CouponCenterBean whose couponRuleScope is
     * non-null throws NotSerializableException, while one with a null reference still succeeds.
     */
    public static class CouponRuleScopeBean implements Serializable {

        private float discount;
        private double fullAmount;
        private int fullNum;
        private double subAmount;

        public float getDiscount() {
            return discount;
        }

        public double getFullAmount() {
            return fullAmount;
        }

        public int getFullNum() {
            return fullNum;
        }

        public double getSubAmount() {
            return subAmount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setFullAmount(double fullAmount) {
            this.fullAmount = fullAmount;
        }

        public void setFullNum(int fullNum) {
            this.fullNum = fullNum;
        }

        public void setSubAmount(double subAmount) {
            this.subAmount = subAmount;
        }
    }
}
