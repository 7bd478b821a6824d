/*
 * Robolectric tests that build the downloaded resource database by hand, start the home screen on
 * it and read what its template search page shows. installTemplates writes the SQLite file and
 * only then stores its path under "res_db_path", all before the activity is built.
 * forgetResourceDatabase clears that path and resets the shared database helper after every test.
 * Each test waits for home to load its templates, dispatches HomeEventOne to open the search page,
 * drives a search or a filter, and collects the template ids published on searchLiveData. Every
 * wait is a bounded loop of idle() calls that stops early once the expected data is there.
 */
package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home's template search: the words typed find the templates of the downloaded resource database. */
@RunWith(RobolectricTestRunner.class)
public class HomeTemplateSearchTest {

    @After
    public void forgetResourceDatabase() {
        // Both the stored path and the shared helper are cleared, so the next test neither reads
        // this test's path nor sees this database through the helper.
        AppPrefs.putString("res_db_path", null);
        ResourceDbHandler.getDatabaseHelper().reset();
    }

    private static void idle() throws InterruptedException {
        // The real sleep gives background threads time to finish; the looper idle then runs what
        // they posted to the main thread. A loop of 50 rounds therefore waits at least five
        // seconds before giving up.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Inserts one online template into the 'daily' category. The title is stored as both name and
     * localTitle, templateId equals id, resourceId is "res-" plus the id (t1 gets "res-t1"), and
     * clipNumber is always 3.
     */
    private static void template(SQLiteDatabase db, String id, String title, String tag) {
        db.execSQL("INSERT INTO TemplateCollection (id, categoryName, templateId, sort, region, name, formatRatio, duration,"
                + " clipNumber, templateVersion, engineVersion, appSystem, aiVersion, online, localTitle, tag, resourceId)"
                + " VALUES (?, 'daily', ?, 1, 'android', ?, 0.5625, 10000, 3, 1, 1, 'Android', 0, 1, ?, ?, ?)",
                new Object[] {id, id, title, title, tag, "res-" + id});
        // A detail row with the same id names the config and archive by id, e.g. t1 gets
        // templates/t1.json and templates/t1.zip.
        db.execSQL("INSERT INTO TemplateDetail (id, online, configJsonUrl, materialUrl) VALUES (?, 1, ?, ?)",
                new Object[] {id, "templates/" + id + ".json", "templates/" + id + ".zip"});
    }

    /**
     * The downloaded resource database, with one template category of these templates (id, title
     * and tag each); a template's detail names its config and archive under templates/ on the
     * resource server.
     */
    public static void installTemplates(String[]... templates) {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.putBoolean("key_project_migrate_finish_test", true);
        File dbFile = new File(app.getFilesDir(), "resdb/res.db");
        dbFile.getParentFile().mkdirs();
        // Deleting first gives each call an empty file, so rows from an earlier call are gone and
        // the plain CREATE TABLE statements below don't fail on tables that already exist.
        SQLiteDatabase.deleteDatabase(dbFile);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE TemplateCategory (id TEXT, name TEXT, displayName TEXT, region TEXT, subArea TEXT,"
                + " online INTEGER, sort INTEGER, updatedAt TEXT)");
        // The one category row is named 'daily', the categoryName every inserted template uses.
        db.execSQL("INSERT INTO TemplateCategory VALUES ('c1', 'daily', 'Daily', 'android', 'any', 1, 1, '')");
        db.execSQL("CREATE TABLE TemplateCollection (id TEXT, categoryName TEXT, templateId TEXT, sort INTEGER, region TEXT,"
                + " name TEXT, formatRatio REAL, duration INTEGER, clipNumber INTEGER, authorDisplayName TEXT, authorCoverUrl TEXT,"
                + " templateVersion INTEGER, engineVersion INTEGER, appSystem TEXT, appVersion TEXT, aiVersion INTEGER,"
                + " online INTEGER, localTitle TEXT, vip INTEGER, previewCoverUrl TEXT, previewVideoUrl TEXT, updatedAt TEXT,"
                + " resourceId TEXT, tag TEXT, previewAnimationUrl TEXT, level INTEGER, socialMedia TEXT,"
                + " vipCountryGroup TEXT, subArea TEXT)");
        db.execSQL("CREATE TABLE TemplateDetail (id TEXT, online INTEGER, configJsonUrl TEXT, materialUrl TEXT)");
        for (String[] t : templates) {
            template(db, t[0], t[1], t[2]);
        }
        // The file is closed and complete before its path is stored on the next line, so the app
        // can only find a finished database.
        db.close();
        AppPrefs.putString("res_db_path", dbFile.getPath());
    }

    @Test
    public void searchingOnHomeFindsTheTemplatesByTitleAndTag() throws Exception {
        installTemplates(new String[] {"t1", "Birthday Party", "fun"}, new String[] {"t2", "Travel Vlog", "summer"},
                new String[] {"t3", "Pool Day", "party"});

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewModel viewModel = home.getViewModel();
        // allTemplates fills in the background after home starts; the loop stops as soon as it is
        // non-empty, or after 50 rounds.
        for (int i = 0; i < 50 && viewModel.allTemplates.isEmpty(); i++) {
            idle();
        }
        assertEquals(3, viewModel.allTemplates.size());

        // The search button of the templates page opens the search page.
        HomeViewModel.dispatch(viewModel, HomeEventOne.INSTANCE);
        // The search page arrives through a fragment transaction after the event, so it is looked
        // up by its tag "search_template" on each round until found.
        SearchTemplateFragment search = null;
        for (int i = 0; i < 20 && search == null; i++) {
            idle();
            search = (SearchTemplateFragment) home.getSupportFragmentManager().findFragmentByTag("search_template");
        }
        assertNotNull(search);

        // "party" is typed and searched: the title match first, then the tag match.
        search.binding.fdEditorView.setText("party");
        // Setting the text alone doesn't search; the IME search action runs the query.
        search.binding.fdEditorView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            idle();
            List<TemplateCollectionWrapper> shown = search.searchLiveData.getValue();
            // A null value before the first result counts as an empty list, and entries without a
            // collection are skipped, so only template ids are collected.
            for (TemplateCollectionWrapper w : shown == null ? new ArrayList<TemplateCollectionWrapper>() : shown) {
                if (w.collection != null) {
                    found.add(w.collection.templateId);
                }
            }
        }
        // t1 matches by title ("Birthday Party", with a capital P) and t3 by tag ("party"); t2
        // matches neither. The expected order puts the title match first.
        assertEquals(List.of("t1", "t3"), found);
    }

