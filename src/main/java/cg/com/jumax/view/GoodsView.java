/*
 * Delivers goods list items as item models, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;

import java.util.List;

public interface GoodsView extends BaseView {
    void showGoodsListError(String errorMessage);

    void showGoodsListItems(List<ItemModel> items);
}
