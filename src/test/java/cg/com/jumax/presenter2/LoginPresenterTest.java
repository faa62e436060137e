/*
 * Runs LoginPresenter against the test server with a hand-built UserView that records what the
 * presenter shows. Password logins go through register with a map of userName and password, and
 * the WeChat case goes through login. Each test waits until a recorded field is set, then checks
 * it together with the token and detail stored in UserManager.
 */
package cg.com.jumax.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cg.com.jumax.TestServer;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.view.UserView;

/** Password login through the presenter, AccountApi and AccountClient against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private UserDetailBean shown;
    private String message;
    private String[] triple;
    /**
     * showLoading adds one and hideLoading takes one away, so 0 means every show was matched by a
     * hide, or neither was called.
     */
    private int loading;

    /**
     * Callbacks that these tests do not check have empty bodies.
     */
    private final UserView view = new UserView() {
        public void showUser(UserDetailBean user) { shown = user; }
        public void showUserMessage(String m) { message = m; }
        public void showUserPair(String payload, String signature) { }
        public void showUserTriple(String first, String second, String third) { triple = new String[]{first, second, third}; }
        public void showUserAction(String action) { }
        public void onUserDone() { }
        public void showLoading() { loading++; }
        public void hideLoading() { loading--; }
    };

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * The presenter method named register carries the password login here.
     */
    private void login(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        map.put("password", password);
        new LoginPresenter(view).register(map);
    }

    @Test
    public void seededUserLogsInAndTheTokenIsStored() {
        login("13900000000", "654321");
        // Waits for either outcome, so a refusal ends the wait as well as a success.
        TestServer.waitUntil(() -> shown != null || message != null);
        assertNull(message);
        assertEquals("13900000000", shown.getCellphone());
        // A successful login leaves a non-empty token and caches the user detail.
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        assertEquals("13900000000", UserManager.getInstance().getUserDetail().getCellphone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13900000000", "bad-password");
        TestServer.waitUntil(() -> message != null);
        assertEquals("密码错误", message);
        assertNull(shown);
        // After a refusal the token is the empty string, not null.
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void anUnboundWeChatLoginHidesTheLoadingAndAsksForBinding() {
        new LoginPresenter(view).login("openid-unbound", "token-1", "WECHAT");
        TestServer.waitUntil(() -> triple != null);
        // Asking for binding reports the openid back as the first of three values.
        assertEquals("openid-unbound", triple[0]);
        assertEquals(0, loading);
    }
}
