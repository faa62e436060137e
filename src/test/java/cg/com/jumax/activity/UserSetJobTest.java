/*
 * Robolectric tests of logging out from `UserSetActivity`, which the gear in the user tab's header
 * opens. `setUp` resets `TestServer` and starts `MainActivity` before each test. `logOut` logs a
 * fresh member in, opens settings and logs out. It then checks three things: the local session,
 * the server's view of the old token, and the header after the main screen resumes. The other test
 * checks that the gear is refused without a login.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.AccountUi.header;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.AppUi.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** Logging out from the settings screen that the user centre's gear opens. */
@RunWith(RobolectricTestRunner.class)
public class UserSetJobTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestServer.reset();
        main = AppUi.start();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void logOut() throws Exception {
        String phone = AppUi.newMember("secret1");
        AccountUi.login(main, phone, "secret1");
        // The token is kept so that, after logout, it can be sent directly to see whether the
        // server still accepts it.
        String token = UserManager.getInstance().getToken();
        click(header(AccountUi.userTab(main.get()), R.id.iv_setting));
        UserSetActivity set = next(main.get(), UserSetActivity.class).get();
        assertEquals("会员号：" + phone, ((TextView) set.findViewById(R.id.iv_vip_num)).getText().toString());

        click(set, R.id.tv_login_out);
        // Logging out finishes the settings screen, and waiting for that makes the checks below
        // run after the screen starts finishing.
        TestServer.waitUntil(set::isFinishing);
        // After logout the token is the empty string, not null.
        assertEquals("", UserManager.getInstance().getToken());
        assertNull(UserManager.getInstance().getUserDetail());
        // A 401 from the profile endpoint shows the old token was rejected by the server, not only
        // forgotten locally.
        assertTrue(TestServer.call("GET", "api/app/member/profile", null, token).contains("\"code\":401"));
        // Pausing and resuming `MainActivity` gives the user tab the chance to redraw its header,
        // which is then polled for the logged-out prompt.
        main.pause().resume();
        UserFragment user = AccountUi.userTab(main.get());
        TestServer.waitUntil(() -> "点击登录".equals(((TextView) header(user, R.id.tv_name)).getText().toString()));
    }

    @Test
    public void settingsNeedALogin() {
        click(header(AccountUi.userTab(main.get()), R.id.iv_setting));
        waitToast("未登录");
        assertNull(org.robolectric.Shadows.shadowOf(main.get()).getNextStartedActivity());
    }
}
