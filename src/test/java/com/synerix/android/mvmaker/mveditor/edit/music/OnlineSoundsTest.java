package com.synerix.android.mvmaker.mveditor.edit.music;

import static com.synerix.android.mvmaker.mveditor.edit.music.AudioActivityTest.findText;
import static com.synerix.android.mvmaker.mveditor.edit.music.AudioActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.AudioEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportTest;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicPicker;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.sun.net.httpserver.HttpServer;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The music page's online sounds (sound tab) and the editor's auto music panel, their files served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSoundsTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /** While set, the server answers once it is counted down. */
    private volatile CountDownLatch hold;

    @After
    public void stopServerAndForgetResourceDatabase() {
        server.stop(0);
        AppPrefs.putString("res_db_path", null);
        ResourceDbHandler.getDatabaseHelper().reset();
    }

    /** Serves every path as a 2 s sound (in the form the engine stand-in reads); returns the base address. */
    private String serveTwoSecondSounds() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            try {
                if (hold != null) hold.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            byte[] body = "NvsStandInCompiledTimeline\nduration=2000000\nsampleRate=44100\nchannelCount=2\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The downloaded resource database, made of the given statements; the music page's other tables
     * are there empty (its loads all read the one database: a missing table's retry reopens it under the others).
     */
    private static void resourceDatabase(String... statements) {
        File dbFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resdb/res.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS HotMusic (online INTEGER, version INTEGER, country TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS SoundsCategory (online INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Sounds (online INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicDetail (id TEXT, name TEXT, coverUrl TEXT, downloadUrl TEXT, author TEXT, genre TEXT, mood TEXT, tag TEXT, duration INTEGER, online INTEGER, updatedAt TEXT, scene TEXT, genreScore INTEGER, moodScore INTEGER, sceneScore INTEGER, waveUrl TEXT, resourceId INTEGER, commercialState INTEGER, extraInfo TEXT, version INTEGER, vipState INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicCategory (id TEXT, name TEXT, displayName TEXT, sort INTEGER, updatedAt TEXT, coverUrl TEXT, type TEXT, online INTEGER, version INTEGER, subCoverDefaultUrl TEXT)");
        db.close();
        AppPrefs.putString("res_db_path", dbFile.getPath());
    }

    /** One music category, Pop, and one song, Happy Day by Someone, of the given genre and served at base. */
    private static void popMusic(String base, String genre) {
        resourceDatabase(
                "CREATE TABLE MusicCategory (id TEXT, name TEXT, displayName TEXT, sort INTEGER, updatedAt TEXT, coverUrl TEXT, type TEXT, online INTEGER, version INTEGER, subCoverDefaultUrl TEXT)",
                "INSERT INTO MusicCategory VALUES ('c1', 'Pop', 'Pop', 1, '', '', 'genre', 1, 1, '')",
                "CREATE TABLE MusicDetail (id TEXT, name TEXT, coverUrl TEXT, downloadUrl TEXT, author TEXT, genre TEXT, mood TEXT, tag TEXT, duration INTEGER, online INTEGER, updatedAt TEXT, scene TEXT, genreScore INTEGER, moodScore INTEGER, sceneScore INTEGER, waveUrl TEXT, resourceId INTEGER, commercialState INTEGER, extraInfo TEXT, version INTEGER, vipState INTEGER)",
                "INSERT INTO MusicDetail VALUES ('m1', 'Happy Day', '', '" + base + "/music/happy.mp3', 'Someone', '" + genre + "', '', '', 2000, 1, '', '', 0, 0, 0, '', 1, 0, '', 1, 0)");
    }

    /** The row (the view with a click listener) holding the given text. */
    private static View row(View decor, String text) {
        View row = findText(decor, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The music page that the editor's Music opens, on Pop's song (served here). */
    private AudioActivity musicPage() throws Exception {
        popMusic(serveTwoSecondSounds(), "Pop");
        audio(editor()).addAudio("music", null);
        return Robolectric.buildActivity(AudioActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the row, then the player's Add (the page shows its loading layer while the song downloads); returns the clip added to the project. */
    private MediaInfo addedByTapping(AudioActivity page, View row) throws Exception {
        // Taps within half a second of the last are dropped; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.performClick();
        waitFor(() -> page.findViewById(R.id.btn_add) != null);
        hold = new CountDownLatch(1);
        page.findViewById(R.id.btn_add).performClick();
        waitFor(() -> page.binding.loadingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.binding.loadingLayout.getVisibility());
        hold.countDown();
        waitFor(page::isFinishing);
        return StreamingProjectManager.currentProject.audioList.get(shadowOf(page).getResultIntent().getIntExtra("select_index", -1));
    }

    /** The music page's Pop card tapped (the cards follow the search row and the section title): its list shows the song by its artist. */
    private static View popSongsShown(AudioActivity page) throws Exception {
        View decor = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.rvMusicCategory) != null
                && ((RecyclerView) page.findViewById(R.id.rvMusicCategory)).getAdapter().getItemCount() > 3);
        ((RecyclerView) page.findViewById(R.id.rvMusicCategory)).scrollToPosition(2);
        waitFor(() -> findText(decor, "Pop") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(decor, "Pop").performClick();
        waitFor(() -> findText(decor, "Someone") != null);
        return decor;
    }

    @Test
    public void aCategorysSongTappedIsAddedFromItsList() throws Exception {
        AudioActivity page = musicPage();
        View decor = popSongsShown(page);
        MediaInfo added = addedByTapping(page, row(decor, "Someone"));

        assertTrue(requests.contains("/music/happy.mp3"));
        assertEquals(2000L, added.getTrimOutMs());
    }

    @Test
    public void aSongTappedInItsListIsMarkedAsTheOnePlaying() throws Exception {
        AudioActivity page = musicPage();
        View decor = popSongsShown(page);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(decor, "Someone").performClick();
        waitFor(() -> page.findViewById(R.id.btn_add) != null);
        // The player's state changes reach the list (the music view model's UI events): the song's row is selected.
        waitFor(() -> anySelected(row(decor, "Someone")));
        assertTrue(anySelected(row(decor, "Someone")));
    }

    @Test
    public void aCategorysTermsIconOpensItsMusicTerms() throws Exception {
        AudioActivity page = musicPage();
        popSongsShown(page);
        View list = page.getSupportFragmentManager().findFragmentByTag("music_list").getView();
        list.findViewById(R.id.ivRight).performClick();

        android.content.Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AudioTermActivity.class.getName(), started.getComponent().getClassName());
        AudioTermActivity terms = Robolectric.buildActivity(AudioTermActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // Pop is not a free category: the pro music terms.
        assertEquals(page.getString(R.string.vidma_vip_audio_term_title), terms.binding.toolbar.getTitle().toString());
        assertNotNull(findText(terms.getWindow().getDecorView(), page.getString(R.string.vidma_music_vip_term)));
    }

    private static boolean anySelected(View v) {
        if (v.isSelected()) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (anySelected(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void aSearchedSongTappedIsAddedFromTheSearchPage() throws Exception {
        AudioActivity page = musicPage();
        View decor = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tvSearchAudio) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(R.id.tvSearchAudio).performClick();
        // The search page's box: a word typed and searched lists the song it names.
        List<View> boxes = new ArrayList<>();
        waitFor(() -> {
            boxes.clear();
            allViews(decor, boxes);
            boxes.removeIf(v -> !(v instanceof EditText));
            return !boxes.isEmpty();
        });
        EditText box = (EditText) boxes.get(0);
        box.setText("happy");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(decor, "Someone") != null);
        MediaInfo added = addedByTapping(page, row(decor, "Someone"));

        assertTrue(requests.contains("/music/happy.mp3"));
        assertEquals(2000L, added.getTrimOutMs());
    }

    private static void allViews(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) allViews(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static AudioEditController audio(EditActivity editor) {
        for (Object handler : editor.getViewControllerManager().handlers) {
            if (handler instanceof AudioEditController) return (AudioEditController) handler;
        }
        throw new AssertionError("the editor has no audio controller");
    }

    /** The editor on one video, media access allowed. */
    private static EditActivity editor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(helpers.EditHelpers.storagePermissions());
        return GifExportTest.editorOnOneVideo();
    }

    @Test
    public void theSoundTabListsTheServedSoundsAndATappedOneIsAddedAsAnAudioClip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = serveTwoSecondSounds();
        resourceDatabase(
                "CREATE TABLE SoundsCategory (id TEXT, name TEXT, coverUrl TEXT, sort INTEGER, updatedAt TEXT, online INTEGER, subcoverDefaultUrl TEXT)",
                "INSERT INTO SoundsCategory VALUES ('s1', 'Nature', '', 1, '', 1, '')",
                "CREATE TABLE Sounds (id TEXT, name TEXT, coverUrl TEXT, downloadUrl TEXT, author TEXT, type TEXT, sort INTEGER, tag TEXT, duration INTEGER, online INTEGER, updatedAt TEXT, soundscategoryID TEXT, waveUrl TEXT, resourceId INTEGER)",
                "INSERT INTO Sounds VALUES ('b1', 'Birds', '', '" + base + "/sounds/birds.mp3', 'Birder', 'sound', 1, '', 2000, 1, '', 's1', '', 1)",
                "INSERT INTO Sounds VALUES ('r1', 'Rain', '', '" + base + "/sounds/rain.mp3', 'Someone', 'sound', 2, '', 2000, 1, '', 's1', '', 2)");

        // The editor's Sound opens the music page on its sound tab.
        EditActivity editor = editor();
        MediaEditProject project = StreamingProjectManager.currentProject;
        audio(editor).addAudio("sound", null);
        AudioActivity page = Robolectric.buildActivity(AudioActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = page.getWindow().getDecorView();
        waitFor(() -> findText(decor, "Birder") != null);
        // The sound category's page lists both served sounds, one row each (by their authors).
        View row = findText(decor, "Birder");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) row.getParent()).getAdapter().getItemCount());
        // Taps within half a second of the last are dropped; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.performClick();
        waitFor(() -> page.findViewById(R.id.btn_add) != null);
        page.findViewById(R.id.btn_add).performClick();
        waitFor(page::isFinishing);

        assertTrue(requests.contains("/sounds/birds.mp3"));
        MediaInfo added = project.audioList.get(shadowOf(page).getResultIntent().getIntExtra("select_index", -1));
        assertEquals(2000L, added.getTrimOutMs());
        assertEquals(added.getLocalPath(), project.getTimeline().getAudioTrackByIndex(added.getAudioTrackIndex()).getClipByIndex(0).getFilePath());
        assertTrue(new File(added.getLocalPath()).length() > 0);
    }

    @Test
    public void anAutoMusicRowAddedIsDownloadedAndLandsOnTheAudioTrack() throws Exception {
        String base = serveTwoSecondSounds();
        popMusic(base, "c1");
        // Auto music draws one track id from each thirtieth of its list: the song's name holds the whole first thirtieth.
        resourceDatabase("UPDATE MusicDetail SET name = '" + String.join(" ", (List<String>) AutoMusicPicker.trackIds.subList(0, AutoMusicPicker.trackIds.size() / 30)) + "'");

        // The editor's Auto music opens its panel; the row matched by the drawn id is added.
        EditActivity editor = editor();
        MediaEditProject project = StreamingProjectManager.currentProject;
        audio(editor).addAudio("auto_music", null);
        List<View> adds = new ArrayList<>();
        waitFor(() -> {
            adds.clear();
            allViews(editor.getWindow().getDecorView(), adds);
            adds.removeIf(v -> v.getId() != R.id.tvAdd);
            return !adds.isEmpty();
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        adds.get(0).performClick();
        waitFor(() -> !project.audioList.isEmpty());

        assertTrue(requests.contains("/music/happy.mp3"));
        MediaInfo added = project.audioList.get(0);
        assertEquals(2000L, added.getTrimOutMs());
        assertEquals(added.getLocalPath(), project.getTimeline().getAudioTrackByIndex(added.getAudioTrackIndex()).getClipByIndex(0).getFilePath());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("AutoMusicPanelFragment"));
    }
}
