/*
 * Keeps a video-editing project's clip, caption, sticker, font and effect lists in step with an
 * SDK timeline and its video tracks. The timeline is created lazily on first use, and almost every
 * method first calls checkEnabled(), quietly returning null, zero or nothing when that yields
 * null. The main track is mirrored by videoClips and picture-in-picture clips by pipClips, whose
 * UI track numbers map to SDK track indices through the highest pip UI track in use. Clip edits go
 * to the SDK objects and are read back, so stored trims match what the SDK accepted. activate()
 * makes this instance the shared current project and releases the previous one.
 */
package com.synerix.android.media.editorbase.meishe;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTrackVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import app.coordinator.SortComparator;
import format.ResolutionUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import app.keyframe.KeyframeOperator;
import app.util.CommonUtils;
import support.LazyValue;
import support.ValuePair;
import text.StringConcat;
import timeline.TimelineUtils;
import track.TrackUtils;

public class AdjustItem {
    public SnapshotProject callback;
    /**
     * Null until getTimeline() first builds and caches it; read it through getTimeline() rather
     * than directly.
     */
    public NvsTimeline timeline;
    public int trackIndex;
    /**
     * Compared against a fixed threshold in applyClipSettings to decide whether image clips may
     * carry a speed change.
     */
    public int sdkVersion;
    public float pixelX;
    public float baseSize;
    public final float aspectRatio;
    public int currentState;
    /**
     * Resolved on demand by getStreamingContext(); every position query and font registration goes
     * through it.
     */
    public final LazyValue lazyStreamingContext;
    /**
     * Set to TRUE by activate().
     */
    public Boolean enabled;
    public int mode;
    /**
     * Links each BaseCaptionInfo to its timeline caption or compound caption; removeCaption2,
     * removeCompoundCaption2 and clearCaptions drop the entries whose caption leaves the timeline.
     */
    public final HashMap captionFxMap;
    /**
     * Main-track clip data, in the same order as the SDK clips on the main track; the last entry
     * may be the placeholder managed by appendEmptyClip.
     */
    public final ArrayList videoClips;
    /**
     * Filled by addSelectedClip, which skips entries already present.
     */
    public final ArrayList audioClips;
    /**
     * Holds BaseCaptionInfo objects through addCaptionInfo and replaceCaptionInfo.
     */
    public final ArrayList stickerList;
    /**
     * Keyed by NvsAnimatedSticker; read by getStickerInfo and cleared per sticker by
     * removeAnimatedSticker2.
     */
    public final HashMap stickerInfoMap;
    /**
     * Picture-in-picture clip data; each entry's pip UI track, together with the highest one in
     * use, decides which SDK track holds it.
     */
    public final ArrayList pipClips;
    /**
     * Maps the value returned by font registration to the file path it came from, kept in
     * insertion order.
     */
    public final LinkedHashMap fontPathMap;
    /**
     * Track-level video effect data for the main track; its size is what getTrackVideoFxCount
     * reports.
     */
    public final ArrayList filterInfos;
    /**
     * Clips whose in and out points bound the content span in getContentDuration.
     */
    public final ArrayList trackClips;
    /**
     * Holds the playback position in milliseconds; a null value reads as 0.
     */
    public final androidx.lifecycle.p0_2 positionData;

