/*
 * Builds and drives a separate preview timeline for cropping one media clip. createTimeline
 * replaces any earlier timeline with a new one sized from the given resolution. It fills the video
 * track with every clip of the current project or with this clip alone, and applies each clip's
 * speed. It keeps the clip being cropped as previewClip and strips that clip's image motion and
 * its first built-in Transform 2D effect. togglePlayback pauses, resumes or starts playback on
 * that timeline. release and releaseTimeline remove the timeline from the shared streaming
 * context, after which togglePlayback does nothing until createTimeline runs again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import android.text.TextUtils;

import androidx.lifecycle.p0_2;

import timelineext.TimelineUtils;
import trackutil.KeyboardUtils;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.SpeedInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.util.List;

public final class CropPreviewTimeline {

    public final NvsStreamingContext streamingContext;
    public final NvsVideoResolution resolution;
    public final MediaInfo mediaInfo;
    public final long startTimeUs;

    public NvsTimeline timeline;
    public NvsVideoClip previewClip;
    public boolean ready;

    /**
     * The streaming context is fetched once here and used later for resume and removal.
     */
    public CropPreviewTimeline(NvsVideoResolution resolution, MediaInfo editClipInfo, long startTimeUs) {
        Intrinsics.checkNotNullParameter(editClipInfo, "editClipInfo");
        this.resolution = resolution;
        this.mediaInfo = editClipInfo;
        this.startTimeUs = startTimeUs;
        this.streamingContext = StreamingContextProvider.getStreamingContext();
        this.ready = true;
    }

    /**
     * Returns false and leaves no timeline whenever the track, the current project or the target
     * clip is missing.
     */
    public final boolean createTimeline() {

        List HEIGHT_PRESETS = TimelineUtil.heightPresets;
        NvsVideoResolution res = this.resolution;
        // The old timeline is removed first, so repeated calls do not leave extra timelines in the
        // streaming context.
        releaseTimeline();
        timeline = TimelineUtil.createTimeline(1080, res.imageWidth, res.imageHeight);

        // Streaming is stopped before the new track is edited.
        StreamingContextController.stopSync();

        NvsTimeline nvsTimeline = timeline;
        NvsVideoTrack videoTrack = (nvsTimeline != null)
                ? TimelineUtils.videoTrackOf(nvsTimeline)
                : null;
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (videoTrack == null || currentProject == null) {

            releaseTimeline();
            return false;
        }

        // Chèn clip(s)
        NvsVideoClip addedClip;
        // When the clip belongs to the current project, the whole project list is appended in
        // order with each clip's trims and speed. previewClip is then the clip at this clip's
        // index, so the preview shows it in sequence; for example, the third of five clips gives
        // index 2.
        if (currentProject.mediaInfos.contains(mediaInfo)) {
            List<?> infos1 = currentProject.mediaInfos;
            int startIndex = infos1.indexOf(mediaInfo);
            List<?> list = infos1;
            for (Object o : list) {
                MediaInfo info = (MediaInfo) o;
                NvsVideoClip clip = videoTrack.appendClip(
                        info.getValidFilePath(),
                        info.getTrimInUs(),
                        info.getTrimOutUs()
                );
                // A failed append throws here instead of leaving a gap that would shift the index.
                Intrinsics.checkNotNull(clip);

                applySpeed(info, clip);
            }
            addedClip = videoTrack.getClipByIndex(startIndex);
        } else {
            // Otherwise only this clip is added, at its own in point, and it is taken as clip 0.
            NvsVideoClip newClip = videoTrack.addClip(
                    mediaInfo.getValidFilePath(),
                    mediaInfo.getInPointUs(),
                    mediaInfo.getTrimInUs(),
                    mediaInfo.getTrimOutUs()
            );
            if (newClip == null) {
                releaseTimeline();
                return false;
            }
            // Tốc độ
            applySpeed(mediaInfo, newClip);
            addedClip = videoTrack.getClipByIndex(0);
        }

        previewClip = addedClip;
        if (previewClip == null) {
            releaseTimeline();
            return false;
        }


        
        // Crop: tắt motion animation (ảnh)
        previewClip.setImageMotionAnimationEnabled(false);

        // Loại bỏ "Transform 2D" built-in FX nếu có
        List HEIGHT_PRESETS2 = TimelineUtil.heightPresets;
        NvsVideoClip current = previewClip;
        int fxCount = current.getRawFxCount();
        // Only the first Transform 2D effect is removed; the loop stops right after, so removing
        // by index does not skip entries.
        for (int i = 0; i < fxCount; i++) {
            NvsVideoFx fx = current.getRawFxByIndex(i);
            boolean isBuiltin = TextUtils.equals(
                    fx != null ? fx.getBuiltinVideoFxName() : null,
                    "Transform 2D"
            );
            if (isBuiltin) {
                current.removeRawFx(i);
                break;
            }
        }

        KeyboardUtils.prepareTrack(videoTrack);

        return true;


    }

    /**
     * Pauses when playing. When paused, it tries to resume and marks the project's audio live data
     * true on success. Otherwise it starts playback.
     */
    public final void togglePlayback() {
        NvsTimeline tl = timeline;
        if (tl == null) return;

        if (StreamingContextController.isPlaying()) {
            StreamingContextController.pauseTimeline();
            return;
        }

        // nếu đang pause thì resume
        if (StreamingContextController.isPaused()) {
            boolean resumed = streamingContext.resumePlayback();
            if (resumed) {
                MediaEditProject proj = StreamingProjectManager.currentProject;
                p0_2 live = (proj != null) ? proj.audioLiveData : null;
                if (live != null) {
                    Boolean value = Boolean.TRUE;
                    live.l(value);
                }
                // A failed resume falls through and starts playback afresh.
                return;
            }
        }

        // start từ đầu hoặc giữa
        long cur = TimelineUtils.currentPositionUs(tl);
        ClipInfo clip = mediaInfo;
        long trimIn = clip.getInPointUs();
        long outPoint = clip.getOutPointUs();
        // Playback restarts from the current position only when it is past zero and more than
        // 40,000 µs before the out point. With out point 5,000,000, position 4,980,000 restarts
        // from the in point, while 2,000,000 continues from there.
        boolean safe = (cur > 0L) && (cur < outPoint - 40_000L);
        long startPos = safe ? cur : trimIn;
        StreamingContextController.playTimeline(
                tl,
                startPos,
                outPoint,
                1,
                true,
                0
        );
    }

    /** Releases the preview timeline (see releaseTimeline). */
    public final void release() {
        releaseTimeline();
    }

    /**
     * Stops streaming before removing the timeline, and clears the field even when it was already
     * null, so repeat calls do nothing more.
     */
    public final void releaseTimeline() {
        NvsTimeline tl = timeline;
        if (tl != null) {
            StreamingContextController.stopSync();
            streamingContext.removeTimeline(tl);
        }
        this.timeline = null;
    }

    /**
     * Status 1 applies the curve speed string, only when it is non-empty. Status 2 applies the
     * constant speed, and status 0 resets to 1x without keeping pitch. Any other status leaves the
     * clip as is. Streaming is stopped before each change.
     */
    public static void applySpeed(MediaInfo info, NvsVideoClip clip) {
        SpeedInfo speedInfo = info.getSpeedInfo();
        int status = speedInfo.getSpeedStatus();
        if (status == 1) {
            SpeedCurveInfo curve = speedInfo.getSpeedCurveInfo();
            String curveSpeed = (curve != null) ? curve.getSpeed() : null;
            boolean keepPitch = speedInfo.isKeepAudioPitch();
            if (curveSpeed != null && curveSpeed.length() != 0) {
                StreamingContextController.stopSync();
                clip.changeCurvesVariableSpeed(curveSpeed, keepPitch);
            }
            return;
        }
        if (status == 2) {
            StreamingContextController.stopSync();
            clip.changeSpeed(speedInfo.getSpeed(), speedInfo.isKeepAudioPitch());
        } else if (status == 0) {
            StreamingContextController.stopSync();
            clip.changeSpeed(1.0, false);
        }
    }

}
