/*
 * Exercises the coupon centre, reached from the user centre through the card package. A new member
 * claims a coupon and sees its button turn to 去使用, and the server's list of the member's coupons
 * confirms the claim; a repeat claim and a sold-out coupon are refused with toasts. centre opens
 * the screen and waits for its list to load. row scrolls that list until it finds a coupon by
 * name, so every later read goes through row rather than through fixed positions.
 */
package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.CouponCenterFragment;
import cg.com.jumax.fragment.UserFragment;

/** The coupon centre: claim a coupon; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponCentreJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** Opens the coupon centre from the user centre's 优惠券 and the card package's 去领券; answers its list, loaded. */
    static RecyclerView centre(UserFragment user) {
        CardPackageActivity card = ShopperUi.open(user, R.id.ll_coupon, CardPackageActivity.class);
        AppUi.click(card.findViewById(R.id.tv_get_coupon));
        CouponCenterActivity centre = AppUi.next(card, CouponCenterActivity.class).get();
        RecyclerView list = AppUi.fragment(centre, CouponCenterFragment.class).getView().findViewById(R.id.recycler_view);
        // The list counts as loaded once the newcomer coupon's row can be found.
        TestServer.waitUntil(() -> row(list, "新人10元代金券") != null);
        return list;
    }

    /** The laid-out row of the coupon of that name (scrolled to), or null. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The list binds views only near its scroll position, so each position is scrolled to
            // and the main looper idled before the visible rows are searched.
            list.scrollToPosition(i);
            AppUi.idle();
            for (View r : ShopperUi.rows(list, R.id.tv_coupon_name)) {
                if (((TextView) r.findViewById(R.id.tv_coupon_name)).getText().toString().equals(name)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * The text of the coupon's action button, such as 立即领取 before a claim or 去使用 after it.
     */
    static String button(RecyclerView list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.tv_text_used)).getText().toString();
    }

    @Test
    public void aCouponIsClaimedOnceThenUsed() throws Exception {
        String phone = AppUi.newMember("123456");
        UserFragment user = ShopperUi.loggedIn(phone);
        RecyclerView list = centre(user);
        assertEquals("立即领取", button(list, "新人10元代金券"));
        JsonObject offer = null;
        // Scans the centre's JSON items for couponId 1; if several match, the last one wins.
        for (JsonElement e : new JsonParser().parse(ShopperUi.get("app/coupon/center", null)).getAsJsonObject().getAsJsonArray("items")) {
            offer = e.getAsJsonObject().get("couponId").getAsInt() == 1 ? e.getAsJsonObject() : offer;
        }
        // Integer percent, e.g. 3 claimed of 7 granted gives 300 / 7 = 42%, with the fraction
        // dropped.
        assertEquals(offer.get("generatedNum").getAsInt() * 100 / offer.get("grantTotalNum").getAsInt() + "%",   // claimed share
                ((TextView) row(list, "新人10元代金券").findViewById(R.id.tv_percent)).getText().toString());
        AppUi.click(row(list, "新人10元代金券").findViewById(R.id.tv_text_used));
        AppUi.waitToast("领取成功");
        // After a successful claim, the button reads 去使用 and the status icon is shown.
        TestServer.waitUntil(() -> button(list, "新人10元代金券").equals("去使用"));
        assertEquals(View.VISIBLE, row(list, "新人10元代金券").findViewById(R.id.iv_status).getVisibility());
        assertTrue(ShopperUi.get("app/couponDist/myCoupon?couponDistStatus=UNUSED", TestServer.token(phone, "123456"))
                .contains("新人10元代金券"));

        CouponCenterActivity centre = (CouponCenterActivity) list.getContext();
        // Tapping 去使用 on a claimed coupon starts the search results.
        AppUi.click(row(list, "新人10元代金券").findViewById(R.id.tv_text_used));
        ShopperUi.started(centre, SearchResultActivity.class);
        AppUi.click(centre.findViewById(R.id.tv_topbar_right));
        AppUi.next(centre, CouponDirectionActivity.class);
    }

    @Test
    public void aSecondClaimAndASoldOutCouponAreRefused() throws Exception {
        String phone = AppUi.newMember("123456");
        RecyclerView list = centre(ShopperUi.loggedIn(phone));
        // Coupon 2 is claimed through the API first, so the tap below is the second claim.
        TestServer.call("GET", "api/app/coupon/2/gain", null, TestServer.token(phone, "123456"));
        AppUi.click(row(list, "满200减30").findViewById(R.id.tv_text_used));
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("您已领取过该优惠券"));
        AppUi.click(row(list, "限量5元券").findViewById(R.id.tv_text_used));
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("优惠券已领完"));
        // The sold-out coupon never reaches the member's coupons.
        assertTrue(!ShopperUi.get("app/couponDist/myCoupon", TestServer.token(phone, "123456")).contains("限量5元券"));
    }
}
