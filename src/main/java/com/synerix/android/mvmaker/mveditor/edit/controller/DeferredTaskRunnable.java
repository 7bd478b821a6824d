/*
 * Runs one of three deferred actions on a LiveWindowViewController, picked by mode. Mode 0
 * refreshes its undo helper, 1 restores a pending snapshot, and any other value refreshes the
 * bound edit view model. Each action is a single call, so posting this runnable simply defers that
 * call to when it runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.history.UndoEntry;

public final class DeferredTaskRunnable implements Runnable {

    public final int mode;
    public final LiveWindowViewController owner;

    public DeferredTaskRunnable(LiveWindowViewController liveWindowViewController, int mode) {
        this.mode = mode;
        this.owner = liveWindowViewController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LiveWindowViewController liveWindowViewController = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(liveWindowViewController, "this$0");
                liveWindowViewController.undoHelper.refresh();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(liveWindowViewController, "this$0");
                List entries = SnapshotManager.snapshots;
                // createRestoreState may return null, meaning there is no snapshot to restore; in
                // that case nothing happens.
                UndoEntry pendingEntry = SnapshotManager.createRestoreState();
                if (pendingEntry != null) {
                    liveWindowViewController.undoHelper.restore(pendingEntry);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(liveWindowViewController, "this$0");
                EditViewModel editViewModel = liveWindowViewController.binding.viewModel;
                // The binding's view model may not be set yet, and then the refresh is skipped.
                if (editViewModel != null) {
                    editViewModel.refresh();
                    return;
                }
                return;
        }
    }
}
