/*
 * Coupon center callbacks: a list bean, error text, or a separate notice that takes no data.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.CouponCenterListBean;

public interface CouponCenterView extends BaseView {
    void showCouponCenter(CouponCenterListBean coupons);

    void showCouponCenterError(String message);

    void onCouponCenterEmpty();
}
