/*
 * Covers the sticker job on StickerViewModel for a sticker from the online list. A local HTTP
 * server serves a 64×48 PNG, the job downloads it, and the listener receives a CustomSticker whose
 * image file and template size match. A second pick of the same URL must be served from the saved
 * stickers, without another request. The server is created before each test and stopped after it,
 * and the handler records each requested path so the test can count downloads.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;

import app.sticker.GiphyBean;
import app.sticker.StickerInfoBean;
import app.sticker2.CustomSticker;
import stickerpanel.StickerListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** A sticker picked from the online list: its picture is downloaded and becomes a sticker of the project. */
@RunWith(RobolectricTestRunner.class)
public class StickerDownloadTest {

    private HttpServer server;
    /**
     * Requests are handled on the server's own threads while the test thread reads the list, so
     * the list is synchronized.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back from the server
        // address when it builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static EditActivity editorOnNewProject(Application app) throws Exception {
        File file = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        MediaInfo clip = new MediaInfo();
        clip.setLocalPath(file.getPath());
        clip.setMediaType(MediaInfo.TYPE_VIDEO);
        clip.setDurationMs(5000L);
        clip.setTrimOutMs(5000L);
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(clip));
        Intent intent = shadowOf(app).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // This runs only the tasks already posted to the main looper, without advancing its clock.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void pickedStickerIsDownloadedAndAdded() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        server.createContext("/stickers/star.png", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // The response length is the exact body size, so the client can read the whole PNG and
            // see the end of the stream.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stickers/star.png";
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = editorOnNewProject(app);
        StickerViewModel viewModel = new ViewModelProvider(editor).get(StickerViewModel.class);
        // The listener may be called from a background thread, so its list is synchronized.
        List<CustomSticker> confirmed = Collections.synchronizedList(new ArrayList<>());
        StickerListener listener = new StickerListener() {
            @Override
            public void onStickerConfirm(CustomSticker sticker, String channelFrom, long timestampMs) {
                confirmed.add(sticker);
            }

            @Override
            public void onStickerCancel() {
            }
        };

        viewModel.startStickerJob(editor, new StickerInfoBean("giphy", new GiphyBean("s-1", url, url, 64, "", 48, false)), false, listener);
        long end = System.currentTimeMillis() + 10_000;
        // Each wait loop gives the job up to 10 s of real time, sleeping 20 ms and then running
        // the main looper's tasks. Callbacks posted to the main thread therefore get delivered.
        while (confirmed.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Exactly one request for the picture's path shows the image was downloaded once.
        assertEquals(Collections.singletonList("/stickers/star.png"), paths);
        assertEquals(1, confirmed.size());
        CustomSticker sticker = confirmed.get(0);
        assertTrue(new File(sticker.imagePath).isFile());
        // The template size must equal the 64×48 passed in the GiphyBean, which is also the size
        // of the served PNG.
        assertEquals(64, sticker.templateWidth);
        assertEquals(48, sticker.templateHeight);

        // The added sticker is kept: picking it again takes it from the saved stickers, with no download.
        String key = com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.getPathWithoutQuery(url);
        end = System.currentTimeMillis() + 10_000;
        // The sticker is saved in the background, so the second pick waits until the cached lookup
        // finds it under its query-free URL key. Picking earlier could race with that save.
        while (lookup(key) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        viewModel.startStickerJob(editor, new StickerInfoBean("giphy", new GiphyBean("s-1", url, url, 64, "", 48, false)), false, listener);
        end = System.currentTimeMillis() + 10_000;
        while (confirmed.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, confirmed.size());
        assertEquals(sticker.imagePath, confirmed.get(1).imagePath);
        // The request count staying at 1 shows the second pick did not download again.
        assertEquals(1, paths.size());
    }

    private static Object lookup(String key) throws InterruptedException {
        // The suspend lookup is called from Java by running it on the blocking coroutine builder
        // and passing the continuation from the lambda through. The result is null while nothing
        // is saved under the key.
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> CachedStickerLookup.Companion.lookup(key, cont));
    }
}
