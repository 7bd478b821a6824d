/*
 * Download state that carries the completed fraction as a float.
 */
package com.synerix.android.media.editorbase.download;

public final class DownloadProgress extends DownloadState {

    public final float progress;

    /** The progress in percent (0 to 100). */
    public final int getPercent() {
        // The cast truncates, so a progress of 0.456f gives 45 and 0.999f gives 99.
        return (int) (progress * 100);
    }

    public DownloadProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.progress, downloadProgress.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "download progress: " + this.progress;
    }
}
