/*
 * Sends the given params by GET to the site message endpoint and reports the reply to the callback
 * passed to the constructor.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.Map;

public class ProfileUpdateApi extends BasePresenter {

    public ProfileUpdateApi(ResponseCallback callback) {
        super(callback);
    }

    public void updateProfile(Map params) {
        new RetrofitClient.Builder(ApiUrls.siteMessage)
                .params(params)
                .build2()
                .get(callback);
    }
}
