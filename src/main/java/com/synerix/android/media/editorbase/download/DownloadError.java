/*
 * Download state that ends a download with a required message and an optional cause. Its equality
 * and hash use both fields.
 */
package com.synerix.android.media.editorbase.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadError extends DownloadState {

    public final Throwable cause;

    public final String message;

    public DownloadError(String message, Throwable cause) {
        // A null message is rejected at construction.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadError)) {
            return false;
        }
        DownloadError downloadError = (DownloadError) obj;
        // Two errors are equal only when both messages and both causes are equal, and two null
        // causes count as equal.
        return Intrinsics.areEqual(this.message, downloadError.message) && Intrinsics.areEqual(this.cause, downloadError.cause);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.message.hashCode() * 31;
        Throwable cause = this.cause;
        // With a null cause the hash is message.hashCode() * 31 + 0.
        return iHashCode + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        // The cause does not appear in the text.
        return "download error: " + this.message;
    }
}
