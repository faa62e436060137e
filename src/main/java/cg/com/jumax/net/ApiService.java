/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that performs
 * the request when subscribed. Nearly every method takes its path as an encoded parameter that
 * fills the whole "{url}" template, so callers pass ApiUrls entries, formatted first where needed.
 * Response<...> results keep the status and headers alongside the converted body, while the Raw
 * variants return the unconverted ResponseBody. Most calls send the caller's token in a user_token
 * header.
 */
package cg.com.jumax.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import cg.com.jumax.bean.LoginBean;
import cg.com.jumax.bean.ThirdLoginBean;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The caller supplies the login path. The configured converter serializes the map as the
     * request body, and the reply is read as LoginBean.
     */
    @POST("{url}")
    Observable<Response<LoginBean>> login(@Path(value = "url", encoded = true) String url, @Header("user_token") String user_token, @Body Map<String, String> body);
    
    /**
     * This is the one fixed path: access_token is resolved against the Retrofit base URL, and the
     * four arguments are sent as query parameters.
     */
    @GET("access_token")
    Observable<Response<ThirdLoginBean>> getAccessToken(@Query("appid") String appid,
                                               @Query("secret") String secret,
                                               @Query("code") String code,
                                               @Query("grant_type") String grant_type);

    @GET
    Observable<Response<Object>> get(@Url String url,@Header("user_token") String user_token);

    /**
     * encoded=true keeps the slashes in the path unescaped, and each map entry is added as a query
     * parameter.
     */
    @GET("{url}")
    Observable<Response<Object>> get(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @QueryMap Map<String, String> body);

    @GET
    Observable<ResponseBody> getRaw(@Url String url,@Header("user_token") String user_token);

    @GET("{url}")
    Observable<ResponseBody> getRaw(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @QueryMap Map<String, String> body);

    @DELETE("{url}")
    Observable<ResponseBody> deleteRaw(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token);

    @PUT("{url}")
    Observable<ResponseBody> putRaw(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @Body Map<String, String> body);

    @POST("{url}")
    Observable<ResponseBody> postRaw(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @Body Map<String, String> body);

    @POST("{url}")
    Observable<Response<Object>> post(@Path(value = "url",encoded = true) String url, @Header("user_token") String user_token);

    @POST("{url}")
    Observable<Response<Object>> post(@Path(value = "url",encoded = true) String url, @Header("user_token") String user_token, @Body Map<String, String> body);

    /**
     * Sends one multipart part and, unlike most calls, no user_token header.
     */
    @Multipart
    @POST("{url}")
    Observable<Response<Object>> upload(@Path(value = "url",encoded = true) String url, @Part MultipartBody.Part file);

    @POST("{url}")
    Observable<Response<Object>> postBody(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @Body RequestBody body);

    @DELETE("{url}")
    Observable<Response<Object>> delete(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token);

    @HTTP(method = "DELETE", path = "{url}", hasBody = true)
    Observable<Response<Object>> delete(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @Body Map body);

    @HTTP(method = "DELETE", path = "{url}", hasBody = true)
    Observable<Response<Object>> deleteBody(@Path(value = "url",encoded = true) String url,@Header("user_token") String user_token, @Body RequestBody body);

    @PUT("{url}")
    Observable<Response<Object>> put(@Path(value = "url",encoded = true) String url, @Header("user_token") String user_token);

    @PUT("{url}")
    Observable<Response<Object>> put(@Path(value = "url",encoded = true) String url, @Header("user_token") String user_token, @Body Map<String, String> body);
}
