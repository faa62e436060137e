/*
 * Wraps a list of OrderBean in the items field, read-only.
 */
package cg.com.jumax.bean;

import java.util.List;

public class OrderListBean {

    private List<OrderBean> items;

    public List<OrderBean> getItems() {
        return items;
    }
}
