/*
 * Checkout screen for one order. It reads the price and order ID from the launching intent, asks
 * the presenter for the remaining pay time, and shows the account balance. The payment checkboxes
 * behave as a single choice that sets payType. Commit then follows that type: balance payment goes
 * through password and balance checks, a password dialog, and presenter.paySuccess with the hashed
 * password. WeChat asks the presenter for a credential, which showWxCredential hands to the WeChat
 * SDK. onWxPaid adjusts the cached user balances and opens the success screen.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.MyApplication;
import cg.com.jumax.R;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.bean.WxBean;
import cg.com.jumax.dialog.InputPasswordDialog;
import cg.com.jumax.presenter2.PayPresenter;
import cg.com.jumax.view.WxPayView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.CountDownTime;

/**
 * 结算界面
 *
 */
public class PayActivity extends BaseActivity implements WxPayView, InputPasswordDialog.PasswordCallback {

    private ImageView leftIcon;

    @BindView(R.id.textClock)
    CountDownTime tvCountDown;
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
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_cash_account)
    TextView tvCashAccount;

    /**
     * The checked payment box; each selection unchecks it first, so at most one box stays checked.
     */
    private CheckBox selectedCheckBox;
    // 支付方式
    private String payType = "BALANCE";

    // 订单金额
    private int price;
    private UserDetailBean userDetail;
    private PayPresenter presenter;
    private String countdownTag = "CountdownTextView";
    private long orderId;

    InputPasswordDialog passwordDialog;

    // 余额
    private int balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.pay_activity_title), getString(R.string.pay_activity_title_right));
        leftIcon = (ImageView) findViewById(R.id.iv_topbar_left);
        passwordDialog = new InputPasswordDialog();
        passwordDialog.setCallback(this);
        presenter = new PayPresenter(this);
        // 默认余额支付
        cbResidue.setChecked(true);
        // Recording the default here lets the first different selection uncheck the balance box.
        selectedCheckBox = cbResidue;
    }

    @Override
    protected void initData() {
        userDetail = UserManager.getInstance().getUserDetail();
        // Missing extras default to 0 for both price and order ID.
        price = getIntent().getIntExtra("price", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        // 加载倒计时

        presenter.loadSurplusTime(orderId);

        tvOrderPrice.setText("¥" + StringUtils.formatAmount(price));
        tvOrderId.setText(String.valueOf(orderId));

        // For example, cash 500 and present 200 give a balance of 700, which commit compares with
        // the price.
        balance = userDetail.getCashAccount() + userDetail.getPresentAccount();
        String balanceText = String.format(getString(R.string.pay_the_money), StringUtils.formatAmount(balance));
        tvCashAccount.setText(balanceText);
    }

    @Override
    protected void onRightClick(View view) {
        ActivityNavigator.getInstance().openMyOrderByType(this, 1);
    }

    @Override
    protected void onBackClick(View view) {
        super.onBackClick(view);
    }

    @OnClick({R.id.iv_topbar_left, R.id.cb_residue, R.id.cb_bank, R.id.cb_wechat, R.id.cb_alipay, R.id.tv_commit_pay})
    void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_topbar_left:
                // 跳转到我的订单页面
                ActivityNavigator.getInstance().openMyOrder(this, 0, true);
                finish();
                break;
            case R.id.tv_commit_pay:
                // Checks run in order: a LOW security level asks the user to set a pay password
                // first, then a price above the balance shows the insufficient-funds dialog, and
                // only after that is the password dialog opened; with price 800 and balance 700
                // the second dialog appears.
                if (payType.equals("BALANCE")) {
                    // 先判断支付密码有没有设置
                    if (userDetail.getSecurityLevel().equals("LOW"))// 安全等级
                    {
                        final CustomDialog dialog = new CustomDialog().buildCustom(this)
                                .setMessage("请先设置支付密码");
                        dialog.setNeutralButton("去设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // 去设置支付密码
                                ActivityNavigator.getInstance().openSaveCenter(PayActivity.this);
                            }
                        }).show();

                        // 余额不足，提示其他支付方式
                    } else if (price > balance) {
                        final CustomDialog dialog = new CustomDialog().buildPaying(this);
                        dialog.setMessage("余额不足，请使用其他支付方式。");
                        dialog.setNagButton("返回订单支付", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dailog 移除
                                dialog.dismiss();
                            }
                        }).show();
                        // 余额支付
                    } else {
                        // 打开输入密码页面（输入密码）
                        passwordDialog.show(getFragmentManager(), "InputPasswordDialog");
                    }

                } else if (payType.equals("WX")) {
                    // The result arrives later in showWxCredential, or in showWxError on failure.
                    presenter.payByWx(payType, orderId);
                }
                break;
            case R.id.cb_residue:
                payType = "BALANCE";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbResidue.setChecked(true);
                selectedCheckBox = cbResidue;
                tvCommitPay.setText(getString(R.string.pay_residue));
                break;
            case R.id.cb_bank:
                // The empty type makes commit do nothing while bank payment is selected; Alipay
                // below works the same way.
                payType = "";
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                cbBank.setChecked(true);
                selectedCheckBox = cbBank;
                tvCommitPay.setText(getString(R.string.pay_yinlian));
                break;
            case R.id.cb_wechat:
                payType = "WX";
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
        }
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
    public void showWxCredential(WxBean credential) {
        // 构造微信支付请求并发送
        com.tencent.mm.opensdk.openapi.IWXAPI mwxapi = MyApplication.getWxApi();
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        // Every field except the fixed package value and extra data is copied from the server's
        // credential, including the signature, so the request matches what the server signed.
        req.appId = credential.getAppid();
        req.partnerId = credential.getPartnerid();
        req.prepayId = credential.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = credential.getNoncestr();
        req.timeStamp = credential.getTimestamp();
        req.sign = credential.getSign();
        req.extData = "app data";
        mwxapi.sendReq(req);

    }


    @Override
    public void showWxTime(long time) {
        // Milliseconds are split into minutes and seconds; 905000 ms becomes 905 s, or 15 min 5 s.
        int second = (int) (time / 1000);
        int minutes = second / 60;
        int seconds = second % 60;
        tvCountDown.setTime(minutes, seconds);
        tvCountDown.start();
    }

    @Override
    public void showWxError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onWxPaid() {
        // 更新余额：先扣现金余额，不足部分扣赠送余额
        UserDetailBean detail = UserManager.getInstance().getUserDetail();
        // Cash is used first and the rest comes from the present account: price 600 with cash 500
        // and present 200 leaves cash 0 and present 100.
        int paidCash = Math.min(detail.getCashAccount(), price);
        detail.setCashAccount(detail.getCashAccount() - paidCash);
        detail.setPresentAccount(detail.getPresentAccount() - (price - paidCash));
        // The password dialog is closed here because this follows the password-confirmed payment.
        passwordDialog.dismiss();
        // 跳转页面
        ActivityNavigator.getInstance().openPaySuccess(this, 0, price);
        finish();
    }

    @Override
    public void onPasswordEntered(String input) {
        // The password is hashed with MD5 before it reaches the presenter, and the selected
        // payType is sent with it.
        presenter.paySuccess(payType, orderId, StringUtils.md5(input));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
