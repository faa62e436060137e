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

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.fragment.OrderListFragment;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DefaultReceiveAddressManager;
import cg.com.jumax.utils.UserManager;

/** Test helper for the points jobs: login through the user centre, screens opened by clicks, stand-in calls. */
final class PointsUi {
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private PointsUi() {
    }

    /** No token, profile, session cookie or remembered address left by an earlier test; first in @Before. */
    static void reset() {
        TestServer.baseUrl();
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        DefaultReceiveAddressManager.getInstance().clear();
        try { // the app's cookie jar keeps its store in a static field
            Field store = AuthInterceptor.class.getDeclaredField("cookieStore");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("cookies", 0).edit().clear().commit();
    }

    /** Destroys the screens built here (none stays subscribed to EventBus) and logs the app out; in @After. */
    static void closeAll() {
        for (ActivityController<?> c : BUILT) {
            c.pause().stop().destroy();
        }
        BUILT.clear();
        reset();
    }

    /** Starts the app, logs in through 我的 and the login screen, and answers the user centre. */
    static UserFragment loggedIn(String phone, String password) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cg.com.jumax");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ActivityController<MainActivity> main = build(splash, MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.main_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(4));
        UserFragment user = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                user = (UserFragment) f;
            }
        }
        UserFragment u = user;
        TestServer.waitUntil(() -> u.getView().findViewById(R.id.tv_name) != null);
        click(u.getView().findViewById(R.id.tv_name));
        LoginActivity login = next(main.get(), LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        TestServer.waitUntil(login::isFinishing);
        main.pause().resume();
        TestServer.waitUntil(() -> UserManager.getInstance().getUserDetail() != null
                && u.getView().findViewById(R.id.ll_integral) != null);
        return u;
    }

    /** 我的 → 积分: the points store of the logged-in member. */
    static PointStoreActivity store(String phone, String password) {
        UserFragment user = loggedIn(phone, password);
        click(user.getView().findViewById(R.id.ll_integral));
        return next(user.getActivity(), PointStoreActivity.class);
    }

    /** The screen the app started last, which must be of class cls, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return build(from, cls).get();
    }

    private static <T extends Activity> ActivityController<T> build(Activity from, Class<T> cls) {
        TestServer.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(c);
        return c;
    }

    /** Clicks and runs the main looper (which releases ButterKnife's click debounce). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitToast(String text) {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the view of that id in each laid-out row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The first view under root showing exactly that text. */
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

    /** A call on the stand-in under /api/ as the logged-in member. */
    static String api(String method, String path, String json) throws Exception {
        return TestServer.call(method, "api/" + path, json, UserManager.getInstance().getToken());
    }

    /** A member registered on the stand-in with a fresh phone number and password 123456. */
    static String newMember() throws Exception {
        String phone = "136" + String.format("%08d", new Random().nextInt(100_000_000));
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":1}", null);
        String code = TestServer.call("GET", "stub/sms?phone=" + phone, null, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        TestServer.call("POST", "api/app/auth/register", "{\"cellphone\":\"" + phone
                + "\",\"password\":\"123456\",\"smscode\":\"" + code + "\",\"registSource\":\"APP\"}", null);
        return phone;
    }

    /** A points order of the logged-in member made on the stand-in (E89), delivered to its address; answers its id. */
    static long pointsOrder(long skuId, int quantity, long addressId) throws Exception {
        String body = api("POST", "club-app/orderConfirm", "{\"baseInfo\":{\"receiverAddressId\":" + addressId
                + "},\"orderGoodsSkuResps\":[{\"goodsSkuId\":" + skuId + ",\"quantity\":" + quantity + "}]}");
        return Long.parseLong(body.replaceAll(".*\"orderId\":(\\d+).*", "$1"));
    }

    /** The stand-in's status of a points order of the logged-in member. */
    static String status(long orderId) throws Exception {
        return api("GET", "club-app/order/" + orderId, null).replaceAll(".*\"showStatus\":\"(\\w+)\".*", "$1");
    }

    /** 我的兑换 of the points store, then the row of that order in its first tab (全部). */
    static View orderRow(PointStoreActivity store, long orderId) {
        click(store.findViewById(R.id.tv_order_detail));
        return row(next(store, MyOrderActivity.class), orderId);
    }

    /** The row of that order in the first tab (全部) of the orders screen. */
    static View row(MyOrderActivity orders, long orderId) {
        OrderListFragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getArguments().getInt(ActivityNavigator.KEY_CONTENT_TYPE) == 0) {
                all = (OrderListFragment) f;
            }
        }
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] at = {-1};
        TestServer.waitUntil(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((OrderBean) adapter.getItem(i)).getSaleOrderId() == orderId) {
                    at[0] = i;
                }
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** The view of the latest plain dialog (CustomDialog, BuyDialog). */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A number field of the stand-in's profile of the logged-in member. */
    static double profile(String field) throws Exception {
        return profileOf("app/member/profile", field);
    }

    /** A number field of the stand-in's answer to a GET of that path as the logged-in member. */
    static double profileOf(String path, String field) throws Exception {
        String body = api("GET", path, null);
        return Double.parseDouble(body.replaceAll(".*\"" + field + "\":\"?(-?[0-9.]+).*", "$1"));
    }
}
