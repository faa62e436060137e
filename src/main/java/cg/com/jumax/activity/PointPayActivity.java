/*
 * Pays an existing order with points. initView selects the points checkbox and hides the other
 * payment types. initData reads the price and orderId extras and the cached user's point balance,
 * then asks the presenter for the order's remaining time. Commit checks the security level, then
 * the balance, then asks for a password whose MD5 hash goes to the presenter. onWxPaid lowers the
 * cached balance and opens the success screen.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.bean.WxBean;
import cg.com.jumax.presenter2.PayPresenter;
import cg.com.jumax.view.WxPayView;
import cg.com.jumax.dialog.InputPasswordDialog;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.CountDownTime;

public class PointPayActivity extends BaseActivity implements WxPayView, InputPasswordDialog.PasswordCallback
{
    @BindView(R.id.cb_residue)
    CheckBox cbResidue;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_commit_pay)
    TextView tvCommitPay;
    @BindView(R.id.ll_paytype_layout)
    LinearLayout llPaytypeLayout;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_cash_account)
    TextView tvCashAccount;
    @BindView(R.id.tv_paytype_text)
    TextView tvPaytypeText;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.tv_countdown)
    CountDownTime tvCountDown;
    /**
     * Remembers the checked payment box so the next selection can uncheck it, which gives the
     * boxes single-choice behaviour.
     */
    private CheckBox selectedCheckBox;
    private long orderId;
    private int price;
    private ImageView backIcon;
    private PayPresenter presenter;
    InputPasswordDialog passwordDialog;
    private double payAmount;
    private String payType = "INTEGRAL";
    private UserDetailBean userDetail;
    private double pointAccount;
    /**
     * Assigned but never read in this class.
     */
    private String countdownTag = "CountdownTextView";

    @Override
    public void showWxTime(long coundownTime) {
        // Converts the remaining milliseconds into whole minutes and seconds for the countdown.
        // For example, 125000 ms becomes 125 s, which is 2 min 5 s.
        long time = coundownTime / 1000;
        int m = (int)time / 60;
        int s = (int)time % 60;
        tvCountDown.setTime(m, s);
        tvCountDown.start();
    }

    @Override
    public void showWxCredential(WxBean credential) {
    }

    @Override
    public void onPasswordEntered(String pass) {
        // Only the MD5 of the entered password is passed on, together with the current payType and
        // the orderId read in initData.
        presenter.confirmPaySuccess(payType, orderId, StringUtils.md5(pass));
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        ActivityNavigator.getInstance().openMyOrder(this, 0, true);
    }

    @Override
    public void showWxError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.pay_activity_title), getString(R.string.pay_activity_title_right));
        backIcon = (ImageView) findViewById(R.id.iv_topbar_left);
        passwordDialog = new InputPasswordDialog();
        passwordDialog.setCallback(this);
        presenter = new PayPresenter(this);
        cbResidue.setChecked(true);
        selectedCheckBox = cbResidue;
        llPaytypeLayout.setVisibility(View.GONE);
        tvOrderText.setText("订单积分");
        tvPaytypeText.setText("示例商城积分支付");
    }

    @Override
    protected void initData() {
        userDetail = UserManager.getInstance().getUserDetail();
        // Snapshot of the balance; onWxPaid later subtracts from this copy rather than re-reading
        // the user.
        pointAccount = userDetail.getPointAccount();
        price = getIntent().getIntExtra("price", 0);
        payAmount = price/100;
        // Defaults to 0 when the intent has no orderId extra, and the remaining-time request is
        // still made with it.
        orderId = getIntent().getLongExtra("orderId", 0);
        presenter.loadSurplusTimeForOrder(orderId);
        tvCommitPay.setText("支付"+payAmount+"积分");
        tvOrderPrice.setText(StringUtils.formatAmount(price));
        tvOrderId.setText(String.valueOf(orderId));
        String account = "" + (userDetail.getPointAccount());
        String format = String.format(getString(R.string.pay_the_point), account);
        tvCashAccount.setText(format);
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void onWxPaid() {
        double amount = pointAccount - payAmount;
        // Updates only the cached UserDetailBean, so other screens reading UserManager see the
        // reduced balance without reloading the user.
        userDetail.setPointAccount(amount);
        passwordDialog.dismiss();
        ActivityNavigator.getInstance().openPaySuccess(this, 1, price);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    void setOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_topbar_left:
                ActivityNavigator.getInstance().openMyOrder(this, 0, true);
                break;
            case R.id.tv_commit_pay:
                // A LOW security level stops the payment, and the dialog sends the user to
                // openSaveCenter to set a payment password instead.
                if (userDetail.getSecurityLevel().equals("LOW")) {
                    final CustomDialog dialog = new CustomDialog().buildCustom(this).setMessage("请先设置支付密码");
                    dialog.setNeutralButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ActivityNavigator.getInstance().openSaveCenter(PointPayActivity.this);
                        }
                    }).show();
                    return;
                }

                // Checked only after the security check, so a user with too few points and no
                // password sees the password prompt first.
                if (payAmount > pointAccount) {
                    final CustomDialog dialog = new CustomDialog().buildPaying(this);
                    dialog.setMessage("积分不足，请使用其他支付方式。");
                    dialog.setNagButton("返回订单支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }

                passwordDialog.show(getFragmentManager(), "InputPasswordDialog");
                break;
            // Each checkbox case sets payType, unchecks the previously selected box, checks its
            // own box and relabels the commit button.
            case R.id.cb_residue:
                payType = "INTEGRAL";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbResidue.setChecked(true);
                selectedCheckBox = cbResidue;
                tvCommitPay.setText(getString(R.string.pay_point));
                break;
            case R.id.cb_bank:
                payType = "";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbBank.setChecked(true);
                selectedCheckBox = cbBank;
                tvCommitPay.setText(getString(R.string.pay_yinlian));
                break;
            case R.id.cb_wechat:
                payType = "WECHAT";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbWechat.setChecked(true);
                selectedCheckBox = cbWechat;
                tvCommitPay.setText(getString(R.string.pay_wechat));
                break;
            case R.id.cb_alipay:
                payType = "";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbAlipay.setChecked(true);
                selectedCheckBox = cbAlipay;
                tvCommitPay.setText(getString(R.string.pay_alipay));
                break;
            default:
                break;
        }
    }
}
