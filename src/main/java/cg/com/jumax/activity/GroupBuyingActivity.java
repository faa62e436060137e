/*
 * Shows a list of group-buying entries for a type passed in the intent. initView reads the type,
 * builds the list with a header, and sets both the top bar title and the header title from that
 * type. initData then asks GroupBuyingPresenter to load that type, and the results arrive in
 * showGroupBuying.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.GroupBuyingAdapter;
import cg.com.jumax.bean.GroupBuyingBean;
import cg.com.jumax.presenter2.GroupBuyingPresenter;
import cg.com.jumax.view.GroupBuyingView;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingActivity extends BaseActivity implements GroupBuyingView{

    private List<GroupBuyingBean> items = new ArrayList<>();
    private GroupBuyingAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private GroupBuyingPresenter presenter;
    /**
     * Read from the "type" extra and -1 when absent. Values 0 and 1 choose the titles; any other
     * value shows fixed text and leaves the header title unchanged.
     */
    int type;

    @Override
    @OnClick
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_title_left:
                finish();
                break;
        }
    }
    @Override
    public void showGroupBuying(List<GroupBuyingBean> groupBuyingBeen) {
        // items is the same list the adapter was built with, so appending here and notifying
        // refreshes the rows.
        items.addAll(groupBuyingBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupBuyingAdapter(this, type, items);
        // The header is inflated without a parent and added to the adapter before it is attached
        // to the RecyclerView.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_group_buying_head, null);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        // The header has its own tv_title, separate from the top bar tvTitle bound to this
        // activity.
        TextView tvTitle1 = (TextView) headView.findViewById(R.id.tv_title);
        if(type == 0){
            tvTitle.setText(getString(R.string.group_buying));
            tvTitle1.setText(getString(R.string.brand_group_buying_special_field));
        }else if(type == 1){
            tvTitle.setText(getString(R.string.share_the_bill));
            tvTitle1.setText(getString(R.string.brand_spelling_mono));
        }else {
            tvTitle.setText("\u6682\u672a\u5f00\u653e");
        }
    }

    @Override
    protected void initData() {
        // The presenter is created here rather than in initView, and it loads with the type that
        // initView has already read.
        presenter = new GroupBuyingPresenter(this);
        presenter.loadGroupBuying(type);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
