/*
 * Covers the message centre: unread counts per message type, the category screen's four tabs, and
 * how reading a list clears its count. Messages are injected through the server's stub/message
 * endpoint and through a forum reply from a second account. The member then logs in through
 * MessagesUi and opens the centre from the home tab. PAGES maps each ViewPager tab index to its
 * fragment class, so list() can find a tab's fragment and wait until it shows rows or its empty
 * image.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.texts;
import static cg.com.jumax.AppUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.MessageLogisticFragment;
import cg.com.jumax.fragment.MessageSaleFragment;
import cg.com.jumax.fragment.RemindFragment;
import cg.com.jumax.fragment.SocialFragment;

/** The message centre's unread counts per type, and each type's list (which reads them). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {
    /**
     * Order must match the pager's tabs, which list() indexes into: 0 sale, 1 social, 2 remind, 3
     * logistics.
     */
    private static final List<Class<?>> PAGES = Arrays.asList(MessageSaleFragment.class, SocialFragment.class,
            RemindFragment.class, MessageLogisticFragment.class);

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /**
     * Values are spliced into the JSON unescaped, so they must hold no double quotes or
     * backslashes; the body is the title followed by a fixed suffix.
     */
    private static void send(String phone, String type, String title) throws Exception {
        TestServer.call("POST", "stub/message", "{\"phone\":\"" + phone + "\",\"type\":\"" + type
                + "\",\"title\":\"" + title + "\",\"message\":\"" + title + "的内容\"}", null);
    }

    /**
     * A hidden oval means no unread messages and reads as ""; otherwise its number text is
     * returned.
     */
    private static String count(View oval) {
        return oval.getVisibility() == View.GONE ? "" : text(oval.findViewById(R.id.tv));
    }

    /** The list of the category screen's tab i, once it shows rows or its empty image. */
    private static RecyclerView list(MessageCategoryActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Switching without animation and idling the main looper let the tab's fragment attach
        // before it is searched for.
        pager.setCurrentItem(tab, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == PAGES.get(tab)).findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // An empty list never gains rows, so a visible empty image also ends the wait.
        TestServer.waitUntil(() -> list.getChildCount() > 0
                || page.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void countsPerTypeAndEachTypesList() throws Exception {
        String phone = AppUi.newMember(MessagesUi.PASSWORD);
        send(phone, "DISCOUNTS", "周末满减");
        send(phone, "DISCOUNTS", "新人券");
        send(phone, "LOGISTICS", "已发货");
        // An interaction: someone answers the member's forum post.
        String post = TestServer.call("POST", "api/app-forum/post", "{\"title\":\"我的穿搭\",\"content\":\"<p>求点评</p>\","
                + "\"boardId\":\"1\",\"type\":\"2\",\"status\":\"0\"}", TestServer.token(phone, MessagesUi.PASSWORD));
        // The comment is posted with another account's token on the member's post, which gives the
        // member one interaction message.
        TestServer.call("POST", "api/app-forum/comment", "{\"postId\":" + post.replaceAll(".*\"postId\":(\\d+).*", "$1")
                + ",\"commentId\":\"\",\"comment\":\"好看\"}", TestServer.token("13900000000", "654321"));
        ActivityController<MainActivity> main = MessagesUi.startAs(phone);
        MessagesUi.tab(main.get(), 0);
        click(main.get().findViewById(R.id.home_btn_message));
        ActivityController<MessageActivity> center = AppUi.next(main.get(), MessageActivity.class);
        View discounts = center.get().findViewById(R.id.otn_discounts);
        // Two DISCOUNTS messages give the discounts oval 2; remind received none, so its oval is
        // hidden.
        TestServer.waitUntil(() -> "2".equals(count(discounts)));
        assertEquals("1", count(center.get().findViewById(R.id.otn_logistics)));
        assertEquals("1", count(center.get().findViewById(R.id.otn_interaction)));
        assertEquals("", count(center.get().findViewById(R.id.otn_remind)));

        click(center.get().findViewById(R.id.rl_logistics));
        // Opening from the logistics row selects tab 3, while tab 0's badge already shows the two
        // discounts.
        MessageCategoryActivity category = AppUi.next(center.get(), MessageCategoryActivity.class).get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) category.findViewById(R.id.stl_tablayout)).getChildAt(0);
        assertEquals("2", count(tabs.getChildAt(0).findViewById(R.id.otn_tab_num)));
        assertEquals(3, ((ViewPager) category.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Arrays.asList("已发货"), texts(list(category, 3), R.id.tv_title_text));
        // Newest first: the second discount sent is listed first.
        assertEquals(Arrays.asList("新人券", "周末满减"), texts(list(category, 0), R.id.tv_title));
        assertEquals(Arrays.asList("好看"), texts(list(category, 1), R.id.tv_message));
        assertEquals(Arrays.asList("李四回复了你"), texts(list(category, 1), R.id.tv_reply_name));
        // Remind received nothing, so its list must be empty.
        assertEquals(Collections.emptyList(), texts(list(category, 2), R.id.tv_remind_title));

        // Back on the centre, the read types count no unread message any more.
        center.pause().resume();
        TestServer.waitUntil(() -> "".equals(count(discounts)));
        assertEquals("", count(center.get().findViewById(R.id.otn_logistics)));
        assertEquals("", count(center.get().findViewById(R.id.otn_interaction)));
        // A message that comes later shows again.
        send(phone, "DISCOUNTS", "补货通知");
        // A discount sent after reading brings the count back to 1, so counts follow unread
        // messages rather than a one-off flag.
        center.pause().resume();
        TestServer.waitUntil(() -> "1".equals(count(discounts)));
    }

    @Test
    public void loggedOutTheMessageButtonsOpenNothing() {
        ActivityController<MainActivity> main = AppUi.start();
        click(main.get().findViewById(R.id.home_btn_message));
        // Logged out, the home message button and the user tab's message icon each show their own
        // toast and start nothing.
        assertEquals("您还未登录", AppUi.toast());
        click(MessagesUi.inUser(main.get(), R.id.iv_msg));
        assertEquals("未登录", AppUi.toast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
