/*
 * Store callbacks: store info, goods as a search goods bean, follow, sales and goods counts as
 * ints, action text, and error text.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.bean.StoreBean;

public interface StoreView extends BaseView {
    void showStoreError(String message);

    void showStoreInfo(StoreBean store);

    void showStoreGoods(SearchGoodsBean goods);

    void showStoreFollowCount(int count);

    void showStoreAction(String action);

    void showStoreSales(int totalCount);

    void showStoreGoodsCount(int goodsCount);
}
