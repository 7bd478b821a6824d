/*
 * Download state for a finished download, holding the content length and content type. The content
 * type may be null.
 */
package com.synerix.android.media.editorbase.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSuccess extends DownloadState {
    public final long contentLength;
    public final String contentType;

    public DownloadSuccess(long contentLength, String contentType) {
        this.contentLength = contentLength;
        this.contentType = contentType;
    }

    /** The downloaded content's type ([contentType]), as the AI result saver names the file by it. */
    public String getOutput() {
        // Returns contentType unchanged, so it is null when the type is unknown.
        return contentType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadSuccess)) {
            return false;
        }
        DownloadSuccess downloadSuccess = (DownloadSuccess) obj;
        // The lengths are compared first, so the content types are compared only when the lengths
        // match.
        if (this.contentLength != downloadSuccess.contentLength) {
            return false;
        }
        return Intrinsics.areEqual(this.contentType, downloadSuccess.contentType);
    }

    @Override
    public int hashCode() {
        // For length 10 and a null type, Long.hashCode(10) is 10, giving 10 * 31 + 0 = 310.
        int hashCode = Long.hashCode(this.contentLength) * 31;
        String type = this.contentType;
        return hashCode + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return "download success: " + this.contentLength + ", contentType: " + this.contentType;
    }
}
