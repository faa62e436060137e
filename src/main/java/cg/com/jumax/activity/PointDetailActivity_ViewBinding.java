/*
 * Binds the list view of a PointDetailActivity from the source view, throwing if it is missing or
 * not a RecyclerView, and clears it on unbind; a second unbind throws IllegalStateException
 * because the target is null by then.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PointDetailActivity_ViewBinding<T extends PointDetailActivity> implements Unbinder {
  protected T target;

  public PointDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.recyclerView = null;

    this.target = null;
  }
}
