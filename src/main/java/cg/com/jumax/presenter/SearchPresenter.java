/*
 * Issues three independent search-page requests through one-shot AccountClient instances, passing
 * the caller's callback straight through. Only the suggestion lookup sends a parameter, posting
 * the typed text under searchSuggest.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.AccountClient;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter {
    /**
     * 加载热门搜索
     */
    public void loadHotSearch(ResponseCallback callback) {
        new AccountClient(ApiUrls.findCategory, null, null, callback).get();
    }

    /**
     * 加载搜索提示
     */
    public void loadSearchSuggest(ResponseCallback callback, String searchSuggest) {
        // A fresh local map rather than a shared params field, so overlapping calls cannot
        // overwrite each other's parameters.
        Map<String, String> params = new HashMap<>();
        params.put("searchSuggest", searchSuggest);
        new AccountClient(ApiUrls.goodsSearchSuggest, null, params, callback).post();
    }

    /**
     * 加载历史搜索
     */
    public void loadSearchHistory(ResponseCallback callback) {
        new AccountClient(ApiUrls.brandList, null, null, callback).get();
    }
}
