/*
 * Robolectric tests of the category tab (index 1 of the main screen) and of
 * `ClassifyBrandScreenActivity`, which the home page's category route opens. The category test
 * taps a top level and then a leaf, and checks the search intent that results. The brand test
 * switches the `SmartTabLayout` to its brand page and waits for the banner and the recommendation
 * list. It then uses the side letter bar to bring a brand into view and open it. `ShopUi` finds
 * and clicks views by their text.
 */
package cg.com.jumax.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.activity.CategoryOrBrandActivity;
import cg.com.jumax.activity.ClassifyBrandScreenActivity;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.SearchActivity;
import cg.com.jumax.activity.SearchResultActivity;

/** Browse categories, browse brands: the category tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void categoryLeafOpensItsSearch() {
        MainActivity main = ShopUi.tab(1);
        View page = AppUi.fragment(main, ClassifyScreenFragment.class).getView();
        // 男装 is shown first. After tapping 鞋靴 its children appear and 男装 is no longer found.
        ShopUi.text(page, "男装");
        ShopUi.clickText(page, "鞋靴");
        ShopUi.text(page, "跑步鞋");
        assertNull(ShopUi.find(page, "男装"));
        ShopUi.clickText(page, "跑步鞋");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The leaf's name is passed as the search keyword.
        assertEquals("跑步鞋", next.getStringExtra("keyWord"));
    }

    @Test
    public void brandsShowBannerLettersAndRecommendations() {
        MainActivity main = ShopUi.tab(1);
        AppUi.click(((SmartTabLayout) main.findViewById(R.id.stl_tablayout)).getTabAt(1));
        View page = AppUi.fragment(main, BrandScreenFragment.class).getView();
        ShopUi.text(page, "Casa家居");
        ViewGroup banner = page.findViewById(R.id.banner_view);
        // The banner's pager is its first child, and the test waits until its adapter holds 3
        // pages.
        TestServer.waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        // The recommended list is found through the banner's parent.
        RecyclerView recommended = ((View) banner.getParent()).findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> recommended.getChildCount() == 2);
        // 钜马运动 is not found on the page until the letter bar is used.
        assertNull(ShopUi.find(page, "钜马运动"));
        View bar = page.findViewById(R.id.side_letter_bar);
        // The bar's height is split into 26 equal letter slots. A y of 9.5/26 of the height is the
        // middle of slot 9, which is J when A is slot 0.
        float y = bar.getHeight() * (9.5f / 26);
        // A single `ACTION_DOWN` at x = 5 and that y selects the letter and shows the overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("J", ((TextView) page.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // Idling runs the work the letter selection posted, so that the brand's row can be found.
        AppUi.idle();
        ShopUi.clickText(page, "钜马运动");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryOrBrandActivity.class.getName(), next.getComponent().getClassName());
        // The brand is passed as a one-element id array together with `pageType` 2.
        assertArrayEquals(new int[]{1}, next.getIntArrayExtra("brandIds"));
        assertEquals(2, next.getIntExtra("pageType", 0));
    }

    @Test
    public void homeCategoryRouteOpensTheSameTabsOnTheirOwnScreen() throws Exception {
        MainActivity main = ShopUi.tab(0);
        // `homeLink` follows the home page's category route to the separate category screen.
        ShopUi.homeLink(main, "category");
        ClassifyBrandScreenActivity screen = ShopUi.next(main, ClassifyBrandScreenActivity.class);
        // The same classify fragment is hosted inside this activity and shows the 家居 category.
        ShopUi.text(AppUi.fragment(screen, ClassifyScreenFragment.class).getView(), "家居");
        AppUi.click(screen.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
