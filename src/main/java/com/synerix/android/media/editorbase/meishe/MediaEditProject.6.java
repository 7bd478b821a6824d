/*
 * Keeps the editing state of a Meishe NvsTimeline in step with the app's own MediaInfo records. It
 * also pushes edits made to those records back onto the timeline's clips. Filter edits enter
 * through applyFilterData, which either rebuilds a clip's whole raw effect chain or redoes one
 * filter type. Each filter is placed through setupClipFilter, which creates or refreshes a
 * VfxRenderer and tags the inserted effect with the "FILTER_TYPE_CUSTOM_VIDMA" attachment.
 * splitClipAt splits a clip on video track 0 and splits its MediaInfo to match, relying on
 * mediaInfos being indexed like that track's clips. Most operations first call checkEnabled and do
 * nothing unless enabled is TRUE.
 */
package com.synerix.android.media.editorbase.meishe;

import android.util.Log;
import callback.SplitCallback;
import callback.VoidAction;
import clipfx.ClipEffectHelper;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.util.ClipIntensityTracker;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsObject;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import common.BeatPosition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import app.keyframe.KeyframeOperator;
import app.util.CommonUtils;
import app.filters.MaskType;
import timeline.TimelineUtils;

/**
 * Holds the timeline with the lists of media, audio and filter records that mirror it, plus the
 * ratio settings applied to the timeline size.
 */
public class MediaEditProject {
    public final androidx.lifecycle.p0_2 owner;

    public NvsTimeline timeline;

    /**
     * A Boolean rather than a boolean, so it can be null; checkEnabled treats null and FALSE alike
     * as disabled.
     */
    public Boolean enabled;

    /**
     * Written by setVideoRatio and passed, together with baseSize, to
     * TimelineUtil.computeResolution to size the timeline.
     */
    public float pixelX;
    public float baseSize;
    public RatioInfo ratioInfo;

    /**
     * splitClipAt reads this list with the clip index from video track 0, so entry i is taken to
     * describe clip i on that track.
     */
    public final ArrayList mediaInfos;

    public final HashMap clipMap;

    public final ArrayList audioInfos;

    public final ArrayList audioClips;

    public final ArrayList filterInfos;

    public String projectName;


