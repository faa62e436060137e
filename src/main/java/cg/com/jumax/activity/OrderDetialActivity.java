/*
 * Shows one order's detail: the presenter loads items for the order type and id taken from the
 * intent, and showOrderItems puts them into a fresh OrderStatusAdapter and picks the bottom bar
 * buttons from the order's status. Cancelling goes through a reason dialog given eventId; Message2
 * events whose what equals eventId lead to a presenter remark update, while events carrying the
 * order's sale order id reload the page. Paying, confirming receipt and evaluating are button
 * clicks, and confirmation sends a PUT request and reloads whatever the outcome.
 */
package cg.com.jumax.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.OrderStatusAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.presenter2.OrderDetailPresenter;
import cg.com.jumax.view.OrderView;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetialActivity extends BaseActivity implements OrderView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

  private OrderDetailPresenter presenter;
  @BindView(R.id.recycler_content) RecyclerView recyclerContent;
  @BindView(R.id.tv_cancel_order) TextView tvCancelOrder;
  @BindView(R.id.tv_pay_btn) TextView tvPayBtn;
  @BindView(R.id.tv_buy_again) TextView tvBuyAgain;
  @BindView(R.id.bottom_bar) LinearLayout mBottomBar;
  @BindView(R.id.tv_evaluate) TextView tvEvaluate;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.iv_delete_icon) ImageView ivDeleteIcon;
  @BindView(R.id.tv_invite_friend) TextView tvInviteFriend;

  private com.chad.library.adapter.base.BaseQuickAdapter adapter;
  private int orderType;
  private String orderId;
  /**
   * Set from the first item in showOrderItems; showOrder, the event handler and the buttons all
   * read it, so they rely on a load having finished.
   */
  private OrderBean order;
  /**
   * Read from the KEY_IS_POINT_STORE extra; picks the payment screen and is passed to the
   * presenter and the adapter.
   */
  private boolean isSelfPickup;

  private DialogFragmentChooseReason chooseReasonDialog;

  //根据订单类型来显示订单状态按钮
  private void applyStatusButtons(String orderStatus) {
    // The status buttons are hidden and the bottom bar shown first, then only the views for the
    // matched status are changed.
    tvPayBtn.setVisibility(View.GONE);
    tvCancelOrder.setVisibility(View.GONE);
    tvConfirm.setVisibility(View.GONE);
    tvEvaluate.setVisibility(View.GONE);
    mBottomBar.setVisibility(View.VISIBLE);
    // tvBuyAgain is never reset above, so statuses that do not set it, such as pending payment and
    // pending evaluation, keep its earlier visibility; a status matching no case leaves the bar
    // visible with all four buttons hidden.
    if (TextUtils.equals(orderStatus, OrderDetailPresenter.prePayStatus)) {//待付款
      tvPayBtn.setVisibility(View.VISIBLE);
      tvCancelOrder.setVisibility(View.VISIBLE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.preDeliverStatus)) {//待发货
      tvBuyAgain.setVisibility(View.GONE);
      mBottomBar.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.preAcceptStatus)) {//待收货
      tvConfirm.setVisibility(View.VISIBLE);
      tvBuyAgain.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.preEvaluateStatus)) {//待评价
      tvEvaluate.setVisibility(View.VISIBLE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.completeStatus)) {//已完成
      tvBuyAgain.setVisibility(View.GONE);
      mBottomBar.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.cancelStatus)) {//已取消
      tvBuyAgain.setVisibility(View.GONE);
      mBottomBar.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.closeStatus)) {//已关闭
      tvBuyAgain.setVisibility(View.VISIBLE);
      mBottomBar.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.refundingStatus)) {//退款中
      mBottomBar.setVisibility(View.GONE);
    } else if (TextUtils.equals(orderStatus, OrderDetailPresenter.refundedStatus)) {//已退款
      mBottomBar.setVisibility(View.GONE);
    }
  }

  @Override public void showOrder(OrderBean data) {
    // Uses the stored order, not the data argument. The first event carries the sale order id cut
    // to an int, which messageEventBus matches to reload this page; the second carries 113.
    EventBus.getDefault().post(new Message2(new Long(order.getSaleOrderId()).intValue(), null));
    EventBus.getDefault().post(new Message2(113, null));
    ToastUtils.showSuccess(this, getString(R.string.cancel_order_success));
  }

  @Override public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

  }

  @Override public void showOrderError(String message) {
    ToastUtils.show(this, message);
  }

  @Override public void showOrderItems(List<ItemModel> models) {
    // A new adapter is created on every load and the list is scrolled back to the top; models must
    // be non-empty with an OrderBean first.
    adapter = new OrderStatusAdapter(models, orderType, isSelfPickup);
    adapter.setOnItemChildClickListener(this);
    recyclerContent.setAdapter(adapter);
    recyclerContent.getLayoutManager().smoothScrollToPosition(recyclerContent, new RecyclerView.State(), 0);
    order = (OrderBean) models.get(0).data;
    String status = order.getShowStatus();//获取订单状态显示相应的按钮
    applyStatusButtons(status);//显示订单状态按钮
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override protected void initView() {
    setTopBar(R.mipmap.ic_back, getString(R.string.order_detail));
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerContent.setLayoutManager(manager);
    // A missing page type defaults to 0 and a missing flag to false.
    orderType = getIntent().getIntExtra(ActivityNavigator.KEY_PAGE_TYPE, 0);//订单详情类型
    orderId = getIntent().getStringExtra("orderId");
    isSelfPickup = getIntent().getBooleanExtra(ActivityNavigator.KEY_IS_POINT_STORE, false);
    presenter = new OrderDetailPresenter(this, isSelfPickup);
    chooseReasonDialog = new DialogFragmentChooseReason();
    // The current time, cut to an int by Long.intValue, tags events meant for this screen; the
    // dialog argument and the comparison in messageEventBus apply the same cut, so they match.
    eventId = System.currentTimeMillis();
  }

  @Override protected void initData() {
    presenter.loadOrders(orderType, orderId);
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  private long eventId;

  @Subscribe(threadMode = ThreadMode.MAIN) public void messageEventBus(Message2 message2) {
    // Events tagged with eventId update the remark with the payload's text, using the order's id
    // and status, and a null payload is ignored; events tagged with the order's id reload the
    // page.
    if (message2.what == new Long(eventId).intValue()) {
      if (message2.payload != null) {
        presenter.updateRemark(order.getSaleOrderId() + "", order.getShowStatus(),
            String.valueOf(message2.payload));
      }
    } else if (message2.what == new Long(order.getSaleOrderId()).intValue()) {
      initData();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @OnClick({
      R.id.tv_cancel_order, R.id.tv_pay, R.id.tv_confirm, R.id.tv_evaluate
  })
  void setOnclick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel_order:  //取消订单
        Bundle bundle = new Bundle();
        // The reason dialog gets the truncated eventId so its reply can be told apart from other
        // Message2 events.
        bundle.putInt("event_message", new Long(eventId).intValue());
        chooseReasonDialog.setArguments(bundle);
        chooseReasonDialog.show(getSupportFragmentManager(),
            "DialogFragmentChooseReason");
        break;
      case R.id.tv_pay:   //去支付
        // The final amount is truncated by Double.intValue, so 99.9 becomes 99; the flag picks
        // point payment or normal payment.
        if (isSelfPickup) {
          ActivityNavigator.getInstance()
              .openPointPay(this, new Double(order.getFinalTotalAmount()).intValue(),
                  order.getSaleOrderId());
        } else {
          ActivityNavigator.getInstance()
              .openPay(this, new Double(order.getFinalTotalAmount()).intValue(),
                  order.getSaleOrderId());
        }
        break;
      case R.id.tv_confirm:       //确认收货
        final CustomDialog dialog = new CustomDialog().buildDefault(this);
        dialog.setTitle(getString(R.string.received_order_warning))
            .setMessage("")
            .setNeutralButton(getString(R.string.ensure), new View.OnClickListener() {
              @Override public void onClick(View v) {
                // After dismissing, a PUT to the receipt URL for this sale order is sent, and both
                // success and error reload the order so the status buttons follow the server.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                //执行确认收货操作
                new RetrofitClient.Builder(
                    String.format(ApiUrls.orderReceipt, order.getSaleOrderId())).build2()
                    .put(new ResponseCallback<String>() {
                      @Override public void onError(int code, String message) {
                        ToastUtils.show(OrderDetialActivity.this, message);
                        initData();
                      }

                      @Override public void onSuccess(String data) {
                        ToastUtils.showSuccess(OrderDetialActivity.this, "确认收货成功");
                        initData();
                      }
                    });
              }
            })
            .show();
        break;
      case R.id.tv_evaluate:  //去评价
        // Opens the evaluation list without passing this order.
        ActivityNavigator.getInstance().openEvaluateList(this);
        break;
    }
  }
}
