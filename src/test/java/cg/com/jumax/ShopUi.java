package cg.com.jumax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cg.com.jumax.activity.LoginActivity;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.StartJobTest;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.net.PersistentCookieStore;
import cg.com.jumax.utils.UserManager;

/**
 * Test helper for the catalogue and goods jobs: the main screen's tabs, the screen a click opens,
 * views found by their text, a fresh member logged in through the app's login screen.
 */
public final class ShopUi {
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private ShopUi() {
    }

    /**
     * Starts the stand-in and forgets the app's user, also the session cookie an earlier test's
     * login left in the app's static cookie store; first thing in @Before.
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

    /** The app from its launcher, on tab i of the main screen. */
    public static MainActivity tab(int i) {
        MainActivity main = StartJobTest.start();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(i));
        return main;
    }

    /** A fresh member (password 123456), logged in through the user tab's login screen; the app then on tab i. */
    public static MainActivity loggedIn(int i) throws Exception {
        String phone = "136" + String.format("%08d", RANDOM.nextInt(100_000_000));
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        String code = TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone
                + "\",\"password\":\"123456\",\"smscode\":\"" + code + "\",\"registSource\":\"APP\"}", null);
        MainActivity main = tab(4);
        View user = fragment(main, UserFragment.class).getView();
        TestServer.waitUntil(() -> user.findViewById(R.id.tv_name) != null);
        click(user.findViewById(R.id.tv_name));
        LoginActivity login = next(main, LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        TestServer.waitUntil(() -> login.isFinishing() && UserManager.getInstance().getUserDetail() != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(i));
        return main;
    }

    /** Hands a jumax:// link to the home tab's WebView as a tap on it would. */
    public static void route(MainActivity main, String link) {
        WebView web = main.findViewById(R.id.jumax_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        idle();
    }

    /** Taps the home page's first link (assets/pages/home.html) whose route starts so, e.g. "verbList?". */
    public static void homeLink(MainActivity main, String route) throws Exception {
        String page;
        try (InputStream in = main.getAssets().open("pages/home.html")) {
            page = TestServer.read(in);
        }
        Matcher m = Pattern.compile("href=\"(jumax://" + Pattern.quote(route) + "[^\"]*)\"").matcher(page);
        if (!m.find()) {
            throw new AssertionError("no link " + route + " in home.html");
        }
        route(main, m.group(1).replace("&amp;", "&"));
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c.get();
    }

    /** A screen started from its Intent (one nothing in the app opens), created and resumed. */
    public static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c.get();
    }

    /** Clicks and runs the main looper (ButterKnife's click debounce is released by it). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view under root whose text is this, after the main looper has run until there is one. */
    public static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        try {
            TestServer.waitUntil(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among " + texts(root, new ArrayList<>()));
        }
        return found[0];
    }

    /** The shown TextView of that text under root, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View root, List<String> out) {
        if (root instanceof TextView) {
            out.add(((TextView) root).getText() + (root.getVisibility() == View.VISIBLE ? "" : "(hidden)"));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Clicks the nearest clickable view holding the text (a list row, a button). */
    public static void clickText(View root, String text) {
        View v = text(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The added fragment of that class in the activity or its fragments' child managers. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        T f = fragment(a.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return f;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T c = fragment(f.getChildFragmentManager(), cls);
            if (c != null) {
                return c;
            }
        }
        return null;
    }
}
