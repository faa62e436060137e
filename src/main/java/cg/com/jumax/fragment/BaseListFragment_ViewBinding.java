/*
 * ButterKnife binding that stores the layout's recycler_view in BaseListFragment.recyclerView and
 * clears it on unbind; a second unbind throws.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements
    Unbinder {

  protected T target;

  public BaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
