/*
 * Shared state meaning no download is running.
 */
package com.synerix.android.media.editorbase.download;

public final class DownloadIdle extends DownloadState {

    /**
     * No equals is defined, so code should compare against this single instance by identity.
     */
    public static final DownloadIdle INSTANCE = new DownloadIdle();

    @Override
    public final String toString() {
        return "download idle";
    }
}
