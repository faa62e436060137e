/*
 * Pairs a discount filter's display name with whether it is selected; the flag starts false and
 * only setSelect changes it.
 */
package cg.com.jumax.bean;

/**
 * Client-only discount filter item.
 */
public class SearchDiscountsBean {

    private String name;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
