/*
 * Connects a CollectActivity to its layout: it stores the tab layout, the pager and tvManager, and
 * routes clicks from tv_manager and iv_back to setOnViewClick. unbind nulls the three fields,
 * detaches both listeners and throws if it is called twice.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  private View viewTvManager;

  private View viewIvBack;

  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if an id is missing or has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tablayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_manager is both stored in a field and made clickable, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'setOnViewClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    // iv_back only needs a listener, so the binding keeps it in viewIvBack and the activity gets
    // no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnViewClick'");
    viewIvBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tvManager = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // that capture the activity.
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
