/*
 * Robolectric tests of the wallet (`CardPackageActivity`) and the tabs of `BalanceDetailActivity`.
 * Members are given a balance through `TestServer`'s recharge endpoint before logging in through
 * `ShopperUi`. The helpers read the screens back: `text` gives a `TextView`'s content, `changes`
 * turns each row of the detail list into "reason amount", and `balanceDetail` opens the detail
 * screen from the user tab. The tests compare these strings with amounts worked out from the
 * recharges, across the all, recharge and consumption tabs.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.CardWalletFragment;
import cg.com.jumax.fragment.UserFragment;

/** Wallet and balance detail with its tabs (all changes, recharges, consumption). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    static String text(Activity a, int id) {
        // A view that is missing or not a `TextView` makes this throw.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The balance changes shown: "remark sign-amount" per row. */
    static List<String> changes(BalanceDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // Rows come from `ShopperUi.rows` keyed on `tv_balance_change`. Each row must also hold
        // `tv_change_reason`, or `findViewById` returns null and this throws.
        for (View row : ShopperUi.rows(list, R.id.tv_balance_change)) {
            out.add(((TextView) row.findViewById(R.id.tv_change_reason)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_balance_change)).getText());
        }
        return out;
    }

    /** Opens the wallet (user centre's 钱包) and its balance detail. */
    static BalanceDetailActivity balanceDetail(UserFragment user) {
        CardPackageActivity card = ShopperUi.open(user, R.id.ll_wallet, CardPackageActivity.class);
        // The balance-detail link lives in the `CardWalletFragment` inside the wallet screen, so
        // it is looked up in that fragment's view.
        AppUi.click(AppUi.fragment(card, CardWalletFragment.class).getView().findViewById(R.id.tv_balance_detail));
        return AppUi.next(card, BalanceDetailActivity.class).get();
    }

    @Test
    public void theWalletShowsTheBalanceAndItsRechargesByTab() throws Exception {
        String phone = AppUi.newMember("123456");
        // Amounts are in cents: 30000 with a present of 1000 is ¥300 plus a ¥10 bonus, shown below
        // as +310.00, and 5000 is ¥50.
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=30000&present=1000&remark=R300", null, null);
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=5000&remark=R50", null, null);
        UserFragment user = ShopperUi.loggedIn(phone);
        CardPackageActivity card = ShopperUi.open(user, R.id.ll_wallet, CardPackageActivity.class);
        // The wallet shows 350.00, the two recharges without the bonus. The detail screen below
        // shows 360.00, which includes the ¥10 bonus.
        assertEquals("余额：¥350.00", text(card, R.id.tv_qianbao_money));
        assertEquals("350.00", text(card, R.id.tv_money_num));
        assertEquals("未设置", text(card, R.id.tv_not_set));
        AppUi.click(card.findViewById(R.id.rl_wallet_pay_password));
        // The unset pay-password row opens `SaveCenterActivity`.
        ShopperUi.started(card, SaveCenterActivity.class);

        AppUi.click(card.findViewById(R.id.tv_balance_detail));
        BalanceDetailActivity detail = AppUi.next(card, BalanceDetailActivity.class).get();
        assertEquals("360.00", text(detail, R.id.tv_balance_money));
        TestServer.waitUntil(() -> changes(detail).size() == 2);
        // The R50 recharge, made second, is listed above the R300 one.
        assertEquals(Arrays.asList("R50 +50.00", "R300 +310.00"), changes(detail));
        AppUi.click(detail.findViewById(R.id.btn_consume_record));
        // Neither change is spending, so the consumption tab is empty right after the switch.
        assertEquals(Collections.emptyList(), changes(detail));
        // The recharge list arrives on its own request and shows only when its tab is clicked.
        TestServer.waitUntil(() -> {
            // The tab is clicked on every poll, so the list is redrawn from whatever recharge data
            // has arrived by then.
            detail.findViewById(R.id.btn_recharge_record).performClick();
            return changes(detail).size() == 2;
        });
        assertEquals(Arrays.asList("R50 +50.00", "R300 +310.00"), changes(detail));
    }

    @Test
    public void aLargeBalanceIsShownToTheCent() throws Exception {
        String phone = AppUi.newMember("123456");
        // 20000001 cents is 200000.01 yuan, and the label must keep the last cent.
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=20000001", null, null);
        CardPackageActivity card = ShopperUi.open(ShopperUi.loggedIn(phone), R.id.ll_wallet, CardPackageActivity.class);
        assertEquals("余额：¥200000.01", text(card, R.id.tv_qianbao_money));
    }

    @Test
    public void theConsumptionTabListsOnlyTheBalanceSpent() throws Exception {
        // This fixed member's server data includes a 12.00 order payment, listed as 订单支付.
        UserFragment user = ShopperUi.loggedIn("13900000000", "654321");
        BalanceDetailActivity detail = balanceDetail(user);
        TestServer.waitUntil(() -> changes(detail).contains("订单支付 -12.00"));
        AppUi.click(detail.findViewById(R.id.btn_consume_record));
        assertTrue(changes(detail).contains("订单支付 -12.00"));
        // Every row on the consumption tab must be a debit, carrying " -" before its amount.
        assertTrue(changes(detail).stream().allMatch(c -> c.contains(" -")));
    }
}
