/*
 * Robolectric tests of AiImage2ImageActivity against a local HttpServer, whose address reaches the
 * app through the "vidma.ai.host" system property. answer registers a canned reply for one path
 * and records each request body under "METHOD path" in requests, so a test can check what the app
 * sent. restyle answers every step in order: signing an upload URL, the upload itself, the run
 * that returns a task id, the task result that names the image, and the image. It then writes a
 * photo, starts the activity and waits until its process state is AiTaskSuccess. The second test
 * goes on from that result page to its save, generate-more and edit buttons.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import aitask.AiTaskSuccess;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.Quiet;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** Image to image: the AI screen uploads the photo, asks for the style, polls the task and saves the result. */
@RunWith(RobolectricTestRunner.class)
public class AiImage2ImageTest {

    /**
     * The two arrays differ only in their last five bytes, so the saved file can be told apart
     * from the uploaded photo.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 'p', 'h', 'o', 't', 'o'};
    private static final byte[] RESULT = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 'a', 'n', 'i', 'm', 'e'};

    private HttpServer server;
    /**
     * Handlers run on the server's threads while the test reads on its own thread, hence the
     * concurrent map; a second request under the same key replaces the first.
     */
    private final Map<String, byte[]> requests = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // The property is set before any activity is built, so the app's AI requests reach this
        // server.
        System.setProperty("vidma.ai.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("vidma.ai.host");
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private void answer(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            // The request body is read before the reply goes out.
            requests.put(exchange.getRequestMethod() + " " + path, exchange.getRequestBody().readAllBytes());
            if (type != null) exchange.getResponseHeaders().add("Content-Type", type);
            // A length of -1 tells HttpServer there is no body, as for the empty upload reply;
            // otherwise the exact length is sent.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Runs image to image on a photo made here, against the local server, until the result is saved. */
    private AiImage2ImageActivity restyle(byte[] result) throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The signed URL points back at this server, so the photo's PUT arrives at
        // /upload/photo.jpg and is recorded.
        answer("/v1/ml/img2img/sign/s3put", "application/json", json("{\"code\":200,\"data\":[\"" + base + "/upload/photo.jpg\"]}"));
        answer("/upload/photo.jpg", null, new byte[0]);
        answer("/v1/ml/img2img/run", "application/json", json("{\"code\":200,\"data\":{\"taskid\":\"i-7\"}}"));
        // The task result names an image URL on this server, served two lines down with the bytes
        // passed in.
        answer("/v1/ml/img2img/task/result", "application/json", json("{\"code\":200,\"data\":[\"" + base + "/img/i-7.jpg\"]}"));
        answer("/img/i-7.jpg", "image/jpeg", result);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Files.write(photo.toPath(), PHOTO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiImage2ImageActivity.class)
                .putExtra("image_path", photo.getPath()).putExtra("style", "anime");

        AiImage2ImageActivity activity = Robolectric.buildActivity(AiImage2ImageActivity.class, intent).setup().get();

        // The deadline is 15 seconds. Each round sleeps so network threads can progress, then runs
        // what they posted to the main thread. On timeout the activity is still returned, and the
        // caller's assertion shows the state it reached.
        long end = System.currentTimeMillis() + 15_000;
        while (!(activity.getProcessState$editor().getValue() instanceof AiTaskSuccess) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void photoIsUploadedRestyledAndTheResultSaved() throws Exception {
        AiImage2ImageActivity activity = restyle(RESULT);
        Object state = activity.getProcessState$editor().getValue();
        assertTrue(String.valueOf(state), state instanceof AiTaskSuccess);
        // The upload carries the photo's bytes unchanged.
        assertArrayEquals(PHOTO, requests.get("PUT /upload/photo.jpg"));
        String run = new String(requests.get("POST /v1/ml/img2img/run"), StandardCharsets.UTF_8);
        // The run request's JSON carries the chosen style and an origin_image field.
        assertTrue(run, run.contains("\"style\":\"anime\"") && run.contains("\"origin_image\":\""));
        assertTrue(new String(requests.get("POST /v1/ml/img2img/task/result"), StandardCharsets.UTF_8).contains("i-7"));
        assertEquals("i-7", activity.getCurrentTaskId());
        File saved = new File(((AiTaskSuccess) state).path);
        assertTrue(saved.getPath(), saved.getPath().endsWith(".jpg"));
        // The downloaded bytes are saved unchanged in a .jpg file.
        assertArrayEquals(RESULT, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void resultPageButtonsSaveEditAndGenerateMore() throws Exception {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // A real encoded 64 by 48 JPEG is served instead of RESULT, since this test goes on to use
        // the result page.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        AiImage2ImageActivity activity = restyle(picture.toByteArray());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String made = ((AiTaskSuccess) activity.getProcessState$editor().getValue()).path;

        // Save all tells the creation is saved and keeps the page.
        ShadowToast.reset();
        activity.findViewById(R.id.flSaveAll).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.vidma_creation_has_been_saved), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Generate more goes back to make another: the page closes, nothing else opens.
        activity.findViewById(R.id.flGenerateMore).performClick();
        // Generate more finishes the page without starting another screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Edit opens the editor with the made image and answers OK (the lab closes on it).
        activity.findViewById(R.id.flEdit).performClick();
        Intent editor = null;
        for (long end = System.currentTimeMillis() + 15_000; editor == null && System.currentTimeMillis() < end; ) {
            // Keeps the app's background work moving until the editor intent appears or 15 seconds
            // pass.
            Quiet.whileBusy();
            editor = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(editor);
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // Edit sets RESULT_OK on the page before the editor opens.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The editor's project opens on the file that was made, as its first media.
        assertEquals(made, StreamingProjectManager.currentProject.mediaInfos.get(0).getLocalPath());
    }
}
