/*
 * Sends brand-related requests through RetrofitClient and hands the responses to callbacks. Most
 * methods take a per-call callback, but submitSearch reports to the callback field inherited from
 * BasePresenter. addBrandFavorite and removeBrandFavorite work the same way. Each replaces the
 * inherited params map with itemId and favoriteType BRAND and calls favoriteItem, with a post to
 * add and a delete to remove. Each logs and forwards the success body, and turns an ErrorBean JSON
 * error into its message before passing it on.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.SearchResultBean;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Brand favorite presenter
 */
public class BrandFavoritePresenter extends BasePresenter {

    public BrandFavoritePresenter(ResponseCallback c) {
        super(c);
    }

    /**
     * Formats brandId into brandDefaultStore and hands the raw response straight to c; nothing is
     * stored on the presenter.
     */
    public void loadBrandDetail(int brandId, final ResponseCallback c) {
        String url = String.format(ApiUrls.brandDefaultStore, brandId);
        new RetrofitClient.Builder(url)
            .build2()
            .get(c);
    }

    /**
     * The bean is sent as the JSON body of a post to goodsSearch. The result goes to the inherited
     * callback field, not to a per-call one.
     */
    public void submitSearch(SearchResultBean bean) {
        new RetrofitClient.Builder(ApiUrls.goodsSearch)
            .jsonBody(bean)
            .build2()
            .post(callback);
    }

    /**
     * The code is formatted into the categoryByName URL, and the unparsed response goes straight
     * to c.
     */
    public void loadBrandByCode(String code, final ResponseCallback c) {
        String url = String.format(ApiUrls.categoryByName, code);
        new RetrofitClient.Builder(url)
            .build2()
            .get(c);
    }

    /**
     * The map goes through the builder's params step on a get to favoriteGoodsCount. submitForm
     * does the same against favoriteCount.
     */
    public void loadWithParams(Map params, final ResponseCallback c) {
        new RetrofitClient.Builder(ApiUrls.favoriteGoodsCount)
            .params(params)
            .build2()
            .get(c);
    }

    public void submitForm(Map params, ResponseCallback c) {
        new RetrofitClient.Builder(ApiUrls.favoriteCount)
                .params(params)
                .build2()
                .get(c);
    }

    public void addBrandFavorite(int brandId,  final ResponseCallback c) {
        // params is an inherited field that gets a new map on each call, so an earlier request
        // keeps the map it was built with. brandId is boxed to an Integer.
        params = new HashMap<>();
        params.put("itemId", brandId);
        params.put("favoriteType", "BRAND");
        new RetrofitClient.Builder(ApiUrls.favoriteItem)
            .params(params)
            .build2()
            .post(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String p1) {
                    Logger.d(p1);
                    c.onSuccess(p1);
                }

                @Override
                public void onError(int resCode, String errMsg) {
                    // If errMsg is ErrorBean JSON, only its message is passed on to c; otherwise
                    // the raw errMsg is forwarded.
                    c.onError(resCode, ErrorBean.messageOf(errMsg));
                }
            });
    }

    public void removeBrandFavorite(int brandId,  final ResponseCallback<String> c) {
        params = new HashMap<>();
        params.put("itemId", brandId);
        params.put("favoriteType", "BRAND");
        new RetrofitClient.Builder(ApiUrls.favoriteItem)
            .params(params)
            .build2()
            .delete(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String p1) {
                    Logger.d(p1);
                    c.onSuccess(p1);
                }

                @Override
                public void onError(int resCode, String errMsg) {
                    // If errMsg is not JSON, Gson throws and the raw errMsg is forwarded. If
                    // errMsg is null, fromJson returns null, so getMessage throws a
                    // NullPointerException, which the same catch turns into forwarding errMsg.
                    Gson gson = new Gson();
                    try {
                        ErrorBean err = gson.fromJson(errMsg, ErrorBean.class);
                        c.onError(resCode, err.getMessage());
                    } catch (Exception ex) {
                        c.onError(resCode, errMsg);
                    }
                }
            });
    }
}
