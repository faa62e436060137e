/*
 * Delivers a list of item models, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;

import java.util.List;

public interface GoodsListView extends BaseView {
    void showGoodsItems(List<ItemModel> items);

    void showGoodsError(String message);
}
