/*
 * Money recharge screen with an amount field, a present-money text and a next button. Pressing
 * next opens the recharge payment screen through ActivityNavigator.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_present_money)
    TextView tvPreseentMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        // The right-hand text of the top bar is passed as null.
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.recharge), null);
    }

    @Override
    protected void initData() {

    }

    /**
     * btn_next is the only id bound to this handler, so the switch has a single case.
     */
    @Override
    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                ActivityNavigator.getInstance().openRechargePay(this);
                break;
        }
    }
}
