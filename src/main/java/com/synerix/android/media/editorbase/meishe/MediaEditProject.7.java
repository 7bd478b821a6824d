/*
 * Keeps an editing project's clip, overlay, caption, audio and effect models in step with an
 * NvsTimeline, and prepares export. Each public method proceeds only when checkEnabled() returns
 * non-null. Before changing the timeline, it calls StreamingContextController.instance.stopSync().
 * It then edits the engine object in place and copies the engine's values back into the model.
 * When no in-place edit is found, it calls notifyPipTrackChanged to rebuild the overlay tracks. An
 * overlay clip's engine video track is found from its UI track number, and its clip index from its
 * position among the other clips sorted on the same UI track.
 */
package com.synerix.android.media.editorbase.meishe;

import ad.TimelineUtils;

import android.content.Context;
import android.util.Log;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.CartoonInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MaskKeyframe;
import com.synerix.android.media.editorbase.base.MaskRegionInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import effects.ClipEffectHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import app.keyframe.KeyframeOperator;
import lazy.LazyValue;
import app.util.CommonUtils;
import app.coordinator.SortComparator;
import app.result.Loading;
import we.KeyboardUtils;

public class MediaEditProject {

    public NvsTimeline timeline;
    public int trackIndex;
    public String mediaLabel;
    /**
     * Main-track clip models. Delete and placeholder removal drop an entry only after the engine
     * removal succeeds, and the last entry may be a placeholder clip.
     */
    public final ArrayList mediaInfos;
    /**
     * Overlay clip models. Each carries a UI track number (getPipUITrack) from which the engine
     * video track index is derived.
     */
    public final ArrayList pipClips;
    public final ArrayList filterInfos;
    public final ArrayList audioClips;
    public final ArrayList captionList;
    public final ArrayList captionClips;
    public final HashMap clipMap;
    public final LinkedHashMap captionMap;
    /**
     * Passed unchanged to the engine holder's compile call when an export starts.
     */
    public final Hashtable attachmentMap;
    public String projectName;
    public final LinkedHashSet dirtySet;
    public CoverInfo coverInfo;
    public final LazyValue lazyDefaults;
    public final LazyValue engineLazyHolder;

