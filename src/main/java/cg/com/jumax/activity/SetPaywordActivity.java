/*
 * Screen where the user types a payment password twice and submits it; the intent extras decide
 * which request is sent. With an "smscode" extra it sets a new payment password through a PUT to
 * ApiUrls.payPassword carrying the user token. Otherwise, with an "oldpassword" extra, it changes
 * the password through a PUT to ApiUrls.memberPassword. On failure both requests show the server's
 * error message; on success they show a toast and close the screen.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

public class SetPaywordActivity extends BaseActivity {

    /**
     * 旧密码  用来修改支付密码
     */
    private String oldPassword;

    /**
     * 验证码  用来设置支付密码
     */
    private String smsCode;

    @BindView(R.id.et_once)
    EditText etOnce;

    @BindView(R.id.et_twice)
    EditText etTwice;

    /**
     *  设置支付密码
     */
    private void setPaymentPassword(String password) {
        // The body holds the entered password and the smsCode read in initData; the token comes
        // from the current UserManager session.
        String token = UserManager.getInstance().getToken();
        Map<String,String> params = new HashMap<>();
        params.put("password",password);
        params.put("smscode",smsCode);
        RetrofitClient.Builder builder = new RetrofitClient.Builder(ApiUrls.payPassword)
                .token(token)
                .params(params);
        builder.build2().put(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String errorBody) {
                showToast(ErrorBean.messageOf(errorBody));
            }

            @Override
            public void onSuccess(String response) {
                showToast("设置成功");
                // On success the cached user detail's security level is set to "HIGH" in place,
                // without fetching the user again.
                UserManager.getInstance().getUserDetail().setSecurityLevel("HIGH");
                finish();
            }
        });
    }

    /**
     *  修改支付密码
     */
    private void changePaymentPassword(String otp,String password) {
        Map<String,String> params = new HashMap<>();
        // passwordType "PAY" targets the payment password; "password" carries the old one passed
        // as otp and "newPassword" the new one.
        params.put("passwordType","PAY");
        params.put("password",otp);
        params.put("newPassword",password);
        RetrofitClient.Builder builder = new RetrofitClient.Builder(ApiUrls.memberPassword)
                .params(params);
        builder.build2().put(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String errorBody) {
                showToast(ErrorBean.messageOf(errorBody));
            }

            @Override
            public void onSuccess(String response) {
                showToast("修改成功");
                finish();
            }
        });
    }

    private void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_payword;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,"设置支付密码");
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for an absent extra; which extra is present decides the
        // request in setOnclick.
        smsCode = getIntent().getStringExtra("smscode");
        oldPassword = getIntent().getStringExtra("oldpassword");
    }

    @OnClick(R.id.tv_commit)
    void setOnclick(View view){
        // Checks run in order and stop at the first failure: empty first entry, empty second
        // entry, then a mismatch. After that smsCode wins over oldPassword, and when both are
        // blank no request is sent and no toast is shown.
        String onceString = etOnce.getText().toString();
        String twiceString = etTwice.getText().toString();

        if(StringUtils.isBlank(onceString)){
            showToast("密码不能为空");
        }else if(StringUtils.isBlank(twiceString)){
            showToast("请再次输入密码");
        }else if(!onceString.equals(twiceString)){
            showToast("两次输入的内容不一致");
        }else if(!StringUtils.isBlank(smsCode)){
            setPaymentPassword(twiceString);
        }else if(!StringUtils.isBlank(oldPassword)){
            changePaymentPassword(oldPassword,twiceString);
        }
    }
}
