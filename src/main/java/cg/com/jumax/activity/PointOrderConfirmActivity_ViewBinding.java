/*
 * Connects PointOrderConfirmActivity to its layout: the constructor finds the three bound views by
 * id and assigns them to the activity's fields, and attaches debouncing click listeners on the
 * tip-close and commit views that call setOnclick. unbind undoes this in the same order and may be
 * called only once.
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

public class PointOrderConfirmActivity_ViewBinding<T extends PointOrderConfirmActivity> implements Unbinder
{
	protected T target;

	private View viewTipClose;

	private View viewCommitPay;

	public PointOrderConfirmActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from source or the view has another
		// type, so the layout must contain all three.
		target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycle_confirm_order, "field 'recyclerContent'", RecyclerView.class);
		target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
		target.tvAccountFee = Utils.findRequiredViewAsType(source, R.id.tv_account_fee, "field 'tvAccountFee'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_tip_close, "method 'setOnclick'");
		viewTipClose = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before the first one is
		// handled, which stops a double tap from submitting twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.setOnclick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_commit_pay, "method 'setOnclick'");
		viewCommitPay = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.setOnclick(clicked);
			}
		});
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.recyclerContent = null;
		target.llTip = null;
		target.tvAccountFee = null;

		viewTipClose.setOnClickListener(null);
		viewTipClose = null;
		viewCommitPay.setOnClickListener(null);
		viewCommitPay = null;

		this.target = null;
	}
}
