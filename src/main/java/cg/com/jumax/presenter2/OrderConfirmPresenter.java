/*
 * Runs the order confirmation screen by delegating to the same-named class in
 * cg.com.jumax.presenter, held as model, and sending its results to a SelfAddressView. Some
 * methods send requests with callbacks, while getPreOrderData and showSelfAddresses read whatever
 * the model holds at call time instead of requesting. submitOrder and loadDefaultAddress bracket
 * their requests with showLoading and hideLoading on both outcomes.
 */
package cg.com.jumax.presenter2;

import android.app.Activity;
import android.view.View;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.view.SelfAddressView;
import cg.com.jumax.requestbean.OrderConfirmBean;
import cg.com.jumax.response.ConfirmOrderReponse;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public class OrderConfirmPresenter extends BasePresenter<SelfAddressView> {
    cg.com.jumax.presenter.OrderConfirmPresenter model = new cg.com.jumax.presenter.OrderConfirmPresenter();
    /**
     * Shared by every chooseAddress call; failures are ignored and successes pass the item list to
     * showSelfItems.
     */
    private ResponseCallback itemsCallback = new ResponseCallback<List<ItemModel>>() {
        @Override
        public void onFailure(int code, String msg) {
        }

        @Override
        public void onSuccess(List<ItemModel> result) {
            getView().showSelfItems(result);
        }
    };

    public OrderConfirmPresenter(SelfAddressView view) {
        super(view);
    }

    /**
     * 获取商品的订单记录
     */
    public preOrderResponse.DataBean getPreOrderData() {
        return model.getPreOrder();
    }

    public void chooseAddress(Activity activity) {
        // The activity is passed to model.loadPreOrder; the reply reaches the view as an item list
        // through itemsCallback.
        model.loadPreOrder(activity, itemsCallback);
    }

    public void submitOrder(OrderConfirmBean orderConfirmBean) {
        getView().showLoading();
        model.confirmOrder(orderConfirmBean, new ResponseCallback<ConfirmOrderReponse>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().showSelfError(msg);
            }

            @Override
            public void onSuccess(ConfirmOrderReponse response) {
                getView().hideLoading();
                // Success needs both code 200 and a false flag; e.g. code 200 with flag true, or
                // any other code, shows response.getMessage() as an error instead of the order id.
                if (response.getCode() == 200 && !response.getData().isFlag()) {
                    getView().showSelfTime(response.getData().getOrderId());
                } else {
                    getView().showSelfError(response.getMessage());
                }
            }
        });
    }

    public void showSelfAddresses(View parent) {
        List<SelfAddressResponse.ItemsBean> selfAddresses = model.getSelfAddresses();
        getView().showSelfAddresses(parent, selfAddresses);
    }

    public void loadDefaultAddress() {
        getView().showLoading();
        model.loadAddress(new ResponseCallback<ReceiveAddressBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure only hides the loading indicator; no error is shown.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ReceiveAddressBean addressBean) {
                getView().hideLoading();
                getView().showSelfAddress(addressBean);
            }
        });
    }

    public void showSelfTimePicker(View parent) {
        getView().showPvOpionSelfTime(parent);
    }

    public void resetOrderData() {
        model.loadSelfAddresses();
    }
}
