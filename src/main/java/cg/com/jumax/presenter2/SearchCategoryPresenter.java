/*
 * Feeds a search filter view from three SearchPresenter requests: search suggestions for the
 * stored keyword, hot-search categories, and search history as brands. Each callback calls
 * showSearchFilters with its own first argument (1, 2 or 3) and puts its list in the matching
 * slot, leaving the other slots null. The category and brand lists are cut to their first five
 * entries. setKeyword must run before search, or a null keyword is sent. Errors from all three
 * requests are ignored.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.BrandListBean;
import cg.com.jumax.bean.CategoryListBean;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.presenter.SearchPresenter;
import cg.com.jumax.view.SearchFilterView;
import cg.com.jumax.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryPresenter extends BasePresenter<SearchFilterView> {
    /**
     * Held between setKeyword and search, so one keyword can be searched again without setting it
     * anew.
     */
    private String keyword;
    private SearchPresenter model = new SearchPresenter();
    private ResponseCallback searchCallback = new ResponseCallback<SearchGoodsBean>() {
        @Override
        public void onError(int code, String error) {

        }

        @Override
        public void onSuccess(SearchGoodsBean data) {
            List<SearchGoodsBean.ItemsBean> keywords = data.getItems();
            // Items are passed whole, with no five-entry limit.
            getView().showSearchFilters(1, keywords, null, null);
        }
    };
    private ResponseCallback categoryCallback = new ResponseCallback<List<CategoryListBean>>() {
        @Override
        public void onError(int code, String error) {

        }

        @Override
        public void onSuccess(List<CategoryListBean> data) {

            // Starts empty, so a null response still gives the view an empty list rather than
            // null.
            List<CategoryListBean> list = new ArrayList<>();

            // Keeps at most five entries in response order. Eight entries give the first five,
            // three give all three, and null gives none.
            if (data != null && data.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    list.add(data.get(i));
                }
            } else if (data != null && data.size() < 5){
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i));
                }
            }
            getView().showSearchFilters(2, null, list, null);
        }
    };
    private ResponseCallback brandCallback = new ResponseCallback<List<BrandListBean>>() {
        @Override
        public void onError(int code, String error) {

        }

        @Override
        public void onSuccess(List<BrandListBean> data) {

            List<BrandListBean> list = new ArrayList<>();

            // Uses the same five-entry cut as categoryCallback.
            if (data != null && data.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    list.add(data.get(i));
                }
            } else if (data != null && data.size() < 5){
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i));
                }
            }

            getView().showSearchFilters(3, null, null, list);
        }
    };

    public SearchCategoryPresenter(SearchFilterView view) {
        super(view);
    }

    public void search() {
        // Sends the keyword last stored by setKeyword.
        model.loadSearchSuggest(searchCallback, keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadCategories() {
        // Categories come from the model's hot-search request.
        model.loadHotSearch(categoryCallback);
    }

    public void loadBrands() {
        // Brands come from the model's search-history request.
        model.loadSearchHistory(brandCallback);
    }
}
