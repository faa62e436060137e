/*
 * Drives the payment screen by forwarding order ids, pay tokens and a password to one shared
 * PaymentApi and turning each ResponseCallback result into a call on the WxPayView from getView().
 * Two methods read an order's surplus time for showWxTime, one turns a pay request into a WxBean
 * credential, and two finish payment, calling onWxPaid only when the response code is 200. Failure
 * text goes to showWxError raw from payByWx, and through ErrorBean.messageOf from the two
 * finishing calls.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.WxBean;
import cg.com.jumax.presenter.PaymentApi;
import cg.com.jumax.view.WxPayView;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.response.PaySuccessResp;
import cg.com.jumax.response.WXPayResp;
import com.orhanobut.logger.Logger;

public class PayPresenter extends BasePresenter<WxPayView> {
    /**
     * Created with the presenter and shared by all five request methods, so no setup call is
     * needed before any of them.
     */
    PaymentApi paymentModel = new PaymentApi();

    public PayPresenter(WxPayView view) {
        super(view);
    }

    /**
     * A failure here is only logged, so the view gets no call at all.
     */
    public void loadSurplusTime(long orderId) {
        paymentModel.fetchOrderDetail(orderId, new ResponseCallback<OrderBean>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Logger.d(errorMessage);
            }

            @Override
            public void onSuccess(OrderBean response) {
                long surplus = response.getSurplusTime();
                getView().showWxTime(surplus);
            }
        });
    }

    public void payByWx(String payToken, long orderId) {
        // A failure is both logged and shown raw. A success hands over the Wx part of the
        // credential inside the response's data.
        paymentModel.payOrder(payToken, orderId, new ResponseCallback<WXPayResp>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Logger.d(errorMessage);
                getView().showWxError(errorMessage);
            }

            @Override
            public void onSuccess(WXPayResp response) {
                WxBean credential = response.getData().getCredential().getWx();
                getView().showWxCredential(credential);
            }
        });
    }

    public void paySuccess(String payToken, long orderId, String password) {
        paymentModel.payOrderWithPassword(payToken, orderId, password, new ResponseCallback<PaySuccessResp>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Here errorMessage is parsed as JSON into ErrorBean and its message goes to
                // showWxError; text that is not such a body goes there raw.
                errorMessage = ErrorBean.messageOf(errorMessage);
                getView().showWxError(errorMessage);
            }

            @Override
            public void onSuccess(PaySuccessResp response) {
                // Any other code, for example 201, reaches onSuccess but calls nothing on the
                // view, neither onWxPaid nor showWxError.
                if (response.getCode() == 200) getView().onWxPaid();
            }
        });
    }

    /**
     * Same flow as loadSurplusTime, except that the order comes from fetchOrderStatus rather than
     * fetchOrderDetail.
     */
    public void loadSurplusTimeForOrder(long orderId) {
        paymentModel.fetchOrderStatus(orderId, new ResponseCallback<OrderBean>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Logger.d(errorMessage);
            }

            @Override
            public void onSuccess(OrderBean response) {
                long leftTime = response.getSurplusTime();
                getView().showWxTime(leftTime);
            }
        });
    }

    public void confirmPaySuccess(String callbackUrl, long orderId, String payToken) {
        // Handled like paySuccess, with the callback URL passed through to confirmPayment.
        // onWxPaid again needs code 200.
        paymentModel.confirmPayment(callbackUrl, orderId, payToken, new ResponseCallback<PaySuccessResp>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                errorMessage = ErrorBean.messageOf(errorMessage);
                getView().showWxError(errorMessage);
            }

            @Override
            public void onSuccess(PaySuccessResp response) {
                if (response.getCode() == 200) getView().onWxPaid();
            }
        });
    }
}
