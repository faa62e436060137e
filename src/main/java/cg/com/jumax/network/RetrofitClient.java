/*
 * Singleton that holds the app's HTTP setup and sends the WeChat login request. getInstance
 * creates the object on first use and returns that same object afterwards. Each createApiService
 * call builds a new OkHttpClient and Retrofit for the given base URL, replaces the stored retrofit
 * and apiService, and returns the new service. sendWxLogin uses the application's shared WeChat
 * API object.
 */
package cg.com.jumax.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import cg.com.jumax.MyApplication;
import cg.com.jumax.net.ApiService;
import cg.com.jumax.net.AuthInterceptor;
import cg.com.jumax.net.ResponseConverterFactory;
import cg.com.jumax.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance = null;

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private Retrofit retrofit;
    private ApiService apiService;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private OkHttpClient createHttpClient() {
        // Sets 15 s connect and read timeouts and adds a JSON Content-Type header to every
        // request. Cookies are handled by AuthInterceptor with the application context.
        return new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .build());
                    }
                })
                .cookieJar(new AuthInterceptor(MyApplication.getContext()))
                .build();
    }

    public ApiService createApiService(String url) {
        // Retrofit tries converter factories in the order they were added, so
        // ResponseConverterFactory gets first choice and Gson handles the types it declines.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();

        apiService = retrofit.create(ApiService.class);

        return apiService;
    }

    public IWXAPI getWxApi() {
        return MyApplication.getWxApi();
    }

    public void sendWxLogin() {
        IWXAPI wxApi = getWxApi();
        // When WeChat is not installed, the user only sees a toast and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(MyApplication.getContext(), "您尚未安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_state";
        // This only dispatches the authorization request; its result comes back later through the
        // WeChat SDK, not from this method.
        wxApi.sendReq(req);
    }
}
