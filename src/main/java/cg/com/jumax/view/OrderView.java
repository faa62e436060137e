/*
 * Order callbacks: one order bean, its item models, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;

import java.util.List;

public interface OrderView extends BaseView {
    void showOrderError(String message);

    void showOrder(OrderBean order);

    void showOrderItems(List<ItemModel> items);
}
