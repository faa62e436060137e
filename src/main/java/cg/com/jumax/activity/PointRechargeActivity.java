/*
 * Lets the user buy points and pay for them through WeChat. On start it shows the user's current
 * point balance and fetches the point rule, which gives cashPerPoint. It then previews the typed
 * amount multiplied by that rate. Pressing next runs two chained requests. The first POST creates
 * a point order, and its returned log id builds the URL of a PUT that returns WeChat credentials.
 * Those credentials fill a PayReq that is sent through the application's shared WeChat API.
 */
package cg.com.jumax.activity;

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
import cg.com.jumax.bean.PointRuleBean;
import cg.com.jumax.bean.WxBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.WXPayResp;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PointRechargeActivity extends BaseActivity {

  /**
   * Shows the preview that pointWatcher recomputes after every edit of etPoint.
   */
  @BindView(R.id.tv_present_point)
    TextView tvPointValue;
    @BindView(R.id.tv_my_point)
    TextView tvMyPoint;

    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.btn_next)
    Button   btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_recharge;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "积分充值");
        // The balance is read from UserManager only here in initView, so it reflects the stored
        // user detail at that moment.
        tvMyPoint.setText("当前积分：" + UserManager.getInstance().getUserDetail().getPointAccount());
        etPoint.addTextChangedListener(pointWatcher);
    }

    /**
     * The watcher is created with the activity and attached to etPoint in initView. Only
     * afterTextChanged does any work.
     */
    TextWatcher pointWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            float money = StringUtils.parseFloatOrZero(s.toString());
            // Worked example: with cashPerPoint 0.01, typing "250" displays "积分：2.50", since 250 ×
            // 0.01 is formatted to two decimals.
            tvPointValue.setText("积分：" + StringUtils.formatDecimal(money * cashPerPoint, 2));
        }
    };

    @Override
    protected void initData() {
        // The loading dialog opened here is closed by both the success and the error callbacks of
        // loadPointRule.
        DialogHelper.showLoading(this);
        loadPointRule();
    }

    /**
     * This stays 0 until loadPointRule succeeds, so any input typed before then previews as 0.00.
     */
    float cashPerPoint;//每个积分的价值

    @Override
    public void onMessageEvent(Message2 message2) {
        if (message2.what == 121) {
            String result = (String) message2.payload;
        }
    }

    @OnClick({R.id.btn_next})
    void setOnViewClick(View v) {
        // The button is disabled so a second order cannot be created while the first request is
        // pending. Both callbacks of createPointOrder turn it back on.
        btnNext.setEnabled(false);
        // The amount is parsed as a whole number, with 0 passed as the fallback value.
        int point = StringUtils.parseInt(etPoint.getText().toString(), 0);
        createPointOrder(point);
    }

    //第一步：建立充值订单
    private void createPointOrder(final int money) {
        // Step one sends platformType "WECHAT" and the amount scaled by 100, so an entry of 12 is
        // sent as 1200.
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", "WECHAT");
        params.put("money", money * 100);
        new RetrofitClient.Builder("app/member/point/order")
                .params(params)
                .build2().post(new ResponseCallback<String>() {

            @Override
            public void onSuccess(String resp) {
                Logger.d(resp);
                // The button is re-enabled before the body is parsed, so a malformed response
                // still leaves the button usable.
                btnNext.setEnabled(true);
                try {
                    JSONObject obj = new JSONObject(resp);
                    // The log id returned here is placed in step two's URL. If it is missing, the
                    // JSONException is only printed and no payment starts.
                    long payLogId = obj.getLong("memberPointPayLogId");
                    requestWxPayment(payLogId, money);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(message, new Object[0]);
                btnNext.setEnabled(true);
            }

        });

    }

    //第二步：调用充值api获取微信支付参数，发起支付
    private void requestWxPayment(long chargeLogId, int money) {
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", "WX"); //微信支付
        // Step two receives the unscaled amount and applies the same ×100 scaling as step one, so
        // both requests carry the same value.
        params.put("money", money * 100);
        // The %1$d placeholder inserts the id, so a log id of 57 gives
        // "app/member/point/57/payment", which is sent as a PUT.
        String url = String.format("app/member/point/%1$d/payment", chargeLogId);
        new RetrofitClient.Builder(url)
                .params(params).build2().put(new ResponseCallback<WXPayResp>() {

            @Override
            public void onSuccess(WXPayResp paymentResp) {
                // The WeChat parameters sit nested under data, then credential, then wx in the
                // response.
                WxBean wxBean = paymentResp.getData().getCredential().getWx();
                startWxPay(wxBean);
            }

            @Override
            public void onError(int code, String message) {
                Logger.e(message, new Object[0]);
            }

        });
    }

    /**
     * Copies the prepay fields from the bean one by one into an SDK PayReq, sets a fixed extData,
     * and hands the request to the IWXAPI instance held by MyApplication.
     */
    private void startWxPay(WxBean bean) {
        com.tencent.mm.opensdk.openapi.IWXAPI api = MyApplication.getWxApi();
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay"; //写死的
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        request.extData = "app data";
        api.sendReq(request);
    }


    private void loadPointRule() {
        new RetrofitClient.Builder(ApiUrls.pointRule)
                .build2()
                .get(new ResponseCallback<PointRuleBean>() {
                    @Override
                    public void onSuccess(PointRuleBean resp) {
                        // 设置每个积分对应的金额比例
                        float point = resp.getOneCashInsteadPoint();
                        float cash = resp.getSigleInsteadCash();
                        // Worked example: sigleInsteadCash 1 and oneCashInsteadPoint 100 give
                        // cashPerPoint 1 / 100 = 0.01.
                        cashPerPoint = cash / point;
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The dialog is dismissed on error as well, then the server message is
                        // shown as a toast.
                        DialogHelper.dismissLoading();
                        Logger.e(message, new Object[0]);
                        ToastUtils.show(PointRechargeActivity.this, message);
                    }
                });
    }
}
