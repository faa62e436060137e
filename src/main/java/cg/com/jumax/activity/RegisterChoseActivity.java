/*
 * Choice screen with two links: one opens the registration form and the other opens the login
 * screen.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cg.com.jumax.R;

public class RegisterChoseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_chose;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick
    void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist_new:
                startActivity(new Intent(RegisterChoseActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_to_login:
                startActivity(new Intent(RegisterChoseActivity.this, LoginActivity.class));
                break;
            default:
                break;
        }
    }
}
