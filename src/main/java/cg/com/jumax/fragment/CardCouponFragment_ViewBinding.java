/*
 * Binds the coupon fragment's views for Butter Knife. The constructor looks up each required view
 * in the inflated layout, stores it in the fragment's fields and routes taps on the get-coupon
 * view to setOnViewClick. unbind undoes this by nulling those fields, detaching the listener and
 * dropping the target, and it may run only once per binding.
 */
package cg.com.jumax.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CardCouponFragment_ViewBinding<T extends CardCouponFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener that is attached to it here.
   */
  private View getCouponView;

  public CardCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'stlTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvZhiNum = Utils.findRequiredViewAsType(source, R.id.tv_zhi_num, "field 'tvZhiNum'", TextView.class);
    target.tvManNum = Utils.findRequiredViewAsType(source, R.id.tv_man_num, "field 'tvManNum'", TextView.class);
    target.tvZheNum = Utils.findRequiredViewAsType(source, R.id.tv_zhe_num, "field 'tvZheNum'", TextView.class);
    // The quoted text names the missing member in the exception thrown when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "method 'setOnViewClick'");
    getCouponView = view;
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
    // A second unbind finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabLayout = null;
    target.viewPager = null;
    target.tvZhiNum = null;
    target.tvManNum = null;
    target.tvZheNum = null;

    getCouponView.setOnClickListener(null);
    getCouponView = null;

    this.target = null;
  }
}
