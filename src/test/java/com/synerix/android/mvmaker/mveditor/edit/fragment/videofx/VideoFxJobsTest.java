/*
 * Runs the effect panel against a local HttpServer that serves a zipped effect, with a small
 * SQLite resource list in the app's files that AppPrefs points the program at. Each test starts
 * from editor, which builds a two-video project and launches EditActivity. The first three tests
 * go through pickGlow, which opens the Fx board through the panel controller, switches to the
 * Motion tab, taps the first effect and waits until the project holds it. await polls the looper
 * for up to about 5 s between steps. The server port, BASE_URL_PROPERTY, the resource path and the
 * database helper are shared state: @Before sets them and @After clears them.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.editor.persist.CaptionPersistTask;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsTrackVideoFx;
import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.VideoFxPanelController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxPageFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.tencent.mmkv.MMKV;
import com.vidma.editor.R;

import editor.vfx.adjust.AdjustNormalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A video effect added from the effect panel: picked on the board, downloaded, and laid over the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoFxJobsTest {

    /**
     * Created and started in start, and stopped in stop.
     */
    private HttpServer server;
    /**
     * Synchronized because the server's handler thread appends request paths while the test thread
     * reads the list.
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
        // The base URL carries the port actually bound, so on the first run it names the port the
        // system picked.
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        AppPrefs.setResDbPath(null);
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        server.stop(0);
    }

    /** The resource lists: one effect category, "motion", holding the effect "Glow" (pay code [payCode]) kept on the server under fx/glow.zip. */
    static void resourceLists(Application app, int payCode) {
        File file = new File(app.getFilesDir(), "resdb/fx.db");
        file.getParentFile().mkdirs();
        // Deleted first, because CREATE TABLE without IF NOT EXISTS would fail on tables left by
        // an earlier test.
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE FxCategory (id TEXT, displayName TEXT, sort INTEGER, type TEXT, online INTEGER, versionCode INTEGER, updatedAt TEXT, country TEXT)");
        db.execSQL("INSERT INTO FxCategory VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"c1", "Motion", 1, "motion", 1, 1, "", ""});
        db.execSQL("CREATE TABLE FxDetail (id TEXT, displayName TEXT, coverUrl TEXT, downloadUrl TEXT, sort INTEGER, online INTEGER,"
                + " versionCode INTEGER, payCode INTEGER, payCountryGroup INTEGER, langCode TEXT, type TEXT, updatedAt TEXT, socialMedia TEXT)");
        // The relative downloadUrl fx/glow.zip is requested as /public/fx/glow.zip, the context
        // serveGlow registers and the path asserted later. payCode 1 makes the effect pro, as the
        // second test reads back through isVipResource.
        db.execSQL("INSERT INTO FxDetail VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"glow", "Glow", "", "fx/glow.zip", 1, 1, 1, payCode, 0, "all", "motion", "", ""});
        db.close();
        AppPrefs.setResDbPath(file.getPath());
        // The reset comes after the path change, so the helper next reads this file.
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
    }

    /**
     * Two full 5 s clips, a.mp4 and b.mp4, written with the same text and set up the same way.
     */
    static EditActivity editor(Application app) throws Exception {
        List<MediaInfo> list = new ArrayList<>();
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            File file = new File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
            }
            MediaInfo info = new MediaInfo();
            info.setLocalPath(file.getPath());
            info.setMediaType(MediaInfo.TYPE_VIDEO);
            info.setDurationMs(5000L);
            info.setTrimOutMs(5000L);
            list.add(info);
        }
        TimelineEditUtils.startProjectWithMedia(app, list);
        Intent intent = shadowOf(app).getNextStartedActivity();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // A single idle here; later steps wait through await.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns after 250 polls even if done never holds, so a timeout shows up in the caller's
     * following assertions rather than as a hang.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static MediaEditProject project() {
        return StreamingProjectManager.currentProject;
    }

    /** Serves Glow's archive: its config.json, a shader pair. */
    void serveGlow() throws Exception {
        // Built once in memory; the handler sends the same bytes with a fixed length on every
        // request.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write(("{\"name\":\"glow\",\"publishDate\":\"2024\",\"vfxEngineMinVersion\":\"1\","
                    + "\"shader\":{\"vertexShader\":\"void main(){}\",\"fragmentShader\":\"void main(){}\"}}").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        byte[] body = zip.toByteArray();
        // Each request records its path, so a test can check how many downloads took place.
        server.createContext("/public/fx/glow.zip", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The user taps Fx in the editor's menu (with no effect yet the panel opens its board), then taps Glow: it downloads and previews. */
    static VideoFxBoardFragment2 pickGlow(EditActivity activity) throws Exception {
        // The Fx action goes straight to VideoFxPanelController, found among the manager's
        // handlers, without a tap on the menu view.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof VideoFxPanelController) ((VideoFxPanelController) handler).handleMenuAction(EditMenuItem.Fx);
        }
        VideoFxBoardFragment2[] board = new VideoFxBoardFragment2[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoFxBoardFragment2) board[0] = (VideoFxBoardFragment2) f;
            }
            // The board is ready only once its pager has an adapter, which the tab switch below
            // needs.
            return board[0] != null && board[0].binding.viewPager.getAdapter() != null;
        });
        // The second tab (after Likes) is the Motion category.
        board[0].binding.viewPager.setCurrentItem(1, false);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : board[0].getChildFragmentManager().getFragments()) {
                if (f instanceof VfxPageFragment && f.getView() != null) list[0] = ((VfxPageFragment) f).getRecyclerView();
            }
            if (list[0] == null) return false;
            // The list is measured and laid out at 1080x400 on each poll, so that its first row
            // gets a view holder to click.
            list[0].measure(0, 0);
            list[0].layout(0, 0, 1080, 400);
            return list[0].findViewHolderForAdapterPosition(0) != null;
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick is complete once the project's effect list is non-empty.
        await(() -> !project().getVideoFxInfoList().isEmpty());
        return board[0];
    }

    @Test
    public void anEffectPickedOnTheBoardIsDownloadedAndLaidOverTheVideo() throws Exception {
        serveGlow();
        Application app = RuntimeEnvironment.getApplication();
        resourceLists(app, 0);
        EditActivity activity = editor(app);

        // Glow picked, applied on the board, then the panel confirmed.
        VideoFxBoardFragment2 board = pickGlow(activity);
        board.binding.ivIcon.performClick();
        // The board goes away after ivIcon; the panel stays until its own confirm is tapped.
        await(() -> !board.isAdded());
        activity.getSupportFragmentManager().findFragmentByTag("VideoFxPanelFragment").requireView()
                .findViewById(com.vidma.editor.R.id.iv_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("VideoFxPanelFragment") == null);

        assertFalse(board.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoFxPanelFragment"));
        // The preview has its area back above the timeline.
        assertTrue(activity.findViewById(R.id.pvVideo).getHeight() > 0);
        // The editor's tracks are back and its timeline follows scrolling again.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof VideoFxPanelController) {
                assertEquals(android.view.View.VISIBLE, ((VideoFxPanelController) handler).getPreviewImage().trackList.getVisibility());
                assertTrue(((VideoFxPanelController) handler).getFxButton().isEnabled());
            }
        }
        // Exactly one request: the effect was fetched once although it was picked, applied and
        // confirmed.
        assertEquals(Collections.singletonList("/public/fx/glow.zip"), paths);
        VideoFxInfo fx = project().getVideoFxInfoList().get(0);
        assertTrue(new File(fx.getVfxPath(), "config.json").isFile());
        assertEquals(0L, fx.getUiInPointMs());
        // The effect lasts 3 s from time 0, although each clip is 5 s.
        assertEquals(3000L, fx.getUiOutPointMs());
        // On the engine it lies on the main track over the first three seconds.
        com.meicam.sdk.NvsVideoTrack track = project().getTimeline().getVideoTrackByIndex(0);
        // Times are in microseconds: 1 s lies inside the effect's span and 4 s lies past its 3 s
        // end.
        assertEquals(1, track.getTrackVideoFxByPosition(1_000_000L).size());
        assertEquals(0, track.getTrackVideoFxByPosition(4_000_000L).size());
    }

    @Test
    public void aProEffectStaysMarkedProForTheExportCheck() throws Exception {
        serveGlow();
        Application app = RuntimeEnvironment.getApplication();
        resourceLists(app, 1);
        EditActivity activity = editor(app);

        // With rewarded unlocks switched off the board lets an unpaid user try the effect; the
        // project keeps it marked as pro, which the export's pro check reads.
        VideoFxBoardFragment2 board = pickGlow(activity);
        // The board's selection, which Done's reward check reads, is the tapped effect.
        assertEquals("glow", board.getViewModel().selectedItem.getFxName());
        board.binding.ivIcon.performClick();
        await(() -> !board.isAdded());

        // Pay code 1 leaves the effect flagged as VIP in the project while the user is still not
        // premium, which is the state an export check would read.
        assertTrue(project().getVideoFxInfoList().get(0).isVipResource());
        assertFalse(com.synerix.android.mvmaker.base.AppSettings.isPremium());
    }

    /** A cartoon effect's adjust panel: dragging its strength ruler sets the engine effect's intensity; confirm records one undo step, and undo puts it back. */
    @Test
    public void theAdjustPanelsStrengthReachesTheEngineEffectAndUndoPutsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        resourceLists(app, 0);
        // The one category becomes "ai": the board lists its built-in cartoon effects first.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "resdb/fx.db").getPath(), null, 0);
        // serveGlow is not called in this test, so the tap at position 0 in pickGlow lands on a
        // built-in cartoon effect.
        db.execSQL("UPDATE FxCategory SET type = 'ai'");
        db.close();
        // The helper is reset again so it rereads the changed category type.
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        EditActivity activity = editor(app);
        VideoFxBoardFragment2 board = pickGlow(activity);
        board.binding.ivIcon.performClick();
        await(() -> !board.isAdded());

        // The effect selected on the panel's track, then Adjust.
        VideoFxBottomPanelFragment panel = (VideoFxBottomPanelFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoFxPanelFragment");
        panel.getTrackView().getRlVfx().getChildAt(0).performClick();
        // The playhead moves to 4 s, past the effect's end, so the later position check below 1 s
        // shows the adjust panel went back to the effect's start.
        StreamingContextController.seekTimeline(project().getTimeline(), 4_000_000L, 1, 0);
        panel.requireView().findViewById(R.id.vfxAdjust).performClick();
        VideoFxAdjustFragment[] dialog = new VideoFxAdjustFragment[1];
        AdjustNormalFragment[] page = new AdjustNormalFragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoFxAdjustFragment) dialog[0] = (VideoFxAdjustFragment) f;
            }
            for (Fragment f : dialog[0] == null ? new ArrayList<Fragment>() : dialog[0].getChildFragmentManager().getFragments()) {
                if (f instanceof AdjustNormalFragment && f.getView() != null) page[0] = (AdjustNormalFragment) f;
            }
            return page[0] != null;
        });
        // Opening it plays the effect's range from its start.
        assertTrue(StreamingContextController.isPlaying());
        assertTrue(StreamingContextController.getStreamingContext().getTimelineCurrentPosition(project().getTimeline()) < 1_000_000L);
        View ruler = page[0].binding.content.rulerView;
        long t = SystemClock.uptimeMillis();
        // A down at x=100, a move to 110 and an up at 110, all with one timestamp and y=10, make a
        // short drag on the ruler.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 110}, {MotionEvent.ACTION_UP, 110}}) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
        }
        // Each call looks the engine effect up again at 1 s, so the value read after confirm and
        // undo is the current one.
        Supplier<NvsTrackVideoFx> engineFx = () -> project().getTimeline().getVideoTrackByIndex(0).getTrackVideoFxByPosition(1_000_000L).get(0);
        float intensity = project().getVideoFxInfoList().get(0).getCartoonInfo().getIntensity();
        // The strength started at 1, as undo restores it below; a value under 1 shows the drag
        // changed it.
        assertTrue(intensity < 1f);
        // A zero delta demands that the engine intensity equal the project's value exactly.
        assertEquals(intensity, engineFx.get().getFilterIntensity(), 0f);

        // Counting snapshots before confirm isolates the one step that confirm adds.
        int steps = SnapshotManager.snapshots.size();
        dialog[0].requireView().findViewById(R.id.iv_confirm).performClick();
        await(() -> !dialog[0].isAdded());
        assertEquals(steps + 1, SnapshotManager.snapshots.size());
        activity.findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper();
        // Undo returns the engine effect and the project's cartoon info to intensity 1 together.
        assertEquals(1f, engineFx.get().getFilterIntensity(), 0f);
        assertEquals(1f, project().getVideoFxInfoList().get(0).getCartoonInfo().getIntensity(), 0f);
    }

    /** An effect replaced by one under the same uuid keeps the new effect's data in the project's draft store. */
    @Test
    public void anEffectReplacedUnderItsOwnUuidKeepsItsStoredData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        editor(app);
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
        VideoFxInfo old = new VideoFxInfo();
        old.setName("Glow");
        VideoFxInfo fx = new VideoFxInfo();
        // fx takes old's uuid, so the replacement is stored under the same key.
        fx.setUuid(old.getUuid());
        fx.setName("Sparkle");

        // The task the effect panel hands the draft store for a replacement.
        new CaptionPersistTask(project(), fx, old, 2).run();

        // The store is named by the project's label; video_fx_clips holds the set of stored effect
        // uuids, and each uuid keys that effect's JSON.
        MMKV store = MMKV.o(project().label);
        assertTrue(store.getStringSet("video_fx_clips", null).contains(fx.getUuid()));
        String json = store.getString(fx.getUuid(), null);
        assertNotNull(json);
        // Finding "Sparkle" shows that the new effect's data, not Glow's, sits under the shared
        // uuid.
        assertTrue(json.contains("Sparkle"));
    }
}
