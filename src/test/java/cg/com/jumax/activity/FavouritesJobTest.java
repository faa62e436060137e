/*
 * Checks the member's favourite goods and stores pages: listing, pinning to the top, removing,
 * manage mode and opening an item, plus the empty placeholder and an expired session. favourite
 * posts favourites through the server's API before the app opens. names reads the goods names of
 * the rows that have a remove button. Checks therefore follow both the screen and the server's
 * stored list.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.CollectGoodFragment;
import cg.com.jumax.fragment.CollectStoreFragment;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** My favourite goods and stores (remove, pin to top, manage). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /**
     * Makes one POST per id, in the order given, and returns the token so that calls can be
     * chained.
     */
    private static String favourite(String token, String type, int... ids) throws Exception {
        for (int id : ids) {
            TestServer.call("POST", "api/app/member/favorite/item", "{\"itemId\":" + id + ",\"favoriteType\":\"" + type + "\"}", token);
        }
        return token;
    }

    private static List<String> names(RecyclerView list) {
        // Only rows that hold a remove button are read, so the empty placeholder row never counts
        // as a name.
        return ShopperUi.texts(list, R.id.tv_remove_collect, R.id.tv_good_name);
    }

    @Test
    public void favouriteGoodsAndStoresArePinnedRemovedAndManaged() throws Exception {
        String phone = AppUi.newMember("123456");
        // Goods 101, 105 and 108 are favourited in that order.
        String token = favourite(TestServer.token(phone, "123456"), "GOODS", 101, 105, 108);
        favourite(token, "BRAND", 1, 2);
        UserFragment user = ShopperUi.loggedIn(phone);
        CollectActivity collect = ShopperUi.open(user, R.id.tv_collection, CollectActivity.class);
        RecyclerView goods = AppUi.fragment(collect, CollectGoodFragment.class).getView().findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> names(goods).size() == 3);
        // The list shows the newest first: 108, 105, 101.
        assertEquals(Arrays.asList("Casa纯棉四件套", "花语碎花雪纺连衣裙", "钜马速干运动T恤"), names(goods));

        View last = ShopperUi.rows(goods, R.id.tv_remove_collect).get(2);
        // After a long press the last row's pin button is tapped, and goods 101 moves to the top.
        last.findViewById(R.id.ll_item_view).performLongClick();
        AppUi.click(last.findViewById(R.id.tv_move_top));
        TestServer.waitUntil(() -> names(goods).equals(Arrays.asList("钜马速干运动T恤", "Casa纯棉四件套", "花语碎花雪纺连衣裙")));
        // Removes Casa纯棉四件套 (108), which is now the second row.
        AppUi.click(ShopperUi.rows(goods, R.id.tv_remove_collect).get(1).findViewById(R.id.tv_remove_collect));
        TestServer.waitUntil(() -> names(goods).equals(Arrays.asList("钜马速干运动T恤", "花语碎花雪纺连衣裙")));
        // The server keeps 101 ahead of 105, matching the pinned order.
        assertTrue(ShopperUi.get("app/member/favorite?favoriteType=GOODS", token).matches(".*\"itemId\":101.*\"itemId\":105.*"));

        // Manage mode shows a checkbox on every row.
        AppUi.click(collect.findViewById(R.id.tv_manager));
        for (View row : ShopperUi.rows(goods, R.id.tv_remove_collect)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.checkbox).getVisibility());
        }

        AppUi.click(ShopperUi.rows(goods, R.id.tv_remove_collect).get(0).findViewById(R.id.ll_item_view));
        // Tapping a row in manage mode still opens its goods, with goodId 101.
        assertEquals(101L, ShopperUi.started(collect, GoodDetailActivity.class).getLongExtra("goodId", 0));

        AppUi.click(((SmartTabLayout) collect.findViewById(R.id.stl_tablayout)).getTabAt(1));
        RecyclerView stores = AppUi.fragment(collect, CollectStoreFragment.class).getView().findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> ShopperUi.texts(stores, R.id.tv_store_name, R.id.tv_store_name).size() == 2);
        assertEquals(Arrays.asList("花语女装旗舰店", "钜马运动官方旗舰店"), ShopperUi.texts(stores, R.id.tv_store_name, R.id.tv_store_name));
        // Pinning the second store (brand 1) moves it first, so the second row then holds brand 2,
        // which is the one deleted.
        AppUi.click(ShopperUi.rows(stores, R.id.tv_store_name).get(1).findViewById(R.id.tv_move_top));
        AppUi.click(ShopperUi.rows(stores, R.id.tv_store_name).get(1).findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> ShopperUi.get("app/member/favorite?favoriteType=BRAND", token)
                .matches("\\{\"items\":\\[\\{[^\\]]*\"itemId\":1,[^\\]]*\\}\\].*"));
        assertEquals(Arrays.asList("钜马运动官方旗舰店"), ShopperUi.texts(stores, R.id.tv_store_name, R.id.tv_store_name));
        AppUi.click(ShopperUi.rows(stores, R.id.tv_store_name).get(0).findViewById(R.id.layout_good_item));
        // Opening a store passes its brand id as the first entry of brandIds.
        assertEquals(1, ShopperUi.started(collect, CategoryOrBrandActivity.class).getIntArrayExtra("brandIds")[0]);
    }

    @Test
    public void removingTheLastFavouriteShowsTheEmptyPlaceholder() throws Exception {
        String phone = AppUi.newMember("123456");
        favourite(TestServer.token(phone, "123456"), "GOODS", 103, 104);
        CollectActivity collect = ShopperUi.open(ShopperUi.loggedIn(phone), R.id.tv_collection, CollectActivity.class);
        RecyclerView goods = AppUi.fragment(collect, CollectGoodFragment.class).getView().findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> names(goods).size() == 2);
        AppUi.click(ShopperUi.rows(goods, R.id.tv_remove_collect).get(0).findViewById(R.id.tv_remove_collect));
        TestServer.waitUntil(() -> names(goods).size() == 1);
        // With one favourite left there is still no placeholder; it appears only after the last
        // one is removed.
        assertTrue(ShopperUi.rows(goods, R.id.tv_empty_text).isEmpty());
        AppUi.click(ShopperUi.rows(goods, R.id.tv_remove_collect).get(0).findViewById(R.id.tv_remove_collect));
        TestServer.waitUntil(() -> ShopperUi.texts(goods, R.id.tv_empty_text, R.id.tv_empty_text).equals(Arrays.asList("您还没有相关收藏哦~")));
        assertTrue(names(goods).isEmpty());
    }

    @Test
    public void anEndedSessionAsksToLogInAgain() throws Exception {
        UserFragment user = ShopperUi.loggedIn(AppUi.newMember("123456"));
        // Logging out through the API ends the app's stored session, so the next page request is
        // refused with the expiry toast.
        TestServer.call("POST", "api/app/auth/logout", null, UserManager.getInstance().getToken());
        ShopperUi.open(user, R.id.tv_collection, CollectActivity.class);
        AppUi.waitToast("10登录信息已过期，请重新登录");
    }
}
