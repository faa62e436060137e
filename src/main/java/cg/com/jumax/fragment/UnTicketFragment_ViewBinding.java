/*
 * Binds UnTicketFragment's coupon list, commit button and tip views by id, throwing if any is
 * missing or of another type; no click listeners are attached. unbind nulls the three fields and
 * target, and a second call throws IllegalStateException.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cg.com.jumax.R;

public class UnTicketFragment_ViewBinding<T extends UnTicketFragment> implements Unbinder {
  protected T target;

  public UnTicketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerUseTicket = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_useticket, "field 'recyclerUseTicket'", RecyclerView.class);
    target.tvCommit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvUsedTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_used_tip, "field 'tvUsedTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerUseTicket = null;
    target.tvCommit = null;
    target.tvUsedTip = null;

    this.target = null;
  }
}
