/*
 * Holds one label entry for a screen: label text, tip text and a selected flag, kept in plain
 * mutable fields with no validation.
 */
package cg.com.jumax.bean;

public class ScreenLabelBean {
    private String label;//标签
    private String tip;//提示
    private boolean isSelect;//是否选中

    public String getLabel() {
        return label;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


}
