/*
 * Drives the shop's checkout screens end to end against a test server that is reset before each
 * test. Settling the cart or buying now opens the order confirm screen, where a coupon, points, an
 * invoice or self pickup is set; submitting then opens payment by balance and pay password. The
 * helpers chain this path: settle or buyNow lead to confirm, which waits for the confirm rows, and
 * submit taps the pay button and returns the pay screen. Each test seeds its own member through
 * CartUi, drives the screens, then reads the order or profile JSON back from the server to check
 * what was stored.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Checkout (settle the cart or buy now, confirm the order) and pay with the balance. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {
    @Before
    public void setUp() throws Exception {
        // Clears the server so the members, carts and orders one test creates cannot show up in
        // another.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Screens left open by a test would otherwise carry over into the next one.
        CartUi.closeAll();
    }

    /** The confirm screen the activity opens, with its rows (address ... price) laid out. */
    static OrderConfirmActivity confirm(android.app.Activity from) {
        // The confirm screen is awaited as the next screen started from the given activity, so the
        // same helper serves the cart tab and the goods detail page.
        OrderConfirmActivity confirm = CartUi.awaitNext(from, OrderConfirmActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.recycle_confirm_order);
        // The rows fill in asynchronously; waiting for all six keeps later reads of name, fees and
        // totals from hitting views that are not bound yet.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 6);
        // Lays out the rows so that findViewById on the confirm screen reaches views inside the
        // list, such as those read by fee.
        CartUi.rows(rows);
        return confirm;
    }

    /**
     * The total to pay as shown; tests check only its ending, e.g. endsWith("178.00"), so any
     * prefix before the amount is ignored.
     */
    static String fee(OrderConfirmActivity confirm) {
        return AppUi.text(confirm.getWindow().getDecorView(), R.id.tv_account_fee);
    }

    @Test
    public void settlingTheCartConfirmsTheOrderWithACouponAndOpensPayment() throws Exception {
        // Seeds a member with an address, coupon 1 and two cart lines: SKU 10104 ×2 of goods 101
        // and SKU 10801 ×1 of goods 108. The cart check at the end shows that only the first line
        // belongs to the store ticked below.
        CartUi member = CartUi.member().address("王五").coupon(1).cart(101, 10104, 2).cart(108, 10801, 1);
        MainActivity main = CartUi.start();
        RecyclerView list = CartJobTest.cartTab(main);
        // Ticks only that store's checkbox, which sits in the row that holds the store name, so
        // only that store's lines are settled.
        AppUi.click(((View) AppUi.withText(list, "钜马运动官方旗舰店").getParent()).findViewById(R.id.checkbox_store));
        // The settle button sits outside the list, two parents above it in the cart tab's layout.
        View cart = (View) list.getParent().getParent();
        AppUi.click(cart.findViewById(R.id.tv_shop_account_btn));
        OrderConfirmActivity confirm = confirm(main);
        View page = confirm.getWindow().getDecorView();
        assertEquals("收件人：王五", AppUi.text(page, R.id.tv_name));
        // Worked: the store activity takes 20.00 off, leaving 178.00 to pay before any coupon.
        assertEquals("-¥20.00", AppUi.text(page, R.id.tv_activity_fee));
        assertTrue(fee(confirm).endsWith("178.00"));

        AppUi.click(page.findViewById(R.id.ll_youhui_ticket));
        DiscountsActivity discounts = CartUi.next(confirm, DiscountsActivity.class);
        View coupon = (View) AppUi.withText(discounts.getWindow().getDecorView(), "新人10元代金券").getParent();
        // The checkbox is found from an ancestor of the coupon's name, since the name's own row
        // does not hold it.
        AppUi.click(((View) coupon.getParent().getParent()).findViewById(R.id.checkbox_discount));
        AppUi.click(discounts.findViewById(R.id.tv_commit));
        CartUi.back(discounts, confirm);
        // Returning from the picker rebinds the list, so it is laid out again before its fields
        // are read.
        CartUi.rows(confirm.findViewById(R.id.recycle_confirm_order));
        assertEquals("-¥ 10.00", AppUi.text(page, R.id.tv_youhui_price));
        // Worked: 178.00 − 10.00 for the coupon = 168.00.
        assertTrue(fee(confirm).endsWith("168.00"));

        AppUi.click(page.findViewById(R.id.tv_commit_pay));
        PayActivity pay = CartUi.awaitNext(confirm, PayActivity.class);
        assertEquals("¥168.00", AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_price));
        // The order id shown on the pay screen is the key for the server lookup of the stored
        // order.
        String order = member.get("app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id));
        // Amounts are stored in hundredths: the 168.00 shown is 16800 here, and an unpaid order is
        // PRE_PAY.
        assertTrue(order, order.contains("\"finalTotalAmount\":16800") && order.contains("\"showStatus\":\"PRE_PAY\""));
        // Only the settled line leaves the cart; the 10801 line of the unticked store remains.
        assertFalse(member.get("app/shoppingCart").contains("10104"));
        assertTrue(member.get("app/shoppingCart").contains("10801"));
    }

    /** Buys one unit of the detail page's SKU now: the confirm screen it opens. */
    static OrderConfirmActivity buyNow(GoodDetailActivity detail, String colour, String size) {
        // Buy now opens a SKU dialog, and colour and size are picked by their visible text in the
        // two flow layouts before confirming.
        AppUi.click(detail.findViewById(R.id.tv_buy_now));
        View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), colour));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), size));
        AppUi.click(buy.findViewById(R.id.tv_buy_now_btn));
        return confirm(detail);
    }

    /** Types digits on the password dialog's keyboard. */
    static void type(View dialog, String digits) {
        // Each digit is a key found by its label, so the string must hold only characters shown on
        // the keyboard.
        for (char c : digits.toCharArray()) {
            AppUi.click(AppUi.withText(dialog.findViewById(R.id.key_board), String.valueOf(c)));
        }
    }

    @Test
    public void buyingNowAndPayingWithTheBalanceAndPayPassword() throws Exception {
        // The second argument seeds the cash balance: 50000 shows as 500.00 on the pay screen.
        CartUi member = CartUi.member().address("赵六").payPassword("246810", 50000);
        MainActivity main = CartUi.start();
        OrderConfirmActivity confirm = buyNow(CartJobTest.detail(main, "钜马经典小白鞋"), "黑色", "41");
        assertTrue(fee(confirm).endsWith("299.00"));
        AppUi.click(confirm.findViewById(R.id.tv_commit_pay));
        PayActivity pay = CartUi.awaitNext(confirm, PayActivity.class);
        View page = pay.getWindow().getDecorView();
        String orderId = AppUi.text(page, R.id.tv_order_id);
        assertTrue(AppUi.text(page, R.id.tv_cash_account).contains("500.00"));
        AppUi.click(page.findViewById(R.id.tv_commit_pay));
        View password = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(password, "246810");
        // The dialog masks each typed digit, so six digits give six asterisks.
        assertEquals("******", AppUi.text(password, R.id.tv_password));
        AppUi.click(password.findViewById(R.id.tv_pay));
        PaySuccessActivity success = CartUi.awaitNext(pay, PaySuccessActivity.class);
        RecyclerView rows = success.findViewById(R.id.recycleview_content);
        // Waits for the success list to fill before its order price is read.
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() > 2);
        CartUi.rows(rows);
        assertTrue(AppUi.text(rows, R.id.tv_order_price).contains("299.00"));
        AppUi.click(rows.findViewById(R.id.tv_order_detail));
        // The order detail link is checked through the next started intent; the screen itself is
        // not launched.
        assertEquals(MyOrderActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // Paying moves the order from PRE_PAY to PRE_DELIVER.
        assertTrue(member.get("app/order/" + orderId).contains("\"showStatus\":\"PRE_DELIVER\""));
        // Worked: 50000 − 29900 for the 299.00 shoe = 20100 left in cash.
        assertTrue(member.get("app/member/profile").contains("\"cashAccount\":20100"));
        // The pay screen finishes once payment succeeds.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void whatTheCashDoesNotCoverIsTakenFromThePresentBalance() throws Exception {
        // Cash of 9999 is less than the 299.00 shoe, so the rest must come from the present
        // balance that the stub recharge adds.
        CartUi member = CartUi.member().address("吴十").payPassword("246810", 9999);
        TestServer.call("POST", "stub/recharge?phone=" + member.phone + "&amount=1&present=50000", null, null);
        MainActivity main = CartUi.start();
        PayActivity pay = submit(buyNow(CartJobTest.detail(main, "钜马经典小白鞋"), "黑色", "41"));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        View password = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(password, "246810");
        AppUi.click(password.findViewById(R.id.tv_pay));
        PaySuccessActivity success = CartUi.awaitNext(pay, PaySuccessActivity.class);
        // The card package is started directly from the success screen, so the balance can be read
        // after payment.
        success.startActivity(new android.content.Intent(success, CardPackageActivity.class));
        CardPackageActivity card = CartUi.next(success, CardPackageActivity.class);
        assertEquals("余额：¥0.00", AppUi.text(card, R.id.tv_qianbao_money));
    }

    /** Settles the whole cart from the cart tab: the confirm screen. */
    static OrderConfirmActivity settle(MainActivity main) {
        RecyclerView list = CartJobTest.cartTab(main);
        View cart = (View) list.getParent().getParent();
        // Select-all ticks every store, unlike the single-store settle in the first test.
        AppUi.click(cart.findViewById(R.id.checkbox_selected_all));
        AppUi.click(cart.findViewById(R.id.tv_shop_account_btn));
        return confirm(main);
    }

    /** Submits the order and opens payment: the pay screen. */
    static PayActivity submit(OrderConfirmActivity confirm) {
        AppUi.click(confirm.findViewById(R.id.tv_commit_pay));
        return CartUi.awaitNext(confirm, PayActivity.class);
    }

    @Test
    public void payingChecksThePasswordAndTheWeChatOptionPaysNothing() throws Exception {
        CartUi member = CartUi.member().address("钱七").payPassword("135790", 100000).cart(106, 10602, 1);
        PayActivity pay = submit(settle(CartUi.start()));
        String order = "app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id);
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        View password = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Paying with nothing typed is refused at once with no wait, while the wrong password
        // below needs waitUntil for its toast.
        AppUi.click(password.findViewById(R.id.tv_pay));
        assertEquals("请输入支付密码", AppUi.toast());
        type(password, "111111");
        AppUi.click(password.findViewById(R.id.tv_pay));
        TestServer.waitUntil(() -> AppUi.toast().contains("支付密码"));
        // A wrong password leaves the order unpaid.
        assertTrue(member.get(order).contains("\"showStatus\":\"PRE_PAY\""));

        // Closes the password dialog before the payment option is switched on the pay screen.
        ShadowDialog.getLatestDialog().dismiss();
        // Choosing WeChat unticks the balance option, so the two checkboxes act as a single
        // choice.
        AppUi.click(pay.findViewById(R.id.cb_wechat));
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.cb_residue)).isChecked());
        // With WeChat chosen, the pay button changes nothing: the order stays PRE_PAY, the 100000
        // cash is untouched and no screen is started.
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        assertTrue(member.get(order).contains("\"showStatus\":\"PRE_PAY\""));
        assertTrue(member.get("app/member/profile").contains("\"cashAccount\":100000"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void payingNeedsAPayPasswordAndEnoughBalance() throws Exception {
        // This member has no pay password, so paying offers 去设置, which leads to
        // SaveCenterActivity.
        CartUi.member().address("孙八").cart(106, 10603, 1);
        PayActivity pay = submit(settle(CartUi.start()));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        AppUi.clickInDialog("去设置");
        CartUi.next(pay, SaveCenterActivity.class);
        // Closes the first member's screens before the app is started again for a second member.
        CartUi.closeAll();

        // Cash of 10000 is too little for this order, so paying shows the insufficient-balance
        // dialog and charges nothing.
        CartUi member = CartUi.member().address("周九").payPassword("135790", 10000).cart(106, 10604, 1);
        pay = submit(settle(CartUi.start()));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        assertTrue(AppUi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足，请使用其他支付方式。") != null);
        AppUi.clickInDialog("返回订单支付");
        // 返回订单支付 only closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(member.get("app/member/profile").contains("\"cashAccount\":10000"));
    }

    @Test
    public void pointsBeyondThoseHeldAreCappedAndTheOrderTakesThem() throws Exception {
        CartUi member = CartUi.member().address("吴十").cart(106, 10605, 1);
        // Signing in once gives the member the 10 points the confirm screen shows.
        TestServer.call("POST", "api/app/sign", "{}", member.token);
        OrderConfirmActivity confirm = settle(CartUi.start());
        View page = confirm.getWindow().getDecorView();
        assertEquals("现有:10.0 积分", AppUi.text(page, R.id.tv_jifen_count));
        ((android.widget.TextView) page.findViewById(R.id.et_jifen)).setText("50");
        assertEquals("积分不足,最多可用10.0", AppUi.toast());
        // Worked: 10 points deduct 0.10, so 100 points make 1.00.
        assertEquals("可抵扣： 0.10元", AppUi.text(page, R.id.tv_dikou_account));
        CartUi.rows(confirm.findViewById(R.id.recycle_confirm_order));
        assertEquals("-¥0.10", AppUi.text(page, R.id.tv_jifen_fee));
        // Worked: 198.90 + 0.10 means a 199.00 line; the order stores 19890 and the points balance
        // drops to 0.
        assertTrue(fee(confirm).endsWith("198.90"));
        PayActivity pay = submit(confirm);
        String order = member.get("app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id));
        assertTrue(order, order.contains("\"finalTotalAmount\":19890"));
        assertTrue(member.get("app/member/profile").contains("\"pointAccount\":0"));
    }

    @Test
    public void aCompanyInvoiceNeedsItsNameAndTaxpayerNumber() throws Exception {
        CartUi member = CartUi.member().address("郑一").cart(106, 10606, 1);
        OrderConfirmActivity confirm = settle(CartUi.start());
        AppUi.click(confirm.findViewById(R.id.rl_invoice_layout));
        InvoiceActivity invoice = CartUi.next(confirm, InvoiceActivity.class);
        AppUi.click(invoice.findViewById(R.id.rb_company));
        // Company invoice fields are checked in order, name first and then taxpayer number, and
        // each blocks commit with its own toast.
        AppUi.click(invoice.findViewById(R.id.tv_commit_invoice));
        assertEquals("请填写单位名称", invoiceToast());
        ((android.widget.TextView) invoice.findViewById(R.id.et_company_name)).setText("钜马科技");
        AppUi.click(invoice.findViewById(R.id.tv_commit_invoice));
        assertEquals("请填写正确的纳税人识别号", invoiceToast());
        ((android.widget.TextView) invoice.findViewById(R.id.et_nummber)).setText("91110000123456789X");
        AppUi.click(invoice.findViewById(R.id.tv_commit_invoice));
        CartUi.back(invoice, confirm);
        CartUi.rows(confirm.findViewById(R.id.recycle_confirm_order));
        assertEquals("普通增值发票", AppUi.text(confirm.getWindow().getDecorView(), R.id.tv_invoice_info));
        PayActivity pay = submit(confirm);
        String order = member.get("app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id));
        // The company title and taxpayer number reach the stored order.
        assertTrue(order, order.contains("\"invoiceTitle\":\"COMPANY\"") && order.contains("\"invoiceTaxpayer\":\"91110000123456789X\""));
    }

    static String invoiceToast() {
        // Invoice screen toasts use a custom view, so their text is read from its tv_message
        // rather than from the toast text.
        return AppUi.text(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), R.id.tv_message);
    }

    @Test
    public void selfPickupNeedsASiteATimeAndAPhone() throws Exception {
        CartUi member = CartUi.member().address("冯二").cart(110, 11001, 1);
        OrderConfirmActivity confirm = settle(CartUi.start());
        RecyclerView rows = confirm.findViewById(R.id.recycle_confirm_order);
        View page = confirm.getWindow().getDecorView();
        // Self pickup adds its own checks before submit, in this order: site, then time, then the
        // contact phone.
        AppUi.click(page.findViewById(R.id.rb_ziti));
        AppUi.click(page.findViewById(R.id.tv_commit_pay));
        assertEquals("请选择自提地点", AppUi.toast());
        AppUi.click(page.findViewById(R.id.tv_ziti_time));
        // The time picker refuses to open before a site is chosen.
        assertEquals("请选择一个自提地点", AppUi.toast());
        AppUi.click(page.findViewById(R.id.tv_ziti_address));
        CartUi.pick("北京市海淀区中关村大街1号");
        AppUi.click(page.findViewById(R.id.tv_commit_pay));
        assertEquals("请选择自提时间", AppUi.toast());

        AppUi.click(page.findViewById(R.id.tv_ziti_time));
        View time = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The time dialog needs a date before a time: confirming with neither asks for the date,
        // and with only a date asks for the time.
        AppUi.click(time.findViewById(R.id.tv_ensure));
        assertEquals("请选择自提日期", AppUi.toast());
        RecyclerView dates = time.findViewById(R.id.recycleview_date);
        // Picks the first date row; the time is then matched as 11:00 in the second time row.
        AppUi.click(CartUi.rows(dates).get(0).findViewById(R.id.tv_date));
        AppUi.click(time.findViewById(R.id.tv_ensure));
        assertEquals("请选择自提时间", AppUi.toast());
        AppUi.click(AppUi.withText(CartUi.rows(time.findViewById(R.id.recycleview_time)).get(1), "11:00"));
        AppUi.click(time.findViewById(R.id.tv_ensure));
        java.time.LocalDate today = java.time.LocalDate.now();
        // The field shows year, month and day without zero padding, then two spaces and the time.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth() + "  11:00",
                AppUi.text(page, R.id.tv_ziti_time));

        CartUi.rows(rows);
        ((android.widget.TextView) page.findViewById(R.id.et_ziti_name)).setText("小明");
        ((android.widget.TextView) page.findViewById(R.id.et_ziti_phone)).setText("1371234567");
        AppUi.click(page.findViewById(R.id.tv_commit_pay));
        assertEquals("手机号输入不正确", AppUi.toast());
        ((android.widget.TextView) page.findViewById(R.id.et_ziti_phone)).setText("13712345678");
        PayActivity pay = submit(confirm);
        String order = member.get("app/order/" + AppUi.text(pay.getWindow().getDecorView(), R.id.tv_order_id));
        // The stored pickUpTime must begin with the epoch milliseconds of today's midnight in the
        // system zone.
        assertTrue(order, order.contains("\"selfPickUp\":1") && order.contains("\"receiver\":\"小明\"")
                && order.contains("\"pickUpTime\":" + today.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }
}
