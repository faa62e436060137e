/*
 * Connects HomeEActivity's annotated fields to views in the inflated layout and routes clicks on
 * the commit view to setOnviewClick; unbind reverses both. A missing view or a view of the wrong
 * type makes the Utils lookup fail during construction.
 */
package cg.com.jumax.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class HomeEActivity_ViewBinding<T extends HomeEActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public HomeEActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The commit view is looked up once and kept both as the tvCommit field and as the click
    // source, so unbind can detach its listener.
    commitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setOnviewClick'");
    target.tvCommit = Utils.castView(commitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The debounced listener drops a tap that arrives while the previous one is still being
    // handled.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnviewClick(v);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvJumaxValue = Utils.findRequiredViewAsType(source, R.id.tv_jumax_value, "field 'tvJumaxValue'", TextView.class);
    target.tvHomeEValue = Utils.findRequiredViewAsType(source, R.id.tv_home_e_value, "field 'tvHomeEValue'", TextView.class);
    target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvVipName = null;
    target.ivLogo = null;
    target.tvCommit = null;
    target.tvTag = null;
    target.tvJumaxValue = null;
    target.tvHomeEValue = null;
    target.etPoint = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
