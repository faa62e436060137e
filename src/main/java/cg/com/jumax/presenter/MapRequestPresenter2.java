/*
 * Sends one get through AccountClient to the myCoupon endpoint with the given params, and reports
 * to c.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.AccountClient;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;

import java.util.Map;

public class MapRequestPresenter2 extends BasePresenter {

    public void postLegacy(ResponseCallback c, Map<String, String> params) {
        new AccountClient(ApiUrls.myCoupon, null, params, c).get();
    }
}
