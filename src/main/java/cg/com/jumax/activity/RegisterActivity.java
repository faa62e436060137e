/*
 * Registration form that takes a phone number, a password and a verification code. Three text
 * watchers re-check the field lengths on every edit and enable the send-code and register buttons
 * only when the input is long enough. Clicks go to RegisterPresenter, created in initData, which
 * answers through the ResultView methods: messages appear as toasts, and onResultDone closes the
 * screen.
 */
package cg.com.jumax.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.presenter2.RegisterPresenter;
import cg.com.jumax.view.ResultView;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.SecondDownTextView;

public class RegisterActivity extends BaseActivity implements ResultView {
    @BindView(R.id.btn_verify_code)
    SecondDownTextView btnVerifyCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    /**
     * Created in initData with this activity as its ResultView; both click branches call it.
     */
    RegisterPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, null);

        // Disabled at start because the fields are empty; the watchers below are what enable it.
        btnVerifyCode.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                String password = etPassword.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                // Register needs exactly 11 phone characters, at least 6 password characters and
                // at least 4 code characters. With a 3-character code it stays disabled, because 3
                // is not greater than 3.
                if (phone.length() == 11 && password.length() > 5 && verifyCode.length() > 3) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
                // Sending a code needs only the phone and password rules, so the button can be
                // enabled before any code is typed.
                if (phone.length() == 11 && password.length() > 5) {
                    btnVerifyCode.setEnabled(true);
                } else {
                    btnVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same checks as the phone watcher, repeated here because any of the fields may be
                // the one edited last.
                String password = s.toString();
                String phone = etPhone.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                if (phone.length() == 11 && password.length() > 5 && verifyCode.length() > 3) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
                if (phone.length() == 11 && password.length() > 5) {
                    btnVerifyCode.setEnabled(true);
                } else {
                    btnVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String verifyCode = s.toString();
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // This watcher updates only the register button, since the send-code button does
                // not depend on the code field.
                if (verifyCode.length() > 3 && phone.length() == 11 && password.length() > 5) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResultMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    @OnClick
    void setOnviewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify_code:
                String phone = etPhone.getText().toString();
                // checkPhoneNumber gates the request. The button's countdown starts right after
                // the request is handed to the presenter, not after a reply arrives.
                if (StringUtils.checkPhoneNumber(this, phone)) {
                    presenter.sendVerifyCode(phone);
                    btnVerifyCode.startCountDown();
                }
                break;
            case R.id.btn_register:
                // Reads all three fields at click time. The length rules are enforced only through
                // the button's enabled state, not checked again here.
                String phone1 = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                presenter.register(phone1, password, verifyCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultDone() {
        finish();
    }

}
