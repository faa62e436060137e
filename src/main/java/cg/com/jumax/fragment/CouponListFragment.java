/*
 * Lists the user's own coupons of one status, taken from the page_type argument. initAdapter reads
 * the argument and builds the adapter with it, initViews creates the presenter, and initData
 * requests the first 16 coupons for that status and installs an empty placeholder whose tap opens
 * the coupon center. Any child tap on a coupon opens the search result screen.
 */
package cg.com.jumax.fragment;

import android.app.Activity;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CouponAdapter;
import cg.com.jumax.bean.CouponListBean;
import cg.com.jumax.presenter2.CouponListPresenter;
import cg.com.jumax.view.CouponView;
import cg.com.jumax.utils.ActivityNavigator;

/**
 * 我的优惠券列表
 */
public class CouponListFragment extends BaseListFragment implements CouponView {

    private CouponListPresenter presenter;
    /**
     * 0 means unused, 1 used and 2 expired coupons, as mapped in initData; any other value loads
     * nothing.
     */
    private int pageType = 0;
    @Override
    protected void initViews() {
        super.initViews();
        presenter = new CouponListPresenter(this);
    }

    @Override
    public void showCoupons(CouponListBean datas) {
        // A null or empty item list leaves the current data and the placeholder untouched instead
        // of clearing them.
        if (datas.getItems() != null && datas.getItems().size() > 0) {
            items = datas.getItems();
            adapter.setNewData(items);
        }
    }

    @Override
    public void showCouponError(String error) {

    }

    @Override
    protected void initData() {
        switch (pageType) {
            case 0:
                // Only the status differs between the three requests; page 0, size 16, the 1 and
                // the two empty strings are the same.
                presenter.loadCoupons(0, 16, 1, "", "", CouponListPresenter.STATUS_UNUSED);
                break;
            case 1:
                presenter.loadCoupons(0, 16, 1, "", "", CouponListPresenter.STATUS_USED);
                break;
            case 2:
                presenter.loadCoupons(0, 16, 1, "", "", CouponListPresenter.STATUS_EXPIRED);
                break;
            default:
                break;
        }
        showEmptyView(0, "没有优惠券", R.drawable.btn_look_pre, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.getInstance().openCouponCenter(getActivity());
            }
        });
    }

    @Override
    protected void initAdapter() {
        // Arguments must be set; a missing page_type key reads as 0, the unused list.
        pageType = getArguments().getInt("page_type");
        adapter = new CouponAdapter(items, pageType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Ignores which child and which position were tapped.
        ActivityNavigator.getInstance().openSearchResult((Activity) getActivity(), (String) null);
    }
}
