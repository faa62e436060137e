/*
 * Binds ShareDialog's three share TextViews into its fields and routes each of their clicks to
 * setOnViewClick, and unbind reverses this. The view references are kept so unbind can detach the
 * listeners after the target's fields are cleared.
 */
package cg.com.jumax.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View cicleView;

  private View wxView;

  private View qqView;

  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    View cicle = Utils.findRequiredView(source, R.id.tv_share_cicle,"field 'tvShareCicle' and method 'setOnViewClick'");
    target.tvShareCicle = Utils.castView(cicle, R.id.tv_share_cicle, "field 'tvShareCicle'", TextView.class);
    cicleView = cicle;
    // A DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap normally reaches setOnViewClick once.
    cicle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    View wx = Utils.findRequiredView(source, R.id.tv_share_wx,"field 'tvShareWX' and method 'setOnViewClick'");
    target.tvShareWX = Utils.castView(wx, R.id.tv_share_wx, "field 'tvShareWX'", TextView.class);
    wxView = wx;
    wx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
    View qq = Utils.findRequiredView(source, R.id.tv_share_qq,"field 'tvShareQQ' and method 'setOnViewClick'");
    target.tvShareQQ = Utils.castView(qq, R.id.tv_share_qq, "field 'tvShareQQ'", TextView.class);
    qqView = qq;
    qq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call fails here instead of
    // dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShareCicle = null;
    target.tvShareWX = null;
    target.tvShareQQ = null;

    // Removing the listeners lets the views stop referencing the dialog through the anonymous
    // classes.
    cicleView.setOnClickListener(null);
    cicleView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;

    this.target = null;
  }
}
