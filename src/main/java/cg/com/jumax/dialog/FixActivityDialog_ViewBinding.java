/*
 * Binds the dialog's RecyclerView from the inflated layout into the target's field, and clears it
 * again on unbind. The target reference is dropped after the first unbind, so a second call
 * throws.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class FixActivityDialog_ViewBinding<T extends FixActivityDialog> implements Unbinder {
  protected T target;

  public FixActivityDialog_ViewBinding(T target, View source) {
    this.target = target;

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
