/*
 * Looks up the views of an OrderDetialUnpayActivity layout, stores them in the activity's fields,
 * and sends clicks on the delete icon and the pay button to its setOnclick. All lookups happen in
 * the constructor and throw if a required id is missing from the layout. unbind reverses the work:
 * it clears the fields, detaches both click listeners and drops the target, so each binding can be
 * unbound only once.
 */
package cg.com.jumax.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class OrderDetialUnpayActivity_ViewBinding<T extends OrderDetialUnpayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the target's ivDeleteIcon field is cleared
   * separately.
   */
  private View deleteView;

  private View payView;

  public OrderDetialUnpayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerContent'", RecyclerView.class);
    // Fetched once as a plain View and then cast, so the same object both fills ivDeleteIcon and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDeleteIcon' and method 'setOnclick'");
    target.ivDeleteIcon = Utils.castView(view, R.id.iv_delete, "field 'ivDeleteIcon'", ImageView.class);
    deleteView = view;
    // After one click, the debouncing listener ignores further clicks on any debounced view until
    // the re-enable it posts to the view's queue runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPayBtn' and method 'setOnclick'");
    target.tvPayBtn = Utils.castView(view, R.id.tv_pay, "field 'tvPayBtn'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerContent = null;
    target.ivDeleteIcon = null;
    target.tvPayBtn = null;
    target.tvConfirm = null;
    target.tvEvaluate = null;
    target.tvCancelOrder = null;
    target.tvBuyAgain = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
