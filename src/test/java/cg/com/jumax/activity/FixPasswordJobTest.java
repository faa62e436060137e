/*
 * Drives the forgot-password screen under Robolectric against the test server. setUp resets the
 * server, opens the login screen and follows its forget-password link to FixPasswordActivity, and
 * each test then types into that screen and waits for its toasts. A reset takes two stages on the
 * one screen: the phone and SMS code first, then the new password. The tests check both which
 * panel the screen shows and what the server then accepts at login.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.AccountUi.type;
import static cg.com.jumax.AppUi.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Resetting a forgotten login password by SMS, from the login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class FixPasswordJobTest {
    private FixPasswordActivity fix;

    @Before
    public void setUp() {
        // The reset comes first so that each test starts from the server's fresh state before the
        // screens are opened.
        TestServer.reset();
        LoginActivity login = AccountUi.openLogin(AppUi.start());
        click(login, R.id.tv_forget_password);
        fix = next(login, FixPasswordActivity.class).get();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = AppUi.newMember("secret1");
        type(fix, R.id.et_phone, phone);
        click(fix, R.id.btn_verify_code);
        waitToast("验证码发送成功");
        // The typed code is the one the server sent to this phone, read back through AppUi.sms, so
        // the first stage passes.
        type(fix, R.id.et_verify_code, AppUi.sms(phone));
        click(fix, R.id.btn_commit);
        // Passing the code swaps the panels in place, so the test waits for the password panel
        // rather than for a new screen.
        TestServer.waitUntil(() -> fix.findViewById(R.id.ll_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fix.findViewById(R.id.ll_phone).getVisibility());

        type(fix, R.id.et_password, "secret2");
        click(fix, R.id.btn_commit);
        waitToast("修改成功");
        assertTrue(fix.isFinishing());
        // A login with the new password gets a body without a "message" field, while the old
        // password now gets the wrong-password text.
        assertFalse(TestServer.token(phone, "secret2").contains("message"));
        assertTrue(TestServer.token(phone, "secret1").contains("密码错误"));
    }

    @Test
    public void badPhoneAndWrongCodeAreRefused() throws Exception {
        type(fix, R.id.et_phone, "16012345678");
        click(fix, R.id.btn_verify_code);
        waitToast("请输入正确的手机号");

        String phone = AppUi.newMember("secret1");
        type(fix, R.id.et_phone, phone);
        click(fix, R.id.btn_verify_code);
        waitToast("验证码发送成功");
        type(fix, R.id.et_verify_code, "0000");
        click(fix, R.id.btn_commit);
        waitToast("验证码错误或已失效");
        // A refused code keeps the screen on its first stage, with the phone panel still shown.
        assertEquals(View.VISIBLE, fix.findViewById(R.id.ll_phone).getVisibility());
    }
}
