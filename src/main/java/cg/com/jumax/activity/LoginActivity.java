/*
 * Handles sign-in with phone and password, WeChat or QQ, while LoginPresenter does the network
 * work and reports back through the UserView callbacks. A password login calls presenter.register
 * with a userName/password map. A loaded user triggers updateProfile with the store user id and
 * this installation's id. WeChat starts with sendWxLogin and continues when an event carrying the
 * authorisation code arrives, and QQ's SDK returns an openid and token that go to presenter.login.
 * The activity finishes when the presenter reports completion through onUserDone.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.MyApplication;
import cg.com.jumax.R;
import cg.com.jumax.bean.ThirdLoginBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.LoginPresenter;
import cg.com.jumax.view.UserView;
import cg.com.jumax.network.RetrofitClient;
import cg.com.jumax.share.QqShareListener;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.InstallationIdUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：    登录页面
 */

public class LoginActivity extends BaseActivity implements UserView {

    LoginPresenter presenter;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register_text)
    TextView tvRegisterText;

    @Override
    public void showUser(UserDetailBean userList) {
        presenter.updateProfile(userList.getStoreUserId(), InstallationIdUtils.getInstallationId(this));
    }

    @Override
    public void showUserMessage(String message) {
        ToastUtils.showToast(LoginActivity.this, message);
    }

    @Override
    public void showUserPair(String openid, String access_token) {
        // A WeChat openid and token pair goes straight to login with the external type "WECHAT".
        presenter.login(openid, access_token, "WECHAT");
    }

    @Override
    public void showUserTriple(String openid, String access_token, String nickname) {
        // The three-value result opens the binding screen instead of logging in.
        ActivityNavigator.getInstance().openThirdPartyBinding(this, nickname, access_token, openid);
    }

    @Override
    public void showUserAction(String actionReturn) {
        ToastUtils.showToast(this,actionReturn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "");
        // The enabled state is driven by the password watcher below; the selected state is only
        // cleared here.
        btnLogin.setSelected(false);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state is recomputed only on password edits. It needs a non-empty
                // phone and a password of at least six characters, so "12345" leaves it disabled
                // and "123456" enables it.
                if (s.toString().isEmpty()) {
                    btnLogin.setEnabled(false);
                } else {
                    if (etPhone.getText().toString().isEmpty() || etPassword.getText().toString().length() <= 5) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
    }

    @OnClick
    void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Nothing is sent unless the phone number passes StringUtils.checkPhoneNumber.
                if (StringUtils.checkPhoneNumber(this, etPhone.getText().toString())) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userName", etPhone.getText().toString());
                    maps.put("password", etPassword.getText().toString());
                    presenter.register(maps);
                }
                break;
            //注册页面
            case R.id.tv_register_text:
                ActivityNavigator.getInstance().openRegister(this);
                break;
            //找回密码
            case R.id.tv_forget_password:
                ActivityNavigator.getInstance().openForgetPassword(this, 0);
                break;
            //微信登录
            case R.id.iv_wechat_login:
                RetrofitClient.getInstance().sendWxLogin();
                break;
            //qq登录
            case R.id.iv_qq_login:
                MyApplication.getTencent().login(this, "all", new IUiListener() {

                    @Override
                    public void onComplete(Object response) {
                        // The response is cast to JSONObject. If the openid or access_token key is
                        // missing, the exception is only printed and no login happens.
                        try {
                            String openid = ((JSONObject) response).getString("openid");
                            String access_token = ((JSONObject) response).getString("access_token");
                            presenter.login(openid, access_token, "QQ");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors and cancellation end the QQ flow with no message.
                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void showLoading() {
        // The cast selects the String overload of showProgress.
        showProgress((String) null);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Completion of the presenter's flow closes the login screen.
     */
    @Override
    public void onUserDone() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the Tencent SDK first; the extra handling below applies only
        // to request 10100 with result 11101.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        // QQ 登录结果
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QqShareListener());
            }
        }
    }

    @Override
    public void onMessageEvent(Message2 event) {
        // Events other than 122 and 123 are ignored.
        switch (event.what) {
            // 微信授权返回的 code
            case 122:
                // The payload is cast without a check, so event 122 must carry a String code.
                String code = (String) event.payload;
                presenter.thirdPartyLogin(RetrofitClient.WX_APP_ID, RetrofitClient.WX_APP_SECRET, code);
                break;
            // 第三方登录信息
            case 123:
                // Event 123 must carry a ThirdLoginBean, whose external type is passed through
                // unchanged.
                ThirdLoginBean bean = (ThirdLoginBean) event.payload;
                presenter.login(bean.getOpenid(), bean.getAccess_token(), bean.getExternalType());
                break;
        }
    }


}
