package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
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

/**
 * Test helper for the order jobs: a fresh member with a pay password, balance and address, whose
 * orders are placed and moved on through the stand-in's API; the app started and logged in through
 * its login screen; the screens that clicks open; rows, dialogs and toasts.
 */
final class OrderUi {
    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    final String phone;
    final String token;
    final long addressId;

    private OrderUi(String phone, String token, long addressId) {
        this.phone = phone;
        this.token = token;
        this.addressId = addressId;
    }

    /** Resets the app's cached user and session cookie, and starts the stand-in; first thing in @Before. */
    static void reset() {
        TestServer.baseUrl();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        forgetCookies();
    }

    private static void forgetCookies() {
        try {
            // net/AuthInterceptor keeps one cookie store per process: drop an earlier test's session.
            java.lang.reflect.Field store = AuthInterceptor.class.getDeclaredField("cookieStore");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("cookies", 0).edit().clear().commit();
    }

    /** Destroys the screens built here (none stays subscribed to EventBus) and the session; in @After. */
    static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        forgetCookies();
    }

    /** A fresh member (password and pay password 123456, 5000.00 balance, one default address). */
    static OrderUi member() throws Exception {
        String phone = "136" + String.format("%08d", RANDOM.nextInt(100_000_000));
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone + "\",\"password\":\"123456\",\"smscode\":\""
                + sms(phone) + "\",\"registSource\":\"APP\"}", null);
        String token = TestServer.token(phone, "123456");
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":3}", null);
        TestServer.call("PUT", "api/app/member/payPassword", "{\"password\":\"123456\",\"smscode\":\"" + sms(phone) + "\"}", token);
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=500000", null, null);
        String address = TestServer.call("POST", "api/app/receiverAddress", "{\"receiverName\":\"王五\",\"receiverCellphone\":\""
                + phone + "\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"receiverAddress\":\"长安街1号\",\"isDefault\":\"YES\"}", token);
        return new OrderUi(phone, token, Long.parseLong(address.replaceAll(".*\"id\":(\\d+).*", "$1")));
    }

    private static String sms(String phone) throws Exception {
        return TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }

    /** Places an unpaid order of quantity units of the SKU (its stock topped up first); answers its id. */
    long order(long skuId, int quantity) throws Exception {
        TestServer.call("POST", "stub/stock?skuId=" + skuId + "&stock=99", null, null);
        String body = TestServer.call("POST", "api/app/orderConfirm", "{\"baseInfo\":{\"receiverAddressId\":" + addressId
                + ",\"paymentMethod\":\"ONLINE_PAYMENT\",\"distribution\":\"UNLIMITED\",\"invoiceInformation\":\"WITHOUT_DRAW_BILL\","
                + "\"selfPickUp\":0},\"orderGoodsSkuResps\":[{\"goodsSkuId\":" + skuId + ",\"quantity\":" + quantity + "}]}", token);
        return Long.parseLong(body.replaceAll(".*\"orderId\":(\\d+).*", "$1"));
    }

    /** An order paid by balance and shipped by the stand-in (its clock moved past the shipping time). */
    long shipped(long skuId, int quantity) throws Exception {
        long id = order(skuId, quantity);
        TestServer.call("PUT", "api/app/orderPayment/" + id + "/payment", "{\"platformType\":\"BALANCE\",\"passwordPay\":\"123456\"}", token);
        TestServer.call("POST", "stub/clock?minutes=2", null, null);
        return id;
    }

    /** A shipped order whose receipt the member confirmed (PRE_EVALUATE). */
    long received(long skuId, int quantity) throws Exception {
        long id = shipped(skuId, quantity);
        TestServer.call("PUT", "api/app/order/" + id + "/receipt", null, token);
        return id;
    }

    /** A received order whose items are all evaluated (COMPLETE). */
    long completed(long skuId, int quantity) throws Exception {
        long id = received(skuId, quantity);
        TestServer.call("PUT", "api/app/order/" + itemId(id) + "/evaluate", "{\"star\":\"5\",\"description\":\"好\"}", token);
        return id;
    }

    /** The order as the stand-in holds it (OrderBean JSON). */
    String detail(long orderId) throws Exception {
        return TestServer.call("GET", "api/app/order/" + orderId, null, token);
    }

    String status(long orderId) throws Exception {
        return detail(orderId).replaceAll(".*\"showStatus\":\"([A-Z_]+)\".*", "$1");
    }

    long itemId(long orderId) throws Exception {
        return Long.parseLong(detail(orderId).replaceAll(".*\"saleOrderItemId\":(\\d+).*", "$1"));
    }

    /** Starts the app, logs this member in through the user centre and the login screen. */
    UserFragment loggedIn() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ActivityController<MainActivity> main = next(splash, MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(4));
        UserFragment user = fragment(main.get(), UserFragment.class);
        TestServer.waitUntil(() -> user.getView().findViewById(R.id.tv_name) != null);
        click(user.getView().findViewById(R.id.tv_name));
        LoginActivity login = next(main.get(), LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null);
        return user;
    }

    /** Clicks the user centre's button of that id and answers the screen it opens. */
    static <T extends Activity> T open(UserFragment user, int id, Class<T> cls) {
        TestServer.waitUntil(() -> user.getView().findViewById(id) != null);
        click(user.getView().findViewById(id));
        return next(user.getActivity(), cls).get();
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** Clicks, then runs the main looper (ButterKnife's click debounce is released by it). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(toast()));
    }

    /** The fragment of that class in the activity or in its fragments' children. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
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

    /** The laid-out rows of a list, in order. */
    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** A view of that id in the list's rows, scrolling down to the row that holds it. */
    static View find(RecyclerView list, int id) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            scrollTo(list, pos);
            for (View row : rows(list)) {
                View v = row.findViewById(id);
                if (v != null && v.getVisibility() == View.VISIBLE) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    /** Scrolls the list to show that row and lays it out. */
    static void scrollTo(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        idle();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The first view under root (depth first) showing exactly this text, or null. */
    static View withText(View root, String text) {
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

    /** Clicks the button showing this text in the dialog shown last (e.g. a CustomDialog). */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(withText(d.getWindow().getDecorView(), text));
    }
}
