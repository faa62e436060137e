/*
 * Shows the member centre. The top bar's message icon opens the message screen through
 * onRightIconClick. Each onResume refreshes the card number, growth value and points from the user
 * held by UserManager, and the points-store and home entries share setOnViewClick, which picks the
 * destination by view id.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.UserManager;

public class VipCenterActivity extends BaseActivity {


    @BindView(R.id.tv_card_num)
    TextView tvCartNum;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_grow_point)
    TextView tvGrowPoint;

    private UserDetailBean userDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initView() {
        setTopBarWithLogo(R.mipmap.ic_back, "用户中心", R.mipmap.icon_message);
    }

    @Override
    protected void onRightIconClick(View v) {
        ActivityNavigator.getInstance().openMessage(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading here instead of in initData updates the figures every time the screen returns to
        // the front.
        userDetail = UserManager.getInstance().getUserDetail();
        // For an id card number 123 this shows NO123; the +"" below turns each number into text,
        // so setText never takes it as a resource id.
        tvCartNum.setText("NO"+userDetail.getIdCardNo());
        tvGrowPoint.setText(userDetail.getGrowthValue()+"");
        tvPoint.setText(userDetail.getPointAccount()+"");

    }

    @OnClick({R.id.tv_shop_point, R.id.tv_home_e})
    void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_point:
                ActivityNavigator.getInstance().openPointStore(this);
                break;
            case R.id.tv_home_e:
                ActivityNavigator.getInstance().openHome(this);
                break;
        }
    }

}
