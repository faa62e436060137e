/*
 * Loads an order and lays it out as a list of ItemModel rows for an OrderView through a
 * RequestRouter model. loadOrders records the delivery type, and orderItemsCallback reads it when
 * the answer arrives to choose one optional row. updateRemark posts a remark and shows the
 * returned order as a whole. Static strings name order, payment, invoice and delivery states.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ExpressBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.RequestRouter;
import cg.com.jumax.view.OrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderView> {

    public static String prePayStatus = "PRE_PAY";
    public static String cancelStatus = "CANCEL";
    public static String preDeliverStatus = "PRE_DELIVER";
    public static String preAcceptStatus = "PRE_ACCEPT";
    public static String refundingStatus = "REFUNDING";
    public static String refundedStatus = "REFUNDED";
    public static String closeStatus = "CLOSE";
    public static String preEvaluateStatus = "PRE_EVALUATE";
    public static String completeStatus = "COMPLETE";
    public static String onlinePaymentStatus = "ONLINE_PAYMENT";
    public static String withoutDrawBillStatus = "WITHOUT_DRAW_BILL";
    public static String drawBillStatus = "DRAW_BILL";
    public static String unlimitedStatus = "UNLIMITED";
    public static String workingDayStatus = "WORKING_DAY";
    public static String holidayStatus = "HOLIDAY";
    /**
     * Not read anywhere in this class.
     */
    public static int typeNormal = 0;
    public static int typeExpress = 1;
    ResponseCallback orderCallback = new ResponseCallback<OrderBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderError(msg);
        }

        @Override
        public void onSuccess(OrderBean resp) {
            getView().showOrder(resp);
        }
    };
    RequestRouter model;
    /**
     * Reads the deliveryType that loadOrders stored before the request. For deliveryType 3 the
     * rows are 130, 138, 131, 132, 133, 134; for any value outside 2 to 4 there are five rows,
     * without the optional one. Each row wraps the same OrderBean.
     */
    ResponseCallback orderItemsCallback = new ResponseCallback<OrderBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderError(msg);
        }

        @Override
        public void onSuccess(OrderBean resp) {
            List<ItemModel> orders = new ArrayList<>();
            orders.add(new ItemModel(130, resp));
            // At most one of these three checks can match, since they test different values.
            if (deliveryType == 2) {
                orders.add(new ItemModel(139, resp));
            }if (deliveryType == 3) {
                orders.add(new ItemModel(138, resp));
            }if (deliveryType == 4) {
                orders.add(new ItemModel(137, resp));
            }
            orders.add(new ItemModel(131, resp));
            List items = new ArrayList<>();
            for (int i = 0; i < resp.getOrderItemList().size(); i++) {
                items.add(resp.getOrderItemList().get(i));
            }
            orders.add(new ItemModel(132, resp));
            orders.add(new ItemModel(133, resp));
            orders.add(new ItemModel(134, resp));
            getView().showOrderItems(orders);
        }
    };
    /**
     * Only errors reach the view; a successful ExpressBean is not used.
     */
    ResponseCallback expressCallback = new ResponseCallback<ExpressBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().showOrderError(msg);
        }

        @Override
        public void onSuccess(ExpressBean resp) {

        }
    };
    private boolean drawBillMode;
    private int deliveryType;

    public OrderDetailPresenter(OrderView view, boolean drawBill) {
        super(view);
        // The drawBill flag configures the router and is also kept in drawBillMode.
        model = new RequestRouter(drawBill);
        drawBillMode = drawBill;
    }

    public void loadOrders(int from, String ord) {
        // Must be set before the request, since the callback reads it when the answer arrives.
        deliveryType = from;
        model.request(from, orderItemsCallback, ord);
    }


    public void updateRemark(String id, String status, String remark) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null remark into the text "null" rather than leaving the entry
        // empty.
        params.put("remark", String.valueOf(remark));
        model.postForm(orderCallback, id, status, params);
    }
}
