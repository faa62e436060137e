/*
 * Backs a store page on a StoreView through a BrandFavoritePresenter model: a goods search, store
 * details, counts, an icon, and follow and unfollow actions. Search keeps state: setSearchParams
 * builds the SearchResultBean that searchGoods and setOffset later use, and its results reach the
 * view through goodsCallback, which the model receives at construction rather than per call. The
 * other methods pass their own callbacks; most ignore failures, and the JSON replies are parsed
 * here with org.json.
 */
package cg.com.jumax.presenter2;

import android.text.TextUtils;

import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.bean.StoreBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.BrandFavoritePresenter;
import cg.com.jumax.view.StoreView;
import cg.com.jumax.requestbean.SearchResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter extends BasePresenter<StoreView> {
    /**
     * Constants for callers to pass as sortBy, sortOrder and activityType to setSearchParams;
     * nothing in this class reads them.
     */
    public static String SORT_TOGETHER = "together";
    public static String SORT_SALES_VOLUME = "salesVolume";
    public static String SORT_UPDATE_TIME = "updateTime";
    public static String SORT_PRICE = "price";
    public static String SORT_DISCOUNT = "discount";
    public static String ACTIVITY_GROUP_ON = "GROUP_ON";
    public static String ACTIVITY_SPELL_ORDER = "SPELL_ORDER";
    public static String ORDER_ASC = "ASC";
    public static String ORDER_DESC = "DESC";
    /**
     * Passed into the model's constructor below, so it must be declared before model, since field
     * initializers run in textual order; every search started by searchGoods replies here.
     */
    private ResponseCallback goodsCallback = new ResponseCallback<SearchGoodsBean>() {
        @Override
        public void onFailure(int code, String msg) {
        }

        @Override
        public void onSuccess(SearchGoodsBean result) {
            getView().showStoreGoods(result);
        }
    };
    private BrandFavoritePresenter model = new BrandFavoritePresenter(goodsCallback);
    /**
     * Null until setSearchParams runs, so setSearchParams must be called before searchGoods or
     * setOffset.
     */
    private SearchResultBean searchParams;
    private int pageLimit = 20;
    private int pageOffset = 0;

    public SearchPresenter(StoreView view) {
        super(view);
    }

    public void searchGoods() {
        model.submitSearch(searchParams);
    }

    public void loadStore(int brandId) {
        model.loadBrandDetail(brandId, new ResponseCallback<StoreBean>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(StoreBean result) {
                getView().showStoreInfo(result);
            }
        });
    }

    public void loadGoodsCount(Long brandId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // brandId is sent under itemId with favoriteType BRAND; the reply text is parsed for an
        // int goodsCount.
        params.put("itemId", brandId);
        params.put("favoriteType", "BRAND");
        model.loadWithParams(params, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-int goodsCount throws JSONException, which is only printed,
                    // so the view is not updated.
                    int goodsCount = jsonObject.getInt("goodsCount");
                    getView().showStoreGoodsCount(goodsCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void loadIcon(String brandId) {
        model.loadBrandByCode(brandId, new ResponseCallback<String>() {

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply must hold a string icon, which is passed to showStoreError; a
                    // parse failure is only printed.
                    String icon = jsonObject.getString("icon");
                    getView().showStoreError(icon);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * @param bannerKeywords 关键词
     * @param categoryId  类别id
     * @param brandIds    品牌id
     * @param sortBy      排序方式
     * @param sortOrder   排序顺序
     * @param activityType 活动类型
     * @param pageSize    每页数量
     * @param currentPage 偏移量
     */
    public void setSearchParams(String bannerKeywords, String categoryId, int[] brandIds, String sortBy, String sortOrder, String activityType, int pageSize, int currentPage) {
        // Each call starts a new bean, so values from an earlier search never carry over; text
        // fields and brand ids are set only when non-empty and stay unset otherwise.
        this.searchParams = new SearchResultBean();
        if (!TextUtils.isEmpty(bannerKeywords)) {
            searchParams.setKeywords(bannerKeywords);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            searchParams.setCategorySearchId(categoryId);
        }
        if ((brandIds != null) && (brandIds.length > 0)) {
            // Boxes the int array into a List<Integer> in the same order; e.g. {3, 7} becomes [3,
            // 7].
            List<Integer> arrayId = new ArrayList<Integer>();
            for (int i = 0; i < brandIds.length; i++) {
                arrayId.add(brandIds[i]);
            }
            searchParams.setBrandIds(arrayId);
        }
        if (!TextUtils.isEmpty(sortBy)) {
            searchParams.setSortBy(sortBy);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            searchParams.setSortOrder(sortOrder);
        }
        if (!TextUtils.isEmpty(activityType)) {
            searchParams.setActivityType(activityType);
        }
        // Offset and limit are always set: currentPage goes in as offset and pageSize as limit, so
        // e.g. pageSize 20 with currentPage 40 asks for 20 items starting at offset 40.
        searchParams.setOffset(currentPage);
        searchParams.setLimit(pageSize);
    }

    /**
     * Moves the last setSearchParams to another offset, for the next page of the same search.
     */
    public void setOffset(int offset) {
        // Throws NullPointerException if setSearchParams has not run yet, since searchParams
        // starts as null.
        searchParams.setOffset(offset);
    }

    public void loadFavoriteCount(Long brandId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("itemId", brandId);
        params.put("favoriteType", "BRAND");
        // Same params as loadGoodsCount, but sent with model.submitForm and read for an int
        // favoriteCount, which goes to showStoreSales.
        model.submitForm(params, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int favoriteCount = jsonObject.getInt("favoriteCount");
                    getView().showStoreSales(favoriteCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加品牌关注
     */
    public void addFavorite(int brandId) {
        // A raw callback, so the success result arrives as Object and is not read.
        model.addBrandFavorite(brandId, new ResponseCallback() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showStoreAction(msg);
                // A failure passes 404 to showStoreFollowCount and a success passes 0;
                // removeFavorite uses 404 and 1.
                getView().showStoreFollowCount(404);
            }

            @Override
            public void onSuccess(Object result) {
                getView().showStoreFollowCount(0);
                getView().showStoreAction("关注成功");
            }
        });
    }

    /**
     * 取消品牌关注
     */
    public void removeFavorite(int brandId) {
        model.removeBrandFavorite(brandId, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showStoreAction(msg);
                getView().showStoreFollowCount(404);
            }

            @Override
            public void onSuccess(String result) {
                getView().showStoreFollowCount(1);
                getView().showStoreAction("取消成功");
            }
        });
    }
}
