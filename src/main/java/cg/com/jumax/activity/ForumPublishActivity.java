/*
 * Lets a user write a forum post and send it to the server. initData loads the board list and
 * builds the board picker from it, and the editor's text listener keeps mContent current. A picked
 * image goes through the permission-wrapped picker and onActivityResult, is uploaded in
 * takeSuccess, and its URL is either placed in the editor or kept as the cover. mPickTarget is set
 * by setOnClick before the chooser opens and is read only when the upload returns, so it is the
 * state that decides where the URL goes. onRightClick checks the form and posts it with the
 * signed-in user's id and photo.
 */
package cg.com.jumax.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.BoardBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CameraUtils;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.bigkoo.alertview.OnItemClickListener;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing a forum post with a title, a board, rich-text content and an optional cover
 * image. Picked images are uploaded first, and the returned URL goes into the content or becomes
 * the cover. The methods takeSuccess(TResult), takeFail(TResult, String), takeCancel() and
 * invoke(InvokeParam) implement the callbacks declared by the implemented interfaces.
 */
public class ForumPublishActivity extends BaseActivity implements View.OnTouchListener, com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {

    /**
     * Root layout; initView makes it take focus, and its window token is used each time the
     * keyboard is hidden.
     */
    @BindView(R.id.forum_publish)
    LinearLayout mLayout;
    @BindView(R.id.editor)
    RichEditor mRichEditor;
    @BindView(R.id.pic_wrapper)
    RelativeLayout mPicWrapper;
    @BindView(R.id.iv_pic)
    ImageView mIVPic;
    /**
     * Visible while no cover is set; a cover upload hides it, and deleting the cover shows it
     * again.
     */
    @BindView(R.id.btn_add_cover)
    ImageView mBtnAddCover;
    @BindView(R.id.txt_title)
    EditText mTitle;

    /**
     * Created once by getImagePicker; initView calls that so the field is set before the chooser
     * or onActivityResult uses it.
     */
    private com.jph.takephoto.app.TakePhoto mImagePicker;
    /**
     * Picker call put on hold while a permission request is answered; only invoke sets it, when
     * the check returns WAIT, and onRequestPermissionsResult hands it back to the permission
     * handler.
     */
    private com.jph.takephoto.model.InvokeParam mPendingRequest;

    private int mPickTarget = 0;//0 插入文本 1 封面
    /**
     * Null until the board list has loaded, so the board button does nothing before then.
     */
    private com.bigkoo.pickerview.OptionsPickerView mBoardPicker;
    /**
     * Boards and their names are kept in the same order, so one picker index selects both; e.g.
     * choosing the third name reads mBoards.get(2).
     */
    private List<BoardBean.DataBean> mBoards;
    private List<String> mBoardNames = new ArrayList<>();

