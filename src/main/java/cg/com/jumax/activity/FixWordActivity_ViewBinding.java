/*
 * Butter Knife binder for FixWordActivity: it stores the two password fields in the activity and
 * wires the commit view to setOnclick through a debouncing listener. unbind clears the fields,
 * removes that listener and throws if it is called a second time.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class FixWordActivity_ViewBinding<T extends FixWordActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public FixWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etOnce = Utils.findRequiredViewAsType(source, R.id.et_once, "field 'etOnce'", EditText.class);
    target.etTwice = Utils.findRequiredViewAsType(source, R.id.et_twice, "field 'etTwice'", EditText.class);
    // The commit view is looked up only for its click and is not stored in the activity. This
    // binder keeps it so that unbind can detach the listener.
    commitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'setOnclick'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOnce = null;
    target.etTwice = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
