/*
 * Keeps the cart as one flat list of typed ItemModel rows and keeps that list in step with the
 * server. loadCart must run first. It rebuilds the list as group rows or a no-goods row, then a
 * count row followed by invalid rows, then a type-1 row. loadSuggestions then appends suggestions
 * and delivers the list to the constructor's callback. The other methods index into this list to
 * check items, choose activities, remove, delete, favorite or pre-order. Removals and deletions
 * edit the list before their request is sent.
 */
package cg.com.jumax.presenter;

import android.util.Log;

import cg.com.jumax.bean.ActivityBean;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.InvalidBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.preOrder;
import cg.com.jumax.response.ShopCarResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShoppingCartPresenter extends BasePresenter<ItemModel> {

    /**
     * Null until loadCart runs. The group indices the public methods take are positions in this
     * list, and child indices are positions in a group row's general items.
     */
    List<ItemModel> items;
    /**
     * Set by loadCart. It is false when the response had no normal goods, and the list then starts
     * with a type-51 row instead of group rows.
     */
    public boolean hasNormalGoods;

    public ShoppingCartPresenter(ResponseCallback<ItemModel> callback) {
        super(callback);
    }

    /**
     * Called only from loadCart's response, so the list already holds the cart rows. Type-3
     * suggestion rows are appended after them. A failure here reports an error even though the
     * cart rows were built.
     */
    private void loadSuggestions() {
        params = new HashMap();
        params.put("partionId", "");

        new RetrofitClient
                .Builder(ApiUrls.homepageSuggest)
                .params(params)
                .build2()
                .get(new ResponseCallback<List<SuggestBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(List<SuggestBean> suggestBeans) {
                        // A null suggestion list still delivers the cart rows.
                        if (suggestBeans != null) {
                            for (int i = 0; i < suggestBeans.size(); i++) {
                                SuggestBean sb = suggestBeans.get(i);
                                items.add(new ItemModel(3, sb));
                            }
                        }

                        callback.onResponse(items);
                    }
                });
    }

    /**
     * Inserts a type-51 row at the front only when no group row (2) and no type-51 row remains.
     * Removing the last group therefore leaves one such row, and repeated calls never add a
     * second.
     */
    private void addEmptyCartItem() {
        boolean needAdd = true;

        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).getItemType();
            if (type == 2 || type == 51) {
                needAdd = false;
                break;
            }
        }

        if (needAdd)
            items.add(0, new ItemModel(51, null));
    }

    /**
     * Makes one pre-order item for every checked general item across all group rows, in list
     * order. Each item copies the quantity, SKU id and cart id.
     */
    private List<preOrder.ItemsBean> buildCheckedItems() {
        List<preOrder.ItemsBean> checkedItems = new ArrayList();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2) {
                ShopCarResponse.NormalGoodsBean.StructureItemsBean sib = (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(i).data;
                for (int j = 0; j < sib.getGeneralItems().size(); j++) {
                    if (sib.getGeneralItems().get(j).isCheck()) {
                        // This index is set through setActivityIndex and must lie within the
                        // item's activity list. For example, index 1 with two activities sends the
                        // second activity's id. With no activities, the activity id stays unset.
                        int activityIndax = sib.getGeneralItems().get(j).getActivityIndax();

                        preOrder.ItemsBean itemsBean = new preOrder.ItemsBean();
                        itemsBean.setQuantity(sib.getGeneralItems().get(j).getQuantity());
                        itemsBean.setGoodsSkuId(sib.getGeneralItems().get(j).getGoodsSkuId());
                        itemsBean.setShoppingCartId(sib.getGeneralItems().get(j).getShoppingCartId());
                        List<ActivityBean> activityInfos = sib.getGeneralItems().get(j).getActivityInfos();
                        if (activityInfos != null && activityInfos.size() != 0) {
                            itemsBean.setActivityId(activityInfos.get(activityIndax).getActivityId() + "");
                        }


                        checkedItems.add(itemsBean);
                    }
                }
            }
        }

        return checkedItems;
    }

    /**
     * The indices are used as given, and groupIndex must point at a group row or the cast throws.
     */
    public List<ActivityBean> getActivityInfos2(int groupIndex, int childIndex) {
        List<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> generalItems = ((ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data).getGeneralItems();
        List<ActivityBean> activityInfos = generalItems.get(childIndex).getActivityInfos();
        return activityInfos;
    }

    /**
     * Only records which activity the item uses. Nothing is sent to the server; buildCheckedItems
     * reads the value at pre-order time.
     */
    public List<ItemModel> setActivityIndex(int groupIndex, int childIndex, int checkIndext) {
        List<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> generalItems = ((ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data).getGeneralItems();

        generalItems.get(childIndex).setActivityIndax(checkIndext);

        return items;
    }

    /**
     * A negative index widens the scope. A negative child with a valid group sets every item in
     * that group. A negative group sets every item in every group row, whatever the child index.
     * Changes are local only, and a null or empty list is returned unchanged.
     */
    public List<ItemModel> setItemChecked(int groupIndex, int childIndex, boolean isChecked) {

        if (items != null && items.size() > 0) {
            if (groupIndex >= 0 && childIndex >= 0) {
                //set check state for a item
                ((ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data)
                        .getGeneralItems()
                        .get(childIndex)
                        .setCheck(isChecked);
            } else if (groupIndex >= 0) {
                //set check state for a group
                ShopCarResponse.NormalGoodsBean.StructureItemsBean itemsBean =
                        (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data;

                for (int i = 0; i < itemsBean.getGeneralItems().size(); i++) {
                    itemsBean.getGeneralItems().get(i).setCheck(isChecked);
                }
            } else {
                //set check state for all normal items
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemType() == 2) {
                        ShopCarResponse.NormalGoodsBean.StructureItemsBean itemsBean =
                                (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(i).data;

                        for (int j = 0; j < itemsBean.getGeneralItems().size(); j++) {
                            itemsBean.getGeneralItems().get(j).setCheck(isChecked);
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * The list is replaced before the request, so until the response arrives the other methods see
     * an empty list.
     */
    public void loadCart() {
        items = new ArrayList();

        String token = UserManager.getInstance().getToken();

        new RetrofitClient
                .Builder(ApiUrls.shoppingCart)
                .token(token)
                .build2()
                .get(new ResponseCallback<ShopCarResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(ShopCarResponse shopCarResponse) {
                        int i;

                        ShopCarResponse.NormalGoodsBean normalGoods = shopCarResponse.getNormalGoods();
                        if (normalGoods == null) {
                            hasNormalGoods = false;
                            items.add(new ItemModel(51, null));
                        } else {
                            hasNormalGoods = true;
                            List<ShopCarResponse.NormalGoodsBean.StructureItemsBean> structureItems = normalGoods.getStructureItems();
                            for (i = 0; i < structureItems.size(); i++) {
                                items.add(new ItemModel(2, structureItems.get(i)));
                            }
                        }

                        List<InvalidBean> invalidList = shopCarResponse.getInvalidList();
                        if (invalidList != null && invalidList.size() > 0) {
                            // The count row holds the number of invalid goods and precedes them.
                            // For example, three invalid goods give one row holding 3, followed by
                            // three type-50 rows.
                            items.add(new ItemModel(49, invalidList.size()));

                            for (i = 0; i < invalidList.size(); i++) {
                                items.add(new ItemModel(50, invalidList.get(i)));
                            }
                        }

                        // This type-1 row is added in every case, so suggestions always come after
                        // it.
                        items.add(new ItemModel(1, null));

                        // The callback is not called here; loadSuggestions delivers the list once
                        // suggestions arrive.
                        loadSuggestions();
                    }
                });
    }

    /**
     * Removes one row locally, then deletes its cart id on the server and passes the edited list
     * to the callback on success. A valid group with child -1 means an invalid row at groupIndex.
     * Two valid indices mean one general item of a group. With group -1 nothing is removed and
     * cart id 0 is sent.
     */
    public void removeItem(int groupIndex, int childIndex, ResponseCallback callback) {
        long cartId = 0;

        if (items == null || items.size() <= 0)
            return;

        if (groupIndex == -1 || childIndex == -1) { // invalid item

            if (groupIndex != -1 && childIndex == -1) {
                cartId = ((InvalidBean) items.get(groupIndex).data).getShoppingCartId();

                // Only this row goes while other invalid rows remain. For example, in [count, X,
                // Y], removing X sees Y next, and removing Y sees X before it. When the last one
                // is removed, the count row is dropped too.
                if (items.get(groupIndex + 1).getItemType() == 50
                        || items.get(groupIndex - 1).getItemType() != 49) {
                    items.remove(groupIndex); // remove one invalid item
                } else {
                    // Removing at groupIndex-1 twice drops the count row and then the invalid row
                    // that has shifted into its place.
                    items.remove(groupIndex - 1); // remove invalid title
                    items.remove(groupIndex - 1); // remove the invalid item
                }
            }

        } else { // structural item
            ShopCarResponse.NormalGoodsBean.StructureItemsBean sb =
                    (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data;

            cartId = sb.getGeneralItems().get(childIndex).getShoppingCartId();

            int size = sb.getGeneralItems().size();
            // A group with several items loses only that item. Removing a group's last item
            // removes the whole group row, which addEmptyCartItem may then replace.
            if (size > 1) {
                sb.getGeneralItems().remove(childIndex);
            } else if (size == 1) {
                items.remove(groupIndex);
            }
        }

        // Runs before the request, so the placeholder row appears even if the server deletion
        // later fails.
        addEmptyCartItem();

        new RetrofitClient
                .Builder(ApiUrls.shoppingCartPrefix)
                .pathParam(cartId)
                .build2()
                .delete(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        // The error text is parsed as an ErrorBean JSON, and only its message is
                        // passed on, or the raw text when it is not such JSON.
                        message = ErrorBean.messageOf(message);

                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(String json) {
                        Logger.d(json);
                        callback.onResponse(items);
                    }
                });
    }

    /**
     * The local list is not updated and errors are ignored. For example, cart id 15 gives
     * shoppingCart + "/15/quantity".
     */
    public void updateQuantity(long cartId, int quantity) {
        String url = ApiUrls.shoppingCart + "/" + cartId + "/quantity";
        params = new HashMap();
        params.put("quantity", quantity);

        new RetrofitClient
                .Builder(url)
                .params(params)
                .build2()
                .put(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onResponse(String json) {
                        Logger.d(json);
                    }
                });
    }

    /**
     * Collects the cart ids of all checked items and removes those items, and any group rows they
     * leave empty, from the list. It adds the placeholder if no group is left, then sends the ids
     * in the body of one DELETE. The edited list is returned on success.
     */
    public void deleteCheckedItems(ResponseCallback<List<ItemModel>> callback) {
        List<Long> ids = new ArrayList();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2) {

                ShopCarResponse.NormalGoodsBean.StructureItemsBean sb =
                        (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(i).data;

                for (int j = 0; j < sb.getGeneralItems().size(); j++) {
                    if (sb.getGeneralItems().get(j).isCheck()) {
                        ids.add(sb.getGeneralItems().get(j).getShoppingCartId());
                    }
                }
            }
        }


        // Iterators allow removal while walking; an index loop would skip the row that slides into
        // a removed slot.
        for (Iterator<ItemModel> it = items.iterator(); it.hasNext(); ) {
            ItemModel im = it.next();
            if (im.getItemType() == 2) {
                List<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> generalItems =
                        ((ShopCarResponse.NormalGoodsBean.StructureItemsBean) im.data).getGeneralItems();

                for (Iterator<ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean> it2 =
                     generalItems.iterator(); it2.hasNext(); ) {

                    ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean gib = it2.next();
                    if ((gib).isCheck()) {
                        it2.remove();
                    }
                }

                // A group whose items were all checked is removed entirely. For example, a group
                // of two checked items ends empty, and its row goes.
                if (generalItems.size() == 0) {
                    it.remove();
                }
            }
        }

        addEmptyCartItem();


        Gson gson = new Gson();
        // The ids become a plain JSON array, for example [12,15].
        String json = gson.toJson(ids);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);


        new RetrofitClient
                .Builder(ApiUrls.shoppingCart)
                .body(body)
                .build2()
                .delete(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        message = ErrorBean.messageOf(message);

                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(String json) {
                        Logger.d(json);
                        callback.onResponse(items);
                    }
                });
    }

    /**
     * Drops the count row and every invalid row locally and returns the list at once. The DELETE
     * of their cart ids runs in the background, and neither its success nor its failure reaches
     * the caller.
     */
    public List<ItemModel> clearInvalidItems() {
        List<Long> ids = new ArrayList();

        for (int i = 0; i < items.size(); i++) {
            // This index loop skips the row after a removed count row. That row is an invalid row,
            // which the iterator pass below removes.
            if (items.get(i).getItemType() == 49) {
                items.remove(i);
            }
        }

        for (Iterator<ItemModel> it = items.iterator(); it.hasNext(); ) {
            ItemModel im = it.next();
            if (im.getItemType() == 50) {
                InvalidBean b = (InvalidBean) im.data;

                ids.add(b.getShoppingCartId());

                it.remove();
            }
        }


        Gson gson = new Gson();
        String json = gson.toJson(ids);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);


        new RetrofitClient
                .Builder(ApiUrls.shoppingCart)
                .body(body)
                .build2()
                .delete(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onResponse(String json) {
                        Logger.d(json);
                    }
                });

        return items;
    }

    /**
     * Posts the checked items as a JSON pre-order with the user token and source SHOPPING_CART.
     * With nothing checked, it reports code 0 with a fixed message and sends no request.
     */
    public void submitPreOrder(ResponseCallback<preOrderResponse> callback) {
        List<preOrder.ItemsBean> checkedItems = buildCheckedItems();

        if (checkedItems == null || checkedItems.size() == 0) {
            callback.onError(0, "请选择要结算的商品");
            return;
        }

        String token = UserManager.getInstance().getToken();

        preOrder preOrder = new preOrder();
        preOrder.setSource("SHOPPING_CART");
        preOrder.setItems(checkedItems);

        Gson gson = new Gson();
        String json = gson.toJson(preOrder);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);

        new RetrofitClient
                .Builder(ApiUrls.preOrder)
                .token(token)
                .body(body)
                .build2()
                .post(new ResponseCallback<preOrderResponse>() {
                    @Override
                    public void onError(int code, String errorJson) {
                        String message = ErrorBean.messageOf(errorJson);

                        // A 401 replaces the parsed server message with a fixed message.
                        if (code == 401) {
                            message = "7登录信息过期，请重新登录";
                        }

                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(preOrderResponse resp) {
                        Log.d("BuyNow", "onResponse: " + resp);
                        // A parsed response can still carry a failure. Any code other than 200 is
                        // reported through onError with the response's own code and message.
                        if (resp.getCode() == 200)
                            callback.onResponse(resp);
                        else
                            callback.onError(resp.getCode(), resp.getMessage());
                    }
                });
    }

    /**
     * Takes the goods id from a general item when both indices are set, or from an invalid row
     * when child is -1, and posts it as a GOODS favorite. The list is not changed but is returned
     * on success. With group -1, or an empty list, id 0 is sent.
     */
    public void addToFavorites(int groupIndex, int childIndex, ResponseCallback callback) {
        long itemId = 0;

        if (items != null && items.size() > 0) {
            if (groupIndex != -1 && childIndex != -1) {
                ShopCarResponse.NormalGoodsBean.StructureItemsBean sb = (ShopCarResponse.NormalGoodsBean.StructureItemsBean) items.get(groupIndex).data;
                ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean gi = sb.getGeneralItems().get(childIndex);
                itemId = gi.getGoodsId();
            } else if (groupIndex != -1 && childIndex == -1) {
                InvalidBean b = (InvalidBean) items.get(groupIndex).data;
                itemId = b.getGoodsId();
            }
        }

        params = new HashMap();
        params.put("itemId", itemId);
        params.put("favoriteType", "GOODS");

        new RetrofitClient
                .Builder(ApiUrls.favoriteItem)
                .params(params)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String errorJson) {
                        String message = ErrorBean.messageOf(errorJson);

                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(String json) {
                        Logger.d(json);
                        callback.onResponse(items);
                    }
                });
    }
}
