/*
 * Binds LoginActivity's button, two inputs and register text to their layout views. Clicks from
 * the login button, the register text, the forgotten-password text and the three third-party login
 * icons all go to setOnClick. unbind clears the fields, removes every listener and drops the view
 * references, and may be called only once.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, kept only so unbind can detach its listener.
   */
  private View loginButtonView;

  private View registerTextView;

  private View forgetPasswordView;

  private View weiboLoginView;

  private View wechatLoginView;

  private View qqLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The login button is looked up once and used both as the btnLogin field and as the click
    // source.
    loginButtonView = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setOnClick'");
    target.btnLogin = Utils.castView(loginButtonView, R.id.btn_login, "field 'btnLogin'", Button.class);
    // Each debounced listener forwards the tapped view, and setOnClick picks the action from its
    // id.
    loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    registerTextView = Utils.findRequiredView(source, R.id.tv_register_text, "field 'tvRegisterText' and method 'setOnClick'");
    target.tvRegisterText = Utils.castView(registerTextView, R.id.tv_register_text, "field 'tvRegisterText'", TextView.class);
    registerTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // These views have no activity field and are bound for clicks only, but a missing view still
    // fails the lookup.
    forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'setOnClick'");
    forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    weiboLoginView = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'setOnClick'");
    weiboLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    wechatLoginView = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'setOnClick'");
    wechatLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    qqLoginView = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'setOnClick'");
    qqLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvRegisterText = null;

    // Listeners are removed here so the views stop calling into an activity whose fields are
    // already null.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
