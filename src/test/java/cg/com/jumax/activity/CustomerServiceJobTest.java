/*
 * Checks that the service buttons in the user centre and on a goods page each hand the chat to
 * Unicorn with the title 客服, and that no screen of the app is started. Both tests read
 * Unicorn.lastTitle, which setUp clears first.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.qiyukf.unicorn.api.Unicorn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;

/** 客服 in the user centre and on a goods page ask the Qiyu stand-in for the service chat (it opens none). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
        // Cleared so that a title left by a previous test cannot satisfy the assertion.
        Unicorn.lastTitle = null;
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void theUserCentresServiceButtonAsksQiyuForTheChat() {
        ActivityController<MainActivity> main = AppUi.start();
        click(MessagesUi.inUser(main.get(), R.id.tv_customer_service));
        assertEquals("客服", Unicorn.lastTitle);
        // No screen of the app opens; the chat is left to Unicorn.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void theGoodsPagesServiceButtonAsksQiyuToo() {
        ActivityController<MainActivity> main = AppUi.start();
        UserFragment user = MessagesUi.userTab(main.get());
        RecyclerView rows = user.getView().findViewById(R.id.recycler_view);
        // The user centre list fills asynchronously; more than five rows means position 5 exists
        // to scroll to.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() > 5);
        // Scrolling to position 5 lays out a suggestion row that can be tapped.
        rows.scrollToPosition(5);
        TestServer.waitUntil(() -> user.getView().findViewById(R.id.ll_suggest_layout) != null);
        click(user.getView().findViewById(R.id.ll_suggest_layout));
        GoodDetailActivity goods = AppUi.next(main.get(), GoodDetailActivity.class).get();
        // its detail loaded, so no answer reaches the screen after the test has closed it
        TestServer.waitUntil(() -> goods.goodInfo != null);
        click(goods.findViewById(R.id.rl_server));
        assertEquals("客服", Unicorn.lastTitle);
        assertNull(shadowOf(goods).getNextStartedActivity());
    }
}
