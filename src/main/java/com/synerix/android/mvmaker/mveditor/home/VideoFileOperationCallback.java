/*
 * Receives the outcome of a file operation on one exported video; the new name, folder and
 * extension are fixed at construction. On success it renames the VideoItem, points its thumbnail
 * at the new path and refreshes that row. When an IntentSender is required, it stores a
 * RenameVideoTask as the fragment's pendingAction and launches the sender. Cancellation and errors
 * show toasts.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.IntentSender;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.storage.ScanCallback;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.List;

public final class VideoFileOperationCallback implements ScanCallback {
    public final ExportedVideoListFragment owner;
    public final VideoItem videoItem;
    public final String fileName;
    public final String folderPath;
    public final String extension;
    public final FragmentActivity hostContext;

    public VideoFileOperationCallback(final ExportedVideoListFragment owner, final VideoItem videoItem, final String fileName,
            final String folderPath, final String extension, final FragmentActivity hostContext) {
        this.owner = owner;
        this.videoItem = videoItem;
        this.fileName = fileName;
        this.folderPath = folderPath;
        this.extension = extension;
        this.hostContext = hostContext;
    }

    @Override
    public final void onSuccess() {
        final List currentList;
        final VideoItem videoItem = this.videoItem;
        videoItem.setProjectName(fileName);
        // Example: folderPath "Movies", fileName "clip" and extension ".mp4" give
        // "Movies/clip.mp4". The extension must carry its own dot, because none is added here.
        videoItem.setThumb(folderPath + "/" + fileName + extension);
        final androidx.recyclerview.widget.ListAdapter adapter = this.owner.adapter;
        int indexOf = -1;
        // indexOf relies on VideoItem.equals over the adapter's current list. With no adapter, no
        // list, or the item missing, no row is refreshed.
        if (adapter != null && (currentList = adapter.getCurrentList()) != null) {
            indexOf = currentList.indexOf(videoItem);
        }
        if (indexOf == -1) {
            return;
        }
        final RecyclerView.Adapter adapter2 = this.owner.adapter;
        if (adapter2 != null) {
            adapter2.notifyItemChanged(indexOf);
        }
    }

    @Override
    public final void onIntentRequired(final IntentSender intentSender) {
        final ExportedVideoListFragment owner = this.owner;
        // The task is stored before launching, so HomeFragmentResultCallback in mode 0 or 1 can
        // run it on a -1 result. If videoPickerLauncher is null, nothing is launched and the task
        // stays pending.
        owner.pendingAction = new RenameVideoTask(owner, this.videoItem, this.fileName);
        final androidx.activity.result.IntentSenderRequest intentSenderRequest = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();
        final androidx.activity.result.ActivityResultLauncher videoPickerLauncher = owner.videoPickerLauncher;
        if (videoPickerLauncher != null) {
            videoPickerLauncher.launch(intentSenderRequest);
        }
    }

    @Override
    public final void onFilesScanned(final List list) {
        // The list is only null-checked; the scanned paths are not used.
        Intrinsics.checkNotNullParameter(list, "deletedFilePaths");
    }

    @Override
    public final void onCancelled() {
        // A cancelled operation shows the duplicate-file-name string briefly.
        final Toast makeText = Toast.makeText(this.hostContext, R.string.vidma_duplicate_file_name, Toast.LENGTH_SHORT);
        Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
        makeText.show();
    }

    @Override
    public final void onError(final Throwable t) {
        Intrinsics.checkNotNullParameter(t, "e");
        // The throwable is only null-checked; the user sees a generic failure string shown for
        // LENGTH_LONG.
        final Toast makeText = Toast.makeText(this.hostContext, R.string.vidma_file_operation_fail, Toast.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
        makeText.show();
    }
}
