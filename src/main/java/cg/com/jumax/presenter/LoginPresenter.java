/*
 * Drives phone sign-up as two chained requests and can send the SMS code beforehand. bindPhone
 * first checks the SMS code, and only on success registers the account with the same phone,
 * password and code. The caller's callback therefore receives either the registration result or
 * the error from the first request.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter {
    /**
     * Private and reached only from bindPhone's success path; registSource is always APP.
     */
    private void registerAccount(String phone, String password, String smsCode, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("password", password);
        params.put("smscode", smsCode);
        params.put("registSource", "APP");
        new RetrofitClient.Builder(ApiUrls.authRegister)
                .params(params)
                .build2()
                .post(callback);
    }

    public void sendSmsCode(String phone, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("validateType", 1);
        new RetrofitClient.Builder(ApiUrls.smsVcode)
                .params(params)
                .build2()
                .post(callback);
    }

    /**
     * The password is not sent with the check; the anonymous callback holds it until registration.
     */
    public void bindPhone(String phone, String password, String smsCode, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("smscode", smsCode);
        params.put("bindType", 1);
        new RetrofitClient.Builder(ApiUrls.smsVcodeCheck)
                .params(params)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The check's response is only logged and never reaches the caller.
                        com.orhanobut.logger.Logger.d(data);
                        // 绑定成功后继续注册
                        registerAccount(phone, password, smsCode, callback);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
