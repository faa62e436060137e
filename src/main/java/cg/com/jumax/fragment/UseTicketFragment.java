/*
 * Lets the user pick one usable coupon for an order and hands it back to the calling activity.
 * initData reads a preOrderResponse.DataBean from the "databean" argument, copies its coupons into
 * the list and binds a CouponSelectAdapter in enUsed mode that reports picks to onSelected.
 * onSelected records the coupon id and discount amount and refreshes the tip. The commit button
 * then returns both with result code 103 and finishes the activity.
 */
package cg.com.jumax.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CouponSelectAdapter;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用的优惠券
 */
public class UseTicketFragment extends BaseFragment implements CouponSelectAdapter.CouponSelectListener {

    @BindView(R.id.recycle_useticket)
    RecyclerView recyclerUseTicket;
    private List coupons = new ArrayList();
    private CouponSelectAdapter couponAdapter;
    @BindView(R.id.tv_used_tip)
    TextView tvUsedTip;
    /**
     * 0 means no coupon has been picked; commit does nothing while it stays 0.
     */
    private int couponId;
    private int couponAmount;
    private int selectedPosition = 0;

    private void updateSelectedTip(int count, int couponAmount){
        String amount = "￥" + StringUtils.formatAmount(couponAmount);
        String tip = String.format(getString(R.string.select_tip), count);
        tvUsedTip.setText(StringUtils.appendColoredHtml(tip, amount, "#EB4252"));
    }

    @Override
    protected void initViews() {

        recyclerUseTicket.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerUseTicket.setHasFixedSize(true);

        updateSelectedTip(0, 0);

    }

    @Override
    public void onSelected(Object selectedItem) {
        preOrderResponse.DataBean.MyCouponInfosBean info = (preOrderResponse.DataBean.MyCouponInfosBean) selectedItem;
        couponId = info.getCouponId();
        couponAmount = info.getCouponDiscountAmount();
        // Only one coupon is held at a time, so the count is always 1 and a new pick replaces the
        // last. For example, picking a 500 coupon after a 300 one shows formatAmount(500).
        updateSelectedTip(1, couponAmount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_useticket;
    }

    @Override
    protected void initData() {

        // The fragment must be created with a Serializable DataBean under "databean"; with no
        // arguments or another type, this line throws.
        preOrderResponse.DataBean dataBean = (preOrderResponse.DataBean) getArguments().getSerializable("databean");
        List<preOrderResponse.DataBean.MyCouponInfosBean> myCouponInfos = dataBean.getMyCouponInfos();

        // A null coupon list leaves coupons empty, so only the empty state is shown.
        if(myCouponInfos!=null){
            for (int i = 0; i < myCouponInfos.size(); i++) {
                preOrderResponse.DataBean.MyCouponInfosBean info = myCouponInfos.get(i);
                coupons.add(info);
            }
        }

        couponAdapter = new CouponSelectAdapter(coupons, CouponSelectAdapter.UseStatus.enUsed);
        recyclerUseTicket.setAdapter(couponAdapter);
        couponAdapter.setListener(this);
        setEmptyView(couponAdapter, R.drawable.icon_empty, "没有可用优惠券", 0, null);
    }

    @OnClick(R.id.tv_commit)
    void setOnclick(View view) {

        if (couponId != 0) {
            Intent intent = new Intent();
            // Both extras are put as ints.
            intent.putExtra("amount", couponAmount);
            intent.putExtra("couponId", couponId);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }
}
