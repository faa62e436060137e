/*
 * initData loads the stored push types once and shows them on four switches. Any switch click
 * rebuilds the full list of checked types and posts it with the platform, the user's store id and
 * the installation id. Two further rows open this app's system notification settings and cancel
 * the notifications the app is showing. Failures are only toasted. After a failed save the switch
 * stays as tapped, so screen and server can disagree until the screen loads again.
 */
package cg.com.jumax.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.PushDiviceRequestBean;
import cg.com.jumax.response.SettingStatusResp;
import cg.com.jumax.utils.InstallationIdUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Push settings: one switch per message type. The switches start from the types stored on the
 * server, and every tap stores the checked types again, with the same body the login sends.
 */
public class MessageSettingActivity extends BaseActivity {
    @BindView(R.id.rootview)
    LinearLayout rootView;
    @BindView(R.id.switch_logistic)
    Switch shLogistic;
    @BindView(R.id.switch_notify)
    Switch shNotify;
    @BindView(R.id.switch_sale)
    Switch shSale;
    @BindView(R.id.switch_socia)
    Switch shSocia;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "消息设置");
        // A tap has already toggled the switch when the click arrives.
        View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        };
        shSale.setOnClickListener(saveListener);
        shSocia.setOnClickListener(saveListener);
        shNotify.setOnClickListener(saveListener);
        shLogistic.setOnClickListener(saveListener);
    }

    @Override
    protected void initData() {
        loadSetting();
    }

    @OnClick({R.id.rl_new_message, R.id.tv_clear_news})
    void setOnViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_new_message:
                // New-message notifications are switched in the system's settings of this app.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                break;
            case R.id.tv_clear_news:
                // cancelAll clears only notifications posted by this app; nothing is sent to the
                // server.
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
                ToastUtils.show(this, "已清空");
                break;
        }
    }

    /**
     * pushSiteMessageTypes is a comma list of the types that are on. No stored setting leaves
     * the switches as the layout has them: all on, as the login registers them.
     */
    private void loadSetting() {
        new RetrofitClient.Builder(ApiUrls.siteMessageSettingProfile)
                .build2()
                .get(new ResponseCallback<SettingStatusResp>() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(MessageSettingActivity.this, message);
                    }

                    @Override
                    public void onSuccess(SettingStatusResp data) {
                        // Only the first item is read; a null or empty list leaves the switches as
                        // they are.
                        List<SettingStatusResp.ItemsBean> items = data.getItems();
                        if (items != null && items.size() > 0) {
                            String types = items.get(0).getPushSiteMessageTypes();
                            // A null string becomes empty, so every contains check below is false
                            // and all four switches turn off.
                            if (types == null) {
                                types = "";
                            }
                            // These are substring checks: with "DISCOUNTS,REMIND" the sale and
                            // notify switches turn on and the other two turn off.
                            shSale.setChecked(types.contains("DISCOUNTS"));
                            shSocia.setChecked(types.contains("INTERACTION"));
                            shNotify.setChecked(types.contains("REMIND"));
                            shLogistic.setChecked(types.contains("LOGISTICS"));
                        }
                    }
                });
    }

    private void saveSetting() {
        PushDiviceRequestBean bean = new PushDiviceRequestBean();
        bean.setPushPlatformType("ANDROID");
        UserDetailBean user = UserManager.getInstance().getUserDetail();
        // With no cached user detail the body goes out without a user id.
        if (user != null) {
            bean.setUserId(user.getStoreUserId());
        }
        bean.setRegistrationid(InstallationIdUtils.getInstallationId(this));
        // The list order is INTERACTION, REMIND, DISCOUNTS, LOGISTICS whichever switch was tapped;
        // with all four off an empty list is still sent.
        List<String> list = new ArrayList<>();
        if (shSocia.isChecked()) {
            list.add("INTERACTION");
        }
        if (shNotify.isChecked()) {
            list.add("REMIND");
        }
        if (shSale.isChecked()) {
            list.add("DISCOUNTS");
        }
        if (shLogistic.isChecked()) {
            list.add("LOGISTICS");
        }
        bean.setPushSiteMessageTypeList(list);

        new RetrofitClient.Builder(ApiUrls.toolSiteMessageSetting)
                .jsonBody(bean)
                .build2()
                .post(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(MessageSettingActivity.this, message);
                    }

                    // Nothing to update, because the switches already show what was saved.
                    @Override
                    public void onSuccess(String response) {

                    }
                });
    }
}
