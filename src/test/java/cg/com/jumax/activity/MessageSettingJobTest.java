/*
 * Checks that the push settings screen shows the member's enabled message types from the server
 * and saves them again after a tap. The member logs in through MessagesUi and opens the message
 * centre from the user tab, then the settings from the centre's top-bar right button. Turning the
 * sale switch off must store the three remaining types in the siteMessageSetting profile, and a
 * newly opened settings screen must load that state.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/** The push switches start from the types stored on the server, and a tap stores them again. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /**
     * Needs an open MessageActivity, and returns the settings screen that the tap starts.
     */
    private static MessageSettingActivity openSettings(MessageActivity center) {
        click(center.findViewById(R.id.tv_topbar_right));
        return AppUi.next(center, MessageSettingActivity.class).get();
    }

    @Test
    public void aSwitchedOffTypeStaysOff() throws Exception {
        String phone = AppUi.newMember(MessagesUi.PASSWORD);
        ActivityController<MainActivity> main = MessagesUi.startAs(phone);
        click(MessagesUi.inUser(main.get(), R.id.iv_msg));
        MessageActivity center = AppUi.next(main.get(), MessageActivity.class).get();

        MessageSettingActivity settings = openSettings(center);
        Switch sale = settings.findViewById(R.id.switch_sale);
        // A new member starts with every type enabled, so the sale switch starts checked.
        assertTrue(sale.isChecked());
        click(sale);
        String token = TestServer.token(phone, MessagesUi.PASSWORD);
        // The tap saves asynchronously, so the profile is polled until the stored types omit the
        // sale type and keep the other three in this order.
        TestServer.waitUntil(() -> {
            try {
                return TestServer.call("GET", "api/app/siteMessageSetting/profile", null, token)
                        .contains("\"pushSiteMessageTypes\":\"INTERACTION,REMIND,LOGISTICS\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Finishing the first screen makes the next one a new instance whose switches come only
        // from its own load.
        settings.finish();
        MessageSettingActivity again = openSettings(center);
        Switch saleAgain = again.findViewById(R.id.switch_sale);
        // Switches are set once the profile loads, so this waits for sale to turn off; the other
        // three stay on.
        TestServer.waitUntil(() -> !saleAgain.isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_socia)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_notify)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_logistic)).isChecked());
    }
}
