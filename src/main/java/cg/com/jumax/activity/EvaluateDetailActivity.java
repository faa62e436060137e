/*
 * Shows a vertical list of evaluation detail rows under a top bar with a share logo. The rows are
 * seven fixed ItemModel entries of types 10 to 14 with no URLs, added in initData.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.EvaluateDetailAdapter;
import cg.com.jumax.bean.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailActivity extends BaseActivity{

    @BindView(R.id.recycle_evaluate)
    RecyclerView recyclerView;

    private List<ItemModel>  items = new ArrayList<>();

    private EvaluateDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_detail;

    }

    @Override
    protected void initView() {
        setTopBarWithLogo(R.mipmap.ic_back,"评价详情",R.mipmap.nav_share_pre);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter wraps items directly, so the entries that initData adds show up through this
        // shared list; no notify call follows them.
        adapter  = new EvaluateDetailAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        //模拟数据

        items.add(new ItemModel(10,null));
        items.add(new ItemModel(11,null));
        items.add(new ItemModel(11,null));
        items.add(new ItemModel(12,null));
        items.add(new ItemModel(13,null));
        items.add(new ItemModel(14,null));
        items.add(new ItemModel(14,null));
    }
}
