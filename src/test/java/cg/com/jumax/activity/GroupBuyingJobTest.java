/*
 * Drives the group-buy goods page and the group-buy list through Robolectric against the shared
 * TestServer, whose data setUp clears and whose open screens tearDown closes. Tests reach the
 * detail page in three ways: through the home route link, by building it straight from an Intent,
 * or by tapping a row in the list. Before asserting, each waits on the page's goodInfo field,
 * because the goods load from the server asynchronously. Favourites are checked twice, once on
 * screen and once by querying the server's API with the logged-in token.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.DialogChoseArgumentFragment;
import cg.com.jumax.utils.UserManager;

/**
 * The group-buy / spell-order goods page (home routes groupBuyDetail, pieceDetail), the
 * group-buy list, which nothing in the app opens: it runs from its Intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupBuyingJobTest {

    @Before
    public void setUp() throws Exception {
        // Clears server data, so a favourite left by an earlier test cannot satisfy this test's
        // wait.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Closes every screen left open, so the next test starts from a fresh UI.
        AppUi.closeAll();
    }

    @Test
    public void groupBuyRouteOpensTheGoodsPageWhereItIsCollected() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        ShopUi.homeLink(main, "groupBuyDetail?");
        // The route shows this toast and still opens the goods page, which the next line requires.
        AppUi.waitToast("活动暂未开放");
        GroupBuyingDetailActivity page = ShopUi.next(main, GroupBuyingDetailActivity.class);
        // goodInfo stays null until the goods reply arrives; reading the views before then would
        // find empty text.
        TestServer.waitUntil(() -> page.goodInfo != null);
        View root = page.findViewById(R.id.nes_scroll_view);
        assertEquals("钜马速干运动T恤", ((TextView) root.findViewById(R.id.tv_introduce)).getText().toString());
        ShopUi.text(root.findViewById(R.id.flow_layout), "夏日团购");
        // On this goods the try-on button stays disabled; the last test opens goods where it can
        // be tapped.
        assertFalse(page.findViewById(R.id.tv_make_try).isEnabled());
        View collect = page.findViewById(R.id.tv_collect);
        AppUi.click(collect);
        assertTrue(collect.isSelected());
        // The selected state changes on the click alone, so the server's favourite list is polled
        // until item 101 appears, which proves the request reached it.
        TestServer.waitUntil(() -> {
            try {
                return TestServer.call("GET", "api/app/member/favorite?favoriteType=GOODS", null,
                        UserManager.getInstance().getToken()).contains("\"itemId\":101");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void withoutItsGoodTheStoreAndShareButtonsDoNothing() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        // Goods 999 is built from the Intent without waiting for any load, so the page has no
        // goods and both taps below must start nothing.
        GroupBuyingDetailActivity page = ShopUi.build(GroupBuyingDetailActivity.class,
                new Intent(main, GroupBuyingDetailActivity.class).putExtra("goodsId", 999L).putExtra("type", 0));
        AppUi.click(page.findViewById(R.id.tv_goto_store));
        AppUi.click(page.findViewById(R.id.iv_topbar_right));
        // peekNextStartedActivity returns null only if neither tap recorded a started activity.
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
    }

    @Test
    public void groupBuyListShowsTheActivitysGoodsAndOpensOne() {
        // Started from the application context with no login, type 1 selects the spell-order list
        // whose title is checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingActivity.class).putExtra("type", 1);
        GroupBuyingActivity list = ShopUi.build(GroupBuyingActivity.class, intent);
        View recycler = list.findViewById(R.id.recycler_view);
        ShopUi.text(list.findViewById(R.id.tv_topbar_center), "拼单");
        ShopUi.text(recycler, "Casa纯棉四件套");
        ShopUi.text(recycler, "¥449.00");
        ShopUi.clickText(recycler, "钜马经典小白鞋");
        // The tap records the started Intent, which must carry goods 104, activity 2 and the
        // list's type 1 unchanged.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupBuyingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getLongExtra("goodsId", 0));
        assertEquals(2, detail.getLongExtra("activityId", 0));
        assertEquals(1, detail.getIntExtra("type", -1));
    }

    @Test
    public void tryOnDialogOpensAndClosesOnTheGroupBuyPage() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        GroupBuyingActivity list = ShopUi.build(GroupBuyingActivity.class,
                new Intent(main, GroupBuyingActivity.class).putExtra("type", 0));
        ShopUi.clickText(list.findViewById(R.id.recycler_view), "花语碎花雪纺连衣裙");
        GroupBuyingDetailActivity page = ShopUi.next(list, GroupBuyingDetailActivity.class);
        TestServer.waitUntil(() -> page.goodInfo != null);
        AppUi.click(page.findViewById(R.id.tv_make_try));
        // tryDialog is a fragment, so isAdded tells whether it is shown; the close icon inside
        // DialogChoseArgumentFragment must remove it again.
        assertTrue(page.tryDialog.isAdded());
        AppUi.click(AppUi.fragment(page, DialogChoseArgumentFragment.class).getView().findViewById(R.id.iv_close));
        assertFalse(page.tryDialog.isAdded());
    }
}
