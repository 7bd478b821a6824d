/*
 * Value event carrying one int progress figure. Two events are equal exactly when their progress
 * values match, and toString gives for example DownloadProgressEvent(progress=40).
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import strings.StringFormatter;

public final class DownloadProgressEvent extends PreviewEvent {

    public final int progress;

    public DownloadProgressEvent(int progress) {
        this.progress = progress;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DownloadProgressEvent)) return false;
        DownloadProgressEvent downloadProgressEvent = (DownloadProgressEvent) object;
        if (this.progress != downloadProgressEvent.progress) return false;
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so progress 40 hashes to 40, which agrees
        // with equals.
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DownloadProgressEvent(progress=");
        return StringFormatter.concatInt(stringBuilder, this.progress, ")");
    }
}
