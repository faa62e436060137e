/*
 * Delivers a coupon type count bean, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.CouponTypeNumBean;

public interface CouponTypeView extends BaseView {
    void showCouponTypeNum(CouponTypeNumBean typeNum);

    void showCouponTypeError(String message);
}
