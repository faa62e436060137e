/*
 * Handles login for a user screen: account login, third-party token exchange, binding check,
 * profile load and push-device registration through an AccountApi model. Both login routes store
 * the returned token in the UserManager singleton first and then call loadUserDetail, which saves
 * the profile there too and shows it. The loginCallback is handed to the model at construction,
 * and register starts a login without passing its own callback. A third-party flow runs
 * thirdPartyLogin to obtain an openid and access token, then login to check binding, where status
 * 403 sends all three values back to the view.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.LoginBean;
import cg.com.jumax.bean.ThirdLoginBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.AccountApi;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.view.UserView;

import java.util.Map;

public class LoginPresenter extends BasePresenter<UserView> {

    /**
     * The token has to be stored before loadUserDetail runs, since that profile request follows
     * directly from this success.
     */
    ResponseCallback loginCallback = new ResponseCallback<LoginBean>() {
        @Override
        public void onError(int status, String msg) {
            getView().hideLoading();
            getView().showUserMessage(msg);
        }

        @Override
        public void onSuccess(LoginBean resp) {
            UserManager.getInstance().setToken(resp.getToken());
            loadUserDetail();
        }
    };
    /**
     * Declared after loginCallback so the field initializer passes a non-null callback.
     */
    private AccountApi model = new AccountApi(loginCallback);

    public LoginPresenter(UserView view) {
        super(view);
    }

    public void loadUserDetail() {
        // Success stores the profile in UserManager before showing it, so later reads of the
        // singleton match what the screen shows. Error shows the message only.
        model.fetchProfile(new ResponseCallback<UserDetailBean>() {
            @Override
            public void onError(int status, String msg) {
                getView().showUserMessage(msg);
            }

            @Override
            public void onSuccess(UserDetailBean resp) {
                UserManager.getInstance().setUserDetail(resp);
                getView().showUser(resp);
            }


        });
    }


    /**
     * Loading is shown here. In this class, a failed login, updateProfile's success and the binding
     * check's error call hideLoading.
     */
    public void register(Map map) {
        getView().showLoading();
        model.login(map);
    }

    public void thirdPartyLogin(String token, String openid, String platform) {
        // Errors are ignored. The openid declared inside onSuccess comes from the response and
        // shadows this method's openid parameter.
        model.loginWithWechat(token, openid, platform, new ResponseCallback<ThirdLoginBean>() {
            @Override
            public void onError(int status, String msg) {

            }

            @Override
            public void onSuccess(ThirdLoginBean resp) {
                String access_token = resp.getAccess_token();
                String openid = resp.getOpenid();
                getView().showUserPair(openid, access_token);
            }
        });
    }

    public void updateProfile(long userId, String registrationId) {
        // Errors are ignored; only success hides loading and calls onUserDone.
        model.registerPushDevice(userId, registrationId, new ResponseCallback<String>() {
            @Override
            public void onError(int status, String msg) {

            }

            @Override
            public void onSuccess(String resp) {
                getView().hideLoading();
                getView().onUserDone();
            }
        });

    }

    public void login(String access_token, String openid, String token) {
        getView().showLoading();
        // Only access_token and token go to the binding check; openid is kept for the 403 case,
        // where all three are returned to the view. Other errors only hide loading and log.
        model.checkThirdPartyBinding(access_token, token, new ResponseCallback<LoginBean>() {
            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                if(status == 403){
                    getView().showUserTriple(access_token,openid,token);
                }
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(LoginBean resp) {
                UserManager.getInstance().setToken(resp.getToken());
                loadUserDetail();
            }
        });
    }


}
