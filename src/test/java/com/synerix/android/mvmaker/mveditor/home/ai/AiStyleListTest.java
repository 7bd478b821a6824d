/*
 * Robolectric test of the AI lab's style list: LaunchActivity is started against a local
 * HttpServer that answers the three style endpoints, and the test waits until the template reply
 * is stored under "template_response" in AiApiAgent's MMKV store. A new AiImageViewModel then
 * loads its styles, and the test checks which of them it lists and in what order. paths records
 * each request as "METHOD path" so the assertions can show what was asked for.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.LaunchActivity;
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The AI lab's style list: fetched from the AI service when the app starts, then listed by the lab. */
@RunWith(RobolectricTestRunner.class)
public class AiStyleListTest {

    private HttpServer server;
    /**
     * Synchronized because the server's threads add to it while the test thread reads it.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // The property is set before LaunchActivity is built, so the app's AI requests reach this
        // server.
        System.setProperty("vidma.ai.host", "http://127.0.0.1:" + server.getAddress().getPort());
        // The version check goes to a closed port on this machine.
        System.setProperty("versioncontrol.server", "http://127.0.0.1:9");
    }

    @After
    public void stop() {
        System.clearProperty("vidma.ai.host");
        System.clearProperty("versioncontrol.server");
        server.stop(0);
    }

    private void answer(String path, String reply) {
        server.createContext(path, exchange -> {
            paths.add(exchange.getRequestMethod() + " " + path);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // Each reply is sent with its exact length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void templateStylesFetchedAtStartAreListedByTheLab() throws Exception {
        // The two other style lists are answered with empty data, so only the templates below hold
        // any styles.
        answer("/v1/ml/tensorapi/image/style", "{\"code\":200,\"data\":[]}");
        answer("/v1/ml/img2img/style", "{\"code\":200,\"data\":[]}");
        // Three templates: s1 "anime" at level 1, s2 "clay" at level 2, and s3 "future" at version
        // 2, while the other two are at version 1.
        answer("/v1/ml/img2img/template", "{\"code\":200,\"data\":["
                + "{\"id\":\"s1\",\"coverUrl\":\"http://127.0.0.1/c1.jpg\",\"style_name\":\"anime\",\"level\":1,\"version\":1},"
                + "{\"id\":\"s2\",\"coverUrl\":\"http://127.0.0.1/c2.jpg\",\"style_name\":\"clay\",\"level\":2,\"version\":1},"
                + "{\"id\":\"s3\",\"coverUrl\":\"http://127.0.0.1/c3.jpg\",\"style_name\":\"future\",\"level\":1,\"version\":2}]}");
        AppPrefs.putBoolean("IS_SHOW_INTRODUCE", true);
        AdGate.adState.setValue(Boolean.TRUE);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        long end = System.currentTimeMillis() + 15_000;
        // Waits up to 15 seconds, sleeping so the fetch can progress and running what it posted to
        // the main thread.
        while (AiApiAgent.INSTANCE.getMmkv().getString("template_response", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // The message lists every recorded request if the template endpoint was never called.
        assertTrue(paths.toString(), paths.contains("GET /v1/ml/img2img/template"));
        AiImageViewModel lab = new AiImageViewModel();
        AiImageStyleLoaderKt.loadStyles(lab);
        // Idling lets a value posted to the main thread reach getAiStyles.
        ShadowLooper.idleMainLooper();
        List<AiStyleWrapper> styles = lab.getAiStyles().getValue();
        assertNotNull(styles);
        // Styles of a newer version than this app knows are left out; the higher level comes first.
        assertEquals(2, styles.size());
        assertEquals("clay", styles.get(0).model.getStyleName());
        assertEquals("anime", styles.get(1).model.getStyleName());
    }
}
