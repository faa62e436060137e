/*
 * Finds the pager for DialogFragmentOderTry as a MaxHeightViewPager and fails if the id is
 * missing. unbind clears it and the target, so calling it twice throws IllegalStateException.
 */
package cg.com.jumax.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.MaxHeightViewPager;

public class DialogFragmentOderTry_ViewBinding<T extends DialogFragmentOderTry> implements Unbinder {
  protected T target;

  public DialogFragmentOderTry_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MaxHeightViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
