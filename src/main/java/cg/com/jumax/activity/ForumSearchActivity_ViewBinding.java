/*
 * Ties ForumSearchActivity's five view fields to views found by id under source;
 * Utils.findRequiredViewAsType fails if a view is missing or of another type. unbind sets all five
 * fields and the stored target to null, after which the activity must not touch those views.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ForumSearchActivity_ViewBinding<T extends ForumSearchActivity> implements Unbinder {
    protected T target;

    public ForumSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.jumax_webview_wrapper, "field 'mWrapper'", SwipeRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.jumax_webview, "field 'mWebView'", WebView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.page_wrapper, "field 'mLayout'", LinearLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBack'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWrapper = null;
        target.mWebView = null;
        target.mLayout = null;
        target.mBack = null;
        target.mEditText = null;

        this.target = null;
    }
}
