/*
 * Finds the timeline layout by id and stores it in the activity's timeLine field. unbind clears
 * it, and a second unbind throws IllegalStateException because target is already null.
 */
package cg.com.jumax.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.UnderLineLinearLayout;

public class ApplyProgressDetailActivity_ViewBinding<T extends ApplyProgressDetailActivity> implements Unbinder {
  protected T target;

  public ApplyProgressDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.timeLine = Utils.findRequiredViewAsType(source, R.id.underline_layout, "field 'timeLine'", UnderLineLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeLine = null;

    this.target = null;
  }
}
