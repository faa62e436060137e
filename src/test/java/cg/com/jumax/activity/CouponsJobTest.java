/*
 * Checks the card package's coupon page: the counts of the member's unused coupons by type, and
 * the unused, used and expired tabs. claim gives coupons through the server's API, tab switches to
 * a tab and finds its list through the child fragment's page_type, and names reads coupon names
 * from whatever rows are laid out. One test claims coupons for a new member; the other opens an
 * existing member whose used and expired coupons the server already holds.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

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
import cg.com.jumax.fragment.CardCouponFragment;
import cg.com.jumax.fragment.UserFragment;

/** My coupons by type and status (card package, page 1). */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    static void claim(String token, int... couponIds) throws Exception {
        // Makes one claim call per id, in the order given; a repeated id is a second claim.
        for (int id : couponIds) {
            TestServer.call("GET", "api/app/coupon/" + id + "/gain", null, token);
        }
    }

    /** Taps the card package's status tab (0 unused, 1 used, 2 expired); answers its coupon list. */
    static RecyclerView tab(CardPackageActivity card, int index) {
        CardCouponFragment coupons = AppUi.fragment(card, CardCouponFragment.class);
        AppUi.click(((SmartTabLayout) coupons.getView().findViewById(R.id.stl_tablayout)).getTabAt(index));
        // Child fragments are matched by their page_type argument rather than by their position
        // among the manager's fragments.
        for (Fragment f : coupons.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page_type") == index) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    static List<String> names(RecyclerView list) {
        return ShopperUi.texts(list, R.id.tv_coupon_name, R.id.tv_coupon_name);
    }

    @Test
    public void myUnusedCouponsAreCountedByTypeAndLeadToUseAndToTheCentre() throws Exception {
        String phone = AppUi.newMember("123456");
        String token = TestServer.token(phone, "123456");
        // Three coupons are claimed before login and a fourth after, yet the card package counts
        // all four, so its counts are read when it opens.
        claim(token, 1, 2, 3);
        UserFragment user = ShopperUi.loggedIn(phone);
        claim(token, 4);
        CardPackageActivity card = ShopperUi.open(user, R.id.ll_coupon, CardPackageActivity.class);
        TestServer.waitUntil(() -> text(card, R.id.tv_card_count).equals("4"));
        // Worked: tv_zhi_num 1, tv_zhe_num 2 and tv_man_num 1 add up to the 4 shown in
        // tv_card_count.
        TestServer.waitUntil(() -> text(card, R.id.tv_zhi_num).equals("1张"));
        assertEquals("2张", text(card, R.id.tv_zhe_num));
        assertEquals("1张", text(card, R.id.tv_man_num));

        RecyclerView unused = tab(card, 0);
        TestServer.waitUntil(() -> names(unused).size() >= 2);
        assertEquals(Arrays.asList("家居满1000减150", "满300享9折"), names(unused).subList(0, 2));
        // The use button on an unused coupon starts the search results.
        AppUi.click(ShopperUi.rows(unused, R.id.tv_text_used).get(0).findViewById(R.id.tv_text_used));
        ShopperUi.started(card, SearchResultActivity.class);

        RecyclerView used = tab(card, 1);
        // A new member has no used coupons, so the tab shows the empty text; tapping its row opens
        // the coupon centre, and so does the page's 去领券 button.
        TestServer.waitUntil(() -> ShopperUi.texts(used, R.id.tv_empt_text, R.id.tv_empt_text).equals(Arrays.asList("没有优惠券")));
        AppUi.click((View) ShopperUi.rows(used, R.id.tv_empt_text).get(0).findViewById(R.id.tv_empt_text).getParent());
        ShopperUi.started(card, CouponCenterActivity.class);
        AppUi.click(card.findViewById(R.id.tv_get_coupon));
        ShopperUi.started(card, CouponCenterActivity.class);
    }

    @Test
    public void eachStatusTabListsTheCouponsOfThatStatus() throws Exception {
        // This existing member holds one coupon that is used and another that is expired, and each
        // appears only in its own tab.
        CardPackageActivity card = ShopperUi.open(ShopperUi.loggedIn("13800000000"), R.id.ll_coupon, CardPackageActivity.class);
        RecyclerView used = tab(card, 1);
        TestServer.waitUntil(() -> names(used).contains("满300享9折"));
        RecyclerView expired = tab(card, 2);
        TestServer.waitUntil(() -> names(expired).contains("家居满1000减150"));
        assertTrue(!names(expired).contains("满300享9折") && !names(used).contains("家居满1000减150"));
    }
}
