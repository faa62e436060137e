package cg.com.jumax.bean;

/**
 * The point rule: oneCashInsteadPoint points stand for sigleInsteadCash cash. Either may be 0;
 * callers divide as floats.
 */
public class PointRuleBean {

    private int oneCashInsteadPoint;
    private int sigleInsteadCash;
    private boolean pointInstead;

    public int getOneCashInsteadPoint() {
        return oneCashInsteadPoint;
    }

    public int getSigleInsteadCash() {
        return sigleInsteadCash;
    }

    public boolean isPointInstead() {
        return pointInstead;
    }
}
