/*
 * Routes order requests to the club order endpoints when isMerchant is true, and to the regular
 * order endpoints otherwise. The flag is fixed at construction, and every method hands the
 * caller's callback straight to RetrofitClient.
 */
package cg.com.jumax.presenter;

import android.text.TextUtils;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.presenter2.OrderListPresenter;

import java.util.Map;

public class MerchantApi extends BasePresenter {
    private boolean isMerchant;

    public MerchantApi(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    /**
     * Sends a PUT, with no body or params, to the receipt endpoint, with order formatted into its
     * URL.
     */
    public void getDetail(ResponseCallback callback, String order) {
        if (isMerchant) {

            new RetrofitClient.Builder(String.format(ApiUrls.clubOrderReceipt, order))
                    .build2()
                    .put(callback);
        }else {
            new RetrofitClient.Builder(String.format(ApiUrls.orderReceipt, order))
                    .build2()
                    .put(callback);
        }
    }


    /**
     * A status equal to OrderListPresenter.prePayStatus goes to the cancel endpoint. Any other
     * status goes to the delivery-cancel endpoint, and that includes null unless prePayStatus is
     * also null. id is formatted into the URL, and param is sent as request params.
     */
    public void postForm(ResponseCallback callback, String id, String status, Map<String,String>param){

        if (TextUtils.equals(status, OrderListPresenter.prePayStatus)) {
            if (isMerchant)
                new RetrofitClient.Builder(String.format(ApiUrls.clubOrderCancel, id))
                        .params(param)
                        .build2()
                        .put(callback);
            else

                new RetrofitClient.Builder(String.format(ApiUrls.orderCancel, id))
                        .params(param)
                        .build2()
                        .put(callback);
        }else {
            if (isMerchant)
                new RetrofitClient.Builder(String.format(ApiUrls.clubOrderDeliveryCancel, id))
                        .params(param)
                        .build2()
                        .put(callback);
            else
                new RetrofitClient.Builder(String.format(ApiUrls.orderDeliveryCancel, id))
                        .params(param)
                        .build2()
                        .put(callback);
        }

    }

    /**
     * Fetches the order list by GET with params attached, using the same merchant switch.
     */
    public void fetchList(ResponseCallback callback, Map<String, String> params) {

        if(isMerchant) {
            new RetrofitClient.Builder(ApiUrls.clubOrder)
                    .params(params)
                    .build2()
                    .get(callback);

        }

        else

        new RetrofitClient.Builder(ApiUrls.order)
                .params(params)
                .build2()
                .get(callback);

    }
}
