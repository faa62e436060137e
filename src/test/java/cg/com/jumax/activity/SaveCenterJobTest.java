/*
 * Exercises the account-security screen reached from the user tab's settings icon. setUp makes a
 * member with login password secret1, logs in through the app, opens SaveCenterActivity and checks
 * that it names the member's phone. checkBySms passes the CheckUserActivity SMS dialog, which
 * guards the login-password change and the setting or resetting of the pay password. After each
 * flow, the tests confirm on TestServer that the old and new passwords behave as expected, using
 * token logins and the direct PUT in changePassword.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.AccountUi.header;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.AccountUi.type;
import static cg.com.jumax.AppUi.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.utils.UserManager;

/** Changing the login password and the pay password, from settings' 账户与安全. */
@RunWith(RobolectricTestRunner.class)
public class SaveCenterJobTest {
    private String phone;
    private SaveCenterActivity save;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Every later test treats this login password as the old one.
        phone = AppUi.newMember("secret1");
        ActivityController<MainActivity> main = AppUi.start();
        AccountUi.login(main, phone, "secret1");
        click(header(AccountUi.userTab(main.get()), R.id.iv_setting));
        UserSetActivity set = next(main.get(), UserSetActivity.class).get();
        click(set, R.id.tr_save_center);
        save = next(set, SaveCenterActivity.class).get();
        // The name field shows the member's phone, which confirms that the logged-in member is the
        // one created above.
        assertEquals(phone, ((TextView) save.findViewById(R.id.tv_vip_name)).getText().toString());
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** The check screen's SMS dialog: sends a code to the member's phone and types it back. */
    private void checkBySms(CheckUserActivity check) throws Exception {
        click(check, R.id.rl_check_userinfo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // substring(7) takes the phone from its eighth character on, which for an 11-digit number
        // is the last four digits. The dialog's message must contain them.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString()
                .contains(phone.substring(7)));
        click(dialog.findViewById(R.id.btn_verify_code));
        waitToast("验证码发送成功");
        ((TextView) dialog.findViewById(R.id.et_code)).setText(AppUi.sms(phone));
        // The dialog's neutral button submits the typed code. 验证成功 must appear before the caller
        // moves on to the next screen.
        click(dialog.findViewById(R.id.tv_dialog_neu));
        waitToast("验证成功");
    }

    /**
     * Calls the password PUT directly with the logged-in token and returns the reply body. The
     * JSON is built by concatenation, so the values must not contain quotes or backslashes. The
     * tests read success as a reply without message, and failure by its error text.
     */
    private String changePassword(String type, String old, String fresh) throws Exception {
        return TestServer.call("PUT", "api/app/member/password", "{\"passwordType\":\"" + type + "\",\"password\":\""
                + old + "\",\"newPassword\":\"" + fresh + "\"}", UserManager.getInstance().getToken());
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        click(save, R.id.tr_fix_password);
        CheckUserActivity check = next(save, CheckUserActivity.class).get();
        checkBySms(check);
        FixWordActivity fix = next(check, FixWordActivity.class).get();
        type(fix, R.id.et_once, "secret1");
        type(fix, R.id.et_twice, "secret2");
        click(fix, R.id.tv_commit);
        waitToast("修改成功");
        assertTrue(fix.isFinishing());
        // Login now works with secret2 and is refused with secret1, so TestServer holds the new
        // password.
        assertFalse(TestServer.token(phone, "secret2").contains("message"));
        assertTrue(TestServer.token(phone, "secret1").contains("密码错误"));
    }

    @Test
    public void anEmptyCodeEmptyFieldsAndAWrongOldPasswordAreRefused() throws Exception {
        click(save, R.id.tr_fix_password);
        CheckUserActivity check = next(save, CheckUserActivity.class).get();
        click(check, R.id.rl_check_userinfo);
        // Confirming with no code typed is refused with 请输入验证码 before the real check that follows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_neu));
        waitToast("请输入验证码");
        checkBySms(check);

        FixWordActivity fix = next(check, FixWordActivity.class).get();
        // The fix screen checks the old field and then the new one, so each tap reports only the
        // first empty field.
        click(fix, R.id.tv_commit);
        waitToast("请输入原登录密码");
        type(fix, R.id.et_once, "wrong-old");
        click(fix, R.id.tv_commit);
        waitToast("请输入新登录密码");
        type(fix, R.id.et_twice, "secret2");
        click(fix, R.id.tv_commit);
        // The wrong old password passes the local checks and is refused by TestServer. The screen
        // stays open and secret1 still logs in.
        TestServer.waitUntil(() -> String.valueOf(AppUi.toast()).contains("原登录密码错误"));
        assertFalse(fix.isFinishing());
        assertFalse(TestServer.token(phone, "secret1").contains("message"));
    }

