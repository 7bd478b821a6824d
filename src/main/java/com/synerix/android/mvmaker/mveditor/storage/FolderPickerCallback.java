/*
 * Receives the outcome of a file operation started by the folder picker and drives the activity
 * from it. Errors are logged and end the activity. A request for user permission is launched
 * through the picker's launcher. Success returns tempLocation as new_file_path with result code -1
 * and finishes. Cancellation and the scanned-file list are ignored.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.synerix.android.lib.log.LogHelper;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

import java.util.List;

public final class FolderPickerCallback implements ScanCallback {
    public final FolderPickerPresenter picker;

    public FolderPickerCallback(FolderPickerPresenter picker) {
        this.picker = picker;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onError(Throwable e) {
        String tag = "FolderPicker";
        Intrinsics.checkNotNullParameter(e, "e");
        CommonUtils.logErrorWithThrowable(tag, StorageErrorSupplier.DELETE_FILE_ERROR, e);
        // Finishing without calling setResult leaves Android's default result, RESULT_CANCELED,
        // for the caller.
        this.picker.activity.finish();
    }

    @Override
    public final void onFilesScanned(List deletedFilePaths) {
        Intrinsics.checkNotNullParameter(deletedFilePaths, "deletedFilePaths");
    }

    @Override
    public final void onIntentRequired(IntentSender sender) {
        if (CommonUtils.isLevelEnabled(2)) {
            String tag = "FolderPicker";
            String message = "deleteMediaFile needs permission";
            Log.v(tag, message);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose(tag, message);
            }
        }

        // The IntentSender is wrapped in a request and launched through the launcher that
        // picker.scope.getValue() supplies, cast to the IntentSenderRequest type it accepts.
        IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
        ((ActivityResultLauncher<IntentSenderRequest>) this.picker.scope.getValue()).launch(request);
    }

    @Override
    public final void onSuccess() {
        if (CommonUtils.isLevelEnabled(2)) {
            String tag = "FolderPicker";
            String message = "succeed to deleteOriginMediaFile";
            Log.v(tag, message);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose(tag, message);
            }
        }

        Intent intent = this.picker.activity.getIntent();
        String from;
        if (intent != null) {
            from = intent.getStringExtra("from");
        } else {
            from = null;
        }

        // The extra comes from the intent that started the activity. Only the value "home"
        // triggers the m_2.j0 call, and a missing intent or extra skips it.
        if (Intrinsics.areEqual(from, "home")) {
            m_2.j0("ve_1_3_8_home_crea_moveto_succ");
        }

        Intent resultIntent = new Intent().putExtra("new_file_path", this.picker.tempLocation);
        Intrinsics.checkNotNullExpressionValue(resultIntent, "putExtra(...)");
        // -1 is Activity.RESULT_OK. The result has to be set before finish so that it reaches the
        // caller.
        this.picker.activity.setResult(-1, resultIntent);
        this.picker.activity.finish();
    }
}
