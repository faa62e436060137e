/*
 * Covers a brand's store page (reached from the category tab's brand list) and a category goods
 * page (reached from a category tag on the search screen). Each page fills from the server, so
 * checks wait on its texts. followers parses the count shown, and reopening the store shows the
 * count and follow state the server kept. A follow attempt while logged out shows the server's
 * refusal.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.BrandScreenFragment;

/** A brand's store page with its goods and follow/unfollow; a category's goods page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CategoryOrBrandJobTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the server's reset state.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Destroys the screens AppUi built.
        AppUi.closeAll();
    }

    /** The store page of the brand tapped in the category tab's brand list. */
    private static CategoryOrBrandActivity store(MainActivity main, String brand) {
        // Tab 1 holds the BrandScreenFragment whose brand list is tapped.
        AppUi.click(((SmartTabLayout) main.findViewById(R.id.stl_tablayout)).getTabAt(1));
        ShopUi.clickText(AppUi.fragment(main, BrandScreenFragment.class).getView(), brand);
        return ShopUi.next(main, CategoryOrBrandActivity.class);
    }

    private static int followers(CategoryOrBrandActivity page) {
        TextView count = page.findViewById(R.id.tv_collent_count);
        // The count arrives from the server, so this waits for its suffix.
        TestServer.waitUntil(() -> count.getText().toString().endsWith("人关注"));
        // Stripping the suffix leaves digits only: a text of 12 plus the suffix gives 12.
        return Integer.parseInt(count.getText().toString().replace("人关注", ""));
    }

    @Test
    public void brandStoreShowsItsGoodsAndIsFollowedAndUnfollowed() throws Exception {
        MainActivity main = ShopUi.loggedIn(1);
        CategoryOrBrandActivity page = store(main, "Casa家居");
        View root = page.findViewById(R.id.drawer_layout);
        ShopUi.text(root, "Casa家居旗舰店");
        ShopUi.text(root, "商品数量：3");
        RecyclerView list = page.findViewById(R.id.recycle_search_result);
        // This store has three goods; the wait lasts until all three names are shown.
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_name).size() == 3);
        assertTrue(AppUi.texts(list, R.id.tv_name).contains("Casa北欧布艺沙发"));
        int before = followers(page);
        TextView follow = page.findViewById(R.id.tv_collect);
        assertEquals("关注", follow.getText().toString());
        AppUi.click(follow);
        AppUi.waitToast("关注成功");
        assertEquals("已关注", follow.getText().toString());

        // A fresh store page shows the count one higher, and its button already reads followed.
        CategoryOrBrandActivity again = store(main, "Casa家居");
        assertEquals(before + 1, followers(again));
        TextView unfollow = again.findViewById(R.id.tv_collect);
        assertEquals("已关注", unfollow.getText().toString());
        AppUi.click(unfollow);
        AppUi.waitToast("取消成功");
        assertEquals("关注", unfollow.getText().toString());
    }

    @Test
    public void categoryTagShowsThatCategorysGoodsInPriceOrder() {
        MainActivity main = ShopUi.tab(0);
        AppUi.click(main.findViewById(R.id.home_btn_search));
        SearchActivity search = ShopUi.next(main, SearchActivity.class);
        ShopUi.clickText(search.findViewById(R.id.flow_layout_category), "卫衣/开衫");
        CategoryOrBrandActivity page = ShopUi.next(search, CategoryOrBrandActivity.class);
        // A category page hides the brand header and the follow button but shows the head image.
        assertEquals(View.GONE, page.findViewById(R.id.rl_brand_layout).getVisibility());
        assertFalse(page.findViewById(R.id.tv_collect).isShown());
        assertTrue(page.findViewById(R.id.iv_headimg).isShown());
        RecyclerView list = page.findViewById(R.id.recycle_search_result);
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_name).size() == 2);
        // This sort option puts the cardigan first.
        AppUi.click(page.findViewById(R.id.tv_update_goods));
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_name).get(0).equals("花语针织开衫"));
        // Each tap on price reverses the order, so the two goods swap places and then swap back,
        // and the list keeps both.
        AppUi.click(page.findViewById(R.id.ll_price));
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_name).get(0).equals("花语宽松连帽卫衣"));
        AppUi.click(page.findViewById(R.id.ll_price));
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_name).get(0).equals("花语针织开衫"));
        assertEquals(2, AppUi.texts(list, R.id.tv_name).size());
    }

    @Test
    public void followingWhileLoggedOutShowsTheServersRefusal() {
        // No member is signed in here.
        CategoryOrBrandActivity page = store(ShopUi.tab(1), "Casa家居");
        TextView follow = page.findViewById(R.id.tv_collect);
        TestServer.waitUntil(() -> follow.getText().toString().equals("关注"));
        AppUi.click(follow);
        AppUi.waitToast("未登录或登录已过期");
        // Waits for the button to be enabled again before its label is checked, which must still
        // read follow.
        TestServer.waitUntil(follow::isEnabled);
        assertEquals("关注", follow.getText().toString());
    }
}
