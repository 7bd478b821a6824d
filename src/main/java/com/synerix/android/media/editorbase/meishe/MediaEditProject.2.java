/*
 * Keeps an editing project's model lists (main-track MediaInfo entries, filter, caption, sticker,
 * picture-in-picture and audio infos) in step with a Meishe NvsTimeline. Edits go from the model
 * into the timeline: clips are inserted, replaced or re-trimmed on the first video track, and
 * settings are applied through applyClipSettings. The timeline's resulting trim and in/out points
 * are then read back by syncClipsFromTimeline. Main-track infos and track clips are matched by
 * list position. Most public methods first call checkEnabled() and return early, or return a
 * fallback, when it yields null. Filters are rebuilt as a whole by rebuildVideoFx, which first
 * closes empty UI tracks at the bottom.
 */
package com.synerix.android.media.editorbase.meishe;

import timeline.TimelineUtils;
import app.filters.MaskType;
import app.keyframe.KeyframeOperator;
import app.util.CommonUtils;
import text.StringFormatter;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTrackVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import video.KeyboardUtils;
import effects.ClipEffectHelper;
import lazy.LazyValue;

public class MediaEditProject {

    public final androidx.lifecycle.p0_2 positionData;

    public final androidx.lifecycle.p0_2 audioLiveData;

    /**
     * Timeline that the track and caption operations below read and change, reached through
     * getTimeline().
     */
    public NvsTimeline timeline;

    public final LazyValue engineLazyHolder;

    /**
     * Main-track clip models; entry n is paired with clip n of the first video track by getClipAt,
     * updateClipTrim, notifyClipChanged and syncClipsFromTimeline, so order matters.
     */
    public final ArrayList<MediaInfo> mediaInfos;

    /**
     * Despite the name, shiftAllClips casts each element to StickerInfo and shifts its in/out
     * points.
     */
    public final ArrayList audioInfos;

    /**
     * Filter models; rebuildVideoFx removes every track effect from the first video track and
     * re-adds one per entry here.
     */
    public final ArrayList<VideoFxInfo> filterInfos;

    public final ArrayList<BaseCaptionInfo> captionList;

    public final ArrayList keyframeList;

    public final ArrayList pendingList;

    /**
     * Maps each caption model to its timeline effect; getCaptionFx reads it, and findCaptionInfo
     * searches it in reverse.
     */
    public final HashMap<BaseCaptionInfo, NvsFx> captionFxMap;

    public final ArrayList<MediaInfo> pipClips;

    public final ArrayList<MediaInfo> audioClips;

    public final LinkedHashSet dirtySet;

    public final LazyValue lazyTracks;

    public final HashMap infoMap;

    public final LazyValue lazyValue;

