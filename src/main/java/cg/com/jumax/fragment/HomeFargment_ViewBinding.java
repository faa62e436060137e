/*
 * Does at runtime what HomeFargment's @BindView and @OnClick annotations declare. The constructor
 * finds each required view in the inflated layout, stores it in the matching field of the target,
 * and gives the three buttons listeners that forward to target.onClick. unbind() reverses this: it
 * nulls the fields, detaches the listeners and drops the target, after which a second call throws.
 */
package cg.com.jumax.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.CornerView;

public class HomeFargment_ViewBinding<T extends HomeFargment> implements Unbinder {
  /**
   * Holds the fragment until unbind(); the later null is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * The button views are kept apart from the target's fields so that unbind() can still detach
   * their listeners after nulling those fields.
   */
  private View scanButtonView;
  private View searchButtonView;
  private View messageButtonView;
  public HomeFargment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.home_btn_scan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.home_btn_scan, "field 'btnScan'", ImageView.class);
    scanButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished with the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view =Utils.findRequiredView(source, R.id.home_btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.home_btn_search, "field 'btnSearch'", CornerView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The placeholder has no click handler, so it is only looked up and cast, with no listener to
    // keep.
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.home_search_placeholder, "field 'placeHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_message, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.home_btn_message, "field 'btnMessage'", ImageView.class);
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.jumax_webview_wrapper, "field 'mWrapper'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.jumax_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnScan = null;
    target.btnSearch = null;
    target.placeHolder = null;
    target.btnMessage = null;
    target.mWrapper = null;
    target.mWebView = null;

    // Removing the listeners stops the button views from keeping a reference to the fragment after
    // unbind.
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;

    this.target = null;
  }
}
