/*
 * Wires the password dialog's views from its inflated layout into the target's fields. Taps on the
 * pay, forgot-password and show-password views all go to one handler, setViewOnclick, which
 * switches on the view id. The three clickable views are also kept here so unbind can remove their
 * listeners. Unbind then clears every field and drops the target, so a second call throws
 * IllegalStateException.
 */
package cg.com.jumax.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.KeyBoard;

public class InputPasswordDialog_ViewBinding<T extends InputPasswordDialog> implements Unbinder {
  protected T target;

  private View payView;

  private View wangPswView;

  private View showPswView;

  public InputPasswordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.keyBoard = Utils.findRequiredViewAsType(source, R.id.key_board, "field 'keyBoard'", KeyBoard.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView then checks the
    // view's type. The same view is stored both in the target field and locally for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'setViewOnclick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // A ButterKnife debouncing wrapper that passes the tapped view itself, so the handler's id
    // switch picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llInputLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'llInputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wangPSW, "field 'tv_wangPSW' and method 'setViewOnclick'");
    target.tv_wangPSW = Utils.castView(view, R.id.tv_wangPSW, "field 'tv_wangPSW'", TextView.class);
    wangPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showPSW, "field 'iv_showPSW' and method 'setViewOnclick'");
    target.iv_showPSW = Utils.castView(view, R.id.iv_showPSW, "field 'iv_showPSW'", ImageView.class);
    showPswView = view;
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
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keyBoard = null;
    target.tvPassword = null;
    target.tvPay = null;
    target.llProgress = null;
    target.llInputLayout = null;
    target.tv_wangPSW = null;
    target.iv_showPSW = null;

    // Detaching the listeners stops a later tap from reaching a dialog whose fields are already
    // null.
    payView.setOnClickListener(null);
    payView = null;

    wangPswView.setOnClickListener(null);
    wangPswView = null;

    showPswView.setOnClickListener(null);
    showPswView = null;

    this.target = null;
  }
}
