/*
 * Walks member registration on RegisterActivity, which setUp reaches from the login screen's
 * register link after a TestServer reset. One test follows the happy path and watches when the
 * send-code and register buttons become enabled. The other test feeds in a malformed phone, a
 * phone already registered and a wrong code, and checks the refusal toast for each.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.AccountUi.type;
import static cg.com.jumax.AppUi.waitToast;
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

/** Registering with an SMS code, from the login screen's register link. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private RegisterActivity register;

    @Before
    public void setUp() {
        TestServer.reset();
        LoginActivity login = AccountUi.openLogin(AppUi.start());
        click(login, R.id.tv_register_text);
        register = next(login, RegisterActivity.class).get();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        String phone = AppUi.freshPhone();
        View send = register.findViewById(R.id.btn_verify_code);
        View commit = register.findViewById(R.id.btn_register);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_password, "12345");
        // A five-character password keeps the send-code button disabled, while the seven-character
        // secret1 enables it. Only these two lengths are checked.
        assertFalse(send.isEnabled());
        type(register, R.id.et_password, "secret1");
        assertTrue(send.isEnabled());
        click(send);
        waitToast("验证码已发送，请注意查收");
        assertFalse(commit.isEnabled());
        // The register button stays disabled until a code is typed. AppUi.sms reads back the code
        // issued to this phone.
        type(register, R.id.et_verify_code, AppUi.sms(phone));
        assertTrue(commit.isEnabled());
        click(commit);
        waitToast("注册成功");
        assertTrue(register.isFinishing());
        // A token reply without a message field means the new phone and password can log in.
        assertFalse(TestServer.token(phone, "secret1").contains("message"));
    }

    @Test
    public void badPhoneRegisteredPhoneAndWrongCodeAreRefused() throws Exception {
        type(register, R.id.et_phone, "12345678901");
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_verify_code);
        waitToast("请输入正确的手机号");

        // This number is already registered after the reset, which gives the 该手机号已注册 refusal.
        type(register, R.id.et_phone, "13900000000");
        click(register, R.id.btn_verify_code);
        waitToast("该手机号已注册");

        String phone = AppUi.freshPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_verify_code);
        waitToast("验证码已发送，请注意查收");
        type(register, R.id.et_verify_code, "0000");
        click(register, R.id.btn_register);
        // Polls the latest toast instead of calling waitToast. String.valueOf turns a missing
        // toast into the text null, so the check simply fails until the expected toast appears.
        TestServer.waitUntil(() -> String.valueOf(AppUi.toast()).contains("验证码错误或已失效"));
        assertFalse(register.isFinishing());
    }
}
