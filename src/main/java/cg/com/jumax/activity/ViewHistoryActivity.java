/*
 * Shows the browsing-history list. initView sets the top bar, wires a RecyclerView to an adapter
 * over historyList and creates the presenter, and initData asks the presenter to load. Results
 * come back through the GoodsListView callbacks: showGoodsItems replaces the list contents, and
 * errors become a toast. A child tap either asks the presenter to delete the row at that position
 * or opens the goods detail for the row's item id.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ViewHistoryAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.presenter2.ItemListPresenter;
import cg.com.jumax.view.GoodsListView;
import cg.com.jumax.response.ViewHistoryResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryActivity extends BaseActivity implements GoodsListView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    private ViewHistoryAdapter adapter;
    private ItemListPresenter presenter;
    /**
     * The same list object is handed to the adapter, so it is refilled in place instead of being
     * reassigned.
     */
    private List<ItemModel> historyList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_history;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "浏览足迹");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewHistoryAdapter(historyList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        presenter = new ItemListPresenter(this);

    }

    @Override
    protected void initData() {
        presenter.loadItems();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete:
                presenter.deleteHistory(position);
                break;

            case R.id.ll_item_view:
                // Assumes each ItemModel here carries a ViewHistoryResp.ListBean in data; position
                // indexes historyList directly.
                ViewHistoryResp.ListBean bean = (ViewHistoryResp.ListBean) historyList.get(position).data;
                ActivityNavigator.getInstance().openGoodDetail(this, "", bean.getItemId());
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showGoodsError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showGoodsItems(List<ItemModel> items) {
        // Clearing before adding keeps the list an exact copy of the latest result, so an empty
        // result empties the screen.
        historyList.clear();
        historyList.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
