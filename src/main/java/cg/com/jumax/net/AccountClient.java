/*
 * Sends requests for one account and secret pair, with an optional parameter map, through an
 * ApiService built on Retrofit with RxJava2 and Gson, and reports the outcome to a
 * ResponseCallback. The Retrofit stack is built in the constructor, so any of post, get, put,
 * delete or login can be called right away. Each call subscribes on the io scheduler and observes
 * on the Android main thread, so callback methods run on the UI thread. The raw calls read the
 * response body as text and either pass it on unchanged, when callback.type is String.class, or
 * parse it with Gson into that type. login instead checks the HTTP status of a
 * Response<LoginBean>.
 */
package cg.com.jumax.net;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.util.Log;

import okhttp3.ResponseBody;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import cg.com.jumax.MyApplication;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.LoginBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountClient {
    private Retrofit retrofit;
    private ApiService service;
    /**
     * Read once from ApiUrls.baseUrl when the class initialises and used as the Retrofit base URL.
     */
    public static final String BASE_URL = ApiUrls.baseUrl;
    private String secret;
    private String account;
    /**
     * Held as passed in, with no copy; post and put send it as is, while get checks it for null to
     * choose the service overload.
     */
    private Map<String, String> params;
    private com.google.gson.Gson gson;
    private ResponseCallback callback;

    // 按host缓存cookie
    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Keeps cookies in memory per host, backed by cookieStore.
     */
    CookieJar cookieJar = new CookieJar() {
        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = cookieStore.get(url.host());
            // Returns an empty list rather than null when no cookies are stored for the host.
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            String key = url.host();
            // Replaces the whole list for the host instead of merging it; if one response sets
            // cookie a and a later one sets only b, only b is sent afterwards.
            cookieStore.put(key, cookies);
        }
    };

    /**
     * The raw Map is stored without a type check; params may be null, which only get treats as a
     * separate case.
     */
    public AccountClient(String account, String secret, Map params, ResponseCallback callback) {
        this.secret = secret;
        this.account = account;
        this.params = params;
        this.callback = callback;
        initRetrofit();
    }

    /**
     * 初始化Retrofit
     */
    private void initRetrofit() {
        // The Gson converter and the RxJava2 adapter let ApiService methods return Observables of
        // parsed bodies; the OkHttpClient from buildClient supplies timeouts, headers and cookies.
        retrofit = new Retrofit.Builder().
                baseUrl(BASE_URL).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                client(buildClient()).build();
        service = retrofit.create(ApiService.class);
        // A separate Gson instance that the handlers use to turn response text into callback.type.
        gson = new com.google.gson.Gson();

    }

    /**
     * 超时时间，设置Content-Type请求头
     */
    public OkHttpClient buildClient() {

        // Connect and read each time out after 30 seconds; every request passes through the
        // interceptor below before it is sent.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        // addHeader appends, so a request that already has a Content-Type keeps it
                        // alongside this value.
                        return chain.proceed(chain.request().newBuilder().addHeader("Content-Type"
                                , "application/json; charset=UTF-8").build());
                    }
                })
                .cookieJar(new AuthInterceptor(MyApplication.getContext())).build();

    }

    /**
     * Posts params under the account and secret; params is passed even when null.
     */
    public void post() {
        Log.e("zhangsan ", params.toString());
        service.postRaw(account, secret, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // string() reads the whole body in one pass, so it can be consumed only once;
                    // the type check is by identity against String.class.
                    public void handleResponse(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                Object dataObj = gson.fromJson(str, (Type) callback.type);
                                callback.onSuccess(dataObj);
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                            // -100 marks a failure to read the body, the same code onError uses
                            // for transport errors.
                            callback.onFailure(-100, e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // postRaw emits ResponseBody items, so the cast matches what the untyped
                        // Observer receives.
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Chooses the two-argument getRaw when params is null, so no parameter map is sent at all.
     */
    public void get() {
        Observable<ResponseBody> observable;

        if (params == null) {
            observable = service.getRaw(account, secret);

        } else {
            observable = service.getRaw(account, secret, params);
        }

        observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                // Parses into callback.type the same way as post; a String type
                                // skips parsing.
                                Object dataObj = gson.fromJson(str, (Type) callback.type);
                                callback.onSuccess(dataObj);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Reports a body read failure as -100, like transport errors in
                            // onError.
                            callback.onFailure(-100, e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Transport and HTTP-level errors from the Observable both arrive here as
                        // -100 with the exception message.
                        callback.onFailure(-100, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike get, there is no null check; params goes to putRaw exactly as stored.
     */
    public void put() {
        service.putRaw(account, secret, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                // Non-String callback types are parsed from the body text with the
                                // shared Gson.
                                Object obj = gson.fromJson(str, (Type) callback.type);
                                callback.onSuccess(obj);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onFailure(-100, e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only account and secret; the params field plays no part in a delete.
     */
    public void delete() {
        service.deleteRaw(account, secret)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(ResponseBody responseBody) {

                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                // Same body handling as the other raw verbs: string for
                                // String.class, otherwise a Gson parse.
                                Object obj = gson.fromJson(str, (Type) callback.type);
                                callback.onSuccess(obj);
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onFailure(-100, e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The service returns the Retrofit Response wrapper here, so the handler can read the HTTP
     * status and error body, not only the parsed LoginBean.
     */
    public void login() {
        service.login(account, secret, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(Response<LoginBean> loginBeanResponse) {
                        int code = loginBeanResponse.code();

                        // Only exactly 200 counts as success; a 201 or 204 goes to the error
                        // branch.
                        if (code == 200) {
                            LoginBean loginBean = loginBeanResponse.body();
                            callback.onSuccess(loginBean);
                        } else {
                            try {
                                // An absent error body becomes "", which Gson parses to null, so
                                // the fallback below sends the empty raw text; otherwise the
                                // ErrorBean message is used.
                                String errMsg = loginBeanResponse.errorBody() != null ? loginBeanResponse.errorBody().string() : "";
                                ErrorBean error = gson.fromJson(errMsg, ErrorBean.class);
                                callback.onFailure(code, error != null ? error.getMessage() : errMsg);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An error body that cannot be read keeps the HTTP code but
                                // carries the exception message.
                                callback.onFailure(code, e.getMessage());
                            }
                        }

                        loginBeanResponse.raw().request().url();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<LoginBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Transport failures on login use -200, while the other verbs use -100, so
                        // callers can tell which request failed.
                        callback.onFailure(-200, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
