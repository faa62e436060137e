/*
 * Drives the main screen's user tab through Robolectric and the test server. Every test resets the
 * server and starts MainActivity in setUp, and AppUi.closeAll ends it afterwards. Clicks on the
 * tab are checked by the screen class that each click starts, which is read from the main
 * activity's queue of started intents. Login state lives in the UserManager singleton: logging in
 * changes what the tab shows and where each shortcut leads, and the check-in test clears its
 * cached detail to force a reload.
 */
package cg.com.jumax.fragment;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.AccountUi.header;
import static cg.com.jumax.AppUi.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.activity.AboutActivity;
import cg.com.jumax.activity.AccountUi;
import cg.com.jumax.activity.AfterSaleActivity;
import cg.com.jumax.activity.CardPackageActivity;
import cg.com.jumax.activity.CollectActivity;
import cg.com.jumax.activity.EvaluateListActivity;
import cg.com.jumax.activity.GoodDetailActivity;
import cg.com.jumax.activity.LoginActivity;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.MessageActivity;
import cg.com.jumax.activity.MyAppointActivity;
import cg.com.jumax.activity.MyOrderActivity;
import cg.com.jumax.activity.PointStoreActivity;
import cg.com.jumax.activity.UserSetActivity;
import cg.com.jumax.activity.ViewHistoryActivity;
import cg.com.jumax.activity.VipCenterActivity;
import cg.com.jumax.utils.UserManager;

/** The user centre tab, logged out and in, and its shortcuts; the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobTest {
    /**
     * Rebuilt in every setUp, so no test sees another test's activity; open reads started intents
     * from it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The reset comes before AppUi.start(), so anything the starting activity fetches is
        // fetched only after the reset.
        TestServer.reset();
        main = AppUi.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        AppUi.closeAll();
    }

    /**
     * Throws ClassCastException if the view is not a TextView; used for the header fields and the
     * check-in button.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Clicks a view of the user centre and answers the screen class it started, or null. */
    private String open(UserFragment user, int id) {
        click(AccountUi.row(user, id));
        // Robolectric removes the intent from the activity's queue when it returns it, so each
        // call sees only what its own click started. It gives null when the click started nothing.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theUserCentreLoggedOutAndLoggedIn() throws Exception {
        UserFragment user = AccountUi.userTab(main.get());
        assertEquals("点击登录", text(header(user, R.id.tv_name)));
        assertEquals(View.GONE, header(user, R.id.tv_sign_in).getVisibility());
        // Logged out, the collection shortcut starts no screen and only shows the "未登录" toast that
        // the next line waits for.
        assertNull(open(user, R.id.tv_collection));
        waitToast("未登录");
        assertNull(open(user, R.id.ll_wallet));
        assertEquals(AboutActivity.class.getName(), open(user, R.id.tv_help));
        // The same shortcut leads to VipCenterActivity once a member is logged in; see the table
        // below.
        assertEquals(LoginActivity.class.getName(), open(user, R.id.tv_vip_manager));

        // The password given here must match the one passed to login on the next line.
        String phone = AppUi.newMember("secret1");
        AccountUi.login(main, phone, "secret1");
        // After login, the header shows the member's phone number in place of the login prompt,
        // and a new member's wallet reads 0.00.
        assertEquals(phone, text(header(user, R.id.tv_name)));
        assertEquals("0.00", text(header(user, R.id.tv_wallet_number)));
        // Pairs each view id with the screen it must start. Several ids share a screen, such as
        // the three order rows and the wallet and coupon rows, and only the class is compared, not
        // the intent's extras.
        Object[][] shortcuts = {
                {R.id.tv_all_order, MyOrderActivity.class}, {R.id.rl_wait_pay, MyOrderActivity.class},
                {R.id.rl_wait_receive, MyOrderActivity.class}, {R.id.rl_wait_evaluate, EvaluateListActivity.class},
                {R.id.rl_exchange, AfterSaleActivity.class}, {R.id.tv_collection, CollectActivity.class},
                {R.id.tv_footprint, ViewHistoryActivity.class}, {R.id.tv_subscribe, MyAppointActivity.class},
                {R.id.iv_setting, UserSetActivity.class}, {R.id.iv_msg, MessageActivity.class},
                {R.id.ll_wallet, CardPackageActivity.class}, {R.id.ll_coupon, CardPackageActivity.class},
                {R.id.ll_integral, PointStoreActivity.class}, {R.id.tv_vip_manager, VipCenterActivity.class},
                {R.id.ll_suggest_layout, GoodDetailActivity.class}};
        for (Object[] s : shortcuts) {
            // The cast unboxes the id for open. A row that starts nothing gives null and fails at
            // that row, because nothing is left over in the queue.
            assertEquals(((Class<?>) s[1]).getName(), open(user, (Integer) s[0]));
        }
    }

    @Test
    public void comingBackTwiceBeforeTheSuggestionsArriveListsThemOnce() {
        UserFragment user = AccountUi.userTab(main.get());
        RecyclerView list = user.getView().findViewById(R.id.recycler_view);
        // Waits until the suggestion list holds its 14 rows before the pause and resume cycles
        // begin.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 14);
        main.pause().resume().pause().resume();
        long end = System.currentTimeMillis() + 1000;
        // Used as a plain delay of at least a second, so work started by the two resumes has time
        // to run. A check made at once could pass before any second load arrived.
        TestServer.waitUntil(() -> System.currentTimeMillis() > end);
        // Still 14 rows means the resumes did not append the suggestions a second time.
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void dailyCheckInAddsPointsOnceADay() throws Exception {
        String phone = AppUi.newMember("secret1");
        AccountUi.login(main, phone, "secret1");
        UserFragment user = AccountUi.userTab(main.get());
        View sign = header(user, R.id.tv_sign_in);
        assertEquals("签到", text(sign));
        assertTrue(sign.isEnabled());
        assertEquals("0.0", text(header(user, R.id.tv_integral_number)));

        click(sign);
        TestServer.waitUntil(() -> "已签到".equals(text(header(user, R.id.tv_sign_in))));
        assertFalse(header(user, R.id.tv_sign_in).isEnabled());
        // One check-in raises the points from 0.0 to 10.0.
        assertEquals("10.0", text(header(user, R.id.tv_integral_number)));

        // The next start the same day restores the check-in from the server: signed, points kept.
        String token = UserManager.getInstance().getToken();
        // A second sign call with the same token on the same day is answered with a score of 0.
        assertTrue(TestServer.call("POST", "api/app/sign", "{}", token).contains("\"score\":0"));
        // Cleared so that the restarted screen has to load the detail again instead of reusing the
        // cached one.
        UserManager.getInstance().clearUserDetail();
        ActivityController<MainActivity> restarted = AppUi.start();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null
                && UserManager.getInstance().getUserDetail().getIsSign() == 1);
        restarted.pause().resume();
        UserFragment again = AccountUi.userTab(restarted.get());
        TestServer.waitUntil(() -> "已签到".equals(text(header(again, R.id.tv_sign_in))));
        assertFalse(header(again, R.id.tv_sign_in).isEnabled());
        // Still 10.0 rather than 20.0, so the restart restores the check-in without adding points.
        assertEquals("10.0", text(header(again, R.id.tv_integral_number)));
    }
}
