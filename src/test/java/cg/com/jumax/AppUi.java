package cg.com.jumax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cg.com.jumax.activity.LoadingActivity;
import cg.com.jumax.activity.LoginActivity;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/**
 * Test helper shared by the job tests' helpers: fresh members registered on the stand-in, the
 * launcher past the splash, the login screen filled in, clicks, toasts, views found by text or id.
 */
public final class AppUi {
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private AppUi() {
    }

    /** In @After: destroys the screens built here, so none stays subscribed to EventBus. */
    public static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
    }

    /** A screen started from its Intent, created and resumed (destroyed by closeAll). */
    public static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /** A phone number no one has used yet, in the app's accepted form. */
    public static String freshPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** The code of the last SMS the stand-in sent to the phone. */
    public static String sms(String phone) throws Exception {
        return TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }

    /** Registers a fresh member on the stand-in with that password (SMS code from its outbox); answers the phone. */
    public static String newMember(String password) throws Exception {
        String phone = freshPhone();
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"smscode\":\"" + sms(phone) + "\",\"registSource\":\"APP\"}", null);
        return phone;
    }

    /** The splash screen launched from the launcher, the main looper run past its 2 s wait (it has started MainActivity). */
    public static ActivityController<LoadingActivity> startPastSplash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return splash;
    }

    /** The launcher, past the splash, to MainActivity. */
    public static ActivityController<MainActivity> start() {
        return next(startPastSplash().get(), MainActivity.class);
    }

    /**
     * Logs in as a new user does: 我的, its header's 点击登录, the login screen; back on the main
     * screen with the profile loaded. Answers the user centre.
     */
    public static UserFragment logIn(ActivityController<MainActivity> main, String phone, String password) {
        clickTab(main.get(), 4);
        UserFragment user = fragment(main.get(), UserFragment.class);
        TestServer.waitUntil(() -> user.getView().findViewById(R.id.tv_name) != null);
        assertEquals("点击登录", text(user.getView(), R.id.tv_name));
        click(user.getView().findViewById(R.id.tv_name));
        logInAndComeBack(main, next(main.get(), LoginActivity.class).get(), phone, password);
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null);
        return user;
    }

    /** Types the phone and password into the login screen and clicks its login button. */
    public static void submitLogin(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }

    /**
     * Logs in on the login screen the main screen opened, waits for it to close and brings the main
     * screen back to the front (paused and resumed, as Android does when the screen above finishes).
     */
    public static void logInAndComeBack(ActivityController<MainActivity> main, LoginActivity login, String phone, String password) {
        submitLogin(login, phone, password);
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
    }

    /** Clicks the main screen's tab i (0 首页 ... 3 购物车, 4 我的). */
    public static void clickTab(MainActivity main, int i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(i));
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks, then runs the main looper (which releases ButterKnife's click debounce). */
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

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The first view under root (depth first) showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The texts of the views of that id in the list's laid-out rows, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Clicks the button showing this text in the dialog shown last (e.g. a CustomDialog). */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(withText(d.getWindow().getDecorView(), text));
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
