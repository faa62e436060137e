/*
 * Covers redeeming points goods. The tests go through the store grid to the good's detail, then
 * the redeem dialog or cart dialog, the points checkout, and the points pay screen with its
 * password keyboard. The refusal tests assert that nothing was sent: no screen started, the order
 * status unchanged, or the balance unchanged. chooseFirstSku and enter are package-visible, so
 * PointOrderJobTest uses the same sku choice and password typing.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.utils.UserManager;

/** Redeem a points good: detail, the redeem dialog, the points checkout, pay with points. */
@RunWith(RobolectricTestRunner.class)
public class PointRedeemJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void redeemAPointsGood() throws Exception {
        PointStoreActivity store = PointsUi.store("13800000000", "123456");
        double points = PointsUi.profile("pointAccount");
        RecyclerView grid = store.findViewById(R.id.recycle_view);
        ((TabLayout) store.findViewById(R.id.tab_good_class)).getTabAt(2).select();
        // Wait until the third category tab has loaded and lists the towel before clicking the
        // grid's first child.
        TestServer.waitUntil(() -> AppUi.texts(grid, R.id.tv_good_name).contains("速干运动毛巾"));
        AppUi.click(grid.getChildAt(0));
        PointGoodDetailActivity detail = PointsUi.next(store, PointGoodDetailActivity.class);
        TestServer.waitUntil(() -> AppUi.text(detail, R.id.tv_price).equals("积分：100.0"));
        assertEquals("速干运动毛巾", AppUi.text(detail, R.id.tv_introduce));

        AppUi.click(detail.findViewById(R.id.tv_buy_now));
        Dialog buy = ShadowDialog.getLatestDialog();
        // In redeem mode the dialog's main button reads 立即兑换 and the price shows in whole points.
        assertEquals("立即兑换", AppUi.text(buy.findViewById(R.id.tv_buy_now_btn), R.id.tv_buy_now_btn));
        assertEquals("积分：100", AppUi.text(buy.findViewById(R.id.tv_sell_price), R.id.tv_sell_price));
        // A colour and size must be chosen, or the dialog refuses, as the next test shows.
        chooseFirstSku(buy);
        AppUi.click(buy.findViewById(R.id.tv_buy_now_btn));

        PointOrderConfirmActivity confirm = PointsUi.next(detail, PointOrderConfirmActivity.class);
        TestServer.waitUntil(() -> AppUi.text(confirm, R.id.tv_account_fee).equals("合计积分：100.00"));
        AppUi.click(confirm.findViewById(R.id.tv_commit_pay));

        PointPayActivity pay = PointsUi.next(confirm, PointPayActivity.class);
        // The pay button's label carries the amount: 支付100.0积分.
        assertEquals("支付100.0积分", AppUi.text(pay, R.id.tv_commit_pay));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        View password = enter(pay, "888888");
        AppUi.click(password.findViewById(R.id.tv_pay));

