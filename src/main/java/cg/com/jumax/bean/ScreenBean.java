/*
 * Holds a titled group of filter labels plus a fold flag; setLableList stores the given list
 * itself, so getLableList hands back that same list and later changes to it show through.
 */
package cg.com.jumax.bean;

import java.util.List;

/**
 * Client-only filter group. "Lable" is spelled this way in the callers.
 */
public class ScreenBean {

    private String title;
    private boolean isFold;
    private List<ScreenLabelBean> lableList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public List<ScreenLabelBean> getLableList() {
        return lableList;
    }

    public void setLableList(List<ScreenLabelBean> lableList) {
        this.lableList = lableList;
    }
}
