/*
 * Builds the user center page: a two-column grid of mixed item types fed through UserInfoView
 * callbacks, with a title bar and a sign-in presenter. initViews sets up the grid, adapter and
 * listeners and creates the presenter; initData starts nothing, so content arrives only through
 * showUserItems and showUserDetail. onItemChildClick routes taps on the cards' child views to
 * other screens through ActivityNavigator. Most of those routes first check isLoggedIn and show an
 * error toast instead when no user detail is cached.
 */
package cg.com.jumax.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.UserCenterAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.presenter2.SignPresenter;
import cg.com.jumax.view.UserInfoView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment implements UserInfoView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    /**
     * Number of grid columns; a full-width item spans all of them.
     */
    private static final int SPAN_COUNT = 2;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private UserCenterAdapter adapter;
    /**
     * The span lookup reads this field at layout time, so after showUserItems replaces it the
     * lookup and the adapter see the same list.
     */
    List<ItemModel> items = new ArrayList<>();

    private SignPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initViews() {
        // Uses the overload with a left icon id: 0 hides the left icon, and with no left text or
        // logo only the center and right texts show. Tapping the right text reaches
        // onRightTextClick.
        setTopBar(0, "wode", "账户设置");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        recyclerView.setHasFixedSize(true);
        adapter = new UserCenterAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        // Items of type 23 take one column, all others span the full row
        adapter.setSpanSizeLookup(new com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Example: two consecutive type-23 items each take one of the two columns and
                // share a row; the next item of another type starts a full row.
                return items.get(position).getItemType() == 23 ? 1 : SPAN_COUNT;
            }
        });
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Created last; onResume clears its cache, which works because onViewCreated runs
        // initViews before the fragment is resumed.
        presenter = new SignPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightTextClick(View v) {
        // Only forwards to the empty base hook, so tapping the right title text has no effect.
        super.onRightTextClick(v);
    }

    @Override
    public void showUserDetail(UserDetailBean detail) {
        adapter.setUserDetail(0, detail);
    }

    @Override
    public void showUserItems(List<ItemModel> items) {
        // Replaces the field before setNewData so the span lookup indexes the same list the
        // adapter now displays.
        this.items = items;
        adapter.setNewData(items);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_head:
                // Name and avatar open login only when no user is cached; for a logged-in user the
                // tap does nothing.
                if (UserManager.getInstance().getUserDetail() == null) {
                    ActivityNavigator.getInstance().openLogin((Activity) getActivity());
                }
                break;
            case R.id.ll_suggest_layout:
                // Suggested goods cards carry a SuggestBean in the ItemModel's data field; its id
                // and name open the goods detail screen.
                SuggestBean suggestBean = (SuggestBean) ((ItemModel)adapter.getItem(position)).data;
                int goodsId = suggestBean.getGoodsId();
                String goodsName = suggestBean.getGoodsName();
                ActivityNavigator.getInstance().openGoodDetail(getActivity(), goodsName, goodsId);
                break;
            case R.id.tv_all_order:
                // Each gated case breaks out right after the toast, so the navigation below it
                // runs only for a logged-in user.
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                // The order type follows the clicked entry: tv_all_order passes 0, rl_wait_pay 1
                // and rl_wait_receive 2.
                ActivityNavigator.getInstance().openMyOrderByType(getActivity(), 0);
                break;
            case R.id.rl_wait_pay:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openMyOrderByType(getActivity(), 1);
                break;
            case R.id.rl_wait_receive:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openMyOrderByType(getActivity(), 2);
                break;
            case R.id.rl_wait_evaluate:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openEvaluateList(getActivity());
                break;
            case R.id.rl_exchange:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openAfterSale(getActivity());
                break;
            case R.id.tv_collection:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openCollect(getActivity());
                break;
            case R.id.tv_footprint:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openViewHistory(getActivity());
                break;
            case R.id.tv_subscribe:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openMyAppoint(getActivity());
                break;
            // Customer service, help and about open without a login check; help and about reuse
            // one screen with a different drawable.
            case R.id.tv_customer_service:
                ActivityNavigator.getInstance().openCustomerService(getActivity());
                break;
            case R.id.tv_help:
                ActivityNavigator.getInstance().openAbout(getActivity(), R.drawable.help_jumax);
                break;
            case R.id.tv_ju_max:
                ActivityNavigator.getInstance().openAbout(getActivity(), R.drawable.about_jumax);
                break;
            case R.id.iv_setting:
                // Same test as isLoggedIn, with the toast shown directly.
                if (UserManager.getInstance().getUserDetail() == null) {
                    ToastUtils.show(getActivity(), "未登录");
                    break;
                }
                ActivityNavigator.getInstance().openUserSet(getActivity());
                break;
            case R.id.iv_msg:
                if (isLoggedIn()) {
                    ActivityNavigator.getInstance().openMessage(getActivity());
                } else {
                    showUserError("未登录");
                }
                break;
            case R.id.tv_sign_in:
                // Sign-in goes straight to the presenter without a local login check.
                presenter.signIn();
                break;
            case R.id.tv_vip_manager:
                // Unlike the other gated entries, a logged-out tap here opens the login screen
                // instead of showing a toast.
                if (isLoggedIn()) {
                    ActivityNavigator.getInstance().openVipCenter(getActivity());
                } else {
                    ActivityNavigator.getInstance().openLogin(getActivity());
                }

                break;
            case R.id.ll_coupon:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                // The card package screen opens with 1 for the coupon entry and 0 for the wallet
                // entry.
                ActivityNavigator.getInstance().openCardPackage(getActivity(), 1);
                break;
            case R.id.ll_wallet:
                if (isLoggedIn()) {
                    ActivityNavigator.getInstance().openCardPackage(getActivity(), 0);
                } else {
                    showUserError("未登录");
                }
                break;
            case R.id.ll_integral:
                if (!isLoggedIn()) {
                    showUserError("未登录");
                    break;
                }
                ActivityNavigator.getInstance().openPointStore(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showUserError(String error) {
        ToastUtils.show(getActivity(), error);
    }

    /**
     * Login state is only whether UserManager holds a user detail; no request is made.
     */
    public boolean isLoggedIn() {
        return UserManager.getInstance().getUserDetail() != null;
    }

    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after initViews has created the presenter.
        presenter.clearCache();
    }
}
