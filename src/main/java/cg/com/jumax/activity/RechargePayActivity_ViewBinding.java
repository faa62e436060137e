/*
 * Wires RechargePayActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It routes clicks on the three payment boxes and the commit
 * button to setOnclick. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.CountDownTime;

public class RechargePayActivity_ViewBinding<T extends RechargePayActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.cbBank so unbind can still detach the listener after the activity's
   * field has been cleared.
   */
  private View cbBankView;

  private View cbWechatView;

  private View cbAlipayView;

  private View commitPayView;

  public RechargePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field name in the message
    // instead of leaving the field null.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.textClock, "field 'tvCountDown'", CountDownTime.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'setOnclick'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    cbBankView = view;
    // The debouncing listener drops rapid repeat taps. All four listeners call the same
    // setOnclick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'setOnclick'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'setOnclick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_pay, "field 'tvCommitPay' and method 'setOnclick'");
    target.tvCommitPay = Utils.castView(view, R.id.tv_commit_pay, "field 'tvCommitPay'", TextView.class);
    commitPayView = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountDown = null;
    target.cbBank = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.tvCommitPay = null;

    cbBankView.setOnClickListener(null);
    cbBankView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    commitPayView.setOnClickListener(null);
    commitPayView = null;

    this.target = null;
  }
}
