/*
 * Pre-order callbacks: items, the response and an error, two boolean setters for the checked and
 * loading state, and showPreOrderCount, which takes a count and a selected count together.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public interface PreOrderView extends BaseView {
    void showPreOrderItems(List<ItemModel> items);

    void showPreOrderError(String message);

    void showPreOrder(preOrderResponse response);

    void setPreOrderChecked(boolean checked);

    void setPreOrderLoading(boolean loading);

    void showPreOrderCount(int count, int selectedCount);
}
