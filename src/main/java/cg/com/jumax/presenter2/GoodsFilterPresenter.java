/*
 * Builds a parameter map for a goods search and submits it through a MapRequestPresenter, whose
 * results reach the view through resultCallback. setFilter must run before loadGoods or setOffset,
 * because filterParams is null until then. setOffset edits that same map in place, so the next
 * loadGoods repeats the search at another offset. Request failures are dropped without telling the
 * view.
 */
package cg.com.jumax.presenter2;

import android.text.TextUtils;

import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.presenter.MapRequestPresenter;
import cg.com.jumax.view.SearchResultView;
import cg.com.jumax.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class GoodsFilterPresenter extends BasePresenter<SearchResultView> {
    public static String SORT_TOGETHER = "together";
    public static String SORT_SALES_VOLUME = "salesVolume";
    public static String SORT_UPDATE_TIME = "updateTime";
    public static String SORT_PRICE = "price";
    public static String SORT_DISCOUNT = "discount";
    public static String ORDER_ASC = "ASC";
    public static String ORDER_DESC = "DESC";

    public static String ACTIVITY_GROUP_ON = "GROUP_ON";
    public static String ACTIVITY_SPELL_ORDER = "SPELL_ORDER";
    /**
     * Raw map that holds String values for text filters and Integer values for paging.
     */
    private Map filterParams;
    private ResponseCallback resultCallback = new ResponseCallback<SearchGoodsBean>() {
        @Override
        public void onError(int code, String error) {

        }

        @Override
        public void onSuccess(SearchGoodsBean data) {
            getView().showSearchResult(data);
        }
    };
    /**
     * Declared after resultCallback, so the callback is already set when the model is built.
     */
    private MapRequestPresenter model = new MapRequestPresenter(resultCallback);

    public GoodsFilterPresenter(SearchResultView view) {
        super(view);
    }

    public void loadGoods() {
        // Sends the current map as it stands; keys put there by setFilter or setOffset are all
        // sent.
        model.submitRequest(filterParams);
    }

    public void setFilter(String query, String sortedBy,
                          String order, String promotionType,
                          int pageSize, int pageNumber) {
        // Each call starts a fresh map, so keys from an earlier filter never carry over.
        filterParams = new HashMap();
        // Null or empty strings leave their key out. For example, ("tea", "price", "ASC", null,
        // 20, 0) gives keywords=tea, sortBy=price, sortOrder=ASC, offset=0 and limit=20.
        if(!TextUtils.isEmpty(query)) filterParams.put("keywords", query);
        if(!TextUtils.isEmpty(sortedBy)) filterParams.put("sortBy", sortedBy);
        if(!TextUtils.isEmpty(order)) filterParams.put("sortOrder", order);
        if(!TextUtils.isEmpty(promotionType)) filterParams.put("activityType", promotionType);
        // offset takes pageNumber and limit takes pageSize, both stored as Integer objects rather
        // than strings.
        filterParams.put("offset", pageNumber);
        filterParams.put("limit", pageSize);
    }

    /**
     * Moves the last setFilter to another offset, for the next page of the same search.
     */
    public void setOffset(int offset) {
        filterParams.put("offset", offset);
    }

}
