/*
 * Order list callbacks: a list bean, error text, a notice that the list is empty, and one order's
 * detail.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.OrderListBean;

public interface OrderListView extends BaseView {
    void showOrderList(OrderListBean orders);

    void showOrderListError(String message);

    void onOrderListEmpty();

    void showOrderDetail(OrderBean order);
}