    @Test
    public void setChangeAndResetThePayPassword() throws Exception {
        // Set: no pay password yet (security LOW), so the SMS check comes first.
        click(save, R.id.tr_fix_payword);
        CheckUserActivity check = next(save, CheckUserActivity.class).get();
        checkBySms(check);
        SetPaywordActivity set = next(check, SetPaywordActivity.class).get();
        type(set, R.id.et_once, "135790");
        type(set, R.id.et_twice, "135790");
        click(set, R.id.tv_commit);
        waitToast("设置成功");
        // Setting the pay password changes both the cached user detail and the profile on
        // TestServer to HIGH. With HIGH, the next tap on the row opens PaywordManagerActivity
        // instead of the SMS check.
        assertEquals("HIGH", UserManager.getInstance().getUserDetail().getSecurityLevel());
        assertTrue(TestServer.call("GET", "api/app/member/profile", null, UserManager.getInstance().getToken())
                .contains("\"securityLevel\":\"HIGH\""));

        // Change: the manager asks for the current one, then the new one twice.
        click(save, R.id.tr_fix_payword);
        PaywordManagerActivity manager = next(save, PaywordManagerActivity.class).get();
        click(manager, R.id.tr_fix_payword);
        // Choosing change reveals the current-password field on the manager screen itself, before
        // any other screen opens.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_check_payword).getVisibility());
        type(manager, R.id.et_order_payword, "135790");
        click(manager, R.id.tv_commit);
        SetPaywordActivity change = next(manager, SetPaywordActivity.class).get();
        type(change, R.id.et_once, "246810");
        type(change, R.id.et_twice, "246810");
        click(change, R.id.tv_commit);
        waitToast("修改成功");
        // 135790 is no longer accepted as the old pay password, so the change reached TestServer.
        assertTrue(changePassword("PAY", "135790", "111111").contains("原支付密码错误"));

        // Reset: forgotten, so the SMS check again, then a new one.
        click(save, R.id.tr_fix_payword);
        PaywordManagerActivity forgot = next(save, PaywordManagerActivity.class).get();
        click(forgot, R.id.tr_forget_payword);
        CheckUserActivity recheck = next(forgot, CheckUserActivity.class).get();
        checkBySms(recheck);
        SetPaywordActivity reset = next(recheck, SetPaywordActivity.class).get();
        type(reset, R.id.et_once, "975310");
        type(reset, R.id.et_twice, "975310");
        click(reset, R.id.tv_commit);
        waitToast("设置成功");
        // Using 975310 as the old password succeeds, so the reset stored it. The new value repeats
        // it, which leaves the password as it is.
        assertFalse(changePassword("PAY", "975310", "975310").contains("message"));
    }

    @Test
    public void payPasswordEntriesMustBeFilledAndEqualAndTheOldOneRight() throws Exception {
        // Sets the pay password 135790 through the API instead of the screens: it first requests
        // an SMS code for the phone, then sends the PUT with that code.
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":3}", null);
        TestServer.call("PUT", "api/app/member/payPassword", "{\"password\":\"135790\",\"smscode\":\""
                + AppUi.sms(phone) + "\"}", UserManager.getInstance().getToken());
        // The cached user detail is set to HIGH by hand to match the API call. The row then opens
        // the manager, as in the set-then-change flow above.
        UserManager.getInstance().getUserDetail().setSecurityLevel("HIGH");
        click(save, R.id.tr_fix_payword);
        PaywordManagerActivity manager = next(save, PaywordManagerActivity.class).get();
        click(manager, R.id.tr_fix_payword);
        // The manager does not reject the wrong current password here; it still opens the entry
        // screen.
        type(manager, R.id.et_order_payword, "000000");
        click(manager, R.id.tv_commit);
        SetPaywordActivity change = next(manager, SetPaywordActivity.class).get();
        click(change, R.id.tv_commit);
        // The entry screen checks in this order: empty first entry, empty second entry, then
        // mismatch. Only when all three pass does the commit reach TestServer, which answers
        // 原支付密码错误 for the wrong 000000.
        waitToast("密码不能为空");
        type(change, R.id.et_once, "246810");
        click(change, R.id.tv_commit);
        waitToast("请再次输入密码");
        type(change, R.id.et_twice, "246811");
        click(change, R.id.tv_commit);
        waitToast("两次输入的内容不一致");
        type(change, R.id.et_twice, "246810");
        click(change, R.id.tv_commit);
        waitToast("原支付密码错误");
        assertFalse(change.isFinishing());
    }
}
