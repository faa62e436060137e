/*
 * Drives a goods detail screen. loadGoodDetail fetches one product and turns the response into an
 * ordered list of ItemModel rows, then chains a suggestions request; the suggestion rows are
 * appended and only then is the whole list handed to the presenter's callback field. The SKU list
 * and the favorite flag are kept in fields, so getGoodInfo and isCollected depend on a detail load
 * having succeeded first. The other methods each send one request (favorite, cart, trial,
 * pre-order, view history, counts) and adapt server errors for the callback passed to them.
 * Methods that send params first replace the inherited params field with a new map.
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

public class GoodsDetailPresenter2 extends BasePresenter {

    /**
     * Detail rows in display order. loadGoodDetail resets the list and its callbacks fill it;
     * getGoodInfo reads index 1, the product info row.
     */
    private List<ItemModel> items;
    /**
     * Favorite state for the product. It is seeded from the detail response, set true after
     * addFavorite succeeds and set false when removeFavorite returns.
     */
    public boolean collected;
    /**
     * SKU list from the last detail response. The same list object is also placed in the
     * GoodInfoBean.
     */
    private List<GoodDetailBean.GoodsSkuListBean> goodsSkuList;

    public GoodsDetailPresenter2(ResponseCallback callback) {
        super(callback);

    }

    /**
     * Fetches suggestions for the partition and appends each one as a type-3 row after the detail
     * rows, then delivers the complete list. This is the only point where loadGoodDetail's rows
     * reach the callback.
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
                        // On failure the detail rows built so far are never delivered; only the
                        // error code and text reach the callback.
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(List<SuggestBean> response) {
                        // A null response still delivers the detail rows, just without any
                        // suggestion rows.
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
     * Starts a new list before the request, so getGoodInfo called during loading sees an empty
     * list. Rows are added in a fixed order: pictures (type 6), product info (type 4), detail page
     * (type 7), then empty rows of type 5 and type 1. That fills indices 0 to 4, and suggestions
     * follow from index 5.
     */
    public void loadGoodDetail(int goodsId) {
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
                        // Replaces any value left by an earlier favorite toggle with the server's
                        // current flag for this product.
                        collected = response.isCollection();


                        /*布局控件需要的数据*/
                        /*轮播图*/
                        List<GoodDetailBean.GoodsMediaListBean> goodsMediaList = response.getGoodsMediaList();
                        List<String> pictures = new ArrayList<>();
                        for (int i = 0; i < goodsMediaList.size(); i++) {
                            pictures.add(goodsMediaList.get(i).getMediaUrl());
                        }
                        // A single row holds every media URL, in the order the server listed them.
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
                        // Uses the list just stored in the goodsSkuList field, not a copy.
                        goodInfoBean.setGoodsSkuList(goodsSkuList);
                        goodInfoBean.setMediaUrl(response.getMediaUrl());
                        List<GoodDetailBean.ActivityListBean> activityList = response.getActivityList();
                        List<String> activities = new ArrayList<>();
                        // Only the activity names are kept; the other fields of each activity are
                        // dropped.
                        for (int i = 0; i < activityList.size(); i++) {
                            activities.add(activityList.get(i).getActivityName());
                        }
                        goodInfoBean.setActivityList(activities);


                        items.add(new ItemModel(4, goodInfoBean));

                        /*详情内容*/
                        List<GoodsSkuAttrListBean> goodsSkuAttrList = response.getGoodsSkuAttrList();
                        // A missing description block becomes an empty string, so the detail page
                        // never receives null here.
                        String formularText = response.getGoodsDescResp() == null ? "" : response.getGoodsDescResp().getGoodsWebDetail();
                        DetailViewPageBean pageBean = new DetailViewPageBean();
                        pageBean.setDetaildata(formularText);
                        pageBean.setGoodsSkuAttrList(goodsSkuAttrList);
                        pageBean.setGoodsId(response.getGoodsId());
                        pageBean.setReviewListBean(response.getReviewList());

                        items.add(new ItemModel(7, pageBean));


                        // Two rows with no data. They are added before loadSuggestions runs, so
                        // suggestion rows always begin at index 5.
                        items.add(new ItemModel(5, null));
                        items.add(new ItemModel(1, null));


                        /*请求推荐*/
                        loadSuggestions(response.getPartionId());


                    }
                });
    }


    /**
     * Records a view of the item, sending the user's token. The outcome is only logged and no
     * callback is told.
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
     * Posts the item as a GOODS favorite. On success collected is set before the raw response goes
     * to the callback passed in, not to the presenter's own.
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
                        // The error message is read as a JSON ErrorBean, and only its message
                        // field is forwarded, or the raw text when that cannot be read.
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
     * Adds one SKU and quantity to the cart with the user's token. activityId is sent only when it
     * is non-zero, so 0 means no activity.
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
                        // A 401 replaces the server text with a fixed re-login message; other
                        // codes pass through unchanged.
                        if (code == 401) {
                            message = "5登录信息过期，请重新登录";
                        }
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response body is dropped, and the literal "200" is passed on as the
                        // success value.
                        callback.onSuccess("200");
                    }
                });

    }

    /**
     * Posts the trial request as a JSON body and gives the caller's callback straight to the
     * client, so errors are not adapted here.
     */
    public void submitTrial(TryCommitBean commitBean, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.fitting)
                .jsonBody(commitBean)
                .build2()
                .post(callback);
    }

    /**
     * Sends the map as params in a GET to ApiUrls.favoriteGoodsCount; the result goes to the
     * caller's callback unchanged.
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
     * Precondition: loadGoodDetail has succeeded, so index 1 holds the GoodInfoBean. Before that
     * the list is null or too short and the call throws.
     */
    public GoodInfoBean getGoodInfo() {
        return (GoodInfoBean) items.get(1).data;
    }


    /**
     * Deletes the GOODS favorite for the item and forwards the outcome to the callback passed in.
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
                        // If the text is not ErrorBean JSON, Gson throws. If parsing yields null,
                        // getMessage throws. Both cases land in the catch, which forwards the raw
                        // text.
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
     * Builds a pre-order sourced from the detail page for one SKU and quantity, serialises it with
     * Gson and posts it as application/json with the user's token.
     */
    public void buyNow(CommitGoodArgBean argBean, ResponseCallback<preOrderResponse> callback) {

        String token = UserManager.getInstance().getToken();
        preOrder po = new preOrder();
        po.setSource("DETAIL");
        List<preOrder.ItemsBean> list = new ArrayList<>();
        // This local items shadows the field, so the detail rows are not touched.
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

                        // The ErrorBean message is extracted first, so that a 401 still overrides
                        // it with the fixed re-login text.
                        message = ErrorBean.messageOf(message);
                        if (code == 401) {
                            message = "6登录信息过期，请重新登录";
                        }
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(preOrderResponse response) {
                        Log.d("BuyNow", "onResponse: " + response);
                        // A transport success can still carry a business failure. Any body code
                        // other than 200 goes to onError with the body's own code and message; for
                        // example, a body code of 500 calls onError(500, message).
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.getCode(), response.getMessage());
                        }
                    }
                });


    }

    /**
     * Sends the map as params in a GET to ApiUrls.favoriteCount and hands the caller's callback
     * through unchanged.
     */
    public void submitOrderForm(Map map, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.favoriteCount)
                .params(map)
                .build2()
                .get(callback);
    }
}
