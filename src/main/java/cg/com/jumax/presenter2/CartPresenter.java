/*
 * Drives a pre-order list view through a GoodsDetailPresenter model. The model is built with the
 * shared callback field, so results of removeItem come back there as a raw List, while addToCart
 * and preOrder pass their own one-off callbacks. Every path shows loading first and hides it on
 * both success and error.
 */
package cg.com.jumax.presenter2;

import android.util.Log;

import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.presenter.GoodsDetailPresenter;
import cg.com.jumax.view.PreOrderListView;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public class CartPresenter extends BasePresenter<PreOrderListView> {
    /**
     * Receives what the model reports for requests made without their own callback; success data
     * must be a List, because it is cast before being shown.
     */
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onError(int code, String error) {
            getView().hideLoading();
            getView().showPreOrderListError(error);
        }

        @Override
        public void onSuccess(Object data) {
            getView().hideLoading();
            List items = (List) data;
            getView().showPreOrderListItems(items);
        }
    };
    /**
     * Declared after callback, so the field is already set when it is passed in; with the two
     * swapped the model would receive null.
     */
    private GoodsDetailPresenter model = new GoodsDetailPresenter(callback);

    public CartPresenter(PreOrderListView view) {
        super(view);
    }

    public void removeItem(long skuCode) {
        getView().showLoading();
        // The answer comes back through the shared callback, which hides loading and shows the
        // list or the error.
        model.loadGoodsDetail(skuCode);
    }

    public void addToCart(CommitGoodArgBean bean) {
        getView().showLoading();
        model.addToCart(bean, new ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().onPreOrderListDone();
                getView().showPreOrderListAction(error);
            }

            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                // Only a body of exactly "200" reaches the view as success; any other body just
                // hides loading and leaves onPreOrderListDone uncalled.
                if (data.equals("200")) {
                    Log.d("wwwwwww", "onResponse: ");
                    getView().onPreOrderListDone();
                    getView().showPreOrderListAction("已加入购物车");
                }
            }
        });
    }

    public void preOrder(CommitGoodArgBean bean) {
        getView().showLoading();
        model.commitPreOrder(bean, new ResponseCallback<preOrderResponse>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().onPreOrderListDone();
                getView().showPreOrderListAction(error);
            }

            @Override
            public void onSuccess(preOrderResponse data) {
                getView().hideLoading();
                // onPreOrderListDone runs before the response is shown, in the same order as in
                // the error branch.
                getView().onPreOrderListDone();
                getView().showPreOrderList(data);
            }
        });
    }

}
