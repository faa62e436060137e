/*
 * Connects the recharge layout to a RechargeActivity. The constructor fills etMoney and
 * tvPreseentMoney and routes the next button to onClick. unbind clears those fields and the
 * listener.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;
  /**
   * The next button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View viewBtnNext;

  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvPreseentMoney =
        Utils.findRequiredViewAsType(source, R.id.tv_present_money, "field 'tvPreseentMoney'", TextView.class);
    View view;
    // The button is required only for its handler, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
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
    // A repeated unbind fails here, because the target is cleared only at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.tvPreseentMoney = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
