/*
 * Covers goods search from the home tab. search opens SearchActivity, results types a keyword and
 * fires the keyboard's search action, and waitNames polls a list's row texts until they match. The
 * tests check the category and brand tags, the typed suggestions, the result orders behind the
 * price and update headers, the list/grid toggle, navigation to the detail screen, the discount
 * popup filters and the empty image. The tall w360dp-h1400dp screen gives the result list room to
 * lay out the rows being compared, since getChildAt sees only laid-out rows.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;

/** Search goods: suggestions and tags, results with their sort orders and the list/grid toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** The home tab's search box opens the search screen. */
    private static SearchActivity search() {
        MainActivity main = ShopUi.tab(0);
        AppUi.click(main.findViewById(R.id.home_btn_search));
        return ShopUi.next(main, SearchActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static SearchResultActivity results(SearchActivity search, String keyword) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(keyword);
        // Fires the editor's search action as the keyboard's search key would, which opens the
        // results screen picked up on the next line.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return ShopUi.next(search, SearchResultActivity.class);
    }

    private static void waitNames(RecyclerView list, int id, String... expected) {
        // Polls until the names match. If waitUntil gives up with an AssertionError, assertEquals
        // runs once more so that the failure shows the expected and actual lists side by side.
        try {
            TestServer.waitUntil(() -> AppUi.texts(list, id).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), AppUi.texts(list, id));
        }
    }

    @Test
    public void searchSuggestsAndSortsAndToggles() {
        SearchActivity search = search();
        View hot = search.findViewById(R.id.ll_search_hot);
        ShopUi.text(search.findViewById(R.id.flow_layout_category), "连衣裙");
        ShopUi.text(search.findViewById(R.id.flow_layout_brand), "Casa家居");
        ((EditText) search.findViewById(R.id.et_search)).setText("速干");
        // Typing 速干 lists a matching good as a suggestion and hides the hot tags.
        ShopUi.text(search.findViewById(R.id.recycle_view_search_associate), "钜马速干运动T恤");
        assertEquals(View.GONE, hot.getVisibility());

        SearchResultActivity result = results(search, "钜马");
        RecyclerView list = result.findViewById(R.id.recycle_search_result);
        waitNames(list, R.id.tv_name, "钜马速干运动T恤", "钜马牛津纺长袖衬衫", "钜马轻跑缓震跑步鞋", "钜马经典小白鞋");
        // The first price tap gives one order, and the second gives exactly its reverse, as the
        // next two lists show. tv_update_goods then gives a third order of its own.
        AppUi.click(result.findViewById(R.id.ll_price));
        waitNames(list, R.id.tv_name, "钜马速干运动T恤", "钜马牛津纺长袖衬衫", "钜马经典小白鞋", "钜马轻跑缓震跑步鞋");
        AppUi.click(result.findViewById(R.id.ll_price));
        waitNames(list, R.id.tv_name, "钜马轻跑缓震跑步鞋", "钜马经典小白鞋", "钜马牛津纺长袖衬衫", "钜马速干运动T恤");
        AppUi.click(result.findViewById(R.id.tv_update_goods));
        waitNames(list, R.id.tv_name, "钜马轻跑缓震跑步鞋", "钜马速干运动T恤", "钜马牛津纺长袖衬衫", "钜马经典小白鞋");

        AppUi.click(result.findViewById(R.id.iv_change_list));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // Grid cells use another layout, so names are read from tv_good_name instead of tv_name.
        waitNames(list, R.id.tv_good_name, "钜马轻跑缓震跑步鞋", "钜马速干运动T恤", "钜马牛津纺长袖衬衫", "钜马经典小白鞋");
        AppUi.click(list.getChildAt(0));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first grid cell is 钜马轻跑缓震跑步鞋, whose id 103 is passed to the detail screen as
        // KEY_GOOD_ID.
        assertEquals(103, detail.getLongExtra(cg.com.jumax.utils.ActivityNavigator.KEY_GOOD_ID, 0));
    }

    @Test
    public void tagsOpenTheirPagesAndClearingTheTextBringsThemBack() {
        SearchActivity search = search();
        ShopUi.clickText(search.findViewById(R.id.flow_layout_category), "连衣裙");
        Intent category = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryOrBrandActivity.class.getName(), category.getComponent().getClassName());
        // The category id is passed as the string 121, and pageType 1 marks a category page. A
        // brand tag sends pageType 2 and an int array of brand ids.
        assertEquals("121", category.getStringExtra("categoryId"));
        assertEquals(1, category.getIntExtra("pageType", 0));
        ShopUi.clickText(search.findViewById(R.id.flow_layout_brand), "花语");
        Intent brand = shadowOf(search).getNextStartedActivity();
        assertEquals(2, brand.getIntExtra("pageType", 0));
        assertEquals(2, brand.getIntArrayExtra("brandIds")[0]);

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_hot).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("枕头");
        ShopUi.text(search.findViewById(R.id.recycle_view_search_associate), "Casa记忆棉护颈枕");
        // The clear icon empties the box, which shows the hot tags again and hides the
        // suggestions.
        AppUi.click(search.findViewById(R.id.iv_delete));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_hot).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_associate).getVisibility());
    }

    @Test
    public void discountChoicesShowTheirActivitysGoods() {
        SearchResultActivity result = results(search(), "钜马");
        RecyclerView list = result.findViewById(R.id.recycle_search_result);
        waitNames(list, R.id.tv_name, "钜马速干运动T恤", "钜马牛津纺长袖衬衫", "钜马轻跑缓震跑步鞋", "钜马经典小白鞋");
        String[][] choices = {{"团购", "钜马速干运动T恤"}, {"拼单", "钜马经典小白鞋"}};
        for (String[] choice : choices) {
            AppUi.click(result.findViewById(R.id.ll_discounts));
            // The popup is opened again for each choice and found as the application's latest
            // popup window.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ShopUi.clickText(popup, choice[0]);
            // Each choice narrows the keyword's four goods down to one.
            waitNames(list, R.id.tv_name, choice[1]);
        }
    }

    @Test
    public void aKeywordWithoutGoodsShowsTheEmptyImage() {
        SearchResultActivity result = results(search(), "潜水艇");
        // Waits for the reply; 潜水艇 finds nothing, so the list lays out no rows.
        TestServer.waitUntil(() -> result.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.recycle_search_result)).getChildCount());
    }

    @Test
    public void theEmptyImageGoesWhenALaterChoiceFindsGoods() {
        SearchResultActivity result = results(search(), "花语");
        AppUi.click(result.findViewById(R.id.ll_discounts));
        ShopUi.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拼单");
        // For 花语, 拼单 finds nothing and shows the empty image. The later 团购 choice finds one good
        // and must hide the image again.
        TestServer.waitUntil(() -> result.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE);
        AppUi.click(result.findViewById(R.id.ll_discounts));
        ShopUi.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "团购");
        waitNames(result.findViewById(R.id.recycle_search_result), R.id.tv_name, "花语碎花雪纺连衣裙");
        assertEquals(View.GONE, result.findViewById(R.id.empty_img).getVisibility());
    }
}
