/*
 * Download state that holds the OkHttp call in progress, so a collector can keep it, for example
 * to cancel it.
 */
package com.synerix.android.media.editorbase.download;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public final class DownloadCall extends DownloadState {

    public final Call call;

    /**
     * Accepts a RealCall but stores it as the Call interface.
     */
    public DownloadCall(RealCall call) {
        this.call = call;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadCall)) {
            return false;
        }
        DownloadCall downloadCall = (DownloadCall) obj;
        // Equality uses the calls' own equals, so states wrapping different calls differ.
        return Intrinsics.areEqual(this.call, downloadCall.call);
    }

    @Override
    public final int hashCode() {
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        // The text leaves out the call itself.
        return "download call";
    }
}
