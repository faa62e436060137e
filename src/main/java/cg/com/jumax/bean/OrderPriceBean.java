/*
 * Holds one set of order price figures (a weight, several fees, an allAccount total and a
 * pointInstead flag) as plain int and boolean fields whose setters store values unchanged. No
 * total is computed here, so allAccount is not derived from the fee fields.
 */
package cg.com.jumax.bean;

public class OrderPriceBean {

    /**
     * Every figure is an int, unlike the double amounts in OrderBean, so a value such as 12.5 must
     * be converted to a whole number before it is set.
     */
    private int allWeight;
    private int jifenFee;
    private int activityFee;
    private int discountsFee;
    private int allAccount;
    private boolean pointInstead;
    private int takeFee;
    private int translateFee;

    public int getActivityFee() {
        return activityFee;
    }

    public int getAllAccount() {
        return allAccount;
    }

    public int getAllWeight() {
        return allWeight;
    }

    public int getDiscountsFee() {
        return discountsFee;
    }

    public int getJifenFee() {
        return jifenFee;
    }

    public int getTakeFee() {
        return takeFee;
    }

    public int getTranslateFee() {
        return translateFee;
    }

    /**
     * The is-prefixed getter follows the JavaBean boolean convention, and the flag defaults to
     * false when never set.
     */
    public boolean isPointInstead() {
        return pointInstead;
    }

    public void setActivityFee(int activityFee) {
        this.activityFee = activityFee;
    }

    public void setAllAccount(int allAccount) {
        this.allAccount = allAccount;
    }

    public void setAllWeight(int allWeight) {
        this.allWeight = allWeight;
    }

    public void setDiscountsFee(int discountsFee) {
        this.discountsFee = discountsFee;
    }

    public void setJifenFee(int jifenFee) {
        this.jifenFee = jifenFee;
    }

    public void setPointInstead(boolean pointInstead) {
        this.pointInstead = pointInstead;
    }

    public void setTakeFee(int takeFee) {
        this.takeFee = takeFee;
    }

    public void setTranslateFee(int translateFee) {
        this.translateFee = translateFee;
    }
}
