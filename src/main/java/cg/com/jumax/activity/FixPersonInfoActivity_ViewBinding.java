/*
 * Butter Knife binder that finds the single EditText of FixPersonInfoActivity in the given root
 * and clears it on unbind. A second call to unbind throws IllegalStateException.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class FixPersonInfoActivity_ViewBinding<T extends FixPersonInfoActivity> implements Unbinder {
  protected T target;

  public FixPersonInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;

    this.target = null;
  }
}
