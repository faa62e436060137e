/*
 * Delivers a coupon list bean, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.CouponListBean;

public interface CouponView extends BaseView {
    void showCoupons(CouponListBean coupons);

    void showCouponError(String message);
}
