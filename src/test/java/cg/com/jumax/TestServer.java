package cg.com.jumax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.server.ShopServer;
import cg.com.jumax.utils.DefaultReceiveAddressManager;
import cg.com.jumax.utils.UserManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Test helper: one shop server stand-in per test JVM, with the app pointed at it through the
 * jumax.baseUrl property (read once, when ApiUrls loads); and a wait that runs the main looper.
 */
public final class TestServer {
    private TestServer() {
    }

    public static synchronized String baseUrl() {
        String url = System.getProperty("jumax.baseUrl");
        if (url == null) {
            url = ShopServer.start().baseUrl();
            System.setProperty("jumax.baseUrl", url);
            System.setProperty("jumax.wechatUrl", url.replace("api/", "sns/oauth2/"));
        }
        forgetEarlierTestsSession();
        return url;
    }

    /**
     * First thing in every @Before: starts the stand-in and leaves nothing of an earlier test in the
     * app: its session cookie, ButterKnife's shared click debounce left off (a test that ends right
     * after a click drops the re-enabling runnable with the looper's queue), the EventBus subscribers
     * of its screens (never destroyed), the token and cached user, the default receive address.
     */
    public static void reset() {
        baseUrl();
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserManager.getInstance().clearToken();
        UserManager.getInstance().clearUserDetail();
        DefaultReceiveAddressManager.getInstance().clear();
    }

    private static Object application;

    /**
     * net/AuthInterceptor keeps one cookie store per process (a static), so the session cookie of
     * an earlier test's login would log the next test's start in. Robolectric makes a new
     * Application for each test: the first call under a new one drops that store, and the app's
     * next client makes a fresh one.
     */
    private static void forgetEarlierTestsSession() {
        Application current = RuntimeEnvironment.getApplication();
        if (current == null || current == application) {
            return;
        }
        application = current;
        try {
            Field store = AuthInterceptor.class.getDeclaredField("cookieStore");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        current.getSharedPreferences("cookies", 0).edit().clear().commit();
    }

    /** Calls the stand-in by a path under its root (e.g. "stub/sms?phone=..."), answering its body. */
    public static String call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl().replace("api/", "") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("user_token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return read(in);
        }
    }

    /** A session token of a user, from the stand-in's login. */
    public static String token(String phone, String password) throws IOException {
        String body = call("POST", "api/app/auth/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        return body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
