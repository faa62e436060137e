package cg.com.jumax;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.StartJobTest;

/**
 * Test helper for the catalogue and goods jobs: the main screen's tabs, the screen a click opens,
 * views found by their text, a fresh member logged in through the app's login screen.
 */
public final class ShopUi {

    private ShopUi() {
    }

    /** The app from its launcher, on tab i of the main screen. */
    public static MainActivity tab(int i) {
        MainActivity main = StartJobTest.start();
        AppUi.clickTab(main, i);
        return main;
    }

    /** A fresh member (password 123456), logged in through the user tab's login screen; the app then on tab i. */
    public static MainActivity loggedIn(int i) throws Exception {
        ActivityController<MainActivity> main = AppUi.start();
        AppUi.logIn(main, AppUi.newMember("123456"), "123456");
        AppUi.clickTab(main.get(), i);
        return main.get();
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
        return AppUi.next(from, cls).get();
    }

    /** A screen started from its Intent (one nothing in the app opens), created and resumed. */
    public static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return AppUi.build(cls, intent).get();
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

}
