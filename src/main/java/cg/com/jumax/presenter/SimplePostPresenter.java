/*
 * Sends two coupon-endpoint get requests and hands the unparsed responses to the caller's
 * callback.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.Map;

public class SimplePostPresenter extends BasePresenter {
    public void loadByKey(ResponseCallback c, String key) {
        // key is formatted into couponGain, and the raw response goes to c.
        String url = String.format(ApiUrls.couponGain, key);
        new RetrofitClient.Builder(url)
            .build2()
            .get(c);
    }

    /**
     * The map goes through the builder's params step on a get to couponCenter, and no token is set
     * here.
     */
    public void postParams(ResponseCallback c, Map<String, String> params) {
        new RetrofitClient.Builder(ApiUrls.couponCenter)
            .params(params)
            .build2()
            .get(c);
    }
}
