/*
 * Binds RefundActivity's timeline field to the underline_layout view on construction and clears it
 * on unbind; no click handlers are involved.
 */
package cg.com.jumax.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.UnderLineLinearLayout;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  public RefundActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.timeLine = Utils.findRequiredViewAsType(source, R.id.underline_layout, "field 'timeLine'", UnderLineLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeLine = null;

    this.target = null;
  }
}
