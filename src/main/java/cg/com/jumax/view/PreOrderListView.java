/*
 * Pre-order list callbacks: the response, its items, action text, an error, and a done notice that
 * takes no arguments.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public interface PreOrderListView extends BaseView {
    void showPreOrderList(preOrderResponse response);

    void showPreOrderListError(String message);

    void showPreOrderListItems(List<ItemModel> items);

    void showPreOrderListAction(String action);

    void onPreOrderListDone();
}
