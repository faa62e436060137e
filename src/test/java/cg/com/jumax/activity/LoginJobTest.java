/*
 * Exercises login from the user centre: password login, the login button's enabling rules and
 * error toasts, and WeChat login with phone binding through BindUserPhoneActivity. Each test
 * resets TestServer and starts MainActivity through AppUi, then opens LoginActivity from it
 * through AccountUi. A WeChat grant is simulated by posting the Message2 event on the default
 * EventBus, where the open login screen receives it. Success is judged by UserManager's token and
 * by the cached user detail's cellphone, read through name().
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.AccountUi.header;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.AccountUi.type;
import static cg.com.jumax.AppUi.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** Password login and third-party login with phone binding, from the user centre. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Controller of the main screen started in setUp, kept so tests can pause and resume it and
     * open login from it again.
     */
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

    private LoginActivity openLogin() {
        return AccountUi.openLogin(main);
    }

    /**
     * Returns null while no user detail is cached, so the waits on phone.equals(name()) keep
     * polling until the detail arrives instead of throwing.
     */
    private static String name() {
        return UserManager.getInstance().getUserDetail() == null ? null
                : UserManager.getInstance().getUserDetail().getCellphone();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String phone = AppUi.newMember("secret1");
        AccountUi.login(main, phone, "secret1");
        UserFragment user = AccountUi.userTab(main.get());
        assertEquals(phone, ((TextView) header(user, R.id.tv_name)).getText().toString());
        // A successful login stores a non-empty token; the failures below leave it as "".
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void loginButtonNeedsSixCharactersThenPhoneFormThenTheRightPassword() {
        LoginActivity login = openLogin();
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_phone, "19912345678");
        type(login, R.id.et_password, "12345");
        // Five password characters keep the button disabled and the sixth enables it, whatever the
        // phone.
        assertFalse(button.isEnabled());
        type(login, R.id.et_password, "123456");
        assertTrue(button.isEnabled());

        click(button);
        // The phone format is checked only on tap, and this number is refused before any token is
        // stored.
        waitToast("请输入正确的手机号");
        assertEquals("", UserManager.getInstance().getToken());

        type(login, R.id.et_phone, "13900000000");
        click(button);
        // A well-formed phone with a wrong password reaches the server, which refuses it.
        waitToast("密码错误");
        // The loading HUD is gone, so the user can try again.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(login.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void wechatAccountBindsAnExistingPhoneThenLogsInDirectly() throws Exception {
        String phone = AppUi.newMember("secret1");
        // A fresh phone makes the code unique, so this WeChat account is not yet bound to anyone.
        String code = "wx" + AppUi.freshPhone();
        LoginActivity login = openLogin();
        // What WXEntryActivity posts when WeChat grants the login.
        EventBus.getDefault().post(new Message2(122, code));
        // The bind screen starts only after a server round trip, so this waits until some activity
        // is recorded.
        TestServer.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindUserPhoneActivity bind = next(login, BindUserPhoneActivity.class).get();
        assertEquals("WECHAT", bind.getIntent().getStringExtra("externalType"));
        // The open id handed to the bind screen is "openid-" followed by the posted code.
        assertEquals("openid-" + code, bind.getIntent().getStringExtra("openId"));

        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_verify_code);
        waitToast("验证码发送成功");
        type(bind, R.id.et_verify_code, AppUi.sms(phone));
        click(bind, R.id.btn_commit);
        // Binding to an existing phone finishes both screens without asking for a password.
        TestServer.waitUntil(() -> bind.isFinishing() && login.isFinishing());
        TestServer.waitUntil(() -> phone.equals(name()));

        // The bound WeChat account now logs in without the binding screens.
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        // Pause and resume let the main screen run its resume handling with no user before login
        // is opened again.
        main.pause().resume();
        LoginActivity again = openLogin();
        EventBus.getDefault().post(new Message2(122, code));
        TestServer.waitUntil(again::isFinishing);
        // On the second grant no bind screen is started; login simply finishes.
        assertNull(shadowOf(again).getNextStartedActivity());
        TestServer.waitUntil(() -> phone.equals(name()));
    }

    @Test
    public void aPhoneWithoutAccountAsksForAPasswordAndRegisters() throws Exception {
        String phone = AppUi.freshPhone();
        String code = "wx" + AppUi.freshPhone();
        LoginActivity login = openLogin();
        EventBus.getDefault().post(new Message2(122, code));
        TestServer.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindUserPhoneActivity bind = next(login, BindUserPhoneActivity.class).get();

        // Submitting with no phone is refused first.
        click(bind, R.id.btn_commit);
        waitToast("请输入手机号");
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_verify_code);
        waitToast("验证码发送成功");
        type(bind, R.id.et_verify_code, AppUi.sms(phone));
        click(bind, R.id.btn_commit);
        // For a phone without an account, a valid code shows the password fields instead of
        // finishing.
        TestServer.waitUntil(() -> bind.findViewById(R.id.ll_password).getVisibility() == View.VISIBLE);

        type(bind, R.id.et_password, "secret1");
        type(bind, R.id.et_input_agin, "secret2");
        click(bind, R.id.btn_commit);
        // Mismatched passwords are refused; matching ones then register the account and log in.
        waitToast("两次输入的密码不一致");
        type(bind, R.id.et_input_agin, "secret1");
        click(bind, R.id.btn_commit);
        TestServer.waitUntil(() -> bind.isFinishing() && login.isFinishing());
        TestServer.waitUntil(() -> phone.equals(name()));
        // A token reply without a message field is taken as success, proving the new password
        // works.
        assertFalse(TestServer.token(phone, "secret1").contains("message"));
    }

    @Test
    public void qqAndWechatButtonsGoThroughTheirStandIns() {
        LoginActivity login = openLogin();
        click(login, R.id.iv_wechat_login);
        // No WeChat app is installed under Robolectric, so the WeChat button only shows this
        // toast.
        waitToast("您尚未安装微信");
        // The QQ stand-in logs no one in: its listener hears an error, which the screen ignores.
        click(login, R.id.iv_qq_login);
        // The QQ tap starts nothing, leaves the screen open and the token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());
    }
}
