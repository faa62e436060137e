/*
 * Tests the try-on bookings screen reached from the user centre, running under Robolectric against
 * the test server, which is reset before each test. One test books a fitting for a fresh member
 * through the server API, logs in through the UI and opens the bookings list. It then checks the
 * row texts, the goods-detail intent and the dial sheet, first without CALL_PHONE and then with
 * it, and the top-bar link to messages. The other test checks that the bookings row refuses a
 * logged-out user.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.Arrays;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** 预约 in the user centre lists the member's try-on bookings; a row opens its goods, the service icon dials. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointJobTest {

    @Before
    public void setUp() {
        // Resetting before each test keeps members, bookings and clock moves from an earlier test
        // out of this one.
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Closing every screen after each test stops activities from one test being counted as the
        // next started screen in another.
        AppUi.closeAll();
    }

    @Test
    public void bookingsAreListed() throws Exception {
        String phone = AppUi.newMember(MessagesUi.PASSWORD);
        // The clock call with minutes=0 leaves the clock where it is and replies with JSON holding
        // "today". The regex keeps only that value, so the booking day follows the server's date
        // rather than the machine's.
        String today = TestServer.call("POST", "stub/clock?minutes=0", null, null).replaceAll(".*\"today\":\"([^\"]+)\".*", "$1");
        String day = LocalDate.parse(today).plusDays(2).toString();
        String booked = TestServer.call("POST", "api/app/fitting", "{\"experienceCenterId\":1,\"userName\":\"张三\","
                + "\"cellphone\":\"13612345678\",\"fittingAddress\":\"花语体验区\",\"fittingTimeStr\":\"" + day + " 15:00\","
                + "\"goodsSkuId\":10502,\"goodsName\":\"花语碎花雪纺连衣裙\",\"storeId\":2}", TestServer.token(phone, MessagesUi.PASSWORD));
        // Passing the reply as the message shows the server's answer if the booking was not marked
        // APPOINTED.
        assertTrue(booked, booked.contains("\"fittingStatus\":\"APPOINTED\""));

        ActivityController<MainActivity> main = MessagesUi.startAs(phone);
        click(MessagesUi.inUser(main.get(), R.id.tv_subscribe));
        MyAppointActivity appoint = AppUi.next(main.get(), MyAppointActivity.class).get();
        RecyclerView list = appoint.findViewById(R.id.recycle_view);
        // The list fills asynchronously, so this waits until the first row exists and is bound; a
        // bare child count could pass before binding.
        TestServer.waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_good_name) != null);
        assertEquals(Arrays.asList("花语碎花雪纺连衣裙"), texts(list, R.id.tv_good_name));
        assertEquals(Arrays.asList("13612345678"), texts(list, R.id.tv_call_phone));
        // The booking was sent as "day 15:00" and the row shows it with seconds added.
        assertEquals(Arrays.asList(day + " 15:00:00"), texts(list, R.id.tv_fitting_data));

        click(list.getChildAt(0).findViewById(R.id.layout_good_item));
        Intent detail = shadowOf(appoint).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(105L, detail.getLongExtra("goodId", 0));

        click(list.getChildAt(0).findViewById(R.id.iv_kefu_icon));
        ListView sheet = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("400-800-1234", sheet.getAdapter().getItem(0));
        shadowOf(sheet).performItemClick(0);
        // Without CALL_PHONE, choosing the number only shows the toast and starts no activity. The
        // permission is then granted and the same steps are repeated.
        assertEquals("权限不足", AppUi.toast()); // no CALL_PHONE yet: nothing dials
        assertNull(shadowOf(appoint).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(0).findViewById(R.id.iv_kefu_icon));
        // The second tap opens a new sheet, so the latest dialog is looked up again rather than
        // reusing the old list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        Intent call = shadowOf(appoint).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        click(appoint.findViewById(R.id.iv_topbar_right));
        // The top-bar right icon must start MessageActivity next.
        AppUi.next(appoint, MessageActivity.class);
    }

    @Test
    public void loggedOutTheBookingsDoNotOpen() {
        ActivityController<MainActivity> main = AppUi.start();
        click(MessagesUi.inUser(main.get(), R.id.tv_subscribe));
        // Logged out, the bookings row only shows the "未登录" toast; the next assertion proves
        // nothing was started.
        assertEquals("未登录", AppUi.toast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
