/*
 * Runs the online version check against a local HTTP server that records each request body by path
 * and replies with fixed JSON. It then checks what the check leaves behind: the request it sent,
 * the listener's log line, the stored online version and whether a channel report went out. The
 * server address reaches the code under test through a system property, which the @After method
 * clears so later tests do not inherit it.
 */
package com.synerix.android.versioncontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.mvmaker.mveditor.LaunchVersionListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineVersionCheckerTest {

    private HttpServer server;
    /**
     * Request body last received per context path, keyed without the leading slash. It is a
     * ConcurrentHashMap because server handler threads write it while the test thread reads it. A
     * path that was never called has no key, which is how the test detects that no report was
     * sent.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    /**
     * Registers a handler at /path that stores the request body under path and answers 200 with
     * reply. The length given to sendResponseHeaders is the UTF-8 byte count, so replies with
     * non-ASCII characters are still sent whole.
     */
    private void answer(String path, String reply) {
        server.createContext("/" + path, exchange -> {
            requests.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        System.clearProperty(VersionReporter.SERVER_PROPERTY);
        if (server != null) server.stop(0);
    }

    @Test
    public void newerOnlineVersionMarksThisBuildReleased() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress once the
        // server is bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("appsOnlineVersions", "{\"code\":200,\"data\":{\"version\":\"2.0.0\"}}");
        answer("reportAppChannelVersion", "{\"code\":200}");
        server.start();
        // Set after start and after both contexts exist, so the first request from the checker
        // already finds its handlers.
        System.setProperty(VersionReporter.SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
        Context context = RuntimeEnvironment.getApplication();
        OnlineVersionChecker checker = new OnlineVersionChecker(
                "1.0.0-gp", context, new LaunchVersionListener(), "com.vidma.editor");

        // runBlocking keeps this thread waiting until the suspending check returns, so the
        // assertions below run after it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> checker.check(cont));

        // The server already has a newer version, so this build counts as released: the listener
        // hears true, the online version is kept, and no channel report is sent.
        assertTrue(requests.get("appsOnlineVersions"),
                requests.get("appsOnlineVersions").contains("\"app_dist_channel\":\"gp\""));
        // The listener's result is observed only through the log it writes under tag
        // LaunchActivity, which ShadowLog captures.
        assertTrue(ShadowLog.getLogsForTag("LaunchActivity").stream()
                .anyMatch(log -> log.msg.equals("isVersionOnline: true")));
        assertEquals("2.0.0", context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
                .getString("key_online_version", ""));
        assertFalse(requests.containsKey("reportAppChannelVersion"));
    }
}
