package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the tab strip and the ViewPager of DiscountsActivity by id, and unbind sets both to null.
 */
public class DiscountsActivity_ViewBinding<T extends DiscountsActivity> implements Unbinder {
  protected T target;

  public DiscountsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'stlTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
