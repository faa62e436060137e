package cg.com.jumax.activity;

import static org.junit.Assert.assertTrue;
import static cg.com.jumax.AppUi.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.BBSFragment;
import cg.com.jumax.utils.UserManager;

/**
 * Test helper for the forum jobs: the start, the forum tab, screens opened by clicks and routes,
 * the app's pages and their jumax:// links, fresh members.
 */
public final class ForumUi {
    public static final String PASSWORD = "forum123";

    private ForumUi() {
    }

    /** The launcher past the splash to MainActivity (TestServer.reset left the app logged out). */
    public static MainActivity start() throws Exception {
        return next(AppUi.startPastSplash().get(), MainActivity.class);
    }

    /** Clicks the forum tab and waits for the board tabs from the server. */
    public static BBSFragment forumTab(MainActivity main) {
        AppUi.clickTab(main, 2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BBSFragment) {
                TabLayout boards = f.getView().findViewById(R.id.tab_layout);
                TestServer.waitUntil(() -> boards.getTabCount() > 2);
                return (BBSFragment) f;
            }
        }
        throw new AssertionError("no BBSFragment");
    }

    /** The WebView of the list the forum tab shows. */
    public static WebView shownList(BBSFragment bbs) {
        for (Fragment f : bbs.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView().findViewById(R.id.jumax_webview);
            }
        }
        throw new AssertionError("no list shown");
    }

    /** The screen the activity started last, which must be of class cls, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return AppUi.next(from, cls).get();
    }

    /** Logs in on the login screen the activity opened last; back when it closes. */
    public static void login(Activity from, String phone) {
        LoginActivity login = next(from, LoginActivity.class);
        AppUi.submitLogin(login, phone, PASSWORD);
        TestServer.waitUntil(() -> login.isFinishing() && UserManager.getInstance().getUserDetail() != null);
    }

    /** The top bar title of a screen. */
    public static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_topbar_center)).getText().toString();
    }

    /** The page a WebView loaded: one of the app's pages (assets/pages) that exists; answers its name. */
    public static String page(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/pages/"));
        String name = url.substring("file:///android_asset/pages/".length()).replaceAll("\\?.*", "");
        asset(name);
        return name;
    }

    /** A page of assets/pages, as text. */
    public static String asset(String name) {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("pages/" + name)) {
            return TestServer.read(in);
        } catch (Exception e) {
            throw new AssertionError("no page " + name, e);
        }
    }

    /**
     * The page's first jumax:// link that starts with the prefix, with its {field} ({u:field}
     * URL-encoded) filled from the values, as the page's script fills them from the server's lists.
     */
    public static String link(String page, String prefix, Map<String, Object> values) throws Exception {
        Matcher m = Pattern.compile("href=\"(" + Pattern.quote(prefix) + "[^\"]*)\"").matcher(asset(page));
        assertTrue(page + " has no link " + prefix, m.find());
        String link = m.group(1).replace("&amp;", "&");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            link = link.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()))
                    .replace("{u:" + e.getKey() + "}", URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return link;
    }

    /** Taps a link of the WebView's page: hands it to the screen's WebViewClient as the WebView would. */
    public static void tap(WebView web, String link) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        idle();
    }

    /** A post of the member, published on the stand-in (E103 with the member's token); answers its postId. */
    public static long publish(String phone, String title) throws Exception {
        String body = TestServer.call("POST", "api/app-forum/post", "{\"type\":\"2\",\"title\":\"" + title
                + "\",\"content\":\"<p>" + title + "</p>\",\"img\":\"\",\"status\":\"0\",\"boardId\":\"4\"}",
                TestServer.token(phone, PASSWORD));
        return Long.parseLong(body.replaceAll(".*\"postId\":(\\d+).*", "$1"));
    }
}
