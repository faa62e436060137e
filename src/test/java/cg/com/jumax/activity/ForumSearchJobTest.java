/*
 * Tests the forum search screen opened from the search box in the forum tab. A typed keyword
 * submitted with the keyboard's search action loads search.html, with the keyword URL-encoded as
 * the title parameter. The results page's detail link then opens the found post. A blank keyword
 * is refused with a toast, and the page stays on error.html, which is the page the screen shows
 * before any search.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Map;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Searching the forum from the forum tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.closeAll();
    }

    static ForumSearchActivity openSearch() throws Exception {
        MainActivity main = ForumUi.start();
        ForumUi.forumTab(main).getView().findViewById(R.id.et_search).performClick();
        return ForumUi.next(main, ForumSearchActivity.class);
    }

    @Test
    public void searchTheForum() throws Exception {
        // A suffix from System.nanoTime makes the keyword differ from run to run, so the search
        // matches only the post published here.
        String keyword = "折叠车" + System.nanoTime() % 100000;
        long postId = ForumUi.publish(AppUi.newMember(ForumUi.PASSWORD), keyword + "通勤体验");
        ForumSearchActivity search = openSearch();
        WebView page = search.findViewById(R.id.jumax_webview);
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // Submitting through onEditorAction with IME_ACTION_SEARCH stands for pressing the
        // keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("search.html", ForumUi.page(page));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&title=" + URLEncoder.encode(keyword, "UTF-8")));

        // the stand-in's search finds the post; its title link opens the post's page
        String found = TestServer.call("GET", "api/app-forum/post/search?title=" + URLEncoder.encode(keyword, "UTF-8"), null, null);
        // The server's own search is queried directly to show that it finds the post before the
        // page's link is tapped.
        assertTrue(found, found.contains("\"postId\":" + postId + ","));
        ForumUi.tap(page, ForumUi.link("search.html", "jumax://forum/detail", Map.of("postId", postId)));
        WebViewActivity detail = ForumUi.next(search, WebViewActivity.class);
        WebView web = detail.findViewById(R.id.jumax_webview);
        assertEquals("detail.html", ForumUi.page(web));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&postId=" + postId));
    }

    @Test
    public void aBlankKeywordIsRefusedAndLoadsNothing() throws Exception {
        ForumSearchActivity search = openSearch();
        WebView page = search.findViewById(R.id.jumax_webview);
        // Before any search, the screen shows error.html.
        assertEquals("error.html", ForumUi.page(page));
        EditText box = search.findViewById(R.id.et_search);
        // Two spaces count as blank, so the keyword is refused as if the box were empty.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppUi.waitToast("关键词不能为空");
        // The refusal loads nothing, so the page is still error.html.
        assertEquals("error.html", ForumUi.page(page));
    }
}
