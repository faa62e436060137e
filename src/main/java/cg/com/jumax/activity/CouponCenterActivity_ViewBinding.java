/*
 * Connects a CouponCenterActivity to its tab layout and pager. There are no click listeners, so
 * unbind only nulls the two fields, and a second call throws.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CouponCenterActivity_ViewBinding<T extends CouponCenterActivity> implements Unbinder {
  protected T target;

  public CouponCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view has another type.
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'stlTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so this check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
