/*
 * Presents a shopping cart through a ShoppingCartPresenter model that keeps the cart rows.
 * loadCart and updateQuantity report through the shared callback given to the model, while remove,
 * favourite, delete and pre-order calls pass their own callbacks. Some methods use lists the model
 * returns straight away, with no request. updateTotals sums checked prices on the client and works
 * out the select-all state from the same rows. checkLogin sets the view's loading flag from
 * whether UserManager holds a user detail.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ActivityBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.presenter.ShoppingCartPresenter;
import cg.com.jumax.view.PreOrderView;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.response.ShopCarResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.UserManager;

import java.util.List;

public class ShopCartPresenter extends BasePresenter<PreOrderView> {
    ShoppingCartPresenter model;
    /**
     * On error a 401 code only hides loading; every other code also shows the error text.
     */
    ResponseCallback callback = new cg.com.jumax.net.ResponseCallback<List<ItemModel>>() {
                @Override
                public void onError(int code, String error) {
                    getView().hideLoading();
                    if (code != 401) {
                        getView().showPreOrderError(error);
                    }
                }

                @Override
                public void onSuccess(List<ItemModel> data) {
                    getView().hideLoading();
                    getView().showPreOrderItems(data);
                }
            };

    public ShopCartPresenter(PreOrderView view) {
        super(view);
        // Built in the constructor, after field initialisers have run, so callback is already set
        // when passed in.
        model = new ShoppingCartPresenter(callback);
    }

    public boolean isSelectable() {
        // Reads the model's hasNormalGoods field directly; nothing is loaded.
        return model.hasNormalGoods;
    }

    public void loadItems(int groupPosition, int childPosition) {
        getView().showLoading();
        // Forwards to the model's removeItem with the row position; the updated rows replace the
        // view's list.
        model.removeItem(groupPosition, childPosition, new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().showPreOrderError(error);
            }
            @Override
            public void onSuccess(List<ItemModel> data) {
                getView().hideLoading();
                getView().showPreOrderItems(data);
            }
        });
    }

    public void updateQuantity(long skuCode, int num) {
        // Shows no loading and passes no callback of its own; any result can only arrive through
        // the shared callback.
        model.updateQuantity(skuCode, num);
    }

    public void showItems(int activityIndex, int groupPosition, int childPosition) {
        // The model updates its rows and returns them at once, so the view is redrawn without a
        // request.
        List<ItemModel> items = model.setActivityIndex(activityIndex, groupPosition, childPosition);
        getView().showPreOrderItems(items);
    }

    public void loadCart() {
        getView().showLoading();
        model.loadCart();
    }

    public void showCachedItems() {
        // Shows the list returned by the model's clearInvalidItems; no request is made here.
        List<ItemModel> items = model.clearInvalidItems();
        getView().showPreOrderItems(items);
    }

    public void updateTotals(int groupPosition, int childPosition, boolean checked) {
        // The model marks the item and returns every row; the totals below are recomputed from all
        // of them, not just the changed one.
        List<ItemModel> items = model.setItemChecked(groupPosition, childPosition, checked);
        //计算总价格
        int prices = 0;
        // Only rows of type 2 carry priced items. Each checked item adds price times quantity. For
        // example, sell prices 1500 × 2 and 300 × 1 give 3300, and tag prices are summed the same
        // way.
        int tagPrices = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2) {
                ShopCarResponse.NormalGoodsBean.StructureItemsBean bean = (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(i).data;
                //遍历其子条目，计算价格和商品数量
                for (int j = 0; j < bean.getGeneralItems().size(); j++) {
                    if (bean.getGeneralItems().get(j).isCheck()) {
                        int num = bean.getGeneralItems().get(j).getQuantity();
                        int price = bean.getGeneralItems().get(j).getSellPrice();
                        int tagPrice = bean.getGeneralItems().get(j).getTagPrice();
                        prices += price * num;
                        tagPrices += tagPrice * num;
                    }
                }
            }
        }
        //显示总价格
        getView().showPreOrderCount(prices, tagPrices);
        //计算是否被全选中
        for (int i = 0; i < items.size(); i++) {
            // Stops with false at the first unchecked item in a type 2 row. Each row of another
            // type sets true as it is met, so true can be followed by false, and if no unchecked
            // item is found true is set after the loop.
            if (items.get(i).getItemType() == 2) {
                ShopCarResponse.NormalGoodsBean.StructureItemsBean bean = (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(i).data;
                for (int j = 0; j < bean.getGeneralItems().size(); j++) {
                    if (!bean.getGeneralItems().get(j).isCheck()) {
                        getView().setPreOrderChecked(false);
                        return;
                    }
                }
            } else {
                getView().setPreOrderChecked(true);
            }
        }
        getView().setPreOrderChecked(true);
    }

    public void checkLogin() {
        final UserDetailBean userDetail = UserManager.getInstance().getUserDetail();
        // A non-null user detail sets the loading flag to true and null sets it to false.
        if (!(userDetail == null)) {
            getView().setPreOrderLoading(true);
        } else {
            getView().setPreOrderLoading(false);
        }
    }

    public void addToFavorites(int groupPosition, int childPosition) {
        getView().showLoading();
        // The model finds the item by group and child position.
        model.addToFavorites(groupPosition, childPosition, new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().showPreOrderError(error);
            }
            @Override
            public void onSuccess(List<ItemModel> data) {
                getView().hideLoading();
                // Success reaches the user through showPreOrderError as a confirmation message,
                // and the returned list is not shown.
                getView().showPreOrderError("已加入收藏");
            }
        });
    }

    public void loadRecommend() {
        getView().showLoading();
        // Forwards to the model's deleteCheckedItems; the remaining rows are shown before loading
        // is hidden.
        model.deleteCheckedItems(new ResponseCallback<List<ItemModel>>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().showPreOrderError(error);
            }
            @Override
            public void onSuccess(List<ItemModel> data) {
                getView().showPreOrderItems(data);
                getView().hideLoading();
            }
        });
    }

    public List<ActivityBean> getActivities(int groupPosition, int childPosition) {
        // Returns the model's activity list for that row straight away.
        return model.getActivityInfos2(groupPosition, childPosition);
    }

    public void preOrder() {
        getView().showLoading();
        // The model builds the pre-order from the cart it holds; no items are passed from here.
        model.submitPreOrder(new ResponseCallback<preOrderResponse>() {
            @Override
            public void onError(int code, String error) {
                getView().hideLoading();
                getView().showPreOrderError(error);
            }
            @Override
            public void onSuccess(preOrderResponse data) {
                getView().hideLoading();
                getView().showPreOrder(data);
            }
        });
    }
}
