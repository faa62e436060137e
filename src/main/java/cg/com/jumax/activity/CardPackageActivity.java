/*
 * Shows a wallet tab and a coupon tab that share one content frame. Both fragments stay in the
 * fragment manager under the tags "wallet" and "coupon", and switching tabs only shows one and
 * hides the other. The intent extra page_type picks the opening tab, and updateTabSelection keeps
 * the tab highlight in step with the visible fragment. The coupon count is set from the cached
 * user detail in initData and again when CouponNumPresenter calls showMessage; the balance comes
 * from the cached detail only.
 */
package cg.com.jumax.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.fragment.CardCouponFragment;
import cg.com.jumax.fragment.CardWalletFragment;
import cg.com.jumax.presenter2.CouponNumPresenter;
import cg.com.jumax.view.MessageView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.OvalTextNum;

public class CardPackageActivity extends BaseActivity implements MessageView {

    @BindView(R.id.rl_qianbao)
    RelativeLayout rlWellet;
    @BindView(R.id.iv_icon_qianbao)
    ImageView ivIconQianbao;
    @BindView(R.id.tv_qianbao_text)
    TextView tvQianbaoText;
    @BindView(R.id.tv_qianbao_money)
    TextView tvMoney;
    @BindView(R.id.rl_kajuan)
    RelativeLayout rlCoupon;
    @BindView(R.id.iv_icon_kaquan)
    ImageView ivIconCard;
    @BindView(R.id.tv_text_kaquan)
    TextView tvCouponText;
    @BindView(R.id.tv_card_count)
    TextView tvCardCount;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.otn_message)
    OvalTextNum messageNum;


    private FragmentManager fragmentManager;
    CardWalletFragment walletFragment;
    CardCouponFragment couponFragment;
    private CouponNumPresenter presenter;

    /**
     * These indices are only compared inside updateTabSelection, never used to look anything up.
     */
    private int walletTabIndex = 0;
    private int couponTabIndex = 1;

    /**
     * Both fragments are added in initFragments, so show/hide just toggle visibility and each
     * fragment keeps its state across switches.
     */
    private void switchFragment(Fragment show, Fragment hide) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(show);
        fragmentTransaction.hide(hide);
        fragmentTransaction.commit();
    }

    private void updateTabSelection(int index) {
        // Each view is selected only when index matches its tab; a value such as 2 would deselect
        // both tabs.
        ivIconQianbao.setSelected(index == walletTabIndex);
        tvQianbaoText.setSelected(index == walletTabIndex);
        tvMoney.setSelected(index == walletTabIndex);
        rlWellet.setSelected(index == walletTabIndex);

        ivIconCard.setSelected(index == couponTabIndex);
        tvCouponText.setSelected(index == couponTabIndex);
        tvCardCount.setSelected(index == couponTabIndex);
        rlCoupon.setSelected(index == couponTabIndex);
    }

    private void initFragments() {

        fragmentManager = getSupportFragmentManager();
        // Looking up by tag reuses fragments the manager has restored after the activity is
        // recreated, so the null checks below add new ones only when none exist.
        walletFragment = (CardWalletFragment) fragmentManager.findFragmentByTag("wallet");
        couponFragment = (CardCouponFragment) fragmentManager.findFragmentByTag("coupon");

        // page_type 1 opens on the coupon tab
        int intExtra = getIntent().getIntExtra("page_type", 0);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (walletFragment == null) {
            walletFragment = new CardWalletFragment();
            transaction.add(R.id.fl_content, walletFragment, "wallet");
        }
        if (couponFragment == null) {
            couponFragment = new CardCouponFragment();
            transaction.add(R.id.fl_content, couponFragment, "coupon");
        }

        // Only exactly 1 opens the coupon tab. 0, a missing extra (default 0) or any other value
        // opens the wallet.
        if (intExtra == 1) {
            transaction.show(couponFragment);
            transaction.hide(walletFragment);
            updateTabSelection(couponTabIndex);
        } else {
            transaction.show(walletFragment);
            transaction.hide(couponFragment);
            updateTabSelection(walletTabIndex);
        }

        transaction.commit();
    }

    @Override
    public void showMessage(String message) {
        // Fills the number_n format string with the text the presenter supplies.
        tvCardCount.setText(String.format(getString(R.string.number_n), message));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_package;
    }

    @Override
    protected void initView() {
        initFragments();

        // Clears the message badge to 0; nothing in this class sets it to another value.
        messageNum.setNum(0);
        presenter = new CouponNumPresenter(this);
        presenter.loadCouponNum();
    }

    @Override
    protected void initData() {
        int num = UserManager.getInstance().getUserDetail().getCouponNum();
        tvCardCount.setText(String.format(getString(R.string.number_n), num + ""));
        // The amount is formatted by StringUtils.formatAmount and prefixed with the balance label
        // and currency sign.
        tvMoney.setText("余额：¥" + StringUtils.formatAmount(UserManager.getInstance().getUserDetail().getCashAccount()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The tab clicks update the highlight and then swap the visible fragment, so the two always
     * change together.
     */
    @OnClick({R.id.rl_qianbao, R.id.rl_kajuan, R.id.iv_back, R.id.rl_title_right})
    void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_qianbao:
                updateTabSelection(walletTabIndex);
                switchFragment(walletFragment, couponFragment);
                break;
            case R.id.rl_kajuan:
                updateTabSelection(couponTabIndex);
                switchFragment(couponFragment, walletFragment);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_title_right:
                ActivityNavigator.getInstance().openMessage(this);
                break;
        }
    }

}
