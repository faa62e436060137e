package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * Binds only the two lists. No clicks are bound, so unbind() has no listeners to clear.
 */
public class ClassifyScreenFragment_ViewBinding<T extends ClassifyScreenFragment> implements Unbinder {
  protected T target;

  public ClassifyScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    this.target = null;
  }
}
