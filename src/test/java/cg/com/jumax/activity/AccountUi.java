package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** Test helper for the account jobs: the start, the user tab, screens opened by clicks, fresh users. */
public final class AccountUi {
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private AccountUi() {
    }

    /** No token and no cached profile (TestServer drops an earlier test's session cookie). */
    public static void reset() {
        TestServer.baseUrl();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
    }

    /** The launcher, past the splash, to MainActivity (as StartJobTest.start, keeping the controller). */
    public static ActivityController<MainActivity> start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return next(splash, MainActivity.class);
    }

    /** Destroys the screens this helper built, so none of them stays subscribed to EventBus. */
    public static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
    }

    /** Clicks the 我的 tab and waits for the user centre's header row. */
    public static UserFragment userTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                UserFragment user = (UserFragment) f;
                TestServer.waitUntil(() -> header(user, R.id.tv_name) != null);
                return user;
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** A view of the user centre's header row (row 0), or null before it is laid out. */
    public static View header(UserFragment user, int id) {
        RecyclerView list = user.getView().findViewById(R.id.recycler_view);
        if (list.getChildCount() == 0) {
            return null;
        }
        layoutAt(list, 0);
        return list.getChildAt(0).findViewById(id);
    }

    private static void layoutAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** A view with the id in the user centre's rows, scrolling the list down to it. */
    public static View row(UserFragment user, int id) {
        RecyclerView list = user.getView().findViewById(R.id.recycler_view);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            layoutAt(list, p);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row with " + id);
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** Builds, creates and resumes a screen from the intent that opened it. */
    public static <T extends Activity> T built(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c.get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks and runs the main looper (ButterKnife's click debounce is released by it). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(toast()));
    }

    /** Opens the login screen from the logged-out user centre's header. */
    public static LoginActivity openLogin(ActivityController<MainActivity> main) {
        UserFragment user = userTab(main.get());
        assertEquals("点击登录", ((TextView) header(user, R.id.tv_name)).getText().toString());
        click(header(user, R.id.tv_name));
        return next(main.get(), LoginActivity.class).get();
    }

    /** Logs in through the user centre's header and the login screen; back on the main screen. */
    public static void login(ActivityController<MainActivity> main, String phone, String password) {
        LoginActivity login = openLogin(main);
        UserFragment user = userTab(main.get());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null
                && header(user, R.id.tv_sign_in).getVisibility() == View.VISIBLE);
    }

    /** A phone number no one has used yet, in the app's accepted form. */
    public static String freshPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** Registers a fresh member on the stand-in (SMS code from its outbox); answers the phone. */
    public static String newMember(String password) throws Exception {
        String phone = freshPhone();
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"smscode\":\"" + sms(phone) + "\",\"registSource\":\"APP\"}", null);
        return phone;
    }

    /** The code of the last SMS the stand-in sent to the phone. */
    public static String sms(String phone) throws Exception {
        return TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }
}
