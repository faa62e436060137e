/*
 * Runs a two-step phone flow. In step 1 the user enters a phone number and an SMS code, which can
 * be requested from the server. Commit sends the pair to the code-check endpoint, and on success
 * the phone and code rows are hidden, the password row is shown and step becomes 2. In step 2,
 * with page_type 0, commit sends the new password together with the phone and code that the hidden
 * fields still hold. Text watchers on all three inputs turn the code and commit buttons on or off
 * as the user types, and page_type 1 changes only the title, notes and button label at start.
 */
package cg.com.jumax.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.SecondDownTextView;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * password Activity include:
 * 1、修改或忘记密码
 * 2、绑定手机号
 */

public class FixPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_verify_code)
    SecondDownTextView btnVerifyCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.line_verify_code)
    View lineVerifyCode;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_note_gray)
    TextView tvNoteGray;
    @BindView(R.id.tv_note_goden)
    TextView tvNoteGoden;

    /**
     * 1 while the phone and code are being checked, 2 once the server has accepted them. Only the
     * success callback in verifyPhoneCode sets it to 2, and nothing sets it back.
     */
    private int step = 1;
    /**
     * Read once from the "page_type" intent extra: 0 when the extra is absent, and 1 switches the
     * labels to the phone-binding text.
     */
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_password;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, null);

        // Stays off until the phone watcher sees exactly 11 characters.
        btnVerifyCode.setEnabled(false);
        addPhoneWatcher();
        addPasswordWatcher();
        addVerifyCodeWatcher();

        pageType = getIntent().getIntExtra("page_type", 0);
        if (pageType == 1) {
            tvPageTitle.setText(getString(R.string.bind_phone));
            tvNoteGoden.setVisibility(View.GONE);
            tvNoteGray.setText(getString(R.string.bind_phone_note));
            btnCommit.setText(getString(R.string.bind));
        }
    }

    /**
     * Sends the phone, the code and the typed password as one PUT, and no token is set on this
     * request. The phone and code come from the step-1 fields, which keep their text after they
     * are hidden.
     */
    private void changePassword(String phone, String vcode) {
        String password = etPassword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("smscode", vcode);
        params.put("cellphone", phone);

        new RetrofitClient.Builder(ApiUrls.authPassword).params(params).build2().put(new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                Logger.d(message);
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.d(data);
                showToast("修改成功");
                // The screen closes only on success, so after a failure toast the form stays
                // filled and the user can try again.
                finish();
            }
        });
    }

    private void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * The commit button is enabled from the code length alone, which must be more than 3
     * characters: "123" keeps it off and "1234" turns it on.
     */
    private void addVerifyCodeWatcher() {
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 3) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same rule with a higher floor of more than 5 characters, so a 6-character password turns
     * commit on. This watcher and the code watcher each set btnCommit from their own field only,
     * so the button follows whichever field was edited last.
     */
    private void addPasswordWatcher() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 5) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addPhoneWatcher() {
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here. The format is checked by StringUtils.checkPhoneNumber
                // when the code button is pressed.
                if (etPhone.getText().toString().length() == 11) {
                    btnVerifyCode.setEnabled(true);
                } else {
                    // A length of 10 or 12 turns the button off again, and the call is skipped
                    // when the button is already off.
                    if (btnVerifyCode.isEnabled()) {
                        btnVerifyCode.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads both step-1 fields at click time. They are not checked again here beyond the watchers'
     * length rules.
     */
    private void submitPhoneVerify() {
        String phone = etPhone.getText().toString();
        String vcode = etVerifyCode.getText().toString();
        verifyPhoneCode(phone, vcode);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_verify_code, R.id.btn_commit, R.id.tv_note_goden})
    void setOnviewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify_code:
                String phone = etPhone.getText().toString();
                // The countdown starts as soon as the request is sent, before any reply, and only
                // for a phone that passes checkPhoneNumber.
                if (StringUtils.checkPhoneNumber(this, phone)) {
                    sendVerifyCode(phone);
                    btnVerifyCode.startCountDown();
                }
                break;
            case R.id.btn_commit:
                // step decides what commit does: in step 1 it checks the code, and in step 2 it
                // changes the password.
                if (step == 1) {
                    submitPhoneVerify();
                } else {
                    if (pageType == 0) {
                        changePassword(etPhone.getText().toString(), etVerifyCode.getText().toString());
                    } else if (pageType == 1) {

                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * send verify code
     *
     * @param cellphone cell phone number
     */
    public void sendVerifyCode(String cellphone) {
        // Posts the phone number with validateType 2 to the SMS endpoint. The toast only reports
        // whether the server accepted the request, and the caller has already started the
        // countdown.
        Map<String, Object> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("validateType", 2);
        new RetrofitClient.Builder(ApiUrls.smsVcode)
                .params(params).build2().post(new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                showToast("验证码发送成功");
            }
        });
    }

    /**
     * verify phone code
     *
     * @param verifyCode verify code entered by the user
     */
    public void verifyPhoneCode(String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("smscode", verifyCode);
        params.put("bindType", 2);

        new RetrofitClient.Builder(ApiUrls.smsVcodeCheck).params(params).build2().post(new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // The failure text is read as a JSON ErrorBean and only its message is shown.
                // sendVerifyCode and changePassword show the raw text always.
                showToast(ErrorBean.messageOf(message));
            }

            @Override
            public void onSuccess(String data) {
                // Switches the form to step 2: the phone and code rows and their dividers are
                // hidden, and the password row and its divider are shown.
                llPhone.setVisibility(View.GONE);
                linePhone.setVisibility(View.GONE);
                llVerifyCode.setVisibility(View.GONE);
                lineVerifyCode.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                linePassword.setVisibility(View.VISIBLE);
                btnCommit.setText(getString(R.string.ensure));
                // Commit is turned off here, so the password watcher must see at least 6
                // characters before the button can be pressed again.
                btnCommit.setEnabled(false);
                // Set last, after the views have changed, so the next commit click goes to
                // changePassword.
                step = 2;
            }
        });
    }
}
