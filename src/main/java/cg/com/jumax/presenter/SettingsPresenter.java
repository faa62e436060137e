/*
 * Two thin request helpers: loadConfig sends a GET with no parameters, and submitParams sends a
 * GET to another URL with the caller's map as its parameters. Both pass the caller's callback
 * straight to the client.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.Map;

public class SettingsPresenter extends BasePresenter {

    public void loadConfig(ResponseCallback callback) {
        new RetrofitClient
                .Builder(ApiUrls.rechargeRecord)
                .build2()
                .get(callback);
    }

    public void submitParams(Map eventTags, ResponseCallback callback) {
        new RetrofitClient
                .Builder(ApiUrls.accountLog)
                .params(eventTags)
                .build2()
                .get(callback);
    }
}
