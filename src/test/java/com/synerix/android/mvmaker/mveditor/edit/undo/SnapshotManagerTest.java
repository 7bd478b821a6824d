/*
 * Walks the static SnapshotManager undo history through three saved steps, back and forth with
 * moveToStep, and through a new save made after an undo. It checks the entries returned by each
 * move and the undo and redo flags on an EditViewModel. Those flags only change after the main
 * looper runs, so each check of them comes after idleMainLooper.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;

import app.history.UndoEntry;
import history.UndoRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SnapshotManagerTest {

    @Test
    public void undoAndRedoMoveThroughSavedStepsAndUpdateFlags() {
        // The history is static, so it is emptied first in case earlier tests left entries in it.
        SnapshotManager.clear();
        EditViewModel editor = new EditViewModel();
        MediaEditProject project = new MediaEditProject(1080f, 1920f, 1080f, 1920f, null);

        SnapshotManager.saveSnapshot(project, new UndoRecord(UndoType.StartProject));
        SnapshotManager.saveSnapshot(project, new UndoRecord(UndoType.FILTER_ADD));
        SnapshotManager.saveSnapshot(project, new UndoRecord(UndoType.KEYFRAME));
        assertEquals(3, SnapshotManager.snapshots.size());
        // Three saves leave the current index on the last step, 2.
        assertEquals(2, SnapshotManager.currentIndex);
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isUndoEnabled.d());
        assertFalse(editor.isRedoEnabled.d());

        // Moving from step 2 to step 1 undoes the KEYFRAME step, and the returned entry describes
        // the step that was left.
        UndoEntry undo = SnapshotManager.moveToStep(1);
        assertEquals(UndoType.KEYFRAME, undo.info.getAction());
        assertFalse(undo.state.isRedo);
        SnapshotManager.moveToStep(0);
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isUndoEnabled.d());
        assertTrue(editor.isRedoEnabled.d());
        // Moving to the step that is already current returns null.
        assertNull(SnapshotManager.moveToStep(0));

        // Going forward from 0 to 1 is a redo, and its entry names the step that was entered,
        // FILTER_ADD.
        UndoEntry redo = SnapshotManager.moveToStep(1);
        assertTrue(redo.state.isRedo);
        assertEquals(UndoType.FILTER_ADD, redo.info.getAction());
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isUndoEnabled.d());
        assertTrue(editor.isRedoEnabled.d());

        // A new edit after an undo drops the step that could have been redone.
        SnapshotManager.saveSnapshot(project, new UndoRecord(UndoType.COVER));
        // Steps 0 and 1 stay, step 2 is dropped and COVER takes its place, so the size is still 3.
        assertEquals(3, SnapshotManager.snapshots.size());
        assertEquals(UndoType.COVER, SnapshotManager.getCurrentSnapshot().getAction());
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isRedoEnabled.d());
        // Empty the static history again for the next test.
        SnapshotManager.clear();
    }
}
