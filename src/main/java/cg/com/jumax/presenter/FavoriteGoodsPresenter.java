/*
 * Builds and edits the item list for the favorite goods page. loadFavoriteGoods fetches the
 * member's GOODS favorites. It then chains into loadSuggestions, which appends suggestion entries,
 * and only then reports the full list. The presenter keeps that list and a favorite count.
 * setCheckVisible and removeGoodsFavorite edit the list in place and return it, so both must run
 * after a load. A removal keeps totalCount in step and restores the type-51 placeholder when the
 * count reaches zero.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.CollectGoodResp;
import cg.com.jumax.response.CollectGoodResp.ItemsBean;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.UserManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteGoodsPresenter extends BasePresenter {
    /**
     * Layout of the list: an optional type-51 entry when there are no favorites, one type-52 entry
     * per favorite holding its ItemsBean, one type-1 entry, then one type-3 entry per suggestion.
     */
    List<ItemModel> items;
    /**
     * Counts the favorites only, not the placeholder, footer or suggestion entries.
     * removeGoodsFavorite uses it to detect the last removal.
     */
    int totalCount;

    /**
     * c is called only after the suggestions arrive. If the response is null, c is never called on
     * success.
     */
    private void loadSuggestions(final ResponseCallback c) {
        Map<String, String> params = new HashMap<>();
        params.put("partionId", "");
        new RetrofitClient.Builder(ApiUrls.homepageSuggest)
            .params(params)
            .build2()
            .get(new ResponseCallback<List<SuggestBean>>() {

                @Override
                public void onError(int resCode, String errMsg) {
                    c.onError(resCode, errMsg);
                }

                @Override
                public void onSuccess(List<SuggestBean> response) {
                    DialogHelper.dismissLoading();
                    if (response != null) {
                        for (int i = 0; i < response.size(); i++) {
                            SuggestBean bean = response.get(i);
                            // Suggestions alternate by index: even indexes get "left" and odd
                            // indexes get "right". For example, indexes 0, 1 and 2 become left,
                            // right and left.
                            if (i % 2 == 1) {
                                bean.setMargen("right");
                            } else {
                                bean.setMargen("left");
                            }
                            items.add(new ItemModel(3, bean));
                        }
                        c.onSuccess(items);
                    }
                }
            });
    }

    /**
     * Only type-52 entries are changed, since only they hold an ItemsBean that the cast accepts.
     */
    public List<ItemModel> setCheckVisible(boolean visible) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 52){
                ((ItemsBean)items.get(i).data).setShowCheck(visible);
            }
        }
        return items;
    }

    /**
     * position indexes the whole item list, including the placeholder and footer entries, not just
     * the favorites.
     */
    public void removeGoodsFavorite(final int position, long pid, final ResponseCallback c) {
        params = new HashMap<>();
        params.put("itemId", pid);
        params.put("favoriteType", "GOODS");
        new RetrofitClient.Builder(ApiUrls.favoriteItem)
            .params(params)
            .build2()
            .delete(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String rstJson) {
                    // Example: the list is [52, 1, 3, 3] with totalCount 1. Removing position 0
                    // leaves [1, 3, 3], the count drops to 0, and the placeholder is put back at
                    // the front as [51, 1, 3, 3].
                    items.remove(position);
                    // the last favorite was removed: show the empty placeholder
                    if (--totalCount == 0) {
                        items.add(0, new ItemModel(51, null));
                    }
                    c.onSuccess(items);
                }

                @Override
                public void onError(int resCode, String errMsg) {
                    // A non-JSON errMsg makes Gson throw, and a null errMsg yields a null bean
                    // whose getMessage throws. Either way the catch forwards the raw errMsg.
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

    public void loadGoodsDetail(long pid, ResponseCallback c) {
        String url = String.format(ApiUrls.favoriteUp, pid);
        new RetrofitClient.Builder(url)
            .build2()
            .put(c);
    }

    public void loadFavoriteGoods(final ResponseCallback c) {
        // The list is replaced before the request, so entries from an earlier load never mix into
        // this one.
        items = new ArrayList<>();
        String token = UserManager.getInstance().getToken();
        params = new HashMap<>();
        params.put("favoriteType", "GOODS");
        new RetrofitClient.Builder(ApiUrls.memberFavorite)
            .token(token)
            .params(params)
            .build2()
            .get(new ResponseCallback<CollectGoodResp>() {

                @Override
                public void onError(int resCode, String errMsg) {
                    c.onError(resCode, errMsg);
                }

                @Override
                public void onSuccess(CollectGoodResp response) {
                    List<ItemsBean> list = response.getItems();
                    totalCount = list.size();
                    if (list.size() == 0) {
                        ItemModel title = new ItemModel(51, null);
                        items.add(title);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        items.add(new ItemModel(52, list.get(i)));
                    }
                    // The type-1 entry is added in every case, after the favorites and before the
                    // suggestions.
                    items.add(new ItemModel(1, null));
                    loadSuggestions(c);
                }
            });
    }
}