    /**
     * Finds the audio clip by sampling the middle of the info's time span. Example: in 2000 ms,
     * out 6000 ms gives (4000 / 2) + 2000 = 4000 ms, or 4,000,000 µs. Sampling the midpoint avoids
     * edge positions where a neighbouring clip could match. Integer division truncates an odd
     * span.
     */
    public final NvsAudioClip getAudioClip(final MediaInfo mediaInfo) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return null;
        }
        checkEnabled.booleanValue();
        // A missing track (bad index in the info) yields null.
        final NvsAudioTrack audioTrackByIndex = this.getTimeline().getAudioTrackByIndex(mediaInfo.getAudioTrackIndex());
        if (audioTrackByIndex == null) {
            return null;
        }
        long n = mediaInfo.getInPointMs();
        return audioTrackByIndex.getClipByTimelinePosition(1000L * ((mediaInfo.getOutPointMs() - mediaInfo.getInPointMs()) / 2L + n));
    }

    public final void notifyStickerChanged() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        // Only signals a timeline update; no model or clip data changes here.
        TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 4);
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("MediaEditProject", "method->notifyStickerChanged updateResult");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MediaEditProject", "method->notifyStickerChanged updateResult");
            }
        }
    }

    public int trackIndex;

    public int mediaType;

    public Boolean enabled;

    /**
     * 更新主轨视频实际剪辑的长度
     */
    public final void updateClipTrim(final int n) {
        // Trim values are compared in microseconds against the clip, so only points that differ
        // are changed.
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.mediaInfos, n);
        if (mediaInfo == null) {
            return;
        }
        final NvsVideoClip clipAt = this.getClipAt(n);
        if (clipAt == null) {
            return;
        }
        if (mediaInfo.getTrimInUs() != clipAt.getTrimIn()) {
            StreamingContextController.stopSync();
            clipAt.changeTrimInPoint(mediaInfo.getTrimInUs(), true);
        }
        // A trim-out of 0 ms or less leaves the clip's current out point alone.
        if (mediaInfo.getTrimOutMs() > 0L && mediaInfo.getTrimOutUs() != clipAt.getTrimOut()) {
            StreamingContextController.stopSync();
            clipAt.changeTrimOutPoint(mediaInfo.getTrimOutUs(), true);
        }
        // Keyframes, animation and the read-back must follow the trim change, since trimming
        // shifts clip timing; syncClipsFromTimeline then copies the resulting points into
        // mediaInfos.
        KeyframeOperator.resetKeyframesOnClip(this, mediaInfo, clipAt);
        this.applyAnimation(mediaInfo, clipAt);
        this.syncClipsFromTimeline();
    }

    public final NvsFx getCaptionFx(final BaseCaptionInfo captionInfo) {
        return (NvsFx) this.captionFxMap.get(captionInfo);
    }

    /**
     * Rebuilds all filter effects on the first video track from filterInfos; notify controls
     * whether a timeline update is sent afterward.
     */
    public final void rebuildVideoFx(boolean notify) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        StreamingContextController.stopSync();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        NvsTrackVideoFx firstTrackVideoFx;
        // Removes track effects one by one, each time taking the current first one, until none is
        // left or a removal returns null.
        do {
            firstTrackVideoFx = firstVideoTrack.getFirstTrackVideoFx();
        } while ((firstTrackVideoFx != null ? firstVideoTrack.removeTrackVideoFx(firstTrackVideoFx) : null) != null);
        /*
         * 时序轨道的逻辑
         * 不规范时序重整支持
         */
        final ArrayList<VideoFxInfo> filterInfos = this.filterInfos;
        // fx info on the highest ui track
        final Iterator<VideoFxInfo> iterator = filterInfos.iterator();
        // Picks the info with the highest UI track; on ties the earliest in list order is kept,
        // since only a strictly greater track replaces it.
        VideoFxInfo videoFxInfo;
        if (!iterator.hasNext()) {
            videoFxInfo = null;
        } else {
            videoFxInfo = iterator.next();
            if (iterator.hasNext()) {
                int maxTrack = videoFxInfo.getUiTrack();
                do {
                    final VideoFxInfo next = iterator.next();
                    final int track = next.getUiTrack();
                    if (maxTrack < track) {
                        videoFxInfo = next;
                        maxTrack = track;
                    }
                } while (iterator.hasNext());
            }
        }
        if (videoFxInfo != null) {
            final int uiTrack = videoFxInfo.getUiTrack();
            // Counts unused UI tracks from 1 upward and stops at the first used one, so only the
            // run of empty tracks at the bottom is counted; gaps higher up stay. Example: used
            // tracks {3, 5} gives emptyTracks = 2.
            int track = 1;
            int emptyTracks = 0;
            // count the empty tracks below the lowest used one
            if (1 <= uiTrack) {
                // Bounded by the highest used track, so the scan ends by that track at the latest.
                while (true) {
                    final Iterator<VideoFxInfo> iterator1 = filterInfos.iterator();
                    VideoFxInfo onTrack;
                    do {
                        if (!iterator1.hasNext()) {
                            onTrack = null;
                            break;
                        }
                        onTrack = iterator1.next();
                    } while (onTrack.getUiTrack() != track);
                    if (onTrack != null) {
                        break;
                    }
                    emptyTracks++;
                    if (track == uiTrack) {
                        break;
                    }
                    track++;
                }
            }
            // Shifts every info down by the empty count; with {3, 5} and 2 empty tracks they
            // become {1, 3}.
            if (emptyTracks > 0) {
                final Iterator<VideoFxInfo> iterator2 = filterInfos.iterator();
                while (iterator2.hasNext()) {
                    final VideoFxInfo videoFxInfo2 = iterator2.next();
                    videoFxInfo2.setUiTrack(videoFxInfo2.getUiTrack() - emptyTracks);
                }
            }
        }
        // Effects are re-added only after the track numbers are compacted, so z-order and
        // placement use the new values.
        final Iterator<VideoFxInfo> iterator3 = filterInfos.iterator();
        while (iterator3.hasNext()) {
            this.addTrackVideoFx(iterator3.next(), false);
        }
        // Drops the entries that InvalidVideoFxFilter selects, after every entry has been
        // re-added.
        MediaEditUtils.retainMatching(filterInfos, InvalidVideoFxFilter.INSTANCE, null);
        if (notify) {
            TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 0);
        }
    }

    /**
     * Replaces the main track's contents with list, reusing existing clips by index where possible
     * instead of clearing the track.
     */
    public final void replaceClips(final Context context, final List<MediaInfo> list) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        // mediaInfos is rebuilt in list order, only for clips that exist, so its indices match the
        // track.
        this.mediaInfos.clear();
        int n = 0;
        for (final MediaInfo mediaInfo : list) {
            int n2 = n + 1;
            NvsVideoClip clip = null;
            // Only hit if the counter overflows int.
            if (n < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int index = n;
            final int clipCount = firstVideoTrack.getClipCount();
            // Clips at indexes already on the track are reused; beyond the end a new one is
            // appended, and a null slot inside the range gets a new clip inserted at that index.
            if (index < clipCount) {
                clip = firstVideoTrack.getClipByIndex(index);
            }
            if (clip == null) {
                StreamingContextController.stopSync();
                clip = (index >= clipCount) ? firstVideoTrack.appendClip(mediaInfo.getValidFilePath(), mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs()) :
                        firstVideoTrack.insertClip(mediaInfo.getValidFilePath(), mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs(), index);
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(clip.getFilePath(), mediaInfo.getValidFilePath())) {
                clip.changeFilePath(mediaInfo.getValidFilePath());
            }
            // A failed append or insert (null clip) skips the entry, so it never enters
            // mediaInfos.
            if (clip != null) {
                // Motion mode 0 is applied before applyClipSettings so the settings start from a
                // fixed state.
                clip.setImageMotionMode(0);
                this.mediaInfos.add(mediaInfo);
                this.applyClipSettings(mediaInfo, clip, true);
            }
            n = n2;
        }
        // Removes extra clips from the end until the track holds exactly as many clips as
        // mediaInfos. Example: 5 clips and 3 infos removes indexes 4, then 3.
        for (int size = this.mediaInfos.size(); firstVideoTrack.getClipCount() > size; firstVideoTrack.removeClip(firstVideoTrack.getClipCount() - 1, false)) {
            StreamingContextController.stopSync();
        }
        // Track gain is set back to unity (1.0 left, 1.0 right) after the rebuild.
        firstVideoTrack.setVolumeGain(1.0f, 1.0f);
        KeyboardUtils.bindTrack(firstVideoTrack);
        this.refreshMediaInfos(context);
        this.syncClipsFromTimeline();
    }

    /**
     * Linear search of captionList for the info whose mapped effect equals nvsFx; returns null for
     * a null argument or when no caption matches.
     */
    public final BaseCaptionInfo findCaptionInfo(final NvsFx nvsFx) {
        if (nvsFx == null) {
            return null;
        }
        final Iterator<BaseCaptionInfo> iterator = this.captionList.iterator();
        BaseCaptionInfo next;
        do {
            final boolean hasNext = iterator.hasNext();
            next = null;
            if (!hasNext) {
                break;
            }
            next = iterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(this.getCaptionFx(next), nvsFx));
        return next;
    }

    /**
     * Applies the info's rotation, transform, mask region and mask fill to the clip; b controls
     * whether a timeline update is sent.
     */
    public final void notifyTransform2DInfo(final ClipInfo clipInfo, final NvsVideoClip nvsVideoClip, final boolean b) {
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("MediaEditProject", "method->notifyTransform2DInfo ");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MediaEditProject", "method->notifyTransform2DInfo ");
            }
        }
        Transform2DInfo transform2DInfo;
        // A missing file gets a default Transform2DInfo, so the clip loses any stored rotation,
        // region or transform.
        if (clipInfo.isMissingFile()) {
            transform2DInfo = new Transform2DInfo();
        } else {
            transform2DInfo = clipInfo.getTransform2DInfo();
        }
        // Maps degrees to the SDK's quarter-turn count: 90 -> 1, 180 -> 2, 270 -> 3; any other
        // value, including 0 or 45, gives 0.
        final int rotation = transform2DInfo.getRotation();
        int extraVideoRotation;
        if (rotation != 90) {
            if (rotation != 180) {
                if (rotation != 270) {
                    extraVideoRotation = 0;
                } else {
                    extraVideoRotation = 3;
                }
            } else {
                extraVideoRotation = 2;
            }
        } else {
            extraVideoRotation = 1;
        }
        nvsVideoClip.setExtraVideoRotation(extraVideoRotation);
        // Effects and mask are reset before applyTransform2D, so the lookups below find the
        // effects as that call leaves them, without values from an earlier state.
        ClipEffectHelper.resetClipEffects(nvsVideoClip);
        ClipEffectHelper.resetClipMask(nvsVideoClip);
        this.applyTransform2D(clipInfo, nvsVideoClip);
        // Region data is written only if the clip has a mask effect after the reset and transform.
        if (transform2DInfo.getRegionData() != null) {
            final NvsMaskRegionInfo maskRegionInfo = MaskHelper.toMaskRegionInfo(transform2DInfo.getRegionData());
            final NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(nvsVideoClip);
            if (maskFx != null) {
                EffectMaskUtils.setMaskRegion(maskFx, maskRegionInfo);
            }
        }
        // Mask filling runs only for a mask type other than NONE, and only when a region effect is
        // found on the clip.
        if (clipInfo.getMaskData().getMaskType() != MaskType.NONE.getTypeId()) {
            final NvsVideoFx regionFx = ClipEffectHelper.findRegionFx(nvsVideoClip);
            if (regionFx != null) {
                this.fillMaskByInfo(clipInfo, regionFx);
            }
        }
        if (b) {
            TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 0);
        }
    }

    /**
     * Returns the captions present at the current playback position, or null when checkEnabled()
     * yields null.
     */
    public final List getCaptions() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return null;
        }
        checkEnabled.booleanValue();
        return this.getTimeline().getCaptionsByTimelinePosition(this.getTimelinePositionUs());
    }

    public final void updateClipTransform(final MediaInfo mediaInfo, final boolean b) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        NvsVideoClip nvsVideoClip;
        // Infos outside mediaInfos are resolved with findClipForInfo; main-track infos use their
        // list index.
        if (!this.mediaInfos.contains(mediaInfo)) {
            nvsVideoClip = this.findClipForInfo(mediaInfo);
        } else {
            nvsVideoClip = this.getClipAt(this.mediaInfos.indexOf(mediaInfo));
        }
        if (nvsVideoClip != null) {
            this.notifyTransform2DInfo(mediaInfo, nvsVideoClip, b);
        }
    }

    /**
     * Reads the clip at index n on video track 0, or null when there is no such track or
     * checkEnabled() yields null.
     */
    public final NvsVideoClip getClipAt(final int n) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return null;
        }
        checkEnabled.booleanValue();
        final NvsVideoTrack videoTrackAt = TimelineUtils.getVideoTrackAt(this.getTimeline(), 0);
        if (videoTrackAt != null) {
            return (NvsVideoClip) videoTrackAt.getClipByIndex(n);
        }
        return null;
    }

    /**
     * Re-applies all settings of main-track clip n, sends a timeline update, then reads back the
     * timing; an out-of-range n returns quietly.
     */
    public final void notifyClipChanged(final int n) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.mediaInfos, n);
        if (mediaInfo == null) {
            return;
        }
        final NvsVideoClip clipAt = this.getClipAt(n);
        if (clipAt == null) {
            return;
        }
        this.applyClipSettings(mediaInfo, clipAt, true);
        TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 0);
        if (CommonUtils.isLevelEnabled(3)) {
            final String msg = "notifyClipChanged at index[" + n + "]";
            Log.d("MediaEditProject", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", msg);
            }
        }
        this.syncClipsFromTimeline();
    }

    /**
     * Re-applies only the volume of main-track clip n; unlike notifyClipChanged it sends no
     * timeline update and does not sync.
     */
    public final void refreshClip(final int n) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.mediaInfos, n);
        if (mediaInfo == null) {
            return;
        }
        final NvsVideoClip clipAt = this.getClipAt(n);
        if (clipAt == null) {
            return;
        }
        this.applyVolume(mediaInfo, clipAt);
    }

    public final kotlinx.coroutines.flow.MutableSharedFlow getStateFlow() {
        return (kotlinx.coroutines.flow.MutableSharedFlow) this.lazyTracks.getValue();
    }

    /**
     * Moves every caption, sticker, picture-in-picture clip, audio clip and filter 100 ms later
     * when b is true, or 100 ms earlier when false.
     */
    public final void shiftAllClips(final boolean b) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final Iterator<BaseCaptionInfo> iterator = this.captionList.iterator();
        while (iterator.hasNext()) {
            final NvsFx fx = ((BaseCaptionInfo) iterator.next()).getFx();
            if (b) {
                final NvsTimelineCaption nvsTimelineCaption = (NvsTimelineCaption) ((fx instanceof NvsTimelineCaption) ? fx : null);
                if (nvsTimelineCaption != null) {
                    // movePosition takes microseconds, so 100 * 1000 is the same 100 ms step used
                    // for the millisecond fields below.
                    nvsTimelineCaption.movePosition(100L * 1000);
                }
                // A caption may be either kind; each cast yields null for the other, so at most
                // one move runs per effect.
                final NvsTimelineCompoundCaption nvsTimelineCompoundCaption = (NvsTimelineCompoundCaption) ((fx instanceof NvsTimelineCompoundCaption) ? fx : null);
                if (nvsTimelineCompoundCaption != null) {
                    nvsTimelineCompoundCaption.movePosition(100L * 1000);
                }
            } else {
                final NvsTimelineCaption nvsTimelineCaption2 = (NvsTimelineCaption) ((fx instanceof NvsTimelineCaption) ? fx : null);
                if (nvsTimelineCaption2 != null) {
                    nvsTimelineCaption2.movePosition(100L * -1000);
                }
                final NvsTimelineCompoundCaption nvsTimelineCompoundCaption2 = (NvsTimelineCompoundCaption) ((fx instanceof NvsTimelineCompoundCaption) ? fx : null);
                if (nvsTimelineCompoundCaption2 != null) {
                    nvsTimelineCompoundCaption2.movePosition(-100L * 1000);
                }
            }
        }
        final Iterator iterator2 = this.audioInfos.iterator();
        while (iterator2.hasNext()) {
            final com.synerix.android.media.editorbase.base.StickerInfo stickerInfo = (com.synerix.android.media.editorbase.base.StickerInfo) iterator2.next();
            if (b) {
                // Sticker points are stored in milliseconds, so 100 here matches the 100,000 µs
                // caption move.
                stickerInfo.inPointMs += 100L;
                stickerInfo.outPointMs += 100L;
            } else {
                stickerInfo.inPointMs -= 100L;
                stickerInfo.outPointMs -= 100L;
            }
        }
        // The sticker loop above exhausts iterator2, so this branch is entered on every call that
        // gets this far.
        if (!iterator2.hasNext()) {
            // Picture-in-picture and audio clips only have their model points changed here; their
            // timeline clips are not moved.
            final Iterator<MediaInfo> iterator3 = this.pipClips.iterator();
            while (iterator3.hasNext()) {
                final MediaInfo mediaInfo = iterator3.next();
                if (b) {
                    mediaInfo.setInPointMs(mediaInfo.getInPointMs() + 100L);
                    mediaInfo.setOutPointMs(mediaInfo.getOutPointMs() + 100L);
                } else {
                    mediaInfo.setInPointMs(mediaInfo.getInPointMs() - 100L);
                    mediaInfo.setOutPointMs(mediaInfo.getOutPointMs() - 100L);
                }
            }
            final Iterator<MediaInfo> iterator4 = this.audioClips.iterator();
            while (iterator4.hasNext()) {
                final MediaInfo mediaInfo2 = iterator4.next();
                if (b) {
                    mediaInfo2.setInPointMs(mediaInfo2.getInPointMs() + 100L);
                    mediaInfo2.setOutPointMs(mediaInfo2.getOutPointMs() + 100L);
                } else {
                    mediaInfo2.setInPointMs(mediaInfo2.getInPointMs() - 100L);
                    mediaInfo2.setOutPointMs(mediaInfo2.getOutPointMs() - 100L);
                }
            }
            // Filter UI points are shifted in the model; rebuildVideoFx(false) then re-creates the
            // track effects, without sending a timeline update.
            final Iterator<VideoFxInfo> iterator5 = this.filterInfos.iterator();
            while (iterator5.hasNext()) {
                final VideoFxInfo videoFxInfo = iterator5.next();
                if (b) {
                    videoFxInfo.setUiInPointMs(videoFxInfo.getUiInPointMs() + 100L);
                    videoFxInfo.setUiOutPointMs(videoFxInfo.getUiOutPointMs() + 100L);
                } else {
                    videoFxInfo.setUiInPointMs(videoFxInfo.getUiInPointMs() - 100L);
                    videoFxInfo.setUiOutPointMs(videoFxInfo.getUiOutPointMs() - 100L);
                }
            }
            this.rebuildVideoFx(false);
            return;
        }
    }

    public final EngineHolder getEngineHolder() {
        return (EngineHolder) this.engineLazyHolder.getValue();
    }

    /**
     * Divides the timeline's raw duration, which getDurationUs returns as microseconds, by 1000,
     * so the result is in milliseconds: 5,000,000 µs gives 5000. Falls back to 1000 when
     * checkEnabled() yields null, the same length as the 1,000,000 µs fallback of getDurationUs.
     */
    public final long getDurationSeconds() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return 1000L;
        }
        checkEnabled.booleanValue();
        return this.getTimeline().getDuration() / 1000;
    }

    /**
     * Moves the matching track effect by movePosition, in the SDK's microsecond units, and copies
     * its new z-value and in/out points back into the info.
     */
    public final void moveVideoFx(final VideoFxInfo videoFxInfo, final long movePosition) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        StreamingContextController.stopSync();
        final NvsTrackVideoFx trackVideoFx = findTrackVideoFx(TimelineUtils.getFirstVideoTrack(this.getTimeline()), videoFxInfo);
        if (trackVideoFx != null) {
            trackVideoFx.movePosition(movePosition);
            // The z-value is minus the absolute UI track, so a higher track gets a lower z; track
            // 3 gives -3.0.
            trackVideoFx.setZValue((float) (-Math.abs(videoFxInfo.getUiTrack())));
            videoFxInfo.setZValue((int) trackVideoFx.getZValue());
            videoFxInfo.setInPointUs(trackVideoFx.getInPoint());
            videoFxInfo.setOutPointUs(trackVideoFx.getOutPoint());
            // UI values are refreshed only after the microsecond points are stored, since they are
            // derived from them.
            videoFxInfo.refreshUiValues();
            return;
        }
        // When no effect matches the info, every filter is re-created from the model instead.
        this.rebuildVideoFx(false);
    }

    public final long getDurationUs() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return 1000000L;
        }
        checkEnabled.booleanValue();
        return this.getTimeline().getDuration();
    }

    /**
     * Reads trim and in/out points of each main-track clip back into its MediaInfo
     * and drops the infos that have no clip on the track.
     */
    public final void syncClipsFromTimeline() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        final ArrayList<Object> list = new ArrayList<Object>();
        int n = 0;
        // Pairs mediaInfos entry n with clip n of the first video track.
        for (int size = this.mediaInfos.size(), n2 = n; n2 >= 0 && n2 < size; ++n2) {
            final MediaInfo mediaInfo = this.mediaInfos.get(n2);
            final MediaInfo mediaInfo2 = mediaInfo;
            final NvsClip clipByIndex = firstVideoTrack.getClipByIndex(n2);
            if (clipByIndex == null) {
                // Infos without a clip are collected and removed after the loop, so removal does
                // not shift the indexes still being paired.
                CommonUtils.logError("MediaEditProject", new InsertClipFailureMessage(mediaInfo2));
                list.add(mediaInfo2);
            } else {
                // Microsecond values are truncated to milliseconds: a trim-in of 1,234,567 µs
                // becomes 1234 ms.
                mediaInfo2.setTrimInMs(clipByIndex.getTrimIn() / 1000L);
                mediaInfo2.setTrimOutMs(clipByIndex.getTrimOut() / 1000L);
                mediaInfo2.setInPointMs(clipByIndex.getInPoint() / 1000L);
                mediaInfo2.setOutPointMs(clipByIndex.getOutPoint() / 1000L);
            }
        }
        final Iterator  iterator = list.iterator();
        while (iterator.hasNext()) {
            mediaInfos.remove((MediaInfo) iterator.next());
        }
    }

    /**
     * Picture-in-picture infos are found with findClipForInfo; all others go through getClipOf.
     */
    public final NvsVideoClip getClipFor(final MediaInfo mediaInfo) {
        return mediaInfo.isPipMediaInfo() ? this.findClipForInfo(mediaInfo) : this.getClipOf(mediaInfo);
    }

    /**
     * Inserts list's clips into the first video track starting at index, in list order, then reads
     * the timing back into mediaInfos.
     */
    public final void insertClips(final int index, final List<MediaInfo> list) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final ArrayList<MediaInfo> mediaInfos = this.mediaInfos;
        if (CommonUtils.isLevelEnabled(3)) {
            final String msg = StringFormatter.format("Insert ", list.size(), " clip(s) at index [", index, "]");
            Log.d("MediaEditProject", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", msg);
            }
        }
        StreamingContextController.stopSync();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        // Iterates backwards and always inserts at the same index, so each clip pushes the later
        // ones right. Example: [A, B, C] at 2 inserts C, then B, then A, leaving A, B, C at
        // indexes 2, 3 and 4.
        for (int i = list.size() - 1; i >= 0; --i) {
            final MediaInfo info = list.get(i);
            final NvsVideoClip nvsVideoClip = firstVideoTrack.insertClip(info.getValidFilePath(), index);
            // A failed insert is logged and its info taken out of mediaInfos, so the entries
            // removed are exactly the failed ones.
            if (nvsVideoClip == null) {
                CommonUtils.logError("MediaEditProject", new InsertClipErrorMessage((MediaInfo) info));
                mediaInfos.remove(info);
            } else {
                if (info.isImageOrGif()) {
                    // Images and GIFs get wrap mode 2 before applyClipSettings runs.
                    nvsVideoClip.setClipWrapMode(2);
                }
                nvsVideoClip.setImageMotionMode(0);
                this.applyClipSettings(info, nvsVideoClip, true);
                if (CommonUtils.isLevelEnabled(3)) {
                    final String info2 = info.getInfo();
                    final Transform2DInfo transform2DInfo = info.getTransform2DInfo();
                    final int imageMotionMode = nvsVideoClip.getImageMotionMode();
                    final String msg2 = "Insert clip:\n--------------------------------------------------------\n" + info2 + '\n' + transform2DInfo + "\nimageMotionMode=" + imageMotionMode + "\n--------------------------------------------------------\n";
                    Log.d("MediaEditProject", msg2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("MediaEditProject", msg2);
                    }
                }
            }
        }
        // Track gain is reset to unity after the insertions.
        firstVideoTrack.setVolumeGain(1.0f, 1.0f);
        KeyboardUtils.bindTrack(firstVideoTrack);
        if (CommonUtils.isLevelEnabled(3)) {
            final String msg3 = "Insert clips finish: clipCount: " + mediaInfos.size() + '/' + firstVideoTrack.getClipCount();
            Log.d("MediaEditProject", msg3);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", msg3);
            }
        }
        // The read-back pairs entries by position, so the timing it copies is right only when
        // mediaInfos order matches the track after insertion.
        this.syncClipsFromTimeline();
    }

}
