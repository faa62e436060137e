/*
 * Binds ForumListFragment's refresh wrapper and WebView by id from the inflated layout, and clears
 * both fields on unbind; calling unbind twice throws.
 */
package cg.com.jumax.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ForumListFragment_ViewBinding<T extends ForumListFragment> implements Unbinder {
    protected T target;

    public ForumListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is of another
        // type.
        target.mWrapper = Utils.findRequiredViewAsType(source, R.id.jumax_webview_wrapper, "field 'mWrapper'", SwipeRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.jumax_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWrapper = null;
        target.mWebView = null;

        this.target = null;
    }
}
