/*
 * Wraps a list of CouponCenterBean in the items field, read-only.
 */
package cg.com.jumax.bean;

import java.util.List;

public class CouponCenterListBean {

    private List<CouponCenterBean> items;

    public List<CouponCenterBean> getItems() {
        return items;
    }
}
