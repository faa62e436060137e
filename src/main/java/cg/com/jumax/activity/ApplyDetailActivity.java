/*
 * Shows the details of one after-sale request. It parses the request from the "beanJson" extra and
 * gives it to the adapter along with a fixed list of four rows. The rows are built in initData
 * with the item types 42, 44, 45 and 48 and no data of their own, so the adapter fills them from
 * the parsed bean.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.AfterSaleDetailAdapter;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.ItemModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ApplyDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AfterSaleDetailAdapter adapter;
    private AfterSaleBean afterSaleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    protected void initView() {
        afterSaleBean=new Gson().fromJson(getIntent().getStringExtra("beanJson"),AfterSaleBean.class);
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.apply_detail), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new AfterSaleDetailAdapter(itemList,this,afterSaleBean);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Field initializers run when the activity is constructed, so this list already exists when
     * initView passes it to the adapter, even though it is declared below that method.
     */
    List<ItemModel>itemList=new ArrayList<>();
    @Override
    protected void initData() {
        itemList.add(new ItemModel(42,null));
        itemList.add(new ItemModel(44,null));
        itemList.add(new ItemModel(45,null));
        itemList.add(new ItemModel(48,null));
        // The adapter holds this same list instance, so adding rows and notifying is enough to
        // show them.
        adapter.notifyDataSetChanged();
    }


}
