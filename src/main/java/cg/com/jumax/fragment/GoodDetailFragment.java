/*
 * Renders a product's detail HTML in a WebView and keeps followed links inside it. The detailUrl
 * argument is passed to loadData, so its text is shown as markup rather than fetched as an
 * address. An empty or absent argument loads nothing.
 */
package cg.com.jumax.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cg.com.jumax.R;

public class GoodDetailFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void initViews() {
        String url = getArguments().getString("detailUrl", "");
        if (!url.equals("")) {
            webView.loadData(url, "text/html; charset=UTF-8", null);
        }

        webView.getSettings();

        // setMixedContentMode exists from API 21 on; compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation loads the requested address in this WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of letting it proceed.
                handler.cancel();
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_detail;
    }

    @Override
    protected void initData() {
    }
}
