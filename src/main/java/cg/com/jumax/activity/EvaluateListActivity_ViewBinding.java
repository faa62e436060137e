package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the tab strip and the ViewPager of EvaluateListActivity, and wires rl_title_left through a
 * debouncing listener to onClick with the clicked view.
 */
public class EvaluateListActivity_ViewBinding<T extends EvaluateListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View backView;

  public EvaluateListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_title_left, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped so it stops pointing at the
    // activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
