/*
 * Looks up the activity's recycler view and submit button by id in the constructor and clears both
 * in unbind; clearing target too means a second unbind throws IllegalStateException.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ApplyAfterSaleActivity_ViewBinding<T extends ApplyAfterSaleActivity> implements Unbinder {
  protected T target;

  public ApplyAfterSaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_after_sale, "field 'mSubmitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mSubmitBtn = null;

    this.target = null;
  }
}
