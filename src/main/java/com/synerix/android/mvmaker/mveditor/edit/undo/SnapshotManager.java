/*
 * Keeps the editor's undo history as a static list of ActionInfo snapshots, with a cursor,
 * currentIndex, at the step now shown. saveSnapshot captures the project into a new entry, drops
 * any redo tail, appends and caps the list, then refreshes undo/redo flags on the attached
 * EditStateHolder and posts the entry to snapshotLiveData. moveToStep moves the cursor, posts a
 * copy of the target snapshot, and returns an UndoEntry whose record flags the action and media
 * types crossed by the move. clear resets all shared state and queues cover images no longer in
 * use for deletion.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.lifecycle.p0_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.EditStateHolder;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;

import app.history.ActionInfo;
import app.history.ProjectSnapshot;
import app.history.UndoEntry;
import app.util.CommonUtils;
import text.StringFormatter;
import reporting.ErrorReporter;
import keyboard.KeyboardUtils;
import history.UndoRecord;

import java.util.ArrayList;
import java.util.List;


import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class SnapshotManager {
    /**
     * Ordered oldest first; index 0 is the starting state, and the size cap in saveSnapshot never
     * removes it.
     */
    public static List<ActionInfo> snapshots;
    /**
     * -1 means no step is current; otherwise this is the index in snapshots of the step now shown.
     */
    public static int currentIndex;
    /**
     * Optional; while null, neither saves nor moves update the undo and redo button states.
     */
    public static EditStateHolder editStateHolder;
    /**
     * Set by moveToStep and consumed by the next saveSnapshot, which then passes no previous
     * snapshot to restoreProjectState.
     */
    public static boolean ignoreNextSave;
    /**
     * Observers receive each saved entry, each restored copy from moveToStep, and null on clear.
     */
    public static final p0_2<ActionInfo> snapshotLiveData;

    static {
        snapshots = new ArrayList<>();
        SnapshotManager.currentIndex = -1;
        snapshotLiveData = new p0_2<ActionInfo>();
    }

    public SnapshotManager() {
        super();
    }

    /**
     * Stale cover files are collected only when two or more snapshots exist, and then currentIndex
     * must be a valid index or the get below throws; with fewer snapshots only the in-memory state
     * is reset.
     */
    public static void clear() {
        if (SnapshotManager.snapshots.size() >= 2) {
            final CoverInfo coverInfo = ((ActionInfo) SnapshotManager.snapshots.get(SnapshotManager.currentIndex)).getSnapshot().getCoverInfo();
            final String path = coverInfo != null ? coverInfo.getPath() : null;
            final CoverInfo d = ((ActionInfo) SnapshotManager.snapshots.get(SnapshotManager.currentIndex)).getSnapshot().getCoverInfo();
            final String liteImgPath = d != null ? d.getLiteImgPath() : null;
            // Collect cover files that are not used by the current step
            final ArrayList<String> list = new ArrayList<>();
            // Any snapshot's cover path or lite image path that differs from the current step's is
            // queued, so files still shown by the current step are kept.
            for (final ActionInfo actionInfo : (List<ActionInfo>) SnapshotManager.snapshots) {
                final CoverInfo d2 = actionInfo.getSnapshot().getCoverInfo();
                if (d2 != null) {
                    final String path2 = d2.getPath();
                    if (path2 != null && !Intrinsics.areEqual(path, path2)) {
                        list.add(path2);
                    }
                }
                final CoverInfo d3 = actionInfo.getSnapshot().getCoverInfo();
                if (d3 != null) {
                    final String liteImgPath2 = d3.getLiteImgPath();
                    if (liteImgPath2 != null && !Intrinsics.areEqual(liteImgPath, liteImgPath2)) {
                        list.add(liteImgPath2);
                    }
                }
            }
            // Hands the queued paths to a CoverImageDeletion task together with GlobalScope and
            // the IO dispatcher.
            ErrorReporter.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new CoverImageDeletion(list, null), 2);
        }
        // Observers get null before the list and cursor are reset; detaching the holder stops
        // later saves from touching button state until a new one is attached.
        SnapshotManager.snapshotLiveData.l(null);
        SnapshotManager.snapshots.clear();

        SnapshotManager.currentIndex = -1;
        SnapshotManager.editStateHolder = null;
        SnapshotManager.ignoreNextSave = false;
    }

    /**
     * Returns null when no step is current, for example with an empty history. Otherwise it wraps
     * a copy of the current snapshot as a ProjectRestore action, with a record that is not a
     * single step, flags no action type and flags only the Video media type.
     */
    public static UndoEntry createRestoreState() {
        final ActionInfo currentSnapshot = getCurrentSnapshot();
        if (currentSnapshot == null) {
            return null;
        }
        final ActionInfo copy = new ActionInfo(UndoType.ProjectRestore, currentSnapshot.getSnapshot().copy(), null, 12);
        final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(UndoMediaType.values().length);
        sparseBooleanArray.put(UndoMediaType.Video.ordinal(), true);
        return new UndoEntry(copy, new app.undo.UndoRecord(false, new SparseBooleanArray(), sparseBooleanArray));
    }

    /**
     * Bounds-checks the cursor, so callers get null rather than an exception when the history is
     * empty or the cursor is -1.
     */
    public static ActionInfo getCurrentSnapshot() {
        final int currentIndex = SnapshotManager.currentIndex;
        boolean inRange = false;
        if (0 <= currentIndex && currentIndex < SnapshotManager.snapshots.size()) {
            inRange = true;
        }
        return inRange ? (ActionInfo) SnapshotManager.snapshots.get(SnapshotManager.currentIndex) : null;
    }

    /**
     * Returns null and changes nothing when the target equals the cursor or lies outside
     * 0..size-1. For example, moving from 5 to 4 is a single undo, and moving from 2 to 5 is a
     * three-step redo.
     */
    public static UndoEntry moveToStep(final int currentIndex) {
        if (currentIndex == SnapshotManager.currentIndex) {
            return null;
        }
        if (currentIndex >= 0 && currentIndex < SnapshotManager.snapshots.size()) {
            final DraftRepositoryFacade draftRepositoryFacade = DraftRepositoryFacade.instance;
            // Marks the current draft as needing sync. After the move, the list's last entry may
            // no longer be the state on screen, so the next save is given no previous snapshot.
            DraftRepositoryFacade.currentRepository().needsSync = true;
            SnapshotManager.ignoreNextSave = true;
            final int currentIndex2 = SnapshotManager.currentIndex;
            final int stepDelta = currentIndex - currentIndex2;
            final boolean singleStep = Math.abs(stepDelta) == 1;
            SnapshotManager.currentIndex = currentIndex;
            final EditStateHolder holder = SnapshotManager.editStateHolder;
            if (holder != null) {
                final EditViewModel state = holder.state;
                // Undo is enabled while the target is above 0, and redo while it is below the last
                // index.
                state.isUndoEnabled.i(currentIndex > 0);
                state.isRedoEnabled.i(SnapshotManager.currentIndex < SnapshotManager.snapshots.size() - 1);
            }
            final ActionInfo actionInfo = (ActionInfo) SnapshotManager.snapshots.get(currentIndex);
            final ActionInfo restored;
            // A single undo step reports the undone action together with the target state
            if (singleStep && stepDelta < 0) {
                final ActionInfo undone = (ActionInfo) SnapshotManager.snapshots.get(currentIndex2);
                restored = new ActionInfo(undone.getAction(), actionInfo.getSnapshot().copy(), undone.getDescribeData(), 8);
            } else {
                restored = new ActionInfo(actionInfo.getAction(), actionInfo.getSnapshot().copy(), actionInfo.getDescribeData(), 8);
            }
            // Observers are notified before the flag sets below are built.
            SnapshotManager.snapshotLiveData.l(restored);
            final int currentIndex3 = SnapshotManager.currentIndex;
            // An old cursor of -1 throws IllegalStateException here, after the cursor and the
            // LiveData have already changed.
            if (currentIndex2 < 0 || currentIndex2 >= SnapshotManager.snapshots.size()) {
                final String message = StringFormatter.buildMessage("preStep:", currentIndex2, " is out of Bound($0,",
                        SnapshotManager.snapshots.size(), ")").toString();
                throw new IllegalStateException(message);
            }
            if (currentIndex3 < 0 || currentIndex3 >= SnapshotManager.snapshots.size()) {
                final String message = StringFormatter.buildMessage("targetStep:", currentIndex3, " is out of Bound($0,",
                        SnapshotManager.snapshots.size(), ")").toString();
                throw new IllegalStateException(message);
            }
            // Flags the UndoType ordinal of each entry the move applies or reverts: moving forward
            // from 2 to 5 flags entries 3, 4 and 5, and moving back from 5 to 2 flags entries 5, 4
            // and 3.
            final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(UndoType.values().length);
            int n = currentIndex2;
            if (currentIndex2 < currentIndex3) {
                while (n < currentIndex3) {
                    ++n;
                    sparseBooleanArray.put(((ActionInfo) SnapshotManager.snapshots.get(n)).getAction().ordinal(), true);
                }
            } else {
                for (; n > currentIndex3; --n) {
                    sparseBooleanArray.put(((ActionInfo) SnapshotManager.snapshots.get(n)).getAction().ordinal(), true);
                }
            }
            final int currentIndex4 = SnapshotManager.currentIndex;
            if (currentIndex2 < 0 || currentIndex2 >= SnapshotManager.snapshots.size()) {
                final String message = StringFormatter.buildMessage("preStep:", currentIndex2, " is out of Bound($0,",
                        SnapshotManager.snapshots.size(), ")").toString();
                throw new IllegalStateException(message);
            }
            if (currentIndex4 < 0 || currentIndex4 >= SnapshotManager.snapshots.size()) {
                final String message = StringFormatter.buildMessage("targetStep:", currentIndex4, " is out of Bound($0,",
                        SnapshotManager.snapshots.size(), ")").toString();
                throw new IllegalStateException(message);
            }
            // Walks the same entries as above, this time keyed by the ordinal of each action's
            // getType().
            final SparseBooleanArray sparseBooleanArray2 = new SparseBooleanArray(UndoMediaType.values().length);
            int n3 = currentIndex2;
            if (n3 < currentIndex4) {
                while (n3 < currentIndex4) {
                    ++n3;
                    sparseBooleanArray2.put(((ActionInfo) SnapshotManager.snapshots.get(n3)).getAction().getType().ordinal(), true);
                }
            } else {
                for (; n3 > currentIndex4; --n3) {
                    sparseBooleanArray2.put(((ActionInfo) SnapshotManager.snapshots.get(n3)).getAction().getType().ordinal(), true);
                }
            }
            // singleStep is true only for a move of exactly one step, and isRedo only when the
            // target lies ahead of the old cursor.
            final app.undo.UndoRecord record = new app.undo.UndoRecord(singleStep, sparseBooleanArray, sparseBooleanArray2);
            record.isRedo = stepDelta > 0;
            return new UndoEntry(restored, record);
        }
        return null;
    }

    public static void saveCurrentSnapshot(final UndoRecord undoRecord) {
        saveSnapshot(StreamingProjectManager.currentProject, undoRecord);
    }

    /**
     * Only logs when project is null, and does nothing when the project reports an active state or
     * suppressed saving.
     */
    public static void saveSnapshot(MediaEditProject project, final UndoRecord undoRecord) {
        if (project == null) {
            CommonUtils.logError("SnapshotManager", NullEditingProjectMessage.INSTANCE);
            return;
        }
        if (!project.isStateActive() && !project.isSaveSuppressed()) {
            if (CommonUtils.isLoggable(4)) {
                final String message = "method->saveSnapshot action: " + undoRecord + ".";
                Log.i("SnapshotManager", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SnapshotManager", message);
                }
            }
            // A StartProject action wipes all history, so the new entry becomes index 0.
            if ((UndoType) undoRecord.action == UndoType.StartProject) {
                SnapshotManager.snapshots.clear();
                SnapshotManager.currentIndex = -1;
            }
            ProjectSnapshot previousSnapshot;
            // The base passed on is the list's last snapshot, or null if the list is empty or if a
            // moveToStep came just before.
            if (SnapshotManager.ignoreNextSave) {
                SnapshotManager.ignoreNextSave = false;
                previousSnapshot = null;
            } else {
                final List list = SnapshotManager.snapshots;
                final ActionInfo last = (ActionInfo) CollectionsKt.getOrNull(list, CollectionsKt.getLastIndex(list));
                if (last != null) {
                    previousSnapshot = last.getSnapshot();
                } else {
                    previousSnapshot = null;
                }
            }
            final ProjectSnapshot projectSnapshot = new ProjectSnapshot();
            TimelineEditUtils.restoreProjectState(project, projectSnapshot, undoRecord, previousSnapshot);
            final ActionInfo e = new ActionInfo((UndoType) undoRecord.action, projectSnapshot, undoRecord.payload, undoRecord.extra);
            // A save made after an undo discards every entry past the cursor; for example, with
            // size 6 and the cursor at 3, entries 4 and 5 are removed before the append.
            if (!SnapshotManager.snapshots.isEmpty() && SnapshotManager.currentIndex != SnapshotManager.snapshots.size() - 1) {
                SnapshotManager.snapshots.subList(SnapshotManager.currentIndex + 1, SnapshotManager.snapshots.size()).clear();
            }
            SnapshotManager.snapshots.add(e);
            // History is capped; the oldest entry after the first one is dropped
            if (SnapshotManager.snapshots.size() >= 100) {
                SnapshotManager.snapshots.remove(1);
            } else {
                ++SnapshotManager.currentIndex;
            }
            if (CommonUtils.isLoggable(4)) {
                final int size = SnapshotManager.snapshots.size();
                final int currentIndex = SnapshotManager.currentIndex;
                final ArrayList videoInfo = e.getSnapshot().getVideoClipInfoList();
                final String message = a_2.r("method->saveSnapshot size: ", size, " curIndex: ",
                        currentIndex, " latest snapshot.videoinfo: ").append(videoInfo).toString();
                Log.i("SnapshotManager", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SnapshotManager", message);
                }
            }
            final EditStateHolder holder = SnapshotManager.editStateHolder;
            if (holder != null) {
                final EditViewModel state = holder.state;
                // After the save the cursor sits at the last entry, so redo turns off and undo
                // depends only on there being an earlier entry.
                state.isUndoEnabled.i(SnapshotManager.currentIndex > 0);
                state.isRedoEnabled.i(SnapshotManager.currentIndex < SnapshotManager.snapshots.size() - 1);
                final EditViewModel state2 = holder.state;
                if (CommonUtils.isLoggable(4)) {
                    final String message = a_2.m("method->onItemSaved result: ", state2.isPreviewing,
                            "EditViewModel");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("EditViewModel", message);
                    }
                }
                final EditViewModel state3 = holder.state;
                if (state3.isPreviewing) {
                    state3.mutableLoading.tryEmit(Boolean.TRUE);
                }
            }
            // Observers receive the stored entry itself, whereas moveToStep posts a fresh
            // ActionInfo built around a snapshot copy.
            SnapshotManager.snapshotLiveData.l(e);
            final AppSettings appSettings = AppSettings.instance;
            if (!AppSettings.isAppReady()) {
                KeyboardUtils.listener = null;
            }
        }
    }

    // saveCurrentSnapshot under the names the editor's tracks and panels call it by.

    public static void push(final UndoRecord undoRecord) {
        saveCurrentSnapshot(undoRecord);
    }

    public static void pushRecord(final UndoRecord undoRecord) {
        saveCurrentSnapshot(undoRecord);
    }

    public static void addRecord(final UndoRecord undoRecord) {
        saveCurrentSnapshot(undoRecord);
    }

    public static void addSnapshot(final UndoRecord undoRecord) {
        saveCurrentSnapshot(undoRecord);
    }
}
