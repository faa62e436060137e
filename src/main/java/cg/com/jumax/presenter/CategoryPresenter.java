/*
 * Sends one GET with no parameters to a fixed URL constant and passes the caller's callback
 * straight to the client.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

public class CategoryPresenter extends BasePresenter {

    public void loadCategories(ResponseCallback callback) {
        new RetrofitClient
                .Builder(ApiUrls.couponTypeTotalNum)
                .build2()
                .get(callback);
    }
}
