package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.OrderListAdapter;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.presenter2.OrderListPresenter;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.CustomToast;
import cg.com.jumax.utils.ToastUtils;

import com.b.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索结果界面
 *
 */
public class OrderSearchResultActivity extends BaseActivity implements
        b_2.a_2, b_2.b_3 {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<OrderBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    private DialogFragmentChooseReason chooseReasonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search_result;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(orders, false);
        adapter.a((b_2.a_2) this);
        adapter.a((b_2.b_3) this);
        recyclerView.setAdapter(adapter);
        adapter.a((b_2.a_2) this);
        chooseReasonDialog = new DialogFragmentChooseReason();
    }

    @Override
    protected void initData() {
    }


    @Override
    public void a(final b_2 adapter, View view, final int position) {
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
                                    orders.remove(position);
                                    adapter.c();
                                    dialog.dismiss();
                                    CustomToast.makeText(OrderSearchResultActivity.this, getString(R.string.delete_success), "", 0).show();
                                }
                            }).show();
                }
                break;
            case R.id.tv_right:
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
                                    adapter.c();
                                    dialog.dismiss();
                                    CustomToast.makeText(OrderSearchResultActivity.this, getString(R.string.delete_success), "", 0).show();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void b(b_2 adapter, View view, int position) {

    }


    @OnClick({R.id.iv_topbar_left, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topbar_left:
            case R.id.tv_search:
                finish();
                break;
        }
    }
}
