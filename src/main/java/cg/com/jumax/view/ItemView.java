/*
 * Delivers a list of item models through showItemList only.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ItemModel;

import java.util.List;

public interface ItemView extends BaseView {
    void showItemList(List<ItemModel> items);
}
