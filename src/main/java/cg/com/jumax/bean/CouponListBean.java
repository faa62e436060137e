/*
 * Wraps a list of CouponBean in the items field, read-only.
 */
package cg.com.jumax.bean;

import java.util.List;

public class CouponListBean {

    private List<CouponBean> items;

    public List<CouponBean> getItems() {
        return items;
    }
}
