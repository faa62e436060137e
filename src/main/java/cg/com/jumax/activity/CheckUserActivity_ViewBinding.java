/*
 * Connects a CheckUserActivity to its layout: it stores tvContectServer and routes clicks from
 * that view and from rl_check_userinfo to setOnclick. unbind clears the field and both listeners,
 * and throws if it is called again.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * T lets the binding set package-visible fields and call setOnclick on the activity or on a
 * subclass.
 */
public class CheckUserActivity_ViewBinding<T extends CheckUserActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTvContectServer;

  private View viewRlCheckUserinfo;

  public CheckUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used twice: cast into the activity field and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_contect_server, "field 'tvContectServer' and method 'setOnclick'");
    target.tvContectServer = Utils.castView(view, R.id.tv_contect_server, "field 'tvContectServer'", TextView.class);
    viewTvContectServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    // rl_check_userinfo gets only a listener, with no activity field; this binding's own field is
    // its only reference to the view.
    view = Utils.findRequiredView(source, R.id.rl_check_userinfo, "method 'setOnclick'");
    viewRlCheckUserinfo = view;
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
    // Once target has been set to null, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContectServer = null;

    viewTvContectServer.setOnClickListener(null);
    viewTvContectServer = null;
    viewRlCheckUserinfo.setOnClickListener(null);
    viewRlCheckUserinfo = null;

    this.target = null;
  }
}
