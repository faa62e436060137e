/*
 * Shows the about screen: a back-arrow top bar with a fixed title over one image. The image is the
 * drawable id from the "imageRes" intent extra, or about_jumax when the extra is absent.
 */
package cg.com.jumax.activity;

import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "关于钜MAX");
    }

    @Override
    protected void initData() {
        int imageRes = getIntent().getIntExtra("imageRes", R.drawable.about_jumax);
        ivImage.setImageResource(imageRes);
    }

}
