/*
 * Looks up the wheel and the top-bar text view for DialogFragmentChooseReason, failing if either
 * id is missing. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package cg.com.jumax.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.mylibrary.pickview.WheelView;

public class DialogFragmentChooseReason_ViewBinding<T extends DialogFragmentChooseReason> implements Unbinder {
  protected T target;

  public DialogFragmentChooseReason_ViewBinding(T target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", WheelView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wheelView = null;
    target.tvTopbarRight = null;

    this.target = null;
  }
}
