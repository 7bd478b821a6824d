/*
 * Receives storage-operation outcomes in one of two modes chosen by variant. In variant 0, the
 * first argument is an ExportedVideoListFragment and the second a list of VideoItem. Errors there
 * end selection mode, and success or scanned paths mark items visible. When the system needs
 * confirmation, a MarkVideosSelectedAction is stored and the IntentSender is launched. In every
 * other variant, the first argument is a FolderPickerPresenter and the second a location string.
 * The progress view is hidden on cancel, error, intent request and success, and success either
 * deletes the original file or finishes the activity.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter;
import com.synerix.android.mvmaker.mveditor.storage.ScanCallback;
import com.synerix.android.mvmaker.mveditor.storage.StorageErrorSupplier;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.util.CommonUtils;

public final class FileOperationCallback implements ScanCallback {
    /**
     * Holds the second constructor argument: the VideoItem list in variant 0, or a String location
     * in the other variant.
     */
    public final Object $activity;
    /**
     * Holds the first constructor argument: the ExportedVideoListFragment in variant 0, or the
     * FolderPickerPresenter in the other variant.
     */
    public final Object $videoItemList;
    public final int variant;

    public FileOperationCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.$videoItemList = first;
        this.$activity = second;
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onCancelled() {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores cancellation, so the fragment's selection mode and pending
                // action stay as they are.
                break;
            default:
                Object obj = this.$videoItemList;
                FolderPickerPresenter folderPickerPresenter = (FolderPickerPresenter) obj;
                FolderPickerPresenter.hideProcessView(folderPickerPresenter);
                // A cancelled copy is reported to the user with the duplicate-file-name message.
                Toast toast = Toast.makeText(folderPickerPresenter.activity, R.string.vidma_duplicate_file_name, Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                toast.show();
                break;
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onError(@NotNull Throwable e) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                ExportedVideoListFragment exportedVideoListFragment = (ExportedVideoListFragment) this.$videoItemList;
                // On error, selection mode is turned off and the view model state is refreshed,
                // but no item is made visible.
                exportedVideoListFragment.setSelectionMode(false);
                exportedVideoListFragment.getViewModel().updateState();
                break;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                Object obj = this.$videoItemList;
                FolderPickerPresenter folderPickerPresenter = (FolderPickerPresenter) obj;
                FolderPickerPresenter.hideProcessView(folderPickerPresenter);
                // The throwable is logged under the "FolderPicker" tag with the copy-file error
                // supplier before the failure toast is shown.
                CommonUtils.logErrorWithThrowable("FolderPicker", StorageErrorSupplier.COPY_FILE_ERROR, e);
                Toast toast = Toast.makeText(folderPickerPresenter.activity, R.string.vidma_file_operation_fail, Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                toast.show();
                break;
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onFilesScanned(@NotNull List deletedFilePaths) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(deletedFilePaths, "deletedFilePaths");
                List<VideoItem> list = (List<VideoItem>) this.$activity;
                Iterator<VideoItem> it = list.iterator();
                while (it.hasNext()) {
                    VideoItem videoItem = it.next();
                    // Only items whose thumb path appears in deletedFilePaths are made visible.
                    // For example, with three items and one matching thumb, only that one item
                    // changes.
                    if (kotlin.collections.CollectionsKt.contains((Iterable) deletedFilePaths, videoItem.getThumb())) {
                        videoItem.setVisible(true);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(deletedFilePaths, "deletedFilePaths");
                // The folder-picker variant checks the argument for null and otherwise ignores the
                // scanned paths.
                break;
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onIntentRequired(@NotNull IntentSender intentSender) {
        switch (this.variant) {
            case 0:
                ExportedVideoListFragment exportedVideoListFragment = (ExportedVideoListFragment) this.$videoItemList;
                // Stores a MarkVideosSelectedAction over the same item list as the fragment's
                // pendingAction, then launches the IntentSender. If mediaPickerLauncher is null,
                // nothing is launched but pendingAction stays set.
                exportedVideoListFragment.pendingAction = new MarkVideosSelectedAction(exportedVideoListFragment, (List) this.$activity);
                androidx.activity.result.ActivityResultLauncher activityResultLauncher = exportedVideoListFragment.mediaPickerLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build());
                    break;
                }
                break;
            default:
                // The folder-picker variant only hides its progress view and does not launch the
                // intent.
                FolderPickerPresenter.hideProcessView((FolderPickerPresenter) this.$videoItemList);
                break;
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.storage.ScanCallback
    public final void onSuccess() {
        switch (this.variant) {
            case 0:
                ExportedVideoListFragment exportedVideoListFragment = (ExportedVideoListFragment) this.$videoItemList;
                // The operation finished without needing an intent, so any stored pending action
                // is cleared before the items are shown.
                exportedVideoListFragment.pendingAction = null;
                for (VideoItem videoItem : (List<VideoItem>) this.$activity) {
                    videoItem.setVisible(true);
                }
                exportedVideoListFragment.setSelectionMode(false);
                exportedVideoListFragment.getViewModel().updateState();
                break;
            default:
                // The success message is logged only when CommonUtils reports level 2 enabled, and
                // it is also passed to LogHelper when debugEnabled is set.
                if (CommonUtils.isLevelEnabled(2)) {
                    Log.v("FolderPicker", "succeed to copyMediaFile");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("FolderPicker", "succeed to copyMediaFile");
                    }
                }
                // The second argument is stored as the presenter's tempLocation before the
                // progress view is hidden and before the move check below.
                Object obj = this.$videoItemList;
                ((FolderPickerPresenter) obj).tempLocation = (String) this.$activity;
                FolderPickerPresenter.hideProcessView((FolderPickerPresenter) obj);
                Intent intent = ((FolderPickerPresenter) this.$videoItemList).activity.getIntent();
                // A "folder_action" extra equal to "move" deletes the original file and does not
                // finish here. A missing intent or any other value is treated as a copy, and the
                // activity is finished.
                if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("folder_action") : null, "move")) {
                    FolderPickerPresenter.deleteOriginMediaFile((FolderPickerPresenter) this.$videoItemList);
                    break;
                } else {
                    Intent intent2 = ((FolderPickerPresenter) this.$videoItemList).activity.getIntent();
                    // The "from" extra only decides whether the fixed event string is passed to
                    // m_2.j0; the activity finishes either way.
                    if (Intrinsics.areEqual(intent2 != null ? intent2.getStringExtra("from") : null, "home")) {
                        com.google.common.base.m_2.j0("ve_1_3_7_home_crea_saveas_succ");
                    }
                    ((FolderPickerPresenter) this.$videoItemList).activity.finish();
                    break;
                }
        }
    }
}