    // 按类型重新应用片段滤镜，filterType 为空时重建全部滤镜
    public final void applyFilterData(MediaInfo mediaInfo, NvsVideoClip nvsVideoClip, String filterType) {
        int nFxIndex;
        int avFxIndex;
        if (filterType == null) {
            // Computed before clearCustomIntensity runs below, so it records whether any filter
            // had custom intensity before the rebuild. It can only become true when the clip has
            // keyframes.
            boolean hasKeyframe = false;
            if (!mediaInfo.getKeyframeList().isEmpty()) {
                FilterInfo normalFilterInfo = mediaInfo.getFilterData().getNormalFilterInfo();
                if (normalFilterInfo != null) {
                    VfxRenderer normalFilter = normalFilterInfo.vfx;
                    NormalVFX normalFX = normalFilter instanceof NormalVFX ? (NormalVFX) normalFilter : null;
                    ClipIntensityTracker clipIntensityTracker = normalFX != null ? normalFX.animationHelper : null;
                    if (clipIntensityTracker != null && clipIntensityTracker.hasCustomIntensity()) {
                        hasKeyframe = true;
                    }
                }
                if (!hasKeyframe) {
                    // Scanned only when the normal filter gave no answer; the loop stops at the
                    // first filter list entry whose NormalVFX tracker has custom intensity.
                    Iterator it = mediaInfo.getFilterData().getFilterList().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            FilterInfo vfx = (FilterInfo) it.next();
                            VfxRenderer renderer = vfx.vfx;
                            NormalVFX normalFx = renderer instanceof NormalVFX ? (NormalVFX) renderer : null;
                            ClipIntensityTracker animationHelper = normalFx != null ? normalFx.animationHelper : null;
                            if (animationHelper != null && animationHelper.hasCustomIntensity()) {
                                hasKeyframe = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            // Must follow the hasKeyframe scan, because the scan reads intensity state that this
            // call is named to clear.
            KeyframeOperator.clearCustomIntensity(mediaInfo);
            // Stays null when the clip has no filter effect, so the final check treats that case
            // as not enabled.
            Boolean mIsFilterEnabled = null;
            ClipEffectHelper.resetClipFx(nvsVideoClip);
            // The enabled state is read after resetClipFx but before resetAdjustFx, and it decides
            // at the end whether keyframes are re-applied.
            NvsVideoFx filterFx = ClipEffectHelper.getFilterFx(nvsVideoClip);
            if (filterFx != null) {
                mIsFilterEnabled = EffectMaskUtils.isFxEnabled(filterFx);
            }
            ClipEffectHelper.resetAdjustFx(nvsVideoClip);
            List<NvsVideoFx> currentClipVFXList = new ArrayList<>();
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("NvsClipExt", "removeAllCustomRawFxFilter ----------------");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("NvsClipExt", "removeAllCustomRawFxFilter ----------------");
                }
            }
            // Collects every raw effect of type 2 for removal, and removes them only after the
            // loop, so the indices used by getRawFxByIndex do not shift while iterating. Type 0
            // effects are kept and supply only a builtin name to the log.
            int count = nvsVideoClip.getRawFxCount();
            for (int i = 0; i < count; ++i) {
                NvsVideoFx nvsVideoFx = nvsVideoClip.getRawFxByIndex(i);
                if (nvsVideoFx != null) {
                    String videoFxName = "";
                    if (nvsVideoFx.getVideoFxType() == 2) {
                        // The attachment set by setupClipFilter is read here only to name the
                        // effect in the log.
                        Object attriObj = nvsVideoFx.getAttachment("FILTER_TYPE_CUSTOM_VIDMA");
                        if (attriObj != null) {
                            String name = attriObj.toString();
                            if (name != null) {
                                videoFxName = name;
                            }
                        }
                        currentClipVFXList.add(nvsVideoFx);
                    } else if (nvsVideoFx.getVideoFxType() == 0) {
                        videoFxName = nvsVideoFx.getBuiltinVideoFxName();
                    }
                    if (CommonUtils.isLevelEnabled(2)) {
                        String str = "rawFxFilter index :" + i + " , " + nvsVideoFx.getIndex() + " , type : "
                                + nvsVideoFx.getVideoFxType() + "  , name:" + videoFxName;
                        Log.v("NvsClipExt", str);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("NvsClipExt", str);
                        }
                    }
                }
            }
            ClipEffectHelper.removeRawFxList(nvsVideoClip, currentClipVFXList);
            FilterInfo chromaFilterInfo = mediaInfo.getFilterData().getChromaKeyInfo();
            if (chromaFilterInfo != null) {
                // Rebuild order matters: chroma key first, then matting, normal, the filter list,
                // then vfx, so each later step can find the earlier filters in the chain.
                setupClipFilter(mediaInfo, nvsVideoClip, chromaFilterInfo, -1);
            }
            FilterInfo mattingFilterInfo = mediaInfo.getFilterData().getMattingInfo();
            if (mattingFilterInfo != null) {
                // Matting goes directly after chroma key, or at the front when there is none. For
                // example, chroma key at index 0 puts matting at index 1.
                int chromaIndex = ClipEffectHelper.indexOfFilter(nvsVideoClip, "chroma_key");
                if (chromaIndex >= 0) {
                    avFxIndex = chromaIndex + 1;
                } else {
                    avFxIndex = 0;
                }
                setupClipFilter(mediaInfo, nvsVideoClip, mattingFilterInfo, avFxIndex);
                // With a region set, the clip transform is updated again, with true, after the
                // matting filter has been placed.
                if (mediaInfo.getTransform2DInfo().getRegionData() != null) {
                    updateClipTransform(mediaInfo, true);
                }
            }
            FilterInfo normalFilterInfo1 = mediaInfo.getFilterData().getNormalFilterInfo();
            if (normalFilterInfo1 != null) {
                setupClipFilter(mediaInfo, nvsVideoClip, normalFilterInfo1, -1);
            }
            // 批量添加滤镜
            Iterator it2 = mediaInfo.getFilterData().getFilterList().iterator();
            while (it2.hasNext()) {
                setupClipFilter(mediaInfo, nvsVideoClip, (FilterInfo) it2.next(), -1);
            }
            // 画中画
            if (mediaInfo.getPipUITrack() > 0) {
                removePipFilters(mediaInfo);
            }
            Iterator it3 = mediaInfo.getFilterData().getVfxList().iterator();
            while (it3.hasNext()) {
                // 添加vfx滤镜
                addVideoFx(nvsVideoClip, (VideoFxInfo) it3.next(), -1);
            }
            Transform2DInfo trans = mediaInfo.getTransform2DInfo();
            // The region mask is written only if the clip already carries a region mask effect;
            // none is created here.
            if (trans.getRegionData() != null) {
                NvsMaskRegionInfo shopMaskRegionInfo = MaskHelper.toMaskRegionInfo(trans.getRegionData());
                NvsVideoFx effectVideoFx = ClipEffectHelper.getRegionMaskFx(nvsVideoClip);
                if (effectVideoFx != null) {
                    EffectMaskUtils.applyMaskRegion(effectVideoFx, shopMaskRegionInfo);
                }
            }
            // Mask data is filled only when the mask type is not NONE and the clip already has a
            // mask effect.
            if (mediaInfo.getMaskData().getMaskTypeId() != MaskType.NONE.getTypeId()) {
                NvsVideoFx maskFx = ClipEffectHelper.getMaskFx(nvsVideoClip);
                if (maskFx != null) {
                    fillMaskByInfo(mediaInfo, maskFx);
                }
            }
            // 滤镜特效已启用或滤镜带有自定义强度关键帧时，重置关键帧
            if (Boolean.TRUE.equals(mIsFilterEnabled) || hasKeyframe) {
                KeyframeOperator.resetKeyframesOnClip(this, mediaInfo, nvsVideoClip);
            }
            return;
        }
        int normalFilterIndex = 0;
        // 过滤类型
        switch (filterType) {
            case "chroma_key": {
                // A chroma key is inserted at index 0, in front of all other filters; a missing
                // ChromaKeyInfo means the effect is removed instead.
                FilterInfo chromaFilterInfo = mediaInfo.getFilterData().getChromaKeyInfo();
                if (chromaFilterInfo == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, "chroma_key");
                    return;
                } else {
                    setupClipFilter(mediaInfo, nvsVideoClip, chromaFilterInfo, 0);
                    return;
                }
            }

            case "matting_key":{ // 抠图
                // 抠图图层
                FilterInfo mattingFilterInfo = mediaInfo.getFilterData().getMattingInfo();
                // Same placement as in the full rebuild: after chroma key if present, else at 0.
                if (mattingFilterInfo == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, "matting_key");
                    return;
                } else {
                    int chromaIndex = ClipEffectHelper.indexOfFilter(nvsVideoClip, "chroma_key");
                    if (chromaIndex >= 0) {
                        nFxIndex = chromaIndex + 1;
                    } else {
                        nFxIndex = 0;
                    }
                    setupClipFilter(mediaInfo, nvsVideoClip, mattingFilterInfo, nFxIndex);
                    if (mediaInfo.getTransform2DInfo().getRegionData() != null) {
                        updateClipTransform(mediaInfo, true);
                    } else {
                        return;
                    }
                }
                return;
            }
            case "video_matting_key":{
                // Reads the same matting info as "matting_key" but removes and places the filter
                // under the "video_matting_key" type.
                FilterInfo videoMattingFilterInfo = mediaInfo.getFilterData().getMattingInfo();
                if (videoMattingFilterInfo == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, "video_matting_key");
                    return;
                } else {
                    int chromaIndex = ClipEffectHelper.indexOfFilter(nvsVideoClip, "chroma_key");
                    if (chromaIndex >= 0) {
                        nFxIndex = chromaIndex + 1;
                    } else {
                        nFxIndex = 0;
                    }
                    setupClipFilter(mediaInfo, nvsVideoClip, videoMattingFilterInfo, nFxIndex);
                    if (mediaInfo.getTransform2DInfo().getRegionData() != null) {
                        updateClipTransform(mediaInfo, true);
                    } else {
                        return;
                    }
                }
                return;
            }

            case "normal":{// 普通滤镜
                // The old normal filter is removed first, then the new one goes right after chroma
                // key. For example, chroma key at index 2 puts the normal filter at 3, and with no
                // chroma key it goes to 0.
                ClipEffectHelper.removeFilter(nvsVideoClip, "normal");
                int indexOfLast = ClipEffectHelper.indexOfFilter(nvsVideoClip, "chroma_key");
                if (indexOfLast >= 0) {
                    normalFilterIndex = indexOfLast + 1;
                }
                FilterInfo normalFilterInfo = mediaInfo.getFilterData().getNormalFilterInfo();
                if (normalFilterInfo != null) {
                    setupClipFilter(mediaInfo, nvsVideoClip, normalFilterInfo, normalFilterIndex);
                }
                return;
            }
            case "vfx":{ // 特效vfx
                // The insertion index is taken once, before pip filters are removed, and every vfx
                // in the list is added at that same index.
                int indexOfLast = findFirstFxIndex(nvsVideoClip);
                if (mediaInfo.getPipUITrack() > 0) {// 画中画
                    removePipFilters(mediaInfo);
                }
                Iterator it4 = mediaInfo.getFilterData().getVfxList().iterator();
                while (it4.hasNext()) {
                    addVideoFx(nvsVideoClip, (VideoFxInfo) it4.next(), indexOfLast);
                }
                return;
            }
            default:{
                // 其他类型
                Iterator it5 = mediaInfo.getFilterData().getFilterList().iterator();
                while (it5.hasNext()) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, ((FilterInfo) it5.next()).getType());
                }
                int index = ClipEffectHelper.indexOfFilter(nvsVideoClip, "normal");
                // Start index just past the normal filter, or 0 without one. For example, normal
                // at 2 gives 3, so three list filters land at 3, 4 and 5.
                int indexOfLast = index >= 0 ? index + 1 : 0;
                int normalFilterIndex2 = 0;
                for (Object filterInfo : mediaInfo.getFilterData().getFilterList()) {
                    // The running counter adds one per filter, which keeps the list order in the
                    // chain.
                    int indexOfLast2 = normalFilterIndex2 + 1;
                    setupClipFilter(mediaInfo, nvsVideoClip, (FilterInfo) filterInfo, normalFilterIndex2 + indexOfLast);
                    normalFilterIndex2 = indexOfLast2;
                }
                return;
            }
        }
    }

    // 剪辑内容 当前位置
    public final void splitClipAt(long startTimeUs, VoidAction onFailed, SplitCallback onSucc) {
        // When disabled, nothing happens and neither callback runs; the early returns below also
        // skip both callbacks.
        if (checkEnabled() != null) {
            // Only the main video track, index 0, is split.
            NvsVideoTrack videoVideoTrack = TimelineUtils.videoTrackAt(getTimeline(), 0);
            if (videoVideoTrack == null) {
                return;
            }
            NvsClip currentClip = videoVideoTrack.getClipByTimelinePosition(startTimeUs);
            if (currentClip == null) {
                return;
            }
            // Refuses a split less than 100000 µs after the clip's in point. For example, in point
            // 2,000,000 and split at 2,050,000 gives 50,000, so onFailed runs.
            if (startTimeUs - currentClip.getInPoint() < 100000) {
                onFailed.invoke();
                return;
            }
            if (CommonUtils.isLevelEnabled(2)) {
                StringBuilder sb = new StringBuilder();
                sb.append("-------->>>outPoint: ")
                        .append(currentClip.getOutPoint());
                String sb2 = sb.append(" ").toString();
                Log.v("MediaEditProject", sb2);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", sb2);
                }
            }
            // Playback is stopped before the track is changed.
            StreamingContextController.instance.stopSync();
            int currentIndex = currentClip.getIndex();
            int secIndex = currentIndex + 1;
            // On success the first half keeps currentIndex and the second half sits at
            // currentIndex + 1, which is why secIndex is computed before the split.
            if (!videoVideoTrack.splitClip(currentIndex, startTimeUs)) {
                onFailed.invoke();
                return;
            }
            NvsClip fstClip = videoVideoTrack.getClipByIndex(currentIndex);
            if (fstClip == null) {
                return;
            }
            NvsVideoClip secClip = videoVideoTrack.getClipByIndex(secIndex);
            if (secClip == null) {
                return;
            }
            if (secClip.getVideoType() == 1) {
                secClip.setImageMotionAnimationEnabled(false);
                secClip.setImageMotionMode(0);
            }
            // The second half takes the first half's left and right volume gains.
            secClip.setVolumeGain(fstClip.getVolumeGain().leftVolume, fstClip.getVolumeGain().rightVolume);
            NvsVideoClip secClip2 = secClip;
            if (CommonUtils.isLevelEnabled(2)) {
                long jTrimIn = fstClip.getTrimIn();
                long jTrimOut = fstClip.getTrimOut();
                long jInPoint = fstClip.getInPoint();
                long jOutPoint = fstClip.getOutPoint();
                long jTrimIn2 = secClip2.getTrimIn();
                long jTrimOut2 = secClip2.getTrimOut();
                long jInPoint2 = secClip2.getInPoint();
                long jOutPoint2 = secClip2.getOutPoint();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("-------->>>clipCount: ")
                        .append(videoVideoTrack.getClipCount())
                        .append(" fstClip.trim: [")
                        .append(jTrimIn)
                        .append(",")
                        .append(jTrimOut)
                        .append("]")
                        .append("fstClip.point: [")
                        .append(jInPoint)
                        .append(",")
                        .append(jOutPoint)
                        .append("]")
                        .append(" secClip.trim: [")
                        .append(jTrimIn2)
                        .append(",")
                        .append(jTrimOut2)
                        .append("]")
                        .append(" secClip.point: [")
                        .append(jInPoint2)
                        .append(",")
                        .append(jOutPoint2)
                        .append("]");
                String sb4 = sb3.toString();
                Log.v("MediaEditProject", sb4);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", sb4);
                }
            }
            // Clamps the insert position to the list size so that add() cannot throw when
            // mediaInfos is shorter than the track. For example, size 3 and secIndex 5 give 3, an
            // append.
            int ins = mediaInfos.size() <= secIndex ? mediaInfos.size() : secIndex;

            // If no record exists at this index, the method returns with the track already split
            // but mediaInfos and the callbacks untouched.
            MediaInfo fstMediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaInfos, currentIndex);
            if (fstMediaInfo == null) {
                return;
            }
            // The second half starts as a deep copy of the first record, with a fresh UUID so that
            // the two records stay apart.
            MediaInfo secMediaInfo = fstMediaInfo.deepCopy();
            String uuid = UUID.randomUUID().toString();
            secMediaInfo.setUuid(uuid); // 重新生成id
            // Clip times are in microseconds and the record keeps milliseconds. For example, a
            // trim out of 3,456,789 µs is stored as 3456.
            fstMediaInfo.setTrimOutMs(fstClip.getTrimOut() / 1000);
            fstMediaInfo.setOutPointMs(fstClip.getOutPoint() / 1000);
            SpeedCurveInfo fstSpeedCurveInfo = fstMediaInfo.getSpeedInfo().getSpeedCurveInfo();
            if (fstSpeedCurveInfo != null) {
                String variableSpeedString = fstClip.getClipVariableSpeedCurvesString();
                fstSpeedCurveInfo.setSpeed(variableSpeedString);
            }
            // Only the first half loses its transition; the copy keeps whatever the original
            // record had.
            fstMediaInfo.setTransitionInfo(null);
            secMediaInfo.setTrimInMs(secClip2.getTrimIn() / 1000);
            secMediaInfo.setInPointMs(secClip2.getInPoint() / 1000);
            SpeedCurveInfo secSpeedCurveInfo = secMediaInfo.getSpeedInfo().getSpeedCurveInfo();
            if (secSpeedCurveInfo != null) {
                String variableSpeedString2 = secClip2.getClipVariableSpeedCurvesString();
                secSpeedCurveInfo.setSpeed(variableSpeedString2);
            }
            // Keyframes are split only after both records have their new trim and point values.
            KeyframeOperator.INSTANCE.splitKeyframes(this, fstClip, fstMediaInfo, secMediaInfo);
            VideoAnimationInfo fstMediaAnimInfo = fstMediaInfo.getAnimationInfo();
            VideoAnimationInfo videoAnimationInfo2 = null;
            // The first argument is the first half's length and the second spans from the first
            // half's in point to the second half's out point. For example, halves at 0–2 s and 2–5
            // s give split(2,000,000, 5,000,000). With no animation, both halves get null.
            BeatPosition beatPosition = fstMediaAnimInfo == null ? null : fstMediaAnimInfo.split(fstClip.getOutPoint() - fstClip.getInPoint(), secClip2.getOutPoint() - fstClip.getInPoint());
            fstMediaInfo.setAnimationInfo(beatPosition == null ? null : (VideoAnimationInfo)beatPosition.getFirst());
            if (beatPosition != null) {
                videoAnimationInfo2 = (VideoAnimationInfo)beatPosition.getSecond();
            }
            secMediaInfo.setAnimationInfo(videoAnimationInfo2);
            // Inserted after its time fields are set, so syncClipsFromTimeline and the callback
            // see the final records.
            mediaInfos.add(ins, secMediaInfo);
            if (CommonUtils.isLevelEnabled(2)) {
                String sb5 = "-------->>>fstMediaInfo: " + fstMediaInfo.getTimeInfo() + " secMediaInfo: " + secMediaInfo.getTimeInfo();
                Log.v("MediaEditProject", sb5);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", sb5);
                }
            }
            syncClipsFromTimeline();
            onSucc.onSplit(currentIndex, fstMediaInfo, secIndex, secMediaInfo);
            // Both positions are notified, the second using the clamped ins rather than secIndex.
            notifyClipChanged(currentIndex);
            notifyClipChanged(ins);
        }
    }

    public final void setVideoRatio(float pixelX, float baseSize, RatioInfo ratioInfo) {
        if (checkEnabled() != null) {
            this.pixelX = pixelX;
            this.baseSize = baseSize;
            this.ratioInfo = ratioInfo;
            // The size comes from a 1080 base together with the new pixelX and baseSize, and
            // replaces the timeline's video size.
            NvsVideoResolution nvsVideoRes = TimelineUtil.computeResolution(1080, this.pixelX, baseSize);
            getTimeline().changeVideoSize(nvsVideoRes.imageWidth, nvsVideoRes.imageHeight);
            TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
        }
    }

    // 为片段添加或更新滤镜，fxIndex < 0 时追加到末尾
    public final void setupClipFilter(MediaInfo mediaInfo, NvsVideoClip nvsVideoClip, FilterInfo filterInfo, int fxIndex) {
        if (checkEnabled() != null) {
            // An empty filter info means the filter is removed from the clip and nothing is added,
            // at warn level 5.
            if (filterInfo.isEmpty()) {
                ClipEffectHelper.removeFilter(nvsVideoClip, filterInfo.getType());
                if (CommonUtils.isLevelEnabled(5)) {
                    String msg = "Clip[" + nvsVideoClip.getIndex() + "] has no filter, remove filterInfo = " + filterInfo;
                    Log.w("MediaEditProject", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.warn("MediaEditProject", msg);
                    }
                }
                return;
            }
            // The in-place path runs when the clip already has this filter type and a renderer
            // exists. It refreshes without re-inserting, so fxIndex is ignored.
            if (ClipEffectHelper.indexOfFilter(nvsVideoClip, filterInfo.getType()) != -1 && filterInfo.vfx != null) {
                // With no keyframes the custom intensity is cleared; otherwise the filter
                // keyframes are applied before the refresh.
                if (mediaInfo.getKeyframeList().isEmpty()) {
                    KeyframeOperator.clearCustomIntensity(mediaInfo);
                } else {
                    KeyframeOperator.applyFilterKeyframes(this, filterInfo, mediaInfo, nvsVideoClip);
                }
                filterInfo.refreshVfx();
                // If the refresh leaves no renderer, the clip's effect of this type is removed, so
                // it is not left in the chain.
                if (filterInfo.vfx == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, filterInfo.getType());
                }
            } else {
                // Any old effect of this type is removed first, so the clip ends up with a single
                // effect for it.
                ClipEffectHelper.removeFilter(nvsVideoClip, filterInfo.getType());
                filterInfo.createVfx(mediaInfo, nvsVideoClip);
                // Enabled is checked again after createVfx, before the renderer is attached to the
                // clip.
                if (checkEnabled() != null) {
                    VfxRenderer renderer = filterInfo.vfx;
                    if (renderer != null) {
                        NvsObject fxObject;
                        if (fxIndex < 0) {
                            // A negative fxIndex appends to the end of the raw chain; any other
                            // value inserts at that position.
                            fxObject = nvsVideoClip.appendRawCustomFx(renderer);
                        } else {
                            fxObject = nvsVideoClip.insertRawCustomFx(renderer, fxIndex);
                        }
                        if (fxObject != null) {
                            // The attachment carries the filter type and is what applyFilterData's
                            // raw-effect scan reads for its log.
                            fxObject.setAttachment("FILTER_TYPE_CUSTOM_VIDMA", filterInfo.getType());
                        }
                        if (CommonUtils.isLevelEnabled(2)) {
                            String msg = "setupFilterForClip:" + filterInfo;
                            Log.v("MediaEditProject", msg);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.verbose("MediaEditProject", msg);
                            }
                        }
                    }
                }
                if (CommonUtils.isLevelEnabled(3)) {
                    String msg = "Clip[" + nvsVideoClip.getIndex() + "] add filter, filterInfo = " + filterInfo;
                    Log.d("MediaEditProject", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("MediaEditProject", msg);
                    }
                }
                // On the create path, filter keyframes are applied even when the clip's keyframe
                // list is empty.
                KeyframeOperator.applyFilterKeyframes(this, filterInfo, mediaInfo, nvsVideoClip);
            }
        }
    }

    /*
    声音剪辑
     */
    public final void updateAudioClip(MediaInfo clipInfo) {
        if (checkEnabled() != null) {
            // The clip is found by audio track index and by the record's in point in microseconds;
            // a missing track or clip returns silently.
            NvsAudioTrack track = getTimeline().getAudioTrackByIndex(clipInfo.getAudioTrackIndex());
            if (track == null) {
                return;
            }
            NvsAudioClip clip = track.getClipByTimelinePosition(clipInfo.getInPointUs());
            if (clip == null) {
                return;
            }
            // 声音裁剪
            ClipEffectHelper.applyAudioInfo(clip, clipInfo);
            if (CommonUtils.isLevelEnabled(3)) {
                long fadeInUs = clip.getFadeInDuration();
                long fadeOutUs = clip.getFadeOutDuration();
                StringBuilder sb = new StringBuilder();
                sb.append("fade(us): [In: ")
                        .append(fadeInUs)
                        .append(", Out: ")
                        .append(fadeOutUs)
                        .append("], ")
                        .append("volume: [L: ")
                        .append(clip.getVolumeGain().leftVolume)
                        .append(", R: ")
                        .append(clip.getVolumeGain().rightVolume)
                        .append("], ")
                        .append("point: [In: ")
                        .append(clip.getInPoint())
                        .append(", Out: ")
                        .append(clip.getOutPoint())
                        .append("], ")
                        .append("trim: [In: ")
                        .append(clip.getTrimIn())
                        .append(", Out: ")
                        .append(clip.getTrimOut())
                        .append("], ")
                        .append("file: ")
                        .append(clip.getFilePath());
                String sb2 = "updateAudioClip: " + sb;
                Log.d("MediaEditProject", sb2);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MediaEditProject", sb2);
                }
            }
        }
    }

    // 未启用时返回 null 并记录错误
    public Boolean checkEnabled() {
        Boolean it = this.enabled;
        // Normalizes FALSE to null, so the result is either TRUE or null and callers only test for
        // != null.
        if (it == null || !it.booleanValue()) {
            it = null;
        }
        if (!Boolean.TRUE.equals(it)) {
            // Every call made while disabled logs an error, including repeat checks within one
            // operation.
            CommonUtils.logError("MediaEditProject", new DisabledStateMessage(this));
        }
        return it;
    }

    public final void refreshClip2(MediaInfo mediaInfo) {
        if (checkEnabled() != null) {
            // Does nothing when no clip maps to the record; otherwise the clip mask is re-applied
            // with true.
            NvsVideoClip clip = getClipFor(mediaInfo);
            if (clip == null) {
                return;
            }
            applyClipMask(mediaInfo, clip, true);
        }
    }

}
