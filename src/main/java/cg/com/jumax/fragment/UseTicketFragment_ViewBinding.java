/*
 * Binds UseTicketFragment's list and tip views by id and sends clicks on the commit view to
 * setOnclick through a debouncing listener, which ignores a tap that arrives before the previous
 * one has been handled. unbind nulls the fields, detaches that listener and clears target; calling
 * it twice throws IllegalStateException.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cg.com.jumax.R;

public class UseTicketFragment_ViewBinding<T extends UseTicketFragment> implements Unbinder {
  protected T target;

  /**
   * The commit view has no field in the fragment; it is kept here only so unbind can remove its
   * listener.
   */
  private View viewCommit;

  public UseTicketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerUseTicket = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_useticket, "field 'recyclerUseTicket'", RecyclerView.class);
    target.tvUsedTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_used_tip, "field 'tvUsedTip'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_commit, "method 'setOnclick'");
    viewCommit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerUseTicket = null;
    target.tvUsedTip = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
