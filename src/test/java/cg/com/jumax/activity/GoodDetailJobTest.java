/*
 * Exercises the goods detail screen under Robolectric against the test server. Goods are opened
 * through the home page's goodsDetail link, and the helper waits until the screen's goodInfo is
 * filled. The tests then check the header fields, the three tabs (parameters, HTML detail and
 * reviews), collecting and uncollecting against the member's favourites on the server, the share
 * dialog, and the two-step try-on booking. That booking runs from the colour and size dialog to
 * the store form, whose address, date and time are set through a wheel picker. Reopening a good
 * and reading the server show what persisted.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.ShopUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.DialogChoseArgumentFragment;
import cg.com.jumax.fragment.DialogChoseStoreFragment;
import cg.com.jumax.fragment.DialogPickDateFragment;
import cg.com.jumax.fragment.GoodArgumentFragment;
import cg.com.jumax.fragment.GoodDetailFragment;
import cg.com.jumax.fragment.GoodEvaluateFragment;
import cg.com.jumax.share.ShareDialog;
import cg.com.jumax.utils.UserManager;

/** Goods detail with its tabs, collect, share, try-on booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GoodDetailJobTest {

    @Before
    public void setUp() throws Exception {
        // The reset runs before every test, so favourites and fittings start empty.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** The detail screen of the good the home page's "goodsDetail?goodsId=ID" link opens. */
    static GoodDetailActivity detail(MainActivity main, long goodsId) throws Exception {
        // The screen is reached through the home page's link rather than started directly, so the
        // app's own navigation passes the goods id.
        ShopUi.homeLink(main, "goodsDetail?goodsId=" + goodsId);
        GoodDetailActivity detail = ShopUi.next(main, GoodDetailActivity.class);
        // The tests read fields that are only filled once goodInfo has arrived, so the helper
        // waits for it.
        TestServer.waitUntil(() -> detail.goodInfo != null);
        return detail;
    }

    @Test
    public void withoutItsGoodTheStoreTryAndShareButtonsDoNothing() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        // The screen is built straight from an intent with goods id 999 and is not waited on, so
        // the clicks below happen while the screen has no good. None of the store, try-on or share
        // buttons may start a screen.
        GoodDetailActivity detail = ShopUi.build(GoodDetailActivity.class, new android.content.Intent(main, GoodDetailActivity.class)
                .putExtra(cg.com.jumax.utils.ActivityNavigator.KEY_GOOD_ID, 999L));
        AppUi.click(detail.findViewById(R.id.tv_goto_store));
        AppUi.click(detail.findViewById(R.id.tv_make_try));
        AppUi.click(detail.findViewById(R.id.iv_topbar_right));
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheGoodAndItsThreeTabs() throws Exception {
        GoodDetailActivity detail = detail(ShopUi.tab(0), 101);
        View root = detail.findViewById(R.id.nes_scroll_view);
        assertEquals("钜马速干运动T恤", text(root, R.id.tv_introduce));
        assertEquals("¥99.0", text(root, R.id.tv_price));
        assertEquals("¥129.0", text(root, R.id.tv_ord_price));
        // This tip is asserted together with the price of 99 and the tag price of 129 shown above
        // it.
        assertEquals("吊牌价7.7折", text(root, R.id.tv_price_tip));
        assertEquals("发货地：北京馆", text(root, R.id.tv_goods_from));
        assertEquals("钜马运动官方旗舰店", text(root, R.id.tv_store_name));
        ShopUi.text(root.findViewById(R.id.flow_layout), "夏日团购");
        ShopUi.text(root, "商品数量4");
        RecyclerView suggestions = root.findViewById(R.id.recycle_view);
        // Suggestions load separately from the detail, so the test waits for at least one of them.
        TestServer.waitUntil(() -> suggestions.getAdapter().getItemCount() > 0);

        View params = AppUi.fragment(detail, GoodArgumentFragment.class).getView();
        ShopUi.text(params, "聚酯纤维88% 氨纶12%");
        SmartTabLayout tabs = detail.findViewById(R.id.stb_layout);
        // The detail tab gets its HTML through loadData, so the test checks the data handed to the
        // WebView rather than a URL.
        AppUi.click(tabs.getTabAt(1));
        WebView web = AppUi.fragment(detail, GoodDetailFragment.class).getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("钜马速干运动T恤"));
        AppUi.click(tabs.getTabAt(2));
        View reviews = AppUi.fragment(detail, GoodEvaluateFragment.class).getView();
        ShopUi.text(reviews, "面料很透气，跑步穿正合适");
    }

    /** The member's favourite goods on the stand-in (E38). */
    private static String favouriteGoods() {
        try {
            // Turns the IOException into an AssertionError, which needs no throws clause, so that
            // the waitUntil conditions below can call this.
            return TestServer.call("GET", "api/app/member/favorite?favoriteType=GOODS", null, UserManager.getInstance().getToken());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void collectAndUncollectAGood() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        GoodDetailActivity detail = detail(main, 108);
        View collect = detail.findViewById(R.id.tv_collect);
        assertFalse(collect.isSelected());
        AppUi.click(collect);
        // The selection changes at once on click, while the server's favourites are checked
        // separately with a wait.
        assertTrue(collect.isSelected());
        TestServer.waitUntil(() -> favouriteGoods().contains("\"itemId\":108"));
        // Opening the good again reads its collected state afresh, which shows that the state was
        // stored and not just kept on the view.
        View again = detail(main, 108).findViewById(R.id.tv_collect);
        assertTrue(again.isSelected());
        AppUi.click(again);
        assertFalse(again.isSelected());
        // After uncollecting, the member's goods favourites report a total of 0.
        TestServer.waitUntil(() -> favouriteGoods().contains("\"total\":0"));
        assertFalse(detail(main, 108).findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void shareOffersWeChatAndQq() throws Exception {
        GoodDetailActivity detail = detail(ShopUi.tab(0), 101);
        AppUi.click(detail.findViewById(R.id.iv_topbar_right));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        AppUi.click(share.findViewById(R.id.tv_share_wx));
        // This share choice ends in a toast and closes the dialog.
        AppUi.waitToast("您尚未安装微信");
        assertFalse(share.isShowing());
        AppUi.click(detail.findViewById(R.id.iv_topbar_right));
        Dialog qq = ShadowDialog.getLatestDialog();
        // A second click on the share icon shows a new dialog, not the one closed before.
        assertTrue(qq != share && qq.isShowing());
        AppUi.click(qq.findViewById(R.id.tv_share_qq));
        assertFalse(qq.isShowing());
    }

    /** The try-on dialog of a good whose detail is open, on its first page. */
    static View tryOn(GoodDetailActivity detail) {
        AppUi.click(detail.findViewById(R.id.tv_make_try));
        // The first page of the dialog is the colour and size picker, DialogChoseArgumentFragment.
        return AppUi.fragment(detail, DialogChoseArgumentFragment.class).getView();
    }

    /** Opens the form's picker with the field and confirms the item "down" rows below the first. */
    static void pick(GoodDetailActivity detail, View field, int down) {
        // Each field opens the same DialogPickDateFragment, and its confirm button at
        // tv_topbar_right writes the chosen row into the field.
        AppUi.click(field);
        View picker = AppUi.fragment(detail, DialogPickDateFragment.class).getView();
        View wheel = picker.findViewById(R.id.wheelview_month);
        for (int i = 0; i < down; i++) {
            long t = SystemClock.uptimeMillis();
            // Each down/up pair is a tap near the bottom edge of the wheel and moves the selection
            // one row down. With down at 0 there are no taps and the first row is confirmed.
            float y = wheel.getHeight() - 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        }
        AppUi.click(picker.findViewById(R.id.tv_topbar_right));
    }

    /** With another goods detail open behind it, only this screen's dialog books. */
    @Test
    public void bookATryOn() throws Exception {
        MainActivity main = ShopUi.loggedIn(0);
        // Opening good 101 first leaves its detail screen behind this one, so a booking for good
        // 101 would show up in the server's list.
        detail(main, 101);
        GoodDetailActivity detail = detail(main, 105);
        View args = tryOn(detail);
        ShopUi.clickText(args.findViewById(R.id.flow_layout_color), "蓝色");
        ShopUi.clickText(args.findViewById(R.id.flow_layout_size), "M");
        AppUi.click(args.findViewById(R.id.tv_next_step));
        // Passing the colour and size moves the same dialog on to the store form,
        // DialogChoseStoreFragment.
        View form = AppUi.fragment(detail, DialogChoseStoreFragment.class).getView();
        ((TextView) form.findViewById(R.id.ed_contect)).setText("王女士");
        ((TextView) form.findViewById(R.id.et_contect_phone)).setText("13912345678");
        pick(detail, form.findViewById(R.id.tv_address), 0);
        assertEquals("北京市朝阳区建国路88号钜马大厦1层 花语体验区", text(form, R.id.tv_address));
        // the server's clock may run days ahead of this machine's (POST /stub/clock): the first date it takes
        String today = TestServer.call("POST", "stub/clock?minutes=0", null, null).replaceAll(".*\"today\":\"([^\"]+)\".*", "$1");
        // The first date the server accepts is its own today, so the wheel is moved that many
        // rows. For example, if the server's today is two days after the local date, ahead is 2
        // and the third row is picked.
        int ahead = (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(today));
        pick(detail, form.findViewById(R.id.tv_date), ahead);
        pick(detail, form.findViewById(R.id.tv_time), 0);
        assertEquals("10:00:00", text(form, R.id.tv_time));
        AppUi.click(form.findViewById(R.id.tv_commit));
        AppUi.waitToast("预约成功");
        // Booking closes the dialog; the test waits until oderTryDialog is no longer added.
        TestServer.waitUntil(() -> !detail.oderTryDialog.isAdded());
        String booked = TestServer.call("GET", "api/app/fitting?offset=0&limit=20", null, UserManager.getInstance().getToken());
        // The stored fitting carries the SKU for the blue M of good 105 and the typed contact
        // name, and the total of 1 shows that good 101 behind it booked nothing.
        assertTrue(booked, booked.contains("\"goodsSkuId\":10505") && booked.contains("\"userName\":\"王女士\""));
        assertTrue(booked, booked.contains("\"total\":1"));
    }

    @Test
    public void loggedOutCollectTryOnAndSizesOpenLoginAndGoodsWithoutTryOnDisableIt() throws Exception {
        MainActivity main = ShopUi.tab(0);
        // Good 101 offers no try-on, so its try-on button is disabled even when the member is
        // logged out.
        assertFalse(detail(main, 101).findViewById(R.id.tv_make_try).isEnabled());
        GoodDetailActivity detail = detail(main, 105);
        AppUi.click(detail.findViewById(R.id.tv_collect));
        ShopUi.next(detail, LoginActivity.class);
        // When logged out, the collect click opens the login screen and leaves the button
        // unselected.
        assertFalse(detail.findViewById(R.id.tv_collect).isSelected());
        AppUi.click(detail.findViewById(R.id.tv_make_try));
        ShopUi.next(detail, LoginActivity.class);
        // The try-on click opens the login screen instead of the dialog, so oderTryDialog is never
        // created.
        assertEquals(null, detail.oderTryDialog);
        AppUi.click(detail.findViewById(R.id.rl_chose_argument));
        ShopUi.next(detail, LoginActivity.class);
    }

    @Test
    public void anotherColourAsksForTheSizeAgain() throws Exception {
        GoodDetailActivity detail = detail(ShopUi.loggedIn(0), 105);
        View args = tryOn(detail);
        ShopUi.clickText(args.findViewById(R.id.flow_layout_color), "蓝色");
        ShopUi.clickText(args.findViewById(R.id.flow_layout_size), "M");
        // Choosing another colour after a size clears the size, so the next step asks for the size
        // again.
        ShopUi.clickText(args.findViewById(R.id.flow_layout_color), "粉色");
        AppUi.click(args.findViewById(R.id.tv_next_step));
        AppUi.waitToast("请选择尺码");
    }

    @Test
    public void tryOnChecksEachFieldAndShowsTheServersRefusal() throws Exception {
        GoodDetailActivity detail = detail(ShopUi.loggedIn(0), 105);
        View args = tryOn(detail);
        AppUi.click(args.findViewById(R.id.tv_next_step));
        AppUi.waitToast("请选择颜色");
        ShopUi.clickText(args.findViewById(R.id.flow_layout_color), "粉色");
        AppUi.click(args.findViewById(R.id.tv_next_step));
        AppUi.waitToast("请选择尺码");
        ShopUi.clickText(args.findViewById(R.id.flow_layout_size), "S");
        AppUi.click(args.findViewById(R.id.tv_next_step));
        View form = AppUi.fragment(detail, DialogChoseStoreFragment.class).getView();
        View commit = form.findViewById(R.id.tv_commit);
        // The form checks its fields in a fixed order: contact, phone, store, date, then time.
        // Each commit below fills only the field that was just refused.
        AppUi.click(commit);
        AppUi.waitToast("请输入联系人");
        ((TextView) form.findViewById(R.id.ed_contect)).setText("李先生");
        AppUi.click(commit);
        AppUi.waitToast("请输入联系方式");
        ((TextView) form.findViewById(R.id.et_contect_phone)).setText("12345");
        AppUi.click(commit);
        AppUi.waitToast("选择试衣点");
        pick(detail, form.findViewById(R.id.tv_address), 0);
        AppUi.click(commit);
        AppUi.waitToast("选择试衣日期");
        pick(detail, form.findViewById(R.id.tv_date), 0);
        AppUi.click(commit);
        AppUi.waitToast("选择试衣点时间");
        // None of the refusals so far have stored a fitting.
        assertTrue(TestServer.call("GET", "api/app/fitting", null, UserManager.getInstance().getToken()).contains("\"total\":0"));
        pick(detail, form.findViewById(R.id.tv_time), 0);
        AppUi.click(commit);
        AppUi.waitToast("请输入正确的手机号");
        // The commit button is waited on until it is enabled again after the phone refusal, and
        // the dialog stays open for another try.
        TestServer.waitUntil(commit::isEnabled);
        assertTrue(detail.oderTryDialog.isAdded());
    }
}
