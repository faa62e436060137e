/*
 * Binds WebViewActivity's refresh wrapper, its WebView, and the top bar's right text and right
 * image to their required views. unbind nulls all four fields and the target, and throws if the
 * bindings were already cleared.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.jumax_webview_wrapper, "field 'mWrapper'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.jumax_webview, "field 'mWebView'", WebView.class);
    // These are the same top-bar ids that BaseActivity.setTopBarFull looks up, so these fields
    // point at the views it configures.
    target.mRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mRightTxt'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'mRightImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWrapper = null;
    target.mWebView = null;
    target.mRightTxt = null;
    target.mRightImg = null;

    this.target = null;
  }
}
