/*
 * Binds the two password fields of the pay password screen to the activity and sends clicks on
 * tv_commit to setOnclick through a debouncing listener. unbind undoes this once and throws on any
 * later call.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class SetPaywordActivity_ViewBinding<T extends SetPaywordActivity> implements Unbinder {
  protected T target;

  /**
   * The commit view has no field in the activity, so it is kept here only so unbind can remove its
   * listener.
   */
  private View viewTvCommit;

  public SetPaywordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etOnce = Utils.findRequiredViewAsType(source, R.id.et_once, "field 'etOnce'", EditText.class);
    target.etTwice = Utils.findRequiredViewAsType(source, R.id.et_twice, "field 'etTwice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'setOnclick'");
    viewTvCommit = view;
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

    target.etOnce = null;
    target.etTwice = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
