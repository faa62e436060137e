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
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.utils.UserManager;

/** Test helper for the message, settings, scan and appointment jobs: a fresh member, the start, clicks. */
public final class MessagesUi {
    static final String PASSWORD = "secret12";
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private MessagesUi() {
    }

    /** First thing in @Before: the stand-in, and the app's cached user forgotten. */
    static void reset() {
        TestServer.baseUrl();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        ShadowToast.reset();
        forgetCookies();
    }

    /** net/AuthInterceptor keeps one cookie store per process: an earlier test's session would log the start in. */
    static void forgetCookies() {
        try {
            java.lang.reflect.Field store = AuthInterceptor.class.getDeclaredField("cookieStore");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("cookies", 0).edit().clear().commit();
    }

    /** In @After: destroys the screens built here (none stays subscribed to EventBus) and drops the session. */
    static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
        forgetCookies();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
    }

    /** Registers a fresh member on the stand-in (SMS code from its outbox); answers the phone. */
    static String newMember() throws Exception {
        String phone = "136" + String.format("%08d", RANDOM.nextInt(100_000_000));
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        String sms = TestServer.call("GET", "stub/sms?phone=" + phone, null, null);
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"smscode\":\"" + sms.replaceAll(".*\"code\":\"(\\d+)\".*", "$1") + "\",\"registSource\":\"APP\"}", null);
        return phone;
    }

    /** The app started and the member logged in through the user centre's header and the login screen. */
    static ActivityController<MainActivity> startAs(String phone) {
        ActivityController<MainActivity> main = start();
        UserFragment user = userTab(main.get());
        RecyclerView rows = user.getView().findViewById(R.id.recycler_view);
        click(rows.getChildAt(0).findViewById(R.id.tv_name));
        LoginActivity login = next(main.get(), LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null);
        return main;
    }

    /** The launcher, past the splash, to MainActivity. */
    static ActivityController<MainActivity> start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return next(splash, MainActivity.class);
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        return build(cls, shadowOf(from).getNextStartedActivity());
    }

    static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** Clicks and runs the main looper (ButterKnife's click debounce is released by it). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(toast()));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Clicks the main screen's tab i (0 首页 ... 4 我的). */
    static void tab(MainActivity main, int i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(i));
    }

    /** Clicks the 我的 tab; answers the user centre once its rows are laid out. */
    static UserFragment userTab(MainActivity main) {
        tab(main, 4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                TestServer.waitUntil(() -> f.getView().findViewById(R.id.tv_subscribe) != null);
                return (UserFragment) f;
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** A view of the user centre (its rows included). */
    static View inUser(MainActivity main, int id) {
        return userTab(main).getView().findViewById(id);
    }

    /** The texts of one view id in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                texts.add(text(v));
            }
        }
        return texts;
    }
}