        PointsUi.next(pay, PaySuccessActivity.class);
        // The balance drops by exactly 100 both on the server and in the locally cached user
        // detail.
        assertEquals(points - 100, PointsUi.profile("pointAccount"), 0);
        assertEquals(points - 100, UserManager.getInstance().getUserDetail().getPointAccount(), 0);
    }

    /** The redeem and cart buttons both ask for a colour and size first and send nothing without them. */
    @Test
    public void theCartAndRedeemButtonsAskForTheSkuFirst() throws Exception {
        // A new member, so there is no cart content or pay password from earlier runs.
        PointStoreActivity store = PointsUi.store(AppUi.newMember("123456"), "123456");
        RecyclerView grid = store.findViewById(R.id.recycle_view);
        TestServer.waitUntil(() -> AppUi.texts(grid, R.id.tv_good_name).contains("钜马运动水杯"));
        AppUi.click(grid.getChildAt(0));
        PointGoodDetailActivity detail = PointsUi.next(store, PointGoodDetailActivity.class);
        TestServer.waitUntil(() -> AppUi.text(detail, R.id.tv_price).equals("积分：300.0"));

        AppUi.click(detail.findViewById(R.id.tv_buy_now));
        Dialog redeem = ShadowDialog.getLatestDialog();
        AppUi.click(redeem.findViewById(R.id.tv_buy_now_btn));
        AppUi.waitToast("请选择颜色尺码");
        // The refusal starts no screen.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // The redeem dialog is closed before the cart button opens a dialog of its own.
        AppUi.click(redeem.findViewById(R.id.iv_close));

        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        Dialog cart = ShadowDialog.getLatestDialog();
        // In cart mode only the add-to-cart button is shown.
        assertTrue(cart.findViewById(R.id.tv_add_shopcart_btn).isShown());
        assertFalse(cart.findViewById(R.id.tv_buy_now_btn).isShown());
        assertEquals("积分：300", AppUi.text(cart.findViewById(R.id.tv_sell_price), R.id.tv_sell_price));
        AppUi.click(cart.findViewById(R.id.tv_add_shopcart_btn));
        AppUi.waitToast("请选择颜色尺码");
        chooseFirstSku(cart);
        AppUi.click(cart.findViewById(R.id.tv_add_shopcart_btn));
        AppUi.waitToast("已加入购物车");
        // the stand-in keeps points goods in the cart unlisted; a too large second add names the line
        assertTrue(PointsUi.api("POST", "club-app/shoppingCart", "{\"skuId\":50101,\"quantity\":100000}").contains("购物车已有1件"));
    }

    /** A member without a pay password is asked to set one before paying; nothing is paid. */
    @Test
    public void payingWithPointsNeedsAPayPassword() throws Exception {
        PointStoreActivity store = PointsUi.store(AppUi.newMember("123456"), "123456");
        // A new member has no address, so one is created and its id is parsed from the response
        // for the order.
        String address = PointsUi.api("POST", "app/receiverAddress", "{\"receiverName\":\"王五\",\"receiverCellphone\":\"13600000000\","
                + "\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"receiverAddress\":\"朝阳路1号\",\"isDefault\":\"YES\"}");
        long id = PointsUi.pointsOrder(50501, 1, Long.parseLong(address.replaceAll(".*\"id\":(\\d+).*", "$1")));
        PointPayActivity pay = payFromTheList(PointsUi.orderRow(store, id));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        // Without a pay password the pay button only brings up a dialog asking to set one.
        assertNotNull(AppUi.withText(PointsUi.dialog(), "请先设置支付密码"));
        // No password dialog was opened, so nothing could be paid.
        assertNull(pay.getFragmentManager().findFragmentByTag("InputPasswordDialog"));
        assertEquals("PRE_PAY", PointsUi.status(id));
    }

    /** Too few points: the screen's message; no password: its message; a wrong one: the stand-in's refusal. */
    @Test
    public void payingWithPointsChecksThePointsAndThePassword() throws Exception {
        PointStoreActivity store = PointsUi.store("13800000000", "123456");
        double points = PointsUi.profile("pointAccount");
        // Ordered in a quantity the test expects to exceed the member's points.
        long tooDear = PointsUi.pointsOrder(50401, 5, 1);
        long id = PointsUi.pointsOrder(50501, 1, 1);
        View dear = PointsUi.orderRow(store, tooDear);
        // The orders screen is kept so the second order's row can be found without reopening it.
        MyOrderActivity orders = (MyOrderActivity) dear.getContext();
        PointPayActivity pay = payFromTheList(dear);
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        assertNotNull(AppUi.withText(PointsUi.dialog(), "积分不足，请使用其他支付方式。"));
        assertNull(pay.getFragmentManager().findFragmentByTag("InputPasswordDialog"));

        pay = payFromTheList(PointsUi.row(orders, id));
        AppUi.click(pay.findViewById(R.id.tv_commit_pay));
        // An empty string presses no keys, so paying is refused with 请输入支付密码.
        View password = enter(pay, "");
        AppUi.click(password.findViewById(R.id.tv_pay));
        AppUi.waitToast("请输入支付密码");
        // enter returns the same dialog view, so password still points at the current dialog.
        enter(pay, "123456");
        AppUi.click(password.findViewById(R.id.tv_pay));
        AppUi.waitToast("支付密码错误");
        assertEquals("PRE_PAY", PointsUi.status(id));
        assertEquals("PRE_PAY", PointsUi.status(tooDear));
        // Neither attempt changed either order or the balance.
        assertEquals(points, PointsUi.profile("pointAccount"), 0);
    }

    /** 去支付 on an unpaid order's row opens the points payment. */
    private static PointPayActivity payFromTheList(View row) {
        // tv_right is the row's 去支付 button on an unpaid order.
        AppUi.click(row.findViewById(R.id.tv_right));
        return PointsUi.next((MyOrderActivity) row.getContext(), PointPayActivity.class);
    }

    /** Picks the first colour and then the first size the colour offers. */
    static void chooseFirstSku(Dialog buy) {
        AppUi.click(((ViewGroup) buy.findViewById(R.id.flow_layout_color)).getChildAt(0));
        AppUi.click(((ViewGroup) buy.findViewById(R.id.flow_layout_size)).getChildAt(0));
    }

    /** Types the digits on the pay-password dialog's keyboard; answers the dialog's view. */
    static View enter(PointPayActivity pay, String digits) {
        // The password dialog is a fragment found by its tag and must already be open.
        View dialog = pay.getFragmentManager().findFragmentByTag("InputPasswordDialog").getView();
        for (char c : digits.toCharArray()) {
            // Each digit is pressed on the dialog's keyboard by finding the key whose text equals
            // that digit.
            AppUi.click(AppUi.withText(dialog.findViewById(R.id.key_board), String.valueOf(c)));
        }
        return dialog;
    }
}
