package cg.com.jumax.presenter;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.UserManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads a page of brand favorites and deletes single brand favorites, using the inherited params
 * map and the ApiUrls endpoints. loadBrandFavorites also resets the brands list, which
 * addBrandToList returns to its callback on a successful delete.
 */
public class FavoriteBrandPresenter extends BasePresenter {
    List brands ;

    public void loadBrandFavorites(int limit, int offset, ResponseCallback c) {
        brands = new ArrayList();
        // The member favorites request carries the user's token, and limit and offset page through
        // the results, for example limit 10 with offset 20.
        String token = UserManager.getInstance().getToken();
        params = new HashMap<>();
        params.put("favoriteType", "BRAND");
        params.put("limit", limit);
        params.put("offset", offset);
        new RetrofitClient.Builder(ApiUrls.memberFavorite)
            .token(token)
            .params(params)
            .build2()
            .get(c);
    }

    /**
     * Sends a delete to favoriteItem for this brand. On success c receives the brands field as
     * loadBrandFavorites last assigned it, not the response body. Errors are reduced to the
     * ErrorBean message when errMsg parses, otherwise the raw text is passed on.
     */
    public void addBrandToList(long pid, final ResponseCallback<List> c) {
        params = new HashMap<>();
        params.put("itemId", pid);
        params.put("favoriteType", "BRAND");
        new RetrofitClient.Builder(ApiUrls.favoriteItem)
            .params(params)
            .build2()
            .delete(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String rstJson) {
                    c.onSuccess(brands);
                }

                @Override
                public void onError(int resCode, String errMsg) {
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

    /**
     * pid is formatted into the favoriteUp URL and sent as a put. The raw response goes to c.
     */
    public void loadItemDetail(long pid, ResponseCallback c) {
        String url = String.format(ApiUrls.favoriteUp, pid);
        new RetrofitClient.Builder(url)
            .build2()
            .put(c);
    }

}
