/*
 * Goods detail callbacks: showGoodInfo pairs the good with an int cart total. Others deliver
 * items, a preOrderResponse, a count, stock, action text or an error, and five no-argument
 * on-methods cover add-to-cart, buy-now, share, collect and review.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public interface GoodDetailView extends BaseView {
    void showGoodInfo(GoodInfoBean goodInfo, int cartTotal);

    void showDetailError(String message);

    void showDetailItems(List<ItemModel> items);

    void showDetailPreOrder(preOrderResponse response);

    void showDetailCount(int count);

    void showDetailAction(String action);

    void showDetailStock(int stock);

    void onDetailAddCart();

    void onDetailBuyNow();

    void onDetailShare();

    void onDetailCollect();

    void onDetailReview();
}
