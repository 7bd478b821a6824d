/*
 * Media store helpers. They delete a video row by file path, scan file paths through a broadcast
 * plus MediaScannerConnection, and launch URI work as coroutines on Dispatchers.IO. Scan results
 * and failures are posted to one lazily created Handler, shared as mainHandler and delegate.
 * scanUri sends file URLs to a path-based coroutine and other URIs to scanContentUri. The
 * context-taking variants use the activity's scope when the context is a ComponentActivity, and
 * GlobalScope otherwise.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.URLUtil;

import com.synerix.android.lib.log.LogHelper;
import helper.ClipEffectHelper;
import kotlinx.coroutines.GlobalScope;
import lazy.Lazy;
import reporting.ErrorReporter;
import app.util.CommonUtils;

import java.io.File;
import java.util.List;

public final class MediaHandler {

    /**
     * Created on first getMainHandler call and reused afterwards by every caller.
     */
    public static final lazy.SynchronizedLazyValue mainHandler = ClipEffectHelper.lazy(StorageErrorSupplier.MAIN_HANDLER);
    /** The main-thread handler (mainHandler) under the name the delete request reads it by. */
    public static final lazy.SynchronizedLazyValue delegate = mainHandler;

    public static Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    public static boolean deleteFromMediaStore(Context ctx, String path) {
        boolean result = false;
        try {
            // Deletes external video rows whose DATA column equals path. The path is bound as a
            // selection argument, so it needs no quoting.
            int delete = ctx.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?",
                    new String[]{path});
            // Success means exactly one deleted row; zero or several rows give false.
            boolean deleted = delete == 1;
            if (CommonUtils.isLevelEnabled(2)) {
                String msg = "deleteFromMediaStore result: " + deleted;
                Log.v("MediaHandler", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaHandler", msg);
                }
            }
            result = deleted;
        } catch (Throwable t) {
            CommonUtils.logErrorWithThrowable("MediaHandler", StorageErrorSupplier.DELETE_STORE_ERROR, t);
        }

        return result;
    }

    public static void scanFiles(Context context, List<String> paths, ScanCallback callback) {
        try {
            for (String path : paths) {
                // Each path is announced by an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast before the
                // batch scan below.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                if (CommonUtils.isLevelEnabled(3)) {
                    String msg = "file path to scan: " + path;
                    Log.d("MediaHandler", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("MediaHandler", msg);
                    }
                }
            }
            // One kind-0 listener serves the whole batch, and the scanner reports each path
            // separately, so callback can be reached once per path. Null MIME types leave type
            // detection to the scanner.
            MediaScannerConnection.scanFile(context, (String[]) paths.toArray(new String[0]), null, new ScanCompletedListener(callback, 0));
        } catch (Throwable throwable) {
            // On failure the throwable is reported, and an action carrying callback and throwable
            // is posted to the handler rather than run here.
            ErrorReporter.reportException(throwable);
            getMainHandler().post(new com.applovin.impl.sdk.DeferredAction(26, callback, throwable));
        }
    }

    public static void scanUri(androidx.fragment.app.FragmentActivity activity, Uri uri, ScanCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        if (URLUtil.isFileUrl(uri.toString())) {
            ErrorReporter.launchCoroutine(kotlinx.coroutines.f0_2.i(activity), kotlinx.coroutines.Dispatchers.getIO(), new DeleteFileByPathCoroutine(activity, uri, callback, null), 2);
        } else {
            scanContentUri(activity, uri, callback);
        }
    }

    public static void scanContentUri(Context context, Uri uri, ScanCallback callback) {
        // Contexts that are not an m_2 activity fall back to the GlobalScope.INSTANCE scope.
        androidx.activity.ComponentActivity activity = context instanceof androidx.activity.ComponentActivity ? (androidx.activity.ComponentActivity) context : null;
        ErrorReporter.launchCoroutine(activity != null ? kotlinx.coroutines.f0_2.i(activity) : GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new DeleteMediaCoroutine(context, uri, callback, null), 2);
    }

    public static void scanUriWithPath(Context context, Uri uri, String path, ScanCallback callback) {
        androidx.activity.ComponentActivity activity = context instanceof androidx.activity.ComponentActivity ? (androidx.activity.ComponentActivity) context : null;
        // Uses the same scope choice as scanContentUri, launching RenameMediaUri with path for the
        // given URI.
        ErrorReporter.launchCoroutine(activity != null ? kotlinx.coroutines.f0_2.i(activity) : GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new RenameMediaUri(context, uri, callback, path, null), 2);
    }
}
