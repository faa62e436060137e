/*
 * Collects a numeric payment password from an on-screen keypad, shows one asterisk per digit, and
 * hands the plain digits to a caller-supplied callback when the pay button is tapped. Each key
 * press updates two parallel stores, a StringBuilder of characters and a list of digits, which
 * must stay the same length. The list's size drives both the mask and the deletion index. A show
 * button swaps the mask for the plain text, and the forgot-password link opens another activity.
 */
package cg.com.jumax.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.activity.FixPasswordActivity;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.KeyBoard;

import java.util.ArrayList;
import java.util.List;

public class InputPasswordDialog extends TopBarDialogFragment {

    @BindView(R.id.key_board)
    KeyBoard keyBoard;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_input_layout)
    LinearLayout llInputLayout;
    @BindView(R.id.tv_wangPSW)
    TextView tv_wangPSW;
    @BindView(R.id.iv_showPSW)
    ImageView iv_showPSW;

    /**
     * Plain password text handed to the callback; initView recreates it empty.
     */
    private StringBuilder passwordBuilder;
    private PasswordCallback callback;
    /**
     * True while tvPassword shows asterisks; every keypad change resets it to true through
     * updatePasswordMask.
     */
    private boolean masked = true;

    private void updatePasswordMask() {

        int size = digits.size();
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < size; ++i)
            mask.append("*");
        tvPassword.setText(mask.toString());
        masked = true;
    }

    public interface PasswordCallback {
        void onPasswordEntered(String password);
    }

    private List<Integer> digits = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_intput_password;
    }

    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "输入安全支付密码");

        passwordBuilder = new StringBuilder();
        digits.clear();

        keyBoard.setOnKeyClickListener(new KeyBoard.OnKeyClickListener() {
            @Override
            public void onKeyClick(int number) {
                // -1 is the delete key: it removes the last character and the last digit together,
                // and does nothing on an empty entry. Any other key is appended only while fewer
                // than 20 digits are held, so a 21st press is ignored.
                String str = number + "";
                if (number == -1) {
                    if (digits.size() > 0) {
                        passwordBuilder.deleteCharAt(digits.size() - 1);
                        digits.remove(digits.size() - 1);
                        updatePasswordMask();
                    }
                } else {
                    if (digits.size() < 20) {
                        passwordBuilder.append(str);
                        digits.add(number);
                        updatePasswordMask();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_pay, R.id.iv_showPSW, R.id.tv_wangPSW})
    void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // The blank check reads the mask on screen, but the callback receives the plain
                // builder text; for example keys 1, 2, 3 show *** and pass 123. setCallback must
                // have been called before this tap.
                if (StringUtils.isBlank(tvPassword.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入支付密码");
                } else
                    callback.onPasswordEntered(passwordBuilder.toString());
                break;
            case R.id.iv_showPSW:
                //显示明文密码
                if (tvPassword.getText().equals("")) {
                    ToastUtils.showToast(getActivity(), "密码为空");
                }
                // Replaces the asterisks with the plain text; the mask returns on the next keypad
                // change.
                if (masked) {
                    tvPassword.setText(passwordBuilder.toString());
                    masked = false;
                } else {
                    masked = false;
                }
                break;
            case R.id.tv_wangPSW://忘记密码
                startActivity(new Intent(getActivity(), FixPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRightIconClick(View view) {
        dismiss();
    }
}
