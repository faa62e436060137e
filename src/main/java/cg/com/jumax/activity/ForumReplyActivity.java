/*
 * Lets the user write a reply to a forum post, attach images and publish it. initView sets up the
 * views and initData reads postId and commentId from the launching Intent. Tool-row clicks open
 * the TakePhoto picker for the gallery or camera. takeSuccess uploads the chosen image and, when
 * the JSON reply has a url, appends a mediaUrl map to mediaList, which the picture grid shows and
 * its delete button edits. Tapping the right-hand top-bar text posts the text and mediaList to the
 * forum comment endpoint. Picker permission checks go through invoke and
 * onRequestPermissionsResult, which share pendingRequest.
 */
package cg.com.jumax.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ForumReplyPictureAdapter;
import cg.com.jumax.adapter.ForumReplyToolAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.CameraUtils;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumReplyActivity extends BaseActivity implements View.OnTouchListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
        com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {
    @BindView(R.id.reply_wrapper)
    LinearLayout mLayout;
    @BindView(R.id.edit_view)
    EditText mEditText;
    @BindView(R.id.pic_wrapper)
    RecyclerView mPicture;
    @BindView(R.id.toolbar)
    RecyclerView mToolbar;

    /**
     * Created lazily by getImagePicker and wrapped by TakePhotoInvocationHandler so that
     * permission-guarded calls pass through invoke; onActivityResult and onItemClick use it
     * without a null check, so initView must assign it first.
     */
    private com.jph.takephoto.app.TakePhoto imagePicker;
    /**
     * Holds the request whose permission check returned WAIT, so onRequestPermissionsResult can
     * hand it back to the library; stays null until such a check happens.
     */
    private com.jph.takephoto.model.InvokeParam pendingRequest;
    private String postId, commentId;
    private ForumReplyPictureAdapter mediaAdapter;
    /**
     * Each entry is a map with the single key mediaUrl; the same list instance backs mediaAdapter
     * and is sent as jumaxForumMediaList, so it is changed in place and never replaced.
     */
    private List<Map<String, String>> mediaList = new ArrayList<>();
    /**
     * Shared by reference with the tool-row adapter, so onItemClick can read an item's type by the
     * clicked adapter position.
     */
    private List<ItemModel> toolbarItems = new ArrayList<>();

    /**
     * Runs right before every pick so the picker always uses its own gallery and image correction,
     * whatever options it held before.
     */
    private void configurePicker(com.jph.takephoto.app.TakePhoto picker) {
        TakePhotoOptions.Builder picked = new TakePhotoOptions.Builder();
        picked.setWithOwnGallery(true);
        picked.setCorrectImage(true);
        picker.setTakePhotoOptions(picked.create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_reply;
    }

    /***
     * 初始化页面
     */
    @Override
    protected void initView() {
        // The callback's boolean decides which strip is visible: true shows the tool row and hides
        // the picture grid, false does the reverse, so only one of the two shows at a time.
        new com.g.a.a_2(this).a(new com.g.a.a_2.a_3() {
            @Override
            public void a(boolean keyboardShown, int heightDiff) {
                if (keyboardShown) {
                    mToolbar.setVisibility(View.VISIBLE);
                    mPicture.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.GONE);
                    mPicture.setVisibility(View.VISIBLE);
                }
            }
        });
        // Making the wrapper focusable and giving it focus keeps focus off the EditText at start;
        // the touch listener then hides the keyboard whenever the wrapper is tapped.
        mLayout.setFocusable(true);
        mLayout.setFocusableInTouchMode(true);
        mLayout.requestFocus();
        mLayout.setOnTouchListener(this);
        // Must run here, before any toolbar click or activity result can reach imagePicker.
        imagePicker = getImagePicker();
        setTopBarWithRightText(R.mipmap.ic_back, getIntent().getStringExtra("title"), "发布");
        mEditText.setHint("请填写" + getIntent().getStringExtra("title") + "～");
        super.setRightTextColor(getResources().getColor(R.color.text_golden));
        // Uploaded images show in a grid four columns wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mPicture.setLayoutManager(gridLayoutManager);
        // The adapter holds mediaList itself, so notifyDataSetChanged after adding or removing
        // entries is enough to refresh the grid.
        mediaAdapter = new ForumReplyPictureAdapter(mediaList);
        mediaAdapter.setOnItemChildClickListener(this);
        mPicture.setAdapter(mediaAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mToolbar.setLayoutManager(linearLayoutManager);
        ForumReplyToolAdapter adapter = new ForumReplyToolAdapter(toolbarItems);
        adapter.setOnItemClickListener(this);
        mToolbar.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        postId = getIntent().getStringExtra("postId");
        commentId = getIntent().getStringExtra("commentId");
    }

    // 图片选择器
    public com.jph.takephoto.app.TakePhoto getImagePicker() {
        // The proxy from bind routes permission-guarded picker calls to this activity's invoke;
        // the activity is passed twice, once as the context and once as the TakeResultListener
        // that receives takeSuccess, takeFail and takeCancel.
        if (imagePicker == null) {
            imagePicker = (com.jph.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this).bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
        }
        return imagePicker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to the picker first lets it turn gallery or camera results into takeSuccess,
        // takeFail or takeCancel calls.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam request) {
        // Checks the permissions the requested picker method needs; WAIT means a system prompt is
        // pending, so the request is kept for when the answer arrives.
        com.jph.takephoto.permission.PermissionManager.TPermissionType deniedPermissions = com.jph.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this),
                request.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(deniedPermissions)) {
            pendingRequest = request;
        }
        return deniedPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the prompt outcome and the saved request back to the library, which decides
        // whether to carry the request out.
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingRequest, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on any touch of the wrapper; returning false leaves the event
        // unconsumed so it keeps going to other handlers.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
        return false;
    }

    @Override
    public void takeSuccess(TResult medial) {
        // The loading dialog stays up until a callback dismisses it, and every path through both
        // callbacks does so.
        DialogHelper.showLoading(this);
        File file = new File(medial.getImage().getOriginalPath());
        new RetrofitClient.Builder(ApiUrls.ossUploadApp).file(file).build2().upload(
                new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        com.orhanobut.logger.Logger.e(message, new Object[0]);
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String string) {
                        com.orhanobut.logger.Logger.d(string);
                        try {
                            JSONObject object = new JSONObject(string);
                            // getString throws JSONException when the key is missing, so a reply
                            // like {"url":"..."} adds one image while a reply without url shows
                            // the upload-failed toast and adds nothing.
                            String url = object.getString("url");
                            Map<String, String> map = new HashMap<>();
                            map.put("mediaUrl", url);
                            // Appending keeps images in upload order; onError only logs and closes
                            // the dialog, so a failed upload leaves the list unchanged with no
                            // toast.
                            mediaList.add(map);
                            mediaAdapter.notifyDataSetChanged();
                            DialogHelper.dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogHelper.dismissLoading();
                            ToastUtils.show(ForumReplyActivity.this, "图片上传失败");
                        }
                    }
                });
    }

    /**
     * Picker failure and cancel do nothing; no loading dialog is shown before takeSuccess, so
     * there is none to close here.
     */
    @Override
    public void takeFail(TResult medial, String error) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only the delete button is handled: removing the entry at position shifts later images
        // down, e.g. deleting position 1 of three leaves the former third image at position 1.
        switch (view.getId()) {
            case R.id.pic_btn_del:
                mediaList.remove(position);
                mediaAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onRightClick(View v) {
        // Blank text blocks publishing even when images are attached.
        if (StringUtils.isBlank(mEditText.getText().toString())) {
            ToastUtils.show(this, "内容不能为空");
        } else {
            DialogHelper.showLoading(this);
            Map<String, Object> map = new HashMap<>();
            map.put("postId", postId);
            // A null or blank commentId is sent as an empty string, while postId is sent exactly
            // as read from the Intent.
            map.put("commentId", StringUtils.isBlank(commentId) ? "" : commentId);
            map.put("createUserId", UserManager.getInstance().getUserDetail().getStoreUserId());
            map.put("comment", mEditText.getText().toString());
            map.put("jumaxForumMediaList", mediaList);
            new RetrofitClient.Builder(ApiUrls.forumComment).params(map).build2().post(
                    new ResponseCallback<String>() {
                        @Override
                        public void onError(int code, String message) {
                            DialogHelper.dismissLoading();
                            ToastUtils.show(ForumReplyActivity.this, message);
                        }

                        @Override
                        public void onSuccess(String string) {
                            ToastUtils.show(ForumReplyActivity.this, "发布成功");
                            // Result code 107 is set before finish so the launching screen
                            // receives it with the result.
                            setResult(107);
                            DialogHelper.dismissLoading();
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Switches on the clicked item's type: 57 opens the gallery and 58 the camera, both
        // cropping to CameraUtils width and height; any other type does nothing.
        switch (toolbarItems.get(position).getItemType()) {
            case 57:
                configurePicker(imagePicker);
                imagePicker.onPickFromGalleryWithCrop(CameraUtils.getWidth(), CameraUtils
                        .getHeight());
                break;
            case 58:
                configurePicker(imagePicker);
                imagePicker.onPickFromCaptureWithCrop(CameraUtils.getWidth(), CameraUtils
                        .getHeight());
                break;
        }
    }
}
