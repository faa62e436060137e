/*
 * Drives a balance recharge through the app's screens under Robolectric. payScreen logs a new
 * member in, opens the wallet, taps 充值, types 100 and moves on to the payment screen. keys taps
 * the pay dialog's number pad by grid position. The tests pick a payment method, enter the pay
 * password, and check the toast, the screen that follows and the member's recharge records read
 * back from TestServer.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.CardWalletFragment;
import cg.com.jumax.fragment.UserFragment;

/** Recharge the balance as the code does it: amount, payment method, pay password, success; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from TestServer's reset state rather than
        // what an earlier test left.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, closing the screens the test opened.
        AppUi.closeAll();
    }

    /** From the wallet's 充值 to the payment screen, with the amount typed. */
    static RechargePayActivity payScreen(String phone) {
        UserFragment user = ShopperUi.loggedIn(phone);
        CardPackageActivity card = ShopperUi.open(user, R.id.ll_wallet, CardPackageActivity.class);
        // The 充值 button sits in CardWalletFragment's view inside the card screen, not in the
        // activity's own layout.
        AppUi.click(AppUi.fragment(card, CardWalletFragment.class).getView().findViewById(R.id.btn_recharge));
        RechargeActivity recharge = AppUi.next(card, RechargeActivity.class).get();
        ((TextView) recharge.findViewById(R.id.et_money)).setText("100");
        AppUi.click(recharge.findViewById(R.id.btn_next));
        return AppUi.next(recharge, RechargePayActivity.class).get();
    }

    /** Taps keys of the pay dialog's keyboard (digits 1-9 sit at rows of three, 0 under 8). */
    static void keys(RechargePayActivity pay, String digits) {
        ViewGroup board = pay.passwordDialog.getDialog().findViewById(R.id.key_board);
        for (char c : digits.toCharArray()) {
            int d = c - '0';
            // Maps a digit to its key. The digits 1-9 fill rows 0-2 left to right, so '5' gives
            // d=5, row (5-1)/3=1 and column (5-1)%3=1, the middle key. '0' is row 3, column 1.
            // Only digit characters are meant here.
            int row = d == 0 ? 3 : (d - 1) / 3;
            int col = d == 0 ? 1 : (d - 1) % 3;
            AppUi.click(((ViewGroup) board.getChildAt(row)).getChildAt(col));
        }
    }

    @Test
    public void aRechargeIsPaidWithThePasswordAndEndsOnTheSuccessScreen() throws Exception {
        String phone = AppUi.newMember("123456");
        RechargePayActivity pay = payScreen(phone);
        // Bank is tapped first, then WeChat. The asserts below show that the boxes act as one
        // choice, with the later tap unchecking the earlier one, and that the commit button's
        // label follows the chosen method.
        AppUi.click(pay.findViewById(R.id.cb_bank));
        AppUi.click(pay.findViewById(R.id.cb_wechat));
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        assertTrue(!((CheckBox) pay.findViewById(R.id.cb_bank)).isChecked());
        assertEquals("微信支付", ((TextView) pay.findViewById(R.id.tv_commit_pay)).getText().toString());
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        keys(pay, "123456");
        // Each typed digit shows as one asterisk, so six digits give six.
        assertEquals("******", ((TextView) pay.passwordDialog.getDialog().findViewById(R.id.tv_password)).getText().toString());
        AppUi.click(pay.passwordDialog.getDialog().findViewById(R.id.tv_pay));
        assertEquals("******", ShadowToast.getTextOfLatestToast());
        AppUi.next(pay, RechargeSuccessActivity.class);
        // The recharge record list is still empty after the success screen.
        assertTrue(ShopperUi.get("app/member/accountLog/rechargeRecord", TestServer.token(phone, "123456")).contains("\"items\":[]"));
    }

    @Test
    public void payingWithoutAPasswordIsRefusedOnTheSpot() throws Exception {
        RechargePayActivity pay = payScreen(AppUi.newMember("123456"));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        AppUi.click(pay.passwordDialog.getDialog().findViewById(R.id.tv_pay));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        // Without a password, no screen is started from the pay screen.
        assertNull(org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
        keys(pay, "12");
        // Row 3, column 2 is the key to the right of 0. After typing 12 the field shows two
        // asterisks, and one tap leaves one, so this key removes the last digit.
        AppUi.click(((ViewGroup) ((ViewGroup) pay.passwordDialog.getDialog().findViewById(R.id.key_board)).getChildAt(3)).getChildAt(2));
        assertEquals("*", ((TextView) pay.passwordDialog.getDialog().findViewById(R.id.tv_password)).getText().toString());
    }
}
