/*
 * Binds the advert goods screen's SwipeRefreshLayout and RecyclerView onto the target by id, and
 * clears both in unbind. Each view is required, so a layout missing refresh_layout or recycle_view
 * fails as soon as the binding is created. A second unbind call throws, because target has already
 * been set to null.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class AdvertListActivity_ViewBinding<T extends AdvertListActivity> implements Unbinder {
  protected T target;

  public AdvertListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
