/*
 * Shows the coupon center list. initAdapter creates the presenter and an adapter with no data,
 * initData shows the empty placeholder and requests the first page, and the presenter answers
 * through the CouponCenterView callbacks. Tapping a coupon's action text claims it, or opens the
 * search result screen once it is collected.
 */
package cg.com.jumax.fragment;

import android.app.Activity;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CouponAdapter2;
import cg.com.jumax.bean.CouponCenterBean;
import cg.com.jumax.bean.CouponCenterListBean;
import cg.com.jumax.presenter2.CouponCenterPresenter;
import cg.com.jumax.view.CouponCenterView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

/**
 * 优惠券中心
 */
public class CouponCenterFragment extends BaseListFragment implements CouponCenterView {

    private CouponCenterPresenter presenter;
    /**
     * page and pageSize are never changed here, so every request asks for page 0 with 16 entries.
     */
    private int page = 0;
    private int pageSize = 16;

    @Override
    public void showCouponCenter(CouponCenterListBean datas) {
        // Replaces the inherited item list wholesale; onItemChildClick indexes items, so both stay
        // in step with what the adapter shows.
        items = datas.getItems();
        adapter.setNewData(items);
    }

    @Override
    public void showCouponCenterError(String error) {
        ToastUtils.show(getActivity(), error);
    }

    @Override
    protected void initData() {
        showEmptyView(R.drawable.icon_empty, "暂无数据", 0);
        presenter.loadCouponCenter(page, pageSize, 1);
    }

    @Override
    protected void initAdapter() {
        presenter = new CouponCenterPresenter(this);
        adapter = new CouponAdapter2(null);
    }

    @Override
    public void onCouponCenterEmpty() {
        // Shows the gain_success message, then requests page 0 again so the list reflects the
        // server's current state.
        ToastUtils.show(getActivity(), getString(R.string.gain_success));
        presenter.loadCouponCenter(page, pageSize, 1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.tv_text_used:
                // The clicked position indexes items, relying on showCouponCenter having set items
                // to the adapter's list; the coupon id is turned into a string for the presenter.
                if (((CouponCenterBean)items.get(position)).isCollected()) {
                    ActivityNavigator.getInstance().openSearchResult((Activity) getActivity(), (String) null);
                } else {
                    presenter.receiveCoupon(String.valueOf(((CouponCenterBean) items.get(position)).getCouponId()));
                }
                break;
        }
    }
}
