package com.applovin.impl.sdk;

import com.synerix.android.mvmaker.mveditor.ui.video.VideoOptimizeTask;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor;

/**
 * The image steps of compileMedia (CompileMediaCoroutine), posted to the main handler: each kind
 * reports how far the current image has come to the page that waits on the compression. Kind 4
 * follows the compression itself, 5 the stored record and 6 the updated format.
 */
public final class ImageCompileProgress implements Runnable {
    public final int kind;

    public ImageCompileProgress(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        int progress;
        switch (kind) {
            case 4:
                progress = 33;
                break;
            case 5:
                progress = 66;
                break;
            case 6:
                progress = 100;
                break;
            default:
                throw new IllegalStateException("ImageCompileProgress: no action for kind " + kind);
        }
        // Nothing is reported when no page waits on the compression.
        VideoOptimizeTask page = VideoCompressor.videoPage;
        if (page != null) {
            page.onProgress(progress);
        }
    }
}
