/*
 * Robolectric tests of app start-up. `start()` runs the launcher through `AppUi` and checks that
 * the splash hands over to `MainActivity`. It then builds that activity from the splash's own
 * intent, so any extras carry over. Each test resets `TestServer` first, so whether `UserManager`
 * holds a token decides if a profile is fetched. The tests cover three cases: a logged-out start,
 * a stored token whose profile and sign flag load asynchronously, and the bottom tabs each showing
 * exactly one of the five tab fragments.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import cg.com.jumax.R;
import cg.com.jumax.AppUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.BBSFragment;
import cg.com.jumax.fragment.CategorizeFragment;
import cg.com.jumax.fragment.HomeFargment;
import cg.com.jumax.fragment.ShopCartFragment;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** The splash opens the main screen, logged out or with the stored user's profile restored. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        // Every test starts from `TestServer`'s initial state, so data created by another test
        // does not carry over.
        TestServer.reset();
    }

    /** Launches the manifest's launcher and follows the splash to the screen it opens. */
    public static MainActivity start() {
        LoadingActivity splash = AppUi.startPastSplash().get();
        // `getNextStartedActivity` takes the intent the splash queued. If the splash started
        // nothing it returns null, and the next line would throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // `setup()` drives the activity through create, start and resume, so the returned screen
        // is already visible.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void withoutATokenTheAppOpensLoggedOut() {
        start();
        assertNull(UserManager.getInstance().getUserDetail());
    }

    @Test
    public void aStoredTokenRestoresTheProfileAndSignStatus() throws Exception {
        // The member signs before the app starts, so the profile fetched at start-up is expected
        // to report `isSign` as 1.
        String token = TestServer.token("13900000000", "654321");
        TestServer.call("POST", "api/app/sign", "{\"signUserId\":1002}", token);
        UserManager.getInstance().setToken(token);
        start();
        // The profile arrives asynchronously, so `waitUntil` polls until both the detail and its
        // sign flag are set.
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null
                && UserManager.getInstance().getUserDetail().getIsSign() == 1);
        assertEquals("13900000000", UserManager.getInstance().getUserDetail().getCellphone());
    }

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = start();
        // The tab layout's first child holds the tab views in order, with index 0 the home tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        Class<?>[] expected = {HomeFargment.class, CategorizeFragment.class, BBSFragment.class,
                ShopCartFragment.class, UserFragment.class};
        // The loop walks from the last tab down to index 0, so each click switches away from the
        // tab checked just before.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Idling the main looper lets the fragment transaction posted by the click run before
            // the fragments are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Class<?> shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && java.util.Arrays.asList(expected).contains(f.getClass())) {
                    // `shown` must still be null here, so a second visible tab fragment fails.
                    // Together with the `assertEquals` below, exactly one must be visible.
                    assertNull(shown);
                    shown = f.getClass();
                }
            }
            assertEquals(expected[i], shown);
        }
    }
}
