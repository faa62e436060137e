/*
 * Shows refund progress as a timeline. After putting the bound timeline layout into inverted mode,
 * initData inflates one row per status remark into it.
 */
package cg.com.jumax.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.widgets.UnderLineLinearLayout;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.underline_layout)
    UnderLineLinearLayout timeLine;

    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.refund));
    }

    @Override
    protected void initData() {
        timeLine.setInverted(true);
        String[] remarks = {"您的取消申请已提交", "您的订单拦截成功，已支付金额及所用优惠券将按原支付方式返回，可在3个工作日后查询您的个人支付账户"};
        for (int i = 0; i < remarks.length; i++) {
            // Passing the parent with attachToRoot false gives the row layout params from timeLine
            // while leaving it detached, so the addView below adds it exactly once; the two
            // remarks yield two rows.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_time_line_logistic, timeLine, false);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvContent.setText(remarks[i]);
            timeLine.addView(inflate);
        }
    }
}
