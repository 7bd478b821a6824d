/*
 * Runs the music page end to end, from a project of one 5 s clip to a device song added as an
 * audio clip. SongStore answers media-store queries with a single 8 s song whose path is held in
 * songPath. A resource database holds empty tables for the page's other loads, and a preference
 * points the page at that file. The test opens the local tab, scrolls to the song's row, taps it
 * and then taps Add. It then checks the result index and the clip the page put on the project's
 * timeline.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Each step that leaves work in the background is followed by waitFor, which drives both real time
 * and the main looper until the expected view or state appears.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    /**
     * The field is static because Robolectric creates SongStore itself, so the test passes the
     * song's path to the provider through this field rather than through a constructor.
     */
    static String songPath;

    /** The device's media store: one song. */
    public static class SongStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor uses the media-store column names the page reads, and each column of the
         * added row matches the column at the same position.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST});
            // Only URIs whose path contains "audio" get the song row. Any other query, or a URI
            // with no path, gets an empty cursor that still has the same columns.
            if (uri.getPath() != null && uri.getPath().contains("audio")) {
                cursor.addRow(new Object[] {songPath, 8000L, "Song", "song.m4a", "Someone"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void forgetResourceDatabase() {
        // Clearing the path and resetting the helper stops the next test from reusing this test's
        // database file or an open connection to it.
        AppPrefs.putString("res_db_path", null);
        ResourceDbHandler.getDatabaseHelper().reset();
    }

    @Test
    public void choosingALocalSongAddsItToTheProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The project being edited: one 5 s clip (a file in the form the engine stand-in reads).
        File clipFile = new File(app.getFilesDir(), "clip.mp4");
        write(clipFile, "NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n");
        MediaInfo clip = new MediaInfo();
        clip.setLocalPath(clipFile.getPath());
        clip.setMediaType(MediaInfo.TYPE_VIDEO);
        clip.setDurationMs(5000L);
        clip.setTrimOutMs(5000L);
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(clip));
        // Starting the project launches the editor, and this call takes that start intent so it is
        // not mistaken for a later one.
        shadowOf(app).getNextStartedActivity();
        MediaEditProject project = StreamingProjectManager.currentProject;

        // An 8 s song on the device (sound only, in the form the engine stand-in reads).
        File song = new File(app.getFilesDir(), "song.m4a");
        write(song, "NvsStandInCompiledTimeline\nduration=8000000\nsampleRate=44100\nchannelCount=2\n");
        songPath = song.getPath();
        // MediaStore URIs use the authority "media", so the page's media-store queries reach
        // SongStore.
        Robolectric.setupContentProvider(SongStore.class, "media");

        // The downloaded resource database, with one music category and no hot songs or sounds
        // (the page's loads all read the one database: a missing table's retry reopens it under the others).
        File dbFile = new File(app.getFilesDir(), "resdb/res.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE HotMusic (online INTEGER, version INTEGER, country TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE SoundsCategory (online INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE Sounds (online INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE MusicDetail (id TEXT, name TEXT, coverUrl TEXT, downloadUrl TEXT, author TEXT, genre TEXT, mood TEXT, tag TEXT, duration INTEGER, online INTEGER, updatedAt TEXT, scene TEXT, genreScore INTEGER, moodScore INTEGER, sceneScore INTEGER, waveUrl TEXT, resourceId INTEGER, commercialState INTEGER, extraInfo TEXT, version INTEGER, vipState INTEGER)");
        db.execSQL("CREATE TABLE MusicCategory (id TEXT, name TEXT, displayName TEXT, sort INTEGER, updatedAt TEXT, coverUrl TEXT, type TEXT, online INTEGER, version INTEGER, subCoverDefaultUrl TEXT)");
        db.execSQL("INSERT INTO MusicCategory VALUES ('c1', 'Pop', 'Pop', 1, '', '', 'genre', 1, 1, '')");
        db.close();
        // The path is stored only after the database is closed, so the page opens a complete file.
        AppPrefs.putString("res_db_path", dbFile.getPath());

        // As the editor's Music opens the music page.
        Intent open = new Intent(app, AudioActivity.class)
                .putExtra("channel_from", "music_tap")
                .putExtra("start_point_ms", 0L);
        // setup runs the activity through create, start, resume and its first layout.
        AudioActivity page = Robolectric.buildActivity(AudioActivity.class, open).setup().get();
        waitFor(() -> page.findViewById(R.id.tvLocal) != null);
        // Taps within half a second of the last are dropped; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.tvLocal).performClick();
        // The local page lists the device's songs below its headers: scroll down to the song.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("local_music") != null);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rvMusic);
        // More than three items means the list has grown past its leading headers, so the song row
        // is bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // The song sits at the end of the list, and scrolling there makes its row get bound so
        // findText can reach it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(page.getWindow().getDecorView(), "Someone") != null);
        View row = findText(page.getWindow().getDecorView(), "Someone");
        assertNotNull(row);
        // The text view holding the artist name is not the clickable view, so the loop climbs
        // parents to the first one with a click listener. It stops at the top of the view tree if
        // none has one.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> page.findViewById(R.id.btn_add) != null);
        page.findViewById(R.id.btn_add).performClick();
        // The page finishes only after the song is added, so its result is in place once
        // isFinishing is true.
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // If the extra is missing the index is -1, and the get below then throws instead of
        // passing.
        int index = shadowOf(page).getResultIntent().getIntExtra("select_index", -1);
        MediaInfo added = project.audioList.get(index);
        assertEquals(songPath, added.getLocalPath());
        // The clip starts at 0 ms and is trimmed at 8000 ms, which is the song's full 8 s length.
        assertEquals(0L, added.getInPointMs());
        assertEquals(8000L, added.getTrimOutMs());
        // The audio track named by the clip's track index must hold, as its first clip, the same
        // song file, so the clip reached the engine timeline as well as the project list.
        assertEquals(songPath, project.getTimeline().getAudioTrackByIndex(added.getAudioTrackIndex()).getClipByIndex(0).getFilePath());
    }

    static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The search is depth-first and returns the first text view, in child order, whose text equals
     * the argument. contentEquals compares a styled CharSequence by its characters.
     */
    static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the page's background loads finish and their results reach the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms and advances the main looper by 100 ms, for at most 100 rounds:
        // about 5 s of real time and 10 s of looper time. If the condition never holds, the method
        // returns silently, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
