/*
 * Builds a query map for coupons and posts it through a MapRequestPresenter2 model, with one
 * callback field that forwards the CouponListBean to showCoupons or the failure message to
 * showCouponError. The static strings give status and type values for callers.
 */
package cg.com.jumax.presenter2;

import android.text.TextUtils;

import cg.com.jumax.bean.CouponListBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.MapRequestPresenter2;
import cg.com.jumax.view.CouponView;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券接口调用
 */
public class CouponListPresenter extends BasePresenter<CouponView> {
    public static String STATUS_UNUSED = "UNUSED";             //未使用
    public static String STATUS_USED = "USED";                //已使用
    public static String STATUS_EXPIRED = "EXPIRED";             //已过期
    public static String TYPE_DIRECT_REDUCTION = "DIRECT_REDUCTION";               //代金券
    public static String TYPE_FULL_AMOUNT_FREE_SHIPPING = "FULL_AMOUNT_FREE_SHIPPING";           //包邮券
    public static String TYPE_FULL_AMOUNT_SUB = "FULL_AMOUNT_SUB";       //满减券
    public static String TYPE_FULL_NUM_SUB = "FULL_NUM_SUB";       //数量折扣券
    public static String TYPE_FULL_AMOUNT_DISCOUNT = "FULL_AMOUNT_DISCOUNT";           //满金额优惠券
    public static String TYPE_FULL_NUM_DISCOUNT = "FULL_NUM_DISCOUNT";       //满数量优惠券
    private MapRequestPresenter2 model = new MapRequestPresenter2();
    ResponseCallback couponCallback = new ResponseCallback<CouponListBean>() {
        @Override
        public void onFailure(int code, String msg) {
            getView().showCouponError(msg);
        }

        @Override
        public void onSuccess(CouponListBean couponListBeen) {
            getView().showCoupons(couponListBeen);
        }
    };

    public CouponListPresenter(CouponView view) {
        super(view);
    }

    public void loadCoupons(int pageSize, int page, int pageOffset, String couponNum, String phone, String type) {
        Map<String, String> params = new HashMap<>();
        // pageSize is sent as offset, page as limit and pageOffset as page; e.g. (10, 20, 2, ...)
        // gives offset=10, limit=20, page=2.
        params.put("offset", String.valueOf(pageSize));
        params.put("limit", String.valueOf(page));
        params.put("page", String.valueOf(pageOffset));
        // type is put even when null or empty, unlike the two optional keys below.
        params.put("couponDistStatus",type);
        // couponNum and phone are added only when non-empty, under couponName and userId; a null
        // or empty value leaves the key out entirely.
        if (!TextUtils.isEmpty(couponNum)) {
            params.put("couponName",couponNum);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("userId",phone);
        }
        model.postLegacy(couponCallback, params);
    }
}
