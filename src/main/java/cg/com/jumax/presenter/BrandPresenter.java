/*
 * Sends three GET requests through RetrofitClient, and each reports to the callback passed to that
 * call rather than to the inherited field. The advert request sends a fixed place-name parameter
 * and reduces the response to a list of URL strings. The two list requests pass the caller's
 * callback straight to the client, so the client does the parsing.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.BrandAdvResp;
import cg.com.jumax.response.BrandListResp;
import cg.com.jumax.response.RecommendBrandResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandPresenter extends BasePresenter {

    public void loadBrandAdverts(ResponseCallback callback) {
        params = new HashMap();
        params.put("advertPlaceName", "BRAND_ADVERT");

        new RetrofitClient
                .Builder(ApiUrls.advertPlace)
                .params(params)
                .build2()
                .get(new ResponseCallback<BrandAdvResp>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(BrandAdvResp bar) {
                        // Each advert entry contributes only its URL and keeps the server's order,
                        // so two adverts give a two-element list of strings.
                        List<BrandAdvResp.AdvertRespListBean> urls = bar.getAdvertRespList();
                        List<String> bars = new ArrayList();
                        for (int i = 0; i < urls.size(); i++) {
                            bars.add(urls.get(i).getUrl());
                        }

                        callback.onResponse(bars);
                    }
                });

    }

    public void loadBrandList(ResponseCallback<List<BrandListResp>> callback) {
        new RetrofitClient
                .Builder(ApiUrls.brandListAlphabetical)
                .build2()
                .get(callback);
    }

    public void loadRecommendBrands(ResponseCallback<List<RecommendBrandResp>> callback) {
        new RetrofitClient
                .Builder(ApiUrls.recommendedBrand)
                .build2()
                .get(callback);
    }
}
