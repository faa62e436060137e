/*
 * Attaches VipCenterActivity to its layout. Three required text views go into its fields, and the
 * points-store and home entries get debouncing click listeners that both call setOnViewClick. The
 * two clickable views are kept so unbind can clear their listeners before nulling the fields and
 * the target; a second unbind throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class VipCenterActivity_ViewBinding<T extends VipCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it was given; homeEntryView serves the same
   * purpose.
   */
  private View shopPointView;

  private View homeEntryView;

  public VipCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCartNum'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvGrowPoint = Utils.findRequiredViewAsType(source, R.id.tv_grow_point, "field 'tvGrowPoint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_point, "method 'setOnViewClick'");
    shopPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_e, "method 'setOnViewClick'");
    homeEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCartNum = null;
    target.tvPoint = null;
    target.tvGrowPoint = null;

    shopPointView.setOnClickListener(null);
    shopPointView = null;
    homeEntryView.setOnClickListener(null);
    homeEntryView = null;

    this.target = null;
  }
}
