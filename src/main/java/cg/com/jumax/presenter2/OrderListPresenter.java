/*
 * Lists, cancels and annotates orders for an OrderListView through a MerchantApi model built with
 * a manager flag. Each action sends its own callback field to the model: a page of orders goes to
 * showOrderList, a cancel success to onOrderListEmpty, and a remark update returns the order for
 * showOrderDetail. Static strings give numeric and named order statuses.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.OrderListBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.MerchantApi;
import cg.com.jumax.view.OrderListView;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public static String statusOne = "1";
    public static String statusTwo = "2";
    public static String statusThree = "3";
    public static String statusFour = "4";
    public static String statusFive = "5";
    public static String statusSix = "6";
    public static String statusSeven = "7";
    public static String statusEight = "8";
    public static String prePayStatus = "PRE_PAY";
    public static String cancelStatus = "CANCEL";
    public static String preDeliverStatus = "PRE_DELIVER";
    public static String preAcceptStatus = "PRE_ACCEPT";
    public static String refundingStatus = "REFUNDING";
    public static String refundedStatus = "REFUNDED";
    public static String closeStatus = "CLOSE";
    public static String preEvaluateStatus = "PRE_EVALUATE";
    public static String completeStatus = "COMPLETE";
    /**
     * Shows a page only when both the response and the view are non-null; errors call getView()
     * without that check.
     */
    ResponseCallback orderListCallback = new ResponseCallback<OrderListBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderListError(msg);
        }

        @Override
        public void onSuccess(OrderListBean resp) {
            if (resp != null && getView() != null) {
                getView().showOrderList(resp);
            }
        }
    };
    /**
     * Success calls onOrderListEmpty and ignores the response string.
     */
    ResponseCallback cancelCallback = new ResponseCallback<String>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderListError(msg);
        }

        @Override
        public void onSuccess(String resp) {
            getView().onOrderListEmpty();
        }
    };
    ResponseCallback orderDetailCallback = new ResponseCallback<OrderBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderListError(msg);
        }

        @Override
        public void onSuccess(OrderBean resp) {
            getView().showOrderDetail(resp);
        }
    };
    private MerchantApi model;

    public OrderListPresenter(OrderListView view,boolean isManager) {
        super(view);
        model = new MerchantApi(isManager);
    }

    /**
     * All values are sent as strings; for example next 20, size 10, status "3" gives offset "20",
     * limit "10", s "3".
     */
    public void loadOrderList(int next, int size, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(next));
        params.put("limit", String.valueOf(size));
        params.put("s", status);
        model.fetchList(orderListCallback, params);
    }

    public void cancelOrder(String status) {
        // Calls the model's getDetail with the cancel callback, passing the argument through as it
        // is.
        model.getDetail(cancelCallback, status);
    }

    public void submitRemark(String id, String status, String remark) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf sends a null remark as the text "null".
        params.put("remark", String.valueOf(remark));
        model.postForm(orderDetailCallback, id, status, params);
    }

}
