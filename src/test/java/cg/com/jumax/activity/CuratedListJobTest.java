/*
 * Checks the lists the home page links to: the frequent-purchase suggestion list and an advert's
 * goods list, plus an advert id the server does not know. Each test starts on the home tab,
 * follows a link by its route text and waits for the list to load. tapFirstAndExpectGoods then
 * taps the first row and checks that the started intent carries that goods id. The tall-screen
 * configuration keeps more rows laid out at once.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.utils.ActivityNavigator;

/** The curated lists the home page opens, the suggestions (常购清单) and an advert's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CuratedListJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    private static void tapFirstAndExpectGoods(android.app.Activity list, RecyclerView rows, long goodsId) {
        AppUi.click(rows.getChildAt(0).findViewById(R.id.ll_suggest_layout));
        // Only the intent is checked; the detail screen is not launched.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id defaults to 0 when the extra is missing, so a missing extra fails the comparison.
        assertEquals(goodsId, detail.getLongExtra(ActivityNavigator.KEY_GOOD_ID, 0));
    }

    @Test
    public void suggestionsListRefreshesAndOpensAGood() throws Exception {
        MainActivity main = ShopUi.tab(0);
        ShopUi.homeLink(main, "suggestList");
        SuggestListActivity list = ShopUi.next(main, SuggestListActivity.class);
        ShopUi.text(list.findViewById(R.id.tv_topbar_center), "常购清单");
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // Ten rows are loaded; after a refresh the list must again hold ten, not twenty.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("钜马速干运动T恤", "花语碎花雪纺连衣裙", "Casa纯棉四件套", "钜马轻跑缓震跑步鞋"),
                AppUi.texts(rows, R.id.tv_good_name).subList(0, 4));
        list.onRefresh();
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        tapFirstAndExpectGoods(list, rows, 101);
    }

    @Test
    public void advertListShowsTheAdvertsGoods() throws Exception {
        MainActivity main = ShopUi.tab(0);
        ShopUi.homeLink(main, "verbList?");
        AdvertListActivity list = ShopUi.next(main, AdvertListActivity.class);
        ShopUi.text(list.findViewById(R.id.tv_topbar_center), "春日新裙");
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The advert's three goods, in the server's order.
        TestServer.waitUntil(() -> AppUi.texts(rows, R.id.tv_good_name)
                .equals(Arrays.asList("花语碎花雪纺连衣裙", "花语宽松连帽卫衣", "花语针织开衫")));
        ShopUi.text(rows, "¥259.00");
        tapFirstAndExpectGoods(list, rows, 105);
    }

    @Test
    public void anUnknownAdvertShowsTheServersRefusal() {
        MainActivity main = ShopUi.tab(0);
        // Advert 99 is routed to directly rather than through a home link.
        ShopUi.route(main, "jumax://verbList?title=x&advertId=99");
        ShopUi.next(main, AdvertListActivity.class);
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("广告不存在"));
    }
}
