/*
 * Builds a small transition resource database on disk, points AppPrefs at it and resets the
 * database helper so the program reads it. It then opens the transition panel on the first clip of
 * an editor made by ClipOperationsJobsTest. The test polls the looper until the panel's
 * RecyclerView has three rows, reads the third row's data binding, and taps it to check the
 * adapter's pending selection. The resource path and the helper are process-wide state, so @After
 * puts both back.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.databinding.TransitionItemBinding;

/** The transition panel's list: its rows shown and bound, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class TransitionListTest {

    @After
    public void clear() {
        // The helper is a singleton shared by every test in the process, so the path is cleared
        // and the helper reset to keep this database out of later tests.
        AppPrefs.setResDbPath(null);
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
    }

    @Test
    public void aTransitionRowShowsItsNameAndATapAsksForItsDownload() throws Exception {
        // The resource lists: category "basic" holding "Wipe", not yet downloaded.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resdb/tr.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The value 'basic' in categoryName is what the Transition row below also carries, tying
        // Wipe to this category.
        db.execSQL("CREATE TABLE TransitionCategory (online INTEGER, sort INTEGER, incrementID INTEGER, id TEXT, name TEXT,"
                + " coverUrl TEXT, updatedAt TEXT, categoryName TEXT)");
        db.execSQL("INSERT INTO TransitionCategory VALUES (1, 1, 1, 'c1', 'Basic', '', '', 'basic')");
        db.execSQL("CREATE TABLE Transition (id TEXT, categoryName TEXT, coverUrl TEXT, name TEXT, online INTEGER, resUrl TEXT,"
                + " resourceId INTEGER, sort INTEGER, updatedAt TEXT, versionCode INTEGER, vipState INTEGER, vipCountryGroup INTEGER)");
        // resUrl is NULL and vipState is 0, so Wipe is free, which the GONE vip label checked
        // below confirms.
        db.execSQL("INSERT INTO Transition VALUES ('wipe', 'basic', '', 'Wipe', 1, NULL, 7, 1, '', 1, 0, 0)");
        db.close();
        AppPrefs.setResDbPath(file.getPath());
        // The reset comes after setResDbPath, so the helper next opens the file just written.
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();

        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        activity.getViewControllerManager().openTransitionDialog(StreamingProjectManager.currentProject.mediaInfos.get(0));
        TransitionBottomDialog dialog = null;
        RecyclerView list = null;
        // The none row, the split after its category and Wipe (first in "basic"), laid out by the list's layout manager.
        for (int i = 0; i < 250 && (list == null || list.getChildCount() < 3); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            dialog = (TransitionBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("TransitionBottomDialog");
            list = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.rvTransition);
        }
        assertNotNull(list);
        assertTrue(list.getChildCount() >= 3);
        // Index 2 is Wipe, after the none row and the category split.
        View row = list.getChildAt(2);
        TransitionItemBinding binding = DataBindingUtil.getBinding(row);
        assertNotNull(binding);
        // One more idle lets pending binding updates reach the views before their texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Wipe", binding.nameText.getText().toString());
        assertEquals(View.GONE, binding.vipLabel.getVisibility());

        // The tap does not apply Wipe: the adapter records it as a pending selection, with itself
        // as the source adapter.
        row.performClick();
        TransitionAdapter adapter = (TransitionAdapter) list.getAdapter();
        assertNotNull(adapter.getPendingSelection());
        TransitionArchive picked = (TransitionArchive) adapter.getPendingSelection().item;
        assertEquals("wipe", picked.transitionInfo.getTransitionId());
        assertSame(adapter, adapter.getPendingSelection().adapter);
        assertTrue(adapter.exposedIds.contains("wipe"));
    }
}
