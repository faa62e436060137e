/*
 * Shows the wallet page. On view setup it fills in the cash balance, a recharge-activity count and
 * the security status from the cached user detail in UserManager. Taps on the balance detail,
 * recharge and pay-password rows go to the matching screens through ActivityNavigator.
 */
package cg.com.jumax.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.UserManager;

public class CardWalletFragment extends BaseFragment {
    @BindView(R.id.tv_not_set)
    TextView tvNotSet;
    @BindView(R.id.tv_money_num)
    TextView tvCashMoney;
    @BindView(R.id.tv_activity_count)
    TextView tvActivityCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_wellet;
    }

    @Override
    protected void initViews() {
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next step.
        tvNotSet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNotSet.getPaint().setAntiAlias(true);
        int cash = UserManager.getInstance().getUserDetail().getCashAccount();
        tvCashMoney.setText(StringUtils.formatAmount(cash));
        // The activity count is always formatted into the recharge_activity string as 0.
        tvActivityCount.setText(String.format(getString(R.string.recharge_activity),0));
        String level = UserManager.getInstance().getUserDetail().getSecurityLevel();
        // Only the exact value HIGH counts as set; any other level, including a lowercase one,
        // shows the not-set text.
        tvNotSet.setText(level.equals("HIGH")?"已设置":"未设置");
    }

    @Override
    protected void initData() {

    }


    @Override
    @OnClick({R.id.tv_not_set, R.id.tv_balance_detail, R.id.btn_recharge, R.id.rl_wallet_pay_password,R.id.rl_caution,R.id.rl_activity})
    public void onClick(View v) {
        // The debounced listeners from the binding class deliver every bound id here, and the view
        // id picks the screen to open.
        switch (v.getId()) {
            case R.id.tv_balance_detail:
                ActivityNavigator.getInstance().openBalanceDetail(getActivity());
                break;
            case R.id.btn_recharge:
                ActivityNavigator.getInstance().openRecharge(getActivity());
                break;
            case R.id.rl_wallet_pay_password:
                ActivityNavigator.getInstance().openSaveCenter(getActivity());
                break;
        }
    }
}
