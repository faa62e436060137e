/*
 * Builds the item list for one order. The order entry and the order are stored at construction,
 * loadOrderItems hands both to an OrderItemBuilder, and the builder reports back through the
 * callback it was created with. That callback casts the data to a List and shows it.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.presenter.OrderItemBuilder;
import cg.com.jumax.view.ItemListView;
import cg.com.jumax.net.ResponseCallback;

import java.util.List;

public class OrderItemPresenter extends BasePresenter<ItemListView> {
    private OrderBean.OrderItemListBean orderItem;
    private OrderBean order;
    /**
     * Declared before model so the builder receives a callback that is already set; errors are
     * dropped without telling the view.
     */
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            List items = (List) data;
            getView().showItems(items);
        }

        @Override
        public void onError(int code, String error) {
        }
    };
    private OrderItemBuilder model = new OrderItemBuilder(callback);

    public OrderItemPresenter(ItemListView view,
                              OrderBean.OrderItemListBean orderItem,
                              OrderBean order) {
        super(view);
        this.orderItem = orderItem;
        this.order = order;
    }

    public void loadOrderItems() {
        // The result arrives through callback, never as a return value.
        model.buildOrderItems(orderItem, order);
    }
}
