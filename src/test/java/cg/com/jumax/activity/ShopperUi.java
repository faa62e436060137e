package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.net.PersistentCookieStore;
import cg.com.jumax.utils.UserManager;

/**
 * Test helper for the shopper jobs (favourites, history, coupons, wallet): a fresh member logged in
 * through the app's login screen, the user centre's buttons, the screens they open, list rows.
 */
public final class ShopperUi {
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private ShopperUi() {
    }

    /**
     * Starts the stand-in and forgets the app's user, also the session cookie an earlier test's login
     * left in the app's static cookie store (net/AuthInterceptor); first thing in @Before.
     */
    public static void reset() throws Exception {
        TestServer.baseUrl();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        Field store = AuthInterceptor.class.getDeclaredField("cookieStore");
        store.setAccessible(true);
        if (store.get(null) != null) {
            Field prefs = PersistentCookieStore.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            ((SharedPreferences) prefs.get(store.get(null))).edit().clear().commit();
        }
    }

    /** Destroys the screens built here, so none stays subscribed to EventBus; in @After. */
    public static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
    }

    /** A member registered on the stand-in with a fresh phone and password 123456. */
    public static String newMember() throws Exception {
        String phone = "137" + String.format("%08d", RANDOM.nextInt(100_000_000));
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        String code = TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone
                + "\",\"password\":\"123456\",\"smscode\":\"" + code + "\",\"registSource\":\"APP\"}", null);
        return phone;
    }

    /** A GET on the stand-in as the member with that token (to check what it now holds). */
    public static String get(String path, String token) {
        try {
            return TestServer.call("GET", "api/" + path, null, token);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app, logs the member in through the user centre and the login screen, and answers the user centre. */
    public static UserFragment loggedIn(String phone) {
        return loggedIn(phone, "123456");
    }

    public static UserFragment loggedIn(String phone, String password) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ActivityController<MainActivity> main = next(splash, MainActivity.class);
        UserFragment user = userTab(main.get());
        LoginActivity login = clickToOpen(user, R.id.tv_name, LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null);
        return user;
    }

    private static UserFragment userTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                TestServer.waitUntil(() -> f.getView().findViewById(R.id.tv_name) != null);
                return (UserFragment) f;
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** Clicks the user centre's button of that id and answers the screen it opens. */
    public static <T extends Activity> T open(UserFragment user, int id, Class<T> cls) {
        return clickToOpen(user, id, cls).get();
    }

    /** Clicks the user centre's view until it starts a screen: the centre redraws its rows on each resume and a click on a row being replaced is dropped. */
    private static <T extends Activity> ActivityController<T> clickToOpen(UserFragment user, int id, Class<T> cls) {
        TestServer.waitUntil(() -> {
            View v = user.getView().findViewById(id);
            if (v != null) {
                click(v);
            }
            return shadowOf(user.getActivity()).peekNextStartedActivity() != null;
        });
        return next(user.getActivity(), cls);
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** The intent of the screen the activity started last, which must be of class cls (the screen is not built). */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks and runs the main looper (ButterKnife's click debounce is released by it). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The fragment of that class in the activity (or among its fragments' children). */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The laid-out rows of a list that hold a view of that id, in order. */
    public static List<View> rows(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** The texts of the views of that id in the list's laid-out rows that hold a view of the marker id. */
    public static List<String> texts(RecyclerView list, int marker, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list, marker)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }
}
