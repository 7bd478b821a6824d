/*
 * Runs the editor's text boards against a local HttpServer and a SQLite resource database, to
 * check that listed caption animations, fonts and compound captions download, install and land on
 * the caption. Before each test the server starts, the base URL property points at it and AppPrefs
 * points at the database file; the After method undoes all of it. Each test creates the tables a
 * board reads, inserts rows whose URLs lead to content served by the local server, and taps rows
 * on a board opened from a NewText caption.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meicam.sdk.NvsTimelineCaption;
import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.NvsAnimationInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.TextFontContainerView;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Text resources from the resource lists, downloaded from the resource server: caption animations and fonts. */
@RunWith(RobolectricTestRunner.class)
public class TextResourceJobsTest {

    /**
     * Started afresh before each test and stopped with no delay after it.
     */
    private HttpServer server;
    /**
     * Handle on the file AppPrefs is pointed at; tests create and fill resource tables through it.
     */
    private SQLiteDatabase db;

    @Before
    public void start() throws Exception {
        // The program reads its resource server's address once per run.
        int port = ResDownloader.cacheDir.isInitialized()
                ? URI.create((String) ResDownloader.cacheDir.getValue()).getPort() : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        // The URL uses the port actually bound, which differs from the requested one when 0 was
        // asked for.
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resdb/text.db");
        // Creates the resdb folder under the app's files directory so the database file can be
        // created inside it.
        file.getParentFile().mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        AppPrefs.setResDbPath(file.getPath());
        // Reset after the path is set, so the helper's next use goes to this test's file rather
        // than one from an earlier test.
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
    }

    @After
    public void stop() {
        // Removes the catch-all handler the compound test installs, so it does not collect
        // exceptions from later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        db.close();
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        AppPrefs.setResDbPath(null);
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        server.stop(0);
    }

