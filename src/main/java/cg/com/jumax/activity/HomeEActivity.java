/*
 * Lets the user move points between two point balances shown on one screen. initData reads the
 * account's point total from UserManager and shows it. It then creates ScorePresenter and asks it
 * to load the other balance, which comes back through showBalanceAction. The selected tab sets
 * exchangeType, and the commit click checks the entered amount and passes both values to
 * presenter.exchangeScore. A successful exchange returns through showBalance and an error through
 * showBalanceError. The presenter is only assigned in initData, so the commit click relies on that
 * having run.
 */
package cg.com.jumax.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.presenter2.ScorePresenter;
import cg.com.jumax.view.BalanceView;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

/**
 * 描述：    两种积分之间互相兑换
 */

public class HomeEActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BalanceView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_jumax_value)
    TextView tvJumaxValue;
    @BindView(R.id.tv_home_e_value)
    TextView tvHomeEValue;
    @BindView(R.id.et_point)
    EditText etPoint;
    /**
     * Starts as "ADD" to match the first tab, which initView selects before this activity is
     * registered as the tab listener.
     */
    private String exchangeType="ADD";
    private double homeEPoints;
    private double jumaxPoints;

    ScorePresenter presenter;

    @Override
    public void showBalance(double exchangePoints) {
        // Applies the same sign whatever exchangeType is. With homeEPoints 10, jumaxPoints 50 and
        // exchangePoints 5, the fields become 15 and 45, shown as "15.0" and "45.0".
        homeEPoints+=exchangePoints;
        jumaxPoints-=exchangePoints;
        tvJumaxValue.setText(String.format("" + jumaxPoints));
        tvHomeEValue.setText(String.format("" + homeEPoints));
    }

    @Override
    public void showBalanceError(String message) {
        ToastUtils.showToast(this, message);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 sends "ADD"; any other position sends "REDUCE".
        if (tab.getPosition()==0){
            exchangeType="ADD";
            ivLogo.setImageResource(R.drawable.logo_jumax_dis);
            tvCommit.setText("确认兑换成北辰积分");
        }else {
            exchangeType="REDUCE";
            ivLogo.setImageResource(R.drawable.logo_home_e);
            tvCommit.setText("确认兑换成星河积分");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showBalanceAction(String actionReturn) {
        // The stored number is parsed, but the view shows the raw string, so the two can differ in
        // format.
        homeEPoints= StringUtils.parseFloatOrZero(actionReturn);
        tvHomeEValue.setText(actionReturn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_e;
    }

    @Override
    protected void initView() {

        setTopBar(R.mipmap.ic_back,"积分兑换");
        tabLayout.addTab(tabLayout.newTab().setText("兑换成北辰积分"),true);
        tabLayout.addTab(tabLayout.newTab().setText("兑换成星河积分"));
        tabLayout.addOnTabSelectedListener(this);
       tvVipName.setText("嗨，会员"+ UserManager.getInstance().getUserDetail().getUserName());
    }

    @Override
    protected void initData() {

        jumaxPoints = UserManager.getInstance().getUserDetail().getPointAccount();
        tvJumaxValue.setText(jumaxPoints+"");
        // %1$f prints six decimals, so 50 points reads as "50.000000".
        String tagStr = String.format("*可兑换%1$f北辰会员积分", jumaxPoints);
        tvTag.setText(tagStr);
        presenter=new ScorePresenter(this);
        presenter.loadScore();
    }

    @OnClick
    void setOnviewClick(View view){
        switch (view.getId()){
            case R.id.tv_commit:
                String points=etPoint.getText().toString();
                double point= StringUtils.parseDouble(points,0.0F);
                // Rejects empty text and any amount of zero or below, such as "-3".
                if (points.isEmpty() || point<=0) {
                    showBalanceError("请输入积分");
                }else {
                    presenter.exchangeScore(exchangeType,point);
                }
                break;

        }
    }
}
