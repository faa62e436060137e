/*
 * Builds and runs one HTTP request per instance: the nested Builder fills a fresh RetrofitClient
 * with url, token, params, a path suffix and a request body or file, and get, post, upload, put or
 * delete chooses the ApiService method that matches whichever of those fields are set. Each
 * request subscribes on the io scheduler and observes on the Android main thread. A 200 response
 * body is turned back into JSON with Gson and then passed on as that string or parsed into
 * callback.type; any other code passes the raw error body text with the HTTP code. Transport
 * errors are reported with code -100. get sends its callbacks through a main-looper Handler, and
 * the other verbs call the callback directly.
 */
package cg.com.jumax.net;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import okhttp3.RequestBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import cg.com.jumax.MyApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private Retrofit retrofit;
    private ApiService service;
    public static final MediaType TEXT_PLAIN_TYPE = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Media type Builder.file gives to the raw file body.
     */
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");
    /**
     * Media type Builder.jsonBody gives to the serialised bean.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final String BASE_URL = ApiUrls.baseUrl;
    /**
     * Passed to every service call except upload.
     */
    private String token;
    /**
     * Set only by Builder.file; upload takes the multipart file name from it and needs it to be
     * non-null.
     */
    private File file;
    private com.google.gson.Gson gson;
    private boolean initialized;


    /**
     * The constructor creates the RetrofitClient at once, so the Retrofit stack is built before
     * any setter runs; each setter writes straight into that instance and returns the builder for
     * chaining.
     */
    public static class Builder {
        private RetrofitClient client;

        public Builder(String url) {
            client = new RetrofitClient();
            client.url = url;
        }

        /**
         * body, jsonBody and file all write requestBody, so whichever is called last wins.
         */
        public Builder body(RequestBody body) {
            client.requestBody = body;
            return this;
        }

        public Builder jsonBody(BaseBean bean) {
            // Serialises the bean with a new Gson instance each call and sends it as JSON_TYPE
            // text.
            String json = new com.google.gson.Gson().toJson(bean);
            client.requestBody = RequestBody.create(JSON_TYPE, json);
            return this;
        }

        public Builder file(File file) {
            // The File is wrapped rather than read here; its bytes are streamed when the request
            // body is written.
            client.requestBody = RequestBody.create(OCTET_STREAM_TYPE, file);
            client.file = file;
            return this;
        }


        /**
         * get and delete append this to url by plain string concatenation, so url "order/" with
         * pathParam 42 gives "order/42".
         */
        public Builder pathParam(Object obj) {
            client.pathParam = obj;
            return this;
        }

        public Builder token(String token) {
            client.token = token;
            return this;
        }

        public Builder params(Map params) {
            client.params = params;
            return this;
        }


        /**
         * Returns the same instance the builder keeps, so setter calls made after build still
         * change it.
         */
        public RetrofitClient build() {
            return client;
        }

        /**
         * Returns the same instance as build.
         */
        public RetrofitClient build2() {
            return client;
        }
    }

    /**
     * 超时时间，设置Content-Type请求头
     */
    private OkHttpClient buildClient() {
        // Connect and read each time out after 15 seconds, half of AccountClient's 30; every
        // request gets the Content-Type header appended by the interceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(
                                chain.request().newBuilder()
                                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                                        .build()
                        );
                    }
                })
                .cookieJar(new AuthInterceptor(MyApplication.getContext()))
                .build();
    }

    /**
     * Builds the Retrofit stack and main-thread Handler immediately; the Builder relies on this so
     * the instance is usable once built.
     */
    public RetrofitClient() {
        initRetrofit();
    }

    /**
     * Bound to the main looper in initRetrofit; notifyError and notifySuccess post through it.
     */
    private Handler mainHandler;

    private void notifyError(final int code, final String msg, final ResponseCallback callback) {
        // Posting queues the callback for a later main-loop pass even when already on the main
        // thread, so it runs after the current handler returns; a null callback is skipped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    private void notifySuccess(final Object data, final ResponseCallback callback) {
        // Queued like notifyError; a null callback means the result is dropped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 初始化Retrofit
     */
    private void initRetrofit() {
        // ResponseConverterFactory is registered before the Gson factory, and Retrofit asks
        // converter factories in order, so it gets the first chance to convert each body.
        retrofit = new Retrofit.Builder().
                baseUrl(BASE_URL).
                addConverterFactory(new ResponseConverterFactory()).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                client(buildClient()).build();
        service = retrofit.create(ApiService.class);
        gson = new com.google.gson.Gson();
        initialized = false;
        // Created here rather than at the field declaration, since initRetrofit runs from the
        // constructor.
        mainHandler = new Handler(Looper.getMainLooper());

    }


    private Map params;
    private String url;
    private Object pathParam;
    private RequestBody requestBody;

    /**
     * Precedence is pathParam, then params, then neither; with pathParam 7 and params both set,
     * the request goes to url + "7" and params is not sent.
     */
    public void get(final ResponseCallback callback) {
        Observable<Response<Object>> observable;
        if (pathParam != null) {
            String newUrl = url + pathParam;
            observable = service.get(newUrl, token);
        } else if (params != null) {
            observable = service.get(url, token, params);
        } else {
            observable = service.get(url, token);
        }
        // A null Observable from the service ends the call without subscribing and without any
        // callback.
        if (observable == null) {
            return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(Response<Object> objectResponse) {
                        int code = objectResponse.code();
                        // The body has already passed through the registered converters, so it is
                        // a generic object rather than the final type.
                        final Object t = objectResponse.body();
                        if (code == 200) {
                            // Turns the body back into JSON text so it can be handed over as a
                            // string or parsed again into callback.type.
                            String body = gson.toJson(t);

                            if (callback.type == String.class) {
                                notifySuccess(body, callback);
                            } else {
                                // If Gson yields null, for example from a JSON null body, no
                                // success callback is sent.
                                Object obj = gson.fromJson(body, (Type) callback.type);
                                if (obj != null) {
                                    notifySuccess(obj, callback);
                                }
                            }
                            com.orhanobut.logger.Logger.d("RetrofitClient onNext---" + url);
                            com.orhanobut.logger.Logger.d(body);
                        } else {
                            try {
                                // The raw error body is passed on unparsed; an IOException while
                                // reading it is only printed, and no callback fires.
                                String errMsg = objectResponse.errorBody() != null ? objectResponse.errorBody().string() : "";
                                notifyError(code, errMsg, callback);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        objectResponse.raw().request().url();

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Sends a fixed message instead of the exception text; the exception is
                        // written to the log below.
                        notifyError(-100, "网路有点堵！", callback);
                        com.orhanobut.logger.Logger.e("RetrofitClient  onError:" + e.toString(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        com.orhanobut.logger.Logger.d("RetrofitClient  onComplete");
                    }
                });
    }

    /**
     * Precedence is params, then requestBody, then neither; a body set through jsonBody or body is
     * ignored whenever params is also set.
     */
    public void post(final ResponseCallback callback) {
        Observable<Response<Object>> observable;
        if (params != null) {
            com.orhanobut.logger.Logger.d(params.toString());
            observable = service.post(url, token, params);
        } else if (requestBody != null) {
            observable = service.postBody(url, token, requestBody);
        } else {
            observable = service.post(url, token);
        }


        if (observable == null) {
            return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void handleResponse(Response<Object> objectResponse) {
                        int code = objectResponse.code();
                        Object t = objectResponse.body();
                        if (code == 200) {
                            String body = gson.toJson(t);

                            if (callback.type == String.class) {
                                // The callback is called directly here; observeOn has already
                                // moved delivery to the main thread, so no Handler hop is needed.
                                callback.onSuccess(body);
                            } else {
                                Object data = gson.fromJson(body, (Type) callback.type);
                                if (data != null) {
                                    callback.onSuccess(data);
                                }
                            }
                            com.orhanobut.logger.Logger.d("RetrofitClient  onNext---" + url);
                            com.orhanobut.logger.Logger.d(body);
                        } else {
                            try {
                                String errMsg = objectResponse.errorBody() != null ? objectResponse.errorBody().string() : "";
                                // Non-200 codes reach the callback with the raw error body text.
                                callback.onFailure(code, errMsg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Logs the final request URL and status after either branch.
                        com.orhanobut.logger.Logger.d("RetrofitClient onNexturl:" + objectResponse.raw().request().url() + "  code = " + code);

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                        com.orhanobut.logger.Logger.e("RetrofitClient  onError:" + e.toString(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        com.orhanobut.logger.Logger.d("RetrofitClient", "onComplete");
                    }
                });
    }


    /**
     * Wraps requestBody as a multipart part with field name "file" and file's name; file must be
     * set through Builder.file, and no token is sent.
     */
    public void upload(final ResponseCallback callback) {

        MultipartBody.Part builder = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Observable<Response<Object>> observable = service.upload(url, builder);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(Response<Object> objectResponse) {
                        int code = objectResponse.code();
                        Object t = objectResponse.body();
                        if (code == 200) {
                            String body = gson.toJson(t);

                            if (callback.type == String.class) {
                                callback.onSuccess(body);
                            } else {
                                // Parsed the same way as get, but delivered without the Handler.
                                Object data = gson.fromJson(body, (Type) callback.type);
                                if (data != null) {
                                    callback.onSuccess(data);
                                }
                            }
                            com.orhanobut.logger.Logger.d("RetrofitClient  onNext---" + url);
                            com.orhanobut.logger.Logger.d(body);

                        } else {
                            try {
                                String errMsg = objectResponse.errorBody() != null ? objectResponse.errorBody().string() : "";
                                // An error body that cannot be read is only printed, so the
                                // callback hears nothing.
                                callback.onFailure(code, errMsg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        com.orhanobut.logger.Logger.d("RetrofitClient  onNexturl:" + objectResponse.raw().request().url() + "code = " + code);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                        com.orhanobut.logger.Logger.e("RetrofitClient  onError:" + e.toString(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        com.orhanobut.logger.Logger.d("RetrofitClient", "onComplete");
                    }
                });
    }

    /**
     * Sends params when set, otherwise no map; pathParam and requestBody play no part in a put.
     */
    public void put(final ResponseCallback callback) {
        Observable<Response<Object>> observable;
        if (params != null) {
            observable = service.put(url, token, params);
        } else {
            observable = service.put(url, token);
        }
        if (observable == null) {
            return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(Response<Object> objectResponse) {
                        int code = objectResponse.code();
                        Object t = objectResponse.body();
                        if (code == 200) {
                            String body = gson.toJson(t);

                            if (callback.type == String.class) {
                                callback.onSuccess(body);
                            } else {
                                // A null parse result skips the success callback, as in the other
                                // verbs.
                                Object data = gson.fromJson(body, (Type) callback.type);
                                if (data != null) {
                                    callback.onSuccess(data);
                                }
                            }
                            com.orhanobut.logger.Logger.d("RetrofitClient  onNext---" + url);
                            com.orhanobut.logger.Logger.d(body);

                        } else {
                            try {
                                String errMsg = objectResponse.errorBody() != null ? objectResponse.errorBody().string() : "";
                                callback.onFailure(code, errMsg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        com.orhanobut.logger.Logger.d("RetrofitClient  onNexturl:" + objectResponse.raw().request().url() + "  code = " +code);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        callback.onFailure(-100, message);
                        com.orhanobut.logger.Logger.d("RetrofitClient  onError:" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        com.orhanobut.logger.Logger.d("RetrofitClient", "onComplete");
                    }
                });
    }

    /**
     * Precedence is pathParam, then params, then requestBody, then neither, so at most one of them
     * is sent.
     */
    @SuppressLint("unchecked")
    public void delete(final ResponseCallback callback) {

        Observable<Response<Object>> observable;

        if (pathParam != null) {
            String newUrl = url + pathParam;
            observable = service.delete(newUrl, token);

        } else if (params != null) {
            observable = service.delete(url, token, params);
        } else if (requestBody != null) {
            // Sends requestBody as the body of the DELETE under the token.
            observable = service.deleteBody(url, token, requestBody);
        } else {
            observable = service.delete(url, token);
        }
        if (observable == null) {
            return;
        }
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void handleResponse(Response<Object> objectResponse) {
                        int code = objectResponse.code();
                        Object t = objectResponse.body();
                        if (code == 200) {
                            String body = gson.toJson(t);

                            if (callback.type == String.class) {
                                callback.onSuccess(body);
                            } else {
                                // Parsed into callback.type; a String callback receives the
                                // re-serialised JSON instead.
                                Object data = gson.fromJson(body, (Type) callback.type);
                                if (data != null) {
                                    callback.onSuccess(data);
                                }
                            }
                            com.orhanobut.logger.Logger.d("RetrofitClient>>>>onNext---" + url);
                            com.orhanobut.logger.Logger.d(body);
                        } else {
                            try {
                                String errMsg = objectResponse.errorBody() != null ? objectResponse.errorBody().string() : "";
                                // Non-200 responses pass the raw error text with the HTTP code.
                                callback.onFailure(code, errMsg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        com.orhanobut.logger.Logger.d("RetrofitClient>>>>onNext:" + "url=" + objectResponse.raw().request().url() + "  code = " + code);

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Object>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Transport failures here report -100 with the exception message, unlike
                        // get's fixed text.
                        callback.onFailure(-100, message);
                        com.orhanobut.logger.Logger.e("RetrofitClient>>>>onError:" + e.toString(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        com.orhanobut.logger.Logger.i("RetrofitClient>>>onComplete");
                    }
                });
    }


}
