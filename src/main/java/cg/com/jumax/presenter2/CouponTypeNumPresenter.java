/*
 * Requests coupon counts per type through a CategoryPresenter model and forwards the
 * CouponTypeNumBean or the failure message to the CouponTypeView, using one callback field shared
 * by every call.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.CouponTypeNumBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.CategoryPresenter;
import cg.com.jumax.view.CouponTypeView;

/**
 * 优惠券分类信息
 */
public class CouponTypeNumPresenter extends BasePresenter<CouponTypeView> {
    ResponseCallback callback = new ResponseCallback<CouponTypeNumBean>() {
        @Override
        public void onFailure(int code, String msg) {
            getView().showCouponTypeError(msg);
        }

        @Override
        public void onSuccess(CouponTypeNumBean result) {
            getView().showCouponTypeNum(result);
        }
    };
    private CategoryPresenter model = new CategoryPresenter();

    public CouponTypeNumPresenter(CouponTypeView view) {
        super(view);
    }

    public void loadCouponTypeNum() {
        // Sends no parameters; the callback field handles every reply.
        model.loadCategories(callback);
    }
}
