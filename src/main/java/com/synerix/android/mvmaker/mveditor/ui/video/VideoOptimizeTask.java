/*
 * Receives the outcome of a video compression run for AlbumViewModel and decides what follows.
 * Success and failure both clear VideoCompressor.videoPage. Success hands the full video list to
 * onFinished. A failure without skipOptimize asks startCompress to compress the failed videos
 * again with true as its last argument; with skipOptimize, it hands the videos on as they are.
 * Progress values are posted to compressTotal.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor;
import kotlin.jvm.internal.Intrinsics;

import functions.Block1;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoOptimizeTask {
    public final AlbumViewModel viewModel;
    public final Block1 onFinished;
    public final boolean skipOptimize;
    public final ArrayList videos;
    public final int index;
    public final int maxCount;

    public VideoOptimizeTask(AlbumViewModel viewModel, int index, Block1 onFinished, ArrayList videos, boolean skipOptimize, int maxCount) {
        super();
        this.viewModel = viewModel;
        this.index = index;
        this.onFinished = onFinished;
        this.videos = videos;
        this.skipOptimize = skipOptimize;
        this.maxCount = maxCount;
    }

    public final void onSuccess() {
        CommonUtils.logError("AlbumViewModel", LazyProviderFactory.COMPRESS_COMPLETE_KEY);
        VideoCompressor compressor = VideoCompressor.INSTANCE;
        VideoCompressor.videoPage = null;
        Block1 callback = this.onFinished;
        // onFinished may be null, in which case nobody is notified.
        if (callback != null) {
            callback.invoke(this.videos);
        }

        // The success event is logged only when the view model's skippedCount is positive.
        if (this.viewModel.skippedCount > 0) {
            com.google.common.base.m_2.j0("ve_3_video_page_optimize_succ");
        }

    }

    public final void onFailure(CopyOnWriteArrayList failVideos) {
        Intrinsics.checkNotNullParameter(failVideos, "failVideos");
        CommonUtils.logError("AlbumViewModel", new CompressFailLogLambda(this.skipOptimize));
        VideoCompressor.videoPage = null;
        // Without skipOptimize, the failures are copied into a plain list and compression restarts
        // for them with this task's videos, maxCount and callback; onFinished is not called on
        // this path.
        if (!this.skipOptimize) {
            ArrayList retryVideos = new ArrayList();
            retryVideos.addAll(failVideos);
            this.viewModel.startCompress(this.videos, retryVideos, this.maxCount, this.onFinished, true);
        } else {
            Block1 callback = this.onFinished;
            if (callback != null) {
                callback.invoke(this.videos);
            }

            // The fail event needs both a positive skippedCount and at least one failed video.
            if (this.viewModel.skippedCount > 0 && !failVideos.isEmpty()) {
                com.google.common.base.m_2.j0("ve_3_video_page_optimize_fail");
            }
        }

    }

    public final void onProgress(int progress) {
        this.viewModel.compressTotal.i(progress);
    }
}
