/*
 * Butter Knife binding for the category host. It fills the tab layout and pager fields and routes
 * search and message taps to two different fragment methods through debounced listeners. unbind
 * nulls the fields, removes both listeners and clears the target, so a second call throws.
 */
package cg.com.jumax.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CategorizeFragment_ViewBinding<T extends CategorizeFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View messageView;

  public CategorizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'stlTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The search view is only clicked and is never stored on the fragment, so the reference kept
    // here is what lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id goes to setOnviewClick rather than onClick, matching the fragment's separate
    // annotated handler.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'setOnviewClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnviewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stlTabLayout = null;
    target.viewPager = null;

    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    this.target = null;
  }
}
