/*
 * Opens a web page inside the app using values read from the launching Intent: the URL, the title,
 * an optional right-hand action, whether pull-to-refresh is allowed, and a list of extra header
 * strings. initView builds the top bar for the chosen action, turns the header strings into a map
 * and passes everything to WebViewHelper.setupWebView. The stored url and headers are reused to
 * reload the page when a result with code 107 arrives.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.WebViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView页面
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.jumax_webview_wrapper)
    SwipeRefreshLayout mWrapper;

    @BindView(R.id.jumax_webview)
    WebView mWebView;

    @BindView(R.id.tv_topbar_right)
    TextView mRightTxt;

    @BindView(R.id.iv_topbar_right)
    ImageView mRightImg;

    private String url;
    private Map<String, String> headers = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra(ActivityNavigator.KEY_WEBVIEW_URL);
        String pageTitle = getIntent().getStringExtra(ActivityNavigator.KEY_WEBVIEW_TITLE);
        String rightAction = getIntent().getStringExtra(ActivityNavigator.KEY_WEBVIEW_RIGHT);
        // Pull-to-refresh is allowed by default when the extra is absent.
        boolean isAllowRefresh = getIntent().getBooleanExtra(ActivityNavigator.KEY_WEBVIEW_REFRESH, true);

        //是否存在需要设置右侧部分
        if (rightAction != null) {
            if("BTN_SHARE".equals(rightAction)){
                setTopBarWithLogo(R.mipmap.ic_back, pageTitle,R.mipmap.nav_share_pre);
               //右边设置分享
            } else if("BTN_SIGN".equals(rightAction)) {
                //右边设置签到
                setTopBarFull(R.mipmap.ic_back, null, pageTitle, 0, "签到", R.drawable.icon_weiqiandao_def);

            }
        } else
        {
            setTopBar(R.mipmap.ic_back, pageTitle);
        }

        List<String> params = getIntent().getStringArrayListExtra(ActivityNavigator.KEY_WEBVIEW_PARAM);
        if(params != null) {
            headers = new HashMap<>();
            for(String param : params) {
                // Only name=value strings with exactly one '=' and non-blank sides are kept. For
                // example, "a=b" gives a→b, while "a=b=c" splits into three parts and "=b" has a
                // blank name, so both of those are skipped.
                if(param.indexOf('=') !=-1) {
                    String[] pairs = param.split("=");
                    if(pairs.length != 2) {
                        continue;
                    }
                    if(StringUtils.isBlank(pairs[0]) || StringUtils.isBlank(pairs[1])) {
                        continue;
                    }
                    headers.put(pairs[0], pairs[1]);
                }
            }
            // A list in which every entry is invalid ends as null rather than as an empty map, the
            // same result as passing no params.
            if(headers.size() == 0) {
                headers = null;
            }
        }

        WebViewHelper.setupWebView(this, mWrapper, isAllowRefresh, mWebView, url, headers);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(resultCode) {
            case 107:
                WebViewHelper.loadPage(mWebView, url, headers);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the base class unregisters from EventBus.
        WebViewHelper.release(mWebView);
        super.onDestroy();
    }
}