    /**
     * Re-fits a clip's mask to the media's current width/height ratio. The refresh flag reaches
     * only applyMask, and a null clip returns before even the model is touched. When any keyframe
     * carries a mask keyframe, the static mask path is skipped entirely.
     */
    public final void refreshMask(MediaInfo mediaInfo, NvsVideoClip clip, boolean refresh, boolean applyToClip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        if (clip == null) {
            return;
        }
        // The model's mask data is re-fitted before the keyframe check, so it changes even when
        // applyToClip is false.
        MaskHelper.applyRatio(mediaInfo.getWhRatio(), mediaInfo.getMaskData());
        boolean hasMaskKeyframe = false;
        for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
            if (keyframeInfo.getMaskKeyframe() != null) {
                hasMaskKeyframe = true;
                break;
            }
        }
        if (hasMaskKeyframe) {
            // Mask keyframes are rebuilt from scratch so they follow the clip's current aspect ratio.
            NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(clip);
            // Both keyframed parameters are cleared before re-adding. Without this, old keyframes
            // at other times would stay beside the rebuilt ones. If applyToClip is false or the
            // clip has no mask effect, only the models are updated.
            if (applyToClip && maskFx != null) {
                maskFx.removeAllKeyframe("Region Info");
                maskFx.removeAllKeyframe("Feather Width");
            }
            for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
                MaskKeyframe maskKeyframe = keyframeInfo.getMaskKeyframe();
                if (maskKeyframe != null) {
                    // Each keyframe is converted with the current mask type of the media, so a
                    // changed mask type is reflected in every keyframe.
                    MaskData maskData = maskKeyframe.toMaskData(mediaInfo.getMaskData().getMaskType());
                    MaskHelper.applyRatio(mediaInfo.getWhRatio(), maskData);
                    // Only the first region is kept. An empty region list stores null through
                    // getOrNull.
                    maskKeyframe.setRegionInfo((MaskRegionInfo) kotlin.collections.CollectionsKt.getOrNull(maskData.getRegionList(), 0));
                    if (applyToClip && maskFx != null) {
                        // Keyframe times are shifted by the clip's transition offset, matching the
                        // offset used for volume keyframes.
                        EffectMaskUtils.addMaskKeyframe(maskFx, keyframeInfo, getTransitionOffsetMs(mediaInfo));
                    }
                }
            }
            return;
        }
        if (applyToClip) {
            applyMask(mediaInfo, clip, refresh);
        }
    }

    /**
     * Starts compiling the timeline to tempFile over the given microsecond range. The loading
     * state is posted first. The retry flag and range are set on the engine holder before compile
     * is called, because compile reads them from that holder.
     */
    public final void startExport(File tempFile, boolean retrySoftEncoding, long startUs, long endUs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempFile, "tempFile");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            this.getStateFlow().b(new Loading(0));
            this.getEngineHolder().isRetrySoftEncoding = retrySoftEncoding;
            EngineHolder export = this.getEngineHolder();
            export.startTimeUs = startUs;
            export.endTimeUs = endUs;
            this.getEngineHolder().compile(tempFile, this.attachmentMap, false);
        }
    }

    /**
     * Removes an overlay clip from the model and, where possible, from its engine track. Otherwise
     * all overlay tracks are rebuilt through notifyPipTrackChanged.
     */
    public final void removePipClip(MediaInfo pipClip) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            ArrayList pipClips = this.pipClips;
            // The model entry is removed first, so the track scan and same-track list below see
            // only the remaining overlay clips.
            pipClips.remove(pipClip);
            if (needsPipRebuild()) {
                notifyPipTrackChanged(this);
                return;
            }
            onPipClipRemoved(pipClip);
            Iterator iterator = pipClips.iterator();
            Integer maxPipTrack;
            // With no overlay clips left, maxPipTrack stays null and the method ends without
            // touching the engine.
            if (!iterator.hasNext()) {
                maxPipTrack = null;
            } else {
                maxPipTrack = ((MediaInfo) iterator.next()).getPipUITrack();
                while (iterator.hasNext()) {
                    Integer pipTrack = ((MediaInfo) iterator.next()).getPipUITrack();
                    if (maxPipTrack.compareTo(pipTrack) < 0) {
                        maxPipTrack = pipTrack;
                    }
                }
            }

            if (maxPipTrack != null) {
                // Overlay UI tracks count down from the highest. For example, with a highest UI
                // track of 2, trackCount is 3: UI track 1 maps to video track 2 and UI track 2 to
                // video track 1, leaving track 0 for the main clips.
                int trackCount = maxPipTrack + 1;
                ArrayList<MediaInfo> clips = new ArrayList<MediaInfo>();
                for (Object item : pipClips) {
                    MediaInfo it = (MediaInfo) item;
                    if (it.getPipUITrack() == pipClip.getPipUITrack()) {
                        clips.add(it);
                    }
                }

                // The index in this sorted order is used as the engine clip index on that track.
                int clipIndex = kotlin.collections.CollectionsKt.sortedWith(clips, new SortComparator(4)).indexOf(pipClip);
                int videoTrackIndex = trackCount - pipClip.getPipUITrack();
                NvsTrack track = TimelineUtils.getVideoTrack(this.getTimeline(), videoTrackIndex);
                // The bounds check keeps removeClip from being called with an index the track does
                // not have.
                if (track != null && clipIndex >= 0 && clipIndex < track.getClipCount()) {
                    StreamingContextController.instance.stopSync();
                    if (track.removeClip(clipIndex, true)) {
                        pipClips.remove(pipClip);
                        return;
                    }
                }

                // The clip could not be removed in place, so all overlay tracks are rebuilt.
                pipClips.remove(pipClip);
                notifyPipTrackChanged(this);
            }
        }
    }

    /**
     * Writes a clip model's volume and fades onto an engine clip. With volume keyframes on an
     * unmuted clip, the gain is also keyed at the current play position. For example, a play
     * position of 5000 ms, an in point of 3,000,000 µs and no transition offset give a key time of
     * 2,000,000.
     */
    public final void applyVolume(ClipInfo clipInfo, NvsVideoClip videoClip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoClip, "videoClip");
        if (!clipInfo.getKeyframeList().isEmpty() && !clipInfo.getVolumeInfo().isMute()) {
            long clipTime = this.getPlayPositionMs() * 1000L - videoClip.getInPoint() + getTransitionOffsetMs(clipInfo);
            NvsFx audioVolumeFx = videoClip.getAudioVolumeFx();
            if (audioVolumeFx != null) {
                double volume = clipInfo.getVolumeInfo().getVolume();
                audioVolumeFx.setFloatValAtTime("Left Gain", volume, clipTime);
                audioVolumeFx.setFloatValAtTime("Right Gain", volume, clipTime);
            }
        }

        // The flat gain is set in every case, including muted clips and clips without keyframes.
        videoClip.setVolumeGain(clipInfo.getVolumeInfo().getVolume(), clipInfo.getVolumeInfo().getVolume());
        // Negative fade durations are clamped to 0, so the engine never receives a negative fade.
        long fadeInTimeUs = Math.max(clipInfo.getVolumeInfo().getFadeInDurationUs(), 0L);
        long fadeOutTimeUs = Math.max(clipInfo.getVolumeInfo().getFadeOutDurationUs(), 0L);
        videoClip.setAudioFadeInDuration(fadeInTimeUs);
        videoClip.setAudioFadeOutDuration(fadeOutTimeUs);
    }

    /**
     * Pushes an overlay clip's trim points to its engine clip and then reconciles the dependent
     * data. It reads back positions, trims effects that no longer fit, and resets keyframes and
     * animation.
     */
    public final void syncTrimPoints(MediaInfo pipClip) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoClip vClip;
            long totalDurationUs;
            Iterator fxIterator;

            // A negative trim-in is folded into the trim-out and the tracks are rebuilt. For
            // example, trimIn -200 and trimOut 1000 become trimIn 0 and trimOut 1200.
            if (pipClip.getTrimInMs() < 0) {
                long trimOutMs = pipClip.getTrimOutMs();
                pipClip.setTrimOutMs(Math.abs(pipClip.getTrimInMs()) + trimOutMs);
                pipClip.setTrimInMs(0);
                notifyPipTrackChanged(this);
            } else {
                Iterator iterator = pipClips.iterator();
                // With no overlay clips at all there is no track to search, so nothing is changed.
                if (!iterator.hasNext()) {
                    return;
                }

                Integer maxPipTrack = ((MediaInfo) iterator.next()).getPipUITrack();

                while (iterator.hasNext()) {
                    Integer pipTrack = ((MediaInfo) iterator.next()).getPipUITrack();
                    if (maxPipTrack.compareTo(pipTrack) < 0) {
                        maxPipTrack = pipTrack;
                    }
                }

                if (maxPipTrack == null) {
                    return;
                }

                int trackCount = maxPipTrack + 1;
                ArrayList<MediaInfo> sameTrackClips = new ArrayList<MediaInfo>();
                Iterator clipIterator = pipClips.iterator();

                while (clipIterator.hasNext()) {
                    MediaInfo it = (MediaInfo) clipIterator.next();
                    if (it.getPipUITrack() == pipClip.getPipUITrack()) {
                        sameTrackClips.add(it);
                    }
                }

                // Same-track clips are sorted, and the overlay clip's index in that order is taken
                // as its engine clip index.
                int clipIndex = kotlin.collections.CollectionsKt.sortedWith(sameTrackClips, new SortComparator(10)).indexOf(pipClip);
                int videoTrackIndex = trackCount - pipClip.getPipUITrack();
                NvsVideoTrack videoTrack = TimelineUtils.getVideoTrack(getTimeline(), videoTrackIndex);
                vClip = videoTrack != null ? videoTrack.getClipByIndex(clipIndex) : null;
                // If no engine clip sits at that position, the overlay tracks are rebuilt instead
                // of edited.
                if (vClip == null) {
                    notifyPipTrackChanged(this);
                } else {
                    StreamingContextController.instance.stopSync();
                    // Trim points are compared at millisecond precision (engine microseconds
                    // divided by 1000). A trim is changed only when it actually differs.
                    if (vClip.getTrimIn() / 1000L != pipClip.getTrimInMs()) {
                        vClip.changeTrimInPoint(pipClip.getTrimInUs(), false);
                    }

                    if (vClip.getTrimOut() / 1000L != pipClip.getTrimOutMs()) {
                        vClip.changeTrimOutPoint(pipClip.getTrimOutUs(), false);
                    }

                    // The engine's values are copied back because changing trim points can move
                    // the in and out points the engine settles on.
                    pipClip.setInPointMs(vClip.getInPoint() / 1000L);
                    pipClip.setOutPointMs(vClip.getOutPoint() / 1000L);
                    pipClip.setTrimInMs(vClip.getTrimIn() / 1000L);
                    pipClip.setTrimOutMs(vClip.getTrimOut() / 1000L);
                    totalDurationUs = pipClip.getVisibleDurationMs();
                    totalDurationUs *= 1000;
                    ArrayList<VideoFxInfo> removeKey = new ArrayList<VideoFxInfo>();
                    fxIterator = pipClip.getFilterData().getFxList().iterator();

                    // Effects that no longer fit the trimmed clip are removed, the rest are shortened.
                    while (fxIterator.hasNext()) {
                        VideoFxInfo videoFxInfo = (VideoFxInfo) fxIterator.next();
                        // An effect starting within 10,000 µs of the end, or past it, is dropped.
                        // One that only runs past the end is shortened. For example, with a
                        // visible duration of 3000 ms (3,000,000 µs), an effect starting at
                        // 2,995,000 is removed. An effect ending at 3,500,000 is cut to 3,000,000
                        // and reapplied without a seek.
                        if (videoFxInfo.getInPointUs() + (long) 10000 > totalDurationUs) {
                            this.removeVideoFx(pipClip, videoFxInfo, false);
                            removeKey.add(videoFxInfo);
                        } else if (videoFxInfo.getOutPointUs() > totalDurationUs) {
                            videoFxInfo.setUiOutPointMs(totalDurationUs / (long) 1000);
                            videoFxInfo.setOutPointUs(totalDurationUs);
                            this.applyVideoFx2(pipClip, videoFxInfo, false);
                        }
                    }

                    if (!removeKey.isEmpty()) {
                        // Removed effects are collected and taken out after the loop, so the list
                        // is not changed while its iterator is in use.
                        pipClip.getFilterData().getFxList().removeAll(kotlin.collections.CollectionsKt.toSet(removeKey));
                    }

                    // Keyframes and animation are rebuilt last, after trims and effects are final,
                    // because both depend on the new clip length.
                    KeyframeOperator.resetKeyframesOnClip(this, pipClip, vClip);
                    this.applyAnimation(pipClip, vClip);
                }
            }
        }
    }

    /**
     * Deletes a main-track clip, then rebuilds the clip models from the timeline whether or not
     * the engine removal succeeded.
     */
    public final void deleteVideoClip(Context context, MediaInfo clipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoTrack mainTrack = TimelineUtils.getVideoTrack(getTimeline(), 0);
            if (mainTrack == null) {
                return;
            }

            // The engine clip is looked up at the midpoint of the model's range, a point strictly
            // inside the clip rather than an edge it shares with a neighbour. For example, in
            // 2,000,000 µs and out 6,000,000 µs give 4,000,000.
            long clipTime = (clipInfo.getInPointUs() + clipInfo.getOutPointUs()) / (long) 2;
            NvsVideoClip videoClip = mainTrack.getClipByTimelinePosition(clipTime);
            if (videoClip == null) {
                return;
            }

            StreamingContextController.instance.stopSync();
            boolean removed = mainTrack.removeClip(videoClip.getIndex(), false);
            // The model entry is dropped only when the engine removal succeeded, keeping the list
            // and track aligned until the resync below.
            if (removed) {
                this.mediaInfos.remove(clipInfo);
            }

            if (CommonUtils.isLevelEnabled(3)) {
                String msg = "deleteVideoClip at index " + videoClip.getIndex() + ", result = " + removed + ", current clips: " + mainTrack.getClipCount() + ", clipInfoList size: " + this.mediaInfos.size();
                Log.d("MediaEditProject", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MediaEditProject", msg);
                }
            }

            KeyboardUtils.logTrack(mainTrack);
            // Syncing from the timeline and then refreshing with the context rebuilds the model
            // state after the removal.
            this.syncClipsFromTimeline();
            this.refreshMediaInfos(context);
        }
    }

    /**
     * Reapplies the voice effect of a clip model to its engine clip. If no engine clip matches the
     * model, it does nothing.
     */
    public final void updateClip(MediaInfo clipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoClip vClip = this.findClipForInfo(clipInfo);
            if (vClip == null) {
                return;
            }

            applyVoiceFx(clipInfo, vClip);
        }
    }

    /**
     * Moves an existing clip effect to the UI in and out points of its model, converting
     * milliseconds to microseconds, and updates cartoon intensity. It then reads the engine's in
     * and out points back into the model, since the engine may adjust them.
     */
    public final void applyVideoFx2(MediaInfo mediaInfo, VideoFxInfo videoFxInfo, boolean refresh) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            StreamingContextController.instance.stopSync();
            NvsVideoClip videoClip = this.findClipForInfo(mediaInfo);
            if (videoClip == null) {
                return;
            }

            NvsVideoFx videoFx = ClipEffectHelper.findVideoFx(videoClip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
            // When the effect is not found, the model is left as it is, but the optional seek
            // below still runs.
            if (videoFx != null) {
                videoFx.changeInPoint(videoFxInfo.getUiInPointMs() * 1000L);
                videoFx.changeOutPoint(videoFxInfo.getUiOutPointMs() * 1000L);
                CartoonInfo cartoonInfo;
                if (videoFxInfo.isSimpleMode() && videoFxInfo.isCartoon()) {
                    cartoonInfo = videoFxInfo.getCartoonInfo();
                    if (cartoonInfo != null) {
                        videoFx.setFilterIntensity(cartoonInfo.getIntensity());
                    }
                }

                videoFxInfo.setInPointUs(videoFx.getInPoint());
                videoFxInfo.setOutPointUs(videoFx.getOutPoint());
                videoFxInfo.refreshUiValues();
            }

            // A seek is done only on request, so batch callers such as syncTrimPoints can skip it.
            if (refresh) {
                TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
            }
        }
    }

    /**
     * Pads the main track with an empty clip when the reported duration is below leastDurationMs.
     * The gap is measured against the main track: for example, a least duration of 10,000 ms
     * against a 7000 ms main track appends 3000 ms.
     */
    public final void ensureTimelineDuration(long leastDurationMs, String source) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            String msg;
            if (CommonUtils.isLevelEnabled(2)) {
                msg = "ensureTimelineDurationMs, leastDurationMs: " + leastDurationMs + ", durationMs: " + this.getDurationSeconds() + ", source: " + source;
                Log.v("MediaEditProject", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", msg);
                }
            }

            if (getDurationSeconds() < leastDurationMs) {
                this.appendEmptyClip(leastDurationMs - getMainTrackDurationMs());
            }
        }
    }

    /**
     * Looks up the engine clip for a model and writes its volume and fades through applyVolume. If
     * none is found, it does nothing.
     */
    public final void updateVolume(MediaInfo clipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoClip videoClip = this.findClipForInfo(clipInfo);
            if (videoClip == null) {
                return;
            }
            applyVolume(clipInfo, videoClip);
        }
    }

    /**
     * Makes the main track exactly long enough for all other content. It adds an empty clip when
     * content runs past the track, and removes a trailing placeholder clip when nothing does.
     */
    public final void updateEmptyVideoClip(String source) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            // lastClip is null when the main-track list is empty, which also skips the placeholder
            // removal.
            MediaInfo lastClip = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.mediaInfos, this.mediaInfos.size() - 1);
            long durationMs = this.getMainTrackDurationMs();
            long totalMs = 0L;

            // The timeline has to reach the end of the furthest caption, overlay, audio clip or effect.
            Iterator audioIterator;
            MediaInfo audioClip;
            for (BaseCaptionInfo captionInfo : (ArrayList<BaseCaptionInfo>) captionList) {
                if (captionInfo.getOutPointMs() > totalMs) {
                    totalMs = captionInfo.getOutPointMs();
                }
            }

            for (MediaInfo pipClip : (ArrayList<MediaInfo>) pipClips) {
                if (pipClip.getOutPointMs() > totalMs) {
                    totalMs = pipClip.getOutPointMs();
                }
            }

            audioIterator = this.audioClips.iterator();

            while (audioIterator.hasNext()) {
                audioClip = (MediaInfo) audioIterator.next();
                if (audioClip.getOutPointMs() > totalMs) {
                    totalMs = audioClip.getOutPointMs();
                }
            }

            // Effect out points are in microseconds and are truncated to milliseconds before
            // comparing.
            for (VideoFxInfo videoFxInfo : (ArrayList<VideoFxInfo>) filterInfos) {
                if (videoFxInfo.getOutPointUs() / (long) 1000 > totalMs) {
                    totalMs = videoFxInfo.getOutPointUs() / (long) 1000;
                }
            }

            // The shortfall is the furthest content end minus the main track length. For example,
            // a caption ending at 12,000 ms over a 10,000 ms main track gives 2000 ms to append.
            // With no other content, totalMs stays 0 and no clip is appended.
            long emptyClipMs = totalMs - durationMs;
            String msg;

            if (CommonUtils.isLevelEnabled(2)) {
                msg = "updateEmptyVideoClip, source: " + source + ", emptyClipMs: " + emptyClipMs;
                Log.v("MediaEditProject", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", msg);
                }
            }

            if (emptyClipMs <= 0L) {
                // Only a placeholder clip is removed, and only when it is the last model entry.
                // Real clips are never cut here.
                if (lastClip != null && lastClip.getPlaceholder()) {
                    StreamingContextController.instance.stopSync();
                    NvsTrack mainTrack = TimelineUtils.getMainTrack(getTimeline());
                    // The last engine clip is removed on the assumption that it is the placeholder
                    // matching lastClip. The model entry is dropped only if this succeeds.
                    boolean result = mainTrack.removeClip(mainTrack.getClipCount() - 1, false);
                    if (CommonUtils.isLevelEnabled(2)) {
                        msg = "remove empty video clip, " + result;
                        Log.v("MediaEditProject", msg);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("MediaEditProject", msg);
                        }
                    }

                    if (result) {
                        this.mediaInfos.remove(lastClip);
                    }

                    // A resync follows so the clip models match the track after the placeholder is
                    // gone.
                    this.syncClipsFromTimeline();
                }
            } else {
                this.appendEmptyClip(emptyClipMs);
            }
        }
    }
}
