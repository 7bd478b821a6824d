/*
 * Handles the outcome of a storage operation on one exported video for ExportedVideoListFragment.
 * On success, it marks the item visible, then either ends selection mode when no items remain or
 * passes the remaining items back to scanVideosIntoMediaStore. On error, it ends selection mode
 * and refreshes the view model. When the system needs user confirmation, it stores a
 * ReplaceVideosAction over paths and launches the IntentSender.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.IntentSender;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.storage.ScanCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProjectFileCallback implements ScanCallback {

    @NotNull
    public final VideoItem item;

    @NotNull
    public final List<VideoItem> list;

    /**
     * paths holds the constructor's first list and is given to the pending action, while list
     * holds the second list and decides whether processing continues.
     */
    @NotNull
    public final List<VideoItem> paths;

    @NotNull
    public final ExportedVideoListFragment this$0;

    public ProjectFileCallback(@NotNull ExportedVideoListFragment exportedVideoListFragment, @NotNull List<VideoItem> list, @NotNull VideoItem videoItem, @NotNull List<VideoItem> list2) {
        this.this$0 = exportedVideoListFragment;
        this.paths = list;
        this.item = videoItem;
        this.list = list2;
    }

    /**
     * Cancellation does nothing, so selection mode and any pending action are left unchanged.
     */
    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onCancelled() {
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ExportedVideoListFragment exportedVideoListFragment = this.this$0;
        exportedVideoListFragment.setSelectionMode(false);
        exportedVideoListFragment.getViewModel().updateState();
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onFilesScanned(@NotNull List deletedFilePaths) {
        Intrinsics.checkNotNullParameter(deletedFilePaths, "deletedFilePaths");
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onIntentRequired(@NotNull IntentSender intentSender) {
        ExportedVideoListFragment exportedVideoListFragment = this.this$0;
        // pendingAction is set before launching. If mediaPickerLauncher is null, nothing is
        // launched but the action stays stored.
        exportedVideoListFragment.pendingAction = new ReplaceVideosAction(exportedVideoListFragment, this.paths);
        androidx.activity.result.ActivityResultLauncher activityResultLauncher = this.this$0.mediaPickerLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build());
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onSuccess() {
        this.item.setVisible(true);
        // With no items left, selection mode is turned off and the view model is refreshed.
        // Otherwise the remaining items go back to scanVideosIntoMediaStore, and no refresh
        // happens here.
        if (this.list.isEmpty()) {
            this.this$0.setSelectionMode(false);
            this.this$0.getViewModel().updateState();
            return;
        }
        int initialValue = ExportedVideoListFragment.INITIAL_VALUE;
        this.this$0.scanVideosIntoMediaStore(this.list);
    }
}
