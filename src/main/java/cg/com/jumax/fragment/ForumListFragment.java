/*
 * Shows a web page inside a pull-to-refresh wrapper, taking the URL and optional request
 * parameters from the fragment arguments and handing them to WebViewHelper; the WebView is
 * released when the view is destroyed.
 */
package cg.com.jumax.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.WebViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ForumListFragment extends BaseFragment {

    @BindView(R.id.jumax_webview_wrapper)
    SwipeRefreshLayout mWrapper;
    @BindView(R.id.jumax_webview)
    WebView mWebView;

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        Map<String, String> params = new HashMap<>();
        String url = bundle.getString(ActivityNavigator.KEY_WEBVIEW_URL);
        if (bundle.get(ActivityNavigator.KEY_WEBVIEW_PARAM) != null) {
            // each entry is "key:value"
            ArrayList<String> values = bundle.getStringArrayList(ActivityNavigator.KEY_WEBVIEW_PARAM);
            // Splits at the first colon, so a value may itself contain colons: a:b:c gives key a
            // and value b:c. An entry without a colon throws, because indexOf returns -1. A
            // repeated key keeps its last value.
            for (String val : values) {
                int splitIndex = val.indexOf(':');
                params.put(val.substring(0, splitIndex), val.substring(splitIndex + 1));
            }
        }

        WebViewHelper.setupWebView(getActivity(), mWrapper, true, mWebView, url, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jumax_webview;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        // The WebView is released before the superclass teardown runs.
        WebViewHelper.release(mWebView);
        super.onDestroyView();
    }
}