    @Test
    public void theMoreThanSixteenClipsFilterLeavesOutATemplateOfSixteenClips() throws Exception {
        installTemplates(new String[] {"t1", "Sixteen", "fun"}, new String[] {"t2", "Seventeen", "fun"});
        File dbFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resdb/res.db");
        // Every template is written with 3 clips, so the file is reopened and changed before home
        // starts and reads it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE TemplateCollection SET clipNumber = 16 WHERE id = 't1'");
        db.execSQL("UPDATE TemplateCollection SET clipNumber = 17 WHERE id = 't2'");
        db.close();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewModel viewModel = home.getViewModel();
        for (int i = 0; i < 50 && viewModel.allTemplates.isEmpty(); i++) {
            idle();
        }
        assertEquals(2, viewModel.allTemplates.size());
        HomeViewModel.dispatch(viewModel, HomeEventOne.INSTANCE);
        SearchTemplateFragment search = null;
        for (int i = 0; i < 20 && search == null; i++) {
            idle();
            search = (SearchTemplateFragment) home.getSupportFragmentManager().findFragmentByTag("search_template");
        }
        assertNotNull(search);

        // The clips filter's last option, ">16 clips", is picked: only the 17-clip template is shown.
        search.binding.spinnerFirst.setSelection(5);
        // Changing the spinner's selection is enough to filter; no search action is sent.
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            idle();
            List<TemplateCollectionWrapper> shown = search.searchLiveData.getValue();
            for (TemplateCollectionWrapper w : shown == null ? new ArrayList<TemplateCollectionWrapper>() : shown) {
                if (w.collection != null) {
                    found.add(w.collection.templateId);
                }
            }
        }
        // 16 is not more than 16, so t1 is left out and only t2 with 17 clips stays.
        assertEquals(List.of("t2"), found);
    }
}
