/*
 * Binds SaveCenterActivity's two text fields and routes taps on the tr_fix_password and
 * tr_fix_payword rows to setOnClick through debounced listeners. The rows are not stored in the
 * activity; this binding keeps them so unbind can detach the listeners after clearing the fields.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class SaveCenterActivity_ViewBinding<T extends SaveCenterActivity> implements Unbinder {
  protected T target;

  private View fixPasswordView;

  private View fixPaywordView;

  public SaveCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both text views are required; a missing id or a non-TextView at that id throws here.
    target.tvPaywordStatus = Utils.findRequiredViewAsType(source, R.id.tv_payword_status, "field 'tvPaywordStatus'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tr_fix_password, "method 'setOnClick'");
    fixPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_fix_payword, "method 'setOnClick'");
    fixPaywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPaywordStatus = null;
    target.tvVipName = null;

    fixPasswordView.setOnClickListener(null);
    fixPasswordView = null;
    fixPaywordView.setOnClickListener(null);
    fixPaywordView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
