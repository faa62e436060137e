/*
 * Tests points orders under 我的兑换. Each test logs in, makes an order through the server API, then
 * opens its detail through the order list with detail(). It then cancels the order, confirms its
 * receipt or pays it, and reads the resulting status back from the server.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.utils.StringUtils;

/** Points orders under 我的兑换: cancel, confirm receipt, pay with points from the detail. */
@RunWith(RobolectricTestRunner.class)
public class PointOrderJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** 我的兑换 → the order's row → its detail (points mode). */
    private static OrderDetialActivity detail(PointStoreActivity store, long orderId) {
        // The row must show a price of 积分 100.00, marking it as a points order.
        View row = PointsUi.orderRow(store, orderId);
        assertEquals("积分 100.00", AppUi.text(row, R.id.tv_money));
        AppUi.click(row);
        OrderDetialActivity detail = PointsUi.next((android.app.Activity) row.getContext(), OrderDetialActivity.class);
        // Either the cancel button or the confirm button being shown means the detail has loaded
        // its order status.
        TestServer.waitUntil(() -> detail.findViewById(R.id.tv_cancel_order).isShown()
                || detail.findViewById(R.id.tv_confirm).isShown());
        return detail;
    }

    @Test
    public void cancelAPointsOrder() throws Exception {
        PointStoreActivity store = PointsUi.store("13800000000", "123456");
        long id = PointsUi.pointsOrder(50501, 1, 1);
        OrderDetialActivity detail = detail(store, id);
        AppUi.click(detail.findViewById(R.id.tv_cancel_order));
        // The cancel-reason dialog is a fragment found by its tag; its top-bar right button
        // submits the cancellation.
        View reasons = detail.getSupportFragmentManager().findFragmentByTag("DialogFragmentChooseReason").getView();
        AppUi.click(reasons.findViewById(R.id.tv_topbar_right));
        AppUi.waitToast(detail.getString(R.string.cancel_order_success));
        assertEquals("CANCEL", PointsUi.status(id));
    }

    @Test
    public void confirmReceiptOfAPointsOrder() throws Exception {
        PointStoreActivity store = PointsUi.store("13800000000", "123456");
        long id = PointsUi.pointsOrder(50501, 1, 1);
        // Pays through the API with the MD5 of the pay password, so the order reaches the confirm
        // step without the pay screen.
        PointsUi.api("PUT", "club-app/orderPayment/" + id + "/payment",
                "{\"platformType\":\"INTEGRAL\",\"passwordPay\":\"" + StringUtils.md5("888888") + "\"}");
        // Advances the server clock two minutes; the paid order is then expected at PRE_ACCEPT, as
        // asserted next.
        TestServer.call("POST", "stub/clock?minutes=2", null, null);
        assertEquals("PRE_ACCEPT", PointsUi.status(id));
        OrderDetialActivity detail = detail(store, id);
        AppUi.click(detail.findViewById(R.id.tv_confirm));
        // The confirm-receipt dialog is accepted through its ensure button.
        AppUi.click(AppUi.withText(PointsUi.dialog(), detail.getString(R.string.ensure)));
        AppUi.waitToast("确认收货成功");
        assertEquals("PRE_EVALUATE", PointsUi.status(id));
    }

    @Test
    public void payAPointsOrderFromItsDetail() throws Exception {
        PointStoreActivity store = PointsUi.store("13800000000", "123456");
        double points = PointsUi.profile("pointAccount");
        long id = PointsUi.pointsOrder(50501, 1, 1);
        OrderDetialActivity detail = detail(store, id);
        AppUi.click(detail.findViewById(R.id.tv_pay));
        PointPayActivity pay = PointsUi.next(detail, PointPayActivity.class);
        assertEquals(String.valueOf(id), AppUi.text(pay, R.id.tv_order_id));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        // Reuses PointRedeemJobTest.enter to type the password on the pay keyboard.
        AppUi.click(PointRedeemJobTest.enter(pay, "888888").findViewById(R.id.tv_pay));
        PointsUi.next(pay, PaySuccessActivity.class);
        assertEquals("PRE_DELIVER", PointsUi.status(id));
        // A delta of 0 requires the balance to drop by exactly 100.
        assertEquals(points - 100, PointsUi.profile("pointAccount"), 0);
    }
}
