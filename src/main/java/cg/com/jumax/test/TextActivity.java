package cg.com.jumax.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.activity.BaseActivity;
import cg.com.jumax.utils.ActivityNavigator;

/**
 * Developer page for trying the camera and the gallery: the picture taken or chosen is shown in
 * ivImage. Nothing in the app opens it.
 */
public class TextActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Request 1 is the camera and request 2 the gallery.
     */
    @OnClick({R.id.btn_start, R.id.btn_take_photo, R.id.btn_choose_photo})
    void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                ActivityNavigator.getInstance().openMain(this);
                break;
            case R.id.btn_take_photo:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.btn_choose_photo:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The camera hands back a thumbnail under "data".
            ivImage.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
        } else if (requestCode == 2) {
            ivImage.setImageURI(data.getData());
        }
    }
}
