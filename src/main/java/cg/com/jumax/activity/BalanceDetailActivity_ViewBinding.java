/*
 * Binds the activity's recycler view, three amount labels and three tab buttons by id. Each button
 * gets a debouncing click listener that forwards to the activity's onViewClick, so one handler
 * serves all three tabs. The button views are also kept in fields of this binder, so unbind can
 * detach their listeners after the activity's own fields have been nulled. A second unbind throws
 * IllegalStateException because target is cleared at the end of the first.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener from this view after target.btnBalanceChangeRecord has
   * been set to null.
   */
  private View balanceChangeBtnView;

  private View rechargeBtnView;

  private View consumeBtnView;

  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvPresentAmount = Utils.findRequiredViewAsType(source, R.id.tv_present_amount, "field 'tvPresentAmount'", TextView.class);
    // The view is found once and used twice: cast to Button for the activity field, and kept as a
    // plain View for attaching and later removing the listener.
    View view = Utils.findRequiredView(source, R.id.btn_balance_change_record, "field 'btnBalanceChangeRecord' and method 'onViewClick'");
    target.btnBalanceChangeRecord = Utils.castView(view, R.id.btn_balance_change_record, "field 'btnBalanceChangeRecord'", Button.class);
    balanceChangeBtnView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they call onViewClick;
    // onViewClick then tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_record, "field 'btnRechargeRecord' and method 'onViewClick'");
    target.btnRechargeRecord = Utils.castView(view, R.id.btn_recharge_record, "field 'btnRechargeRecord'", Button.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consume_record, "field 'btnConsumeRecord' and method 'onViewClick'");
    target.btnConsumeRecord = Utils.castView(view, R.id.btn_consume_record, "field 'btnConsumeRecord'", Button.class);
    consumeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvBalanceMoney = null;
    target.tvRechargeAmount = null;
    target.tvPresentAmount = null;
    target.btnBalanceChangeRecord = null;
    target.btnRechargeRecord = null;
    target.btnConsumeRecord = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which capture
    // the activity, after unbind.
    balanceChangeBtnView.setOnClickListener(null);
    balanceChangeBtnView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    consumeBtnView.setOnClickListener(null);
    consumeBtnView = null;

    this.target = null;
  }
}
