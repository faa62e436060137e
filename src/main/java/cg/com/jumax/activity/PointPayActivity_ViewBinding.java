/*
 * Connects the point payment screen's layout to a PointPayActivity. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. Six clickable views
 * (four check boxes, the commit text and the top-bar left icon) are sent to target.setOnclick,
 * which must tell them apart by view id. unbind undoes all of this and may be called only once per
 * binding.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.CountDownTime;

public class PointPayActivity_ViewBinding<T extends PointPayActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, and that null is how a
   * second unbind call is detected.
   */
  protected T target;
  /**
   * These View references are kept apart from the activity's fields because unbind nulls those
   * fields first. The top-bar icon has no field at all, so only these references can still reach
   * the views to detach their listeners.
   */
  private View viewCbResidue;
  private View viewCbBank;
  private View viewCbWechat;
  private View viewCbAlipay;
  private View viewTvCommitPay;
  private View viewIvTopbarLeft;

  public PointPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The countdown widget is looked up under the textClock id. If that view is missing or is not
    // a CountDownTime, the lookup fails with an exception whose message names the field.
    target.tvCountDown =
        Utils.findRequiredViewAsType(source, R.id.textClock, "field 'tvCountDown'", CountDownTime.class);
    View view;
    // The view is fetched once as a plain View, so the same reference can be cast into the field
    // and can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.cb_residue, "field 'cbResidue' and method 'setOnclick'");
    target.cbResidue = Utils.castView(view, R.id.cb_residue, "field 'cbResidue'", CheckBox.class);
    viewCbResidue = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // setOnclick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'setOnclick'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    viewCbBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'setOnclick'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'setOnclick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    viewCbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_pay, "field 'tvCommitPay' and method 'setOnclick'");
    target.tvCommitPay = Utils.castView(view, R.id.tv_commit_pay, "field 'tvCommitPay'", TextView.class);
    viewTvCommitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCashAccount =
        Utils.findRequiredViewAsType(source, R.id.tv_cash_account, "field 'tvCashAccount'", TextView.class);
    target.llPaytypeLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_paytype_layout, "field 'llPaytypeLayout'", LinearLayout.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    target.tvPaytypeText =
        Utils.findRequiredViewAsType(source, R.id.tv_paytype_text, "field 'tvPaytypeText'", TextView.class);
    // The top-bar left icon only gets a click handler and is never stored on the activity. That is
    // why its description names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'setOnclick'");
    viewIvTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of dereferencing listener views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountDown = null;
    target.cbResidue = null;
    target.cbBank = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.tvCommitPay = null;
    target.tvOrderId = null;
    target.tvOrderPrice = null;
    target.tvCashAccount = null;
    target.llPaytypeLayout = null;
    target.tvOrderText = null;
    target.tvPaytypeText = null;

    // Detaching each listener releases the anonymous listeners, which capture target, so the views
    // no longer keep the activity reachable.
    viewCbResidue.setOnClickListener(null);
    viewCbResidue = null;
    viewCbBank.setOnClickListener(null);
    viewCbBank = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewTvCommitPay.setOnClickListener(null);
    viewTvCommitPay = null;
    viewIvTopbarLeft.setOnClickListener(null);
    viewIvTopbarLeft = null;

    // The target is cleared last, after all views and listeners, so the null check above trips
    // only on a repeat call.
    this.target = null;
  }
}
