/*
 * Posts a caller-built map as parameters to the goods search endpoint and passes the response,
 * unchecked, to the callback given at construction.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.Map;

public class MapRequestPresenter extends BasePresenter {
    public MapRequestPresenter(ResponseCallback callback) {
        super(callback);
    }

    public void submitRequest(Map map) {
        new RetrofitClient.Builder(ApiUrls.goodsSearch)
                .params(map)
                .build2()
                .post(callback);
    }
}
