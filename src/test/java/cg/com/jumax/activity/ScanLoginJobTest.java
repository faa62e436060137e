/*
 * Checks that scanning a QR ticket approves a web login. TestServer's stub/qr creates a ticket,
 * its qrText is given to the capture screen as the decoded text, and stub/qr?id= reports the
 * ticket's status afterwards. home logs a new member in on the home tab, scan builds the capture
 * screen from the intent the scan button started, and field picks values out of the JSON replies.
 * The tests cover approval and reuse, a denied camera permission, malformed codes and a logged-out
 * tap.
 */
package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.client.android.b_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;

/**
 * The home scan button opens the capture screen; the camera's stand-in hands it the decoded
 * text of a QR login ticket the stand-in server made, and the app approves that login.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginJobTest {
    /**
     * Both permissions the scan button asks for. The tests grant or deny them together.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        AppUi.closeAll();
    }

    /** Logged in, on the home tab. */
    private static MainActivity home() throws Exception {
        ActivityController<MainActivity> main = MessagesUi.startAs(AppUi.newMember(MessagesUi.PASSWORD));
        MessagesUi.tab(main.get(), 0);
        return main.get();
    }

    /** The capture screen the scan button opened, its camera reading text. */
    private static CaptureActivity scan(MainActivity main, String text) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds CaptureActivity from the intent the home screen started, with the code's text
        // placed in b_2.EXTRA_DECODED_TEXT for the screen to handle.
        return MessagesUi.build(CaptureActivity.class, intent.putExtra(b_2.EXTRA_DECODED_TEXT, text)).get();
    }

    private static String field(String json, String key) {
        // Replaces the whole single-line JSON with the value of one string key. For
        // {"secret":"s1","qrText":"q"} and the key qrText, it returns q. If the key is missing,
        // the text comes back unchanged. If the key appears twice, the greedy leading .* makes the
        // last one win.
        return json.replaceAll(".*\"" + key + "\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void scanningALoginCodeApprovesThatLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        MainActivity main = home();
        String ticket = TestServer.call("POST", "stub/qr", null, null);
        click(main.findViewById(R.id.home_btn_scan));
        CaptureActivity capture = scan(main, field(ticket, "qrText"));
        AppUi.waitToast("登录成功");
        // The capture screen closes itself after the login is approved.
        assertTrue(capture.isFinishing());
        String id = field(ticket, "memberScavengingLoginId");
        assertTrue(TestServer.call("GET", "stub/qr?id=" + id, null, null).contains("\"status\":\"APPROVED\""));

        // The same code a second time: the server refuses, the screen says so.
        click(main.findViewById(R.id.home_btn_scan));
        // Scanning the already approved ticket again brings a refusal toast.
        scan(main, field(ticket, "qrText"));
        AppUi.waitToast("登录失败, 请重试!");
    }

    @Test
    public void withoutTheCameraOrWithAMalformedCodeNothingIsSent() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.home_btn_scan));
        // Without the permission, the tap only records a request with code 916 and opens the
        // system permission prompt; no capture screen is started.
        assertEquals(916, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Denying both permissions ends with 权限不足.
        main.onRequestPermissionsResult(916, CAMERA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限不足", AppUi.toast());

        String ticket = TestServer.call("POST", "stub/qr", null, null);
        String id = field(ticket, "memberScavengingLoginId");
        String secret = field(ticket, "secret");
        // Three malformed texts: one with an extra parameter, one with an id key but no value, and
        // one with a wrong key name. None may approve the ticket.
        for (String text : new String[]{"secret=" + secret + "&memberScavengingLoginId=" + id + "&from=web",
                "secret=" + secret + "&memberScavengingLoginId", "secret=" + secret + "&loginId=" + id}) {
            // Cleared each round so the assertion reads this code's toast and not one left over
            // from the previous round.
            ShadowToast.reset();
            // Granting through the callback starts the capture screen that scan then picks up.
            main.onRequestPermissionsResult(916, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            CaptureActivity capture = scan(main, text);
            assertEquals(text, "二维码不正确", AppUi.toast());
            assertTrue(capture.isFinishing());
        }
        // After all three texts, the ticket is still PENDING.
        assertTrue(TestServer.call("GET", "stub/qr?id=" + id, null, null).contains("\"status\":\"PENDING\""));
    }

    @Test
    public void loggedOutTheScanButtonOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        ActivityController<MainActivity> main = AppUi.start();
        click(main.get().findViewById(R.id.home_btn_scan));
        assertEquals("您还未登录", AppUi.toast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
