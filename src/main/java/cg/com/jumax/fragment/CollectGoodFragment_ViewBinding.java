/*
 * Butter Knife binding that finds the required RecyclerView by id and stores it in the fragment;
 * unbind clears it and the target, and throws if called again.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class CollectGoodFragment_ViewBinding<T extends CollectGoodFragment> implements Unbinder {
  protected T target;

  public CollectGoodFragment_ViewBinding(T target, View source) {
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
