/*
 * Backs a goods detail screen. loadGoodDetail builds an ordered list of ItemModel rows from one
 * product response, then requests suggestions for the product's partition; the presenter's
 * callback field receives the finished list only after those suggestions arrive. The fields items,
 * collected and goodsSkuList hold the state that later calls read, so getGoodInfo and isCollected
 * assume a successful detail load. The other public methods each issue a single request and
 * translate its outcome for the callback given to them. The group-on or spell-order info request
 * in fetchPageByType only logs what comes back.
 */
package cg.com.jumax.presenter;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.DetailViewPageBean;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.GoodsSkuAttrListBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.TryCommitBean;
import cg.com.jumax.requestbean.preOrder;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenterAlt extends BasePresenter {

    /**
     * Rows for the detail view, in display order. loadGoodDetail replaces the list, and index 1 is
     * the GoodInfoBean row read by getGoodInfo.
     */
    private List<ItemModel> items;
    /**
     * Favorite flag. It starts from the detail response's isCollection, becomes true when
     * addFavorite succeeds and false when removeFavorite returns, whether it succeeded or failed.
     */
    public boolean collected;
    /**
     * The SKU list from the latest detail response. It is shared with the GoodInfoBean built in
     * the same callback.
     */
    private List<GoodDetailBean.GoodsSkuListBean> goodsSkuList;

    public GoodsDetailPresenterAlt(ResponseCallback callback) {
        super(callback);
    }

    /**
     * Requests suggestions for a partition and adds them as type-3 rows after the five detail
     * rows, then passes the whole list to the callback field.
     */
    private void loadSuggestions(int partionId) {

        params = new HashMap<>();
        params.put("partionId", partionId);
        new RetrofitClient.Builder(ApiUrls.homepageSuggest)
                .params(params)
                .build2()
                .get(new ResponseCallback<List<SuggestBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        // If this request fails, the detail rows are never handed over; the
                        // callback sees only this error.
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(List<SuggestBean> response) {
                        // A null suggestion response still lets the detail rows through, with no
                        // suggestion rows appended.
                        if (response != null) {
                            for (int i = 0; i < response.size(); i++) {
                                SuggestBean bean = response.get(i);
                                items.add(new ItemModel(3, bean));
                            }
                        }

                        callback.onSuccess(items);
                    }
                });
    }


    /**
     * Resets the rows before the request, so earlier rows are gone even if the request fails. On
     * success the order is pictures (type 6), info (type 4), detail page (type 7), then empty
     * type-5 and type-1 rows at indices 3 and 4.
     */
    public void loadGoodDetail(long goodsId) {
        items = new ArrayList<>();
        new RetrofitClient.Builder(ApiUrls.goodsPrefix)
                .pathParam(goodsId)
                .build2()
                .get(new ResponseCallback<GoodDetailBean>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(GoodDetailBean response) {

                        /*保存购物需要的数据*/
                        goodsSkuList = response.getGoodsSkuList();
                        // Takes the server's favorite flag, overwriting whatever an earlier toggle
                        // left in the field.
                        collected = response.isCollection();


                        /*布局控件需要的数据*/
                        /*轮播图*/
                        List<GoodDetailBean.GoodsMediaListBean> goodsMediaList = response.getGoodsMediaList();
                        List<String> pictures = new ArrayList<>();
                        for (int i = 0; i < goodsMediaList.size(); i++) {
                            pictures.add(goodsMediaList.get(i).getMediaUrl());
                        }
                        // All media URLs go into one row, keeping the server's order.
                        ItemModel carouselItem = new ItemModel(6, pictures);
                        items.add(carouselItem);

                        //商品信息
                        GoodInfoBean goodInfoBean = new GoodInfoBean();
                        goodInfoBean.setBrandId(response.getBrandId());
                        goodInfoBean.setFittingAddress(response.getFittingAddress());
                        goodInfoBean.setExperienceId(response.getExperienceId());
                        goodInfoBean.setExperienceStartDays(response.getExperienceStartDays());
                        goodInfoBean.setExperienceEndDays(response.getExperienceEndDays());
                        goodInfoBean.setExperienceStartTime(response.getExperienceStartTime());
                        goodInfoBean.setExperienceEndTime(response.getExperienceEndTime());
                        goodInfoBean.setPartionName(response.getPartionName());
                        goodInfoBean.setPartionId(response.getPartionId());
                        goodInfoBean.setStoreName(response.getStoreName());
                        goodInfoBean.setStoreId(response.getStoreId());
                        goodInfoBean.setStoreLogo(response.getStoreLogo());
                        goodInfoBean.setExperience(response.getExperience());
                        goodInfoBean.setGoodsName(response.getGoodsName());
                        goodInfoBean.setDescription(response.getDescription());
                        goodInfoBean.setGoodsId(response.getGoodsId());
                        goodInfoBean.setSellPrice(response.getSellPrice());
                        goodInfoBean.setTagPrice(response.getTagPrice());
                        goodInfoBean.setStock(response.getStock());
                        goodInfoBean.setGoodsWeight(response.getGoodsWeight());
                        goodInfoBean.setSkuList(response.getSkuList());
                        // The same list object that was just saved to the goodsSkuList field.
                        goodInfoBean.setGoodsSkuList(goodsSkuList);
                        goodInfoBean.setMediaUrl(response.getMediaUrl());
                        List<GoodDetailBean.ActivityListBean> activityList = response.getActivityList();
                        List<String> activities = new ArrayList<>();
                        // Keeps only each activity's name for display.
                        for (int i = 0; i < activityList.size(); i++) {
                            activities.add(activityList.get(i).getActivityName());
                        }
                        goodInfoBean.setActivityList(activities);


                        items.add(new ItemModel(4, goodInfoBean));

                        /*详情内容*/
                        List<GoodsSkuAttrListBean> goodsSkuAttrList = response.getGoodsSkuAttrList();
                        // When the description block is absent, the detail page gets an empty
                        // string instead of null.
                        String formularText = response.getGoodsDescResp() == null ? "" : response.getGoodsDescResp().getGoodsWebDetail();
                        DetailViewPageBean pageBean = new DetailViewPageBean();
                        pageBean.setDetaildata(formularText);
                        pageBean.setGoodsSkuAttrList(goodsSkuAttrList);
                        pageBean.setGoodsId(response.getGoodsId());
                        pageBean.setReviewListBean(response.getReviewList());

                        items.add(new ItemModel(7, pageBean));


                        // Placeholder rows with null data. Adding them before the suggestions load
                        // keeps suggestion rows starting at index 5.
                        items.add(new ItemModel(5, null));
                        items.add(new ItemModel(1, null));


                        /*请求推荐*/
                        loadSuggestions(response.getPartionId());


                    }
                });
    }

    /**
     * Source 0 requests ApiUrls.groupOnInfo and source 1 requests ApiUrls.spellOrderInfo, each as
     * a format template filled with goodsId. The outcome only reaches f.a.
     */
    public void fetchPageByType(long goodsId, int source, ResponseCallback callback) {
        // Stays null until a case below fills it.
        String url = null;
        switch (source) {
            case 0:
                url = String.format(ApiUrls.groupOnInfo, goodsId);
                break;
            case 1:
                url = String.format(ApiUrls.spellOrderInfo, goodsId);
                break;
            // Any other source returns before a request is built, so nothing is sent or logged.
            default:
                //not handled
                return;
        }

        // No params or token are attached; the formatted url alone identifies the goods.
        new RetrofitClient.Builder(url)
                .build2()
                .get(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                    }
                });
    }

    /**
     * Posts a GOODS favorite for the item. On success collected is set to true before the raw
     * response is forwarded to the callback argument.
     */
    public void addFavorite(long itemId, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("favoriteType", "GOODS");

        new RetrofitClient.Builder(ApiUrls.favoriteItem)
                .params(params)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        // The server error text is read as a JSON ErrorBean and its message is
                        // passed on, or the raw text when it cannot be read.
                        callback.onError(code, ErrorBean.messageOf(message));
                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        collected = true;
                        callback.onSuccess(response);
                    }
                });
    }


    /**
     * Posts a cart entry of goods, SKU and quantity with the user's token. An activityId of 0 is
     * left out of the params entirely.
     */
    public void addToCart(CommitGoodArgBean argBean, ResponseCallback callback) {

        String token = UserManager.getInstance().getToken();
        params = new HashMap<>();
        params.put("goodsId", argBean.getGoodsId());
        params.put("skuId", argBean.getGoodsSkuId());
        params.put("quantity", argBean.getQuantity());
        if (argBean.getActivityId() != 0) {
            params.put("activityId", argBean.getActivityId());
        }

        new RetrofitClient.Builder(ApiUrls.shoppingCart)
                .params(params)
                .token(token)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        // Only a 401 is rewritten, to a fixed re-login message; any other code
                        // keeps the server's text.
                        if (code == 401) {
                            message = "3登录信息过期，请重新登录";
                        }
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Success always reports the literal "200" and drops the response body.
                        callback.onSuccess("200");
                    }
                });
    }

    /**
     * Sends the trial bean as a JSON body; the caller's callback receives the client's result
     * without adaptation.
     */
    public void submitTrial(TryCommitBean commitBean, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.fitting)
                .jsonBody(commitBean)
                .build2()
                .post(callback);
    }

    /**
     * A GET to ApiUrls.favoriteGoodsCount with the caller's map as params and the caller's
     * callback as is.
     */
    public void submitForm(Map map, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.favoriteGoodsCount)
                .params(map)
                .build2()
                .get(callback);
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Assumes loadGoodDetail succeeded. Row 1 is then the GoodInfoBean, while an unloaded or reset
     * list makes this call throw.
     */
    public GoodInfoBean getGoodInfo() {
        return (GoodInfoBean) items.get(1).data;
    }


    /**
     * Posts a view-history record with the user's token. Success and failure are only logged, and
     * no callback is involved.
     */
    public void reportView(long itemId) {
        params = new HashMap<>();
        params.put("itemId", itemId);

        String token = UserManager.getInstance().getToken();
        new RetrofitClient.Builder(ApiUrls.viewHistoryGoods)
                .params(params).token(token)
                .build2().post(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String message) {
                Logger.e(message, new Object[0]);
            }

            @Override
            public void onSuccess(String response) {
                Logger.d(response);
            }
        });
    }

    /**
     * Deletes the GOODS favorite for the item; the callback receives the raw response or an
     * adapted error message.
     */
    public void removeFavorite(long itemId, ResponseCallback<String> callback) {
        params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("favoriteType", "GOODS");

        new RetrofitClient.Builder(ApiUrls.favoriteItem)
                .params(params)
                .build2()
                .delete(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Gson gson = new Gson();
                        collected = false;
                        // Non-JSON text makes Gson throw, and a null parse makes getMessage throw.
                        // The catch handles both by passing the raw text.
                        try {
                            ErrorBean errorBean = gson.fromJson(message, ErrorBean.class);
                            callback.onError(code, errorBean.getMessage());
                        } catch (Exception e) {
                            callback.onError(code, message);
                        }

                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        collected = false;
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Sends a one-item pre-order marked with source DETAIL as a Gson-built application/json body,
     * together with the user's token.
     */
    public void buyNow(CommitGoodArgBean argBean, ResponseCallback<preOrderResponse> callback) {

        String token = UserManager.getInstance().getToken();
        preOrder po = new preOrder();
        po.setSource("DETAIL");
        List<preOrder.ItemsBean> list = new ArrayList<>();
        // A local named items, separate from the rows field, which stays unchanged.
        preOrder.ItemsBean items = new preOrder.ItemsBean();
        items.setGoodsSkuId(argBean.getGoodsSkuId());
        items.setQuantity(argBean.getQuantity());
        list.add(items);
        po.setItems(list);


        Gson gson = new Gson();
        String json = gson.toJson(po);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        new RetrofitClient.Builder(ApiUrls.preOrder)
                .token(token)
                .body(body)
                .build2()
                .post(new ResponseCallback<preOrderResponse>() {
                    @Override
                    public void onError(int code, String message) {

                        // Extracts the ErrorBean message before the 401 check, so the fixed
                        // re-login text wins for a 401.
                        message = ErrorBean.messageOf(message);
                        if (code == 401) {
                            message = "4登录信息过期，请重新登录";
                        }
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(preOrderResponse response) {
                        Log.d("BuyNow", "onResponse: " + response);
                        // The body's own code decides the outcome. For example, an HTTP success
                        // whose body code is 400 is reported as onError(400, body message).
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.getCode(), response.getMessage());
                        }


                    }


                });
    }

    /**
     * A GET to ApiUrls.favoriteCount with the caller's map as params, and the result goes straight
     * to the caller's callback.
     */
    public void submitOrderForm(Map map, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.favoriteCount)
                .params(map)
                .build2()
                .get(callback);
    }
}
