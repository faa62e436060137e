/*
 * Mutable holder of three values for that row: whether points may replace cash, the rule as a
 * float and the point amount as a double. Until set, these are false and zero.
 */
package cg.com.jumax.bean;

/**
 * Client-only payload of the order confirm point row (ItemModel type 117).
 */
public class PointInfoBean {

    private boolean pointInstead;
    private float rule;
    private double point;

    public boolean isPointInstead() {
        return pointInstead;
    }

    public void setPointInstead(boolean pointInstead) {
        this.pointInstead = pointInstead;
    }

    public float getRule() {
        return rule;
    }

    public void setRule(float rule) {
        this.rule = rule;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
