/*
 * Connects a ClassifyBrandScreenActivity to its layout: it stores the tab layout and the pager and
 * routes ll_search clicks to onClick. unbind nulls those fields, removes the listener and rejects
 * a second call.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClassifyBrandScreenActivity_ViewBinding<T extends ClassifyBrandScreenActivity> implements Unbinder {
  protected T target;

  /**
   * ll_search has no activity field, so this is the only reference through which unbind can detach
   * its listener.
   */
  private View viewLlSearch;

  public ClassifyBrandScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or is not of the expected type.
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'stlTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    // A debounced listener ignores a repeat tap that arrives before the first is handled, so
    // search opens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabLayout = null;
    target.viewPager = null;

    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;

    this.target = null;
  }
}
