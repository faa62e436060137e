/*
 * Shows the signed-in user's avatar, nickname, member number, level and points, read from
 * UserManager's user detail, and opens related screens or logs out on tap. LogoutPresenter is
 * given this activity as its CompleteView. Those callbacks show and hide a loading dialog, and
 * onCompleted closes the screen. Nickname and avatar updates arrive later as Message2 events and
 * refresh the two views in place.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.LogoutPresenter;
import cg.com.jumax.view.CompleteView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.UserManager;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

public class UserSetActivity extends BaseActivity implements CompleteView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_vip_lever)
    TextView tvVipLever;
    @BindView(R.id.tv_vip_point)
    TextView tvVipPoint;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;


    /**
     * Created in initData, which must run before tv_login_out can be tapped.
     */
    private LogoutPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_set;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.userset_title));
    }

    /**
     * getUserDetail must return a non-null bean here, since every field is read from it. Glide
     * crops the avatar to a circle and shows icon_default_head while loading and on error.
     */
    @Override
    protected void initData() {
        presenter = new LogoutPresenter((this));
        UserDetailBean userDetail = UserManager.getInstance().getUserDetail();
        String headUrl = UserManager.getInstance().getUserDetail().getPhoto();
        String nickname = UserManager.getInstance().getUserDetail().getNickname();
        String vipNum = UserManager.getInstance().getUserDetail().getUserName();
        Glide.with(this).load(headUrl)
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)})
                .placeholder(R.drawable.icon_default_head).error(R.drawable.icon_default_head).into(ivAvatar);
        // A blank nickname is shown as fixed text instead of an empty field.
        tvNickname.setText(StringUtils.isBlank(nickname) ? "未设置" : nickname);
        tvVipNum.setText("会员号：" + vipNum);
        tvVipLever.setText(userDetail.getLeverName());
        // Appending an empty string turns the points value into text, so setText receives a
        // String.
        tvVipPoint.setText(userDetail.getPointAccount() + "");
    }


    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void onCompleted() {
        finish();
    }

    /**
     * Both handled cases cast the payload to String, so whoever posts these codes must attach a
     * String; any other code is ignored.
     */
    @Override
    public void onMessageEvent(Message2 message) {
        switch (message.what) {
            // nickname changed
            case 118:
                String nickname = (String) message.payload;
                tvNickname.setText(nickname);
                break;

            // avatar changed
            case 119:
                String headUrl = (String) message.payload;
                // Uses the same circle crop and fallback image as initData, so a changed avatar
                // looks the same as the first one loaded.
                Glide.with(this).load(headUrl)
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)})
                        .placeholder(R.drawable.icon_default_head).error(R.drawable.icon_default_head).into(ivAvatar);

                break;

            default:
                break;
        }

    }


    /**
     * Each row opens its screen through ActivityNavigator; openAddressList is passed 0.
     */
    @OnClick({R.id.rl_item_head, R.id.tr_address_manager, R.id.tr_save_center, R.id.tr_point_detail, R.id.tr_system_setting, R.id.tv_login_out})
    void setViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_head:
                ActivityNavigator.getInstance().openPersonInfo(this);
                break;
            case R.id.tr_address_manager:
                ActivityNavigator.getInstance().openAddressList(this, 0);
                break;
            case R.id.tr_save_center:
                ActivityNavigator.getInstance().openSaveCenter(this);
                break;
            case R.id.tr_point_detail:
                ActivityNavigator.getInstance().openPointDetail(this);
                break;
            case R.id.tr_system_setting:
                ActivityNavigator.getInstance().openSystemSetting(this);
                break;
            case R.id.tv_login_out:
                // Logout is left to the presenter; this screen closes only when onCompleted is
                // called back.
                presenter.logout();
                break;
            default:
                break;
        }
    }
}
