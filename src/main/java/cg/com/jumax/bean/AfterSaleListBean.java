/*
 * Wraps a list of AfterSaleBean in the items field, read-only.
 */
package cg.com.jumax.bean;

import java.util.List;

public class AfterSaleListBean {

    private List<AfterSaleBean> items;

    public List<AfterSaleBean> getItems() {
        return items;
    }
}
