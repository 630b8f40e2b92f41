/*
 * Tests the app's shared OkHttp client against a local HTTP server that answers every request with
 * 401 and records each request's headers. The first test signs in and checks the headers of the
 * first request. It then moves App.lastAuthorizationTime to show three things: one 401 renews the
 * token, a second 401 inside the window asks for nothing, and a 401 after the clock is moved back
 * 31 s renews again. The second test removes the active network and expects NetException code 2008
 * with nothing reaching the server.
 */
package cc.norvaria.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.norvaria.App;
import cc.norvaria.net.exception.NetException;
import cc.norvaria.support.Host;
import cc.norvaria.utils.ToastUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's client sends its headers on every request and renews the token after a 401, at most once in 30 s. */
@RunWith(RobolectricTestRunner.class)
public class AuthHeadersTest {
    /**
     * Made fresh for each test in setUp. Port 0 lets the OS pick a free loopback port, which
     * callDenied reads back.
     */
    private HttpServer denying;
    /**
     * The server's handler thread appends here while the test thread reads, hence a copy-on-write
     * list.
     */
    private final List<Headers> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        // the app tells the main thread by its name (ToastUtil); Robolectric's has another one
        Thread.currentThread().setName("main");
        ToastUtil.cancle();
        Host.useTestServer();
        // a server that refuses every request as unauthorized
        denying = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so the "/x" request in callDenied lands here too.
        denying.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders());
            // A length of -1 tells HttpServer there is no response body.
            ex.sendResponseHeaders(401, -1);
            ex.close();
        });
        denying.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        denying.stop(0);
    }

    private void callDenied() throws IOException {
        // Takes the client behind the app's Retrofit instance, so the request gets whatever that
        // client adds to app calls; the cast assumes its call factory is an OkHttpClient.
        OkHttpClient client = (OkHttpClient) App.getBaseApiComponent().getRetrofit().callFactory();
        // execute is synchronous and a 401 is an ordinary response, not an exception; close
        // releases it.
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + denying.getAddress().getPort() + "/x").build())
                .execute().close();
    }

    @Test
    public void headersOnEveryRequestAndThrottledRefresh() throws Exception {
        Host.signIn();
        // Zero puts the last renewal far in the past, so the first 401 is outside the throttle
        // window.
        App.lastAuthorizationTime = 0;
        String token = App.getAuthorization();
        callDenied();
        // The handler records the headers before it sends the 401, so they are already in the list
        // when execute returns.
        Headers sent = seen.get(0);
        assertEquals(token, sent.getFirst("Authorization"));
        assertEquals("2", sent.getFirst("BP-X-TYPE"));
        assertEquals("application/vnd.LtApi.v14+json", sent.getFirst("Accept"));
        assertEquals(App.getAppVersion(), sent.getFirst("BP-X-VERSION"));

        // the 401 renews the token through system?do=refToken
        Host.idleUntil(() -> !token.equals(App.getAuthorization()));
        String renewed = App.getAuthorization();

        // a second 401 within 30 s asks for nothing
        callDenied();
        // Gives any renewal time to finish, so the unchanged token below really shows that none
        // was asked for.
        Thread.sleep(1500);
        assertEquals(renewed, App.getAuthorization());

        // 30 s on, the next 401 renews again
        App.lastAuthorizationTime -= 31;
        callDenied();
        Host.idleUntil(() -> !renewed.equals(App.getAuthorization()));
        // After two renewals the token must also differ from the one first signed in with.
        assertNotEquals(token, App.getAuthorization());
    }

    @Test
    public void noNetworkFailsBeforeSending() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the client fails before opening any connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            callDenied();
            fail("sent without a network");
        } catch (NetException e) {
            assertEquals(2008, e.getCode());
        }
        // An empty list proves the failure happened before anything was sent.
        assertEquals(0, seen.size());
    }
}
