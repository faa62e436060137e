/*
 * Screen for reviewing one item: it shows the item's image, name and description from intent
 * extras, and collects a star rating, text and uploaded pictures. The picture list always ends
 * with a placeholder entry that initData adds, and tapping that last cell opens an action sheet
 * for camera or gallery capture with crop through TakePhoto. Each image taken is uploaded, and the
 * URL that comes back is inserted just before the placeholder. TakePhoto's permission flow depends
 * on invoke saving the pending request and onRequestPermissionsResult replaying it, and
 * onActivityResult must forward results to the picker. The right-side action sends star and
 * description in a PUT for the item id.
 */
package cg.com.jumax.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.EvaluateAddPictureAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CameraUtils;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.classichu.lineseditview.LinesEditView;
import com.hedgehog.ratingbar.RatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateAddActivity extends BaseActivity implements View.OnTouchListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {

    /**
     * The root layout is made focusable and given a touch listener in initView, so touching the
     * page hides the keyboard.
     */
    @BindView(R.id.evaluate_add_page)
    LinearLayout mLayout;
    //图片展示
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_good_image)
    ImageView coverImageView;

    @BindView(R.id.tv_good_name)
    TextView nameTextView;

    @BindView(R.id.tv_good_discrap)
    TextView descTextview;
    //文本编辑框
    @BindView(R.id.edit_view)
    LinesEditView mEidtView;
    //星星打分
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    /**
     * The last element is always the placeholder cell, so real pictures live at indexes 0 to
     * size-2.
     */
    private List<ItemModel> items = new ArrayList<>();
    private EvaluateAddPictureAdapter imageAdapter;


    /**
     * Stays 0 until the rating bar reports a change, and onRightClick refuses to submit while its
     * integer part is 0.
     */
    private Float rating = 0f;
    /**
     * Read from the "id" extra, defaulting to 0, and formatted into the evaluate URL.
     */
    private long itemId;

    /**
     * Created once through getImagePicker and wrapped by TakePhotoInvocationHandler, so that
     * picker calls pass through invoke for permission checks.
     */
    private com.jph.takephoto.app.TakePhoto imagePicker;
    /**
     * Holds the request that was paused while waiting on a permission answer, so
     * handlePermissionsResult can resume it.
     */
    private com.jph.takephoto.model.InvokeParam pendingRequest;

    /**
     * Called before each pick: it turns on the library's own gallery and its image correction
     * option.
     */
    private void setupPickerOptions(com.jph.takephoto.app.TakePhoto picker) {
        TakePhotoOptions.Builder options = new TakePhotoOptions.Builder();
        options.setWithOwnGallery(true);
        options.setCorrectImage(true);
        picker.setTakePhotoOptions(options.create());
    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam pendingRequest) {
        com.jph.takephoto.permission.PermissionManager.TPermissionType permissionCheck = com.jph.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), pendingRequest.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionCheck)) {
            this.pendingRequest = pendingRequest;
        }
        return permissionCheck;
    }

    @Override
    public void takeSuccess(TResult cameraGalleryResult) {
        DialogHelper.showLoading(this);
        File file = new File(cameraGalleryResult.getImage().getOriginalPath());
        new RetrofitClient.Builder(ApiUrls.ossUploadApp)
                .file(file)
                .build2()
                .upload(new ResponseCallback<String>() {

                    @Override
                    public void onFailure(int statusCode, String message) {
                        com.orhanobut.logger.Logger.e(message, new Object[0]);
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        String imageUrl;
                        com.orhanobut.logger.Logger.d(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            imageUrl = jsonObject.getString("url");
                            ItemModel itemModel = new ItemModel(0, imageUrl);
                            // Inserting at size-1 keeps the placeholder last; for example, with
                            // only the placeholder present, size is 1 and the URL goes to index 0,
                            // giving [url, placeholder]. This relies on the placeholder existing,
                            // since an empty list would give index -1.
                            items.add(items.size() - 1, itemModel);
                            imageAdapter.notifyDataSetChanged();
                            // Each branch closes the loading dialog itself, because onSuccess and
                            // the catch are separate exits.
                            DialogHelper.dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogHelper.dismissLoading();
                            ToastUtils.show(EvaluateAddActivity.this, "上传失败");
                        }

                    }

                });
    }

    @Override
    public void takeFail(TResult cameraGalleryResult, String errorMessage) {

    }

    @Override
    protected void onRightClick(View v) {
        // intValue truncates, so a rating of 0.5 counts as 0 and is rejected just like no rating.
        if (rating.intValue() == 0) {
            ToastUtils.show(EvaluateAddActivity.this, "请选择评价星级");
        } else {
            DialogHelper.showLoading(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("star", rating.intValue() + "");
            // A blank text box is sent as an empty string instead of its whitespace.
            params.put("description", StringUtils.isBlank(mEidtView.getContentText()) ? "" : mEidtView.getContentText());

            // itemId fills the orderEvaluateById template, and star and description go out in a PUT.
            new RetrofitClient.Builder(String.format(ApiUrls.orderEvaluateById, itemId))
                    .params(params)
                    .build2()
                    .put(new ResponseCallback<String>() {

                        @Override
                        public void onFailure(int statusCode, String message) {
                            DialogHelper.dismissLoading();
                            ToastUtils.show(EvaluateAddActivity.this, message);
                        }

                        @Override
                        public void onSuccess(String t) {
                            // The success screen is opened before this activity finishes, so the
                            // user lands there rather than back on the previous screen.
                            ActivityNavigator.getInstance().openEvaluateSuccess(EvaluateAddActivity.this);
                            DialogHelper.dismissLoading();
                            finish();
                        }

                    });
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only the last cell, the placeholder, reacts to taps; uploaded pictures ignore them.
        if (position == items.size() - 1) {
            setupPickerOptions(imagePicker);
            DialogHelper.showActionSheet(null,
                    getResources().getStringArray(R.array.picture_alert_content), this, new com.bigkoo.alertview.OnItemClickListener() {

                        @Override
                        public void onItemClick(Object o, int option) {
                            // The option indexes follow the order of picture_alert_content: 1
                            // opens the gallery and 0 opens the camera, and any other index does
                            // nothing.
                            if (option == 1) {
                                imagePicker.onPickFromGalleryWithCrop(CameraUtils.getOutputUri(), CameraUtils.getCropOptions());
                            } else if (option == 0) {
                                imagePicker.onPickFromCaptureWithCrop(CameraUtils.getOutputUri(), CameraUtils.getCropOptions());
                            }
                        }
                    });
        }
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_add;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back,
                getString(R.string.evaluate_add_title),
                getString(R.string.commit));
        // onRightClick handles taps on this commit text.
        setRightTextColor(getResources().getColor(R.color.text_golden));
        String imagePath = getIntent().getStringExtra("img");
        String name = getIntent().getStringExtra("name");
        String desc = getIntent().getStringExtra("desc");
        ImageLoader.display(this, imagePath, coverImageView);
        nameTextView.setText(name);
        descTextview.setText(desc);

        // Keeps the latest float value, which onRightClick truncates when it submits.
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                rating = RatingCount;
            }

        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new EvaluateAddPictureAdapter(items);
        imageAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(imageAdapter);
        // Giving the root layout focus at start keeps it from landing on the text box.
        mLayout.setFocusable(true);
        mLayout.setFocusableInTouchMode(true);
        mLayout.requestFocus();
        mLayout.setOnTouchListener(this);
        // The picker has to exist before onItemClick or onActivityResult runs, since both use the
        // field directly.
        imagePicker = getImagePicker();
    }

    @Override
    protected void initData() {
        itemId = getIntent().getLongExtra("id", 0);
        // The placeholder has type 56 and no URL; onItemClick treats it as the add-picture cell
        // because it sits last.
        ItemModel item = new ItemModel(56, null);
        items.add(item);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Lazy: the proxy is built once and reused, so every call goes through the same
     * permission-aware instance.
     */
    public com.jph.takephoto.app.TakePhoto getImagePicker() {
        if (imagePicker == null) {
            imagePicker = (com.jph.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
        }
        return imagePicker;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // TakePhoto has to see the result to deliver takeSuccess, takeFail or takeCancel.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.TPermissionType permissionCheck =
                com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved pendingRequest so a request that waited on permission can continue once
        // it is granted.
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, permissionCheck, pendingRequest, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0); //强制隐藏键盘
        // Returning false leaves the touch unconsumed, so child views still receive it after the
        // keyboard is hidden.
        return false;
    }
}
