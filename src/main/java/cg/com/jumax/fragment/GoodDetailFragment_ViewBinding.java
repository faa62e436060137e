/*
 * Binds GoodDetailFragment's WebView by id and clears it on unbind. The lookup throws if the view
 * is missing or of another type, and unbinding twice throws.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class GoodDetailFragment_ViewBinding<T extends GoodDetailFragment> implements Unbinder {
    protected T target;

    public GoodDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;

        this.target = null;
    }
}
