/*
 * Butter Knife binder for FixPasswordActivity: the constructor finds every bound view in the given
 * root, stores it in the activity's fields, and hooks the code button, the commit button and the
 * gold note text to setOnviewClick. The binder also keeps the three clickable views, so that
 * unbind can remove their listeners after clearing the activity's fields. A missing id or a view
 * of the wrong type stops the constructor with an exception.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.SecondDownTextView;

public class FixPasswordActivity_ViewBinding<T extends FixPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener. The activity receives the same view cast to
   * SecondDownTextView.
   */
  private View viewVerifyCode;
  private View viewCommit;
  private View viewNoteGoden;

  public FixPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    viewVerifyCode = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'setOnviewClick'");
    target.btnVerifyCode = Utils.castView(viewVerifyCode, R.id.btn_verify_code, "field 'btnVerifyCode'", SecondDownTextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls
    // setOnviewClick once.
    viewVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnviewClick(p0);
      }
    });
    // Commit follows the same pattern: the view is found once, cast into btnCommit and wired to
    // the same handler, which tells the buttons apart by id.
    viewCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'setOnviewClick'");
    target.btnCommit = Utils.castView(viewCommit, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnviewClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    target.lineVerifyCode = Utils.findRequiredView(source, R.id.line_verify_code, "field 'lineVerifyCode'");
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvNoteGray = Utils.findRequiredViewAsType(source, R.id.tv_note_gray, "field 'tvNoteGray'", TextView.class);
    // Clicks on the note text reach setOnviewClick in the same way as clicks on the buttons.
    viewNoteGoden = Utils.findRequiredView(source, R.id.tv_note_goden, "field 'tvNoteGoden' and method 'setOnviewClick'");
    target.tvNoteGoden = Utils.castView(viewNoteGoden, R.id.tv_note_goden, "field 'tvNoteGoden'", TextView.class);
    viewNoteGoden.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnviewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.etVerifyCode = null;
    target.btnVerifyCode = null;
    target.btnCommit = null;
    target.llPhone = null;
    target.linePhone = null;
    target.llPassword = null;
    target.linePassword = null;
    target.llVerifyCode = null;
    target.lineVerifyCode = null;
    target.tvPageTitle = null;
    target.tvNoteGray = null;
    target.tvNoteGoden = null;

    // Each listener captures the activity, so removing the listeners from the kept views means
    // they no longer hold the activity once it is gone.
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewNoteGoden.setOnClickListener(null);
    viewNoteGoden = null;

    this.target = null;
  }
}
