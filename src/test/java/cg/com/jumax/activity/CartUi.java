package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cg.com.jumax.AppUi.idle;
import static cg.com.jumax.AppUi.sms;
import static cg.com.jumax.AppUi.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.utils.UserManager;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Test helper for the cart, checkout, payment and address jobs: a fresh member on the stand-in
 * (password 123456), signed in to the app as its login leaves it (token in UserManager, SESSION
 * cookie in the app's cookie jar); the app started from its launcher; the screens it opens.
 */
public final class CartUi {
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    final String phone;
    final String token;

    private CartUi(String phone, String token) {
        this.phone = phone;
        this.token = token;
    }

    /** Records the exceptions EventBus subscribers throw (EventBus only logs them). */
    public static final class Failures {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent e) {
            thrown.add(e.throwable);
        }
    }

    static Failures failures() {
        Failures f = new Failures();
        EventBus.getDefault().register(f);
        return f;
    }

    /** Sets a SKU's stock on the stand-in. */
    static void stock(long skuId, int stock) throws Exception {
        TestServer.call("POST", "stub/stock?skuId=" + skuId + "&stock=" + stock, null, null);
    }

    /** In @After: destroys the screens built here. */
    static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or paused before
            }
        }
        BUILT.clear();
    }

    /** Registers a new member and signs the app in as it. */
    static CartUi member() throws Exception {
        String phone = AppUi.newMember("123456");
        String token = TestServer.token(phone, "123456");
        UserManager.getInstance().setToken(token);
        session("SESSION=" + token + "; Path=/");
        return new CartUi(phone, token);
    }

    /** Puts the cookie in the app's cookie jar, as the login answer's Set-Cookie does. */
    private static void session(String setCookie) {
        HttpUrl url = HttpUrl.get(TestServer.baseUrl());
        new AuthInterceptor(RuntimeEnvironment.getApplication()).saveFromResponse(url,
                Collections.singletonList(Cookie.parse(url, setCookie)));
    }

    /** Sets the pay password and credits the balance (cents). */
    CartUi payPassword(String password, int balance) throws Exception {
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":3}", null);
        TestServer.call("PUT", "api/app/member/payPassword", "{\"password\":\"" + password + "\",\"smscode\":\"" + sms(phone) + "\"}", token);
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=" + balance, null, null);
        return this;
    }

    /** Adds a Beijing address (the first one becomes the default). */
    CartUi address(String name) throws Exception {
        TestServer.call("POST", "api/app/receiverAddress", "{\"receiverName\":\"" + name + "\",\"receiverCellphone\":\"13712345678\","
                + "\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"receiverAddress\":\"建国路1号\",\"isDefault\":\"NO\"}", token);
        return this;
    }

    /** Claims a coupon of the coupon centre. */
    CartUi coupon(long couponId) throws Exception {
        get("app/coupon/" + couponId + "/gain");
        return this;
    }

    /** Puts quantity units of a SKU in the cart. */
    CartUi cart(long goodsId, long skuId, int quantity) throws Exception {
        TestServer.call("POST", "api/app/shoppingCart", "{\"goodsId\":" + goodsId + ",\"skuId\":" + skuId + ",\"quantity\":" + quantity + "}", token);
        return this;
    }

    /** The stand-in's answer to a GET of path (under api/) as this member. */
    String get(String path) throws Exception {
        return TestServer.call("GET", "api/" + path, null, token);
    }

    /** Launches the app from its launcher, past the splash, with the member's profile restored. */
    static MainActivity start() {
        ActivityController<LoadingActivity> splash = AppUi.startPastSplash();
        BUILT.add(splash);
        MainActivity main = next(splash.get(), MainActivity.class);
        if (!UserManager.getInstance().getToken().isEmpty()) {
            TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null);
        }
        return main;
    }

    /** Clicks the main screen's tab i (3 = cart) and answers its fragment's view. */
    static View tab(MainActivity main, int i) {
        AppUi.clickTab(main, i);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.main_tab_layout) == null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + i);
    }

    /**
     * The screen the activity started last, which must be of class cls, created and resumed; the
     * screen it covers is paused, as Android pauses it.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        controller(from).pause();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c.get();
    }

    /** Pauses and resumes a screen, as leaving and coming back to it does. */
    static void reload(Activity a) {
        controller(a).pause().resume();
        idle();
    }

    /** The finished screen's result delivered to the screen under it, which comes back. */
    static void back(Activity top, Activity under) {
        assertTrue(top.isFinishing());
        shadowOf(under).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        resume(under);
    }

    /** Waits for the screen to start another, then answers that one as next() does. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        TestServer.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** Brings a screen this helper paused back to the front. */
    static void resume(Activity a) {
        controller(a).resume();
        idle();
    }

    private static ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : BUILT) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not built here: " + a);
    }

    /** The cart line (a row of a store's goods) showing that goods name, laid out. */
    static View line(RecyclerView cart, String goodsName) {
        rows(cart);
        View v = withText(cart, goodsName);
        while (v != null && v.getParent() != cart && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v == null || v.getParent() == cart ? null : v;
    }

    /** Lays the list out tall enough to hold every row and answers its rows, in order. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Taps the row showing that label in the list dialog shown last (the pickers' dialogs). */
    static void pick(String label) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = d.getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            if (label.equals(String.valueOf(rows.getItemAtPosition(i)))) {
                shadowOf(d).clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

}
