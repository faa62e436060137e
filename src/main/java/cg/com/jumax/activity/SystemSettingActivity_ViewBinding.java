/*
 * Binds the cache-size label and attaches debounced click handlers to the clear-cache and about
 * rows, both calling the activity's setOnclick, which branches on the view id. The two clickable
 * views are kept in fields so unbind can remove their listeners; unbind nulls everything and
 * throws if called a second time.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class SystemSettingActivity_ViewBinding<T extends SystemSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View viewRlClearCache;

  private View viewRlAbout;

  public SystemSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'setOnclick'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'setOnclick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCache = null;

    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;

    this.target = null;
  }
}
