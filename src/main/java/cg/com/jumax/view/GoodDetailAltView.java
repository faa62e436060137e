/*
 * Mirrors GoodDetailView method for method under Alt names. It delivers good info with a cart
 * total, items, a pre-order response, a count, stock, action text and an error, and has five
 * no-argument notices.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.response.preOrderResponse;

import java.util.List;

public interface GoodDetailAltView extends BaseView {
    void showAltGoodInfo(GoodInfoBean goodInfo, int cartTotal);

    void showAltError(String message);

    void showAltItems(List<ItemModel> items);

    void showAltPreOrder(preOrderResponse response);

    void showAltCount(int count);

    void showAltAction(String action);

    void showAltStock(int stock);

    void onAltAddCart();

    void onAltBuyNow();

    void onAltShare();

    void onAltCollect();

    void onAltReview();
}
