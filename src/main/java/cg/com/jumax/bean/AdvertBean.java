/*
 * Wraps a list of SuggestBean items under data, which stays null until setData is called.
 */
package cg.com.jumax.bean;

import java.util.List;

public class AdvertBean {

    private List<SuggestBean> data;

    public List<SuggestBean> getData() {
        return data;
    }

    public void setData(List<SuggestBean> data) {
        this.data = data;
    }
}
