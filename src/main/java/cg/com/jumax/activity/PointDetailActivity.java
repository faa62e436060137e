/*
 * Shows the user's point account log as a paged list under a header with the current point total.
 * initView builds the list and adapter before initData sends the first request; each request
 * passes offset and limit, and the success callback appends the page and tells the adapter whether
 * more can follow. onLoadMoreRequested moves offset forward before requesting, and onError moves
 * it back so the failed page is asked for again on the next load-more.
 */
package cg.com.jumax.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.response.CashRecordResp;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分明细
 */

public class PointDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; each page is appended, so rows from earlier pages
     * stay.
     */
    private List<CashRecordResp.ItemsBean> items = new ArrayList<>();
    private PointDetailAdapter adapter;
    /**
     * Sent as limit and compared with each page's size to detect the last page.
     */
    private int pageSize = 10;
    /**
     * Index of the first row requested: 0, 10, 20 and so on with pageSize 10.
     */
    private int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "积分明细");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointDetailAdapter(items);
        adapter.setOnLoadMoreListener(this, recyclerView);
        View view = View.inflate(this, R.layout.head_layout_point_detail, null);
        TextView tv_my_point = (TextView) view.findViewById(R.id.tv_my_point);
        // The header shows the point total from the cached user info once, when the screen is
        // built, and later pages do not refresh it. getUserDetail must not be null here.
        tv_my_point.setText("当前积分：" + UserManager.getInstance().getUserDetail().getPointAccount());
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadPoints();
    }

    private void loadPoints() {
        Map<String, Object> params = new HashMap<>();
        params.put("accountType", "POINT");
        params.put("offset", offset);
        params.put("limit", pageSize);
        new RetrofitClient.Builder(ApiUrls.accountLog).params(params).build()
                .get(new ResponseCallback<CashRecordResp>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Undoes the step made by onLoadMoreRequested; the first load keeps 0.
                        // Example: a failed request at offset 20 returns offset to 10, so the next
                        // load-more asks for 20 again.
                        if (offset > 0) {
                            offset -= pageSize;
                        }
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(CashRecordResp bean) {
                        List<CashRecordResp.ItemsBean> itemsBeans = bean.getItems();
                        int size = itemsBeans.size();
                        items.addAll(itemsBeans);
                        adapter.notifyDataSetChanged();
                        // A short page means no more rows: with pageSize 10, a page of 7 ends
                        // loading, while a full page of 10 lets another load-more follow. A total
                        // that is an exact multiple of 10 ends only after one more, empty,
                        // request.
                        if (size < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the error callback can roll it back.
        offset += pageSize;
        loadPoints();
    }

    class PointDetailAdapter extends BaseQuickAdapter<CashRecordResp.ItemsBean, BaseViewHolder> {
        public PointDetailAdapter(List<CashRecordResp.ItemsBean> items) {
            super(R.layout.item_point_detail, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, CashRecordResp.ItemsBean item) {
            final long fmtTime = item.getCreateTime();
            String operate = item.getAdjustType();
            int count = item.getAmount();
            // Any adjustType other than ADD is shown as a deduction; operate must not be null.
            // Additions are drawn grey and deductions green.
            String sign = operate.equals("ADD") ? "+" : "-";
            String t = DateUtils.formatTimestamp(fmtTime, "yyyy/MM/dd HH:mm分");
            helper.setText(R.id.tv_title, item.getRemark());
            helper.setText(R.id.tv_time, t);
            helper.setText(R.id.tv_value, sign + count);
            helper.setTextColor(R.id.tv_value,
                    operate.equals("ADD") ? Color.parseColor("#999999") : Color.parseColor("#4CAF50"));
        }
    }
}
