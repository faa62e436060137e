/*
 * Links an order-confirmation view to a CheckoutPresenter model. Requests that change state (pay,
 * confirmOrder, loadReceiveAddress) go through model calls with callbacks, and results reach the
 * view's self-pickup and address methods. getPreOrderData and showSelfAddresses read data the
 * model already holds and make no request. release only asks the model to load the self-pickup
 * addresses.
 */
package cg.com.jumax.presenter2;

import android.app.Activity;
import android.view.View;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.presenter.CheckoutPresenter;
import cg.com.jumax.view.SelfAddressView;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.requestbean.OrderConfirmBean;
import cg.com.jumax.response.ConfirmOrderReponse;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<SelfAddressView> {
    /**
     * Package-private, so classes in this package can call the model directly.
     */
    CheckoutPresenter model = new CheckoutPresenter();
    /**
     * Used only by pay; it passes the built item list to showSelfItems or the message to
     * showSelfError.
     */
    private ResponseCallback callback = new cg.com.jumax.net.ResponseCallback<List<ItemModel>>() {
        @Override
        public void onError(int code, String message) {
            getView().showSelfError(message);
        }

        @Override
        public void onSuccess(List<ItemModel> data) {
            getView().showSelfItems(data);
        }
    };
    public ConfirmOrderPresenter(SelfAddressView view) {
        super(view);
    }

    public preOrderResponse.DataBean getPreOrderData() {
        return model.getPreOrderData();
    }

    public void pay(Activity activity) {
        model.buildOrderPreview(activity, callback);
    }

    public void showSelfAddresses(View anchorView) {
        // No request is made here; the view gets whatever list the model holds at the time of the
        // call.
        List<SelfAddressResponse.ItemsBean> addresses = model.getSelfAddresses();
        getView().showSelfAddresses(anchorView, addresses);
    }

    public void confirmOrder(OrderConfirmBean bean) {
        getView().showLoading();
        model.submitOrder(bean, new ResponseCallback<ConfirmOrderReponse>() {
            @Override
            public void onError(int code, String message) {
                getView().hideLoading();
                getView().showSelfError(message);
            }

            @Override
            public void onSuccess(ConfirmOrderReponse data) {
                getView().hideLoading();
                // Success needs both code 200 and a false flag. For example, code 200 with flag
                // true, or code 500, goes to showSelfError with the response message.
                if(data.getCode() == 200 && !data.getData().isFlag()) {
                    getView().showSelfTime(data.getData().getOrderId());
                } else {
                    getView().showSelfError(data.getMessage());
                }
            }
        });
    }

    public void loadReceiveAddress() {
        getView().showLoading();
        model.loadAddress(new ResponseCallback<ReceiveAddressBean>() {
            @Override
            public void onError(int code, String message) {
                // On failure only the loading indicator is removed; no error is shown and the view
                // keeps its earlier address.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ReceiveAddressBean data) {
                getView().hideLoading();
                getView().showSelfAddress(data);
            }
        });
    }

    public void showSelfTimeOption(View anchorView) {
        getView().showPvOpionSelfTime(anchorView);
    }

    public void release() {
        // Releases nothing of its own; it only forwards to the model's loadSelfAddresses.
        model.loadSelfAddresses();
    }
}
