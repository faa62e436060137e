/*
 * Loads and deletes entries of an item list through a ViewHistoryPresenter model, and both
 * operations end in showGoodsItems with the returned list or in showGoodsError. The two failure
 * paths differ: loading maps code 401 to a fixed message, while deletion parses the text with
 * ErrorBean.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.ViewHistoryPresenter;
import cg.com.jumax.view.GoodsListView;


import java.util.List;

/**
 * 查询类别的商品列表
 */
public class ItemListPresenter extends BasePresenter<GoodsListView> {
    ViewHistoryPresenter model = new ViewHistoryPresenter();

    public ItemListPresenter(GoodsListView view) {
        super(view);
    }

    public void loadItems() {
        model.loadHistory(new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onFailure(int code, String msg) {
                String message=msg;
                // Only code 401 changes the text; e.g. a 500 shows msg as received.
                if (code==401){
                    message="9登录已过期，请重新登录";
                }
                getView().showGoodsError(message);
            }

            @Override
            public void onSuccess(List<ItemModel> result) {
                getView().showGoodsItems(result);
            }
        });
    }

    public void deleteHistory(int position) {
        // The list from this reply is shown in place of the old one.
        model.deleteHistory(position, new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onFailure(int code, String msg) {
                // A JSON body matching ErrorBean shows its message; any other text is shown raw.
                String message = ErrorBean.messageOf(msg);
                getView().showGoodsError(message);
            }

            @Override
            public void onSuccess(List<ItemModel> result) {
                getView().showGoodsItems(result);
            }
        });
    }
}
