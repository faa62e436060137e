/*
 * Handles a scanned QR code that approves a login for the signed-in user. The scan text must be
 * exactly two key=value pairs joined by &, and both secret and memberScavengingLoginId must be
 * present. Otherwise the screen shows a toast and closes. A valid code is sent as a PUT to
 * authScavenging together with the stored password and store user id from UserManager. The screen
 * closes after every outcome. The preview and viewfinder views are cached in onCreate, and their
 * getters fall back to an id lookup.
 */
package cg.com.jumax.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import cg.com.jumax.R;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.b_2;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.Map;

public class CaptureActivity extends b_2 {
    /**
     * Both are set in onCreate. Until then the getters look the view up by id each time without
     * storing it.
     */
    private SurfaceView previewView;
    private ViewfinderView viewfinderView;

    // Camera preview surface
    @Override
    public SurfaceView a() {
        // If this is called before onCreate has cached the view, it returns a fresh lookup and
        // leaves previewView null.
        if (previewView == null) {
            return (SurfaceView) findViewById(R.id.preview_view);
        }
        return previewView;
    }

    // Handles a scanned code of the form secret=...&memberScavengingLoginId=... and confirms the login
    @Override
    public void a(Result rawResult, Bitmap barcode, float scaleFactor) {
        g();
        // For example, "secret=ab&memberScavengingLoginId=7" gives two pairs and is accepted.
        // "a=b&c=d&e=f" gives three and is rejected.
        String[] strings = rawResult.getText().split("&");
        String secret = null;
        String memberScavengingLoginId = null;
        if (!(strings.length == 2)) {
            Toast.makeText(this, "二维码不正确", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        for (String ss : strings) {
            // Each pair must split into exactly two parts. "secret=" splits to one part because
            // trailing empty strings are dropped, and "k=a=b" gives three parts, so both are
            // rejected.
            String[] s = ss.split("=");

            if (!(s.length == 2)) {
                Toast.makeText(this, "二维码不正确", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            if ("secret".equals(s[0])) {
                secret = s[1];
            }
            if ("memberScavengingLoginId".equals(s[0])) {
                memberScavengingLoginId = s[1];
            }
        }
        // This catches pairs with unknown keys, or the same key twice such as "secret=a&secret=b",
        // which pass the loop but leave one value null.
        if (secret == null || memberScavengingLoginId == null
                ) {
            Toast.makeText(this, "二维码不正确", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("memberScavengingLoginId", memberScavengingLoginId);
        // Relies on UserManager already holding a user detail; both the password and the store
        // user id come from it.
        params.put("password", UserManager.getInstance().getUserDetail().getPassword());
        params.put("secret", secret);
        params.put("userId", UserManager.getInstance().getUserDetail().getStoreUserId());

        new RetrofitClient.Builder(ApiUrls.authScavenging)
                .params(params)
                .build()
                .put(new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The untyped response is turned back into JSON text so it can be searched
                        // as a string.
                        String json = new com.google.gson.Gson().toJson(data);
                        Log.e("xxxx", json);
                        // a "code" field in the response means the server reported an error
                        if (json == null || !(json.indexOf("\"code\":") < 0)) {
                            ToastUtils.show(CaptureActivity.this, "登录失败, 请重试!");
                        } else {
                            ToastUtils.show(CaptureActivity.this, "登录成功");
                        }

                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Transport or server failures log the message, show a generic network
                        // toast and close the screen.
                        Log.e("00000", errorMsg);
                        ToastUtils.show(CaptureActivity.this, "网络错误");
                        finish();
                    }
                });
    }

    @Override
    public com.google.zxing.client.android.a_2 b() {
        // Same fallback as the preview getter; the found view is returned under the declared
        // return type.
        if (viewfinderView == null) {

            return (ViewfinderView) findViewById(R.id.viewfinder_view);
        }
        return viewfinderView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two lookups, or they return null.
        setContentView(R.layout.activity_capture);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

}
