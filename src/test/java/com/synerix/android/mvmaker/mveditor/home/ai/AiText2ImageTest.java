/*
 * Tests that the text-to-image screen turns a prompt into a saved picture, using a local HTTP
 * server that plays the AI host, which the "vidma.ai.host" system property points to. Each test
 * registers canned replies with answer() before it opens the activity. Each handler records the
 * request body it received under its path. awaitState then pumps the main looper until the
 * activity's process state reaches the expected kind. In the success path the generate reply hands
 * out task id t-42, the taskinfo reply points back at an image on the same server, and the image
 * reply returns IMAGE. The failure path ends at generate, which answers 500.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import aitask.AiTaskFailed;
import aitask.AiTaskSuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Text to image: the AI screen sends the prompt, polls the task and saves the image it gets back. */
@RunWith(RobolectricTestRunner.class)
public class AiText2ImageTest {

    /**
     * Body served for the generated image; the success test requires the saved file to match it
     * byte for byte.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};

    private HttpServer server;
    private String base;
    /**
     * Last request body seen per context path, written on the server's handler thread and read on
     * the test thread, hence the concurrent map.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the operating system pick a free loopback port, so tests never clash over a
        // fixed one; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before any test opens the activity, so the screen's requests reach this server
        // rather than a real host.
        System.setProperty("vidma.ai.host", base);
    }

    @After
    public void stop() {
        // Cleared so the address of this test's stopped server does not stay in the JVM for later
        // tests.
        System.clearProperty("vidma.ai.host");
        server.stop(0);
    }

    /**
     * Must be called before the activity opens: HttpServer answers 404 for any path with no
     * context, so a request that arrives first fails.
     */
    private void answer(String path, int status, String type, byte[] body) {
        server.createContext(path, exchange -> {
            // The body is read in full before the reply is sent; a null type sends no Content-Type
            // header at all.
            requests.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (type != null) exchange.getResponseHeaders().add("Content-Type", type);
            // A fixed length equal to the body size; every body in these tests is non-empty.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Polls about every 50 ms until the state is an instance of kind or the time runs out, running
     * queued main-looper tasks each round so posted state updates land. It returns the last state
     * either way, so callers must assert its type themselves.
     */
    private static Object awaitState(AiText2ImageActivity activity, Class<?> kind, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!kind.isInstance(activity.getProcessState$editor().getValue()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity.getProcessState$editor().getValue();
    }

    /**
     * The extras carry the prompt and a fixed "anime" style; setup() runs the activity through
     * create, start and resume.
     */
    private AiText2ImageActivity open(String prompt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiText2ImageActivity.class)
                .putExtra("text_prompt", prompt).putExtra("style", "anime");
        ActivityController<AiText2ImageActivity> controller = Robolectric.buildActivity(AiText2ImageActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void promptIsSentAndTheGeneratedImageIsSaved() throws Exception {
        answer("/v1/ml/tensorapi/image/generate", 200, "application/json",
                "{\"code\":200,\"data\":{\"taskid\":\"t-42\"}}".getBytes(StandardCharsets.UTF_8));
        // The image URL is built from the live server port, so the screen downloads the picture
        // from this same server.
        answer("/v1/ml/tensorapi/image/taskinfo", 200, "application/json",
                ("{\"code\":200,\"data\":[\"" + "http://127.0.0.1:" + server.getAddress().getPort() + "/img/t-42.png\"]}")
                        .getBytes(StandardCharsets.UTF_8));
        answer("/img/t-42.png", 200, "image/png", IMAGE);

        AiText2ImageActivity activity = open("a red fox in snow");

        // A 15 s limit covers the three round trips: generate, taskinfo and image download.
        Object state = awaitState(activity, AiTaskSuccess.class, 15_000);
        assertTrue(String.valueOf(state), state instanceof AiTaskSuccess);
        String generate = requests.get("/v1/ml/tensorapi/image/generate");
        assertTrue(generate, generate.contains("\"prompt\":\"a red fox in snow\""));
        assertTrue(generate, generate.contains("\"style\":\"anime\""));
        // The poll must carry the id that generate handed out, proving the two calls are chained.
        assertTrue(requests.get("/v1/ml/tensorapi/image/taskinfo").contains("t-42"));
        assertEquals("t-42", activity.getCurrentTaskId());
        File saved = new File(((AiTaskSuccess) state).path);
        assertTrue(saved.getPath(), saved.getPath().endsWith(".png"));
        assertArrayEquals(IMAGE, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void serverErrorOnGenerateEndsInTheFailedState() throws Exception {
        answer("/v1/ml/tensorapi/image/generate", 500, "application/json",
                "{\"code\":500,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8));

        AiText2ImageActivity activity = open("a blue whale");

        // The error needs only one round trip, so a shorter 10 s limit is used.
        Object state = awaitState(activity, AiTaskFailed.class, 10_000);
        assertTrue(String.valueOf(state), state instanceof AiTaskFailed);
        // Proves that generate was actually reached, so the failed state comes from its 500 and
        // not from an unsent request.
        assertNotNull(requests.get("/v1/ml/tensorapi/image/generate"));
        // No task was made, so nothing was polled.
        assertTrue(!requests.containsKey("/v1/ml/tensorapi/image/taskinfo"));
    }
}
