/*
 * Attaches debounced click listeners to tv_regist_new and tv_to_login, and both call
 * setViewOnclick. Only listeners are bound, with no activity fields, and unbind removes them.
 */
package cg.com.jumax.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class RegisterChoseActivity_ViewBinding<T extends RegisterChoseActivity> implements Unbinder {
  protected T target;

  private View registNewView;

  private View toLoginView;

  public RegisterChoseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required, so a missing id throws with a message naming setViewOnclick. The view
    // is kept only in this binding, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_regist_new, "method 'setViewOnclick'");
    registNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'setViewOnclick'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    registNewView.setOnClickListener(null);
    registNewView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;

    this.target = null;
  }
}
