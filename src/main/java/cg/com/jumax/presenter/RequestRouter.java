/*
 * Routes order requests by the isMerchant flag fixed at construction. List fetches go through
 * AccountClient to the club or regular order endpoint, with a status segment appended. postForm
 * chooses the cancel or delivery-cancel endpoints the same way MerchantApi.postForm does. Replies
 * go to the caller's callback.
 */
package cg.com.jumax.presenter;

import android.text.TextUtils;
import android.util.Log;

import cg.com.jumax.net.AccountClient;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.presenter2.OrderListPresenter;

import java.util.Map;

public class RequestRouter {
    private int pageNo=1;
    private boolean isMerchant;

    public RequestRouter(boolean isMerchant) {
        this.isMerchant = isMerchant;

    }

    /**
     * status is only logged. status2 is appended as one path segment: for status2 "x" the URL is
     * order + "/x", or clubOrder + "/x" for merchants.
     */
    private void sendRequest(int status, ResponseCallback callback, String status2, boolean isMerchant) {
        Log.e("----","=====3333:"+status+"  "+status2);
        if(isMerchant) {
            AccountClient client = new AccountClient(ApiUrls.clubOrder+"/"+status2, null, null, callback);
            client.get();
        }

        else {
            AccountClient client = new AccountClient(ApiUrls.order+"/"+status2, null, null, callback);
            client.get();
        }
    }



    /**
     * Passes the merchant flag given to the constructor, and status only reaches the log.
     */
    public void request(int status, ResponseCallback callback,String status2) {

        Log.e("----","=====2222:"+status+"  "+status2);
        sendRequest(status, callback,status2,isMerchant);

    }

    /**
     * prePayStatus selects the cancel endpoint. Any other status selects delivery cancel, and that
     * includes null unless prePayStatus is also null. id goes into the URL, and param is sent as
     * request params.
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

}
