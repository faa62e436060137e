/*
 * Account and security page that shows the user's name from UserManager. It has rows for changing
 * the login password and the payment password, and the payment row branches on the stored security
 * level.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.UserManager;

public class SaveCenterActivity extends BaseActivity {

    @BindView(R.id.tv_payword_status)
    TextView tvPaywordStatus;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_center;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "账户与安全");
        // Read once during setup; this activity does not update the name afterwards.
        tvVipName.setText(UserManager.getInstance().getUserDetail().getUserName());
    }

    @Override
    protected void initData() {

    }

    @OnClick
    void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.tr_fix_password:
                ActivityNavigator.getInstance().openCheckUser(this, 2);
                break;
            case R.id.tr_fix_payword:
                // A level of exactly "HIGH" opens the payment password manager directly. Any other
                // level first goes through the user check with argument 3, while the login
                // password row always passes 2.
                if (UserManager.getInstance().getUserDetail().getSecurityLevel().equals("HIGH")) {
                    ActivityNavigator.getInstance().openPaywordManager(this);
                } else {
                    ActivityNavigator.getInstance().openCheckUser(this, 3);
                }
                break;
            default:
                break;
        }
    }

}
