/*
 * Binds a third-party login to a phone number in one or two steps, using the external type, access
 * token and open id taken from the launching intent. In step one the user enters a phone and SMS
 * code; commit checks the code and then tries to bind an existing account. A 403 from that bind
 * swaps the form to the password fields and moves bindStep to 2. In step two, commit checks that
 * the two passwords match and calls the register-and-bind endpoint. Either bind, on success, posts
 * a Message2 holding a ThirdLoginBean on the default EventBus and closes the screen; text watchers
 * enable or disable the buttons as the user types.
 */
package cg.com.jumax.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ThirdLoginBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.SecondDownTextView;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindUserPhoneActivity extends BaseActivity{

    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_password)
    LinearLayout llpassword;

    @BindView(R.id.et_phone)
    EditText etPhone; //手机号码
    @BindView(R.id.et_password)
    EditText etPassword; //输入密码
    @BindView(R.id.et_input_agin)
    EditText etInputAgin;; // 再次输入密码
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode; // 验证码
    @BindView(R.id.btn_verify_code)
    SecondDownTextView btnVerifyCode; // 获取验证码
    @BindView(R.id.btn_commit)
    Button btnCommit; // 提交

    /**
     * These three values are read from intent extras in initData and are null if an extra is
     * absent. They go unchanged into both bind requests and into the ThirdLoginBean posted on
     * success.
     */
    private String externalType;
    private String accessToken;
    private String openId;
    /**  第一步查看用户是否存在 */
    int bindStep = 1;


    private void showToast( String msg){
        ToastUtils.show(this,msg);
    }

    /**
     * Enables commit once the code field holds more than 3 characters, so 4 digits enable it and 3
     * disable it. The password watcher also writes this same button, so whichever field was edited
     * last decides its state.
     */
    private void initVerifyCodeWatcher() {
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                String phone = charSequence.toString();
                if (phone.length()>3){
                    btnCommit.setEnabled(true);
                }else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Enables commit only above 5 characters, so a 6-character password enables it and 5 disables
     * it; see the shared-button note on the verify code watcher.
     */
    private void initPasswordWatcher() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                String phone = charSequence.toString();
                if (phone.length() > 5){
                    btnCommit.setEnabled(true);
                }else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 监听手机号码是否可用
     */
    private void initPhoneWatcher() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The verify code button is usable only at exactly 11 characters; 10 or 12
                // disables it. The length is read from the field itself rather than from
                // charSequence.
                if (etPhone.getText().toString().length() == 11){
                    btnVerifyCode.setEnabled(true);
                }else {
                    if (btnVerifyCode.isEnabled()){
                        btnVerifyCode.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 绑定已经存在的用户
     */
    private void bindExistingUser() {
        // Step-one bind, reached only from a successful verifyPhoneCode. It sends the same SMS
        // code that was just checked.
        Map<String,Object> params = new HashMap<>();
        params.put("externalType",externalType);
        params.put("cellphone",etPhone.getText().toString());
        params.put("openId",openId);
        params.put("accessToken",accessToken);
        params.put("smscode",etVerifyCode.getText().toString());
        new RetrofitClient.Builder(ApiUrls.thirdBind)
                .params(params)
                .build()
                .post(new ResponseCallback<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean data) {
                        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                        thirdLoginBean.setAccess_token(accessToken);
                        thirdLoginBean.setOpenid(openId);
                        thirdLoginBean.setExternalType(externalType);
                        // Listeners on the default EventBus receive code 123 with the bean.
                        // finish() runs after posting, so the event is out before the screen
                        // closes.
                        Message2 message = new Message2(123,thirdLoginBean);
                        EventBus.getDefault().post(message);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // 403: the phone has no account yet, ask for a password
                        if (code==403){
                            llUser.setVisibility(View.GONE);
                            llpassword.setVisibility(View.VISIBLE);
                            // From now on a commit click takes the password branch instead of
                            // re-checking the SMS code. Any other failure code is only logged;
                            // verifyPhoneCode has already re-enabled commit before calling here.
                            bindStep = 2;
                        }
                       Logger.d(errorMsg);
                    }
                });
    }

    /**
     * 绑定用户带密码的
     */
    private void bindWithPassword() {
        // Step-two request: the step-one fields plus the password. The SMS code is re-read from
        // the field, so it is whatever the user left there.
        Map<String,Object> params = new HashMap<>();
        params.put("externalType",externalType);
        params.put("cellphone",etPhone.getText().toString());
        params.put("openId",openId);
        params.put("accessToken",accessToken);
        params.put("smscode",etVerifyCode.getText().toString());
        params.put("password",etPassword.getText().toString());
        new RetrofitClient.Builder(ApiUrls.thirdRegisterBind)
                .params(params)
                .build()
                .post(new ResponseCallback<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean data) {
                        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                        thirdLoginBean.setAccess_token(accessToken);
                        thirdLoginBean.setOpenid(openId);
                        thirdLoginBean.setExternalType(externalType);
                        Message2 message = new Message2(123,thirdLoginBean);
                        EventBus.getDefault().post(message);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Commit was disabled by the click handler before this request, so a
                        // failure must turn it back on or the user cannot retry.
                        btnCommit.setEnabled(true);
                        showToast(ErrorBean.messageOf(errorMsg));
                    }
                });
    }

    //发送验证码到服务端
    public void sendVerifyCode(String phone) {
        // Posts the phone with validateType 2 and toasts the result; success or failure does not
        // affect the countdown, which the click handler starts.
        Map<String,Object> pramas = new HashMap<>();
        pramas.put("cellphone",phone);
        pramas.put("validateType",2);
        new RetrofitClient.Builder(ApiUrls.smsVcode)
                .params(pramas)
                .build()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("验证码发送成功");
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 验证手机号码是否正确
     */
    public void verifyPhoneCode(String phone,String code){
        // Checks the SMS code with bindType 2. Both outcomes re-enable commit. Only success goes
        // on to bindExistingUser; failure shows the message that ErrorBean.messageOf extracts from
        // the error text.
        Map<String,Object> params = new HashMap<>();
        params.put("cellphone",phone);
        params.put("smscode",code);
        params.put("bindType",2);
        new RetrofitClient.Builder(ApiUrls.smsVcodeCheck)
                .params(params)
                .build()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        btnCommit.setEnabled(true);
                        bindExistingUser();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        btnCommit.setEnabled(true);
                        showToast(ErrorBean.messageOf(errorMsg));
                    }
                });
    }

    @OnClick({R.id.btn_verify_code,R.id.btn_commit})
    void setOnviewClick(View view){
        String phone;
        switch (view.getId()){
            case R.id.btn_verify_code:
                phone = etPhone.getText().toString();
                // The countdown starts right after the request is sent, not after it succeeds.
                // Nothing happens if checkPhoneNumber rejects the number.
                if (StringUtils.checkPhoneNumber(this,phone)){
                    sendVerifyCode(phone);
                    btnVerifyCode.startCountDown();
                }
                break;
            case R.id.btn_commit:
                phone = etPhone.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                if (bindStep==1){
                    if (TextUtils.isEmpty(phone)){
                        showToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(verifyCode)){
                        showToast("请输入验证码");
                        return;
                    }

                    // Disabling commit blocks a second submission while the request is in flight.
                    // Every callback path of verifyPhoneCode turns it back on.
                    btnCommit.setEnabled(false);
                    verifyPhoneCode(phone,verifyCode);
                }else if (bindStep == 2 ){
                    if (TextUtils.isEmpty(etPassword.getText().toString())){
                        showToast("请输入密码");
                        return;
                    }
                    if (TextUtils.isEmpty(etInputAgin.getText().toString())){
                        showToast("请再次输入密码");
                        return;
                    }
                    // An exact String comparison, so passwords differing only in case or spaces
                    // are rejected as a mismatch.
                    if (!(etPassword.getText().toString()).equals(etInputAgin.getText().toString())){
                        showToast("两次输入的密码不一致");
                        return;
                    }
                    btnCommit.setEnabled(false);
                    bindWithPassword();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_userphone;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,null);
        // Starts disabled so a code cannot be requested until the phone watcher sees 11
        // characters.
        btnVerifyCode.setEnabled(false);
        initPhoneWatcher();
        initPasswordWatcher();
        initVerifyCodeWatcher();
    }

    @Override
    protected void initData() {
        externalType = getIntent().getStringExtra("externalType");
        accessToken = getIntent().getStringExtra("accessToken");
        openId = getIntent().getStringExtra("openId");
    }
}
