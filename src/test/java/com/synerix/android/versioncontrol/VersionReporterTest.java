/*
 * Checks that a channel version report carries the version and channel in its request body, and
 * that the version is stored in shared preferences only when the reply's code field is 200. Each
 * test starts a local server through serve with a fixed reply and points the reporter at it
 * through a system property, which stop clears afterward.
 */
package com.synerix.android.versioncontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionReporterTest {

    private HttpServer server;
    /**
     * Body of the last request the handler received; an AtomicReference because the server thread
     * sets it while the test thread reads it.
     */
    private final AtomicReference<String> received = new AtomicReference<>();

    /**
     * Binds a new server on a system-chosen port, so serve can be called again after the previous
     * server stops without any port clash.
     */
    private void serve(String reply) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reportAppChannelVersion", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.set(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(VersionReporter.SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(VersionReporter.SERVER_PROPERTY);
        if (server != null) server.stop(0);
    }

    /**
     * Reads the version the reporter stored, or null when none was stored, since null is the
     * default passed to getString.
     */
    private static String savedVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE);
        return prefs.getString("key_report_success_version", null);
    }

    @Test
    public void reportedVersionIsSavedOnlyWhenServerAnswersCode200() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        serve("{\"code\":200}");

        VersionReporter.reportAppChannelVersion(context, "gp", "com.vidma.editor", "1.2.3", "uuid-1");

        // The received body doubles as the failure message, so a mismatch shows exactly what was
        // sent.
        assertTrue(received.get(), received.get().contains("\"app_version\":\"1.2.3\""));
        assertTrue(received.get().contains("\"app_dist_channel\":\"gp\""));
        assertEquals("1.2.3", savedVersion(context));
    }

    @Test
    public void refusedOrUnreadableReplyKeepsThePreviousVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        serve("{\"code\":500}");
        VersionReporter.reportAppChannelVersion(context, "gp", "com.vidma.editor", "2.0.0", "uuid-1");
        // A reply whose code is 500 must leave the stored version unset.
        assertNull(savedVersion(context));

        // The first server is stopped before serve overwrites the field; otherwise stop in @After
        // would reach only the second server.
        server.stop(0);
        // The stored version is still unset at this point, so any value found afterward could only
        // come from this unparsable reply.
        serve("not json");
        VersionReporter.reportAppChannelVersion(context, "gp", "com.vidma.editor", "2.0.0", "uuid-1");
        assertNull(savedVersion(context));
    }
}