    /** Serves a zip of the named files (each holding its name) at /public/[path]. */
    private void serve(String path, String... names) throws Exception {
        // The zip is built fully in memory before the path is registered, so every request gets
        // the same bytes. Each entry holds only its own name, and the package ids asserted later
        // (FadeIn, Spin, Cloud) match the entry names up to their first dot.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        byte[] body = zip.toByteArray();
        server.createContext("/public/" + path, exchange -> {
            // The length is sent up front, so the client reads a fixed-size body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    static void await(BooleanSupplier done) throws Exception {
        // Up to 250 rounds, each a real 20 ms sleep that lets download threads run plus 20 ms of
        // looper time that runs posted UI work, about 5 s at most; on timeout it returns quietly
        // and the caller's assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    static <T extends View> T find(View v, Class<T> type, int id) {
        // Pre-order, depth-first: a view matches when it has the type, its id equals id or id is
        // 0, and it is shown, so hidden boards are skipped; View.NO_ID matches only views without
        // an id.
        if (type.isInstance(v) && (id == 0 || v.getId() == id) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row at position, laid out. */
    static View row(RecyclerView list, int position) throws Exception {
        // One-slot array so the lambda can hand the found row back.
        View[] row = new View[1];
        list.scrollToPosition(position);
        await(() -> {
            // Each round measures and lays the list out at 1080 by 400 by hand, so rows get bound
            // without a real layout pass; the result is null if the row never appears.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 400);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** A finger put down at x and lifted at x2, across the middle of view. */
    public static void drag(View view, float x, float x2) {
        // Events at 0, 10 and 20 ms, all at half the view's height; a single move carries the
        // finger from x to x2 before it lifts.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void captionAnimationsPickedOnTheBoardAndTheirDurationBarsGoOnTheCaption() throws Exception {
        // The type column decides the page: the 'in' row shows on the In page and the 'loop' row
        // on the Loop page.
        db.execSQL("CREATE TABLE CaptionAnimation (id TEXT, name TEXT, coverUrl TEXT, resourceUrl TEXT, sort INTEGER,"
                + " vipState INTEGER, updatedAt TEXT, type TEXT, opId TEXT, online INTEGER)");
        // In full: a key would be read from the CDN address, which an earlier test may have fixed to another port.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/public/anim/fade.zip";
        db.execSQL("INSERT INTO CaptionAnimation VALUES ('a1', 'Fade In', '', ?, 1, 0, '', 'in', '', 1)", new Object[] {url});
        serve("anim/fade.zip", "FadeIn.1.captioninanimation", "FadeIn.lic");
        // Replacing fade with spin gives the spin.zip address served on the next line.
        db.execSQL("INSERT INTO CaptionAnimation VALUES ('a2', 'Spin', '', ?, 1, 0, '', 'loop', '', 1)", new Object[] {url.replace("fade", "spin")});
        serve("anim/spin.zip", "Spin.1.captionanimation", "Spin.lic");
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The animation board's "In" page lists Fade In after "None" and the divider: a tap downloads,
        // installs and applies it; tapped again, it is applied from its folder.
        editor.findViewById(R.id.animationImageView).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = find(editor.getWindow().getDecorView(), RecyclerView.class, R.id.rvAnimeEffect);
        row(list, 2).findViewById(R.id.riv).performClick();
        // Waits until download and install have set the in-animation package id on the caption
        // record.
        await(() -> ((CaptionInfo) project.captionList.get(0)).getAnimationInfo().getInAnimationPackageId() != null);
        assertEquals("FadeIn", ((CaptionInfo) project.captionList.get(0)).getAnimationInfo().getInAnimationPackageId());
        row(list, 2).findViewById(R.id.riv).performClick();
        ShadowLooper.idleMainLooper();
        // Its duration bar's left thumb, dragged right, lengthens the in animation on the caption.
        DoubleSeekBar bar = find(editor.getWindow().getDecorView(), DoubleSeekBar.class, R.id.sbTime);
        // Dragging from x 14 to 40 moves the left thumb right; the resulting progress, above 1000,
        // must equal the engine caption's in-animation duration.
        drag(bar, 14, 40);
        assertTrue(bar.getLeftProgress() > 1000);
        assertEquals(bar.getLeftProgress(), project.getTimeline().getFirstCaption().getModularCaptionInAnimationDuration());

        // The "Loop" page: Spin picked, its bar dragged, sets the caption's loop period.
        View board = find(editor.getWindow().getDecorView(), TextAnimationContainerView.class, 0);
        // Tab index 2 is the Loop page.
        find(board, TabLayout.class, 0).getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SeekBar loopBar = find(board, SeekBar.class, R.id.sbLoopTime);
        // The loop bar's parent holds the Loop page's own list, so that list is taken from there
        // rather than from the whole window.
        row(((View) loopBar.getParent()).findViewById(R.id.rvAnimeEffect), 2).findViewById(R.id.riv).performClick();
        await(() -> "Spin".equals(((CaptionInfo) project.captionList.get(0)).getAnimationInfo().getAnimationPackageId()));
        NvsTimelineCaption caption = project.getTimeline().getFirstCaption();
        // Applying Spin sets a loop period of 1000 before the bar is touched.
        assertEquals(1000, caption.getModularCaptionAnimationPeroid());
        // Dragging from x 1 to 20 lowers the period; adjustProgress maps bar progress to a period,
        // and the engine must hold exactly its result.
        drag(loopBar, 1, 20);
        assertEquals(((TextAnimationContainerView) board).animeViewModel.adjustProgress(loopBar.getProgress()), caption.getModularCaptionAnimationPeroid());
        assertTrue(caption.getModularCaptionAnimationPeroid() < 1000);
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();

        // After the save Spin remains as the loop animation while the in animation picked earlier
        // is null.
        NvsAnimationInfo animation = ((CaptionInfo) project.captionList.get(0)).getAnimationInfo();
        assertEquals("Spin", animation.getAnimationPackageId());
        assertNull(animation.getInAnimationPackageId());
    }

    @Test
    public void aFontOfTheBoardsCategoryAndAnImportedFontBecomeTheCaptionsFont() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/public/fonts/Roboto.ttf";
        // The category's language, English, becomes the tab title checked below, and the font row
        // carries the same language.
        db.execSQL("CREATE TABLE FontCategory (id TEXT, language TEXT, sort INTEGER, online INTEGER, vipState INTEGER, updatedAt TEXT, code TEXT)");
        db.execSQL("INSERT INTO FontCategory VALUES ('c1', 'English', 1, 1, 0, '', '')");
        db.execSQL("CREATE TABLE Font (id TEXT, coverUrl TEXT, downloadUrl TEXT, updatedAt TEXT, language TEXT, online INTEGER, name TEXT, sort INTEGER, opId TEXT)");
        db.execSQL("INSERT INTO Font VALUES ('f1', 'roboto.png', ?, '', 'English', 1, 'Roboto', 1, '')", new Object[] {url});
        // The download body is the 4 bytes of "font"; the test checks only that a file lands on
        // disk and is used.
        server.createContext("/public/fonts/Roboto.ttf", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("font".getBytes());
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        NvsTimelineCaption caption = project.getTimeline().getFirstCaption();

        // The font board shows the category as a tab and lists its font after "Default"; a tap
        // downloads it and puts it on the caption.
        editor.findViewById(R.id.typefaceImageView).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextFontContainerView board = find(editor.getWindow().getDecorView(), TextFontContainerView.class, 0);
        TabLayout tabs = board.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 0);
        assertEquals("English", tabs.getTabAt(0).getText());
        RecyclerView list = board.findViewById(R.id.rvFontList);
        row(list, 1).performClick();
        // The engine caption's font path starts empty and becomes the downloaded file's path,
        // which the project record must also hold.
        await(() -> !caption.getFontFilePath().isEmpty());
        assertTrue(new File(caption.getFontFilePath()).isFile());
        assertEquals(caption.getFontFilePath(), ((CaptionInfo) project.captionList.get(0)).getFontFilePath());

        // A font file picked with the import button shows under "Imported" and is used from its copy.
        File picked = new File(app.getCacheDir(), "Mine.ttf");
        Files.write(picked.toPath(), "font".getBytes());
        // This wait comes before the import tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a tap soon after another is dropped
        board.findViewById(R.id.tvImportFont).performClick();
        Intent pick;
        // Activities started for result before the picker are skipped until a GET_CONTENT intent
        // turns up.
        do {
            pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Three rows once the import lands, with Imported as the first tab, so row 1 is now the
        // imported font.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Imported", tabs.getTabAt(0).getText());
        row(list, 1).performClick();
        ShadowLooper.idleMainLooper();
        // The path ends in local_fonts/Mine.ttf rather than the picked cache file, so the font is
        // used from its copy; the path doubles as the failure message.
        assertTrue(caption.getFontFilePath(), caption.getFontFilePath().endsWith("local_fonts/Mine.ttf"));
    }

    @Test
    public void aCompoundCaptionPickedOnItsBoardGoesOnTheTimeline() throws Exception {
        // The compound row's category 'bubble' is this category's name, which gives the board its
        // bubble page.
        db.execSQL("CREATE TABLE CaptionCompoundCategory (id TEXT, name TEXT, opId TEXT, online INTEGER, updatedAt TEXT, sort INTEGER, displayname TEXT, resourceId INTEGER)");
        db.execSQL("INSERT INTO CaptionCompoundCategory VALUES ('k', 'bubble', '', 1, '', 1, 'Bubble', 0)");
        db.execSQL("CREATE TABLE CaptionCompound (id TEXT, vipState INTEGER, thumbnailUrl TEXT, downloadUrl TEXT, updatedAt TEXT, category TEXT,"
                + " online INTEGER, sort INTEGER, packageId TEXT, opId TEXT, displayname TEXT, tags TEXT, resourceId INTEGER)");
        // The download URL here is relative, unlike the other tests' full URLs; serve registers it
        // under /public/, where the download is expected to be fetched.
        db.execSQL("INSERT INTO CaptionCompound VALUES ('c1', 0, 'c1.png', 'compound/cloud.zip', '', 'bubble', 1, 1, 'Cloud', '', 'Cloud', '', 0)");
        serve("compound/cloud.zip", "Cloud.1.compoundcaption", "Cloud.lic");
        List<Throwable> thrown = new CopyOnWriteArrayList<>(); // on the list's diff thread
        // Uncaught exceptions on any thread are collected instead of ending the run; the list must
        // be empty at the end, and stop removes this handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The compound board's "bubble" page lists the plain style, then Cloud: a tap downloads and
        // installs it, and the caption becomes a compound caption of that style.
        editor.findViewById(R.id.compoundImageView).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View board = find(editor.getWindow().getDecorView(), TextCompoundContainerView.class, 0);
        RecyclerView[] grid = new RecyclerView[1];
        await(() -> {
            // The grid has no id, so View.NO_ID finds it inside the pager; two items means the
            // plain style and Cloud are both listed.
            grid[0] = find(board.findViewById(R.id.viewPager), RecyclerView.class, View.NO_ID);
            return grid[0] != null && grid[0].getAdapter().getItemCount() == 2;
        });
        row(grid[0], 1).performClick();
        await(() -> project.getTimeline().getFirstCompoundCaption() != null);
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();

        // After saving, the compound caption carries Cloud's package id, the plain caption NewText
        // made is gone from the timeline, and the project still holds one record.
        assertEquals("Cloud", project.getTimeline().getFirstCompoundCaption().getCaptionStylePackageId());
        assertNull(project.getTimeline().getFirstCaption());
        assertEquals(1, project.captionList.size());
        assertEquals(Collections.emptyList(), thrown);
    }
}
