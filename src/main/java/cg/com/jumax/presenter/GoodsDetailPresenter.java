/*
 * Loads one goods detail and turns it into a list of typed rows for a detail screen. It can also
 * place a single-item pre-order and add a SKU to the cart. loadGoodsDetail reports to the callback
 * given to the constructor, while commitPreOrder and addToCart report to the callback passed with
 * each call. Both write requests send the token from UserManager and map a 401 error to a fixed
 * message before passing it on. The SKU list from the last detail response is kept in a field.
 */
package cg.com.jumax.presenter;

import android.util.Log;

import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.DetailViewPageBean;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.GoodsSkuAttrListBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.preOrder;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.UserManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter {

    /**
     * Rebuilt on each loadGoodsDetail call and filled in order with rows of type 6, 4 and 7.
     */
    private List<ItemModel> itemModels;
    private List<GoodDetailBean.GoodsSkuListBean> skuList;

    public GoodsDetailPresenter(ResponseCallback callback) {
        super(callback);
    }

    public void loadGoodsDetail(long goodsId) {
        // Reset before the request, so rows from an earlier load are not carried into this one.
        itemModels = new ArrayList<>();

        //获取商品详情
        new RetrofitClient.Builder(ApiUrls.clubGoods)
                .pathParam(goodsId)
                .build2()
                .get(new ResponseCallback<GoodDetailBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(GoodDetailBean data) {

                        // Kept in the field as well as copied into the info row below.
                        skuList = data.getGoodsSkuList();

                        List<GoodDetailBean.GoodsMediaListBean> goodsMediaList = data.getGoodsMediaList();
                        List<String> imgList = new ArrayList<>();
                        // Collects only the media URLs, in response order, for the type 6 row; an
                        // empty media list still yields that row, with no images.
                        for (int i = 0; i < goodsMediaList.size(); i++) {
                            imgList.add(goodsMediaList.get(i).getMediaUrl());
                        }
                        itemModels.add(new ItemModel(6, imgList));

                        //添加商品详情
                        GoodInfoBean infoBean = new GoodInfoBean();
                        infoBean.setFittingAddress(data.getFittingAddress());

                        infoBean.setExperienceId(data.getExperienceId());
                        infoBean.setExperienceStartDays(data.getExperienceStartDays());
                        infoBean.setExperienceEndDays(data.getExperienceEndDays());
                        infoBean.setExperienceStartTime(data.getExperienceStartTime());
                        infoBean.setExperienceEndTime(data.getExperienceEndTime());

                        infoBean.setPartionName(data.getPartionName());
                        infoBean.setPartionId(data.getPartionId());
                        infoBean.setStoreName(data.getStoreName());
                        infoBean.setStoreId(data.getStoreId());
                        infoBean.setStoreLogo(data.getStoreLogo());

                        infoBean.setExperience(data.getExperience());
                        infoBean.setGoodsName(data.getGoodsName());
                        infoBean.setDescription(data.getDescription());
                        infoBean.setGoodsId(data.getGoodsId());
                        infoBean.setSellPrice(data.getSellPrice());
                        infoBean.setTagPrice(data.getTagPrice());
                        infoBean.setStock(data.getStock());
                        infoBean.setGoodsWeight(data.getGoodsWeight());
                        infoBean.setSkuList(data.getSkuList());
                        //设置sku列表
                        infoBean.setGoodsSkuList(skuList);

                        infoBean.setMediaUrl(data.getMediaUrl());

                        itemModels.add(new ItemModel(4, infoBean));

                        //添加商品参数和详情H5网页
                        List<GoodsSkuAttrListBean> goodsSkuAttrList = data.getGoodsSkuAttrList();
                        // getGoodsDescResp must be non-null here, since its web detail is read
                        // directly.
                        String detaildata = data.getGoodsDescResp().getGoodsWebDetail();
                        DetailViewPageBean bean = new DetailViewPageBean();
                        bean.setDetaildata(detaildata);
                        bean.setGoodsSkuAttrList(goodsSkuAttrList);
                        bean.setGoodsId(data.getGoodsId());
                        bean.setReviewListBean(data.getReviewList());
                        itemModels.add(new ItemModel(7, bean));

                        // Hands over the same list object held in itemModels, with rows in the
                        // order 6, 4, 7.
                        callback.onSuccess(itemModels);
                    }
                });
    }

    /**
     * Builds a preOrder whose source is DETAIL and whose items list holds exactly one entry with
     * the chosen SKU id and quantity. It serializes the order with Gson and posts it as an
     * application/json body.
     */
    public void commitPreOrder(CommitGoodArgBean bean, final ResponseCallback<preOrderResponse> callback) {
        String token = UserManager.getInstance().getToken();
        preOrder order = new preOrder();
        //来源
        order.setSource("DETAIL");
        List<preOrder.ItemsBean> items = new ArrayList<>();
        preOrder.ItemsBean itemsBean = new preOrder.ItemsBean();
        itemsBean.setGoodsSkuId(bean.getGoodsSkuId());
        itemsBean.setQuantity(bean.getQuantity());
        items.add(itemsBean);
        order.setItems(items);
        String gson = new Gson().toJson(order);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson);

        new RetrofitClient.Builder(ApiUrls.clubPreOrder)
                .token(token)
                .body(requestBody)
                .build2()
                .post(new ResponseCallback<preOrderResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        //token过期
                        if (code == 401)
                            msg = "1登录信息过期，请重新登录";
                        // Codes other than 401 pass through with the original message.
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(preOrderResponse data) {
                        Log.d("BuyNow", "onResponse: " + data);
                        // A successful HTTP exchange can still carry a business failure. Only a
                        // body code of 200 reaches onSuccess; any other code goes to onError with
                        // the body's code and message.
                        if (data.getCode() == 200)
                            callback.onSuccess(data);
                        else
                            callback.onError(data.getCode(), data.getMessage());
                    }
                });
    }

    public void addToCart(CommitGoodArgBean bean, final ResponseCallback callback) {
        String token = UserManager.getInstance().getToken();
        // Reuses the inherited params field but replaces it with a new map on every call, so
        // values from a previous request are not sent again.
        params = new HashMap<>();
        //商品ID
        params.put("goodsId", bean.getGoodsId());
        //规格号
        params.put("skuId", bean.getGoodsSkuId());

        params.put("quantity", bean.getQuantity());

        //活动ID非0时才传
        if (bean.getActivityId() != 0)
            params.put("activityId", bean.getActivityId());

        new RetrofitClient.Builder(ApiUrls.clubShoppingCart)
                .params(params)
                .token(token)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        //token过期
                        if (code == 401)
                            msg = "2登录信息过期，请重新登录";
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The response body is ignored; on success the caller always receives the
                        // string "200".
                        callback.onSuccess("200");
                    }
                });
    }
}
