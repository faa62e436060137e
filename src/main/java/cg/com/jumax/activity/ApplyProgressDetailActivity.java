/*
 * Draws a progress timeline by configuring an inverted UnderLineLinearLayout with green line and
 * point colors and then adding five inflated rows to it. Each row shows the same fixed message,
 * and initData does nothing.
 */
package cg.com.jumax.activity;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.widgets.UnderLineLinearLayout;

public class ApplyProgressDetailActivity extends BaseActivity {
    @BindView(R.id.underline_layout)
    UnderLineLinearLayout timeLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_progress_detail;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.progress_detail));
        timeLine.setInverted(true);
        timeLine.setLineColor(R.color.green_5cd79b);
        timeLine.setPointColor(ContextCompat.getColor(ApplyProgressDetailActivity.this, R.color.green_5cd79b));
        // Each row is inflated against timeLine for its layout params but not attached (false);
        // addView then attaches it, so every row is added exactly once.
        for (int i=0;i<5;i++)
        {
            LayoutInflater inflater = LayoutInflater.from(ApplyProgressDetailActivity.this);
            View view = inflater.inflate(R.layout.item_time_line_logistic, timeLine, false);
           TextView tv_content= (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText("您的订单拦截成功，已支付金额以及优惠券将按原方式返回，预计3个工作日成功。 ");
            int top = tv_content.getTop();
            int topPadding = view.getPaddingTop();
            timeLine.addView(view);
        }
    }

    @Override
    protected void initData() {
    }
}
