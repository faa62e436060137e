/*
 * Shows the orders that match a keyword by filtering locally rather than asking the server to
 * search. initData reads the keyword and asks the presenter for the first page of all orders. Each
 * page that comes back in showOrderList is filtered, moves the offset forward, and triggers the
 * next request while pages come back full. Only the final short page refreshes the list and
 * switches between list and empty image. Row buttons then act on each order's status, and delete
 * actions change only the local list.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.OrderListAdapter;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.OrderListBean;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.presenter2.OrderListPresenter;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.CustomToast;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.view.OrderListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索结果界面
 *
 */
public class OrderSearchResultActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderListView {
    /**
     * A page of exactly this size makes the screen request another one; for example 40 orders
     * arrive as 16, 16 and 8, so three requests are made and loading stops after the 8.
     */
    private static final int PAGE_SIZE = 16;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_img)
    ImageView emptyView;

    /**
     * The adapter displays this same list, so any add or remove here must be followed by a notify
     * call.
     */
    private List<OrderBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    private DialogFragmentChooseReason chooseReasonDialog;
    private OrderListPresenter presenter;
    private String keyWord;
    /**
     * Counts every order received so far, matched or not, so each request resumes right after the
     * last order seen.
     */
    private int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search_result;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(orders, false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        chooseReasonDialog = new DialogFragmentChooseReason();
        presenter = new OrderListPresenter(this, false);
    }

    @Override
    protected void initData() {
        // Read before the first request so that matches has a keyword by the time showOrderList
        // runs.
        keyWord = getIntent().getStringExtra("keyWord");
        //全部订单，逐页加载
        presenter.loadOrderList(offset, PAGE_SIZE, "");
    }

    @Override
    public void showOrderList(OrderListBean data) {
        // Keeps the orders whose number or a goods name holds the keyword; a full page asks for the next.
        for (OrderBean order : data.getItems()) {
            if (matches(order)) {
                orders.add(order);
            }
        }
        // The offset grows by the raw page size, not by matches; a full page with 3 matches still
        // moves it by 16.
        offset += data.getItems().size();
        if (data.getItems().size() == PAGE_SIZE) {
            presenter.loadOrderList(offset, PAGE_SIZE, "");
            return;
        }
        // Reached only after the last page, so the list is redrawn once with all matches gathered
        // across pages.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean matches(OrderBean order) {
        // contains is a case-sensitive substring test on the order number's text, so keyword "123"
        // matches order number 9912345.
        if (String.valueOf(order.getSaleOrderNo()).contains(keyWord)) {
            return true;
        }
        // Returns on the first goods name that contains the keyword, so one matching item is
        // enough.
        for (OrderBean.OrderItemListBean item : order.getOrderItemList()) {
            if (String.valueOf(item.getGoodsName()).contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches gathered from earlier pages stay visible; only further paging stops.
     */
    @Override
    public void showOrderListError(String message) {
        ToastUtils.show(this, message);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * These callbacks are empty: this screen shows no loading indicator and opens no order detail.
     */
    @Override
    public void onOrderListEmpty() {
    }

    @Override
    public void showOrderDetail(OrderBean order) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // The same button means different things by status. On the left button, pre-pay opens the
        // reason dialog, pre-accept shows a toast, and complete asks before deleting.
        switch (view.getId()) {
            case R.id.tv_left:
                if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.prePayStatus)) {
                    chooseReasonDialog.show(getSupportFragmentManager(), "DialogFragmentChooseReason");

                } else if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.preAcceptStatus)) {
                    ToastUtils.show(this, "查看物流");

                } else if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.completeStatus)) {
                    final CustomDialog dialog = new CustomDialog().buildDefault(this);
                    dialog.setTitle(getString(R.string.delete_order_warning_1))
                            .setMessage(getString(R.string.delete_order_warning_2))
                            .setNeutralButton(getString(R.string.delete), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position captured when the dialog was built is used
                                    // as-is, and only the local list is changed; no presenter call
                                    // is made here.
                                    orders.remove(position);
                                    adapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                    CustomToast.makeText(OrderSearchResultActivity.this, getString(R.string.delete_success), "", 0).show();
                                }
                            }).show();
                }
                break;
            case R.id.tv_right:
                // On the right button, pre-pay is ignored, pre-accept and complete show toasts,
                // and cancelled orders get the same delete confirmation as completed ones on the
                // left.
                if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.prePayStatus)) {
                    // prePayStatus 状态下不做处理
                } else if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.preAcceptStatus)) {
                    ToastUtils.showSuccess(this, getString(R.string.take_goods_success));
                } else if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.completeStatus)) {
                    ToastUtils.show(this, "评价订单");
                } else if (TextUtils.equals(orders.get(position).getShowStatus(), OrderListPresenter.cancelStatus)) {
                    final CustomDialog dialog = new CustomDialog().buildDefault(this);
                    dialog.setTitle(getString(R.string.delete_order_warning_1))
                            .setMessage(getString(R.string.delete_order_warning_2))
                            .setNeutralButton(getString(R.string.delete), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orders.remove(position);
                                    adapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                    CustomToast.makeText(OrderSearchResultActivity.this, getString(R.string.delete_success), "", 0).show();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @OnClick({R.id.iv_topbar_left, R.id.tv_search})
    @Override
    public void onClick(View v) {
        // Both the back icon and the search text close this screen, returning to whatever screen
        // opened it.
        switch (v.getId()) {
            case R.id.iv_topbar_left:
            case R.id.tv_search:
                finish();
                break;
        }
    }
}
