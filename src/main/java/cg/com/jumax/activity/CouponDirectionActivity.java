/*
 * Shows a fixed coupon-rules screen with a back-arrow top bar; it loads no data.
 */
package cg.com.jumax.activity;

import cg.com.jumax.R;

public class CouponDirectionActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_direction;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,getString(R.string.coupon_rules));
    }

    @Override
    protected void initData() {

    }
}
