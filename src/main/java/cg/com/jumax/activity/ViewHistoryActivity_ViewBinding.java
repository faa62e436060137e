/*
 * Binds the activity's recyclerView field to the required view recycle_view and nulls it on
 * unbind; unbinding twice throws IllegalStateException.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ViewHistoryActivity_ViewBinding<T extends ViewHistoryActivity> implements Unbinder {
  protected T target;

  public ViewHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or belongs to a view of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
