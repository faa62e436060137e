/*
 * Browses the points store. The test checks the member's name, balance and first grid, then
 * selects category and points-range tabs. After each selection it waits for the grid to show
 * exactly the expected goods, since each tab change reloads the list from the server.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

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

/** The points store, filtered by the category and the points-range tabs. */
@RunWith(RobolectricTestRunner.class)
public class PointStoreJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void browseThePointsStoreByCategoryAndPointsRange() throws Exception {
        PointStoreActivity store = PointsUi.store("13900000000", "654321");
        assertEquals("李四", AppUi.text(store, R.id.tv_nickname));
        // Concatenating the double gives the same text the screen is expected to show, such as
        // "1500.0".
        assertEquals("" + PointsUi.profile("pointAccount"), AppUi.text(store, R.id.tv_point));
        RecyclerView grid = store.findViewById(R.id.recycle_view);
        shows(grid, "钜马运动水杯", "旅行收纳袋四件套");
        assertEquals(Arrays.asList("300积分兑换", "200积分兑换"), AppUi.texts(grid, R.id.tv_good_price));

        TabLayout categories = store.findViewById(R.id.tab_good_class);
        assertEquals("数码配件", categories.getTabAt(1).getText());
        categories.getTabAt(1).select();
        shows(grid, "快充数据线", "无线蓝牙耳机");
        TabLayout ranges = store.findViewById(R.id.tab_point);
        assertEquals("2000-4999", ranges.getTabAt(2).getText());
        // No good of this category falls in the third range, so the grid is expected to be empty.
        ranges.getTabAt(2).select();
        shows(grid);
        ranges.getTabAt(1).select();
        shows(grid, "快充数据线", "无线蓝牙耳机");
        // Changing the category keeps the second range tab selected, so both filters apply.
        categories.getTabAt(2).select();
        shows(grid, "速干运动毛巾", "加厚瑜伽垫");

        AppUi.click(store.findViewById(R.id.tv_point_activity));
        AppUi.waitToast("敬请期待！");
    }

    private static void shows(RecyclerView grid, String... names) {
        List<String> expected = Arrays.asList(names);
        // Equality with the list requires the same names in the same order; with no names the wait
        // ends only when the grid is empty.
        TestServer.waitUntil(() -> AppUi.texts(grid, R.id.tv_good_name).equals(expected));
    }
}
