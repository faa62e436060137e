/*
 * Requests a page of coupons and claims one coupon through a SimplePostPresenter model, using two
 * callbacks held as fields and reused on every call. Page replies go to showCouponCenter, a
 * claim's success only calls onCouponCenterEmpty, and failures of either go to
 * showCouponCenterError. The public static strings give coupon status and type values for callers.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.CouponBean;
import cg.com.jumax.bean.CouponCenterListBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.SimplePostPresenter;
import cg.com.jumax.view.CouponCenterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领取优惠券
 */
public class CouponCenterPresenter extends BasePresenter<CouponCenterView> {
    public static String STATUS_TO_BE_RELEASED = "TO_BE_RELEASED";       //待发放
    public static String STATUS_RELEASED = "RELEASED";             //已发放
    public static String STATUS_TERMINATED = "TERMINATED";             //已终止
    public static String TYPE_DIRECT_REDUCTION = "DIRECT_REDUCTION";               //代金券
    public static String TYPE_FULL_AMOUNT_FREE_SHIPPING = "FULL_AMOUNT_FREE_SHIPPING";           //包邮券
    public static String TYPE_FULL_AMOUNT_SUB = "FULL_AMOUNT_SUB";       //满减券
    public static String TYPE_FULL_NUM_SUB = "FULL_NUM_SUB";       //数量折扣券
    public static String TYPE_FULL_AMOUNT_DISCOUNT = "FULL_AMOUNT_DISCOUNT";           //满金额优惠券
    public static String TYPE_FULL_NUM_DISCOUNT = "FULL_NUM_DISCOUNT";       //满数量优惠券
    private SimplePostPresenter model = new SimplePostPresenter();
    /**
     * Declared as a raw ResponseCallback, so the generic type is not checked where it is handed to
     * the model.
     */
    ResponseCallback couponCenterCallback = new ResponseCallback<CouponCenterListBean>() {
        @Override
        public void onFailure(int code, String msg) {
            getView().showCouponCenterError(msg);
        }

        @Override
        public void onSuccess(CouponCenterListBean couponListBeen) {
            getView().showCouponCenter(couponListBeen);
        }
    };
    ResponseCallback couponListCallback = new ResponseCallback<List<CouponBean>>() {
        @Override
        public void onFailure(int code, String msg) {
            getView().showCouponCenterError(msg);
        }

        @Override
        public void onSuccess(List<CouponBean> couponBeen) {
            // The returned list is not read; only onCouponCenterEmpty is called.
            getView().onCouponCenterEmpty();
        }
    };

    public CouponCenterPresenter(CouponCenterView view) {
        super(view);
    }

    public void loadCouponCenter(int pageSize, int page, int currentPage) {
        Map<String, String> params = new HashMap<>();
        // Values are sent as strings under the keys in argument order: pageSize goes under offset
        // and page under limit; e.g. (10, 20, 1) sends offset=10, limit=20, page=1.
        params.put("offset", String.valueOf(pageSize));
        params.put("limit", String.valueOf(page));
        params.put("page", String.valueOf(currentPage));
        model.postParams(couponCenterCallback, params);
    }

    public void receiveCoupon(String couponId) {
        model.loadByKey(couponListCallback,couponId);
    }
}
