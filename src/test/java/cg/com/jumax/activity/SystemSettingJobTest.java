/*
 * Robolectric tests of the user centre's settings chain. A logged-in member goes from the gear to
 * `UserSetActivity` and then to `SystemSettingActivity`. There the cache size is read, the cache
 * is cleared through a confirm dialog, and the about page is opened. A second test checks that
 * help and about open from the user tab without a login, while the gear only shows a toast.
 * `setUp` resets `TestServer` and `tearDown` closes every activity through `AppUi`, so screens do
 * not carry into the next test.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.text;
import static cg.com.jumax.AppUi.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Settings → system settings: the cache is measured and cleared after a confirm; about and help pages. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    private static int image(AboutActivity about) {
        // Reads which drawable resource the page's image was created from. Help and about both use
        // `AboutActivity`, so this is what tells them apart.
        return shadowOf(((ImageView) about.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void clearTheCacheAndReadAbout() throws Exception {
        ActivityController<MainActivity> main = MessagesUi.startAs(AppUi.newMember(MessagesUi.PASSWORD));
        // The 2048-byte file gives a known size: 2048 / 1024 shows as 2.00KB. The assert below
        // relies on this file being the only cached content.
        File cached = new File(main.get().getCacheDir(), "img/cached.jpg");
        // The `img` folder may not exist yet, and `mkdirs` creates it so the write does not fail.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        click(MessagesUi.inUser(main.get(), R.id.iv_setting));
        UserSetActivity userSet = AppUi.next(main.get(), UserSetActivity.class).get();
        click(userSet.findViewById(R.id.tr_system_setting));
        SystemSettingActivity settings = AppUi.next(userSet, SystemSettingActivity.class).get();
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", text(size));

        click(settings.findViewById(R.id.rl_clear_cache));
        // `getLatestDialog` returns the most recently shown dialog, here the confirm opened by the
        // click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存吗？", text(withText(confirm.getWindow().getDecorView(), "确定清除缓存吗？")));
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        assertEquals("清理完成", AppUi.toast());
        // The same `TextView` is checked again, because clearing updates the size label in place
        // to 0B.
        assertEquals("0B", text(size));
        assertFalse(cached.exists());
        // Confirming also dismisses the dialog.
        assertFalse(confirm.isShowing());

        click(settings.findViewById(R.id.rl_about));
        assertEquals(R.drawable.about_jumax, image(AppUi.next(settings, AboutActivity.class).get()));
    }

    @Test
    public void helpAndAboutOpenWithoutLoginSettingsDoNot() {
        // No token is stored, so the user tab is in its logged-out state.
        ActivityController<MainActivity> main = AppUi.start();
        click(MessagesUi.inUser(main.get(), R.id.tv_help));
        assertEquals(R.drawable.help_jumax, image(AppUi.next(main.get(), AboutActivity.class).get()));
        click(MessagesUi.inUser(main.get(), R.id.tv_ju_max));
        assertEquals(R.drawable.about_jumax, image(AppUi.next(main.get(), AboutActivity.class).get()));
        click(MessagesUi.inUser(main.get(), R.id.iv_setting));
        assertEquals("未登录", AppUi.toast());
        // No intent was queued, so the settings screen did not open while logged out.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
