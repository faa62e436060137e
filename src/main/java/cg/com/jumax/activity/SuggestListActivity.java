/*
 * Shows a two-column grid of suggested goods fetched from the home-page suggestion endpoint, with
 * pull-to-refresh and tap-through to a goods detail screen. initView wires the grid and adapter
 * and starts the spinner, then initData issues the first request. The activity and SuggestAdapter
 * share one list: every load appends into it and notifies the adapter, and a refresh empties it
 * first.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SuggestAdapter;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list handed to SuggestAdapter by reference, so it must be changed in place and
     * followed by a notify call; assigning a new list would leave the adapter showing the old one.
     */
    private List<SuggestBean> suggestBeans = new ArrayList<>();
    private SuggestAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "常购清单");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SuggestAdapter(suggestBeans);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // The spinner is shown before the first load, which initData starts. The response,
        // successful or not, turns it off.
        refreshLayout.setRefreshing(true);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        loadSuggestions();
    }

    private void loadSuggestions() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("partionId", "");

        new RetrofitClient.Builder(ApiUrls.homepageSuggest).params(paramsMap).build().
                get(new ResponseCallback<List<SuggestBean>>() {
                    @Override
                    public void onSuccess(List<SuggestBean> data) {
                        // Results are appended, not swapped in; onRefresh clears the list before
                        // reloading, and without that step a repeat load would show duplicates.
                        suggestBeans.addAll(data);
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.show(SuggestListActivity.this, errorMsg);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_suggest_layout:
                // position indexes the shared list directly, which matches the adapter's rows
                // because both read the same list.
                SuggestBean suggestBean = suggestBeans.get(position);
                ActivityNavigator.getInstance().openGoodDetail(this, "", suggestBean.getGoodsId());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the grid at once, so stale items are
        // not shown while the reload is in flight.
        suggestBeans.clear();
        adapter.notifyDataSetChanged();
        loadSuggestions();
    }
}
