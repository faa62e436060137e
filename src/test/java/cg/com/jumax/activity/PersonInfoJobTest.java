/*
 * Drives the profile screen in Robolectric against the test server. setUp resets the server, logs
 * a new member in and clicks through settings to the profile screen, keeping the settings activity
 * and the profile controller in fields. Each test edits a field through the app's own dialogs or
 * screens, then polls the server's profile JSON with waitProfile until the change appears, because
 * saves finish asynchronously. Only after that does it check the text on screen. tearDown closes
 * every screen so each test starts from none.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.utils.UserManager;

/** Editing the profile from settings (fields, gender, birthday, area, preset and picked avatars). */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoJobTest {
    /**
     * Kept so a test can check that the settings screen also shows the edited nickname, not only
     * the profile screen.
     */
    private UserSetActivity set;
    /**
     * Held as a controller rather than the activity so editTheProfile can pause and resume the
     * screen.
     */
    private ActivityController<PersonInfoActivity> person;

    @Before
    public void setUp() throws Exception {
        // Reset first so the login and the profile start without edits made by earlier tests.
        TestServer.reset();
        ActivityController<MainActivity> main = AppUi.start();
        // A new member each time, so profile fields start empty;
        // emptyFieldsBadEmailAndNoChosenHeadAreRefused relies on the email still being "".
        AccountUi.login(main, AppUi.newMember("secret1"), "secret1");
        // openPersonInfo is called again after a restart in the birthday test, and each call
        // reassigns set and person.
        openPersonInfo(main);
    }

    /** 我的 → settings → the profile screen. */
    private void openPersonInfo(ActivityController<MainActivity> main) {
        click(header(AccountUi.userTab(main.get()), R.id.iv_setting));
        set = next(main.get(), UserSetActivity.class).get();
        click(set, R.id.rl_item_head);
        person = next(set, PersonInfoActivity.class);
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    private String profile() throws Exception {
        // The raw profile JSON, fetched with the token the app holds, so it reflects what the app
        // really saved.
        return TestServer.call("GET", "api/app/member/profile", null, UserManager.getInstance().getToken());
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void waitProfile(String part) {
        // The checked exception from profile() is wrapped in an AssertionError, so a failing
        // request fails the test.
        TestServer.waitUntil(() -> {
            try {
                return profile().contains(part);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void editTheProfile() throws Exception {
        PersonInfoActivity p = person.get();
        click(p, R.id.tr_nickname);
        FixPersonInfoActivity fix = next(p, FixPersonInfoActivity.class).get();
        type(fix, R.id.et_content, "小明");
        click(fix, R.id.tv_topbar_right);
        // Wait for the edit screen to finish before polling, so its save has been sent.
        TestServer.waitUntil(fix::isFinishing);
        waitProfile("\"nickname\":\"小明\"");
        // Pausing and resuming runs the profile screen's resume step, after which the new nickname
        // is expected on screen.
        person.pause().resume();
        assertEquals("小明", text(p, R.id.tv_nickname));
        assertEquals("小明", text(set, R.id.tv_nickname));

        click(p, R.id.tr_sex);
        // Item 1 is the second choice; the server records it as FEMALE and the screen shows 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitProfile("\"gender\":\"FEMALE\"");
        assertEquals("女", text(p, R.id.tv_sex));

        click(p, R.id.tr_brithday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: 4 is May, which is why the expected date below is
        // LocalDate.of(1990, 5, 1).
        date.updateDate(1990, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppUi.idle();
        // The birthday is saved as epoch milliseconds of local midnight, so the system default
        // zone keeps the expected value matching the test JVM.
        waitProfile("\"birthday\":" + java.time.LocalDate.of(1990, 5, 1)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        assertEquals("1990-05-01", text(p, R.id.tv_brithday));

        click(p, R.id.tr_area);
        // The first dialog picks a province; idling lets the second dialog appear, where index 0
        // picks the city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppUi.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitProfile("\"locationProvince\":\"北京");
        assertTrue(text(p, R.id.tv_area).startsWith("北京"));

        // A preset avatar: the head-image screen answers the chosen URL.
        click(p, R.id.iv_avatar);
        // Item 0 opens the preset-head screen for a result; the test builds that screen from the
        // started intent and hands its result back with receiveResult.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        DefaltHeadImageActivity heads = AccountUi.built(DefaltHeadImageActivity.class, pick);
        RecyclerView grid = heads.findViewById(R.id.recycle_view);
        // The grid fills from the server, so wait for a row before clicking it.
        TestServer.waitUntil(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.iv_top));
        click(heads, R.id.btn_ensure);
        assertTrue(heads.isFinishing());
        // The chosen URL is read from the result intent, so the later checks need no fixed value.
        String url = shadowOf(heads).getResultIntent().getStringExtra("headUrl");
        shadowOf(p).receiveResult(pick, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());
        waitToast("替换成功");
        waitProfile("\"photo\":\"" + url + "\"");
        // The locally cached user detail must carry the same photo as the server.
        assertEquals(url, UserManager.getInstance().getUserDetail().getPhoto());
    }

    /** A birthday before 2001-09-09 is a 12-digit millisecond time: the next start shows it as saved. */
    @Test
    public void anEarlyBirthdayShowsAsSavedOnTheNextStart() throws Exception {
        click(person.get(), R.id.tr_brithday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 5 is June, matching LocalDate.of(1995, 6, 20) below.
        date.updateDate(1995, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long millis = java.time.LocalDate.of(1995, 6, 20)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        waitProfile("\"birthday\":" + millis);
        // Closing every screen and clearing the cached detail makes the next start load the
        // profile from the server again.
        AppUi.closeAll();
        UserManager.getInstance().clearUserDetail();
        ActivityController<MainActivity> main = AppUi.start();
        // The reloaded detail must carry exactly the saved milliseconds before the profile screen
        // is opened.
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null
                && UserManager.getInstance().getUserDetail().getBirthday() == millis);
        openPersonInfo(main);
        assertEquals("1995-06-20", text(person.get(), R.id.tv_brithday));
    }

    @Test
    public void aPickedImageIsUploadedAndBecomesTheAvatar() throws Exception {
        // The temp file starts with the PNG signature bytes followed by a few arbitrary bytes.
        File image = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Queues this file's path as the answer to the app's next image pick.
        com.jph.takephoto.app.TakePhotoImpl.answerNextWith(image.getPath());
        PersonInfoActivity p = person.get();
        click(p, R.id.iv_avatar);
        // Item 2 of the avatar dialog takes the picked-image path, which uploads the file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitToast("替换成功");
        String photo = UserManager.getInstance().getUserDetail().getPhoto();
        // The photo is passed as the message so a failure shows the URL; the server keeps the .png
        // ending under /files/.
        assertTrue(photo, photo.contains("/files/") && photo.endsWith(".png"));
        waitProfile("\"photo\":\"" + photo + "\"");
    }

    @Test
    public void emptyFieldsBadEmailAndNoChosenHeadAreRefused() throws Exception {
        PersonInfoActivity p = person.get();
        click(p, R.id.tr_emial);
        FixPersonInfoActivity fix = next(p, FixPersonInfoActivity.class).get();
        // Saving with the field untouched is refused with the empty-content toast.
        click(fix, R.id.tv_topbar_right);
        waitToast("内容不能为空");
        type(fix, R.id.et_content, "not-an-email");
        click(fix, R.id.tv_topbar_right);
        waitToast("邮箱格式有误");
        // Both refusals keep the edit screen open.
        assertFalse(fix.isFinishing());
        // The server's email is still empty, so neither refused attempt saved anything.
        assertTrue(profile().contains("\"email\":\"\""));

        click(p, R.id.iv_avatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        DefaltHeadImageActivity heads = AccountUi.built(DefaltHeadImageActivity.class,
                shadowOf(p).getNextStartedActivityForResult().intent);
        // Confirming without clicking a head is refused and leaves the screen open.
        click(heads, R.id.btn_ensure);
        waitToast("请选择一个头像");
        assertFalse(heads.isFinishing());
    }
}
