/*
 * Lists the user's appointments in a RecyclerView filled by paged GET requests to ApiUrls.fitting,
 * with pull-to-refresh and load-more. initView builds the adapter over appointList, and initData
 * sends the first request. pageOffset is the shared paging state: onRefresh resets it to 0,
 * onLoadMoreRequested adds pageSize before requesting, and onError subtracts it back. On success,
 * a page at offset 0 replaces the list and any later page is appended. Tapping inside a row opens
 * the goods detail or offers to call the row's service number.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.MyAppointAdapter;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.MyAppointResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.PhoneUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of the user's appointments. Pull-to-refresh restarts at offset 0, and onLoadMoreRequested() advances
 * one page.
 */
public class MyAppointActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Changes only by pageSize steps or a reset to 0, so it stays a multiple of 20 here.
     */
    private int pageOffset = 0;
    private int pageSize = 20;

    MyAppointAdapter adapter;

    /**
     * The adapter is built over this same list object, so rows appear only after it is changed and
     * notifyDataSetChanged is called.
     */
    private List<MyAppointResp.ItemsBean> appointList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appoint;
    }

    @Override
    protected void initView() {
        setTopBarWithLogo(R.mipmap.ic_back, "我的预约", R.mipmap.icon_message);
        refreshLayout.setOnRefreshListener(this);
        // The spinner starts on because initData makes the first request. It is turned off when
        // a page at offset 0 succeeds or when a request fails.
        refreshLayout.setRefreshing(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAppointAdapter(appointList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        showEmptyView(adapter, R.drawable.icon_empty, "暂无数据", 0, null);
    }

    @Override
    protected void initData() {
        requestAppointments();
    }

    // 请求我的预约列表
    private void requestAppointments() {
        Map<String, Object> map = new HashMap<>();
        // For example, the third page is sent as offset 40, limit 20.
        map.put("offset", pageOffset);
        map.put("limit", pageSize);

        new RetrofitClient.Builder(ApiUrls.fitting)
                .params(map)
                .build().get(new ResponseCallback<MyAppointResp>() {
            @Override
            public void onError(int errorCode, String msg) {
                Logger.d(msg);
                refreshLayout.setRefreshing(false);
                // Undoes the step made by onLoadMoreRequested so the next load-more asks for the
                // same page again. If loading at 40 fails, the offset drops back to 20, and the
                // next attempt requests 40 again. A failed refresh at 0 is left alone.
                if (pageOffset > 0) {
                    pageOffset -= pageSize;
                }
                // Resets the load-more footer so the user can trigger another attempt.
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onSuccess(MyAppointResp myAppointResp) {
                List<MyAppointResp.ItemsBean> appointments = myAppointResp.getItems();
                // 返回的数据小于pagesize说明已经加载全部了
                if (appointments.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Offset 0 means a first load or a refresh, so old rows are dropped instead of
                // duplicated. Only this branch stops the refresh spinner.
                if (pageOffset == 0) {
                    appointList.clear();
                    appointList.addAll(appointments);
                    refreshLayout.setRefreshing(false);
                } else {
                    appointList.addAll(appointments);
                }
                adapter.notifyDataSetChanged();
                // Re-enables load-more, which onRefresh turned off.
                adapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            // 进入商品详情
            case R.id.layout_good_item:
                // Passes the goods id of the tapped row, with an empty string as the second
                // argument.
                int skuId = appointList.get(position).getGoodsSkuExtResp().getGoodsId();
                ActivityNavigator.getInstance().openGoodDetail(this, "", skuId);
                break;

            case R.id.iv_kefu_icon:
                final String serviceTel = appointList.get(position).getServiceTel();
                // The sheet has a single entry, the row's service phone number.
                DialogHelper.showActionSheet("联系客服", new String[]{serviceTel}, this, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // This position is the action-sheet index and hides the row position;
                        // index 0 is the phone number.
                        if (position == 0) {
                            PhoneUtils.callPhone(MyAppointActivity.this, serviceTel);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; onError reverts the step if the request fails.
        pageOffset += pageSize;
        requestAppointments();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so it cannot move pageOffset while the offset-0 request is
        // pending. Both callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        pageOffset = 0;
        requestAppointments();
    }

    @Override
    protected void onRightIconClick(View view) {
        ActivityNavigator.getInstance().openMessageCenter(this);
    }
}
