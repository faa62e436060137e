/*
 * Shows and edits the signed-in user's profile, refilling the rows from UserManager's cached user
 * detail on every onResume so values changed on other screens appear on return. Sex, birthday and
 * area are picked here and saved through UserInfoPresenter.saveCategories, while name, ID card and
 * e-mail open a separate edit screen. The avatar comes either from a default-image screen (request
 * 109) or from the TakePhoto gallery or camera with crop; a picked photo is first uploaded to
 * ossUploadApp, and the returned URL then goes through uploadAvatar. TakePhoto's permission checks
 * run through invoke and onRequestPermissionsResult.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.UserInfoPresenter;
import cg.com.jumax.view.PayView;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CameraUtils;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements PayView, com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdCard;
    @BindView(R.id.tv_email)
    TextView tvEmial;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_viplevel)
    TextView tvVipNum;

    /**
     * Two-level province and city picker; its data is set from the presenter each time the area
     * row is tapped, and a selection is saved at once.
     */
    private com.bigkoo.pickerview.OptionsPickerView<gaoBean> areaPicker;
    private TimePickerView birthdayPicker;
    private UserInfoPresenter presenter;
    /**
     * Held when TakePhoto must wait for a runtime permission, so onRequestPermissionsResult can
     * hand the same request back once the user answers.
     */
    private com.jph.takephoto.model.InvokeParam pendingPermissionRequest;
    /**
     * Created once by getImagePicker in initView; the avatar action sheet and onActivityResult use
     * this instance.
     */
    private com.jph.takephoto.app.TakePhoto imagePicker;

    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), which is how the area
     * callback pairs its two indices.
     */
    List<gaoBean> provinces;
    List<List<gaoBean>> cities;

    /**
     * Applied just before the avatar action sheet opens, turning on TakePhoto's own gallery and
     * image correction for the next pick.
     */
    private void configurePicker(com.jph.takephoto.app.TakePhoto picker) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);

        picker.setTakePhotoOptions(builder.create());
    }

    /**
     * Saves a new avatar URL to the profile with a PUT carrying the user's token. On success the
     * cached UserDetailBean gets the new photo so the next onResume shows it, a Message2 event
     * with code 119 and the URL is posted on the default EventBus, and a success toast is shown.
     */
    private void uploadAvatar(String url) {
        // Final copy so the success callback can read the URL.
        final String avatarUrl=url;
        UserManager.getInstance().getUserDetail();
        String token=UserManager.getInstance().getToken();
        Map<String,String> map=new HashMap<>();
        map.put("photo",url);
        new RetrofitClient.Builder(ApiUrls.memberProfile)
                .token(token)
                .params(map)
                .build2().put(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                // The error message is parsed as an ErrorBean JSON body, and its message field is
                // shown; the raw message is shown when that is not possible.
                String errorMessage = ErrorBean.messageOf(message);
                ToastUtils.showToast(PersonInfoActivity.this, errorMessage != null ? errorMessage : message);
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                UserDetailBean bean=UserManager.getInstance().getUserDetail();
                bean.setPhoto(avatarUrl);
                org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(119,avatarUrl));
                ToastUtils.showToast(PersonInfoActivity.this,"替换成功");
            }
        });
    }

    /**
     * Builds the area picker once; the callback reads only the first two wheel positions. For
     * example, options1=2 and option2=0 take provinces[2] and that province's first city, set the
     * row to the two names joined without a separator, and save them as locationProvince and
     * locationCity.
     */
    private void initAreaPicker() {
        areaPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String locationProvince = provinces.get(options1).getPickerViewText();
                String locationCity = cities.get(options1).get(option2).getPickerViewText();
                Map<String,String> linkage=new HashMap<>();
                linkage.put("locationProvince",locationProvince);
                linkage.put("locationCity",locationCity);
                tvArea.setText(locationProvince+locationCity);
                presenter.saveCategories(linkage);
            }
        })
                .setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0,1)
                .setBgColor(ContextCompat.getColor(this, R.color.bg_color))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff373737)
                .setCancelColor(0xff087bff)
                .setSubmitColor(0xff087bff)
                .setTextColorCenter(0xff373737)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
    }

    /**
     * Builds a date-only picker whose type flags show year, month and day and hide hour, minute
     * and second, starting at today. A chosen date is formatted by DateUtils.formatDate, saved
     * under birthday and written to the row at once, without waiting for the save result.
     */
    private void initBirthdayPicker() {
        birthdayPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String birthday = DateUtils.formatDate(date);
                Map<String, String> param = new HashMap<>();
                param.put("birthday", birthday);
                presenter.saveCategories(param);
                tvBrithday.setText(birthday);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(Calendar.getInstance())
                .setTextXOffset(45, 45, 45, 45, 45, 45)
                .isCenterLabel(false)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.personInfo_title));
        // The presenter is created before the pickers because their selection callbacks call it.
        presenter = new UserInfoPresenter(this);
        initBirthdayPicker();
        initAreaPicker();
        // A default head image shows until onResume loads the cached avatar, if there is one.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.icon_default_head))
                .into(ivAvatar);
        // Assigned here so configurePicker and the action sheet handlers get a non-null picker.
        imagePicker = getImagePicker();

    }

    @Override
    protected void initData() {
        // Asks the presenter to load its data; the area row later reads its lists from the same
        // presenter.
        presenter.refreshCategories();
    }

    /************************显示层接口**************************/
    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void showPayError(String error) {
        ToastUtils.showToast(this, error);
    }

    /************************图片选择接口**************************/
    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam request) {
        // Checks the permissions TakePhoto needs for the requested method; on WAIT the request is
        // kept for onRequestPermissionsResult, and the result goes back to TakePhoto either way.
        com.jph.takephoto.permission.PermissionManager.TPermissionType ret = com.jph.takephoto.permission.PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this), request.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(ret)) {
            pendingPermissionRequest = request;
        }
        return ret;
    }

    @Override
    public void takeSuccess(TResult media) {
        // hideLoading is called in uploadAvatar's callbacks, or here when the upload fails.
        showLoading();
        // The picked image's original path is uploaded as a file; the reply is read as JSON with a
        // url field.
        File file=new File(media.getImage().getOriginalPath());
        new RetrofitClient
                .Builder(ApiUrls.ossUploadApp)
                .file(file)
                .build2()
                .upload(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code,String message) {
                        Logger.e(message, new Object[0]);
                        hideLoading();
                        ToastUtils.showToast(PersonInfoActivity.this,message);
                    }
                    @Override
                    public void onSuccess(String data) {
                        Logger.d(data);
                        JSONObject jobj=null;
                        try {
                            jobj=new JSONObject(data);
                            // The URL is saved to the profile and shown cropped into a circle
                            // straight away.
                            final String url=jobj.getString("url");
                            uploadAvatar(url);
                            Glide.with(PersonInfoActivity.this)
                                    .load(url)
                                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(PersonInfoActivity.this)})
                                    .into(ivAvatar);
                        } catch (JSONException e) {
                            // A reply that is not JSON or has no url field ends here: the dialog
                            // closes and the avatar stays unchanged.
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * No loading dialog is open before takeSuccess, so a failed or cancelled pick has nothing to
     * close.
     */
    @Override
    public void takeFail(TResult media, String error) {
    }

    @Override
    public void takeCancel() {
    }

    /************************结束**************************/
    public com.jph.takephoto.app.TakePhoto getImagePicker() {
        if (imagePicker == null) {
            imagePicker = (com.jph.takephoto.app.TakePhoto) com.jph.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
        }
        return imagePicker;
    }

    @OnClick(value = {R.id.iv_avatar, R.id.tr_vip, R.id.tr_nickname, R.id.tr_real_name,
            R.id.tr_sex, R.id.tr_brithday, R.id.tr_area, R.id.tr_idcard_num, R.id.tr_emial})
    void setViewonclick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                configurePicker(imagePicker);
                DialogHelper.showActionSheet(null, getResources().getStringArray(R.array.person_alert_content), this, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int option) {
                        // Option 0 opens the default-head screen with request code 109, handled in
                        // onActivityResult; options 1 and 2 pick from the gallery or camera with
                        // cropping, and their result arrives in takeSuccess.
                        if (option == 0) {
                            //选择系统头像
                            ActivityNavigator.getInstance().openDefaultHeadImage(PersonInfoActivity.this, 109);
                        } else if (option == 1) {
                            imagePicker.onPickFromGalleryWithCrop(CameraUtils.getCameraPath(), CameraUtils.getGalleryPath());
                        } else if (option == 2) {
                            imagePicker.onPickFromCaptureWithCrop(CameraUtils.getCameraPath(), CameraUtils.getGalleryPath());
                        }
                    }
                });
                break;
            case R.id.tr_vip:
                ToastUtils.showToast(this,getString(R.string.personInfo_toast_vip));
                break;
            case R.id.tr_nickname:
                ActivityNavigator.getInstance().openFixPersonInfo(this,
                        "nickname","修改昵称","请输入昵称");
                break;
            case R.id.tr_real_name:
                ActivityNavigator.getInstance().openFixPersonInfo(this,
                        "fullName","修改真实姓名","请输入您的真实姓名");
                break;
            case R.id.tr_sex:
                final String []sexArrary={"男","女"};
                DialogHelper.showActionSheet(null, sexArrary, this, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int option) {
                        // Option 0 saves MALE and option 1 FEMALE, and the row shows the matching
                        // array entry.
                        Map<String, String> param = new HashMap<>();
                        if (option == 0) {
                            param.put("gender", "MALE");
                            presenter.saveCategories(param);
                        } else if (option == 1) {
                            param.put("gender", "FEMALE");
                            presenter.saveCategories(param);
                        }
                        tvSex.setText(sexArrary[option]);
                    }
                });
                break;
            case R.id.tr_brithday:
                birthdayPicker.show();
                break;
            case R.id.tr_area:
                // The lists are read on each tap, so the picker uses whatever data the presenter
                // holds at that moment.
                this.provinces = presenter.getCategoryList();
                this.cities=presenter.getCategoryGroups();
                areaPicker.setPicker(provinces,cities);
                areaPicker.show();
                break;
            case R.id.tr_idcard_num:
                ActivityNavigator.getInstance().openFixPersonInfo(this,
                        "idCardNo","修改身份证号码","请输入您的有效身份证号码");
                break;
            case R.id.tr_emial:
                ActivityNavigator.getInstance().openFixPersonInfo(this,
                        "email","电子邮件","请输入您的电子邮件");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 109 comes from the default-head screen: its headUrl extra is shown at once and
        // saved through uploadAvatar. Every other request goes to TakePhoto for its gallery,
        // camera and crop results, and the superclass is called in both cases.
        if (requestCode == 109) {
            if (resultCode == RESULT_OK) {
                String url = data.getStringExtra("headUrl");
                Glide.with(this)
                        .load(url)
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)})
                        .into(ivAvatar);
                uploadAvatar(url);
            }
        } else {
            this.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome and the request saved by invoke back to TakePhoto so the
        // interrupted pick can continue.
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this,
                com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingPermissionRequest, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no user detail is cached, the rows are left as they are.
        UserDetailBean userDetail =UserManager.getInstance().getUserDetail();
        if(userDetail!=null){
            // The avatar is replaced only when a photo URL is set; the default head image also
            // serves as placeholder and error image.
            if(!StringUtils.isBlank(userDetail.getPhoto())){
                String avatarUrl=userDetail.getPhoto();
                Glide.with(this)
                        .load(avatarUrl)
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)})
                        .placeholder(R.drawable.icon_default_head)
                        .error(R.drawable.icon_default_head)
                        .into(ivAvatar);
            }
            //user Name
            tvVipNum.setText(userDetail.getUserName());
            tvNickName.setText(StringUtils.isBlank(userDetail.getNickname())?"未设置":userDetail.getNickname());
            tvRealName.setText(StringUtils.isBlank(userDetail.getFullName())?"未设置":userDetail.getFullName());
            // Gender UNKNOWN shows as not set, FEMALE as 女 and any other value as 男.
            String genderStr=userDetail.getGender().equals("UNKNOWN")?"未设置":(userDetail.getGender().equals("FEMALE")?"女":"男");
            tvSex.setText(genderStr);
            // A birthday of 0 means not set; other values are formatted as a yyyy-MM-dd date.
            tvBrithday.setText(userDetail.getBirthday()==0L?"未设置":DateUtils.formatTimestamp(userDetail.getBirthday(),"yyyy-MM-dd"));
            // Area shows as not set when the province is null; otherwise province and city are
            // joined, as in the picker.
            tvArea.setText(userDetail.getLocationProvince()==null?"未设置": userDetail.getLocationProvince()+ userDetail.getLocationCity());
            tvIdCard.setText(StringUtils.isBlank(userDetail.getIdCardNo())?"未设置":userDetail.getIdCardNo());
            tvEmial.setText(StringUtils.isBlank(userDetail.getEmail())?"未设置":userDetail.getEmail());

        }
    }
}
