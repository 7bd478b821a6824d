/*
 * Continues a file operation once the media scanner reports on a path. The constructor used
 * decides the mode: the one taking the path before the callback sets mode 1, and the other sets
 * mode 0. In both modes a found content URI is passed to a further MediaHandler step along with
 * the callback. A missing URI instead posts a CallbackRunnable with code 1 in mode 0, or code 2 in
 * mode 1, to MediaHandler's main handler.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import lang.LazyValue;
import app.util.CommonUtils;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanCallback callback;
    public final Context context;
    public final int mode;
    public final String path;

    public MediaScanCompletedListener(Context context, String path, ScanCallback callback) {
        // Both constructors take the same three values and differ only in their order, so swapping
        // the path and callback arguments changes the mode.
        this.mode = 1;
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    public MediaScanCompletedListener(Context context, ScanCallback callback, String path) {
        this.mode = 0;
        this.context = context;
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String str, Uri mediaUri) {
        // The path the scanner passes in is not used; the path stored at construction is.
        int i = this.mode;
        Context context = this.context;
        ScanCallback scanCallback = this.callback;
        String path = this.path;
        switch (i) {
            case 0:
                // A non-null URI means the scanner still has an entry for the path, so the work
                // moves on to scanContentUri with that URI.
                if (mediaUri != null) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String msg = "fail to delete via FilePath, transform to content uri: " + path + ", " + mediaUri;
                        Log.v("MediaHandler", msg);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("MediaHandler", msg);
                        }
                    }
                    LazyValue handlerHolder = MediaHandler.mainHandler;
                    MediaHandler.scanContentUri(context, mediaUri, scanCallback);
                    return;
                } else {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String str2 = "scan fail, already deleted, success to delete via FilePath";
                        Log.v("MediaHandler", str2);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("MediaHandler", str2);
                        }
                    }
                    LazyValue handlerHolder = MediaHandler.mainHandler;
                    // Completion is reported through the handler MediaHandler.getMainHandler
                    // returns, not directly on the scanner's callback.
                    MediaHandler.getMainHandler().post(new CallbackRunnable(scanCallback, 1));
                    return;
                }
            default:
                if (mediaUri != null) {
                    LazyValue handlerHolder = MediaHandler.mainHandler;
                    // Mode 1 passes both the URI and the stored path on to scanUriWithPath.
                    MediaHandler.scanUriWithPath(context, mediaUri, path, scanCallback);
                    return;
                } else {
                    LazyValue handlerHolder = MediaHandler.mainHandler;
                    // No URI in mode 1 posts code 2 instead of 1; CallbackRunnable decides what
                    // each code means.
                    MediaHandler.getMainHandler().post(new CallbackRunnable(scanCallback, 2));
                    return;
                }
        }
    }
}
