/*
 * Shows an order detail screen whose buttons and list adapter depend on the order status passed in
 * the page-type extra, and fills the list with a fixed set of sample rows. initView picks the
 * adapter and visible buttons from that status, then initData builds the rows and notifies the
 * adapter, so it relies on orderStatus having been set first. The pay button opens the pay screen,
 * and a refund child view opens the refund screen.
 */
package cg.com.jumax.test;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cg.com.jumax.R;
import cg.com.jumax.activity.BaseActivity;
import cg.com.jumax.bean.GoodsBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class OrderDetialUnpayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_pay)
    TextView tvPayBtn;
    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;

    private BaseQuickAdapter adapter;
    private List<ItemModel> items = new ArrayList<>();
    /**
     * Read from the intent in initView. Only 1 to 4 get an adapter, so any other value, including
     * the default 0, shows an empty list and never registers the child-click listener.
     */
    private int orderStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_unpay;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back,getString(R.string.order_detail));

        recyclerContent.setLayoutManager(new LinearLayoutManager(this));

        orderStatus = getIntent().getIntExtra(ActivityNavigator.KEY_PAGE_TYPE,0);
        // Status 1 shows pay and cancel, 2 shows confirm and cancel, 3 shows delete, buy-again and
        // evaluate, and 4 shows delete and buy-again, each with its own adapter.
        if (orderStatus ==1) {
            tvPayBtn.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvPayBtn.setText("付款");
            adapter = new OrderGroupProgressAdapter(items,orderStatus);
        }
        if (orderStatus ==2) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            adapter = new OrderLogisticAdapter(items,orderStatus);
        }
        if (orderStatus ==3) {
            ivDeleteIcon.setVisibility(View.VISIBLE);
            tvBuyAgain.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.VISIBLE);
            adapter = new OrderShippedAdapter(items,orderStatus);
        }
        if (orderStatus ==4) {
            ivDeleteIcon.setVisibility(View.VISIBLE);
            tvBuyAgain.setVisibility(View.VISIBLE);
            adapter = new OrderRefundAdapter(items,orderStatus);
        }
        // The guard is needed because no branch above matches statuses outside 1 to 4.
        if (adapter != null) {
            adapter.setOnItemChildClickListener(this);
            recyclerContent.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {
        // Rows are always header type 130, then an optional status row (139, 138 or 137 for
        // statuses 2, 3 and 4, none for 1), 131, two goods groups of type 132, then 133 and 134.
        // Status 2 therefore gives 7 rows and status 1 gives 6.
        items.add(new ItemModel(130,null));
        if (orderStatus ==1) {

        }
        if (orderStatus ==2) {
            items.add(new ItemModel(139,null));
        }
        if (orderStatus ==3) {
           items.add(new ItemModel(138,null));
        }

        if (orderStatus ==4) {
            items.add(new ItemModel(137,null));
        }

        items.add(new ItemModel(131,null));

        // Each of the two groups holds two identical sample goods, so four goods appear in total.
        for (int i = 0; i < 2; i++) {
            List<GoodsBean> goodlist = new ArrayList<>();
            for(int j =0;j<2;j++) {
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setGoodsname("女士刺绣挎包");
                goodsBean.setGoodsDircraption("蓝Blue；135mm*135mm");
                goodsBean.setPrice("1000.0");
                goodsBean.setType(1);
                goodsBean.setRes("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1447598386,550777236&fm=27&gp=0.jpg");
                goodlist.add(goodsBean);
            }
            items.add(new ItemModel(132,goodlist));

        }
        items.add(new ItemModel(133,null));
        items.add(new ItemModel(134,null));
        // The rows are added after setAdapter ran in initView, so the adapter must be told the
        // list changed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_pay)
    void setOnclick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Opens the pay screen with the fixed arguments 0 and 0L.
                ActivityNavigator.getInstance().openPay(this,0,0L);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (view.getId()) {
            // Only the refund child view is handled, and clicks on other child views of the rows
            // do nothing.
            case R.id.ll_refund:
                ActivityNavigator.getInstance().openRefund(this);
                break;
        }
    }
}
