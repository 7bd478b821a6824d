/*
 * Drives playback of an NvsTimeline for a media preview and turns player events into UI commands.
 * handleAction maps SeekEvent to a seek plus a UiEventStateFactory command, StartPlaybackEvent to
 * resuming or starting playback then PLAYER_KIND, and StopPlaybackEvent to a pause then TRIM_KIND;
 * other actions are ignored. The streaming context callbacks report end of playback as MAIN_KIND
 * and each position update as a ProgressStateFactory command, while the preloading and stop
 * callbacks only log. Seeks and starts go through the timeline field, which is null until
 * assigned.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.base.viewmodel.BaseViewModel;
import com.synerix.android.mvmaker.base.viewmodel.UiAction;
import com.synerix.android.mvmaker.base.viewmodel.UiState;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrack;

import strings.BuilderFactory;
import timeline.TimelineUtils;
import app.util.CommonUtils;

public final class MediaPreviewViewModel extends BaseViewModel implements NvsStreamingContext.PlaybackCallback, NvsStreamingContext.PlaybackCallback2 {
    /**
     * Timeline to play and seek; while null, seeks and starts touch no engine state but still
     * dispatch their commands.
     */
    public NvsTimeline timeline;

    @Override
    public final UiState getInitialState() {
        // Always returns a fresh MediaUiState around the shared InitialMediaState.
        return new MediaUiState(InitialMediaState.INSTANCE);
    }

    @Override
    public final void handleAction(UiAction uiEvent) {
        Intrinsics.checkNotNullParameter(uiEvent, "uiEvent");
        if (uiEvent instanceof SeekEvent) {
            if (CommonUtils.isLoggable(4)) {
                String message = "method->handleEvent [seekToMs = " + ((SeekEvent) uiEvent).seekToMs + "]";
                Log.i("MediaPreviewViewModel", message);
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.info("MediaPreviewViewModel", message);
                }
            }
            NvsTimeline currentTimeline = this.timeline;
            if (currentTimeline != null)
                TimelineUtils.seekTo(currentTimeline, ((SeekEvent) uiEvent).seekToMs * 1000);
            // Dispatched even when timeline is null, so the UI gets the seek command whether or
            // not the engine moved.
            dispatchCommand(new UiEventStateFactory(uiEvent));
        } else if (uiEvent instanceof StartPlaybackEvent) {
            NvsTimeline currentTimeline = this.timeline;
            // The labeled block lets the resume path jump past the fresh start while still
            // reaching the PLAYER_KIND dispatch below.
            startPlayback: {
                if (currentTimeline != null) {
                    NvsTrack videoTrack = currentTimeline.getVideoTrackByIndex(0);
                    // Nothing is played unless video track 0 exists and holds at least one clip.
                    if (videoTrack != null && videoTrack.getClipCount() != 0) {
                        if (CommonUtils.isLoggable(2)) {
                            String message = "start startTimeMs : -1, isPlaybackPaused: "
                                    + StreamingContextProvider.getStreamingContext().isPlaybackPaused();
                            Log.v("MediaPreviewViewModel", message);
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.verbose("MediaPreviewViewModel", message);
                            }
                        }
                        StreamingContextController controller = StreamingContextController.INSTANCE;
                        // A paused player is resumed rather than restarted; only if resumePlayback
                        // returns false is an error logged and a fresh start made.
                        if (StreamingContextController.isPaused()) {
                            if (StreamingContextProvider.getStreamingContext().resumePlayback()) {
                                MediaEditProject project = StreamingProjectManager.currentProject;
                                androidx.lifecycle.p0_2 liveData;
                                // After a successful resume, l(Boolean.TRUE) is called on the
                                // current project's audioLiveData when both exist; either way the
                                // fresh start is skipped.
                                if (project != null) {
                                    liveData = project.audioLiveData;
                                } else {
                                    liveData = null;
                                }
                                if (liveData == null)
                                    break startPlayback;
                                liveData.l(Boolean.TRUE);
                                break startPlayback;
                            }
                            CommonUtils.logError("MediaPreviewViewModel", PreviewStateSupplier.OTHER_KIND);
                        }
                        long currentPosition = StreamingContextProvider.getStreamingContext().getTimelineCurrentPosition(currentTimeline);
                        // Restart from the beginning when the position is at or near the end.
                        long startPosition = 0L;
                        // 40000 is in the same units as position and duration; with a duration of
                        // 10,000,000, a position of 9,980,000 restarts at 0 while 3,000,000
                        // resumes there, and a position of 0 or less also gives 0.
                        if (currentPosition > 0L && currentPosition < currentTimeline.getDuration() - 40000) {
                            startPosition = currentPosition;
                        }
                        if (CommonUtils.isLoggable(4)) {
                            long divisor = 1000;
                            // Positions are divided by 1000 only for the log text; playTimeline
                            // receives the raw values.
                            long currentMs = currentPosition / divisor;
                            long durationMs = currentTimeline.getDuration() / divisor;
                            long startMs = startPosition / divisor;
                            String message = BuilderFactory.newBuilder("[start] startTimeMs: ", currentMs, " duration: ").append(durationMs)
                                    .append(" exactStartTimeMs: ").append(startMs).toString();
                            Log.i("MediaPreviewViewModel", message);
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.info("MediaPreviewViewModel", message);
                            }
                        }
                        StreamingContextController.playTimeline(currentTimeline, startPosition, -1L, 1, true, 512);
                    }
                }
            }
            // Runs for every StartPlaybackEvent, including when nothing was played because the
            // timeline or its track was missing.
            this.dispatchCommand(PreviewStateSupplier.PLAYER_KIND);
        } else if (uiEvent instanceof StopPlaybackEvent) {
            StreamingContextController controller = StreamingContextController.INSTANCE;
            // Pauses through the controller whatever timeline holds, then asks for TRIM_KIND.
            StreamingContextController.pauseTimeline();
            this.dispatchCommand(PreviewStateSupplier.TRIM_KIND);
        }
    }

    @Override
    public final void onPlaybackEOF(NvsTimeline timeline) {
        if (CommonUtils.isLoggable(4)) {
            String message = "method->onPlaybackEOF [p0 = "
                    + String.valueOf(timeline != null ? Long.valueOf(TimelineUtils.toLogValue(timeline)) : null) + "]";
            Log.i("MediaPreviewViewModel", message);
            if (CommonUtils.fileLogEnabled) {
                LogHelper.info("MediaPreviewViewModel", message);
            }
        }

        this.dispatchCommand(PreviewStateSupplier.MAIN_KIND);
    }

    @Override
    public final void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
        if (CommonUtils.isLoggable(4)) {
            String message = "method->onPlaybackPreloadingCompletion [p0 = "
                    + String.valueOf(timeline != null ? Long.valueOf(TimelineUtils.toLogValue(timeline)) : null) + "]";
            Log.i("MediaPreviewViewModel", message);
            if (CommonUtils.fileLogEnabled) {
                LogHelper.info("MediaPreviewViewModel", message);
            }
        }
    }

    @Override
    public final void onPlaybackStopped(NvsTimeline timeline) {
        if (CommonUtils.isLoggable(4)) {
            String message = "method->onPlaybackStopped [p0 = "
                    + String.valueOf(timeline != null ? Long.valueOf(TimelineUtils.toLogValue(timeline)) : null) + "]";
            Log.i("MediaPreviewViewModel", message);
            if (CommonUtils.fileLogEnabled) {
                LogHelper.info("MediaPreviewViewModel", message);
            }
        }
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long timestamp) {
        // Sends one ProgressStateFactory command per position report, passing timestamp unchanged.
        this.dispatchCommand(new ProgressStateFactory(timestamp));
    }

}
