/*
 * Payment-password screen that starts as a menu of options. Choosing to change the password
 * switches it in place to a verification form by hiding the table and showing the tip, input and
 * commit button. Forgetting the password goes to user verification, and committing passes the
 * typed password on to the set-password screen.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;

public class PaywordManagerActivity extends BaseActivity {
    @BindView(R.id.table_manager_layout)
    TableLayout tableManager;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    //校验支付密码
    @BindView(R.id.ll_check_payword)
    LinearLayout llCheckPayword;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_order_payword)
    EditText etOrderPayword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payword_manager;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,"支付密码");
    }

    @Override
    protected void initData() {

    }

    @OnClick(value={R.id.tr_fix_payword,R.id.tr_forget_payword,R.id.tv_commit})
    void setOnClick(View v){
        switch (v.getId()){
            //修改支付密码
            case R.id.tr_fix_payword:
                tableManager.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                llCheckPayword.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                break;
            case R.id.tr_forget_payword:
                ActivityNavigator.getInstance().openCheckUser(this,3);
                break;
            //下一步
            case R.id.tv_commit:
                String paywordStr=etOrderPayword.getText().toString().trim();
                // The trimmed entry is passed as the third argument with an empty second one;
                // finish() then drops this screen so back does not return to the half-filled form.
                ActivityNavigator.getInstance().openSetPayword(this,"",paywordStr);
                finish();
                break;

        }
    }
}
