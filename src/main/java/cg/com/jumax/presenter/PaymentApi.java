/*
 * Issues the payment calls for an order. The regular path uses orderGoToPay and orderPayment, and
 * the club path uses clubOrderGoToPay and clubOrderPayment. The pay and confirm calls send the
 * token from UserManager explicitly. Each of them replaces the inherited params map, so params
 * from an earlier call are not carried over.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.PaySuccessResp;
import cg.com.jumax.utils.UserManager;

import java.util.HashMap;

public class PaymentApi extends BasePresenter {

    /**
     * Loads the go-to-pay data of a regular order by GET, with orderId formatted into the URL.
     */
    public void fetchOrderDetail(long orderId, ResponseCallback callback) {
        String desUrl = String.format(ApiUrls.orderGoToPay, orderId);

        new RetrofitClient.Builder(desUrl)
                .build2()
                .get(callback);
    }

    /**
     * Pays a regular order by PUT, sending the payment method as platformType.
     */
    public void payOrder(String paymentMethod, long orderId, ResponseCallback callback) {
        String token = UserManager.getInstance().getToken();
        String payUrl = String.format(ApiUrls.orderPayment, orderId);

        params = new HashMap<>();
        params.put("platformType", paymentMethod);

        new RetrofitClient.Builder(payUrl)
                .token(token)
                .params(params)
                .build2()
                .put(callback);
    }

    /**
     * Makes the same request as payOrder, plus passwordPay.
     */
    public void payOrderWithPassword(String paymentMethod, long orderId,  String passwordPay, ResponseCallback<PaySuccessResp> callback) {

        String token = UserManager.getInstance().getToken();
        String payUrl = String.format(ApiUrls.orderPayment, orderId);

        params = new HashMap<>();
        params.put("platformType", paymentMethod);
        params.put("passwordPay", passwordPay);

        new RetrofitClient.Builder(payUrl)
                .token(token)
                .params(params)
                .build2()
                .put(callback);
    }

    /**
     * Loads the go-to-pay data of a club order.
     */
    public void fetchOrderStatus(long orderId, ResponseCallback callback) {
        String statusUrl = String.format(ApiUrls.clubOrderGoToPay, orderId);
        new RetrofitClient.Builder(statusUrl)
                .build2()
                .get(callback);
    }

    /**
     * Pays a club order, sending platformCode as platformType together with passwordPay.
     */
    public void confirmPayment(String platformCode, long orderId, String passwordPay, ResponseCallback<PaySuccessResp> callback) {
        String token = UserManager.getInstance().getToken();
        String confirmUrl = String.format(ApiUrls.clubOrderPayment, orderId);

        params = new HashMap<>();
        params.put("platformType", platformCode);
        params.put("passwordPay", passwordPay);

        new RetrofitClient.Builder(confirmUrl)
                .token(token)
                .params(params)
                .build2()
                .put(callback);
    }
}