    /**
     * Gives the main track a trailing placeholder clip trimmed to 0..trimOutMs, reusing an
     * existing trailing placeholder rather than stacking a second one. Playback is stopped first
     * because the track is edited. After the SDK applies the trims, the stored milliseconds are
     * replaced with what it accepted, and syncClipsFromTimeline() then refreshes the lists.
     */
    public final void appendEmptyClip(final long trimOutMs) {
        StreamingContextController.stopSync();
        final NvsVideoTrack f0 = TimelineUtils.getMainVideoTrack(this.getTimeline());
        final MediaInfo itMediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.videoClips, this.videoClips.size() - 1);
        NvsVideoClip nvsVideoClip;
        MediaInfo mediaInfo;
        // Reuse the trailing placeholder clip when there is one.
        if (itMediaInfo != null && itMediaInfo.getPlaceholder()) {
            itMediaInfo.setTrimInMs(0L);
            itMediaInfo.setTrimOutMs(trimOutMs);
            // Assumes the placeholder entry is also the last SDK clip on the main track, because
            // videoClips mirrors the track order.
            nvsVideoClip = f0.getClipByIndex(f0.getClipCount() - 1);
            mediaInfo = itMediaInfo;
        }
        else {
            mediaInfo = new MediaInfo();
            mediaInfo.setId(UUID.randomUUID().hashCode());
            mediaInfo.setMediaType(1);
            // A long source duration is set so trimOutMs can extend the placeholder well beyond a
            // short clip.
            mediaInfo.setDurationMs(300000L);
            mediaInfo.setTrimInMs(0L);
            mediaInfo.setTrimOutMs(trimOutMs);
            mediaInfo.setLocalPath("assets:/template_empty_image.png");
            mediaInfo.setResolution(new ValuePair(720, 1280));
            mediaInfo.setPlaceholder(true);
            final boolean e = CommonUtils.isLevelEnabled(2);
            final String cls = "MediaEditProject";
            if (e) {
                final String obj = "append an empty clip";
                Log.v(cls, obj);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose(cls, obj);
                }
            }
            // The new entry joins videoClips only when the SDK append succeeds, so the list never
            // holds a clip the track lacks.
            if ((nvsVideoClip = f0.appendClip(mediaInfo.getValidFilePath())) != null) {
                nvsVideoClip.setImageMotionMode(0);
                this.videoClips.add(mediaInfo);
            }
            else {
                nvsVideoClip = null;
            }
        }
        if (nvsVideoClip == null) {
            final String cls2 = "MediaEditProject";
            CommonUtils.logError(cls2, EmptyClipLogs.appendFailed);
            return;
        }
        // A trim-out of 0 is left alone. Otherwise the SDK's microsecond result is turned back
        // into milliseconds: if it returns 2,500,000, the stored trim-out becomes 2,500.
        if (mediaInfo.getTrimOutMs() > 0L && mediaInfo.getTrimOutUs() != nvsVideoClip.getTrimOut()) {
            StreamingContextController.stopSync();
            mediaInfo.setTrimOutMs(nvsVideoClip.changeTrimOutPoint(mediaInfo.getTrimOutUs(), true) / 1000);
        }
        if (mediaInfo.getTrimInUs() != nvsVideoClip.getTrimIn()) {
            StreamingContextController.stopSync();
            mediaInfo.setTrimInMs(nvsVideoClip.changeTrimInPoint(mediaInfo.getTrimInUs(), true) / 1000);
        }
        this.syncClipsFromTimeline();
        if (CommonUtils.isLevelEnabled(2)) {
            String msg = coil.fetch.d_2.D("finish processing the empty clip: ", mediaInfo.getTimeInfo(), "MediaEditProject");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MediaEditProject", msg);
            }
        }
    }

    /**
     * Finds the SDK clip for a pip clip. Its track index is (highest pip UI track + 1) - its UI
     * track: with UI tracks 1 to 3 in use, UI track 1 maps to index 3 and UI track 3 to index 1.
     * Its position on that track is its index among the pip clips sharing its UI track, sorted by
     * SortComparator(6). Returns null when there are no pip clips, when checkEnabled() yields
     * null, or after one failed retry.
     */
    public final NvsVideoClip findClipForInfo(MediaInfo clipInfo) {
        Boolean checked = checkEnabled();
        if (checked != null) {
            final boolean booleanValue = checked.booleanValue();
            final ArrayList mediaInfos = this.pipClips;
            Iterator mediaInfoIterator = mediaInfos.iterator();
            Integer maxTrackNew;
            if (!mediaInfoIterator.hasNext()) {
                maxTrackNew = null;
            }
            else {
                int maxTrackNewInt = ((MediaInfo) mediaInfoIterator.next()).getPipUITrack();
                while (mediaInfoIterator.hasNext()) {
                    final MediaInfo itMediaInfo = (MediaInfo) mediaInfoIterator.next();
                    int trackNew1 = itMediaInfo.getPipUITrack();
                    if (maxTrackNewInt < trackNew1) {
                        maxTrackNewInt = trackNew1;
                    }
                }
                maxTrackNew = maxTrackNewInt;
            }
            if (maxTrackNew != null) {
                int trackCount = maxTrackNew.intValue() + 1;
                int i = 0;
                // Rebuilds the pip tracks once and retries when the clip is not found.
                while (true) {
                    List filterPipClips0 = new ArrayList();
                    for (Object itPipUI : mediaInfos) {
                        if (((MediaInfo) itPipUI).getPipUITrack() == clipInfo.getPipUITrack()) {
                            filterPipClips0.add(itPipUI);
                        }
                    }
                    List sortedPipClips = kotlin.collections.CollectionsKt.sortedWith(filterPipClips0, new SortComparator(6));
                    final int pipClipPostion = sortedPipClips.indexOf(clipInfo);
                    final NvsVideoTrack nvsVideoTrack = TimelineUtils.getVideoTrack(this.getTimeline(), trackCount - clipInfo.getPipUITrack());
                    // A clipInfo not in pipClips gives position -1 and counts as a miss, as does a
                    // position past the track's clip count.
                    if (nvsVideoTrack != null && pipClipPostion >= 0 && pipClipPostion < nvsVideoTrack.getClipCount()) {
                        return nvsVideoTrack.getClipByIndex(pipClipPostion);
                    }
                    // Only the first miss asks for the pip tracks to be rebuilt; the second pass
                    // is the last, so the loop can run at most twice.
                    if (i == 0) {
                        notifyPipTrackChanged(this);
                    }
                    int retryPipClipPostion = i + 1;
                    if (retryPipClipPostion > 1) {
                        return null;
                    }
                    i = retryPipClipPostion;
                }
            }
        }
        return null;
    }

    /**
     * Pushes a clip's stored settings onto its SDK clip in a fixed order: speed, then trims when
     * applyTrim is set, then volume, voice effect, 2D transform, mask keyframes, filters,
     * background, blending, keyframe reset and animation. The trim step reads back the SDK
     * results, so callers see the clamped values in clipInfo.
     */
    public final void applyClipSettings(final MediaInfo clipInfo, final NvsVideoClip videoClip, final boolean applyTrim) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            if (videoClip.getVideoType() == 1) {
                videoClip.setImageMotionAnimationEnabled(false);
            }
            // Older SDK versions keep image clips at normal speed.
            if (sdkVersion >= 20010500 || videoClip.getVideoType() != 1) {
                this.applySpeed(clipInfo, videoClip, false);
            }
            else if (videoClip.getSpeed() != 1.0) {
                StreamingContextController.stopSync();
                videoClip.changeSpeed(1.0, false);
            }
            if (applyTrim) {
                // When the new trim-in is at or past the current trim-out, the trim-out is first
                // moved to trim-in + 1 µs so the trim-in can be applied. With a current trim of
                // 0–2 s and a request of 3–5 s, trim-out goes to 3,000,001, trim-in to 3,000,000,
                // then trim-out to 5,000,000 below.
                if (clipInfo.getTrimInUs() != videoClip.getTrimIn()) {
                    StreamingContextController.stopSync();
                    if (clipInfo.getTrimInUs() >= videoClip.getTrimOut()) {
                        videoClip.changeTrimOutPoint(clipInfo.getTrimInUs() + 1L, true);
                    }
                    clipInfo.setTrimInMs(videoClip.changeTrimInPoint(clipInfo.getTrimInUs(), true) / 1000);
                }
                // A stored trim-out of 0 leaves the SDK's trim-out as it is.
                if (clipInfo.getTrimOutMs() > 0L && clipInfo.getTrimOutUs() != videoClip.getTrimOut()) {
                    StreamingContextController.stopSync();
                    clipInfo.setTrimOutMs(videoClip.changeTrimOutPoint(clipInfo.getTrimOutUs(), true) / 1000);
                }
            }
            this.applyVolume(clipInfo, videoClip);
            applyVoiceFx(clipInfo, videoClip);
            this.notifyTransform2DInfo(clipInfo, videoClip, false);
            this.applyMaskKeyframes(clipInfo, videoClip, false, false);
            this.applyFilterData(clipInfo, videoClip, null);
            this.applyClipBackground(clipInfo, videoClip, false);
            this.applyClipBlending(clipInfo, videoClip, false);
            KeyframeOperator.resetKeyframesOnClip(this, clipInfo, videoClip);
            this.applyAnimation(clipInfo, videoClip);
        }
    }

    /**
     * Returns the SDK track for a pip clip with the same index rule as findClipForInfo, where UI
     * track u maps to (highest UI track + 1) - u. When that track is missing it rebuilds the pip
     * tracks once and tries again. Returns null when pipClips is empty or the second attempt also
     * fails.
     */
    public final NvsVideoTrack findVideoTrackForInfo(final MediaInfo mediaInfo) {
        final ArrayList mediaInfos = this.pipClips;
        Iterator iterator = mediaInfos.iterator();
        Integer value;
        if (!iterator.hasNext()) {
            value = null;
        }
        else {
            int b = ((MediaInfo)iterator.next()).getPipUITrack();
            while (iterator.hasNext()) {
                final int a1 = ((MediaInfo)iterator.next()).getPipUITrack();
                if (b < a1) {
                    b = a1;
                }
            }
            value = b;
        }
        if (value == null) {
            return null;
        }
        int trackCount = value + 1;
        int retryCount = 0;
        // Rebuilds the pip tracks once and retries when the track is missing.
        while (true) {
            // Read again on each pass, so a rebuild that changes the clip's UI track is picked up
            // on the retry.
            final int pipUITrack = mediaInfo.getPipUITrack();
            final NvsVideoTrack videoTrackByIndex = TimelineUtils.getVideoTrack(this.getTimeline(), trackCount - pipUITrack);
            if (videoTrackByIndex != null) {
                return videoTrackByIndex;
            }
            if (retryCount == 0) {
                notifyPipTrackChanged(this);
            }
            if (++retryCount > 1) {
                return null;
            }
        }
    }

    /**
     * Registers a font file with the streaming context and returns the value the SDK gives back.
     * An empty result is still returned but is not stored in fontPathMap; the method returns null
     * when checkEnabled() yields null.
     */
    public final String registerFont(final String fontInfo) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final String registerFontByFilePath = this.getStreamingContext().registerFontByFilePath(fontInfo);
            if (!TextUtils.isEmpty((CharSequence)registerFontByFilePath)) {
                this.fontPathMap.put(registerFontByFilePath, fontInfo);
            }
            return registerFontByFilePath;
        }
        return null;
    }

    /**
     * Returns half the duration of the transition stored on the previous main-track clip; a
     * transition of 800 gives 400. Pip clips, the first clip, clips not in videoClips, a missing
     * transition and an empty one all give 0, because getOrNull at index -1 or -2 yields null.
     */
    public final long getTransitionOffsetMs(final ClipInfo clipInfo) {
        if (clipInfo.isPipMediaInfo()) {
            return 0L;
        }
        final List mediaInfos = this.videoClips;
        final MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaInfos, mediaInfos.indexOf(clipInfo) - 1);
        if (mediaInfo != null) {
            final TransitionInfo transitionInfo = mediaInfo.getTransitionInfo();
            if (transitionInfo != null) {
                if (transitionInfo.isEmpty()) {
                    return 0L;
                }
                return transitionInfo.getDuration() / 2;
            }
        }
        return 0L;
    }

    /**
     * The end of the main track's real content: a trailing placeholder counts only up to its in
     * point, so it adds no length. An empty track gives 0.
     */
    public final long getMainTrackEndMs() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final ArrayList mediaInfos = this.videoClips;
            final MediaInfo value = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaInfos, mediaInfos.size() - 1);
            long n;
            if (value != null && value.getPlaceholder()) {
                n = value.getInPointMs();
            }
            else if (value != null) {
                n = value.getOutPointMs();
            }
            else {
                n = 0L;
            }
            return n;
        }
        return 0L;
    }

    /**
     * Each loop removes the current first caption and goes on while the removal returns something.
     * It stops once no caption remains or a removal returns null. Compound captions are cleared
     * the same way before the map is emptied.
     */
    public final void clearCaptions() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            NvsTimelineCaption nvsTimelineCaption;
            do {
                nvsTimelineCaption = this.getTimeline().getFirstCaption();
            } while ((nvsTimelineCaption != null ? this.getTimeline().removeCaption(nvsTimelineCaption) : null) != null);

            NvsTimelineCompoundCaption nvsTimelineCompoundCaption;
            do {
                nvsTimelineCompoundCaption = this.getTimeline().getFirstCompoundCaption();
            } while ((nvsTimelineCompoundCaption != null ? this.getTimeline().removeCompoundCaption(nvsTimelineCompoundCaption) : null) != null);

            this.captionFxMap.clear();
        }
    }

    public final long getPlayPositionMs() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final Long value = (Long) this.positionData.d();
            long n;
            if (value != null) {
                n = value;
            }
            else {
                n = 0L;
            }
            return n;
        }
        return 0L;
    }

    /**
     * Removes a caption from the timeline and drops every captionFxMap entry pointing at it. The
     * keys are gathered first and removed afterwards, because removing from a HashMap while
     * iterating its entry set throws ConcurrentModificationException. Several infos mapped to the
     * same caption are all removed.
     */
    public final NvsTimelineCaption removeCaption2(final NvsTimelineCaption caption) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final HashSet set = new HashSet();
            final HashMap captionFxMap = this.captionFxMap;
            for (final Map.Entry entry : (Set<Map.Entry>) captionFxMap.entrySet()) {
                final BaseCaptionInfo baseCaptionInfo = (BaseCaptionInfo) entry.getKey();
                if (kotlin.jvm.internal.Intrinsics.areEqual((NvsFx) entry.getValue(), caption)) {
                    set.add(baseCaptionInfo);
                }
            }
            for (final Object next : set) {
                final BaseCaptionInfo baseCaptionInfo2 = (BaseCaptionInfo)next;
                captionFxMap.remove(baseCaptionInfo2);
            }
            return this.getTimeline().removeCaption(caption);
        }
        return null;
    }

    public final Object getStickerInfo(final NvsAnimatedSticker nvsAnimatedSticker) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.stickerInfoMap.get(nvsAnimatedSticker);
        }
        return null;
    }

    /**
     * Works like removeCaption2, but for compound captions.
     */
    public final NvsTimelineCompoundCaption removeCompoundCaption2(final NvsTimelineCompoundCaption compoundCaption) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final HashSet set = new HashSet();
            final HashMap captionFxMap = this.captionFxMap;
            for (final Map.Entry entry : (Set<Map.Entry>) captionFxMap.entrySet()) {
                final BaseCaptionInfo baseCaptionInfo = (BaseCaptionInfo) entry.getKey();
                if (kotlin.jvm.internal.Intrinsics.areEqual((NvsFx) entry.getValue(), compoundCaption)) {
                    set.add(baseCaptionInfo);
                }
            }
            for (final Object next : set) {
                final BaseCaptionInfo baseCaptionInfo2 = (BaseCaptionInfo)next;
                captionFxMap.remove(baseCaptionInfo2);
            }
            return this.getTimeline().removeCompoundCaption(compoundCaption);
        }
        return null;
    }

    /**
     * Returns only the animated stickers covering the current timeline position, not every sticker
     * on the timeline.
     */
    public final List getAnimatedStickers() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.getTimeline().getAnimatedStickersByTimelinePosition(this.getTimelinePositionUs());
        }
        return null;
    }

    /**
     * Routes removal by caption type; any other effect type is ignored.
     */
    public final void removeCaptionFx(final NvsFx nvsFx) {
        if (nvsFx instanceof NvsTimelineCaption) {
            this.removeCaption2((NvsTimelineCaption)nvsFx);
        }
        else if (nvsFx instanceof NvsTimelineCompoundCaption) {
            this.removeCompoundCaption2((NvsTimelineCompoundCaption)nvsFx);
        }
    }

    public final NvsStreamingContext getStreamingContext() {
        return (NvsStreamingContext)this.lazyStreamingContext.getValue();
    }

    /**
     * Returns the span from the earliest in point to the latest out point across trackClips. For
     * clips at 1000–4000 and 2000–6000 the result is 6000 - 1000 = 5000. With no clips, or when
     * the latest out point does not exceed the earliest in point, getDurationMs() becomes the end,
     * so an empty list yields the full duration.
     */
    public final long getContentDuration() {
        final ArrayList pendingList = this.trackClips;
        long n = 0L;
        long max = 0L;
        int e = 0;
        for (final Object next : pendingList) {
            final int n2 = e + 1;
            final MediaInfo mediaInfo = (MediaInfo)next;
            if (e == 0) {
                n = mediaInfo.getInPointMs();
                max = mediaInfo.getOutPointMs();
            }
            else {
                n = Math.min(n, mediaInfo.getInPointMs());
                max = Math.max(max, mediaInfo.getOutPointMs());
            }
            e = n2;
        }
        if (max <= n) {
            max = this.getDurationMs();
        }
        return max - n;
    }

    /**
     * Builds the timeline on first call from a fixed 1080 dimension plus pixelX and baseSize, then
     * caches it, so later changes to those fields do not resize it.
     */
    public final NvsTimeline getTimeline() {
        NvsTimeline createTimeline = this.timeline;
        if (createTimeline == null) {
            createTimeline = TimelineUtil.createTimeline(1080, this.pixelX, this.baseSize);
            if (CommonUtils.isLevelEnabled(3)) {
                final NvsVideoResolution videoRes = createTimeline.getVideoRes();
                String str;
                if (videoRes != null) {
                    str = ResolutionUtils.toDisplayString(videoRes);
                }
                else {
                    str = null;
                }

                final String s = StringConcat.concat("meicam createTimeline: ", str, " (",
                        Thread.currentThread().getName(), ")");
                final String cls = "MediaEditProject";
                String msg = s;
                Log.d(cls, msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug(cls, msg);
                }
            }

            // Clips are drawn in the order of their Z values rather than by track order alone.
            createTimeline.enableRenderOrderByZValue(true);
            this.timeline = createTimeline;
        }
        return createTimeline;
    }

    /**
     * Removes the effect from the clip's stored filter data first, so the data changes even when
     * no SDK clip is found for mediaInfo. The timeline is refreshed only when b is true.
     */
    public final void removeVideoFx(final MediaInfo mediaInfo, final VideoFxInfo videoFxInfo, boolean b) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b2 = checked.booleanValue();
            mediaInfo.getFilterData().getVideoFxInfoList().remove(videoFxInfo);
            final NvsVideoClip clip = this.findClipForInfo(mediaInfo);
            if (clip == null) {
                return;
            }
            removeClipVideoFx(clip, videoFxInfo);
            if (b) {
                TimelineUtils.refreshTimeline(-1L, this.getTimeline(), 0);
            }
        }
    }

    /**
     * Integer division truncates toward zero: 1,999 µs reads as 1 ms.
     */
    public final long getTimelinePositionMs() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.getTimelinePositionUs() / 1000L;
        }
        return 0L;
    }

    // Moves every pip clip down past the empty tracks below the lowest used pip track.
    public final boolean compactPipTracks() {
        // Picks the first pip clip holding the highest UI track, which bounds the scan below.
        final ArrayList pipClips = this.pipClips;
        Object o;
        final Iterator iterator = pipClips.iterator();
        if (!iterator.hasNext()) {
            o = null;
        }
        else {
            o = iterator.next();
            if (iterator.hasNext()) {
                int b = ((MediaInfo)o).getPipUITrack();
                do {
                    final Object next = iterator.next();
                    final int a = ((MediaInfo)next).getPipUITrack();
                    int n = b;
                    if (b < a) {
                        o = next;
                        n = a;
                    }
                    b = n;
                } while (iterator.hasNext());
            }
        }
        final MediaInfo pipTmp = (MediaInfo) o;

        boolean b2 = false;
        if (pipTmp != null) {
            final int pipUITrack = pipTmp.getPipUITrack();
            int n2 = 0;
            int i = 1;
            // Counts the empty UI tracks from track 1 upward until the first track that holds a
            // clip. If tracks 3 and 4 are in use, the count is 2 and they become tracks 1 and 2.
            while (i <= pipUITrack) {
                Object trackClip = null;
                for (final Object pipPrev : pipClips) {
                    if (((MediaInfo)pipPrev).getPipUITrack() == i) {
                        trackClip = pipPrev;
                        break;
                    }
                }
                if (trackClip != null) {
                    break;
                }
                ++n2;
                if (i == pipUITrack) {
                    break;
                }
                ++i;
            }
            // Shifts all pip clips by the same count, so their relative order is kept. Returns
            // true only when a shift happened; with no pip clips, or when track 1 is used, it
            // returns false.
            if (n2 > 0) {
                final Iterator iterator3 = pipClips.iterator();
                while (iterator3.hasNext()) {
                    final MediaInfo mediaInfo = (MediaInfo) iterator3.next();
                    mediaInfo.setPipUITrack(mediaInfo.getPipUITrack() - n2);
                }
                b2 = true;
            }
        }
        return b2;
    }

    /**
     * Asks the streaming context directly, so this is the engine's current position rather than
     * the value held in positionData.
     */
    public final long getTimelinePositionUs() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.getStreamingContext().getTimelineCurrentPosition(this.getTimeline());
        }
        return 0L;
    }

    /**
     * The map entry is removed for any sticker, but the timeline removal happens only for timeline
     * animated stickers; other sticker types stay where they are.
     */
    public final void removeAnimatedSticker2(final NvsAnimatedSticker nvsAnimatedSticker) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            this.stickerInfoMap.remove(nvsAnimatedSticker);
            NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker;
            if (nvsAnimatedSticker instanceof NvsTimelineAnimatedSticker) {
                nvsTimelineAnimatedSticker = (NvsTimelineAnimatedSticker)nvsAnimatedSticker;
            }
            else {
                nvsTimelineAnimatedSticker = null;
            }
            if (nvsTimelineAnimatedSticker != null) {
                final Boolean checked2 = this.checkEnabled();
                if (checked2 != null) {
                    final boolean b2 = checked2.booleanValue();
                    this.getTimeline().removeAnimatedSticker(nvsTimelineAnimatedSticker);
                }
            }
        }
    }

    /**
     * In single-track mode the instance is marked enabled but does not become the shared current
     * project, and the existing one keeps running.
     */
    public final void activate() {
        this.enabled = Boolean.TRUE;
        if (!this.isSingleTrackMode()) {
            // Only one project stays active; the previous one is released.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this, StreamingProjectManager.currentProject)) {
                final AdjustItem previous = StreamingProjectManager.currentProject;
                if (previous != null) {
                    previous.release();
                }
            }
            StreamingProjectManager.currentProject = this;
        }
    }

    public final int getTrackVideoFxCount() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.filterInfos.size();
        }
        return 0;
    }

    /**
     * Removes the effect's data, then its SDK effect on the main track. When no matching SDK
     * effect is found, the effects are rebuilt with the same refresh flag instead.
     */
    final public void removeTrackFx(final VideoFxInfo videoFxInfo, boolean refreshTransitionApply) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final NvsVideoTrack f0 = TimelineUtils.getMainVideoTrack(this.getTimeline());
            final Boolean checked2 = this.checkEnabled();
            if (checked2 != null) {
                final boolean b2 = checked2.booleanValue();
                this.filterInfos.remove(videoFxInfo);
            }
            final NvsTrackVideoFx trackFx = findTrackVideoFx(f0, videoFxInfo);
            if (trackFx != null) {
                f0.removeTrackVideoFx(trackFx);
                if (refreshTransitionApply) {
                    TimelineUtils.refreshTimeline(-1L, this.getTimeline(), 0);
                }
            }
            else {
                this.rebuildVideoFx(refreshTransitionApply);
            }
        }
    }

    /**
     * Duplicates are skipped using equals(), so adding the same clip twice keeps one entry.
     */
    public final void addSelectedClip(final MediaInfo mediaInfo) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final ArrayList audioClips = this.audioClips;
            if (!audioClips.contains(mediaInfo)) {
                audioClips.add(mediaInfo);
            }
        }
    }

    /**
     * Converts the playhead from milliseconds to microseconds and looks up the clip at that point
     * on track index 0.
     */
    final public NvsVideoClip getCurrentClip() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            checked.booleanValue();
            long pos = this.getPlayPositionMs() * 1000;
            final NvsVideoTrack track = TimelineUtils.getVideoTrack(this.getTimeline(), 0);
            if (track != null) {
                // A position at or past the end is pulled back to duration - 1 µs, so a playhead
                // at the very end still lands inside the last clip. With a duration of 10,000,000
                // µs, a playhead of 10,000 ms becomes 9,999,999.
                if (pos >= this.getDurationUs()) {
                    pos = this.getDurationUs() - 1L;
                }
                return track.getClipByTimelinePosition(pos);
            }
        }
        return null;
    }

    /**
     * Removes only the first matching old entry and appends the new one at the end, so the
     * caption's place in the list changes.
     */
    public final void replaceCaptionInfo(final BaseCaptionInfo baseCaptionInfo, final BaseCaptionInfo baseCaptionInfo2) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final ArrayList stickerList = this.stickerList;
            stickerList.remove(baseCaptionInfo);
            stickerList.add(baseCaptionInfo2);
        }
    }

    public final void addCaptionInfo(final BaseCaptionInfo baseCaptionInfo) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            this.stickerList.add(baseCaptionInfo);
        }
    }

    /**
     * Returns the current clip's index on track 0, or null when the track, the clip or a
     * non-negative index is missing.
     */
    public final Integer findCurrentClipIndex(final Context context) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final NvsVideoTrack track = TimelineUtils.getVideoTrack(this.getTimeline(), 0);
            if (track == null) {
                return null;
            }
            // The timeline holds clips the list does not know about yet.
            if (track.getClipCount() > this.videoClips.size()) {
                this.replaceClips(context, new ArrayList<>(this.videoClips));
            }
            final NvsVideoClip currentClip = this.getCurrentClip();
            if (currentClip == null) {
                return null;
            }
            final Integer clipIndex2 = TrackUtils.indexOfClip(track, currentClip);
            // A negative index means the clip was not found on the track and is returned as null.
            if (clipIndex2.intValue() >= 0) {
                return clipIndex2;
            }
            return null;
        }
        return null;
    }
}
