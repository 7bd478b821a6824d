/*
 * Keeps an editing project's model lists (main video clips, picture-in-picture clips, audio clips,
 * pending clips and effect infos) in step with an NvsTimeline from the com.meicam SDK. Most public
 * methods first call checkEnabled and act only when it returns non-null; otherwise they return
 * null, -1 or nothing, and grabImage alone requires the result to be TRUE. Replacing a clip copies
 * the new media's identity onto the existing MediaInfo, recomputes its trim window and rescales
 * its animation, then pushes the result into the timeline clip. Caption, sticker and effect
 * helpers create timeline objects and record them in captionMap, clipMap or the VideoFxInfo
 * itself, and seekUs publishes the playhead to currentPositionMs.
 */
package com.synerix.android.media.editorbase.meishe;

import nvsutil.TimelineUtils;

import android.content.Context;
import android.util.Log;
import callback.BitmapConsumer;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CartoonInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTrackVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lang.LazyValue;
import lang.ResultFailure;
import logging.AppLog;
import support.ErrorReporter;
import text.BuilderFactory;
import app.keyframe.PipClipHelper;

public class MediaEditProject {
    public NvsTimeline timeline;
    public int revision;
    public final float scale;
    public RatioInfo ratioInfo;
    public int mode;
    public String label;
    public final LazyValue lazyDefaults;
    public Boolean enabled;
    /**
     * Maps each BaseCaptionInfo to the timeline caption created for it; addCompoundCaption and
     * addModularCaption add entries only when the SDK returns a caption.
     */
    public final HashMap captionMap;
    public final LazyValue lazyHelper;
    /**
     * Model list for the main track; findVideoClip assumes a MediaInfo's position here matches the
     * index used by getVideoClip.
     */
    public final ArrayList videoClips;
    public final ArrayList audioClips;
    /**
     * Pairs a timeline animated sticker with its data object; filled by bindStickerData.
     */
    public final HashMap clipMap;
    /**
     * Picture-in-picture clips, kept ordered by in-point when added through addPipClip.
     */
    public final ArrayList pipClips;
    public final ArrayList vfxInfos;
    /**
     * Clips whose combined in/out span refreshClipRange gives to a new audio clip.
     */
    public final ArrayList pendingList;
    /**
     * Receives the playhead in milliseconds each time seekUs runs.
     */
    public final androidx.lifecycle.p0_2 currentPositionMs;
    public final androidx.lifecycle.p0_2 statusLiveData;
    public final androidx.lifecycle.p0_2 eventLiveData;

