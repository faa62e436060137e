/*
 * Wraps the account requests: password login, WeChat OAuth token exchange, third-party binding
 * lookup, member profile fetch, push device registration and the sign-status check. Most methods
 * hand a request to RetrofitClient and pass the reply to a callback. login instead uses
 * AccountClient and answers through the callback given to the constructor. Registering a push
 * device chains into checkSignStatus, which writes isSign onto the user detail cached in
 * UserManager before the caller hears of success.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.LoginBean;
import cg.com.jumax.bean.ThirdLoginBean;
import cg.com.jumax.net.AccountClient;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.PushDiviceRequestBean;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AccountApi extends BasePresenter {

    /**
     * The callback is handed to BasePresenter. login reports through it, while the other methods
     * take their own callback.
     */
    public AccountApi(ResponseCallback callback) {
        super(callback);
    }

    /**
     * Reads the sign status for storeUserId, stores isSign on the cached user detail, then calls
     * callback2.onSuccess with null. A failed request is passed to callback2.onError; callback2 is
     * never called when the reply cannot be parsed.
     */
    public void checkSignStatus(long storeUserId, ResponseCallback callback2) {
        // Replaces the params map inherited from BasePresenter, so the request carries only
        // signUserId.
        params = new HashMap<>();
        params.put("signUserId", storeUserId);

        new RetrofitClient.Builder(ApiUrls.signStatus)
                .params(params)
                .build2()
                .get(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                        callback2.onError(code, message);
                    }

                    @Override
                    public void onSuccess(String reponse) {
                        Logger.d(reponse);
                        try {
                            JSONObject jsonObject = new JSONObject(reponse);
                            int isSign = jsonObject.getInt("isSign");
                            UserManager.getInstance().getUserDetail().setIsSign(isSign);
                            callback2.onSuccess(null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts a JSON body that registers registrationid for userId on the ANDROID push platform,
     * subscribed to the four message types INTERACTION, REMIND, DISCOUNTS and LOGISTICS. The
     * caller's callback hears back either through onError here or through checkSignStatus, which
     * also reports its own request failure to it.
     */
    public void registerPushDevice(long userId, String registrationid, ResponseCallback callback) {

        PushDiviceRequestBean pushDiviceRequestBean = new PushDiviceRequestBean();
        pushDiviceRequestBean.setPushPlatformType("ANDROID");
        pushDiviceRequestBean.setUserId(userId);
        pushDiviceRequestBean.setRegistrationid(registrationid);
        List<String> list = new ArrayList<>();
        list.add("INTERACTION");
        list.add("REMIND");
        list.add("DISCOUNTS");
        list.add("LOGISTICS");
        pushDiviceRequestBean.setPushSiteMessageTypeList(list);

        new RetrofitClient.Builder(ApiUrls.toolSiteMessageSetting)
                .jsonBody(pushDiviceRequestBean)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(String reponse) {
                        Logger.d(reponse);
                        // On success the caller's callback hears back only after the sign status
                        // step. A failed registration is passed to its onError.
                        checkSignStatus(userId, callback);
                    }
                });
    }

    /**
     * Fetches the member profile by GET and gives the reply to the caller's callback unchanged.
     */
    public void fetchProfile(ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.memberProfile)
                .build2()
                .get(callback);
    }

    /**
     * Sends openId and externalType as request params on a POST to the third-party login endpoint,
     * and the caller's callback receives the reply as is.
     */
    public void checkThirdPartyBinding(String openId, String externalType, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("openId", openId);
        params.put("externalType", externalType);

        new RetrofitClient.Builder(ApiUrls.thirdLogin)
                .params(params)
                .build2()
                .post(callback);
    }

    /**
     * Exchanges a WeChat authorization code for an access token, using the OAuth2 grant type
     * authorization_code. The base URL comes from the jumax.wechatUrl system property, with a
     * built-in default when that property is unset.
     */
    public void loginWithWechat(String appId, String appSecret, String code, ResponseCallback<ThirdLoginBean> callback) {
        cg.com.jumax.network.RetrofitClient.getInstance()
                .createApiService(System.getProperty("jumax.wechatUrl", "https://api.weixin.qq.com/sns/oauth2/"))
                .getAccessToken(appId, appSecret, code, "authorization_code")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Response<ThirdLoginBean>>() {
                    // The request runs on the RxJava io scheduler and its events are delivered on
                    // the Android main thread, so the callback runs on the main thread.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ThirdLoginBean> value) {
                        // Retrofit's body() is null when the HTTP status is not successful, and
                        // that null is passed to onSuccess as is.
                        ThirdLoginBean response = value.body();
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs in with the credentials in map through AccountClient. Both outcomes go to the inherited
     * callback field, which holds the callback given to the constructor, so that callback must not
     * be null.
     */
    public void login(Map map) {
        AccountClient client = new AccountClient(ApiUrls.login, null, map, new ResponseCallback<LoginBean>() {
            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                callback.onSuccess(loginBean);
            }
        });

        client.login();
    }
}
