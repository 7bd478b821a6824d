/*
 * Receives outcomes of storage scans and media operations: success, scanned files, errors,
 * cancellation and a required intent.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.IntentSender;

import java.util.List;

public interface ScanCallback {

    void onSuccess();

    void onFilesScanned(List files);

    void onError(Throwable throwable);

    void onCancelled();

    void onIntentRequired(IntentSender intent);
}
