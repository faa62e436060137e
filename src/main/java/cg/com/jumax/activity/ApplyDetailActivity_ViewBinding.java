/*
 * Finds the recycler view by id in the constructor and clears it in unbind. Calling unbind twice
 * throws IllegalStateException, because target is null after the first call.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ApplyDetailActivity_ViewBinding<T extends ApplyDetailActivity> implements Unbinder {
  protected T target;

  public ApplyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
