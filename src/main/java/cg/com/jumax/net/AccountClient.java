package cg.com.jumax.net;

import a.a.k;
import a.a.q;

import android.util.Log;

import c.ac;
import c.ad;
import c.l;
import c.m;
import c.t;
import c.u;
import c.x;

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

/**
 * Client for calls that pass account and secret as the first two service arguments. The callback
 * is fixed at construction, so one instance serves one caller. Callbacks are invoked directly,
 * with no hop to the main thread.
 */
public class AccountClient {
    private Retrofit retrofit;
    private ApiService service;
    public static final String BASE_URL = ApiUrls.BASE_URL;
    private String secret;
    private String account;
    private Map<String, String> params;
    private com.google.a.e_2 gson;
    private ResponseCallback callback;

    // 按host缓存cookie
    private final Map<String, List<l>> cookieStore = new HashMap<>();
    m cookieJar = new m() {
        @Override
        public List<l> a(t url) {
            List<l> cookies = cookieStore.get(url.f());
            return cookies != null ? cookies : new ArrayList<l>();
        }

        @Override
        public void a(t url, List<l> cookies) {
            String key = url.f();
            cookieStore.put(key, cookies);
        }
    };

    /**
     * get() handles null params by choosing the overload without them. post() calls
     * params.toString() first, so it needs them non-null.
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
        // Only the Gson converter is registered here. There is no ResponseConverterFactory, unlike
        // in RetrofitClient.
        retrofit = new Retrofit.Builder().
                baseUrl(BASE_URL).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                client(buildClient()).build();
        service = retrofit.create(ApiService.class);
        gson = new com.google.a.e_2();

    }

    /**
     * 超时时间，设置Content-Type请求头
     */
    public x buildClient() {

        // The limits here are 30 seconds, against 15 in RetrofitClient.
        return new x.a_2()
                .a(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .a(new u() {
                    @Override
                    public ac a(u.a_2 chain) throws IOException {
                        return chain.a(chain.a().e().b("Content-Type"
                                , "application/json; charset=UTF-8").a());
                    }
                })
                .a(new AuthInterceptor(MyApplication.getContext())).a();

    }

    public void post() {
        Log.e("zhangsan ", params.toString());
        service.postRaw(account, secret, params)
                .subscribeOn(a.a.i.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .subscribe(new q() {
                    // The body is read as text once and its status is not checked. With
                    // String.class the raw text is delivered; otherwise it is parsed into
                    // callback.type.
                    public void handleResponse(ad responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                Object dataObj = gson.a(str, (Type) callback.type);
                                // Unlike RetrofitClient, a null parse result is still passed to
                                // onSuccess.
                                callback.onSuccess(dataObj);
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(a.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ad) o);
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
     * A null params map selects the variant that sends only account and secret.
     */
    public void get() {
        k<ad> observable;

        if (params == null) {
            observable = service.getRaw(account, secret);

        } else {
            observable = service.getRaw(account, secret, params);
        }

        observable
                .subscribeOn(a.a.i.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .subscribe(new q() {
                    public void handleResponse(ad responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                Object dataObj = gson.a(str, (Type) callback.type);
                                callback.onSuccess(dataObj);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(a.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ad) o);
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

    public void put() {
        service.putRaw(account, secret, params)
                .subscribeOn(a.a.i.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .subscribe(new q() {
                    public void handleResponse(ad responseBody) {
                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                Object obj = gson.a(str, (Type) callback.type);
                                callback.onSuccess(obj);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(a.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ad) o);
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
     * Sends only account and secret; params are not used.
     */
    public void delete() {
        service.deleteRaw(account, secret)
                .subscribeOn(a.a.i.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .subscribe(new q() {
                    public void handleResponse(ad responseBody) {

                        try {
                            String str = responseBody.string();
                            if (callback.type == String.class) {
                                callback.onSuccess(str);
                            } else {
                                Object obj = gson.a(str, (Type) callback.type);
                                callback.onSuccess(obj);
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(a.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ad) o);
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

    public void login() {
        service.login(account, secret, params)
                .subscribeOn(a.a.i.a_2.b())
                .observeOn(a.a.a.b.a_2.a())
                .subscribe(new q() {
                    public void handleResponse(Response<LoginBean> loginBeanResponse) {
                        int code = loginBeanResponse.code();

                        // Success requires exactly 200, and the parsed LoginBean is passed on as
                        // it is.
                        if (code == 200) {
                            LoginBean loginBean = loginBeanResponse.body();
                            callback.onSuccess(loginBean);
                        } else {
                            try {
                                // For any other code, the error body is parsed into ErrorBean and
                                // only its message reaches the callback.
                                String errMsg = loginBeanResponse.errorBody().string();
                                ErrorBean error = gson.a(errMsg, ErrorBean.class);
                                callback.onFailure(code, error.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        loginBeanResponse.raw().a().a();
                    }

                    @Override
                    public void onSubscribe(a.a.b.b_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<LoginBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Login transport failures use -200, which keeps them apart from the -100
                        // used by the other calls.
                        callback.onFailure(-200, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
