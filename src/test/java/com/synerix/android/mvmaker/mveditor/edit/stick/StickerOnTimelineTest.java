/*
 * Goes through the editor's sticker panel: the bottom menu's Sticker action opens the panel, and a
 * sticker picked there is downloaded from a local HTTP server. The tests check that the sticker
 * appears both among the project's pip clips and on the engine timeline with matching times. One
 * test checks that a large picture is first shrunk into the convert folder, and another checks
 * that the panel's photo button swaps it for the album panel. Each test gets a fresh server on a
 * system-chosen port, stopped afterwards.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meicam.sdk.NvsVideoClip;
import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils;

import app.sticker.GiphyBean;
import app.sticker.StickerInfoBean;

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
import java.util.Collections;

import javax.imageio.ImageIO;

/** A sticker picked in the editor's sticker panel goes on the project's sticker (pip) track and the engine timeline. */
@RunWith(RobolectricTestRunner.class)
public class StickerOnTimelineTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Twenty rounds of a 20 ms real sleep followed by running the main looper's pending tasks,
     * then the helper on Quiet, together let the editor's background and main-thread work settle
     * before the next step.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Quiet.whileBusy() runs after the looper rounds, as the last step of settling.
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    /** The editor on a new project of one 5 s video, with the bottom menu's Sticker tapped: its panel. */
    private static EditActivity editorOnNewProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        settle();

        return editor;
    }

    private static BaseStickerFragment stickerPanel(EditActivity editor) throws Exception {
        // The menu action is the same one the bottom menu's Sticker item triggers. The panel is
        // then found under the "StickerFragment" tag and must be a BaseStickerFragment, or the
        // cast fails.
        editor.getViewModel().performMenuAction(EditMenuItem.Sticker);
        settle();
        BaseStickerFragment panel = (BaseStickerFragment) editor.getSupportFragmentManager().findFragmentByTag("StickerFragment");
        assertNotNull(panel);
        return panel;
    }

    @Test
    public void aStickerPickedInThePanelGoesOnTheTimeline() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        server.createContext("/stickers/star.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stickers/star.png";

        EditActivity editor = editorOnNewProject();

        // The bottom menu's Sticker opens the sticker panel.
        BaseStickerFragment panel = stickerPanel(editor);

        // A sticker of the custom list is picked; its picture downloads and the sticker is added.
        panel.getStickerViewModel().onItemSelected(
                new StickerInfoBean("giphy", new GiphyBean("s-1", url, url, 64, "", 48, false)), "CustomStickerContainer");
        MediaEditProject project = StreamingProjectManager.currentProject;
        long end = System.currentTimeMillis() + 10_000;
        // The download and the add happen asynchronously, so this waits up to 10 s of real time,
        // pumping the main looper, until a pip clip appears.
        while (project.pipClips.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, project.pipClips.size());
        MediaInfo sticker = project.pipClips.get(0);
        assertTrue(new File(sticker.getLocalPath()).isFile());
        assertEquals(0L, sticker.getInPointMs());
        // The sticker is expected to start at 0 and last 3000 ms on the project, even though the
        // clip underneath is 5 s long.
        assertEquals(3000L, sticker.getOutPointMs());
        assertEquals(1, sticker.getPipSource());
        NvsVideoClip engineClip = project.findClipForInfo(sticker);
        assertNotNull(engineClip);
        assertEquals(sticker.getLocalPath(), engineClip.getFilePath());
        assertEquals(0L, engineClip.getInPoint());
        // The engine works in microseconds, so the 3000 ms out point appears as 3000 × 1000 =
        // 3,000,000.
        assertEquals(3_000_000L, engineClip.getOutPoint());
    }

    @Test
    public void aLargeStickerPictureIsShrunkIntoTheAppsConvertFolder() throws Exception {
        // 2600×1500 is large enough to make the panel shrink the picture, unlike the 64×48 one in
        // the first test.
        BufferedImage image = new BufferedImage(2600, 1500, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        server.createContext("/stickers/big.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stickers/big.png";

        EditActivity editor = editorOnNewProject();
        BaseStickerFragment panel = stickerPanel(editor);

        // A picture this large is shrunk into a new file before it goes on the timeline.
        panel.getStickerViewModel().onItemSelected(
                new StickerInfoBean("giphy", new GiphyBean("s-2", url, url, 2600, "", 1500, false)), "CustomStickerContainer");
        MediaEditProject project = StreamingProjectManager.currentProject;
        long end = System.currentTimeMillis() + 10_000;
        while (project.pipClips.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, project.pipClips.size());
        String path = project.pipClips.get(0).getLocalPath();
        assertTrue(new File(path).isFile());
        // The shrunk file is in the app's convert folder under its storage root.
        String convertDir = StickFileUtils.getOrCreateDir(StickFileUtils.convertDir);
        // The separator is appended so that a sibling folder whose name merely starts with the
        // same text does not pass the check.
        assertTrue(path, path.startsWith(convertDir + File.separator));
    }

    @Test
    public void thePanelsPhotoButtonClosesItAndOpensTheAlbumPanel() throws Exception {
        EditActivity editor = editorOnNewProject();
        // The cast expects the panel under the sticker tag to be the StickerAddFragment subclass,
        // since the photo button's binding belongs to it.
        StickerAddFragment panel = (StickerAddFragment) stickerPanel(editor);

        // A photo sticker is picked in the album panel, as a picture-in-picture clip.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        panel.binding.ivPicAdd.performClick();
        settle();

        assertNull(editor.getSupportFragmentManager().findFragmentByTag("StickerFragment"));
        // After the tap, the sticker panel's tag is gone from the fragment manager and the album
        // panel's tag is present, so one panel replaced the other.
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("AlbumPanel::"));
    }
}
