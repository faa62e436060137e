/*
 * Wires the wallet fragment's views for Butter Knife. The constructor finds each required view by
 * id, fills the fragment's three TextView fields and gives six views a debounced click listener.
 * Each of those listeners forwards to onClick, and a reference to each view is kept so unbind can
 * detach it. unbind clears the fields and listeners in one pass and refuses to run twice.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class CardWalletFragment_ViewBinding<T extends CardWalletFragment> implements Unbinder {
  protected T target;

  /**
   * These six references exist only so unbind can detach each listener; they are not fields of the
   * fragment.
   */
  private View notSetView;

  private View balanceDetailView;

  private View rechargeView;

  private View walletPayPasswordView;

  private View cautionView;

  private View activityView;

  public CardWalletFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_not_set is both a field and a click target, so it is looked up once and then cast to
    // TextView under the field's description.
    view = Utils.findRequiredView(source, R.id.tv_not_set, "field 'tvNotSet' and method 'onClick'");
    target.tvNotSet = Utils.castView(view, R.id.tv_not_set, "field 'tvNotSet'", TextView.class);
    notSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvCashMoney'", TextView.class);
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'tvActivityCount'", TextView.class);
    // Views that are bound only for clicks are never cast, so any View type works for these ids.
    view = Utils.findRequiredView(source, R.id.tv_balance_detail, "method 'onClick'");
    balanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_pay_password, "method 'onClick'");
    walletPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_caution, "method 'onClick'");
    cautionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "method 'onClick'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Runs only once: after the first call target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotSet = null;
    target.tvCashMoney = null;
    target.tvActivityCount = null;

    // Each listener is set to null before its reference is dropped, so the view no longer calls
    // into the fragment after unbind.
    notSetView.setOnClickListener(null);
    notSetView = null;
    balanceDetailView.setOnClickListener(null);
    balanceDetailView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    walletPayPasswordView.setOnClickListener(null);
    walletPayPasswordView = null;
    cautionView.setOnClickListener(null);
    cautionView = null;
    activityView.setOnClickListener(null);
    activityView = null;

    this.target = null;
  }
}
