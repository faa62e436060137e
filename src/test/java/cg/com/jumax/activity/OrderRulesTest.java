/*
 * Tests the rules and refusals behind the order jobs under Robolectric, reusing OrderJobsTest's
 * tab and detail helpers and OrderUi's member setup. The cases cover paging of the order list ten
 * at a time and the empty-tab image. They cover a cancel reason picked on the wheel, and the
 * server's refusal when the detail screen is stale. They also cover the shipped detail, the rule
 * that an evaluation needs stars, and an exchange that takes a new style and a return address and
 * may be applied for only once.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.activity.OrderJobsTest.detail;
import static cg.com.jumax.activity.OrderJobsTest.tab;
import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.OrderUi.find;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.OrderUi.open;
import static cg.com.jumax.activity.OrderUi.rows;
import static cg.com.jumax.AppUi.text;
import static cg.com.jumax.AppUi.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.adapter.OrderListAdapter;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.fragment.UserFragment;

/** The rules, branches and refusals the order jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void theOrderListLoadsTenAtATimeAndAnEmptyTabShowsItsImage() throws Exception {
        OrderUi m = OrderUi.member();
        // Eleven orders are one more than the first page of ten, so a second page is needed.
        for (int i = 0; i < 11; i++) {
            m.order(10801, 1);
        }
        MyOrderActivity orders = open(m.loggedIn(), R.id.tv_all_order, MyOrderActivity.class);
        // The count passed is -1 because the laid-out rows depend on screen size; the adapter's
        // item count is awaited instead.
        RecyclerView list = tab(orders, 0, -1);
        OrderListAdapter adapter = (OrderListAdapter) list.getAdapter();
        TestServer.waitUntil(() -> adapter.getItemCount() == 10);
        // Scrolling to index 9, the tenth and last loaded row, makes the list fetch the next page.
        OrderUi.scrollTo(list, 9);
        TestServer.waitUntil(() -> adapter.getItemCount() == 11);
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            ids.add(adapter.getItem(i).getSaleOrderId());
        }
        // Eleven distinct sale order ids prove the second page added the remaining order without
        // repeating any from the first.
        assertEquals(11, ids.size());
        // Tab 4 has no orders, so its list shows no rows and its parent shows the empty image.
        View cancelled = (View) tab(orders, 4, 0).getParent();
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.empty_img).getVisibility());
    }

    /** The reason dialog of the screen, its wheel moved up one row by a tap, then 完成. */
    private static void chooseReasonAboveTheDefault(DialogFragmentChooseReason reason) {
        View wheel = reason.getView().findViewById(R.id.wheelview);
        // A press and release at the same point near the wheel's top edge act as a tap, which
        // moves the selection up one row.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2, 0));
        click(reason.getView().findViewById(R.id.tv_topbar_right));
    }

    @Test
    public void cancellingOnTheDetailSendsTheChosenReasonOrShowsTheRefusal() throws Exception {
        OrderUi m = OrderUi.member();
        long first = m.order(10101, 1);
        UserFragment user = m.loggedIn();
        OrderDetialActivity d = detail(open(user, R.id.rl_wait_pay, MyOrderActivity.class), 1);
        click(d.findViewById(R.id.tv_cancel_order));
        chooseReasonAboveTheDefault(OrderUi.fragment(d, DialogFragmentChooseReason.class));
        AppUi.waitToast(d.getString(R.string.cancel_order_success));
        RecyclerView list = d.findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> d.getString(R.string.canceled).equals(text(find(list, R.id.tv_status))));
        assertEquals(View.GONE, d.findViewById(R.id.bottom_bar).getVisibility());
        // The stored remark differs from the default reason kept in
        // cancelAnUnpaidOrderWithAReason, so the tap on the wheel changed what was sent.
        assertTrue(m.detail(first).contains("\"cancelRemark\":\"信息填写错误，重新拍\""));

        long second = m.order(10101, 1);
        OrderDetialActivity stale = detail(open(user, R.id.rl_wait_pay, MyOrderActivity.class), 1);
        // The order is cancelled through the API after its detail screen opened, so the screen
        // still offers cancel on a stale state.
        TestServer.call("PUT", "api/app/order/" + second + "/cancel", "{\"remark\":\"其他原因\"}", m.token);
        click(stale.findViewById(R.id.tv_cancel_order));
        click(OrderUi.fragment(stale, DialogFragmentChooseReason.class).getView().findViewById(R.id.tv_topbar_right));
        // The server refuses the second cancel and its message reaches the toast; contains is used
        // because the toast may wrap it.
        TestServer.waitUntil(() -> AppUi.toast().contains("只有待付款订单可以取消"));
        // The refused request leaves the remark from the API cancel in place.
        assertTrue(m.detail(second).contains("\"cancelRemark\":\"其他原因\""));
    }

    @Test
    public void aShippedOrderShowsItsWaybillAndReceiptOnTheDetailLeadsToTheEvaluation() throws Exception {
        OrderUi m = OrderUi.member();
        long id = m.shipped(10101, 1);
        OrderDetialActivity d = detail(open(m.loggedIn(), R.id.rl_wait_receive, MyOrderActivity.class), 2);
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // On a shipped order the tv_price row shows the carrier name rather than a price.
        assertEquals("钜马物流", text(find(list, R.id.tv_price)));
        assertTrue(text(find(list, R.id.tv_status_tip)).startsWith("快递单号：JM"));
        // Evaluate stays hidden until receipt is confirmed and then replaces confirm.
        assertEquals(View.GONE, d.findViewById(R.id.tv_evaluate).getVisibility());
        click(d.findViewById(R.id.tv_confirm));
        AppUi.clickInDialog(d.getString(R.string.ensure));
        AppUi.waitToast("确认收货成功");
        TestServer.waitUntil(() -> d.findViewById(R.id.tv_evaluate).getVisibility() == View.VISIBLE);
        assertEquals("PRE_EVALUATE", m.status(id));
        click(d.findViewById(R.id.tv_evaluate));
        next(d, EvaluateListActivity.class);
    }

    @Test
    public void anEvaluationNeedsStarsAndEvaluatedGoodsOpenTheirPage() throws Exception {
        OrderUi m = OrderUi.member();
        long waiting = m.received(10101, 1);
        m.completed(10201, 1);
        EvaluateListActivity evaluations = open(m.loggedIn(), R.id.rl_wait_evaluate, EvaluateListActivity.class);
        click(rows(tab(evaluations, 0, 1)).get(0).findViewById(R.id.tv_btn_add));
        EvaluateAddActivity add = next(evaluations, EvaluateAddActivity.class).get();
        click(add.findViewById(R.id.tv_topbar_right));
        // Submitting with no star chosen is stopped by this toast.
        assertEquals("请选择评价星级", AppUi.toast());
        // The order is still listed as waiting, so nothing was sent to the server.
        assertTrue(TestServer.call("GET", "api/app/order/evaluate/query?evaluateStatus=WAIT_EVALUATE", null, m.token)
                .contains("\"saleOrderId\":" + waiting));

        // The done tab (1) lists the completed order, and tapping its row opens the goods page
        // with KEY_GOOD_ID.
        click(rows(tab(evaluations, 1, 1)).get(0).findViewById(R.id.evaluate_item));
        assertEquals(102, next(evaluations, GoodDetailActivity.class).get().getIntent()
                .getLongExtra(cg.com.jumax.utils.ActivityNavigator.KEY_GOOD_ID, 0));
    }

    @Test
    public void anExchangeTakesAnotherStyleAndAReturnAddressOnceOnly() throws Exception {
        OrderUi m = OrderUi.member();
        m.completed(10101, 1);
        // A second, non-default address gives the return-address picker a choice beyond the
        // default one.
        TestServer.call("POST", "api/app/receiverAddress", "{\"receiverName\":\"赵六\",\"receiverCellphone\":\"13500000000\","
                + "\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"receiverAddress\":\"西单2号\",\"isDefault\":\"NO\"}", m.token);
        OrderDetialActivity d = detail(open(m.loggedIn(), R.id.tv_all_order, MyOrderActivity.class), 3);
        click(find(d.findViewById(R.id.recycler_view), R.id.tv_after_sale));
        ApplyAfterSaleActivity apply = next(d, ApplyAfterSaleActivity.class).get();
        RecyclerView list = apply.findViewById(R.id.recycler_view);
        click(find(list, R.id.tv_exchange_goods));
        click(find(list, R.id.tv_choose_style));
        // The style dialog is a platform DialogFragment, so it is looked up by its tag in
        // getFragmentManager and waited for until it is added.
        TestServer.waitUntil(() -> apply.getFragmentManager().findFragmentByTag("ChangeGoodDialog") != null);
        // Idling lets the dialog create its view before it is read.
        AppUi.idle();
        View styles = ((DialogFragment) apply.getFragmentManager().findFragmentByTag("ChangeGoodDialog")).getView();
        click(withText(styles, "白色"));
        click(withText(styles, "L"));
        click(withText(styles, "确定"));
        // The chosen colour and size are shown together on the style row.
        assertEquals("白色 L", text(find(list, R.id.tv_choose_style)));

        click(find(list, R.id.ll_reback_address));
        AddressListActivity pick = next(apply, AddressListActivity.class).get();
        RecyclerView addresses = pick.findViewById(R.id.recycle_address);
        // The picker lists both addresses, the default one and 赵六.
        TestServer.waitUntil(() -> addresses.getChildCount() == 2);
        for (View row : rows(addresses)) {
            if (withText(row, "赵六") != null) {
                click(row);
            }
        }
        // The picker's result is not delivered back on its own here, so the code it set is handed
        // to the apply screen by hand.
        shadowOf(apply).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("赵六", text(find(list, R.id.user_name)));
        click(apply.findViewById(R.id.btn_after_sale));
        AppUi.waitToast("提交成功");
        String refunds = TestServer.call("GET", "api/app/refundOrder/query/refundPage", null, m.token);
        // The stored request must carry the chosen style's SKU and the picked receiver.
        assertTrue(refunds, refunds.contains("\"refundType\":\"EXCHANGE_GOODS\"") && refunds.contains("\"exchangeSkuId\":10105")
                && refunds.contains("\"receiveUser\":\"赵六\""));

        click(find(d.findViewById(R.id.recycler_view), R.id.tv_after_sale));
        ApplyAfterSaleActivity again = next(d, ApplyAfterSaleActivity.class).get();
        // A second application for the same item, made from the same detail screen, is refused by
        // the server.
        click(again.findViewById(R.id.btn_after_sale));
        TestServer.waitUntil(() -> AppUi.toast().contains("该商品已申请售后"));
        // After the refusal the apply screen stays open.
        assertFalse(again.isFinishing());
    }
}
