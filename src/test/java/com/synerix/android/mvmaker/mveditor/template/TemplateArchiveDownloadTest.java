/*
 * Runs TemplateImportUtil's template download against a local JDK HttpServer. Before each test the
 * server starts and its address is set in the NetworkConfigProvider base URL property, and answer
 * registers the reply for the archive path while recording every request path. runJob runs one
 * suspending call on a worker thread with runBlocking while the test thread keeps idling
 * Robolectric's main looper, so any main-thread part of the job can run. One test serves a zip
 * holding template.json and a PNG and checks that it is downloaded, loaded and unpacked; the other
 * serves a 500 and checks that no template is left.
 */
package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A template's archive: downloaded from the resource server and unpacked where the template screens load it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateArchiveDownloadTest {

    private HttpServer server;
    /**
     * Requests are handled on the server's own threads while the test thread reads the list, so it
     * is synchronized.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        // The program reads its resource server's address once per run: a later test's server
        // answers on the address it already holds.
        int port = ResDownloader.cacheDir.isInitialized()
                ? URI.create((String) ResDownloader.cacheDir.getValue()).getPort() : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        // The property gets the port actually bound, which differs from 0 whenever the system
        // chose it.
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        // Clearing the property and stopping the server with no delay leaves the next test to set
        // up its own.
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void answer(int status, byte[] body) {
        // Only this exact path is answered. The key given to download has no /public/ prefix, but
        // the first test's path check shows the request gains it.
        server.createContext("/public/templates/tpl-9.zip", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer there is no body, which is what the empty 500 reply
            // uses. A length of 0 would instead mean a chunked body, and writing an empty array
            // then sends nothing.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Runs a template job off the main thread, as the template screens do, while the main thread runs its part. */
    private static boolean runJob(kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Object>, Object> job)
            throws Exception {
        // The one-element array lets the worker's lambda hand back either the job's result or the
        // error it threw.
        Object[] result = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                result[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
            } catch (Throwable t) {
                result[0] = t;
            }
        });
        worker.start();
        // Waits at most 15 seconds of real time, idling the main looper every 20 ms while the
        // worker runs.
        long end = System.currentTimeMillis() + 15_000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // An error from the job is rethrown as an AssertionError with the original as its cause,
        // so the test fails with the job's own stack trace.
        if (result[0] instanceof Throwable) throw new AssertionError((Throwable) result[0]);
        return (Boolean) result[0];
    }

    private static boolean download(String key, String id) throws Exception {
        // The key and id are passed unchanged to downloadTemplate, which the test expects to
        // return whether the download succeeded.
        return runJob((scope, cont) -> TemplateImportUtil.INSTANCE.downloadTemplate(key, id, cont));
    }

    /** A template of one 3 s clip whose picture is in the archive's media folder. */
    public static byte[] templateZip() throws Exception {
        // Builds the template data: one clip with media type 1 and local path sunset.png, with
        // trim-out and out points of 3000 ms, which is the 3 s of the Javadoc, and size parts of 9
        // by 16.
        HistoryProject data = new HistoryProject();
        MediaInfo clip = new MediaInfo();
        clip.setMediaType(1);
        clip.setLocalPath("sunset.png");
        clip.setTrimOutMs(3000);
        clip.setOutPointMs(3000);
        data.setVideoClipInfoList(new ArrayList<>(Collections.singletonList(clip)));
        data.setWidthPart(9f);
        data.setHeightPart(16f);
        // The bean's id, tpl-9, must match the id the tests download, check and load.
        TemplateBean bean = new TemplateBean(data, "tpl-9", 0.5625f, 3f, 1, Collections.emptyList(),
                1, 6, "Android", "2.17.0", 0, "template");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("template.json"));
            // The JSON is written with the program's own Gson instance, so its field names follow
            // the same setup used when the template is read back.
            out.write(GsonHelper.gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            // The entry name joins media/ with the clip's local path, which places the picture in
            // the archive's media folder.
            out.putNextEntry(new ZipEntry("media/sunset.png"));
            // ImageIO writes a small PNG straight into the open zip entry, so no temporary file is
            // needed.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, 1), "png", out);
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    @Test
    public void templateArchiveIsDownloadedAndLoadsFromItsUnpackedFiles() throws Exception {
        answer(200, templateZip());
        // This precondition fails if files from an earlier download are still present.
        assertFalse(TemplateImportUtil.INSTANCE.isTemplateDownloaded("tpl-9"));

        assertTrue(download("templates/tpl-9.zip", "tpl-9"));

        // Exactly one request was made, and its path carries the /public/ prefix ahead of the key.
        assertEquals(Collections.singletonList("/public/templates/tpl-9.zip"), paths);
        assertTrue(TemplateImportUtil.INSTANCE.isTemplateDownloaded("tpl-9"));
        TemplateBean template = TemplateImportUtil.INSTANCE.loadTemplate("tpl-9");
        assertNotNull(template);
        assertEquals(1, template.getData().getVideoClipInfoList().size());
        // Checking the download again (as the template screens do) points the clip at the unpacked picture.
        assertTrue(runJob((scope, cont) -> TemplateImportUtil.INSTANCE.checkDownload("tpl-9", cont)));
        // The unpacked files sit in a folder named after the template id inside templateImportDir.
        File dir = new File(StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir), "tpl-9");
        assertTrue(dir.isDirectory());
    }

    @Test
    public void serverErrorLeavesNoTemplate() throws Exception {
        // An empty body makes answer send the 500 with no content.
        answer(500, new byte[0]);

        assertFalse(download("templates/tpl-9.zip", "tpl-9"));

        // A single request shows the failed download was not retried.
        assertEquals(1, paths.size());
        assertFalse(TemplateImportUtil.INSTANCE.isTemplateDownloaded("tpl-9"));
    }
}
