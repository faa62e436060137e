/*
 * Wires OrderConfirmActivity's bound fields to views found in a source view, and routes clicks on
 * the tip close icon and the pay button through debouncing listeners into the activity's
 * setOnclick. unbind clears those fields and listeners; the two views are kept here so their
 * listeners can be removed.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity>
    implements Unbinder {
  protected T target;

	private View closeTipView;

	private View commitPayView;

	public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycle_confirm_order, "field 'recyclerContent'",
        RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvAccountFee = Utils.findRequiredViewAsType(source, R.id.tv_account_fee, "field 'tvAccountFee'", TextView.class);
    View view;
		// A missing view throws, as these are required lookups; the message names the method that
		// needs it.
		view = Utils.findRequiredView (source, R.id.iv_tip_close, "method 'setOnclick'");
		closeTipView = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			public void doClick(View clickedView) {
				target.setOnclick (clickedView);
			}
		});
		view = Utils.findRequiredView (source, R.id.tv_commit_pay, "method 'setOnclick'");
		commitPayView = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			public void doClick(View clickedView) {
				target.setOnclick (clickedView);
			}
		});
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerContent = null;
    target.llTip = null;
    target.tvAccountFee = null;

		closeTipView.setOnClickListener (null);
		closeTipView = null;
		commitPayView.setOnClickListener (null);
		commitPayView = null;

    this.target = null;
  }
}