    /**
     * Replaces the media of the picture-in-picture clip at index while keeping its place, flips
     * and model object. Returns null if checkEnabled is null, the index is out of range or no
     * timeline clip matches. Unlike replaceVideoClip, it writes trims, position, speed, effects,
     * transform and filters into the existing timeline clip one by one.
     */
    public final MediaInfo replacePipClip(int index, MediaInfo newClipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newClipInfo, "newClipInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            // getOrNull turns a negative or too-large index into null instead of throwing.
            MediaInfo info = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(pipClips, index);
            if (info == null) {
                return null;
            }
            EditEvents events = EditEvents.INSTANCE;
            EditEvents.notifyClipReplaced();
            NvsVideoClip clip = findClip(info);
            if (clip == null) {
                return null;
            }
            // Captured before any trim changes so the animation can later be scaled from the old
            // length; 4000 ms becomes 4,000,000 µs.
            long visibleDurationMs = info.getVisibleDurationMs();
            long usPerMs = 1000;
            long oldDurationUs = visibleDurationMs * usPerMs;
            info.setUuid(newClipInfo.getUuid());
            info.setMediaType(newClipInfo.getMediaType());
            info.setMimeType(newClipInfo.getMimeType());
            info.setResolution(newClipInfo.getResolution());
            info.setLocalPath(newClipInfo.getLocalPath());
            info.setConvertPath(newClipInfo.getConvertPath());
            clip.changeFilePath(info.getLocalPath());
            // Merged clip: both trims shift back by the new clip's trim-in, e.g. in 5000 / out
            // 9000 with a new trim-in of 3000 gives 2000 / 6000. Otherwise the window restarts at
            // 0 and ends at the shorter of the old visible length and the new duration, e.g.
            // min(8000, 5000) = 5000.
            if (newClipInfo.isMergedClip()) {
                info.setTrimInMs(info.getTrimInMs() - newClipInfo.getTrimInMs());
                info.setTrimOutMs(info.getTrimOutMs() - newClipInfo.getTrimInMs());
            } else {
                info.setTrimOutMs(Math.min(info.getOriginalVisibleDurationMs(), newClipInfo.getDurationMs()));
                info.setTrimInMs(0L);
            }
            info.setDurationMs(newClipInfo.getDurationMs());
            // The old transform is held so its flip flags survive the deep copy of the new clip's
            // transform.
            Transform2DInfo transform2DInfo = info.getTransform2DInfo();
            info.setTransform2DInfo(newClipInfo.getTransform2DInfo().deepCopy());
            info.getTransform2DInfo().setFlipHorizontal(transform2DInfo.getFlipHorizontal());
            info.getTransform2DInfo().setFlipVertical(transform2DInfo.getFlipVertical());
            info.setMissingFile(newClipInfo.isMissingFile());
            // Voice effect, filter preset and filter settings belong to the old media and are
            // cleared.
            info.setVoiceFxInfo(null);
            info.getFilterData().setPresetInfo(null);
            FilterInfo filterInfo = info.getFilterData().getFilterInfo();
            if (filterInfo != null) {
                filterInfo.reset();
            }
            if (AppLog.isLoggable(3)) {
                Log.d("MediaEditProject", "---------------------------replacePipClip---------------------------\n");
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject",
                            "---------------------------replacePipClip---------------------------\n");
                }
            }
            if (AppLog.isLoggable(3)) {
                long trimInMs = info.getTrimInMs();
                long trimOutMs = info.getTrimOutMs();
                String message = BuilderFactory.newBuilder("Trim: [In: ", trimInMs, ", Out: ").append(trimOutMs).append("]").toString();
                Log.d("MediaEditProject", message);
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject", message);
                }
            }
            if (AppLog.isLoggable(3)) {
                Log.d("MediaEditProject", "----------------------------------------------------------------------\n");
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject",
                            "----------------------------------------------------------------------\n");
                }
            }
            // Timeline values are in µs and are cut down to ms by integer division, so 2,000,999
            // µs counts as equal to 2000 ms and no trim change is made.
            if (clip.getTrimIn() / usPerMs != info.getTrimInMs()) {
                clip.changeTrimInPoint(info.getTrimInUs(), true);
            }
            if (clip.getTrimOut() / usPerMs != info.getTrimOutMs()) {
                clip.changeTrimOutPoint(info.getTrimOutUs(), true);
            }
            // When the in-point differs, the clip is moved within its own track to the model's
            // in-point, found by its index in that track.
            if (clip.getInPoint() / usPerMs != info.getInPointMs()) {
                NvsVideoTrack track = findTrack(info);
                if (track != null) {
                    track.moveClip(ErrorReporter.indexOfClip(track, clip), info.getInPointUs(), false, true);
                }
            }
            applyClipSpeed(info, clip, false);
            // Read after the trim and speed steps, so the animation is rescaled to the length that
            // results from them.
            long newDurationUs = info.getVisibleDurationMs() * usPerMs;
            VideoAnimationInfo animationInfo = info.getAnimationInfo();
            if (animationInfo != null) {
                animationInfo.rescale(newDurationUs, oldDurationUs);
            }
            applyClipEffects(info, clip, false, false);
            applyTransformToClip(info, clip, false);
            applyFilterData(info, clip, null);
            // Runs last, after trims, position, speed, effects, transform and filters have been
            // written to the clip.
            PipClipHelper.applyClipState(this, info, clip);
            return info;
        }
        return null;
    }

    /**
     * Creates a compound caption from a style package at the given µs range and records it under
     * captionInfo; returns null when checkEnabled is null or the SDK creates nothing.
     */
    public final NvsTimelineCompoundCaption addCompoundCaption(BaseCaptionInfo captionInfo, long inPointUs, long durationUs,
            String captionStylePackageId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionInfo, "captionInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionStylePackageId, "captionStylePackageId");
        Boolean enabledFlag = checkEnabled();
        NvsTimelineCompoundCaption result = null;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            if (AppLog.isLoggable(4)) {
                String message = BuilderFactory.newBuilder("method->addCompoundCaption [inPointUs = ", inPointUs, ", durationUs = ").append(durationUs)
                        .append(", captionStylePackageId = ").append(captionStylePackageId).append("]").toString();
                Log.i("MediaEditProject", message);
                if (AppLog.writeToFile) {
                    LogHelper.info("MediaEditProject", message);
                }
            }
            NvsTimelineCompoundCaption caption = getTimeline().addCompoundCaption(inPointUs, durationUs, captionStylePackageId);
            if (caption != null) {
                // Clip affinity is turned off before the caption is registered in captionMap.
                caption.setClipAffinityEnabled(false);
                captionMap.put(captionInfo, caption);
                result = caption;
            }
            return result;
        }
        return null;
    }

    /**
     * Looks up by equality in videoClips and converts the position to a timeline clip; null when
     * the model is not in the list.
     */
    public final NvsVideoClip findVideoClip(MediaInfo mediaInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        int indexOf = videoClips.indexOf(mediaInfo);
        if (indexOf < 0) {
            return null;
        }
        return getVideoClip(indexOf);
    }

    /**
     * Gives newClipInfo the span from the earliest in-point to the latest out-point of
     * pendingList, makes it the only audio clip and rebuilds the audio tracks.
     */
    public final void refreshClipRange(MediaInfo newClipInfo) {
        // Spans the range covered by all pending clips; falls back to the project duration when empty.
        long maxOut = 0L;
        int index = 0;
        long minIn = 0L;
        for (Object item : pendingList) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaInfo it = (MediaInfo) item;
            // The first item seeds both bounds; e.g. pending [1000, 4000] and [2500, 6000] give
            // minIn 1000 and maxOut 6000.
            if (index == 0) {
                minIn = it.getInPointMs();
                maxOut = it.getOutPointMs();
            } else {
                minIn = Math.min(minIn, it.getInPointMs());
                maxOut = Math.max(maxOut, it.getOutPointMs());
            }
            index = index2;
        }
        // An empty list leaves both bounds at 0, so this branch takes the value from
        // getDurationSeconds, as it does for any span that is not positive.
        if (maxOut <= minIn) {
            maxOut = getDurationSeconds();
        }
        newClipInfo.setInPointMs(minIn);
        newClipInfo.setOutPointMs(maxOut);
        // An empty trim window gets the span's length: trim-in 0 with the 1000–6000 span gives
        // trim-out 5000.
        if (newClipInfo.getTrimOutMs() <= newClipInfo.getTrimInMs()) {
            newClipInfo.setTrimOutMs(newClipInfo.getTrimInMs() + (maxOut - minIn));
        }
        // setAudioClips only swaps the list; rebuildAudioTracks is what carries it into the
        // timeline.
        setAudioClips(kotlin.collections.CollectionsKt.listOf(newClipInfo));
        rebuildAudioTracks(true);
    }

    /**
     * Adds a custom animated sticker over the given µs range; a null result is logged with all
     * four arguments and returned as null.
     */
    public final NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPointUs, long durationUs, String stickerPath, String imagePath) {
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsTimelineAnimatedSticker sticker = getTimeline().addCustomAnimatedSticker(inPointUs, durationUs, stickerPath, imagePath);
            if (sticker == null) {
                AppLog.logError("MediaEditProject", new StickerFailureLog(inPointUs, durationUs, stickerPath, imagePath));
            }
            if (sticker != null) {
                sticker.setClipAffinityEnabled(false);
            }
            return sticker;
        }
        return null;
    }

    /**
     * Asynchronously grabs a timeline frame at timestampUs and hands the bitmap to callback. When
     * checkEnabled is anything but TRUE, the callback gets null at once.
     */
    public final void grabImage(long timestampUs, BitmapConsumer callback) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(checkEnabled(), Boolean.TRUE)) {
            callback.invoke(null);
            return;
        }
        // The callback is installed on the shared streaming context before the grab starts, so the
        // result of this grab goes to this adapter and replaces any earlier grabber callback.
        getStreamingContext().setImageGrabberCallback(new GrabImageCallbackAdapter(callback));
        getStreamingContext().grabImageFromTimelineAsync(getTimeline(), timestampUs, new NvsRational(1, 1), 0);
    }

    /**
     * Replaces the media of the main-track clip at index, keeping its model object and flips.
     * Trims and animation are updated in the model first, and refreshVideoClip then carries them
     * into the timeline. Returns null when checkEnabled is null, the index is out of range or no
     * timeline clip exists there.
     */
    public final MediaInfo replaceVideoClip(int index, MediaInfo newClipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newClipInfo, "newClipInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            MediaInfo info = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(videoClips, index);
            if (info == null) {
                return null;
            }
            NvsClip clip = getVideoClip(index);
            if (clip == null) {
                return null;
            }
            long visibleDurationMs = info.getVisibleDurationMs();
            long usPerMs = 1000;
            long oldDurationUs = visibleDurationMs * usPerMs;
            EditEvents events = EditEvents.INSTANCE;
            EditEvents.notifyClipReplaced();
            info.setUuid(newClipInfo.getUuid());
            info.setMediaType(newClipInfo.getMediaType());
            info.setMimeType(newClipInfo.getMimeType());
            info.setResolution(newClipInfo.getResolution());
            info.setLocalPath(newClipInfo.getLocalPath());
            info.setConvertPath(newClipInfo.getConvertPath());
            clip.changeFilePath(info.getLocalPath());
            // Same trim rule as replacePipClip: merged clips shift both trims back by the new
            // trim-in; others restart at 0 and end at min(old visible length, new duration).
            boolean mergedClip = newClipInfo.isMergedClip();
            long clipDurationUs = 0L;
            if (mergedClip) {
                info.setTrimInMs(info.getTrimInMs() - newClipInfo.getTrimInMs());
                info.setTrimOutMs(info.getTrimOutMs() - newClipInfo.getTrimInMs());
            } else {
                info.setTrimOutMs(Math.min(info.getOriginalVisibleDurationMs(), newClipInfo.getDurationMs()));
                info.setTrimInMs(0L);
            }
            info.setDurationMs(newClipInfo.getDurationMs());
            Transform2DInfo transform2DInfo = info.getTransform2DInfo();
            info.setTransform2DInfo(newClipInfo.getTransform2DInfo().deepCopy());
            info.getTransform2DInfo().setFlipHorizontal(transform2DInfo.getFlipHorizontal());
            info.getTransform2DInfo().setFlipVertical(transform2DInfo.getFlipVertical());
            info.setMissingFile(newClipInfo.isMissingFile());
            info.setVoiceFxInfo(null);
            info.getFilterData().setPresetInfo(null);
            FilterInfo filterInfo = info.getFilterData().getFilterInfo();
            if (filterInfo != null) {
                filterInfo.reset();
            }
            // Unlike replacePipClip, this length comes straight from the model trims, before the
            // timeline clip is refreshed.
            long newDurationUs = info.getVisibleDurationMs() * usPerMs;
            VideoAnimationInfo animationInfo = info.getAnimationInfo();
            if (animationInfo != null) {
                animationInfo.rescale(newDurationUs, oldDurationUs);
            }
            if (AppLog.isLoggable(3)) {
                Log.d("MediaEditProject", "---------------------------replaceVideoClip---------------------------\n");
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject",
                            "---------------------------replaceVideoClip---------------------------\n");
                }
            }
            if (AppLog.isLoggable(3)) {
                long trimInMs = info.getTrimInMs();
                long trimOutMs = info.getTrimOutMs();
                String message = BuilderFactory.newBuilder("Trim: [In: ", trimInMs, ", Out: ").append(trimOutMs).append("]").toString();
                Log.d("MediaEditProject", message);
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject", message);
                }
            }
            // Reads the timeline clip's length before refreshVideoClip runs, so the logged value
            // is the pre-refresh duration in ms; it stays 0 when checkEnabled is null or there is
            // no clip.
            if (AppLog.isLoggable(3)) {
                Boolean enabledFlag2 = checkEnabled();
                if (enabledFlag2 != null) {
                    enabledFlag2.booleanValue();
                    NvsClip currentClip = getVideoClip(index);
                    if (currentClip != null) {
                        clipDurationUs = currentClip.getOutPoint() - currentClip.getInPoint();
                    }
                }
                String message = "getVisibleDurationMs: " + clipDurationUs / usPerMs;
                Log.d("MediaEditProject", message);
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject", message);
                }
            }
            if (AppLog.isLoggable(3)) {
                Log.d("MediaEditProject", "----------------------------------------------------------------------\n");
                if (AppLog.writeToFile) {
                    LogHelper.debug("MediaEditProject",
                            "----------------------------------------------------------------------\n");
                }
            }
            // Pushes the updated model into the timeline clip at the same index.
            refreshVideoClip(index);
            return info;
        }
        return null;
    }

    /**
     * Adds a modular caption with captionInfo's text over the µs range, turns off its clip
     * affinity and records it in captionMap; returns null when checkEnabled is null or creation
     * fails.
     */
    public final NvsTimelineCaption addModularCaption(BaseCaptionInfo captionInfo, long inPointUs, long durationUs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionInfo, "captionInfo");
        Boolean enabledFlag = checkEnabled();
        NvsTimelineCaption result = null;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsTimelineCaption caption = getTimeline().addModularCaption(captionInfo.getText(), inPointUs, durationUs);
            if (caption != null) {
                caption.setClipAffinityEnabled(false);
                captionMap.put(captionInfo, caption);
                result = caption;
            }
        }
        return result;
    }

    /**
     * True as soon as any audio clip reports isNonCommercial; an empty list gives false.
     */
    public final boolean hasNonCommercialAudio() {
        Iterator iterator = audioClips.iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (!((MediaInfo) item).isNonCommercial()) {
                    continue;
                }
            } else {
                item = null;
            }
            return (MediaInfo) item != null;
        }
    }

    /**
     * Runs checkMediaFile on each main-track clip; with a null context nothing is checked.
     */
    public final void checkMediaFiles(Context context) {
        for (MediaInfo info : (ArrayList<MediaInfo>) videoClips) {
            if (context != null) {
                checkMediaFile(context, info);
            }
        }
    }

    /**
     * Inserts into pipClips without touching the timeline.
     */
    public final void addPipClip(MediaInfo mediaInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            ArrayList pipClips = this.pipClips;
            // Inserts before the first clip that starts later, keeping the list ordered by in-point.
            Iterator iterator = pipClips.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                // Strictly greater, so a clip whose in-point equals existing ones goes after them:
                // in-points 0, 2000, 5000 and a new 2000 insert at index 2, and a new 6000 finds
                // nothing and appends.
                if (((MediaInfo) iterator.next()).getInPointMs() > mediaInfo.getInPointMs()) {
                    break;
                }
                index++;
            }
            pipClips.add(index < 0 ? pipClips.size() : index, mediaInfo);
            return;
        }
    }

    /**
     * True only when the last main-track clip is flagged as a placeholder; false when checkEnabled
     * is null.
     */
    public final boolean hasPlaceholderClip() {
        Boolean enabledFlag = checkEnabled();
        boolean result = false;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            ClipInfo info = (MediaInfo) kotlin.collections.CollectionsKt.last(videoClips);
            if (info != null && info.getPlaceholder()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Stores the sticker data under its timeline sticker in clipMap, replacing any earlier entry
     * for the same key.
     */
    public final void bindStickerData(NvsTimelineAnimatedSticker themesticker, Object sticker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sticker, "sticker");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            clipMap.put(themesticker, sticker);
        }
    }

    /**
     * Inserts a clip-level video effect before the clip's existing effects, at findFirstFxIndex.
     * On success the effect's timeline range is copied into videoFxInfo, which becomes the only
     * entry in the clip's effect list, and the timeline is refreshed if asked. On failure the
     * info's points are set to -1 ms.
     */
    public final NvsVideoFx addClipVideoFx(MediaInfo info, VideoFxInfo videoFxInfo, boolean refresh) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsVideoClip clip = findClip(info);
            if (clip == null) {
                return null;
            }
            NvsVideoFx fx = insertRawVideoFx(clip, videoFxInfo, findFirstFxIndex(clip));
            if (fx != null) {
                videoFxInfo.setInPointUs(fx.getInPoint());
                videoFxInfo.setOutPointUs(fx.getOutPoint());
                videoFxInfo.updateDuration();
                ArrayList list = info.getFilterData().getVideoFxList();
                // Clearing first leaves exactly one clip effect per MediaInfo in the model.
                list.clear();
                list.add(videoFxInfo);
                if (refresh) {
                    TimelineUtils.refreshTimeline(-1L, getTimeline(), 0);
                }
            } else {
                videoFxInfo.setInPointMs(-1L);
                videoFxInfo.setOutPointMs(-1L);
            }
            return fx;
        }
        return null;
    }

    /**
     * Inserts newList into videoClips and the timeline track and returns the index used, or -1
     * when checkEnabled is null. With insertAfter, index points past the given clip. Example:
     * three clips plus a placeholder, index 3 with insertAfter gives 4; the placeholder is
     * removed, 4 is clamped to size 3, the clips go in at 3, the placeholder returns to the end,
     * and 3 is returned.
     */
    public final int insertClips(Context context, int index, List newList, boolean insertAfter, boolean keepPlaceholderLast) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newList, "newList");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            if (insertAfter) {
                index++;
            }
            ArrayList videoClips = this.videoClips;
            ClipInfo lastInfo;
            MediaInfo placeholder;
            // A trailing placeholder is taken off and put back after the inserted clips.
            if (keepPlaceholderLast && (lastInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(videoClips, videoClips.size() - 1)) != null && lastInfo.getPlaceholder()) {
                placeholder = (MediaInfo) kotlin.collections.CollectionsKt.removeLast(videoClips);
            } else {
                placeholder = null;
            }
            // An empty list forces 0, and an index past the end is clamped to the size so addAll
            // can append.
            if (videoClips.isEmpty()) {
                index = 0;
            } else {
                int size = videoClips.size();
                if (index > size) {
                    index = size;
                }
            }
            videoClips.addAll(index, (Collection) newList);
            if (placeholder != null) {
                videoClips.add(placeholder);
            }
            // The track insert uses the clamped index, so model and timeline positions agree.
            insertClipsToTrack(index, newList);
            checkMediaFiles(context);
            return index;
        }
        return -1;
    }

    /**
     * Converts to µs for seekUs, e.g. 1500 ms becomes 1,500,000 µs.
     */
    public final void seekMs(long positionMs) {
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            seekUs(positionMs * 1000);
        }
    }

    /**
     * Adds a track-wide video effect over the info's ms range converted to µs. Type 1 uses the
     * built-in Cartoon effect, only when isCartoon and cartoonInfo are present. Any other type
     * uses a custom renderer, created on demand. Returns null if nothing was added.
     */
    public final NvsTrackVideoFx addTrackVideoFx(VideoFxInfo videoFxInfo, boolean refresh) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        Boolean enabledFlag = checkEnabled();
        NvsTrackVideoFx fx = null;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsVideoTrack track = TimelineUtils.getVideoTrack(getTimeline());
            if (videoFxInfo.getFxType() == 1) {
                if (videoFxInfo.isCartoon()) {
                    CartoonInfo info = videoFxInfo.getCartoonInfo();
                    if (info != null) {
                        long inPointMs = videoFxInfo.getInPointMs();
                        long usPerMs = 1000;
                        fx = track.addBuiltinTrackVideoFx(inPointMs * usPerMs, videoFxInfo.getVisibleDurationMs() * usPerMs, "Cartoon");
                        if (fx != null) {
                            fx.setBooleanVal("Stroke Only", info.getStrokeOnly());
                            fx.setBooleanVal("Grayscale", info.getGrayscale());
                            fx.setFilterIntensity(info.getIntensity());
                        }
                    }
                }
            } else {
                // A missing renderer is logged and rebuilt from the effect's config; any exception
                // ends as a null renderer, so no effect is added.
                if (videoFxInfo.renderer == null) {
                    AppLog.logError("MediaEditProject", NullVfxLog.INSTANCE);
                    Object result;
                    try {
                        result = VfxConfigCache.createRendererFromFx(videoFxInfo);
                    } catch (Throwable e1) {
                        result = kotlin.ResultKt.createFailure(e1);
                    }
                    videoFxInfo.renderer = (VfxRenderer) (result instanceof ResultFailure ? null
                            : result);
                }
                VfxRenderer renderer = videoFxInfo.renderer;
                if (renderer != null) {
                    renderer.setIntensity(videoFxInfo.getIntensity());
                    long inPointMs = videoFxInfo.getInPointMs();
                    long usPerMs = 1000;
                    fx = track.addCustomTrackVideoFx(inPointMs * usPerMs, videoFxInfo.getVisibleDurationMs() * usPerMs, videoFxInfo.renderer);
                }
            }
            if (fx != null) {
                // Depth comes from the absolute track index, so 3 and -3 both give z -3.0, stored
                // back as zIndex -3.
                fx.setZValue(-(float) Math.abs(videoFxInfo.getTrackIndex()));
                videoFxInfo.setZIndex((int) fx.getZValue());
                videoFxInfo.setInPointUs(fx.getInPoint());
                videoFxInfo.setOutPointUs(fx.getOutPoint());
                videoFxInfo.updateDuration();
                if (refresh) {
                    TimelineUtils.refreshTimeline(-1L, getTimeline(), 0);
                }
            } else {
                // -1 ms in and out marks an effect that was not placed on the timeline.
                videoFxInfo.setInPointMs(-1L);
                videoFxInfo.setOutPointMs(-1L);
            }
        }
        return fx;
    }

    /**
     * Seeks the timeline to a µs position and publishes it in ms by integer division, so 1,500,999
     * µs becomes 1500.
     */
    public final void seekUs(long positionUs) {
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            TimelineUtils.seekTimeline(getTimeline(), positionUs);
            currentPositionMs.l(positionUs / 1000);
        }
    }

    /**
     * Only adds to the model list; no timeline effect is created here.
     */
    public final void addVfxInfo(VideoFxInfo vfxInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vfxInfo, "vfxInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            vfxInfos.add(vfxInfo);
        }
    }

    public final boolean isModeOne() {
        return mode == 1;
    }

    /**
     * Replaces the audio model list's contents and calls appendBuiltinCaptureAudioFx on the
     * streaming context; the timeline's audio tracks are not rebuilt here.
     */
    public final void setAudioClips(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            ArrayList audioClips = this.audioClips;
            audioClips.clear();
            audioClips.addAll((Collection) list);
            getStreamingContext().appendBuiltinCaptureAudioFx("");
        }
    }
}
