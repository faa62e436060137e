package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Commenting on a post, or replying to a comment, from the post's page (route cmt). */
@RunWith(RobolectricTestRunner.class)
public class ForumReplyJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.closeAll();
    }

    /** The post's page, opened from its title in the forum tab's first list. */
    static WebViewActivity openPost(MainActivity main, long postId) throws Exception {
        // The list shown in the forum tab is tapped with the page's detail link, with postId
        // filled in as the page's script would fill it.
        WebView list = ForumUi.shownList(ForumUi.forumTab(main));
        ForumUi.tap(list, ForumUi.link("forum.html", "jumax://forum/detail", Map.of("postId", postId)));
        return ForumUi.next(main, WebViewActivity.class);
    }

    /** The comments of a post, oldest first, as the stand-in answers them to the post's page. */
    static JsonArray comments(long postId) throws Exception {
        // Reads the post straight from the server rather than through the UI, so the assertions
        // see exactly what was saved.
        return new JsonParser().parse(TestServer.call("GET", "api/app-forum/post/" + postId, null, null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("comments");
    }

    @Test
    public void commentOnAPost() throws Exception {
        // One member writes the post and a different member comments on it.
        long postId = ForumUi.publish(AppUi.newMember(ForumUi.PASSWORD), "山地车怎么选");
        String phone = AppUi.newMember(ForumUi.PASSWORD);
        MainActivity main = ForumUi.start();
        WebViewActivity post = openPost(main, postId);
        WebView page = post.findViewById(R.id.jumax_webview);
        String cmt = ForumUi.link("detail.html", "jumax://cmt", Map.of("postId", postId));
        // The first tap happens while logged out and opens the login screen, which ForumUi.login
        // completes; only the second tap reaches the comment screen.
        ForumUi.tap(page, cmt);
        ForumUi.login(post, phone);
        ForumUi.tap(page, cmt);
        // The started intent is kept so that the same request can later be answered with the
        // screen's result.
        Intent asked = shadowOf(post).peekNextStartedActivity();
        ForumReplyActivity reply = ForumUi.next(post, ForumReplyActivity.class);
        assertEquals("评论", ForumUi.title(reply));
        ((TextView) reply.findViewById(R.id.edit_view)).setText("看车架尺寸和用途");

        // with the keyboard up the toolbar shows (no keyboard here); its first icon picks a photo
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        com.jph.takephoto.app.TakePhotoImpl.answerNextWith(png.getPath());
        RecyclerView toolbar = reply.findViewById(R.id.toolbar);
        // The toolbar only shows with a keyboard up, so it is made visible by hand. It is then
        // measured at 1080 pixels wide and laid out, because a RecyclerView creates its child
        // views only during layout, and without that getChildAt(0) would be null.
        toolbar.setVisibility(View.VISIBLE);
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toolbar.layout(0, 0, 1080, toolbar.getMeasuredHeight());
        toolbar.getChildAt(0).performClick();
        RecyclerView pictures = reply.findViewById(R.id.pic_wrapper);
        // The picture appears in the list only once it is picked and uploaded, so the test waits
        // for the count to reach one.
        TestServer.waitUntil(() -> pictures.getAdapter().getItemCount() == 1);

        reply.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("发布成功");
        assertTrue(reply.isFinishing());
        assertEquals(107, shadowOf(reply).getResultCode());
        JsonObject c = comments(postId).get(0).getAsJsonObject();
        assertEquals("看车架尺寸和用途", c.get("comment").getAsString());
        // A comment on the post itself is stored with parentCommentId 0.
        assertEquals(0, c.get("parentCommentId").getAsLong());
        assertTrue(c.getAsJsonArray("jumaxForumMediaList").get(0).getAsJsonObject().get("mediaUrl").getAsString().endsWith("bike.png"));

        // the result reloads the post's page
        page.loadUrl("about:blank");
        shadowOf(post).receiveResult(asked, 107, null);
        assertEquals("detail.html", ForumUi.page(page));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&postId=" + postId));
    }

    /** A comment's 回复 link opens the reply screen; an empty text is refused by it, a gone comment by the server. */
    @Test
    public void replyToAComment() throws Exception {
        String author = AppUi.newMember(ForumUi.PASSWORD);
        long postId = ForumUi.publish(author, "骑行手套推荐");
        // The author's own comment is posted straight to the server with an empty commentId,
        // giving a comment to reply to.
        TestServer.call("POST", "api/app-forum/comment", "{\"postId\":" + postId + ",\"commentId\":\"\",\"comment\":\"冬天用哪款？\"}",
                TestServer.token(author, ForumUi.PASSWORD));
        long commentId = comments(postId).get(0).getAsJsonObject().get("commentId").getAsLong();
        String phone = AppUi.newMember(ForumUi.PASSWORD);
        MainActivity main = ForumUi.start();
        WebViewActivity post = openPost(main, postId);
        WebView page = post.findViewById(R.id.jumax_webview);
        ForumUi.tap(page, ForumUi.link("detail.html", "jumax://cmt", Map.of("postId", postId)));
        ForumUi.login(post, phone);
        // The reply link's template in detail.html uses &amp; between its fields; ForumUi.link
        // turns that into & and fills both ids.
        String reply = ForumUi.link("detail.html", "jumax://cmt?postId={postId}&amp;commentId={commentId}",
                Map.of("postId", postId, "commentId", commentId));
        ForumUi.tap(page, reply);
        ForumReplyActivity screen = ForumUi.next(post, ForumReplyActivity.class);
        assertEquals("回复", ForumUi.title(screen));

        screen.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("内容不能为空");
        // The screen refuses an empty text before sending, so the post still has only the author's
        // comment.
        assertEquals(1, comments(postId).size());
        ((TextView) screen.findViewById(R.id.edit_view)).setText("加绒的那款");
        screen.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("发布成功");
        // The new reply is second in the oldest-first list and points at the author's comment
        // through parentCommentId.
        assertEquals(commentId, comments(postId).get(1).getAsJsonObject().get("parentCommentId").getAsLong());

        // a reply to a comment the server doesn't know shows its refusal
        ForumUi.tap(page, reply.replace("commentId=" + commentId, "commentId=99999999"));
        screen = ForumUi.next(post, ForumReplyActivity.class);
        ((TextView) screen.findViewById(R.id.edit_view)).setText("加绒的那款");
        screen.findViewById(R.id.tv_topbar_right).performClick();
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("评论不存在"));
        // The refused reply is not stored, so the count stays at the two comments from before.
        assertEquals(2, comments(postId).size());
    }
}
