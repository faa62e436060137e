/*
 * Holds one coupon record as plain mutable state: a top-level bean with a nested CouponRespBean,
 * which nests a CouponRuleScopeBean with the numeric rule values. No method does more than read or
 * write its own field, so no call order is required. A field that was never set reads as null for
 * objects and zero for numbers. The three levels are linked only through the couponResp and
 * couponRuleScope references, so either can be null and callers must check before walking down.
 */
package cg.com.jumax.bean;

/**
 * couponId, couponName and ruleType here are stored apart from the same-named fields in
 * couponResp, and no setter keeps the two in step, so changing one leaves the other as it was.
 */
public class CouponBean {

    private String availableTerminal;
    private int couponDistId;
    private String couponDistStatus;
    private int couponId;
    private String couponName;
    /**
     * Null until setCouponResp is called; the getter hands back the same reference, so changes
     * made through it show in this bean.
     */
    private CouponRespBean couponResp;
    private String ruleType;
    /**
     * The start and end of the use window are longs set independently; nothing here checks that
     * useStartTime is not after useEndTime.
     */
    private long useEndTime;
    private long useStartTime;
    private int userId;

    public String getAvailableTerminal() {
        return availableTerminal;
    }

    public int getCouponDistId() {
        return couponDistId;
    }

    public String getCouponDistStatus() {
        return couponDistStatus;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public CouponRespBean getCouponResp() {
        return couponResp;
    }

    public String getRuleType() {
        return ruleType;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvailableTerminal(String availableTerminal) {
        this.availableTerminal = availableTerminal;
    }

    public void setCouponDistId(int couponDistId) {
        this.couponDistId = couponDistId;
    }

    public void setCouponDistStatus(String couponDistStatus) {
        this.couponDistStatus = couponDistStatus;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponResp(CouponRespBean couponResp) {
        this.couponResp = couponResp;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Being a static nested class, it can be created without an outer CouponBean; unlike
     * CouponCenterBean, it does not implement Serializable.
     */
    public static class CouponRespBean {

        private int couponId;
        private String couponLevel;
        private String couponName;
        private CouponRuleScopeBean couponRuleScope;
        private String couponStatus;
        /**
         * grantStarttime and grantEndtime are a second pair of long bounds, separate from
         * useStartTime and useEndTime on the outer bean; neither pair is compared with the other
         * here.
         */
        private long grantEndtime;
        private long grantStarttime;
        private String grantType;
        private String ruleName;
        private String ruleScope;
        private String ruleType;
        private String useScope;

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

        public long getGrantEndtime() {
            return grantEndtime;
        }

        public long getGrantStarttime() {
            return grantStarttime;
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

        public void setGrantEndtime(long grantEndtime) {
            this.grantEndtime = grantEndtime;
        }

        public void setGrantStarttime(long grantStarttime) {
            this.grantStarttime = grantStarttime;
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
         * discount is a float while fullAmount and subAmount are double, so a discount loses
         * precision, e.g. 0.1 stored as a float reads back as about 0.10000000149 once widened to
         * double. It is a distinct type from CouponCenterBean.CouponRuleScopeBean despite
         * identical fields, so one cannot be assigned to the other.
         */
        public static class CouponRuleScopeBean {

            private float discount;
            private double fullAmount;
            /**
             * fullNum is an int count, unlike the two double amounts beside it, and is zero when
             * never set.
             */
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
}
