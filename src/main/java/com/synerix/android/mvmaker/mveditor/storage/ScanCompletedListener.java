/*
 * MediaScannerConnection listener whose target's type depends on kind. With kind 0 it logs each
 * finished path and posts the result with the ScanCallback to the shared handler. With any other
 * kind it passes the resulting content URI, with the Context, on to scanContentUri.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import app.util.CommonUtils;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Object target;
    public final int kind;

    public ScanCompletedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // kind 0 holds a ScanCallback, any other kind holds a Context
        switch (this.kind) {
            case 0:
                ScanCallback callback = (ScanCallback) this.target;
                if (CommonUtils.isLevelEnabled(3)) {
                    String msg = "scan complete: " + path + ", " + uri;
                    Log.d("MediaHandler", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("MediaHandler", msg);
                    }
                }
                // Posting hands uri and callback to the handler's thread instead of calling the
                // callback from the scanner's own callback.
                MediaHandler.getMainHandler().post(new com.applovin.impl.sdk.DeferredAction(27, uri, callback));
                return;
            default:
                Context context = (Context) this.target;
                // A null uri, given when the scan failed, stops here. The follow-up call passes a
                // null callback, so its outcome goes unreported.
                if (uri != null) {
                    MediaHandler.scanContentUri(context, uri, null);
                    return;
                }
                return;
        }

    }
}
