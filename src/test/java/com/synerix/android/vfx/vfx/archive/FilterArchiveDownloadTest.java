/*
 * Exercises fetching a filter archive. A local server plays the resource host,
 * ArchiveFetchCoroutine downloads the zip for a VfxArchive, and the test checks the unpacked files
 * and the archive's fields afterward. Three cases are covered: a plain download, a 403 that is
 * retried once after a cookie fetch from /sign, and a 404 that leaves nothing on disk. Every
 * handler appends its request path to paths, so tests can assert the exact order and number of
 * requests.
 */
package com.synerix.android.vfx.vfx.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;

import asset.VfxState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A filter's archive: the filter list's item (resource key) is downloaded and unpacked where the list finds it. */
@RunWith(RobolectricTestRunner.class)
public class FilterArchiveDownloadTest {

    /**
     * Written as config.json into the zips; the success test compares the unpacked file with this
     * text exactly.
     */
    private static final String CONFIG = "{\"name\":\"Warm\"}";

    private HttpServer server;
    /**
     * Request paths in arrival order; synchronized because handler threads append to it while the
     * test thread reads it.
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
        // The port is read from the bound socket, so the URL is correct both when a port is reused
        // and when the system chooses one.
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        server.stop(0);
    }

    /**
     * Serves body with status at the warm.zip path. An empty body is sent with length -1, which in
     * HttpServer means no response body at all (0 would mean chunked).
     */
    private void answer(int status, byte[] body) {
        server.createContext("/public/filters/warm.zip", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Runs the fetch coroutine for archive on the calling thread and waits until it finishes; the
     * second constructor argument is null.
     */
    private static void fetch(VfxArchive archive) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ArchiveFetchCoroutine(archive, null).invoke(scope, cont));
    }

    @Test
    public void archiveIsDownloadedAndUnpackedWhereTheFilterListFindsIt() throws Exception {
        // The entries sit under a warm/ folder, while the check below reads config.json directly
        // inside extractedDir.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("warm/config.json"));
            out.write(CONFIG.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("warm/shader.glsl"));
            out.write("void main() {}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        answer(200, zip.toByteArray());
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "filters");
        VfxArchive archive = new VfxArchive(root.getPath(), "filters/warm.zip", "Warm");
        // Guards against files left over from an earlier run, which would let the test pass
        // without any download.
        assertTrue(archive.needsDownload() || !archive.isExtracted());

        fetch(archive);

        // A single request shows that the archive is fetched at public/ plus the resource key,
        // with no retry and no cookie fetch.
        assertEquals(Collections.singletonList("/public/filters/warm.zip"), paths);
        assertFalse(archive.fetching);
        assertTrue(archive.isExtracted());
        assertEquals(CONFIG, new String(Files.readAllBytes(new File(archive.extractedDir, "config.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(VfxState.EXTRACT, archive.state);
        assertFalse(archive.needsDownload());
        // The next filter list load finds the unpacked filter without downloading again.
        VfxArchive listed = new VfxArchive(root.getPath(), "filters/warm.zip", "Warm");
        assertTrue(listed.isExtracted());
        assertEquals(archive.extractedDir, listed.extractedDir);
    }

    @Test
    public void refusedDownloadFetchesFreshCookiesAndIsRetriedOnce() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write(CONFIG.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        byte[] body = zip.toByteArray();
        // nanoTime gives each run its own cookie value, so only a cookie obtained from /sign
        // during this fetch matches.
        String cookie = "sig=" + System.nanoTime();
        // The server answers only requests that carry its signed cookie, which /sign hands out.
        server.createContext("/sign", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/public/filters/cool.zip", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            String sent = exchange.getRequestHeaders().getFirst("Cookie");
            boolean signed = sent != null && sent.contains(cookie);
            // Without the cookie the reply is 403 with no body; with the cookie it is 200 with the
            // zip.
            exchange.sendResponseHeaders(signed ? 200 : 403, signed ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (signed) out.write(body);
            }
        });
        // Zeroed first, so the later assertion that it is above zero shows that this fetch set it.
        ResDownloader.lastRefreshTime = 0L;
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "filters");
        VfxArchive archive = new VfxArchive(root.getPath(), "filters/cool.zip", "Cool");

        fetch(archive);

        // Expected order: the refused download, one cookie fetch, then the retried download that
        // succeeds.
        assertEquals(java.util.Arrays.asList("/public/filters/cool.zip", "/sign", "/public/filters/cool.zip"), paths);
        assertTrue(ResDownloader.lastRefreshTime > 0L);
        assertTrue(archive.isExtracted());
    }

    @Test
    public void missingArchiveLeavesTheFilterAbsentAndFailed() throws Exception {
        // Reuses the warm.zip path with a 404. The handler still records each request, which the
        // count below relies on.
        answer(404, new byte[0]);
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "filters");
        VfxArchive archive = new VfxArchive(root.getPath(), "filters/warm.zip", "Warm");

        fetch(archive);

        // A refused download is asked once more (after a cookie refresh), then given up.
        assertEquals(2, paths.size());
        assertEquals(VfxState.ABSENT, archive.state);
        assertEquals(-1, archive.frameProgress);
        assertNull(archive.extractedDir);
        assertFalse(archive.isExtracted());
        // The root may be created, but it must hold no partial file or folder; list would return
        // null only if the root were missing, and assertNotNull rules that out.
        String[] left = root.list();
        assertNotNull(left);
        assertEquals(0, left.length);
    }
}
