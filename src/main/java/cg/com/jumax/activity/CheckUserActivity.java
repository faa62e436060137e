/*
 * Identity-check screen: tapping rl_check_userinfo opens a dialog that cannot be cancelled, in
 * which the user requests an SMS code for the stored phone number and enters it. Confirming posts
 * that code to ApiUrls.smsVcodeCheck. On success, checkType decides the next screen: 2 opens the
 * password-fix screen and 3 opens the set-payword screen. initData has to run before the dialog is
 * opened, because it fills both cellphone and checkType. The dialog field is shared between the
 * dialog's button listeners.
 */
package cg.com.jumax.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.SecondDownTextView;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class CheckUserActivity extends BaseActivity{

    @BindView(R.id.tv_contect_server)
    TextView tvContectServer;

    /**
     * Taken from the logged-in user's details in initData; used both as the SMS target and in the
     * dialog's prompt text.
     */
    private String cellphone;//手机号
    /**
     * Read from the intent extra "type", defaulting to 0. It is sent as validateType when
     * requesting a code and chooses where to go after a successful check; values other than 2 and
     * 3 only show the success toast.
     */
    private int checkType;
    private void showToast(String text){
        ToastUtils.show(this,text);
    }
    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,"身份验证");
    }
    /**
     * Set at the end of showCheckDialog. The button listeners dismiss whichever dialog this field
     * points to at the moment they are clicked.
     */
    AlertDialog dialog;

    @Override
    protected void initData() {
        cellphone = UserManager.getInstance().getUserDetail().getCellphone();
        checkType = getIntent().getIntExtra("type",0);
    }

    private void showCheckDialog(){
        View promptView = View.inflate(this,R.layout.dialog_check_user,null);
        final EditText etCode = (EditText) promptView.findViewById(R.id.et_code);
        final SecondDownTextView btnVerifyCode = (SecondDownTextView)promptView.findViewById(R.id.btn_verify_code);
        TextView tvDialogNag = (TextView)promptView.findViewById(R.id.tv_dialog_nag);
        TextView tvDialogNeu = (TextView)promptView.findViewById(R.id.tv_dialog_neu);
        TextView tvMessage = (TextView)promptView.findViewById(R.id.tv_message);
        // Shows the last four characters of the number, so cellphone must hold at least four
        // characters. For example, "13800001234" yields "1234".
        String phone = String.format("输入手机尾号%1$s接收到的短信验证码",cellphone.substring(cellphone.length()-4,cellphone.length()));
        tvMessage.setText(phone);
        tvDialogNag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDialogNeu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString();
                // A blank code shows a toast and leaves the dialog open so the user can retry.
                if(StringUtils.isBlank(code)){
                    showToast("请输入验证码");
                }else{
                    // The request is sent and the dialog closes straight away, without waiting for
                    // the result; failures then show up only as a toast.
                    verifyCode(code);
                    dialog.dismiss();
                }
            }
        });
        btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a code for the stored number and starts the countdown at once, whether
                // or not the request later succeeds.
                sendVerifyCode(cellphone);
                btnVerifyCode.startCountDown();
            }
        });
        // Because setCancelable is false, back or an outside tap will not close the dialog; only
        // the two text buttons dismiss it.
        dialog = new AlertDialog.Builder(this,R.style.AlertDialog)
                .setCancelable(false)
                .setView(promptView)
                .show();

    }

    /**
     * Posts the phone number together with checkType as validateType. The server's reply is shown
     * only as a toast, and an error message is displayed exactly as received.
     */
    public void sendVerifyCode(String phone){
        Map<String ,Object> params = new HashMap<>();
        params.put("cellphone",phone);
        params.put("validateType",checkType);
        new RetrofitClient.Builder(ApiUrls.smsVcode)
                .params(params)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        showToast("验证码发送成功");
                    }
                });
    }

    public void verifyCode(final String code){
        Map<String ,Object> params = new HashMap<>();
        params.put("cellphone",cellphone);
        params.put("smscode",code);
        // bindType is always 2 here, whereas the validateType sent with the code request follows
        // checkType.
        params.put("bindType",2);
        new RetrofitClient.Builder(ApiUrls.smsVcodeCheck)
                .params(params)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // An ErrorBean JSON body shows its message; sendVerifyCode shows msg as
                        // it is.
                        showToast(ErrorBean.messageOf(msg));
                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        showToast("验证成功");
                        // Navigation happens only after the server confirms the code. The
                        // set-payword screen receives the verified code, plus an empty string as
                        // its last argument.
                        if(checkType == 2){
                            ActivityNavigator.getInstance().openFixWord(CheckUserActivity.this);
                        }else if(checkType == 3){
                            ActivityNavigator.getInstance().openSetPayword(CheckUserActivity.this,code,"");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_user;
    }

    /**
     * One handler serves both ids and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_check_userinfo,R.id.tv_contect_server})
    void setOnclick(View view){
        switch (view.getId()){
            case R.id.rl_check_userinfo:
                showCheckDialog();
                break;
            case R.id.tv_contect_server:
                ActivityNavigator.getInstance().openCustomerService(this);
                break;
            default:
                break;
        }
    }

}
