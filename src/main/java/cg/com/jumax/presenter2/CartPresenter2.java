/*
 * Feeds a GoodsView from a FavoriteGoodsPresenter model: two of the methods bracket their request
 * with showLoading and hideLoading, and their replies reach the view through showGoodsListItems or
 * showGoodsListError. loadSelectedItems uses no callback and takes the list straight from the
 * model. Each callback calls getView() when it fires, so the view must stay attached until then.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.FavoriteGoodsPresenter;
import cg.com.jumax.view.GoodsView;


import java.util.List;

/**
 * 购物车获取数据
 */
public class CartPresenter2 extends BasePresenter<GoodsView> {
   FavoriteGoodsPresenter model=new FavoriteGoodsPresenter();

    public CartPresenter2(GoodsView view) {
        super(view);
    }

    public void loadItems() {
        getView().showLoading();
        model.loadFavoriteGoods(new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onFailure(int code, String msg) {
                String message=msg;
                // A 401 code replaces the server text with a fixed re-login message; any other
                // code shows msg unchanged.
                if (code==401){
                    message="10登录信息已过期，请重新登录";
                }
                // hideLoading runs before the error on both outcomes, pairing the showLoading call
                // made above.
                getView().hideLoading();
                getView().showGoodsListError(message);
            }

            @Override
            public void onSuccess(List<ItemModel> result) {
                getView().hideLoading();
                getView().showGoodsListItems(result);
            }
        });
    }

    public void loadItemsByFilter(int position, long brandId) {
        getView().showLoading();
        // Passes position and brandId through to model.removeGoodsFavorite; the list that comes
        // back replaces the shown list.
        model.removeGoodsFavorite(position, brandId, new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().showGoodsListError(msg);
            }
            @Override
            public void onSuccess(List<ItemModel> result) {
                getView().hideLoading();
                getView().showGoodsListItems(result);
            }
        });
    }

    /**
     * No loading indicator is shown here, unlike the two methods above.
     */
    public void removeItem(long goodsId) {
        model.loadGoodsDetail(goodsId, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                // A JSON body matching ErrorBean shows its message; any other text is shown raw.
                String message = ErrorBean.messageOf(msg);
                getView().showGoodsListError(message);
            }
            @Override
            public void onSuccess(String result) {
                // The success reply is handed only to Logger.d, and the view is not updated.
                com.orhanobut.logger.Logger.d(result);
            }
        });
    }

    public void loadSelectedItems(boolean visible) {
        // setCheckVisible returns the list directly, so the view is refreshed within the same
        // call.
        List<ItemModel> pickItems = model.setCheckVisible(visible);
        getView().showGoodsListItems(pickItems);
    }
}
