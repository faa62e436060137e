/*
 * One callback that delivers item models, plus the inherited loading pair.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;

import java.util.List;

public interface ItemListView extends BaseView {
    void showItems(List<ItemModel> items);
}
