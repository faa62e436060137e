/*
 * Splash screen that starts a settings load through SettingsPresenter. Two seconds later it opens
 * the main screen and finishes, whether or not that load has completed.
 */
package cg.com.jumax.activity;

import android.os.Handler;

import cg.com.jumax.R;
import cg.com.jumax.presenter2.SettingsPresenter;
import cg.com.jumax.view.EmptyView;
import cg.com.jumax.utils.ActivityNavigator;

/**
 * 描述：    加载界面
 */

public class LoadingActivity extends BaseActivity implements EmptyView {

    SettingsPresenter presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        // Created in initView because initData calls loadData on it.
        presenter = new SettingsPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.loadData();
        // The 2000 ms delay runs on the Handler of the thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.getInstance().openMain(LoadingActivity.this);
                finish();
            }
        }, 2000);
    }
}
