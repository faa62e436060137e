/*
 * Keeps the application context in a static field set in onCreate and hands it to UserManager at
 * startup. It builds the WeChat and QQ SDK objects from that context on first request and reuses
 * them afterwards. getQqApi is the same as getTencent.
 */
package cg.com.jumax;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import cg.com.jumax.network.RetrofitClient;
import cg.com.jumax.share.ShareUtils;
import cg.com.jumax.utils.UserManager;

public class MyApplication extends Application {
    private static Context context;
    private static IWXAPI wxApi;
    private static Tencent tencent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before getWxApi or getTencent are called, since both build their SDK object
        // from this field, which stays null until onCreate.
        context = getApplicationContext();
        UserManager.getInstance().init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            // Built on the first call and reused afterwards; the app is registered with WeChat
            // under the same id.
            wxApi = WXAPIFactory.createWXAPI(context, RetrofitClient.WX_APP_ID, true);
            wxApi.registerApp(RetrofitClient.WX_APP_ID);
        }
        return wxApi;
    }

    public static Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(ShareUtils.APP_ID, context);
        }
        return tencent;
    }

    public static Tencent getQqApi() {
        return getTencent();
    }
}
