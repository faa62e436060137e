package cg.com.jumax.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.StartJobTest;

/** The home tab loads the app's home page, whose jumax:// links open the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @Test
    public void homePageLinksOpenTheirScreens() throws Exception {
        MainActivity main = StartJobTest.start();
        WebView web = main.findViewById(R.id.jumax_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix up to the `_MCH_AT` parameter is checked, and the url serves as the
        // failure message.
        assertTrue(url, url.startsWith("file:///android_asset/pages/home.html?_MCH_AT="));
        String page;
        // The bundled asset is read, so the loop below covers exactly the links the page holds.
        try (InputStream in = main.getAssets().open("pages/home.html")) {
            page = TestServer.read(in);
        }
        // Each value is the simple name of the activity the link must start, or "toast:" followed
        // by the text the link must show instead.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("banner?jumpTarget=BRAND", "CategoryOrBrandActivity");
        expected.put("banner?jumpTarget=GOODS", "GoodDetailActivity");
        expected.put("verbList", "AdvertListActivity");
        expected.put("suggestList", "SuggestListActivity");
        expected.put("couponCenter", "CouponCenterActivity");
        expected.put("category", "ClassifyBrandScreenActivity");
        expected.put("brandList", "ClassifyBrandScreenActivity");
        expected.put("categoryOrBrand", "CategoryOrBrandActivity");
        expected.put("groupBuyList", "toast:活动未开启");
        expected.put("groupBuyDetail", "GroupBuyingDetailActivity");
        expected.put("piece", "toast:活动未开启");
        expected.put("pieceDetail", "GroupBuyingDetailActivity");
        expected.put("forum/recommend", "WebViewActivity");
        expected.put("publish", "LoginActivity");
        expected.put("login", "LoginActivity");
        expected.put("goodsDetail", "GoodDetailActivity");
        Set<String> seen = new HashSet<>();
        Matcher m = Pattern.compile("href=\"(jumax://[^\"]+)\"").matcher(page);
        while (m.find()) {
            // The HTML escapes & as &amp;, and undoing that gives the link as the `WebView` would
            // pass it on.
            String link = m.group(1).replace("&amp;", "&");
            String route = link.substring("jumax://".length());
            String want = null;
            for (Map.Entry<String, String> e : expected.entrySet()) {
                // A key matches the route exactly, or as a prefix followed by ? or &. So
                // forum/recommend?x=1 matches forum/recommend, but categoryOrBrand does not match
                // category.
                if (route.equals(e.getKey()) || route.startsWith(e.getKey() + "?") || route.startsWith(e.getKey() + "&")) {
                    want = e.getValue();
                    seen.add(e.getKey());
                    break;
                }
            }
            assertNotNull(link, want);
            // Toasts are cleared so the check below reads only this link's toast.
            ShadowToast.reset();
            // A true result means the app handled the link instead of letting the `WebView` load
            // it.
            assertTrue(link, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // For toast routes nothing may start, and the text after the 6-character "toast:"
            // prefix must be the latest toast.
            if (want.startsWith("toast:")) {
                assertNull(link, next);
                assertEquals(link, want.substring(6), ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(link, "cg.com.jumax.activity." + want, next.getComponent().getClassName());
            }
        }
        // Every expected route must have appeared on the page at least once.
        assertEquals(expected.keySet(), seen);
    }

    @Test
    public void searchBoxOpensSearchAndMessageNeedsLogin() {
        MainActivity main = StartJobTest.start();
        main.findViewById(R.id.home_btn_message).performClick();
        // The toast is already there right after the click, and no activity starts.
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Queued main-looper work from the first click runs before the search box is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.home_btn_search).performClick();
        assertEquals("cg.com.jumax.activity.SearchActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
