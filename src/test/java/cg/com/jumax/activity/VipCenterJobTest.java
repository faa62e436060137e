/*
 * Robolectric tests of the VIP centre and the exchange of shop points into E-home points. `homeE`
 * logs a fixed member in through `PointsUi` and opens `VipCenterActivity` from the user tab. It
 * checks the point and growth values there, then opens `HomeEActivity` and waits for its E-home
 * balance to match the server's. The tests read balances straight from `TestServer` before and
 * after acting, so the screen and the server are compared on the same numbers.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.UserManager;

/** The VIP centre (我的 → 会员管理) and the exchange of shop points into E-home points. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    private static HomeEActivity homeE() throws Exception {
        UserFragment user = PointsUi.loggedIn("13800000000", "123456");
        AppUi.click(user.getView().findViewById(R.id.tv_vip_manager));
        VipCenterActivity vip = PointsUi.next(user.getActivity(), VipCenterActivity.class);
        // The expected text is built with `"" +`, so it matches the profile's `pointAccount`
        // formatted as plain string concatenation.
        assertEquals("" + UserManager.getInstance().getUserDetail().getPointAccount(), AppUi.text(vip, R.id.tv_point));
        assertEquals("320", AppUi.text(vip, R.id.tv_grow_point));
        AppUi.click(vip.findViewById(R.id.tv_home_e));
        HomeEActivity homeE = PointsUi.next(vip, HomeEActivity.class);
        // `allScore` is read as a double. Casting to long drops the fraction, so the expected text
        // is, for example, "150" rather than "150.0".
        String ejia = "" + (long) PointsUi.profileOf("app/member/ejiaPoints", "allScore");
        // The E-home balance loads on its own request, so the label is polled until it matches.
        TestServer.waitUntil(() -> AppUi.text(homeE, R.id.tv_home_e_value).equals(ejia));
        return homeE;
    }

    @Test
    public void exchangeShopPointsForEHomePoints() throws Exception {
        HomeEActivity homeE = homeE();
        double points = PointsUi.profile("pointAccount");
        double ejia = PointsUi.profileOf("app/member/ejiaPoints", "allScore");
        // Shop points show as a double's string, for example 200.0, unlike the whole number on the
        // E-home label.
        assertEquals("" + points, AppUi.text(homeE, R.id.tv_jumax_value));
        ((EditText) homeE.findViewById(R.id.et_point)).setText("10");
        AppUi.click(homeE.findViewById(R.id.tv_commit));
        AppUi.waitToast("兑换成功");
        // Example: with 200.0 shop points and 50.0 E-home points, exchanging 10 should show 190.0
        // and 60.0 on the two labels.
        assertEquals("" + (points - 10), AppUi.text(homeE, R.id.tv_jumax_value));
        assertEquals("" + (ejia + 10), AppUi.text(homeE, R.id.tv_home_e_value));
        // The server's balances must move by the same 10, with zero tolerance.
        assertEquals(points - 10, PointsUi.profile("pointAccount"), 0);
        assertEquals(ejia + 10, PointsUi.profileOf("app/member/ejiaPoints", "allScore"), 0);
    }

    /** No amount: the screen's own message, nothing sent; more than held: the stand-in's refusal. */
    @Test
    public void anExchangeNeedsAnAmountTheMemberHolds() throws Exception {
        HomeEActivity homeE = homeE();
        double points = PointsUi.profile("pointAccount");
        // With the amount field empty, the screen refuses the exchange with its own message.
        AppUi.click(homeE.findViewById(R.id.tv_commit));
        AppUi.waitToast("请输入积分");
        ((EditText) homeE.findViewById(R.id.et_point)).setText("9999999");
        AppUi.click(homeE.findViewById(R.id.tv_commit));
        // An amount above the balance is refused by the server. Afterwards both the server balance
        // and the label are unchanged.
        AppUi.waitToast("积分不足");
        assertEquals(points, PointsUi.profile("pointAccount"), 0);
        assertEquals("" + points, AppUi.text(homeE, R.id.tv_jumax_value));
    }
}
