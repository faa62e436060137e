/*
 * Binds the date and time RecyclerViews into the picker dialog and routes taps on cancel and
 * ensure to its setOnClick handler, which switches on the tapped view's id. Both clickable views
 * are kept so unbind can detach their listeners before clearing the fields. Unbind drops the
 * target too, so a second call throws IllegalStateException.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class SelfTimeDialog_ViewBinding<T extends SelfTimeDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View ensureView;

  public SelfTimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recycleview_date, "field 'recyclerDate'", RecyclerView.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycleview_time, "field 'recyclerTime'", RecyclerView.class);
    View view;
    // The message names only the method because these views have no field in the dialog;
    // findRequiredView throws if either id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setOnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'setOnClick'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerDate = null;
    target.recyclerTime = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    ensureView.setOnClickListener(null);
    ensureView = null;

    this.target = null;
  }
}
