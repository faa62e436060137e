package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.BBSFragment;
import cg.com.jumax.utils.UserManager;
import jp.wasabeef.richeditor.RichEditor;

/** Publishing a forum post with a board, rich text, a picture in the text and a cover. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.closeAll();
    }

    /** A fresh member, logged in from the forum page's 发帖 link, on the publish screen of the forum tab's icon. */
    static ForumPublishActivity openPublish() throws Exception {
        String phone = AppUi.newMember(ForumUi.PASSWORD);
        MainActivity main = ForumUi.start();
        BBSFragment bbs = ForumUi.forumTab(main);
        ForumUi.tap(ForumUi.shownList(bbs), ForumUi.link("forum.html", "jumax://publish", Map.of()));
        ForumUi.login(main, phone);
        bbs.getView().findViewById(R.id.iv_topbar_right).performClick();
        return ForumUi.next(main, ForumPublishActivity.class);
    }

    /** Picks the board by name in the board picker (once the board list has come). */
    static void pickBoard(ForumPublishActivity pub, String name) {
        TestServer.waitUntil(() -> {
            pub.findViewById(R.id.btn_select_board).performClick();
            // The log-in's loading HUD is a ProgressDialog, an AlertDialog too.
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(name));
        AppUi.idle();
    }

    /** Picks a picture through the image-picker stand-in: the button, then the sheet's row. */
    static void pickPicture(ForumPublishActivity pub, int button, int row) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ride-" + button + ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        com.jph.takephoto.app.TakePhotoImpl.answerNextWith(png.getPath());
        ShadowAlertDialog.reset();
        pub.findViewById(button).performClick();
        AppUi.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        AppUi.idle();
    }

    /** The posts of a member, newest first, as the stand-in lists them. */
    static JsonArray postsOf(long userId) throws Exception {
        return new JsonParser().parse(TestServer.call("GET", "api/app-forum/post/list?userId=" + userId, null, null))
                .getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void publishAPost() throws Exception {
        ForumPublishActivity pub = openPublish();
        long me = UserManager.getInstance().getUserDetail().getStoreUserId();
        ((TextView) pub.findViewById(R.id.txt_title)).setText("周末骑行");
        pickBoard(pub, "晒单");

        // the editor's page has loaded; a picture goes into the text through the upload
        RichEditor editor = pub.findViewById(R.id.editor);
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        pickPicture(pub, R.id.action_insert_image, 0);
        TestServer.waitUntil(() -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).startsWith("javascript:RE.insertImage('http"));
        String picture = shadowOf(editor).getLastEvaluatedJavascript().replaceAll(".*insertImage\\('([^']+)'.*", "$1");
        // the editor's page reports its text as the member writes
        String html = "<p>沿江骑了二十公里</p><img src=\"" + picture + "\" alt=\"\">";
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));

        pickPicture(pub, R.id.btn_add_cover, 1);
        TestServer.waitUntil(() -> pub.findViewById(R.id.pic_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pub.findViewById(R.id.btn_add_cover).getVisibility());

        pub.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast(pub.getString(R.string.forum_publish_success));
        assertTrue(pub.isFinishing());
        JsonObject post = postsOf(me).get(0).getAsJsonObject();
        assertEquals("周末骑行", post.get("title").getAsString());
        assertEquals("晒单", post.get("boardName").getAsString());
        assertEquals(html, post.get("content").getAsString());
        assertTrue(post.get("img").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/.*ride-" + R.id.btn_add_cover + "\\.png"));
    }

    /** Title, board and text are checked in that order, each with the code's message; nothing is sent. */
    @Test
    public void eachMissingPartIsRefusedByTheScreen() throws Exception {
        ForumPublishActivity pub = openPublish();
        long me = UserManager.getInstance().getUserDetail().getStoreUserId();
        pub.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("标题不能为空");
        ((TextView) pub.findViewById(R.id.txt_title)).setText("周末骑行");
        pub.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("请选择版块");
        pickBoard(pub, "问答");
        pub.findViewById(R.id.tv_topbar_right).performClick();
        AppUi.waitToast("内容不能为空");
        assertEquals(0, postsOf(me).size());
    }
}
