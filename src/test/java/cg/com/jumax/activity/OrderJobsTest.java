/*
 * Tests the order jobs of the user centre under Robolectric. Each test makes a fresh member
 * through OrderUi and moves orders into a state through the server API: unpaid, shipped, received
 * or completed. It then logs in through the UI, opens a screen from a user-centre button, and
 * checks the rows, buttons, dialogs and toasts. It reads the order back from the server to confirm
 * the effect. The helpers tab and detail are shared with OrderRulesTest. The orders screen's tabs
 * are used as 0 all, 1 awaiting payment, 2 awaiting receipt and 3 for completed orders. The
 * evaluations screen's tabs are 0 waiting and 1 done.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.activity.OrderUi.find;
import static cg.com.jumax.AppUi.next;
import static cg.com.jumax.activity.OrderUi.open;
import static cg.com.jumax.activity.OrderUi.rows;
import static cg.com.jumax.AppUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.ActivityNavigator;

/** Orders, logistics, after-sale and evaluations, from the user centre. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** The list of a tab (orders or evaluations), that tab selected first, once it shows n rows (n < 0: any). */
    static RecyclerView tab(FragmentActivity a, int tab, int n) {
        // The tab is clicked first because its fragment and list may only appear once selected.
        click(((SmartTabLayout) a.findViewById(R.id.tablayout)).getTabAt(tab));
        // The lambda can only capture effectively final locals, so the found list is handed out
        // through a one-slot array.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A fragment belongs to the tab when its KEY_CONTENT_TYPE argument equals the tab
                // index, so index and content type must agree. Fragments without a view or
                // arguments are skipped, and the last match wins.
                if (f.getView() != null && f.getArguments() != null && f.getArguments().containsKey(ActivityNavigator.KEY_CONTENT_TYPE)
                        && f.getArguments().getInt(ActivityNavigator.KEY_CONTENT_TYPE) == tab) {
                    list[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            // A hidden list counts as zero rows, so n = 0 is met by an empty adapter or by a list
            // hidden behind the empty image. With n = -1 the wait ends as soon as the list is
            // found. For example, tab(orders, 1, 0) after a cancel waits until the unpaid tab
            // shows nothing.
            return list[0] != null && (n < 0 || (list[0].getVisibility() == View.VISIBLE ? list[0].getChildCount() : 0) == n);
        });
        return list[0];
    }

    /** The detail screen of the first order of a tab of the orders screen, its rows loaded. */
    static OrderDetialActivity detail(MyOrderActivity orders, int tab) {
        // Waiting for exactly one row in that tab makes the clicked row the order the test placed.
        click(rows(tab(orders, tab, 1)).get(0));
        OrderDetialActivity d = next(orders, OrderDetialActivity.class).get();
        // The detail rows load after the screen opens, so callers get the screen only once its
        // list has a child.
        TestServer.waitUntil(() -> ((RecyclerView) d.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return d;
    }

    @Test
    public void myOrdersByStatus() throws Exception {
        OrderUi m = OrderUi.member();
        long unpaid = m.order(10101, 1);
        m.shipped(10102, 2);
        UserFragment user = m.loggedIn();
        MyOrderActivity orders = open(user, R.id.tv_all_order, MyOrderActivity.class);

        // Two orders were placed, and the later, shipped one is expected in row 0 with the unpaid
        // one below it.
        List<View> all = rows(tab(orders, 0, 2));
        assertEquals(orders.getString(R.string.wait_for_receive), text(all.get(0), R.id.tv_state));
        assertEquals(orders.getString(R.string.confirm_receipt), text(all.get(0), R.id.tv_right));
        // A row awaiting receipt offers only the right-hand confirm button; the left one is
        // hidden.
        assertEquals(View.GONE, all.get(0).findViewById(R.id.tv_left).getVisibility());
        assertEquals(orders.getString(R.string.wait_for_payment), text(all.get(1), R.id.tv_state));
        assertEquals(orders.getString(R.string.cancel_order), text(all.get(1), R.id.tv_left));
        assertEquals(orders.getString(R.string.payment), text(all.get(1), R.id.tv_right));
        // One unit of SKU 10101 costs ¥99.00; orderDetail orders two and expects 2 × 99.00 =
        // ¥198.00.
        assertEquals("¥99.00", text(all.get(1), R.id.tv_money));

        View toPay = rows(tab(orders, 1, 1)).get(0);
        click(toPay.findViewById(R.id.tv_right));
        // The pay button hands the id to PayActivity as a long extra named orderId.
        assertEquals(unpaid, next(orders, PayActivity.class).get().getIntent().getLongExtra("orderId", 0));
        click(toPay);
        // Tapping the row body starts a screen that gets orderId as a String, so the two targets
        // read different extra types.
        assertEquals(String.valueOf(unpaid), shadowOf(orders).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void orderDetail() throws Exception {
        OrderUi m = OrderUi.member();
        m.order(10101, 2);
        // The awaiting-payment button opens the same orders screen, and tab 1 holds the unpaid
        // order.
        MyOrderActivity orders = open(m.loggedIn(), R.id.rl_wait_pay, MyOrderActivity.class);
        OrderDetialActivity d = detail(orders, 1);
        RecyclerView list = d.findViewById(R.id.recycler_view);
        assertEquals(d.getString(R.string.wait_for_buyer_payment), text(find(list, R.id.tv_status)));
        String countdown = text(find(list, R.id.tv_status_tip));
        // Either 14 or 15 whole minutes is accepted, so a few seconds passing between placing the
        // order and drawing the row do not fail the test.
        assertTrue(countdown, countdown.matches("剩余1[45]:\\d\\d自动关闭"));
        assertEquals("¥198.00", text(find(list, R.id.tv_price)));
        // The receiver is 王五, the name on the default address that OrderUi.member creates, shown
        // after the shipping_person label.
        assertEquals(d.getString(R.string.shipping_person) + "王五", text(find(list, R.id.tv_name)));
        assertEquals("钜马速干运动T恤", text(find(list, R.id.tv_good_name)));
        assertEquals("¥198.00", text(find(list, R.id.tv_account_all)));
        // An unpaid order shows cancel and pay in the bottom bar and hides confirm.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_confirm).getVisibility());
        click(find(list, R.id.tv_copy_btn));
        assertEquals(d.getString(R.string.copy_success), AppUi.toast());
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        OrderUi m = OrderUi.member();
        long id = m.order(10101, 1);
        MyOrderActivity orders = open(m.loggedIn(), R.id.rl_wait_pay, MyOrderActivity.class);
        // On an unpaid row the left button is cancel, as myOrdersByStatus checks.
        click(rows(tab(orders, 1, 1)).get(0).findViewById(R.id.tv_left));
        DialogFragmentChooseReason reason = OrderUi.fragment(orders, DialogFragmentChooseReason.class);
        click(reason.getView().findViewById(R.id.tv_topbar_right));
        AppUi.waitToast(orders.getString(R.string.cancel_order_success));
        // This waits for the unpaid tab to empty before reading the status, so the list has
        // refreshed after the cancel.
        tab(orders, 1, 0);
        assertEquals("CANCEL", m.status(id));
        assertTrue(m.detail(id).contains("\"cancelRemark\":\"卖家缺货\""));
    }

    @Test
    public void confirmReceipt() throws Exception {
        OrderUi m = OrderUi.member();
        long id = m.shipped(10101, 1);
        MyOrderActivity orders = open(m.loggedIn(), R.id.rl_wait_receive, MyOrderActivity.class);
        click(rows(tab(orders, 2, 1)).get(0).findViewById(R.id.tv_right));
        // Confirming receipt needs a second tap on the ensure button of the confirm dialog.
        AppUi.clickInDialog(orders.getString(R.string.ensure));
        AppUi.waitToast(orders.getString(R.string.take_goods_success));
        // A confirmed receipt moves the order to PRE_EVALUATE, which is what OrderUi.received also
        // produces.
        assertEquals("PRE_EVALUATE", m.status(id));
        tab(orders, 2, 0);
    }

    @Test
    public void confirmReceiptOnTheDetailSwapsItsButtons() throws Exception {
        OrderUi m = OrderUi.member();
        m.shipped(10101, 1);
        MyOrderActivity orders = open(m.loggedIn(), R.id.rl_wait_receive, MyOrderActivity.class);
        OrderDetialActivity d = detail(orders, 2);
        click(d.findViewById(R.id.tv_confirm));
        AppUi.clickInDialog(d.getString(R.string.ensure));
        // The swap happens after the server answers, so this waits for the evaluate button and
        // then checks that confirm is gone.
        TestServer.waitUntil(() -> d.findViewById(R.id.tv_evaluate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void trackLogistics() throws Exception {
        OrderUi m = OrderUi.member();
        long id = m.shipped(10101, 1);
        MyOrderActivity orders = open(m.loggedIn(), R.id.rl_wait_receive, MyOrderActivity.class);
        OrderDetialActivity d = detail(orders, 2);
        // The logistics tip row of a shipped order's detail opens the tracking screen.
        click(find(d.findViewById(R.id.recycler_view), R.id.tv_logistic_tip));
        LogisticActivity l = next(d, LogisticActivity.class).get();
        RecyclerView list = l.findViewById(R.id.recycle_view);
        // The tracking rows fill asynchronously; the status text is the sign that they have
        // loaded.
        TestServer.waitUntil(() -> "物流状态: 已揽收".equals(text(find(list, R.id.logistic_status))));
        assertEquals("订单编号: " + id, text(find(list, R.id.order_id)));
        assertTrue(text(find(list, R.id.logistic_title)).startsWith("钜马物流快递: JM"));
        // Just after shipping there is one trace entry, so the underline layout holds a single
        // child.
        assertEquals(1, ((ViewGroup) find(list, R.id.underline_layout)).getChildCount());
        click(find(list, R.id.btn_copy));
        assertEquals(l.getString(R.string.copy_success), AppUi.toast());
    }

    @Test
    public void applyForAReturn() throws Exception {
        OrderUi m = OrderUi.member();
        // A completed order of two units appears under tab 3 of the orders screen.
        m.completed(10101, 2);
        MyOrderActivity orders = open(m.loggedIn(), R.id.tv_all_order, MyOrderActivity.class);
        OrderDetialActivity d = detail(orders, 3);
        click(find(d.findViewById(R.id.recycler_view), R.id.tv_after_sale));
        ApplyAfterSaleActivity apply = next(d, ApplyAfterSaleActivity.class).get();
        RecyclerView list = apply.findViewById(R.id.recycler_view);
        click(find(list, R.id.btn_add));
        // After one tap on add the count reads 2, the number of units ordered; the server later
        // records goodsCount 2.
        assertEquals("2", text(find(list, R.id.tv_goods_count)));
        ((TextView) find(list, R.id.et_refund_remark)).setText("尺码不合适");
        // No refund type was picked, so the request goes out as RETURN_GOODS, the type the server
        // query checks.
        click(apply.findViewById(R.id.btn_after_sale));
        AppUi.waitToast("提交成功");
        // A successful application closes the apply screen.
        assertTrue(apply.isFinishing());
        String refunds = TestServer.call("GET", "api/app/refundOrder/query/refundPage", null, m.token);
        assertTrue(refunds, refunds.contains("\"refundType\":\"RETURN_GOODS\"") && refunds.contains("\"goodsCount\":2")
                && refunds.contains("\"returnDesc\":\"尺码不合适\""));
        AppUi.closeAll();
        // Once all screens are closed, no receiver for this broadcast action may remain registered
        // with the application.
        assertTrue(shadowOf(apply.getApplication()).getReceiversForIntent(new Intent("jason.broadcast.action")).isEmpty());
    }

    @Test
    public void viewAfterSaleRequests() throws Exception {
        OrderUi m = OrderUi.member();
        long id = m.completed(10105, 1);
        // The exchange request is made through the API against the order's item id, so only the
        // listing and detail screens are under test.
        String refund = TestServer.call("PUT", "api/app/refundOrder/" + m.itemId(id) + "/applyAfterSale",
                "{\"refundType\":\"EXCHANGE_GOODS\",\"goodsCount\":1,\"returnDesc\":\"换个颜色\"}", m.token);
        // The regex keeps the refundNo value from the reply so the test can compare it with what
        // the screens show.
        String no = refund.replaceAll(".*\"refundNo\":\"([^\"]+)\".*", "$1");
        // The exchange button of the user centre opens the after-sale list, which should hold the
        // single request.
        AfterSaleActivity sale = open(m.loggedIn(), R.id.rl_exchange, AfterSaleActivity.class);
        RecyclerView list = sale.findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("售后单号: " + no, text(row, R.id.tv_order_number));
        // EXCHANGE_GOODS appears as the category "换货" in the list and on the detail.
        assertEquals("申请类别: 换货", text(row, R.id.tv_state_tip));
        click(row.findViewById(R.id.tv_check_detail));
        ApplyDetailActivity detail = next(sale, ApplyDetailActivity.class).get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertEquals(no, text(find(rows, R.id.tv_service_tag)));
        assertEquals("换个颜色", text(find(rows, R.id.service_desc)));
        assertEquals("换货", text(find(rows, R.id.service_type)));
    }

    @Test
    public void writeAnEvaluation() throws Exception {
        OrderUi m = OrderUi.member();
        // A received order is in PRE_EVALUATE and shows under tab 0 of the evaluations screen.
        long id = m.received(10101, 1);
        EvaluateListActivity evaluations = open(m.loggedIn(), R.id.rl_wait_evaluate, EvaluateListActivity.class);
        click(rows(tab(evaluations, 0, 1)).get(0).findViewById(R.id.tv_btn_add));
        EvaluateAddActivity add = next(evaluations, EvaluateAddActivity.class).get();
        // Taps the child at index 3 of the rating bar; without a star the submit is refused, as
        // OrderRulesTest shows.
        click(((ViewGroup) add.findViewById(R.id.rating_bar)).getChildAt(3));
        ((TextView) ((ViewGroup) add.findViewById(R.id.edit_view)).getChildAt(0)).setText("很合身");
        File photo = File.createTempFile("review", ".png");
        // A tiny file beginning with the PNG signature bytes is enough to act as the picked photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The path is registered before the pick is triggered, so the next photo request answers
        // with this file.
        com.jph.takephoto.app.TakePhotoImpl.answerNextWith(photo.getPath());
        RecyclerView pictures = add.findViewById(R.id.recycler_view);
        click(pictures.getChildAt(0));
        // The first picture cell opens a choice dialog, and item 1 leads to the photo pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The picture grid grows from one cell to two once the photo has been added.
        TestServer.waitUntil(() -> pictures.getChildCount() == 2);
        click(add.findViewById(R.id.tv_topbar_right));
        // The screen finishes only after the server accepts the evaluation, and
        // EvaluateSuccessActivity must be the next screen.
        TestServer.waitUntil(add::isFinishing);
        next(add, EvaluateSuccessActivity.class);
        // Evaluating every item moves the order from PRE_EVALUATE to COMPLETE.
        assertEquals("COMPLETE", m.status(id));
        String done = TestServer.call("GET", "api/app/order/evaluate/query?evaluateStatus=EVALUATED", null, m.token);
        assertTrue(done, done.contains("\"saleOrderId\":" + id));
    }

    /** Searches the member's orders from 全部订单's search icon; answers the results screen. */
    private static OrderSearchResultActivity search(MyOrderActivity orders, String keyWord) {
        click(orders.findViewById(R.id.iv_topbar_right1));
        OrderSearchActivity search = next(orders, OrderSearchActivity.class).get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyWord);
        // The delete icon appears as soon as the field holds text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_delete).getVisibility());
        // Only a key-up Enter is sent, and that alone must start the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return next(search, OrderSearchResultActivity.class).get();
    }

    @Test
    public void orderSearch() throws Exception {
        OrderUi m = OrderUi.member();
        m.order(10101, 1);
        // Two orders of different SKUs are placed, so the keyword has to pick out just one of
        // them.
        m.order(10501, 1);
        MyOrderActivity orders = open(m.loggedIn(), R.id.tv_all_order, MyOrderActivity.class);
        OrderSearchResultActivity found = search(orders, "T恤");
        RecyclerView list = found.findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> AppUi.texts(list, R.id.tv_goods_name).size() == 1);
        assertEquals("钜马速干运动T恤", AppUi.texts(list, R.id.tv_goods_name).get(0));
        // The adapter count confirms that the single laid-out row is not one of several results.
        assertEquals(1, list.getAdapter().getItemCount());

        OrderSearchResultActivity none = search(orders, "没有这件");
        // A keyword with no match shows the empty image and leaves the adapter with zero items.
        TestServer.waitUntil(() -> none.findViewById(R.id.empty_img).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
