/*
 * Settings screen that shows the current cache size and offers two rows: one clears the cache
 * after a confirmation dialog, the other opens an about page with a fixed drawable. The cache size
 * is read through FileCacheUtils and formatted for display when the screen opens and again after
 * each clear.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.FileCacheUtils;
import cg.com.jumax.utils.ToastUtils;

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "系统设置");

        // Computed once when the view is built; in the shown code it is refreshed only after a
        // clear from this screen.
        long cacheSize = FileCacheUtils.getTotalCacheSize(this);
        tvCache.setText(FileCacheUtils.formatSize(cacheSize));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_clear_cache, R.id.rl_about})
    void setOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear_cache: //清除缓存
                final CustomDialog dialog = new CustomDialog().
                        buildCustom(this).setTitle("提示信息").setMessage("确定清除缓存吗？");
                dialog.setNeutralButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        FileCacheUtils.clearAllCache(SystemSettingActivity.this);
                        // The size is measured again rather than shown as zero, so the label
                        // reflects whatever the clear left behind.
                        tvCache.setText(FileCacheUtils.formatSize(FileCacheUtils.getTotalCacheSize(SystemSettingActivity.this)));
                        ToastUtils.show(SystemSettingActivity.this, "清理完成");
                    }
                }).show();
                break;
            case R.id.rl_about:
                ActivityNavigator.getInstance().openAbout(this, R.drawable.about_jumax);
                break;
        }
    }


}
