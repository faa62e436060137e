/*
 * Turns a goods review list into ItemModel rows of type 9 and shows them on an ItemView. The
 * ItemListHolder model keeps a callback that also forwards item lists, but showReviewItems builds
 * its list locally without calling it.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.ItemListHolder;
import cg.com.jumax.view.ItemView;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemsPresenter extends BasePresenter<ItemView> {

    private ResponseCallback itemsCallback = new ResponseCallback<List<ItemModel>>() {
        @Override
        public void onError(int status, String msg) {

        }

        @Override
        public void onSuccess(List<ItemModel> data) {
            getView().showItemList(data);
        }
    };

    ItemListHolder reviewModel = new ItemListHolder(itemsCallback);

    public ReviewItemsPresenter(ItemView view) {
        super(view);
    }

    public void showReviewItems(GoodDetailBean.ReviewListBean reviewListBean) {
        List<ItemModel> items = new ArrayList<>();
        // Null reviews, null items or an empty list all skip the loop, so the view receives an
        // empty list and clears rather than keeping old rows.
        if (reviewListBean != null && reviewListBean.getItems() != null
                && reviewListBean.getItems().size() > 0) {
            List tmp = reviewListBean.getItems();
            for (int i = 0; i < tmp.size(); i++) {
                items.add(new ItemModel(9, tmp.get(i)));
            }
        }
        getView().showItemList(items);
    }


}
