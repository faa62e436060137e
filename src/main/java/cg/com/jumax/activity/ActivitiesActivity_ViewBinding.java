/*
 * Attaches the activities screen's RecyclerView to the target on construction and detaches it in
 * unbind. The target reference is nulled last, so calling unbind twice throws
 * IllegalStateException instead of clearing again.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ActivitiesActivity_ViewBinding<T extends ActivitiesActivity> implements Unbinder {
  protected T target;

  public ActivitiesActivity_ViewBinding(T target, View source) {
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
