/*
 * Shows forum search results in a WebView. The user types keywords and presses the keyboard search
 * action, which loads search.html through WebViewHelper with the keywords as the title parameter
 * and then hides the keyboard. initView wires the back button, the search action, the WebView
 * inside its refresh wrapper and a touch listener on the page wrapper that hides the keyboard;
 * initData does nothing.
 */
package cg.com.jumax.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.WebViewHelper;

import java.util.HashMap;
import java.util.Map;

public class ForumSearchActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.jumax_webview_wrapper)
    SwipeRefreshLayout mWrapper;
    @BindView(R.id.jumax_webview)
    WebView mWebView;
    @BindView(R.id.page_wrapper)
    LinearLayout mLayout;
    @BindView(R.id.btn_back)
    ImageView mBack;
    @BindView(R.id.et_search)
    EditText mEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_search;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is handled; blank keywords show a toast and return false,
                // as do all other actions, leaving the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = mEditText.getText().toString();
                    if (StringUtils.isBlank(keyWords)) {
                        ToastUtils.show(ForumSearchActivity.this, "关键词不能为空");
                        return false;
                    }
                    // For keywords "sofa" the page gets params {title=sofa}; returning true
                    // afterwards marks the action as consumed.
                    Map<String, String> params = new HashMap<>();
                    params.put("title", keyWords);
                    WebViewHelper.loadPage(mWebView, "search.html", params);
                    InputMethodManager imm =
                            (InputMethodManager) ForumSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        WebViewHelper.setupWebView(this, mWrapper, false, mWebView, "error.html",
                null);
        // Focusing the page wrapper keeps focus off the search field at start, and its touch
        // listener hides the keyboard on any tap.
        mLayout.setFocusable(true);
        mLayout.setFocusableInTouchMode(true);
        mLayout.requestFocus();
        mLayout.setOnTouchListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
        // Returning false lets the touch pass on to other handlers after the keyboard is hidden.
        return false;
    }
}
