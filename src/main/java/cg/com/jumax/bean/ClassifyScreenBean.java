/*
 * Holds a title and a selected flag; the flag's accessors are isSelect and setSelect, and it reads
 * false until set.
 */
package cg.com.jumax.bean;

public class ClassifyScreenBean {
    private String title;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
