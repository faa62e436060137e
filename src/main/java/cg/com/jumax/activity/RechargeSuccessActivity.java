/*
 * Shows the recharge success page, supplying its layout and a top bar with a back icon and the
 * recharge title; initData loads nothing.
 */
package cg.com.jumax.activity;

import cg.com.jumax.R;

public class RechargeSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.recharge), null);
    }

    @Override
    protected void initData() {

    }

}
