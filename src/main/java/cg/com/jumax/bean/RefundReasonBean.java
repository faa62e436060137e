/*
 * Holds one refund reason's text, a selected flag and an index, with plain getters and setters and
 * no checks on any value.
 */
package cg.com.jumax.bean;

/**
 * Client-only refund reason row.
 */
public class RefundReasonBean {

    private String reason;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean isSelect;
    private int index;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
