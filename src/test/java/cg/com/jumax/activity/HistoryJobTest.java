/*
 * Checks the browsing-history screen against TestServer for a fresh member. Entries come from two
 * sources: the viewHistory API, called with the member's token, and goods opened from the user
 * centre's suggestion tiles. The history screen is then opened from the footprint link. The
 * history loads asynchronously, so every list assertion waits on rows, and server queries confirm
 * that deletes reach the server. Two more cases are covered: a delete refused because the entry
 * was removed on the server, and a session logged out on the server.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** Browsing history grouped by date (delete, open); goods viewed in their detail screen appear in it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void viewedGoodsAreListedUnderTheirDayDeletedAndOpened() throws Exception {
        String phone = AppUi.newMember("123456");
        String token = TestServer.token(phone, "123456");
        // Seeds one entry for goods 108 before login, so the history already holds it when first
        // loaded.
        TestServer.call("POST", "api/app/member/viewHistory/goods", "{\"itemId\":108}", token);
        UserFragment user = ShopperUi.loggedIn(phone);
        RecyclerView centre = user.getView().findViewById(R.id.recycler_view);
        // Suggestion tiles sit at the end of the user centre's recycler, so each poll scrolls to
        // the last position until at least one tile is laid out.
        TestServer.waitUntil(() -> {
            centre.scrollToPosition(centre.getAdapter().getItemCount() - 1);
            return !ShopperUi.rows(centre, R.id.ll_suggest_layout).isEmpty();
        });
        // Any tile except the goods seeded above, which is goods 108, so opening it adds a second,
        // distinct entry.
        View tile = ShopperUi.rows(centre, R.id.ll_suggest_layout).stream().filter(r ->
                !((TextView) r.findViewById(R.id.tv_good_name)).getText().toString().equals("Casa纯棉四件套")).findFirst().get();
        String viewed = ((TextView) tile.findViewById(R.id.tv_good_name)).getText().toString();
        AppUi.click(tile.findViewById(R.id.ll_suggest_layout));
        AppUi.next(user.getActivity(), GoodDetailActivity.class);
        // Waits until the server's grouped history lists the opened goods, which shows that the
        // detail screen recorded the view.
        TestServer.waitUntil(() -> ShopperUi.get("app/member/viewHistory/group?viewType=GOODS", token).contains(viewed));

        // Brings the header holding the footprint link back into view before it is tapped.
        centre.scrollToPosition(0);
        ViewHistoryActivity history = ShopperUi.open(user, R.id.tv_footprint, ViewHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycle_view);
        // Only entry rows hold tv_delete; two are expected, the opened tile and the seeded goods.
        TestServer.waitUntil(() -> ShopperUi.rows(list, R.id.tv_delete).size() == 2);
        // Rows holding tv_text are date headers, and the first must read as a four-digit year,
        // two-digit month and two-digit day joined by hyphens.
        assertTrue(ShopperUi.texts(list, R.id.tv_text, R.id.tv_text).get(0).matches("\\d{4}-\\d{2}-\\d{2}"));
        // Newest first: the goods just opened comes before the seeded one.
        assertEquals(Arrays.asList(viewed, "Casa纯棉四件套"), ShopperUi.texts(list, R.id.tv_delete, R.id.tv_good_name));

        // Row 1 is the seeded goods, so the started Intent must carry id 108.
        AppUi.click(ShopperUi.rows(list, R.id.tv_delete).get(1).findViewById(R.id.ll_item_view));
        // The detail is not built here: its new view would renew the entry under another id.
        assertEquals(108L, ShopperUi.started(history, GoodDetailActivity.class).getLongExtra("goodId", 0));
        // Deleting the newest entry leaves one entry and still one date header, since the
        // remaining entry shares that date.
        AppUi.click(ShopperUi.rows(list, R.id.tv_delete).get(0).findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> ShopperUi.rows(list, R.id.tv_delete).size() == 1);
        assertEquals(1, ShopperUi.rows(list, R.id.tv_text).size());
        assertTrue(!ShopperUi.get("app/member/viewHistory/group?viewType=GOODS", token).contains(viewed));
        // Deleting the last entry removes its header too, leaving the recycler with no children.
        AppUi.click(ShopperUi.rows(list, R.id.tv_delete).get(0).findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void deletingAnEntryGoneElsewhereShowsTheRefusal() throws Exception {
        String phone = AppUi.newMember("123456");
        String token = TestServer.token(phone, "123456");
        // The POST reply carries userViewHistoryId, and the regex keeps only its digits; for
        // example, a reply holding "userViewHistoryId":57 yields "57".
        String id = TestServer.call("POST", "api/app/member/viewHistory/goods", "{\"itemId\":102}", token)
                .replaceAll(".*\"userViewHistoryId\":(\\d+).*", "$1");
        ViewHistoryActivity history = ShopperUi.open(ShopperUi.loggedIn(phone), R.id.tv_footprint, ViewHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycle_view);
        TestServer.waitUntil(() -> ShopperUi.rows(list, R.id.tv_delete).size() == 1);
        // Removes the entry on the server while the screen still shows it, so the screen's own
        // delete is refused.
        TestServer.call("DELETE", "api/app/member/viewHistory/" + id, null, token);
        AppUi.click(ShopperUi.rows(list, R.id.tv_delete).get(0).findViewById(R.id.tv_delete));
        AppUi.waitToast("浏览记录不存在");
        // After the refusal the row stays in the list.
        assertEquals(1, ShopperUi.rows(list, R.id.tv_delete).size());
    }

    @Test
    public void anEndedSessionAsksToLogInAgain() throws Exception {
        UserFragment user = ShopperUi.loggedIn(AppUi.newMember("123456"));
        // Ends the session on the server while the app keeps its token locally, so the history
        // request is rejected.
        TestServer.call("POST", "api/app/auth/logout", null, UserManager.getInstance().getToken());
        ShopperUi.open(user, R.id.tv_footprint, ViewHistoryActivity.class);
        AppUi.waitToast("9登录已过期，请重新登录");
    }
}
