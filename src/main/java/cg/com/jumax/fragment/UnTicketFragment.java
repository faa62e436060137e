/*
 * Shows the coupons that cannot be used, in a vertical list with the commit button hidden and a
 * tip reading zero selected for ￥0.00. The adapter runs in unUsed mode over the coupons list, and
 * initData passes an empty-state icon and message to setEmptyView.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CouponSelectAdapter;
import cg.com.jumax.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有优惠券可使用
 */
public class UnTicketFragment extends BaseFragment {

    private List coupons = new ArrayList();
    private CouponSelectAdapter couponAdapter;
    @BindView(R.id.recycle_useticket)
    RecyclerView recyclerUseTicket;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_used_tip)
    TextView tvUsedTip;


    /**
     * Fills the format placeholder in select_tip with count and appends the ￥ amount in colour
     * #EB4252; for count 0 and amount 0 the appended part is "￥" + formatAmount(0).
     */
    private void updateSelectedTip(int count, int couponAmount){
        String amount = "￥" + StringUtils.formatAmount(couponAmount);
        String tip = String.format(getString(R.string.select_tip), count);
        tvUsedTip.setText(StringUtils.appendColoredHtml(tip, amount, "#EB4252"));
    }

    @Override
    protected void initViews() {

        recyclerUseTicket.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerUseTicket.setHasFixedSize(true);

        tvCommit.setVisibility(View.GONE);
        tvUsedTip.setText(StringUtils.appendColoredHtml(getString(R.string.select_tip), "￥0.00", "#EB4252"));
        updateSelectedTip(0, 0);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_useticket;
    }

    @Override
    protected void initData() {
        couponAdapter = new CouponSelectAdapter(coupons, CouponSelectAdapter.UseStatus.unUsed);
        recyclerUseTicket.setAdapter(couponAdapter);
        setEmptyView(couponAdapter, R.drawable.icon_empty, "没有任何优惠券", 0, null);
    }
}
