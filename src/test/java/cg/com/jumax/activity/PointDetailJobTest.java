/*
 * Checks the points history: the test adds twelve ledger lines through the server API, opens the
 * history from the points store, and checks the first rows and the header balance. It then scrolls
 * to the end repeatedly until the list holds at most two pages of rows.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** The points history, ten lines a page, the next page loaded at the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class PointDetailJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void pointsHistoryLoadsMore() throws Exception {
        PointStoreActivity store = PointsUi.store("13900000000", "654321");
        // Each pass adds one point and takes it back, so six passes add twelve lines and leave the
        // balance unchanged.
        for (int i = 0; i < 6; i++) { // twelve more ledger lines, the balance as it was
            PointsUi.api("POST", "app/member/ejiaPoints", "{\"direction\":\"ADD\",\"score\":1}");
            PointsUi.api("POST", "app/member/ejiaPoints", "{\"direction\":\"REDUCE\",\"score\":1}");
        }
        String log = PointsUi.api("GET", "app/member/accountLog?accountType=POINT", null);
        // The server's total count is pulled out of the log JSON with a regex.
        int total = Integer.parseInt(log.replaceAll(".*\"total\":(\\d+).*", "$1"));

        AppUi.click(store.findViewById(R.id.tv_point_detail));
        PointDetailActivity detail = PointsUi.next(store, PointDetailActivity.class);
        assertEquals("当前积分：" + PointsUi.profile("pointAccount"), AppUi.text(detail, R.id.tv_my_point));
        RecyclerView list = detail.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_title).size() >= 2);
        // The first two rows are expected to be the +1 line titled 北辰积分兑入 and then a -1 line.
        assertEquals("北辰积分兑入", AppUi.texts(list, R.id.tv_title).get(0));
        assertEquals("+1", AppUi.texts(list, R.id.tv_value).get(0));
        assertEquals("-1", AppUi.texts(list, R.id.tv_value).get(1));

        // At most two pages of ten are expected: a total of 15 gives 15 rows, and a total of 30
        // gives 20.
        int rows = Math.min(total, 20);
        TestServer.waitUntil(() -> {
            // Scrolling to the last item on each poll triggers the next page load; header views
            // are subtracted so only ledger rows are counted.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getItemCount() - adapter.getHeaderLayoutCount() >= rows;
        });
        assertEquals(rows, adapter.getItemCount() - adapter.getHeaderLayoutCount());
    }
}
