/*
 * Lets the user pick one of three payment methods and confirm it with a password to finish a
 * recharge. setOnclick uses selectedCheckBox to keep the three boxes mutually exclusive and
 * relabels the commit button to match. Tapping commit opens the password dialog built in initView.
 * Its callback, onPasswordEntered, shows the input masked in a toast, closes the dialog and opens
 * the success screen.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.dialog.InputPasswordDialog;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.CountDownTime;

public class RechargePayActivity extends BaseActivity implements InputPasswordDialog.PasswordCallback {

    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_commit_pay)
    TextView tvCommitPay;
    @BindView(R.id.textClock)
    CountDownTime tvCountDown;

    /**
     * The box currently checked, or null before the first pick; setOnclick unchecks it so at most
     * one box stays checked.
     */
    private CheckBox selectedCheckBox;
    private String countdownTag = "CountdownTextView";
    /**
     * Stays 0 until one of the payment boxes is tapped.
     */
    private int payType;    // 2:bankCard;3:wechat;4:alipay
    InputPasswordDialog passwordDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.pay_activity_title), null);
        // The countdown widget is set and started during view setup, so it runs from the moment
        // the page opens.
        tvCountDown.setTime(15, 0);
        tvCountDown.start();

        // The dialog is created once and reused; registering this activity as its callback is what
        // routes the entered password to onPasswordEntered.
        passwordDialog = new InputPasswordDialog();
        passwordDialog.setCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    void setOnclick(View view) {
        switch (view.getId()) {
            // Each payment case unchecks the previous box before checking the tapped one. The
            // explicit setChecked(true) leaves the tapped box checked even if it was already
            // selected and the tap toggled it off.
            case R.id.cb_bank:
                payType = 2;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbBank.setChecked(true);
                selectedCheckBox = cbBank;
                tvCommitPay.setText(getString(R.string.pay_yinlian));
                break;
            case R.id.cb_wechat:
                payType = 3;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbWechat.setChecked(true);
                selectedCheckBox = cbWechat;
                tvCommitPay.setText(getString(R.string.pay_wechat));
                break;
            case R.id.cb_alipay:
                payType = 4;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbAlipay.setChecked(true);
                selectedCheckBox = cbAlipay;
                tvCommitPay.setText(getString(R.string.pay_alipay));
                break;
            case R.id.tv_commit_pay:
                passwordDialog.show(getFragmentManager(), "InputPasswordDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPasswordEntered(String password) {
        // Every character becomes an asterisk, so "123456" is shown as "******".
        ToastUtils.show(this, password.replaceAll(".", "*"));
        passwordDialog.dismiss();
        ActivityNavigator.getInstance().openRechargeSuccess(this);
    }
}
