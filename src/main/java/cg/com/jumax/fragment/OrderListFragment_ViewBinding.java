/*
 * Adds OrderListFragment's own recyclerView and emptyView to the base list binding: both are
 * required ids in the layout and are bound after the base fields, then cleared after the base
 * unbind.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cg.com.jumax.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> extends BaseListFragment_ViewBinding<T> {
  public OrderListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // This fills the recyclerView field declared in OrderListFragment itself, which is the one its
    // load-more setup and empty-state toggling use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept locally before super.unbind() so the two subclass fields can still be cleared on the
    // target afterwards.
    T target = this.target;

    super.unbind();
    target.recyclerView = null;
    target.emptyView = null;
  }
}
