/*
 * Order search entry screen: it shows the keyboard on open, and an Enter key release opens the
 * result screen with whatever text is in the box. A text watcher shows the delete icon only while
 * the box holds something other than spaces. Tapping the icon clears the box, and tapping cancel
 * closes the screen.
 */
package cg.com.jumax.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.AppUtils;

/**
 * 订单搜索界面
 *
 */
public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        etSearch.setHint(getString(R.string.order_search_hint));
        // This only sets the keyboard's action key; the search is actually started by the key
        // listener below, not by an editor-action listener.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        AppUtils.showKeyboard(etSearch, this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_UP opens the results once per press instead of on both down
                // and up; the text is passed even when it is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //搜索
                    ActivityNavigator.getInstance().openOrderSearchResult(OrderSearchActivity.this, etSearch.getText().toString());
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
        addSearchWatcher();
    }

    @Override
    protected void initData() {

    }

    // 添加搜索框监听
    private void addSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the current text so afterTextChanged, which runs after this for the same
                // edit, can test it.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the space character is stripped, so "   " counts as empty and hides the
                // icon, while a tab or newline keeps it shown.
                boolean isEmpty = TextUtils.isEmpty(lastText.toString().replace(" ", ""));
                if (!isEmpty) {
                    // 有输入内容，显示删除按钮
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    // 文本框内容为空，隐藏删除按钮
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * et_search is bound to this handler but has no case below, so tapping the field itself does
     * nothing extra.
     */
    @OnClick({R.id.et_search, R.id.iv_delete, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text also fires the watcher, which reaches the same hidden state.
                etSearch.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
