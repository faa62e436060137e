/*
 * Passes its callback to the BasePresenter constructor and keeps a private list of ItemModel
 * entries that starts empty.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Data holder of an list of items(ItemModel)
 */
public class ItemListHolder extends BasePresenter {
    private List<ItemModel> items = new ArrayList<>();

    public ItemListHolder(ResponseCallback c){
        super(c);
    }

}
