package cg.com.jumax.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.adapter.LogisticDetailAdapter;
import cg.com.jumax.bean.ItemModel;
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

/**
 * Logistics tracking of one order: the header row (type 135) queries the parcel's timeline
 * itself, then come the guess-you-like tip row and two suggestion cards per line.
 */
public class LogisticActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private List<ItemModel> itemList = new ArrayList<>();
    private LogisticDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "物流详情");
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The extras come from ActivityNavigator.openLogistic.
        long orderId = getIntent().getLongExtra("saleOrderId", 0);
        String logisticsName = getIntent().getStringExtra("logisticsName");
        String logisticsNo = getIntent().getStringExtra("logisticsNo");
        adapter = new LogisticDetailAdapter(itemList, orderId, logisticsName, logisticsNo);
        recyclerView.setAdapter(adapter);
        adapter.setSpanSizeLookup(new com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Suggestion cards take one of the two spans; the header and tip rows take both.
                if (itemList.get(position).getItemType() == 3)
                    return 1;
                return 2;
            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        itemList.add(new ItemModel(135, null));
        itemList.add(new ItemModel(1, null));
        loadSuggestions();
    }

    /**
     * A suggestion card opens that goods' detail; the other rows do nothing.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ItemModel item = itemList.get(position);
        if (item.getItemType() == 3) {
            SuggestBean bean = (SuggestBean) item.data;
            ActivityNavigator.getInstance().openGoodDetail(this, bean.getGoodsName(), bean.getGoodsId());
        }
    }

    private void loadSuggestions() {
        Map<String, Object> map = new HashMap<>();
        map.put("partionId", "");
        new RetrofitClient.Builder(ApiUrls.homepageSuggest)
                .params(map)
                .build2().get(new ResponseCallback<List<SuggestBean>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(LogisticActivity.this, message);
            }

            @Override
            public void onSuccess(List<SuggestBean> data) {
                if (data != null) {
                    int start = itemList.size();
                    for (int i = 0; i < data.size(); i++) {
                        itemList.add(new ItemModel(3, data.get(i)));
                    }
                    // Only the new cards are bound: binding the header again would query the
                    // parcel again and append its timeline a second time.
                    adapter.notifyItemRangeInserted(start, data.size());
                }
            }
        });
    }
}