    /**
     * 0 means no board has been chosen yet, and onRightClick refuses to post while it stays 0.
     */
    private int mBoardId;
    /**
     * Editor content, replaced on every text change; it stays null until the user first edits.
     */
    private String mContent;
    /**
     * URL of the uploaded cover, or null when there is none; onRightClick then sends an empty
     * string for img.
     */
    private String mCoverUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_publish;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.forum_publish_title), getString(R.string.forum_publish_btn));
        setRightTextColor(getResources().getColor(R.color.text_golden));
        // 使空白区域获得焦点,去掉系统自动弹出软键盘的功能
        mLayout.setFocusable(true);
        mLayout.setFocusableInTouchMode(true);
        mLayout.requestFocus();
        // Touches on the blank area go to onTouch, which hides the keyboard.
        mLayout.setOnTouchListener(this);
        // Creating the picker here means later callbacks never find the field null.
        mImagePicker = getImagePicker();
        mRichEditor.setPlaceholder(getString(R.string.forum_content_hint));
        mRichEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the board list once, when the screen starts; failures only show a toast, and the
        // picker stays null.
        RetrofitClient build = new RetrofitClient.Builder(ApiUrls.forumPostBoard).build2();
        build.get(new ResponseCallback<BoardBean>() {
            @Override
            public void onError(int code, String error) {
                ToastUtils.show(ForumPublishActivity.this, error);
            }

            @Override
            public void onSuccess(BoardBean boards) {
                // Names are added to mBoardNames in list order, and the list is not cleared first.
                mBoards = boards.getData();
                for (BoardBean.DataBean bean : mBoards) {
                    mBoardNames.add(bean.getBoardName());
                }
                mBoardPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(ForumPublishActivity.this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the chosen row, and it is valid in mBoards because the
                        // picker shows mBoardNames built in the same order.
                        mBoardId = mBoards.get(options1).getBoardId();
                    }
                })
                        .setSubmitText(getString(R.string.ensure))
                        .setCancelText(getString(R.string.cancle))
                        .build();
                mBoardPicker.setPicker(mBoardNames);
            }
        });
    }

    /**
     * Returns the picker and builds it on first use. The TakePhotoImpl is bound through
     * TakePhotoInvocationHandler for this activity, so picker calls that need permissions pass
     * through invoke(InvokeParam) first, and results come back to takeSuccess.
     */
    public com.jph.takephoto.app.TakePhoto getImagePicker() {
        if (mImagePicker == null) {
            mImagePicker = (com.jph.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
        }
        return mImagePicker;
    }

    /**
     * Runs before each chooser opens; it turns on the library's own gallery and image correction
     * for the next pick.
     */
    private void configurePicker(com.jph.takephoto.app.TakePhoto picker) {
        TakePhotoOptions.Builder build = new TakePhotoOptions.Builder();
        build.setWithOwnGallery(true);
        build.setCorrectImage(true);
        picker.setTakePhotoOptions(build.create());
    }

    /**
     * Hides the keyboard, sets up the picker and shows an action sheet of picture sources taken
     * from the string array.
     */
    private void openImageChooser() {
        // 隐藏软键盘后弹出图片来源选择
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
        configurePicker(mImagePicker);
        DialogHelper.showActionSheet(null, getResources().getStringArray(R.array.picture_alert_content), this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int which) {
                // Sheet index 1 picks from the gallery and index 0 takes a photo, both cropped
                // with the same options; any other index does nothing.
                if (which == 1) {
                    mImagePicker.onPickFromGalleryWithCrop(CameraUtils.getImageUri(), CameraUtils.getCropOptions());
                } else if (which == 0) {
                    mImagePicker.onPickFromCaptureWithCrop(CameraUtils.getImageUri(), CameraUtils.getCropOptions());
                }
            }
        });
    }

    /**
     * Uploads the picked image's file while a loading dialog is shown. The reply is read as JSON,
     * and its url field is used as mPickTarget says. The dialog is closed on an upload error,
     * after the URL is used, and when the reply is not valid JSON or has no url.
     */
    @Override
    public void takeSuccess(TResult o) {
        DialogHelper.showLoading(this);
        File file = new File(o.getImage().getOriginalPath());
        RetrofitClient build = new RetrofitClient.Builder(ApiUrls.ossUploadApp).file(file).build2();
        build.upload(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                com.orhanobut.logger.Logger.e(error, new Object[0]);
                DialogHelper.dismissLoading();
                ToastUtils.show(ForumPublishActivity.this, error);
            }

            @Override
            public void onSuccess(String url) {
                com.orhanobut.logger.Logger.d(url);
                try {
                    JSONObject object = new JSONObject(url);
                    String urlPath = object.getString("url");
                    switch (mPickTarget) {
                        case 0:
                            // The image alt text is the part after the last slash, e.g.
                            // a/b/pic.jpg gives pic.jpg; with no slash, lastIndexOf returns -1, so
                            // the whole string is used.
                            mRichEditor.insertImage(urlPath, urlPath.substring(urlPath.lastIndexOf('/') + 1));
                            break;
                        case 1:
                            // The URL becomes the cover: it is stored for submission and
                            // previewed, and the add button gives way to the preview.
                            mCoverUrl = urlPath;
                            ImageLoader.display(ForumPublishActivity.this, urlPath, mIVPic);
                            mPicWrapper.setVisibility(View.VISIBLE);
                            mBtnAddCover.setVisibility(View.GONE);
                            break;
                    }
                    DialogHelper.dismissLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogHelper.dismissLoading();
                }
            }
        });
    }

    @Override
    public void takeFail(TResult uri, String error) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded first so capture, gallery and crop results reach the picker, which then calls
        // takeSuccess.
        mImagePicker.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are resumed with the request saved in invoke(InvokeParam).
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this,
                com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                        grantResults),
                mPendingRequest, this);
    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam pendingRequest) {
        // Checks the permissions that the wrapped picker method needs. On WAIT the request is kept
        // so it can run once the user answers; any other result is returned unchanged.
        com.jph.takephoto.permission.PermissionManager.TPermissionType result = com.jph.takephoto.permission.PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this), pendingRequest.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
            mPendingRequest = pendingRequest;
        }
        return result;

    }

    /**
     * Checks title, board and content in that order and stops at the first one that fails, with a
     * toast and before any loading dialog. It then posts the form with the user's id and photo
     * from UserManager, with type and status sent as fixed strings. Both callbacks close the
     * dialog.
     */
    @Override
    protected void onRightClick(View v) {
        if (StringUtils.isBlank(mTitle.getText().toString())) {
            ToastUtils.show(this, "标题不能为空");
            return;
        }
        if (mBoardId == 0) {
            ToastUtils.show(this, "请选择版块");
            return;
        }
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(this, "内容不能为空");
            return;
        }
        DialogHelper.showLoading(this);
        Map<String, String> params = new HashMap<>();
        UserDetailBean detailBean = UserManager.getInstance().getUserDetail();
        params.put("createUserId", detailBean.getCreateUserId() + "");
        params.put("type", "2");
        params.put("title", mTitle.getText().toString());
        params.put("content", mContent);
        params.put("img", StringUtils.isBlank(mCoverUrl) ? "" : mCoverUrl);
        params.put("avatar", detailBean.getPhoto());
        params.put("status", "0");
        params.put("boardId", mBoardId + "");
        RetrofitClient build = new RetrofitClient.Builder(ApiUrls.forumPost).params(params).build2();
        build.post(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                DialogHelper.dismissLoading();
                // A reply that holds both ":-1," and the login prompt text opens the login screen
                // and keeps this screen open; any other reply counts as success and closes it.
                if (s.indexOf(":-1,") > -1 && s.indexOf("请登录") > -1) {
                    ActivityNavigator.getInstance().openLogin((Activity) ForumPublishActivity.this);
                } else {
                    ToastUtils.show(ForumPublishActivity.this, getString(R.string.forum_publish_success));
                    finish();
                }
            }

            @Override
            public void onError(int i, String s) {
                DialogHelper.dismissLoading();
                ToastUtils.show(ForumPublishActivity.this, s);
            }
        });
    }

    /**
     * Returning false leaves the touch to normal handling; this listener only hides the keyboard.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mLayout.getWindowToken(), 0);
        return false;
    }

    /**
     * Single handler for every click bound in the view binding class; it tells views apart by id.
     */
    @OnClick
    void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_board://版块
                if (mBoardPicker != null) {
                    mBoardPicker.show();
                }
                break;
            case R.id.action_undo:
                mRichEditor.undo();
                break;
            case R.id.action_redo:
                mRichEditor.redo();
                break;
            case R.id.action_bold:
                mRichEditor.setBold();
                break;
            case R.id.action_italic:
                mRichEditor.setItalic();
                break;
            case R.id.action_subscript:
                mRichEditor.setSubscript();
                break;
            case R.id.action_superscript:
                mRichEditor.setSuperscript();
                break;
            case R.id.action_strikethrough:
                mRichEditor.setStrikeThrough();
                break;
            case R.id.action_underline:
                mRichEditor.setUnderline();
                break;
            case R.id.action_heading1:
                mRichEditor.setHeading(1);
                break;
            case R.id.action_heading2:
                mRichEditor.setHeading(2);
                break;
            case R.id.action_heading3:
                mRichEditor.setHeading(3);
                break;
            case R.id.action_heading4:
                mRichEditor.setHeading(4);
                break;
            case R.id.action_indent:
                mRichEditor.setIndent();
                break;
            case R.id.action_outdent:
                mRichEditor.setOutdent();
                break;
            case R.id.action_align_left:
                mRichEditor.setAlignLeft();
                break;
            case R.id.action_align_center:
                mRichEditor.setAlignCenter();
                break;
            case R.id.action_align_right:
                mRichEditor.setAlignRight();
                break;
            case R.id.action_bullets:
                mRichEditor.setBullets();
                break;
            case R.id.action_numbers:
                mRichEditor.setNumbers();
                break;
            case R.id.action_insert_image:
                // Set before the chooser opens, because takeSuccess reads it only after the upload
                // returns.
                mPickTarget = 0;
                openImageChooser();
                break;
            case R.id.btn_add_cover:
                mPickTarget = 1;
                openImageChooser();
                break;
            // With mCoverUrl cleared, the next submission sends an empty img.
            case R.id.btn_delete_pic:
                mPicWrapper.setVisibility(View.GONE);
                mBtnAddCover.setVisibility(View.VISIBLE);
                mCoverUrl = null;
                break;
        }
    }
}
