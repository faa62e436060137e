package cg.com.jumax.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/**
 * Recharge points: the stand-in makes the recharge order and its WeChat prepay credential;
 * the app hands the pay request to the real WeChat SDK, which pays nothing here (no WeChat app).
 */
@RunWith(RobolectricTestRunner.class)
public class PointRechargeJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    @Test
    public void rechargePoints() throws Exception {
        PointStoreActivity store = PointsUi.store("13900000000", "654321");
        AppUi.click(store.findViewById(R.id.tv_recharge_point));
        PointRechargeActivity recharge = PointsUi.next(store, PointRechargeActivity.class);
        assertEquals("当前积分：" + PointsUi.profile("pointAccount"), AppUi.text(recharge, R.id.tv_my_point));
        ((EditText) recharge.findViewById(R.id.et_point)).setText("50");
        TestServer.waitUntil(() -> AppUi.text(recharge, R.id.tv_present_point).equals("积分：5000.00"));
        ShadowLog.clear();
        AppUi.click(recharge.findViewById(R.id.btn_next));
        TestServer.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        assertEquals(true, recharge.findViewById(R.id.btn_next).isEnabled());
    }
}
