/*
 * Tests for stock media search and download, with a local HttpServer answering both the search API
 * and the file downloads. System properties point StockSearchEndpoints at the server for each test
 * and are cleared afterwards. Some tests drive DownloadProgressViewModel directly and poll its
 * resultLiveData. Others open a selection activity (new project, template replace, cover picture,
 * background picture, music extract) and use the Stock tab's search page. Each served hit holds an
 * address on the same server, so downloaded files can be compared byte for byte with what was
 * sent.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial;
import com.synerix.android.mvmaker.mveditor.material.StockSearchEndpoints;



import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EditTextListBinding;

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverPanelJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverCropActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdjustBackgroundJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/** The stock media search: the stock page's view model asks the search server and lists its hits. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchTest {

    /**
     * A fresh server is made for each test in start(), and each test adds its own contexts. stop()
     * shuts it down.
     */
    private HttpServer server;
    /**
     * The handler in answer records the raw query of each request to /api/videos/. The list is
     * synchronized because server threads add to it while the test thread reads it. Contexts made
     * by serveSunset are not recorded here.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default. The real
        // port is read back from getAddress() when building base URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // The search base ends in /api/. Videos are requested under /api/videos/ and pictures
        // under /api/, and HttpServer picks the longest matching context prefix, so the two paths
        // can answer differently.
        System.setProperty(StockSearchEndpoints.PIXABAY_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        System.setProperty(StockSearchEndpoints.SEARCH_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/own/");
    }

    @After
    public void stop() {
        // Clearing the properties keeps the local server's addresses from reaching tests that run
        // later in the same JVM.
        System.clearProperty(StockSearchEndpoints.PIXABAY_PROPERTY);
        System.clearProperty(StockSearchEndpoints.SEARCH_PROPERTY);
        server.stop(0);
        // This resets the collecting handler installed by
        // aStockPickWithAnAlbumPictureOpensTheEditor, so it does not outlive that test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Every request to /api/videos/ gets the same status and body. With an empty reply the length
     * is 0, which HttpServer treats as chunked; closing the stream then ends an empty body.
     */
    private void answer(int status, String reply) {
        server.createContext("/api/videos/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static List<MediaInfo> awaitResult(DownloadProgressViewModel viewModel) throws InterruptedException {
        // The loop polls every 20 ms for up to 10 s. Idling the main looper each round lets posted
        // LiveData values arrive. If nothing arrives in time, the assertNotNull below fails the
        // test.
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.resultLiveData.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only the list half of the posted pair is returned. Its Boolean half is not checked by
        // these tests.
        Pair<Boolean, List<MediaInfo>> result = (Pair<Boolean, List<MediaInfo>>) viewModel.resultLiveData.getValue();
        assertNotNull("no search result was posted", result);
        return result.getSecond();
    }

    @Test
    public void videoSearchListsTheServersHits() throws Exception {
        // The second hit has no thumbnail, so a hit missing that field must still be listed.
        answer(200, "{\"total\":2,\"totalHits\":2,\"hits\":["
                + "{\"id\":\"101\",\"type\":\"film\",\"duration\":12,\"videos\":{\"tiny\":{\"url\":\"http://127.0.0.1/v101.mp4\",\"thumbnail\":\"http://127.0.0.1/t101.jpg\"}}},"
                + "{\"id\":\"102\",\"type\":\"film\",\"duration\":7,\"videos\":{\"tiny\":{\"url\":\"http://127.0.0.1/v102.mp4\"}}}]}");
        DownloadProgressViewModel viewModel = new DownloadProgressViewModel();

        // A space in the query is encoded as "+", which the query check below expects.
        viewModel.search("sunset beach");

        List<MediaInfo> list = awaitResult(viewModel);
        // Exactly one request is made, so a successful answer is not retried.
        assertEquals(1, queries.size());
        assertTrue(queries.get(0), queries.get(0).contains("&q=sunset+beach"));
        // The two hits, then the page's placeholder item.
        assertEquals(3, list.size());
        assertEquals(101L, list.get(0).getId());
        // The hit's duration of 12 seconds becomes 12 × 1000 = 12_000 ms.
        assertEquals(12_000L, list.get(0).getDurationMs());
        assertEquals("pixabay", list.get(0).provider);
        assertNotNull(list.get(0).getStockInfo());
        assertEquals(102L, list.get(1).getId());
        assertEquals(4, list.get(2).getMediaType());
        // searchVideoList keeps only the two hits, without the placeholder item that the posted
        // list gets.
        assertEquals(2, viewModel.searchVideoList.size());
        // Fewer than a page of hits: no next page.
        assertEquals(-1, viewModel.searchVideoPageIndex.get());
        // After an answered search, active is false, unlike the rate-limited case below.
        assertFalse(viewModel.active);
    }

    @Test
    public void aPickedHitIsDownloadedIntoTheMaterialFiles() throws Exception {
        // The bytes cycle through 0 to 255, so a truncated or shifted copy fails the array
        // comparison.
        byte[] video = new byte[4096];
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        // The file context is registered before the hit is built, and base uses the real port, so
        // the hit's url points here.
        server.createContext("/files/v201.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Hit id "201" and the file name v201.mp4 give the local name "201_" + "v201.mp4" =
        // "201_v201.mp4", as asserted below.
        answer(200, "{\"total\":1,\"totalHits\":1,\"hits\":[{\"id\":\"201\",\"type\":\"film\",\"duration\":3,"
                + "\"videos\":{\"tiny\":{\"url\":\"" + base + "/files/v201.mp4\",\"width\":640,\"height\":360,\"size\":4096}}}]}");
        DownloadProgressViewModel viewModel = new DownloadProgressViewModel();
        viewModel.search("river");
        MediaInfo hit = awaitResult(viewModel).get(0);
        BaseMaterial material = (BaseMaterial) hit.getStockInfo();
        // A search hit is not prepared until it is downloaded.
        assertFalse(material.isPrepared());

        // Picking the hit queues its download, as the stock page does.
        viewModel.scheduleDownload(hit, false);
        long end = System.currentTimeMillis() + 10_000;
        // The loop waits up to 10 s for the queue to drain, idling the main looper so completions
        // are delivered.
        while (!viewModel.activeDownloads.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(viewModel.activeDownloads.isEmpty());
        // The page hears that every queued download is done, none of them failed.
        Object event = viewModel.stockEventFlow.getReplayCache().get(0);
        assertTrue(String.valueOf(event), event instanceof MaterialDownloadFinish);
        assertTrue(((MaterialDownloadFinish) event).errorMediaList.isEmpty());
        assertTrue(material.isPrepared());
        File file = new File(material.getLocalPath());
        // The file lands under the material's files path, named from the id and the last segment
        // of the url.
        assertEquals(new File(material.getFilesPath(), "201_v201.mp4"), file);
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void popularListFallsBackToPixabayWhenTheOwnSearchServerFails() throws Exception {
        // This records each request to the own search server, separately from queries.
        List<String> own = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/own/vmsearch", exchange -> {
            own.add(exchange.getRequestURI().getRawQuery());
            // A status of 500 with a length of -1 sends no body at all.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // Even a hit with an empty videos object is listed.
        answer(200, "{\"total\":1,\"totalHits\":1,\"hits\":[{\"id\":\"301\",\"type\":\"film\",\"duration\":5,\"videos\":{}}]}");
        DownloadProgressViewModel viewModel = new DownloadProgressViewModel();

        viewModel.loadStockData();

        List<MediaInfo> list = awaitResult(viewModel);
        // The own server is asked once for the popular order and fails. The view model then asks
        // the Pixabay-style endpoint once.
        assertEquals(1, own.size());
        assertTrue(own.get(0), own.get(0).contains("order=popular"));
        assertEquals(1, queries.size());
        // The fallback asks for 60 per page with no q parameter, so it requests a list rather than
        // a search.
        assertTrue(queries.get(0), queries.get(0).contains("per_page=60") && !queries.get(0).contains("&q="));
        // This list has no placeholder item, unlike a search result: one hit gives size 1, whereas
        // two searched hits gave 3.
        assertEquals(1, list.size());
        assertEquals(301L, list.get(0).getId());
        assertEquals(1, viewModel.defaultVideoList.size());
    }

    @Test
    public void rateLimitTriesTheOtherKeyOnceThenShowsNothing() throws Exception {
        // Every request is refused with 429.
        answer(429, "");
        DownloadProgressViewModel viewModel = new DownloadProgressViewModel();

        viewModel.search("cats");

        assertTrue(awaitResult(viewModel).isEmpty());
        // Exactly two requests are made: key B first, then key A once, with no third try.
        assertEquals(2, queries.size());
        assertTrue(queries.get(0).contains("key=PIXABAY_API_KEY_B"));
        assertTrue(queries.get(1).contains("key=PIXABAY_API_KEY_A"));
        // No answer: the screen retries when it comes back (retryLoad).
        assertTrue(viewModel.active);
    }

    /** A stock video (a stand-in compiled timeline) that only a search for "sunset" finds. */
    private byte[] serveSunsetHit() {
        // The default size is 640x360.
        return serveSunsetHit(640, 360);
    }

    private byte[] serveSunsetHit(int width, int height) {
        // The body is a small text file whose width and height lines follow the arguments. A call
        // with 3840 and 2160 therefore gives the 4K clip used below.
        byte[] video = ("NvsStandInCompiledTimeline\nduration=3000000\nwidth=" + width + "\nheight=" + height + "\n").getBytes(StandardCharsets.UTF_8);
        // The hit is registered under /api/videos/, where the video search goes, and its size
        // field is the exact body length.
        serveSunset("/api/videos/", "/files/v201.mp4", video, "{\"id\":\"201\",\"type\":\"film\",\"duration\":3,\"videos\":{\"tiny\":{\"url\":\"FILE\",\"width\":" + width + ",\"height\":" + height + ",\"size\":" + video.length + "}}}");
        return video;
    }

    /** A stock picture (a 320x180 PNG) that only a search for "sunset" finds. */
    private byte[] serveSunsetPicture() throws Exception {
        // A 320x180 PNG is written by the cover tests' helper and read back. Its bytes are
        // compared with the downloaded copy later.
        byte[] picture = Files.readAllBytes(CoverPanelJobsTest.png("p401.png", 320, 180).toPath());
        serveSunset("/api/", "/files/p401.png", picture, "{\"id\":\"401\",\"type\":\"photo\",\"previewURL\":\"FILE\",\"largeImageURL\":\"FILE\",\"imageWidth\":320,\"imageHeight\":180}");
        return picture;
    }

    /** The file at [file], and at [api] one hit (FILE in it standing for the file's address) for a search for "sunset". */
    private void serveSunset(String api, String file, byte[] body, String hit) {
        // The file is sent with a fixed length equal to the body.
        server.createContext(file, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Every literal "FILE" in the hit becomes the file's absolute address on this server.
        String hits = "{\"total\":1,\"totalHits\":1,\"hits\":[" + hit.replace("FILE", "http://127.0.0.1:" + server.getAddress().getPort() + file) + "]}";
        server.createContext(api, exchange -> {
            // Only queries containing "q=sunset" get the hit, and any other query gets an empty
            // hit list. The album-picture test relies on this to show the empty text for
            // "nothing".
            byte[] reply = (exchange.getRequestURI().getRawQuery().contains("q=sunset") ? hits : "{\"total\":0,\"totalHits\":0,\"hits\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    /** The Stock tab of a media selection after a search for "sunset". */
    private static EditTextListBinding stockSearch(StockMaterialBaseActivity activity) throws Exception {
        // Tapping rlStock opens the Stock tab. The run afterwards lets its page be created.
        activity.binding.rlStock.performClick();
        MaterialSelectActivityTest.run(activity, 20);
        // The pager's first child is the RecyclerView holding its pages, and that view's first
        // child is the root of the current page. The page's binding is taken from that root.
        EditTextListBinding page = DataBindingUtil.getBinding(((RecyclerView) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0)).getChildAt(0));
        page.etSearch.setText("sunset");
        // The search is sent as the keyboard's search action, the same path the user takes.
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MaterialSelectActivityTest.run(activity, 20);
        return page;
    }

    /** A stock video previewed from its hit and kept with the preview's ✓ joins the selection. */
    @Test
    public void aStockVideoKeptFromItsPreviewIsSelected() throws Exception {
        serveSunsetHit();
        MaterialSelectActivity activity = MaterialSelectActivityTest.openForNewProject();
        EditTextListBinding page = stockSearch(activity);

        // ivPreview opens the preview for a result, not a selection. The request is taken from the
        // shadow and built into a real MediaPreviewActivity.
        page.rvList.getChildAt(0).findViewById(R.id.ivPreview).performClick();
        MaterialSelectActivityTest.run(activity, 5);
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        com.synerix.android.mvmaker.mveditor.export.preview.MediaPreviewActivity preview =
                org.robolectric.Robolectric.buildActivity(com.synerix.android.mvmaker.mveditor.export.preview.MediaPreviewActivity.class, opened.intent).setup().get();
        preview.findViewById(R.id.ivOk).performClick();
        assertTrue(preview.isFinishing());
        // The preview's result code and intent are handed back through the original request
        // intent, as the system would deliver them.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        MaterialSelectActivityTest.run(activity, 30);

        assertEquals(1, activity.mediaItemSelectAdapter.items.size());
    }

    /** A tapped stock hit shows its selection frame and number; a second tap drops them. */
    @Test
    public void aTappedStockHitShowsItsSelection() throws Exception {
        serveSunsetHit();
        MaterialSelectActivity activity = MaterialSelectActivityTest.openForNewProject();
        RecyclerView list = stockSearch(activity).rvList;

        // The first tap selects the hit. As the only selected item it shows index "1".
        list.getChildAt(0).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        app.databinding.StockItemBindingImpl row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.viewSelected.isShown());
        assertEquals("1", row.tvIndex.getText().toString());

        list.getChildAt(0).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        // The binding is fetched again after the second tap, so the check reads the row as it now
        // stands.
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertFalse(row.viewSelected.isShown());
        assertFalse(row.tvIndex.isShown());
    }

    /** Next tapped while a picked stock video still downloads: the download dialog shows, and closes once the video is in. */
    @Test
    public void theDownloadDialogClosesWhenThePickedVideoIsIn() throws Exception {
        byte[] video = serveSunsetHit();
        // The latch holds the download response for up to 10 s. This keeps the download in flight
        // while Next is tapped.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // The context from serveSunsetHit is replaced at the same path, so the hit's url reaches
        // the blocking handler instead.
        server.removeContext("/files/v201.mp4");
        server.createContext("/files/v201.mp4", exchange -> {
            try {
                release.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        MaterialSelectActivity activity = MaterialSelectActivityTest.openForNewProject();
        stockSearch(activity).rvList.getChildAt(0).performClick();
        MaterialSelectActivityTest.run(activity, 5);
        activity.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(activity, 5);
        // While the download is blocked, Next brings up the DownloadProgressFragment instead of
        // moving on.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DownloadProgressFragment"));

        release.countDown();
        MaterialSelectActivityTest.run(activity, 30);
        // After the latch is released and the download finishes, the fragment is gone.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("DownloadProgressFragment"));
    }

    /** The music extract's video picker: a picked stock video that fails to download, its retry dialog dismissed, is dropped and not fetched again. */
    @Test
    public void aFailedStockVideoDismissedInTheExtractPickerIsDropped() throws Exception {
        serveSunsetHit();
        // This counts download attempts. Every attempt gets a 404 with no body.
        java.util.concurrent.atomic.AtomicInteger fetches = new java.util.concurrent.atomic.AtomicInteger();
        server.removeContext("/files/v201.mp4");
        server.createContext("/files/v201.mp4", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        QuickSelectVideoMaterialActivity activity = org.robolectric.Robolectric.buildActivity(QuickSelectVideoMaterialActivity.class,
                new Intent().putExtra("from", "extract")).setup().get();
        // The search and the pick go straight through the two view models rather than the Stock
        // tab's views. The pick is the first hit, wrapped in a SelectMaterialEvent.
        activity.getStockViewModel().search("sunset");
        activity.getAlbumViewModel().applyEdit(new SelectMaterialEvent(awaitResult(activity.getStockViewModel()).get(0)));
        MaterialSelectActivityTest.run(activity, 30);
        // At least one fetch must have failed before the retry dialog is dismissed.
        int tries = fetches.get();
        assertTrue(tries > 0);

        // Cancelling the latest dialog dismisses the retry. The fetch count must then stay the
        // same and the pick must leave the selection.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        MaterialSelectActivityTest.run(activity, 30);
        assertEquals(tries, fetches.get());
        assertTrue(activity.getSelectedMedia().isEmpty());
    }

    /** From the new project's media selection: an album picture and a stock video found by search and tapped go to the editor. */
    @Test
    public void aStockPickWithAnAlbumPictureOpensTheEditor() throws Exception {
        byte[] video = serveSunsetHit();
        DeviceMediaStore.install();
        File beach = DeviceMediaStore.addImage("beach.png", "Camera", 1);
        MaterialSelectActivity activity = MaterialSelectActivityTest.openForNewProject();
        LocalAlbumFragment album = (LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material");
        // tvImage switches the album to pictures, and child 1 is beach.png.
        album.binding.tvImage.performClick();
        MaterialSelectActivityTest.run(activity, 10);
        album.pagerAdapter.adapters.get(1).recyclerView.getChildAt(1).performClick();
        MaterialSelectActivityTest.run(activity, 10);

        // The Stock tab's loads throw on no thread.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        // Exceptions from any thread are collected rather than crashing. The list must be empty at
        // the end, and stop() resets the handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        activity.binding.rlStock.performClick();
        MaterialSelectActivityTest.run(activity, 20);
        EditTextListBinding page = DataBindingUtil.getBinding(((RecyclerView) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0)).getChildAt(0));
        // A search with no hits shows the empty text; a hit tapped downloads and joins the album picture.
        page.etSearch.setText("nothing");
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MaterialSelectActivityTest.run(activity, 20);
        // The "nothing" query gets the empty hit list from serveSunset, so the page shows
        // tvNoMedia.
        assertTrue(page.tvNoMedia.isShown());
        page.etSearch.setText("sunset");
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MaterialSelectActivityTest.run(activity, 20);
        page.rvList.getChildAt(0).performClick();
        MaterialSelectActivityTest.run(activity, 30);
        // The album picture and the downloaded stock video are both in the selection.
        assertEquals(2, activity.mediaItemSelectAdapter.items.size());

        activity.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(activity, 30);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The clips follow the order of picking: the album picture first, then the stock video.
        List<MediaInfo> clips = StreamingProjectManager.currentProject.mediaInfos;
        assertEquals(2, clips.size());
        assertEquals(beach.getAbsolutePath(), clips.get(0).getLocalPath());
        File stock = new File(clips.get(1).getLocalPath());
        // The stock clip is a copy under the app's files directory, and its bytes match what the
        // server sent.
        assertTrue(stock.getPath(), stock.getPath().startsWith(activity.getFilesDir().getPath()));
        assertArrayEquals(video, Files.readAllBytes(stock.toPath()));
        assertEquals(List.of(), thrown);
    }

    /** Next with a picked 4K stock video: after the optimize tips the video is compressed, and the editor opens on the copy. */
    @Test
    public void aPicked4kStockVideoIsCompressedBeforeTheEditor() throws Exception {
        // A 3840x2160 hit makes Next show the optimize tips dialog, which tvConfirm accepts.
        serveSunsetHit(3840, 2160);
        MaterialSelectActivity activity = MaterialSelectActivityTest.openForNewProject();
        stockSearch(activity).rvList.getChildAt(0).performClick();
        MaterialSelectActivityTest.run(activity, 30);
        activity.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(activity, 10);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();

        Intent next = null;
        // The loop runs one step at a time for up to 100 rounds until an activity start appears,
        // while compression runs. If none appears, next stays null and the assertion below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            MaterialSelectActivityTest.run(activity, 1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        File clip = new File(StreamingProjectManager.currentProject.mediaInfos.get(0).getLocalPath());
        // The editor's clip is the compressed copy in files/compress/video, not the download.
        assertEquals(new File(activity.getFilesDir(), "compress/video"), clip.getParentFile());
        assertTrue(clip.isFile());
    }

    /** The picker [requester] started with [pick]: its Stock tab's "sunset" hit tapped, and the picker's result handed back. */
    private static void pickFromStock(Activity requester, Intent pick, Class<? extends StockMaterialBaseActivity> picker) throws Exception {
        // The picker is built from the requester's own intent, and the first "sunset" hit is
        // tapped. It is then stepped up to 100 times until it finishes. Its result is handed back
        // under that same request intent.
        StockMaterialBaseActivity chooser = org.robolectric.Robolectric.buildActivity(picker, pick).setup().get();
        MaterialSelectActivityTest.run(chooser, 10);
        stockSearch(chooser).rvList.getChildAt(0).performClick();
        for (int i = 0; i < 100 && !chooser.isFinishing(); i++) MaterialSelectActivityTest.run(chooser, 1);
        shadowOf(requester).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Template editor, Replace on the first clip, Stock tab: the tapped hit downloads and replaces the clip. */
    @Test
    public void aStockVideoPickedInTheTemplateReplacePickerReplacesTheClip() throws Exception {
        byte[] video = serveSunsetHit();
        // Tapping Replace in the template editor starts the picker for a result, which
        // pickFromStock completes.
        com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity editor = com.synerix.android.mvmaker.mveditor.template.TemplateTrimTest.openEditor();
        ((com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit")).binding.tvReplace.performClick();
        MaterialSelectActivityTest.run(editor, 3);
        pickFromStock(editor, shadowOf(editor).getNextStartedActivityForResult().intent, QuickSelectMaterialActivity.class);
        MaterialSelectActivityTest.run(editor, 10);

        File stock = new File(StreamingProjectManager.currentProject.mediaInfos.get(0).getLocalPath());
        assertTrue(stock.getPath(), stock.getPath().startsWith(editor.getFilesDir().getPath()));
        assertArrayEquals(video, Files.readAllBytes(stock.toPath()));
        // The timeline's first clip uses the same path as the project's media list, so both were
        // updated.
        assertEquals(stock.getPath(), StreamingProjectManager.currentProject.getTimeline().getVideoTrackByIndex(0).getClipByIndex(0).getFilePath());
    }

    /** The cover panel's picture tab, Stock tab: the tapped picture is moved into the files folder, cropped and becomes the cover. */
    @Test
    public void aStockPicturePickedForTheCoverGoesThroughTheCropPageOntoTheCover() throws Exception {
        byte[] picture = serveSunsetPicture();
        EditActivity editor = ClipOperationsJobsTest.editorWithSelectedClip(0);
        CoverBottomDialog panel = CoverPanelJobsTest.openPanel(editor);
        panel.binding.tabLayout.getTabAt(1).select();
        pickFromStock(editor, CoverPanelJobsTest.started(shadowOf(editor), QuickSelectImageMaterialActivity.class), QuickSelectImageMaterialActivity.class);

        Intent crop = CoverPanelJobsTest.started(shadowOf(editor), CoverCropActivity.class);
        // The crop page gets the downloaded picture's path, under the files directory, with the
        // same bytes the server sent.
        File stock = new File(crop.getStringExtra("corp_file_path"));
        assertTrue(stock.getPath(), stock.getPath().startsWith(editor.getFilesDir().getPath()));
        assertArrayEquals(picture, Files.readAllBytes(stock.toPath()));
        String cropped = CoverPanelJobsTest.png("cropped.png", 160, 90).getPath();
        // The crop result is supplied directly as a 160x90 PNG path. That path must then become
        // the confirmed cover's image source.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result_file_path", cropped));
        ClipOperationsJobsTest.settle();
        assertEquals(cropped, CoverPanelJobsTest.confirm(panel, StreamingProjectManager.currentProject).getImageSrcFile());
    }

    /** The background panel's add-picture item, Stock tab: the tapped picture becomes the clip's background. */
    @Test
    public void aStockPicturePickedForTheBackgroundBecomesTheClipsBackground() throws Exception {
        byte[] picture = serveSunsetPicture();
        EditActivity editor = ClipOperationsJobsTest.editorWithSelectedClip(1);
        ImageBackgroundFragment page = FilterAdjustBackgroundJobsTest.openPage(editor,
                EditMenuItem.Bg, "BackgroundBottomDialogFragment", ImageBackgroundFragment.class);
        FilterAdjustBackgroundJobsTest.await(() -> page.getBgSelector() != null);
        // The loop looks for the first selector item whose bean type is 2, and that row is tapped
        // to open the picture picker.
        int add = 0;
        while (((BackgroundArchive) page.getBgSelector().items.get(add)).bean.type != 2) add++;
        FilterAdjustBackgroundJobsTest.tapRow(page.binding.colorList, add);
        pickFromStock(editor, CoverPanelJobsTest.started(shadowOf(editor), QuickSelectImageMaterialActivity.class), QuickSelectImageMaterialActivity.class);
        ClipOperationsJobsTest.settle();

        BackgroundInfo background = StreamingProjectManager.currentProject.mediaInfos.get(1).getBackgroundInfo();
        // After the pick, the clip's background has type 1 and its file holds exactly the served
        // picture bytes.
        assertEquals(1, background.getType());
        assertArrayEquals(picture, Files.readAllBytes(new File(background.getFilePath()).toPath()));
    }
}
