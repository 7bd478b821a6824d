package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.network.auth.UrlSigner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Auto captions: the recognizer's answer for a clip's audio becomes captions on the project. */
@RunWith(RobolectricTestRunner.class)
public class AutoCaptionTest {

    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        System.setProperty(UrlSigner.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(UrlSigner.BASE_URL_PROPERTY);
        server.stop(0);
    }

    /** The editor on a new project of one 5 s clip (a file in the form the engine stand-in reads). */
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
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void recognizedWordsBecomeACaptionOnTheProject() throws Exception {
        server.createContext("/volcengine_v2/api/querytask", exchange -> {
            requests.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"isCompleted\":true,\"data\":{\"audio/clip-1.wav\":[{"
                    + "\"recognitionStatus\":\"Success\",\"channel\":0,\"offset\":\"PT0.5S\",\"offsetInTicks\":5000000,\"durationInTicks\":10000000,"
                    + "\"nBest\":[{\"confidence\":0.9,\"lexical\":\"hello world\",\"itn\":\"hello world\",\"maskedITN\":\"hello world\",\"display\":\"Hello world.\","
                    + "\"displayWords\":[{\"displayText\":\"Hello\",\"offset\":\"PT0.5S\",\"offsetInTicks\":5000000,\"durationInTicks\":4000000},"
                    + "{\"displayText\":\"world.\",\"offset\":\"PT1S\",\"offsetInTicks\":10000000,\"durationInTicks\":5000000}]}]}]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();

        // The bottom menu's auto captions opens the panel, which hands its result to the editor.
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        ShadowLooper.idleMainLooper();
        AutoTextFragment panel = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");
        assertNotNull(panel);
        // The clip's audio was uploaded under this key (the storage upload itself needs Firebase).
        panel.getMediaInfoMap().put("audio/clip-1.wav", (MediaInfo) project.mediaInfos.get(0));

        Throwable[] failure = new Throwable[1];
        Thread poll = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> panel.pollSttTask("https://stt.example/task/77", cont));
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        poll.start();
        long end = System.currentTimeMillis() + 15_000;
        while (poll.isAlive() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        if (failure[0] != null) throw new AssertionError(failure[0]);

        assertTrue(requests.get("/volcengine_v2/api/querytask"),
                requests.get("/volcengine_v2/api/querytask").contains("https://stt.example/task/77"));
        assertEquals(1, project.captionList.size());
        CaptionInfo caption = (CaptionInfo) project.captionList.get(0);
        assertEquals("Hello world", caption.getText());
        assertTrue(caption.isAutoText());
        // 5,000,000 ticks (100 ns) = 0.5 s from the clip's start, to the end of the last word at 1.5 s.
        assertEquals(500L, caption.getInPointMs());
        assertEquals(1500L, caption.getOutPointMs());
    }
}
