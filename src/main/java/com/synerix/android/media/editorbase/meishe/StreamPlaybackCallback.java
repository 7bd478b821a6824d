/*
 * Adapts the streaming context's playback callbacks to two Kotlin functions. onEndCallback
 * receives false on end of stream, on stop, and when a position update arrives while the
 * controller reports paused. onPositionCallback receives one shared PlayProgress, refreshed on
 * each position update. At end of stream, if the position is within 40 ms of the timeline's end, a
 * last position equal to the full duration is sent first, so listeners see complete progress
 * before the end notice.
 */
package com.synerix.android.media.editorbase.meishe;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import extensions.TimelineUtils;



import app.util.CommonUtils;

public final class StreamPlaybackCallback implements NvsStreamingContext.PlaybackCallback, NvsStreamingContext.PlaybackCallback2 {

    public final kotlin.jvm.functions.Function1 onEndCallback;
    public final kotlin.jvm.functions.Function1 onPositionCallback;

    /**
     * The same object is passed on every update, so a consumer that keeps it must copy the values,
     * or later ticks will overwrite them.
     */
    public final PlayProgress progress;

    public StreamPlaybackCallback(kotlin.jvm.functions.Function1 onEndCallback, kotlin.jvm.functions.Function1 onPositionCallback) {
        this.onEndCallback = onEndCallback;
        this.onPositionCallback = onPositionCallback;
        this.progress = new PlayProgress(0, 0);
    }

    /**
     * 声音和视频播放完毕时的回调
     */
    @Override
    public final void onPlaybackEOF(NvsTimeline timeline) {
        if (timeline == null) {
            return;
        }

        // Both values are in microseconds. For example, a duration of 10000000 and a position of
        // 9970000 give 30000, which is within the 40000 limit below.
        final long distanceToEnd = timeline.getDuration() - TimelineUtils.getPlaybackPosition(timeline);

        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            String message = "onPlaybackEOF, positionDistanceToEnd: " + distanceToEnd + " us";
            Log.d("StreamPlayCallback", message);
            if (CommonUtils.forwardLogs) {
                LogHelper.debug("StreamPlayCallback", message);
            }

        }

        //距离结尾不超过40ms，视为已经播放到整条时间线的末尾
        if (distanceToEnd <= 40000) {
            if (CommonUtils.isLevelEnabled(Log.WARN)) {
                final String message = "onPlaybackEOF: reach whole timeline end";
                Log.w("StreamPlayCallback", message);
                if (CommonUtils.forwardLogs) {
                    LogHelper.warn("StreamPlayCallback", message);
                }
            }
            // Goes through the normal position path, so the pause check and the reused progress
            // object apply to this final update too.
            onPlaybackTimelinePosition(timeline, timeline.getDuration());
        }

        onEndCallback.invoke(false);
    }

    /**
     * 预加载完成时的回调
     */
    @Override
    public final void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            final String message = "onPlaybackPreloadingCompletion";
            Log.d("StreamPlayCallback", message);
            if (CommonUtils.forwardLogs) {
                LogHelper.debug("StreamPlayCallback", message);
            }
        }
    }

    /**
     * 播放停止时的回调
     */
    @Override
    public final void onPlaybackStopped(NvsTimeline timeline) {

        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            final String message = "onPlaybackStopped";
            Log.d("StreamPlayCallback", message);
            if (CommonUtils.forwardLogs) {
                LogHelper.debug("StreamPlayCallback", message);
            }
        }

        onEndCallback.invoke(false);
    }

    /**
     * 音视频数据播放位置发生变化时通知客户端更新播放进度的回调
     */
    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long positionUs) {
        // The pause check comes before the null check, so a paused controller reports end even
        // when no timeline is given.
        if (StreamingContextController.isPaused()) {
            onEndCallback.invoke(false);
            return;
        }

        if (timeline == null) {
            return;
        }

        //复用同一个进度对象
        progress.positionUs = positionUs;

        // The duration is read from the timeline on every tick rather than cached, so a timeline
        // whose length changes is reported correctly.
        progress.durationUs = timeline.getDuration();
        onPositionCallback.invoke(progress);
    }
}
