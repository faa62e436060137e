/*
 * Shows the goods linked to one advert in a two-column grid. The advert id and title come from the
 * intent. One GET to the advert item endpoint fills the list, and a pull to refresh clears the
 * list and repeats the same request. The suggests list is shared with the adapter, so every change
 * to it is followed by notifyDataSetChanged. Tapping a row's suggest layout opens that item's
 * goods detail.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SuggestAdapter;
import cg.com.jumax.bean.AdvertBean;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告页面对应的商品列表
 */
public class AdvertListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Created here and passed to the adapter, so the adapter reads this same list. The callbacks
     * must add to it or clear it instead of replacing it.
     */
    private List<SuggestBean> suggests = new ArrayList<>();
    private SuggestAdapter adapter;
    private long advertId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");

        setTopBar(R.mipmap.ic_back, title);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SuggestAdapter(suggests);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // The spinner shows from the start; onSuccess or onError turns it off.
        refreshLayout.setRefreshing(true);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is still sent as advertId.
        advertId = getIntent().getLongExtra("advertId", 0);
        loadAdvertSuggests();
    }

    /**
     * Shows a toast with the server message on failure. On success it appends the returned items
     * after whatever the list already holds. Both paths turn the refresh spinner off.
     */
    private void loadAdvertSuggests() {
        Map<String, Object> params = new HashMap<>();
        params.put("advertId", advertId);
        new RetrofitClient.Builder(ApiUrls.advertItem)
                .params(params)
                .build().get(new ResponseCallback<AdvertBean>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(AdvertListActivity.this, msg);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(AdvertBean suggestBean) {
                suggests.addAll(suggestBean.getData());
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the reload, because onSuccess only appends. Without this,
        // each pull would add a second copy of the same goods.
        suggests.clear();
        adapter.notifyDataSetChanged();
        loadAdvertSuggests();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_suggest_layout: {
                // The position indexes suggests, the list the adapter draws from, so it matches
                // the tapped cell.
                SuggestBean bean = suggests.get(position);
                ActivityNavigator.getInstance().openGoodDetail(this, "", bean.getGoodsId());
                break;
            }
        }
    }
}
