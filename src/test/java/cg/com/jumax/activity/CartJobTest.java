/*
 * Drives the cart through the app's own screens under Robolectric: each test seeds a signed-in
 * member and cart lines through CartUi, starts the app, and taps the cart tab, the detail page's
 * buy dialog, a cart screen or the promotions dialog. Assertions read both on-screen texts and the
 * member's cart as the server returns it from member.get, and TestServer.waitUntil covers the
 * server round trip between a tap and its check. CartUi records each screen it builds, so tearDown
 * can destroy them. Stock changes are put back in finally blocks, so a failing assertion still
 * restores them.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** Add to cart (detail page, BuyDialog) and view and edit the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the server's reset state rather than
        // what an earlier test left.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Destroys the screens CartUi built, including those still open after a failed assertion,
        // so no activity outlives its test.
        CartUi.closeAll();
    }

    /** The cart tab of the main screen, loaded. */
    static RecyclerView cartTab(MainActivity main) {
        // Tab index 3 is the cart, and recycle_view is looked up inside that fragment's view, so a
        // list with the same id on another tab is not picked.
        RecyclerView list = CartUi.tab(main, 3).findViewById(R.id.recycle_view);
        // More than two adapter items is the condition this helper uses to treat the server's
        // answer as arrived.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() > 2);
        // Lays the list out so its rows exist as child views for the lookups by text that follow.
        CartUi.rows(list);
        return list;
    }

    /** Taps the cart tab's suggestion of that name: the good's detail page, loaded. */
    static GoodDetailActivity detail(MainActivity main, String goodsName) {
        RecyclerView list = cartTab(main);
        // The matched text view's parent is the tappable suggestion item.
        AppUi.click((View) AppUi.withText(list, goodsName).getParent());
        // CartUi.next asserts that the started screen is a GoodDetailActivity, pauses main and
        // builds the detail page.
        GoodDetailActivity detail = CartUi.next(main, GoodDetailActivity.class);
        // The page counts as loaded once its introduction shows the tapped goods name.
        TestServer.waitUntil(() -> goodsName.equals(AppUi.text(detail.getWindow().getDecorView(), R.id.tv_introduce)));
        return detail;
    }

    @Test
    public void addToCartPicksTheSkuByColourAndSize() throws Exception {
        CartUi member = CartUi.member();
        GoodDetailActivity detail = detail(CartUi.start(), "钜马速干运动T恤");
        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        // The latest dialog is the buy dialog the tap just opened.
        View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), "白色"));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), "L"));
        AppUi.click(buy.findViewById(R.id.btn_add));
        // Two taps from the starting quantity of 1 make 3, so the total of 297.00 is 3 × 99.00.
        AppUi.click(buy.findViewById(R.id.btn_add));
        assertTrue(AppUi.text(buy, R.id.tv_account).endsWith("¥297.00"));
        // The dialog's own add-to-cart button shares its id with the detail page's button.
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        AppUi.waitToast("已加入购物车");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The [^}]* part keeps the match inside one JSON object, so quantity 3 must belong to SKU
        // 10105's line and not to a neighbouring line.
        assertTrue(member.get("app/shoppingCart").matches(".*\"goodsSkuId\":10105,[^}]*\"quantity\":3,.*"));
    }

    @Test
    public void anotherColourDropsTheSizePickedBefore() throws Exception {
        CartUi member = CartUi.member();
        GoodDetailActivity detail = detail(CartUi.start(), "钜马速干运动T恤");
        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), "白色"));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), "L"));
        // Choosing another colour drops the size, so the add is refused locally and nothing
        // reaches the cart.
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), "黑色"));
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        assertEquals("请选择颜色尺码", AppUi.toast());
        assertFalse(member.get("app/shoppingCart").contains("10105"));
    }

    @Test
    public void addToCartChecksSkuAndStockAndShowsTheServersRefusal() throws Exception {
        CartUi member = CartUi.member();
        GoodDetailActivity detail = detail(CartUi.start(), "Casa北欧布艺沙发");
        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapping add before choosing a colour and size is refused with a toast.
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        assertEquals("请选择颜色尺码", AppUi.toast());
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), "蓝色"));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), "三人位"));
        // Thirteen taps from 1 bring the count to 14.
        for (int i = 1; i < 14; i++) {
            AppUi.click(buy.findViewById(R.id.btn_add));
        }
        assertEquals("14", AppUi.text(buy, R.id.tv_buy_count));
        // The fifteenth unit is refused in the dialog, and the count stays at 14.
        AppUi.click(buy.findViewById(R.id.btn_add));
        assertEquals("库存不足", AppUi.toast());
        assertEquals("14", AppUi.text(buy, R.id.tv_buy_count));
        // The dialog lets 14 through, but the server refuses them and reports 2 left, so no 10904
        // line is created.
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        TestServer.waitUntil(() -> AppUi.toast().contains("库存不足，仅剩2件"));
        assertFalse(member.get("app/shoppingCart").contains("10904"));

        // Logs the token out on the server only: the app still sends it, so the next add is
        // answered with the server's expired-login refusal.
        TestServer.call("POST", "api/app/auth/logout", null, member.token);
        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), "蓝色"));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), "双人位"));
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        AppUi.waitToast("5登录信息过期，请重新登录");
    }

    @Test
    public void cartTabSelectsLinesChangesQuantitiesAndDeletesALine() throws Exception {
        // Three lines: SKU 10501 × 1, SKU 10401 × 1 and SKU 10101 × 2.
        CartUi member = CartUi.member().cart(105, 10501, 1).cart(104, 10401, 1).cart(101, 10101, 2);
        MainActivity main = CartUi.start();
        RecyclerView list = cartTab(main);
        View cart = (View) list.getParent().getParent();
        // The store header is found through its name text, and its checkbox selects that store's
        // lines.
        View store = (View) AppUi.withText(list, "钜马运动官方旗舰店").getParent();
        AppUi.click(store.findViewById(R.id.checkbox_store));
        // The sum of 617.00 less the 120.00 reduction gives the total of 497.00.
        assertEquals("合计：¥497.00", AppUi.text(cart, R.id.tv_shopcart_total));
        assertEquals("总额：¥617.00", AppUi.text(cart, R.id.tv_shopcart_sum));
        assertEquals("立减：¥120.00", AppUi.text(cart, R.id.tv_shopcart_coupon));

        // One more T-shirt raises the total to 596.00, which is 497.00 + 99.00.
        AppUi.click(CartUi.line(list, "钜马速干运动T恤").findViewById(R.id.btn_add));
        assertEquals("3", AppUi.text(CartUi.line(list, "钜马速干运动T恤"), R.id.tv_buy_count));
        assertEquals("合计：¥596.00", AppUi.text(cart, R.id.tv_shopcart_total));
        // The total updates at once; the server's copy of the quantity is checked separately,
        // after its round trip.
        TestServer.waitUntil(() -> cartHas(member, "\"quantity\":3,"));
        AppUi.click(CartUi.line(list, "钜马速干运动T恤").findViewById(R.id.btn_reduce));
        assertEquals("合计：¥497.00", AppUi.text(cart, R.id.tv_shopcart_total));
        TestServer.waitUntil(() -> cartHas(member, "\"quantity\":2,"));
        // This line is already at quantity 1, and reducing it leaves it at 1.
        AppUi.click(CartUi.line(list, "钜马经典小白鞋").findViewById(R.id.btn_reduce));
        assertEquals("1", AppUi.text(CartUi.line(list, "钜马经典小白鞋"), R.id.tv_buy_count));

        AppUi.click(CartUi.line(list, "花语碎花雪纺连衣裙").findViewById(R.id.tv_delete));
        // The row has to vanish before the server is checked: 10501 must be gone while 10401
        // stays.
        TestServer.waitUntil(() -> CartUi.line(list, "花语碎花雪纺连衣裙") == null);
        assertFalse(member.get("app/shoppingCart").contains("10501"));
        assertTrue(member.get("app/shoppingCart").contains("10401"));
    }

    @Test
    public void aQuantityChangeOfAnUnselectedLineLeavesTheTotals() throws Exception {
        CartUi member = CartUi.member().cart(101, 10101, 1);
        RecyclerView list = cartTab(CartUi.start());
        AppUi.click(CartUi.line(list, "钜马速干运动T恤").findViewById(R.id.btn_add));
        TestServer.waitUntil(() -> cartHas(member, "\"quantity\":2,"));
        // The total stays at 0.00 although the quantity doubled, because the line was never
        // selected. The list's grandparent is the cart layout that holds the bottom bar.
        assertEquals("合计：¥0.00", AppUi.text((View) list.getParent().getParent(), R.id.tv_shopcart_total));
    }

    /**
     * Turns the checked exception from member.get into an AssertionError, so the call fits inside
     * the lambdas passed to TestServer.waitUntil.
     */
    static boolean cartHas(CartUi member, String text) {
        try {
            return member.get("app/shoppingCart").contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void manageNeedsALoginAndGoodsAndDeletesTheSelectedLinesAfterConfirming() throws Exception {
        // With no member signed in, the tab shows the login tip, manage is refused, and checkout
        // with nothing selected is refused.
        View loggedOut = CartUi.tab(CartUi.start(), 3);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_login_tip).getVisibility());
        AppUi.click(loggedOut.findViewById(R.id.tv_topbar_right));
        assertEquals("未登录", AppUi.toast());
        AppUi.click(loggedOut.findViewById(R.id.tv_shop_account_btn));
        assertEquals("请选择要结算的商品", AppUi.toast());
        // Closes the logged-out app before it is started again for the member.
        CartUi.closeAll();

        CartUi member = CartUi.member().cart(105, 10502, 1).cart(101, 10102, 1);
        MainActivity main = CartUi.start();
        RecyclerView list = cartTab(main);
        View cart = (View) list.getParent().getParent();
        TextView manage = cart.findViewById(R.id.tv_topbar_right);
        AppUi.click(manage);
        // Manage switches the bar to editing mode: the button reads done and the delete button
        // appears.
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_shopcart_delete).getVisibility());
        AppUi.click(CartUi.line(list, "钜马速干运动T恤").findViewById(R.id.checkbox_good));
        AppUi.click(cart.findViewById(R.id.tv_shopcart_delete));
        // After confirmation only the checked line (10102) goes; 10502 stays, and the button
        // returns to manage.
        AppUi.clickInDialog("删除");
        TestServer.waitUntil(() -> !cartHas(member, "10102"));
        assertTrue(cartHas(member, "10502"));
        assertEquals("管理", manage.getText().toString());

        AppUi.click(cart.findViewById(R.id.checkbox_selected_all));
        // Select-all now covers only the remaining line, at 259.00.
        assertEquals("合计：¥259.00", AppUi.text(cart, R.id.tv_shopcart_total));
        AppUi.click(manage);
        AppUi.click(cart.findViewById(R.id.tv_shopcart_delete));
        AppUi.clickInDialog("删除");
        TestServer.waitUntil(() -> !cartHas(member, "10502"));
        // Pausing and resuming main makes the tab load again; the wait lets the removed line
        // disappear and the list fill.
        CartUi.reload(main);
        TestServer.waitUntil(() -> CartUi.line(list, "花语碎花雪纺连衣裙") == null && list.getAdapter().getItemCount() > 2);
        AppUi.click(manage);
        // Manage on an empty cart is refused with a toast.
        assertEquals("没有任何商品", AppUi.toast());
    }

    @Test
    public void soldOutLinesAreListedApartAndCanBeCollectedDeletedAndCleared() throws Exception {
        CartUi member = CartUi.member().cart(102, 10203, 1).cart(102, 10206, 1).cart(104, 10402, 1);
        CartUi.stock(10203, 0);
        CartUi.stock(10206, 0);
        try {
            RecyclerView list = cartTab(CartUi.start());
            assertTrue(CartUi.line(list, "钜马经典小白鞋") != null);
            // Both shirt SKUs appear as sold-out rows.
            assertEquals(2, invalidRows(list, "钜马牛津纺长袖衬衫"));
            // Favouriting the first sold-out row adds goods 102 to the member's favourites.
            AppUi.click(firstRowWith(list, R.id.tv_collect_invalid).findViewById(R.id.tv_collect_invalid));
            AppUi.waitToast("已加入收藏");
            assertTrue(member.get("app/member/favorite?favoriteType=GOODS").contains("\"itemId\":102"));
            AppUi.click(firstRowWith(list, R.id.tv_delete_invalid).findViewById(R.id.tv_delete_invalid));
            // Either shirt SKU can be the first row, so the wait accepts either one being gone.
            TestServer.waitUntil(() -> !cartHas(member, "10203") || !cartHas(member, "10206"));
            assertEquals(1, invalidRows(list, "钜马牛津纺长袖衬衫"));
            // Clearing, once confirmed in the dialog, removes the remaining sold-out line and
            // keeps the shoe line.
            AppUi.click(firstRowWith(list, R.id.tv_clear_invalid).findViewById(R.id.tv_clear_invalid));
            AppUi.clickInDialog("清空");
            TestServer.waitUntil(() -> !cartHas(member, "10203") && !cartHas(member, "10206"));
            assertTrue(cartHas(member, "10402"));
            assertEquals(0, invalidRows(list, "钜马牛津纺长袖衬衫"));
        } finally {
            // Restores stock to 8 and 6 even when an assertion failed.
            CartUi.stock(10203, 8);
            CartUi.stock(10206, 6);
        }
    }

    @Test
    public void deletingTheLastSoldOutLineOfAnEmptyCartKeepsOneEmptyCartRow() throws Exception {
        CartUi member = CartUi.member().cart(102, 10203, 1);
        CartUi.stock(10203, 0);
        try {
            RecyclerView list = cartTab(CartUi.start());
            AppUi.click(firstRowWith(list, R.id.tv_delete_invalid).findViewById(R.id.tv_delete_invalid));
            TestServer.waitUntil(() -> !cartHas(member, "10203"));
            // After its last line is deleted, the list holds exactly one empty-cart row.
            assertEquals(1, CartUi.rows(list).stream().filter(r -> r.findViewById(R.id.tv_empty_text) != null).count());
        } finally {
            CartUi.stock(10203, 8);
        }
    }

    /** Lays the cart out and answers its first row holding a view of that id. */
    static View firstRowWith(RecyclerView list, int id) {
        // rows() lays the list out first, so every row is a child view.
        for (View row : CartUi.rows(list)) {
            if (row.findViewById(id) != null) {
                return row;
            }
        }
        // Fails the test instead of returning null.
        throw new AssertionError("no row with " + id);
    }

    /** Lays the cart out and counts its sold-out rows of that goods name. */
    static int invalidRows(RecyclerView list, String goodsName) {
        int n = 0;
        for (View row : CartUi.rows(list)) {
            // Sold-out rows are told apart by their delete-invalid button.
            if (row.findViewById(R.id.tv_delete_invalid) != null && goodsName.equals(AppUi.text(row, R.id.tv_good_name))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void movingALineToFavouritesKeepsItInTheCart() throws Exception {
        CartUi member = CartUi.member().cart(106, 10601, 1);
        RecyclerView list = cartTab(CartUi.start());
        // Favouriting a normal line adds goods 106 to the favourites while 10601 stays in the
        // cart.
        AppUi.click(CartUi.line(list, "花语宽松连帽卫衣").findViewById(R.id.tv_collect));
        AppUi.waitToast("已加入收藏");
        assertTrue(member.get("app/member/favorite?favoriteType=GOODS").contains("\"itemId\":106"));
        assertTrue(cartHas(member, "10601"));
    }

    /** Adds one unit of colour / size to the cart from the detail page's BuyDialog. */
    static void addToCart(GoodDetailActivity detail, String colour, String size) {
        // Same steps as the first test, but at quantity 1, waiting for the success toast.
        AppUi.click(detail.findViewById(R.id.tv_add_shopcart_btn));
        View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_color), colour));
        AppUi.click(AppUi.withText(buy.findViewById(R.id.flow_layout_size), size));
        AppUi.click(buy.findViewById(R.id.tv_add_shopcart_btn));
        AppUi.waitToast("已加入购物车");
    }

    /** The cart screen the detail page's cart button opens, loaded with that line. */
    static RecyclerView cartScreen(GoodDetailActivity detail, String goodsName) {
        AppUi.click(detail.findViewById(R.id.tv_goto_shopcart));
        // The detail page's cart button must start a ShopCartActivity; the method returns once
        // that screen shows the named line.
        RecyclerView list = CartUi.next(detail, ShopCartActivity.class).findViewById(R.id.recycle_view);
        TestServer.waitUntil(() -> CartUi.line(list, goodsName) != null);
        return list;
    }

    /**
     * Cart screens opened from detail pages over the main screen's cart tab, each loaded at another
     * time: a line's events reach neither the try-on handlers of the detail pages nor the carts
     * under it (which would delete their own line at the same place).
     */
    @Test
    public void aCartScreenOverOtherCartsEditsOnlyItsOwnLines() throws Exception {
        CartUi member = CartUi.member().cart(104, 10403, 1);
        GoodDetailActivity detail = detail(CartUi.start(), "花语针织开衫");
        addToCart(detail, "黑色", "M");
        RecyclerView first = cartScreen(detail, "花语针织开衫");
        // From here on, every exception an EventBus subscriber throws is recorded.
        CartUi.Failures failures = CartUi.failures();
        AppUi.click(CartUi.line(first, "花语针织开衫").findViewById(R.id.btn_add));
        TestServer.waitUntil(() -> cartHas(member, "\"quantity\":2,"));

        // Tapping the shoe line on the first cart screen opens that goods' detail page over it.
        AppUi.click(CartUi.line(first, "钜马经典小白鞋").findViewById(R.id.layout_good_item));
        GoodDetailActivity second = CartUi.next((android.app.Activity) first.getContext(), GoodDetailActivity.class);
        TestServer.waitUntil(() -> "钜马经典小白鞋".equals(AppUi.text(second.getWindow().getDecorView(), R.id.tv_introduce)));
        // Black 40 is another shoe SKU, 10404, which is the line deleted below.
        addToCart(second, "黑色", "40");
        RecyclerView last = cartScreen(second, "钜马经典小白鞋");
        CartUi.rows(last);
        // The newest line shows the colour and size picked.
        assertEquals("颜色:黑色 尺码:40", AppUi.text(CartUi.line(last, "钜马经典小白鞋"), R.id.tv_good_discrap));
        AppUi.click(CartUi.line(last, "钜马经典小白鞋").findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> !cartHas(member, "10404"));
        // Runs pending work on every screen, so the lower carts would have acted by now; 10403 and
        // 10705 must both remain.
        AppUi.idle();
        assertTrue(cartHas(member, "10403") && cartHas(member, "10705"));
        // The recorded throwables serve as the failure message.
        assertTrue(failures.thrown.toString(), failures.thrown.isEmpty());
    }

    @Test
    public void aLinesPromotionIsChosenFromItsActivitiesAndGoesToTheCheckout() throws Exception {
        // The address lets checkout reach the confirmation screen, with one 10503 line in the
        // cart.
        CartUi.member().address("褚五").cart(105, 10503, 1);
        MainActivity main = CartUi.start();
        RecyclerView list = cartTab(main);
        AppUi.click(CartUi.line(list, "花语碎花雪纺连衣裙").findViewById(R.id.tv_fix_activity));
        Dialog promotions = ShadowDialog.getLatestDialog();
        RecyclerView activities = promotions.findViewById(R.id.recycle_view);
        // Picking the first promotion closes the dialog, and the line's button then shows the
        // chosen promotion.
        AppUi.click(CartUi.rows(activities).get(0));
        assertFalse(promotions.isShowing());
        assertEquals("夏日团购", AppUi.text(CartUi.line(list, "花语碎花雪纺连衣裙"), R.id.tv_fix_activity));
        AppUi.click(CartUi.line(list, "花语碎花雪纺连衣裙").findViewById(R.id.checkbox_good));
        // Checks out with just that line selected; the confirmation screen shows the promotion's
        // 30.00 reduction.
        AppUi.click(((View) list.getParent().getParent()).findViewById(R.id.tv_shop_account_btn));
        OrderConfirmActivity confirm = CheckoutJobTest.confirm(main);
        assertEquals("-¥30.00", AppUi.text(confirm.getWindow().getDecorView(), R.id.tv_activity_fee));
    }
}
