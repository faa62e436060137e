/*
 * Drives a CollectStoreView through a FavoriteBrandPresenter model: one paged load shows store
 * items, and two per-store calls report only their failures to the view. The success replies of
 * those two calls are dropped or logged, so they do not refresh the view.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.FavoriteBrandPresenter;
import cg.com.jumax.view.CollectStoreView;
import cg.com.jumax.response.CollectStoreResp;


import java.util.List;

public class CollectStorePresenter extends BasePresenter<CollectStoreView> {
    FavoriteBrandPresenter model = new FavoriteBrandPresenter();

    public CollectStorePresenter(CollectStoreView view) {
        super(view);
    }

    public void loadCollectStores(int page, int pageSize) {
        model.loadBrandFavorites(page, pageSize, new ResponseCallback<CollectStoreResp>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showCollectError(msg);
            }

            @Override
            public void onSuccess(CollectStoreResp result) {
                // Only the items list of the page reaches the view; no other field of
                // CollectStoreResp is used here.
                getView().showCollectStores(result.getItems());
            }
        });
    }

    public void removeCollectStore(long storeId) {
        // Calls model.addBrandToList with storeId; the raw List callback leaves the success reply
        // unused.
        model.addBrandToList(storeId, new ResponseCallback<List>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showCollectError(msg);
            }

            @Override
            public void onSuccess(List result) {
            }
        });
    }

    public void addCollectStore(long storeId) {
        model.loadItemDetail(storeId, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                // msg is read as a JSON body matching ErrorBean when it is one; otherwise it is shown as is.
                getView().showCollectError(ErrorBean.messageOf(msg));
            }

            @Override
            public void onSuccess(String result) {
                // A success only writes the reply to the debug log.
                com.orhanobut.logger.Logger.d(result);
            }
        });
    }
}
