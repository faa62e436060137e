/*
 * Connects the point recharge screen's layout to a PointRechargeActivity. The constructor fills
 * the activity's four view fields and routes clicks on the next button to setOnViewClick. unbind
 * clears the fields and the listener.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PointRechargeActivity_ViewBinding<T extends PointRechargeActivity> implements Unbinder {
  protected T target;
  /**
   * The button is kept here so unbind can still detach its listener after target.btnNext has been
   * nulled.
   */
  private View viewBtnNext;

  public PointRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_point, "field 'tvMyPoint'", TextView.class);
    target.tvPointValue =
        Utils.findRequiredViewAsType(source, R.id.tv_present_point, "field 'tvPointValue'", TextView.class);
    target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
    View view;
    // The same view becomes the btnNext field and also gets the debounced click handler, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setOnViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the target is nulled only at the very end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyPoint = null;
    target.tvPointValue = null;
    target.etPoint = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
