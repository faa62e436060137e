/*
 * The callbacks that PayPresenter drives for its payment flow.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.WxBean;

public interface WxPayView extends BaseView {
    void showWxError(String errorMessage);

    void showWxCredential(WxBean credential);

    /**
     * Receives the surplus time that PayPresenter reads from an OrderBean.
     */
    void showWxTime(long lLeft);

    /**
     * PayPresenter calls this only when the response code is 200.
     */
    void onWxPaid();
}
