/*
 * Checks RetrofitClient's callbacks and requests against a local JDK HttpServer. The server
 * records the last request's method, URI, user_token header and body, and always answers 200 with
 * a fixed JSON message. Each test builds a request with RetrofitClient.Builder, sends it with get,
 * post or delete into a Result, and waits with await until a callback has fired before reading the
 * recorded fields. The 404 case goes to a relative path instead of the recorder, and the -100
 * cases go to a port on loopback where no server answers.
 */
package cg.com.jumax.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import cg.com.jumax.TestServer;

/** The client's rules: what counts as success, how failures are reported, what a request carries. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    private HttpServer recorder;
    private String base;
    /**
     * The server thread writes these for each request it handles, so after await they describe
     * only the most recent request.
     */
    private String method, uri, token, body;

    /** What the client handed to its callback. */
    static class Result<T> extends ResponseCallback<T> {
        T data;
        Integer code;
        String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * A success that delivers null data leaves this false, so await keeps waiting; the tests
         * only expect non-null successes.
         */
        boolean done() {
            return data != null || code != null;
        }
    }

    @Before
    public void setUp() throws IOException {
        TestServer.reset();
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound. A backlog of 0 means the system default.
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so any URI the client builds reaches this handler.
        recorder.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            uri = exchange.getRequestURI().toString();
            // getFirst gives null when the header is absent, which the token test relies on.
            token = exchange.getRequestHeaders().getFirst("user_token");
            body = TestServer.read(exchange.getRequestBody());
            byte[] answer = "{\"message\":\"recorded\"}".getBytes(StandardCharsets.UTF_8);
            // The length is given in advance so the client reads exactly the fixed answer.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        recorder.start();
        // base ends with "/" so that path parameters and paths such as "g/" append directly to it.
        base = "http://127.0.0.1:" + recorder.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // An argument of 0 stops the server without waiting for exchanges in progress.
        recorder.stop(0);
    }

    private <T> Result<T> await(Result<T> result) {
        TestServer.waitUntil(result::done);
        return result;
    }

    @Test
    public void only200IsSuccessAndARefusalPassesStatusAndErrorText() {
        // The braces make an anonymous subclass, so the type argument String is kept in its
        // generic superclass at runtime, where a plain new Result<String>() would keep none.
        Result<String> ok = new Result<String>() {};
        new RetrofitClient.Builder(base).pathParam("ok").build2().get(ok);
        await(ok);
        // With T as String, the success data is the raw body text.
        assertEquals("{\"message\":\"recorded\"}", ok.data);

        Result<Object> missing = new Result<Object>() {};
        // No host is given, so the call goes wherever the client resolves a relative path. The
        // assertions show that server answers 404 with a JSON body containing a message key.
        new RetrofitClient.Builder("app/no/such/path").build2().post(missing);
        await(missing);
        assertNull(missing.data);
        // The HTTP status reaches onError as the code, and the error body reaches it as the
        // message.
        assertEquals(Integer.valueOf(404), missing.code);
        assertTrue(missing.message, missing.message.contains("\"message\""));
    }

    @Test
    public void transportFailureReportsMinus100() {
        Result<Object> get = new Result<Object>() {};
        // Nothing listens on loopback port 1, so the connection fails before any HTTP status and
        // the client reports -100.
        new RetrofitClient.Builder("http://127.0.0.1:1/").pathParam("x").build2().get(get);
        await(get);
        assertEquals(Integer.valueOf(-100), get.code);

        Result<Object> post = new Result<Object>() {};
        new RetrofitClient.Builder("http://127.0.0.1:1/x").build2().post(post);
        await(post);
        assertEquals(Integer.valueOf(-100), post.code);
    }

    @Test
    public void userTokenIsSentOnlyWhenSet() {
        await(send(new RetrofitClient.Builder(base).pathParam("a").token("t-1")));
        assertEquals("t-1", token);
        // Because each request overwrites the recorded token, this null shows the second request
        // carried no header, not that a value was left from the first.
        await(send(new RetrofitClient.Builder(base).pathParam("a").token(null)));
        assertNull(token);
    }

    private Result<String> send(RetrofitClient.Builder builder) {
        Result<String> result = new Result<String>() {};
        builder.build2().get(result);
        return result;
    }

    @Test
    public void getAndDeleteTakePathParamThenParamsThenBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "v");
        okhttp3.RequestBody json = okhttp3.RequestBody.create(RetrofitClient.JSON_TYPE, "{\"b\":1}");

        // With a path parameter, "g/" plus 7 gives "/g/7" and the params add no query string.
        await(send(new RetrofitClient.Builder(base + "g/").pathParam(7).params(params)));
        assertEquals("/g/7", uri);
        // Without a path parameter, the params become the query. The map has a single entry, so
        // HashMap ordering cannot change the URI.
        await(send(new RetrofitClient.Builder(base + "g").params(params)));
        assertEquals("/g?k=v", uri);

        Result<String> delete = new Result<String>() {};
        new RetrofitClient.Builder(base + "d").params(params).body(json).build2().delete(delete);
        await(delete);
        assertEquals("DELETE", method);
        // With both params and body given, DELETE sends the params as JSON and leaves the explicit
        // body out.
        assertEquals("{\"k\":\"v\"}", body);
        Result<String> deleteBody = new Result<String>() {};
        new RetrofitClient.Builder(base + "d").body(json).build2().delete(deleteBody);
        await(deleteBody);
        assertEquals("{\"b\":1}", body);
    }

    @Test
    public void postSendsParamsBeforeBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "v");
        okhttp3.RequestBody json = okhttp3.RequestBody.create(RetrofitClient.JSON_TYPE, "{\"b\":1}");

        Result<String> both = new Result<String>() {};
        new RetrofitClient.Builder(base + "p").params(params).body(json).build2().post(both);
        await(both);
        assertEquals("POST", method);
        // POST follows the same precedence: the params win over the body.
        assertEquals("{\"k\":\"v\"}", body);

        Result<String> onlyBody = new Result<String>() {};
        new RetrofitClient.Builder(base + "p").body(json).build2().post(onlyBody);
        await(onlyBody);
        assertEquals("{\"b\":1}", body);
    }

    @Test
    public void aCookieWrittenForStorageReadsBackTheSame() throws Exception {
        // Max-Age gives the cookie an absolute expiry time. okhttp3's Cookie.equals compares the
        // name, value, domain, path, expiry and flags, so all of them have to survive the
        // serialization round trip.
        okhttp3.Cookie cookie = okhttp3.Cookie.parse(okhttp3.HttpUrl.get(base), "SESSION=t-1; Path=/; Max-Age=3600; HttpOnly");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableCookie(cookie));
        }
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(cookie, ((SerializableCookie) back).getCookie());
    }
}
