/*
 * Moves keyframe data between a clip's editor model (MediaInfo and its KeyframeInfo list) and the
 * Meishe SDK effects attached to its NvsClip. Writing to the clip goes through
 * resetKeyframesOnClip. It strips keyframes from the property, volume, mask and 3D-transform
 * effects, clears custom-intensity curves, then replays each KeyframeInfo through
 * applyKeyframeToClip with the project's transition offset added to its time. Reading goes the
 * other way: syncKeyframesFromClip samples the clip's effects at one clip-relative time plus that
 * offset and writes transform, opacity, volume, mask and filter intensity back into the MediaInfo,
 * and the caller may name one source to skip. The other entry points reverse or split the keyframe
 * list, or remove or re-apply keyframes at one time or for one filter.
 */
package app.keyframe;

import android.util.Log;

import coil.fetch.d_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.AdjustKeyframeGroupInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskKeyframe;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.util.ClipIntensityTracker;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.media.editorbase.meishe.util.KeyframeCurve;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX;
import com.meicam.sdk.NvsArbitraryData;
import com.meicam.sdk.NvsAudioFx;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import app.util.CommonUtils;
import effect.ClipEffectHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own. Every method is static except splitKeyframesAtClipEnd.
 */
public final class KeyframeOperator {

    /**
     * Shared instance used to call splitKeyframesAtClipEnd. It is also passed as the ignored first
     * argument of the syncKeyframesFromClip$default and syncAllKeyframesFromClip overloads.
     */
    public static final KeyframeOperator INSTANCE = new KeyframeOperator();

    /**
     * Writes one KeyframeInfo onto the clip's effects at keyframe time plus offset, where offset
     * is the transition offset that resetKeyframesOnClip computes once. A null clip does nothing.
     * A clip that is not an NvsVideoClip gets only the volume keyframe.
     */
    public static void applyKeyframeToClip(MediaEditProject mediaEditProject,
                                           MediaInfo mediaInfo,
                                           NvsClip nvsClip,
                                           KeyframeInfo keyframeInfo,
                                           long offset) {
        NvsAudioFx audioVolumeFx;
        if (nvsClip == null) {
            return;
        }
        // The volume keyframe is written only when the media is not muted and the clip has an
        // audio volume effect. The assignment inside the condition fetches that effect once.
        if (!mediaInfo.getVolumeInfo().isMute() && (audioVolumeFx = nvsClip.getAudioVolumeFx()) != null) {
            EffectMaskUtils.applyVolumeKeyframe(audioVolumeFx, keyframeInfo, offset);
        }
        // Everything below needs video effects, so an audio-only clip stops here after its volume
        // keyframe.
        NvsVideoClip videoClip = (nvsClip instanceof NvsVideoClip) ? (NvsVideoClip) nvsClip : null;
        if (videoClip == null) {
            return;
        }
        // Scale, translation, 2D rotation and opacity all go to the property effect at one shared
        // time. For example, timeUs 2,000,000 with offset 500,000 writes at 2,500,000.
        NvsVideoFx meicamVideoFx2 = ClipEffectHelper.getPropertyFx(videoClip);
        if (meicamVideoFx2 != null) {
            EffectMaskUtils.setTransformAtTime(meicamVideoFx2, keyframeInfo.getScaleX(), keyframeInfo.getScaleY(), keyframeInfo.getTranslationX(), keyframeInfo.getTranslationY(), keyframeInfo.getRotationZ(), keyframeInfo.getTransformOpacity(), keyframeInfo.getTimeUs() + offset);
        }
        // Rotation X and Y go to the effect returned by getOrAddTransform3DFx, at the same shifted
        // time as the 2D values above.
        NvsFx meicamVideoFx3 = ClipEffectHelper.getOrAddTransform3DFx(videoClip);
        if (meicamVideoFx3 != null) {
            meicamVideoFx3.setFloatValAtTime("Rotation X", keyframeInfo.getRotationX(), keyframeInfo.getTimeUs() + offset);
            meicamVideoFx3.setFloatValAtTime("Rotation Y", keyframeInfo.getRotationY(), keyframeInfo.getTimeUs() + offset);
        }
        // Calls ensureAdjustGroupInfo().getAdjustForType on the keyframe once per adjust filter
        // type and discards the result. This runs before any filter keyframe is applied below.
        for (FilterInfo filterInfo : (ArrayList<FilterInfo>) mediaInfo.getFilterData().getAdjustFilters()) {
            keyframeInfo.ensureAdjustGroupInfo().getAdjustForType(filterInfo.getType());
        }
        // The normal filter comes first, then every adjust filter, each through
        // applyFilterKeyframe with a final argument of false. A filter with no matching effect on
        // the clip is skipped.
        FilterInfo normalFilter = mediaInfo.getFilterData().getNormalFilter();
        if (normalFilter != null) {
            NvsVideoFx meicamVideoFx4 = ClipEffectHelper.findFilterFx(videoClip, normalFilter);
            if (meicamVideoFx4 != null) {
                EffectMaskUtils.applyFilterKeyframe(meicamVideoFx4, mediaEditProject, keyframeInfo, mediaInfo, false);
            }
        }
        // Iterates the same adjust-filter list as above, but this time pushes keyframe values into
        // each filter's effect.
        Iterator it = mediaInfo.getFilterData().getAdjustFilters().iterator();
        while (it.hasNext()) {
            NvsVideoFx meicamVideoFx5 = ClipEffectHelper.findFilterFx(videoClip, (FilterInfo) it.next());
            if (meicamVideoFx5 != null) {
                EffectMaskUtils.applyFilterKeyframe(meicamVideoFx5, mediaEditProject, keyframeInfo, mediaInfo, false);
            }
        }

        // A mask is only touched when this keyframe carries a mask keyframe. Offset is passed
        // through so EffectMaskUtils can place it at the shifted time.
        if (keyframeInfo.getMaskKeyframe() != null) {
            NvsVideoFx meicamVideoFx6 = ClipEffectHelper.getOrAddMaskFx(videoClip);
            if (meicamVideoFx6 != null) {
                EffectMaskUtils.applyMaskKeyframe(meicamVideoFx6, keyframeInfo, offset);
            }
        }
    }

    /**
     * Re-pushes volume, background, 2D transform and the normal filter from the MediaInfo onto its
     * clip. Only a null checkEnabled result skips the volume and background steps, so a false
     * result still lets them run.
     */
    public static void applyVideoKeyframes(MediaInfo mediaInfo, MediaEditProject mediaEditProject) {
        Boolean enabled = mediaEditProject.checkEnabled();
        if (enabled != null) {
            NvsVideoClip clipFor = mediaEditProject.getClipFor(mediaInfo);
            if (clipFor != null) {
                mediaEditProject.applyVolume(mediaInfo, clipFor);
            }
        }
        // Audio media stops after the volume step. Background, transform, refresh and filter apply
        // only to visual media.
        if (!mediaInfo.isAudio()) {
            Boolean enabled2 = mediaEditProject.checkEnabled();
            if (enabled2 != null) {
                NvsVideoClip clipFor2 = mediaEditProject.getClipFor(mediaInfo);
                if (clipFor2 != null) {
                    mediaEditProject.applyClipBackground(mediaInfo, clipFor2, true);
                }
            }
            // The clip lookup is passed straight to applyTransform2D without the checkEnabled gate
            // used for volume and background. refreshClip then follows.
            mediaEditProject.applyTransform2D(mediaInfo, mediaEditProject.getClipFor(mediaInfo));
            mediaEditProject.refreshClip(mediaInfo);
            FilterInfo normalFilter = mediaInfo.getFilterData().getNormalFilter();
            if (normalFilter != null) {
                // Re-applies the normal filter with the argument 2. Adjust filters are not
                // re-applied here.
                mediaEditProject.applyFilter(mediaInfo, normalFilter, 2);
            }
        }
    }

    /**
     * For the normal filter and every adjust filter whose renderer is a NormalVFX, resets the
     * "Custom Intensity" curve on its tracker and then sets the tracker to null. Filters with any
     * other renderer are left unchanged. resetKeyframesOnClip calls this before replaying
     * keyframes.
     */
    public static void clearCustomIntensity(MediaInfo mediaInfo) {
        ArrayList<FilterInfo> adjustFilters;
        FilterInfo normalFilter = mediaInfo.getFilterData().getNormalFilter();
        NormalVFX normalVFX;
        // With no normal filter, only the adjust filters are processed.
        if (normalFilter != null) {
            VfxRenderer vfxRenderer = normalFilter.vfx;
            NormalVFX normalVFX2 = vfxRenderer instanceof NormalVFX ? (NormalVFX) vfxRenderer : null;
            if (normalVFX2 != null) {
                ClipIntensityTracker clipIntensityTracker = normalVFX2.intensityTracker;
                if (clipIntensityTracker != null) {
                    clipIntensityTracker.resetCurve("Custom Intensity");
                }
            }
            VfxRenderer vfxRenderer2 = normalFilter.vfx;
            normalVFX = vfxRenderer2 instanceof NormalVFX ? (NormalVFX) vfxRenderer2 : null;
            if (normalVFX != null) {
                normalVFX.intensityTracker = null;
            }
        }
        // Same reset-then-drop sequence as the normal filter, applied to each adjust filter in
        // list order.
        adjustFilters = (ArrayList<FilterInfo>) mediaInfo.getFilterData().getAdjustFilters();
        for (FilterInfo filterInfo : adjustFilters) {
            VfxRenderer vfxRenderer3 = filterInfo.vfx;
            NormalVFX normalVFX3 = vfxRenderer3 instanceof NormalVFX ? (NormalVFX) vfxRenderer3 : null;
            if (normalVFX3 != null) {
                ClipIntensityTracker clipIntensityTracker2 = normalVFX3.intensityTracker;
                if (clipIntensityTracker2 != null) {
                    clipIntensityTracker2.resetCurve("Custom Intensity");
                }
            }
            VfxRenderer vfxRenderer4 = filterInfo.vfx;
            normalVFX = vfxRenderer4 instanceof NormalVFX ? (NormalVFX) vfxRenderer4 : null;
            if (normalVFX == null) {
            } else {
                normalVFX.intensityTracker = null;
            }
        }
    }

    /**
     * Removes every keyframed value at one clip-relative time: both volume gains, the six property
     * parameters, 3D rotation, mask region and feather, and filter custom intensity. nvsClip is
     * dereferenced without a null check, so callers must pass a clip.
     */
    public static void removeKeyframesAtTime(long time,
                                             MediaInfo mediaInfo,
                                             MediaEditProject mediaEditProject,
                                             NvsClip nvsClip) {
        // Shifts by the transition offset so the key matches what applyKeyframeToClip wrote. For
        // example, time 1,000,000 with offset 200,000 removes at 1,200,000, the same key written
        // for a KeyframeInfo with timeUs 1,000,000.
        long transitionOffsetMs = time + mediaEditProject.getTransitionOffsetMs(mediaInfo);
        NvsFx audioVolumeFx = nvsClip.getAudioVolumeFx();
        if (audioVolumeFx != null) {
            audioVolumeFx.removeKeyframeAtTime("Left Gain", transitionOffsetMs);
            audioVolumeFx.removeKeyframeAtTime("Right Gain", transitionOffsetMs);
        }
        // Only the volume gains apply to a non-video clip. All the removals below need an
        // NvsVideoClip.
        NvsVideoClip nvsVideoClip = nvsClip instanceof NvsVideoClip ? (NvsVideoClip) nvsClip : null;
        if (nvsVideoClip != null) {
            // The property effect is looked up once and each of its six parameters is removed only
            // when it exists.
            NvsVideoFx propertyFx = ClipEffectHelper.getPropertyFx(nvsVideoClip);
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Scale X", transitionOffsetMs);
            }
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Scale Y", transitionOffsetMs);
            }
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Trans X", transitionOffsetMs);
            }
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Trans Y", transitionOffsetMs);
            }
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Rotation", transitionOffsetMs);
            }
            if (propertyFx != null) {
                propertyFx.removeKeyframeAtTime("Opacity", transitionOffsetMs);
            }
            // Rotation X and Y are removed from the 3D effect that findTransform3DFx returns.
            // Nothing is removed when that lookup gives null.
            NvsVideoFx transform3DFx = ClipEffectHelper.findTransform3DFx(nvsVideoClip);
            if (transform3DFx != null) {
                transform3DFx.removeKeyframeAtTime("Rotation X", transitionOffsetMs);
                transform3DFx.removeKeyframeAtTime("Rotation Y", transitionOffsetMs);
            }
            // The mask keeps its shape in "Region Info" and its softness in "Feather Width". Both
            // are removed at the same shifted time.
            NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(nvsVideoClip);
            if (maskFx != null) {
                maskFx.removeKeyframeAtTime("Region Info", transitionOffsetMs);
                maskFx.removeKeyframeAtTime("Feather Width", transitionOffsetMs);
            }
            // Filter intensity keyframes live in a tracker's "Custom Intensity" curve rather than
            // on the effect itself. Each filter effect's curve is edited directly by deleting the
            // entry from both the value map and the key-time collection, then flagging the curve
            // dirty.
            Iterator it = ClipEffectHelper.getFilterFxList(nvsVideoClip).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NvsVideoFx effect = (NvsVideoFx) it.next();
                ClipIntensityTracker tracker = EffectMaskUtils.getIntensityTracker(effect, mediaInfo);
                if (tracker != null) {
                    KeyframeCurve keyframeCurve = (KeyframeCurve) tracker.curves.get("Custom Intensity");
                    if (keyframeCurve != null) {
                        // valuesByTime is keyed by a boxed Long, so the shifted time is boxed for
                        // the lookup.
                        keyframeCurve.valuesByTime.remove(Long.valueOf(transitionOffsetMs));
                        keyframeCurve.keyTimes.remove(transitionOffsetMs);
                        keyframeCurve.dirty = true;
                    }
                    // Drop the curve entirely once no intensity keyframes remain
                    if (!tracker.hasCustomIntensity()) {
                        tracker.curves.put("Custom Intensity", null);
                    }
                }
            }
        }
    }

    /**
     * The time argument is already in effect time; syncKeyframesFromClip passes the offset-shifted
     * value. Each filter effect's "FILTER_TYPE_CUSTOM_VIDMA" attachment names its filter type. The
     * tracker's intensity at that time is written to the VfxSegment of the matching normal or
     * adjust filter in the MediaInfo.
     */
    public static void restoreFilterIntensityAtTime(long time, MediaInfo mediaInfo, NvsVideoClip nvsVideoClip) {
        Iterator it = ClipEffectHelper.getFilterFxList(nvsVideoClip).iterator();
        while (it.hasNext()) {
            NvsVideoFx effect = (NvsVideoFx) it.next();
            Object attachment = effect.getAttachment("FILTER_TYPE_CUSTOM_VIDMA");
            String str = attachment instanceof String ? (String) attachment : null;
            // An effect without a String attachment cannot be matched to a filter. It is skipped,
            // with a warning only when level 5 logging is enabled, and also to file when logToFile
            // is set.
            if (str == null) {
                if (CommonUtils.isLevelEnabled(5)) {
                    Log.w("KeyframeOperator", "method->restoreFilterIntensityFromEvaluatorAtTime type is null");
                    if (CommonUtils.logToFile) {
                        LogHelper.warn("KeyframeOperator", "method->restoreFilterIntensityFromEvaluatorAtTime type is null");
                    }
                }
            } else {
                ClipIntensityTracker tracker = EffectMaskUtils.getIntensityTracker(effect, mediaInfo);
                // -1.1f marks that no intensity could be evaluated
                final float intensityAt = tracker != null ? tracker.getIntensityAt(time) : -1.1f;
                // The exact float comparison works because the fallback uses the same literal. A
                // tracker that itself returns -1.1f is treated as no value, logged, and not
                // written.
                if (intensityAt == -1.1f) {
                    if (CommonUtils.isLevelEnabled(5)) {
                        String message = "method->restoreFilterIntensityFromEvaluatorAtTime [value = " + intensityAt + " type: " + str + "]";
                        Log.w("KeyframeUtil", message);
                        if (CommonUtils.logToFile) {
                            LogHelper.warn("KeyframeUtil", message);
                        }
                    }
                } else if ("normal".equals(str)) {
                    FilterInfo normalFilter = mediaInfo.getFilterData().getNormalFilter();
                    VfxSegment vfxSegment = normalFilter != null ? normalFilter.getVfxSegment() : null;
                    if (vfxSegment == null) {
                    } else {
                        vfxSegment.setIntensity(intensityAt);
                    }
                } else {
                    FilterInfo adjustFilter = mediaInfo.getFilterData().findAdjusterFilter(str);
                    VfxSegment vfxSegment2 = adjustFilter != null ? adjustFilter.getVfxSegment() : null;
                    if (vfxSegment2 == null) {
                    } else {
                        vfxSegment2.setIntensity(intensityAt);
                    }
                }
            }
        }
    }

    /**
     * Samples the clip at one clip-relative time and copies the results into the MediaInfo in this
     * order: transform and opacity, volume, mask, filter intensity. keyFrameSource names the one
     * area to leave untouched; NONE reads all four. The mask step gets both the shifted time for
     * sampling effects and the raw time for matching KeyframeInfo times.
     */
    public static void syncKeyframesFromClip(MediaEditProject mediaEditProject,
                                             MediaInfo mediaInfo,
                                             NvsClip nvsClip,
                                             long time,
                                             KeyFrameSource keyFrameSource) {
        // Effects are sampled at time plus the transition offset. For example, time 3,000,000 with
        // offset 250,000 reads at 3,250,000.
        long transitionOffsetMs = time + mediaEditProject.getTransitionOffsetMs(mediaInfo);
        Object obj = null;
        // KEY_FRAME_FROM_BG skips this block. Otherwise the background info copies its transform
        // from the property effect, the blending opacity is read from "Opacity", and only rotation
        // X and Y are copied from the 3D effect.
        if (keyFrameSource != KeyFrameSource.KEY_FRAME_FROM_BG) {
            NvsVideoClip nvsVideoClip = nvsClip instanceof NvsVideoClip ? (NvsVideoClip) nvsClip : null;
            if (nvsVideoClip != null) {
                NvsVideoFx propertyFx = ClipEffectHelper.getPropertyFx(nvsVideoClip);
                if (propertyFx != null) {
                    mediaInfo.getBackgroundInfo().copyTransformFrom(EffectMaskUtils.getBackgroundInfoAtTime(propertyFx, transitionOffsetMs));
                }
                NvsFx propertyFx2 = ClipEffectHelper.getPropertyFx(nvsVideoClip);
                if (propertyFx2 != null) {
                    float floatValAtTime = (float) propertyFx2.getFloatValAtTime("Opacity", transitionOffsetMs);
                    mediaInfo.getBlendingInfo().setOpacity(floatValAtTime);
                }
                NvsVideoFx transform3DFx = ClipEffectHelper.findTransform3DFx(nvsVideoClip);
                if (transform3DFx != null) {
                    Transform2DInfo transform2DInfo = EffectMaskUtils.getTransform2DInfoAtTime(transform3DFx, transitionOffsetMs);
                    mediaInfo.getTransform2DInfo().setRotationX(transform2DInfo.getRotationX());
                    mediaInfo.getTransform2DInfo().setRotationY(transform2DInfo.getRotationY());
                }
            }
        }
        // The loop only looks for the first keyframe with a non-null volume. obj then serves as a
        // found marker, and the loop ends at the first match.
        if (keyFrameSource != KeyFrameSource.KEY_FRAME_FROM_VOLUME) {
            Iterator<KeyframeInfo> it = mediaInfo.getKeyframeList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                KeyframeInfo keyframeInfo = it.next();
                if (keyframeInfo.getVolume() != null) {
                    obj = keyframeInfo;
                    break;
                }
            }
            // Only read the volume back when some keyframe carries a volume value
            if (obj != null && !mediaInfo.getVolumeInfo().isMute()) {
                NvsFx audioVolumeFx = nvsClip.getAudioVolumeFx();
                if (audioVolumeFx != null) {
                    // Only "Left Gain" is read, and it becomes the single volume value given to
                    // updateVolume.
                    double leftGain = audioVolumeFx.getFloatValAtTime("Left Gain", transitionOffsetMs);
                    mediaInfo.getVolumeInfo().updateVolume((float) leftGain);
                }
            }
        }
        // Mask restore uses the shifted time for the effect and the raw time to match keyframes.
        // An audio clip skips it.
        if (keyFrameSource != KeyFrameSource.KEY_FRAME_FROM_MASK) {
            NvsVideoClip nvsVideoClip2 = nvsClip instanceof NvsVideoClip ? (NvsVideoClip) nvsClip : null;
            if (nvsVideoClip2 != null) {
                restoreMaskKeyframeAtTime(transitionOffsetMs, time, mediaInfo, nvsVideoClip2);
            }
        }
        // Filter intensity is restored at the shifted time, since the curves were keyed there when
        // written.
        if (keyFrameSource != KeyFrameSource.KEY_FRAME_FROM_FILTER) {
            NvsVideoClip nvsVideoClip3 = nvsClip instanceof NvsVideoClip ? (NvsVideoClip) nvsClip : null;
            if (nvsVideoClip3 != null) {
                restoreFilterIntensityAtTime(transitionOffsetMs, mediaInfo, nvsVideoClip3);
            }
        }
    }

    /**
     * The instance argument is unused. This always syncs with KeyFrameSource.NONE, so no source is
     * skipped.
     */
    public static void syncKeyframesFromClip$default(KeyframeOperator keyframeOperator, MediaEditProject mediaEditProject, MediaInfo mediaInfo, NvsClip nvsClip, long time) {
        KeyFrameSource keyFrameSource = KeyFrameSource.NONE;
        syncKeyframesFromClip(mediaEditProject, mediaInfo, nvsClip, time, keyFrameSource);
    }

    /**
     * Uses one value both to sample the mask effect and to match keyframe times.
     * syncKeyframesFromClip instead calls the private overload with the two times separately.
     */
    public static void restoreMaskKeyframeAtTime(long time,
                                                 MediaInfo mediaInfo,
                                                 NvsVideoClip nvsVideoClip) {
        restoreMaskKeyframeAtTime(time, time, mediaInfo, nvsVideoClip);
    }

    /** Reads the mask fx at fxTime and matches mask keyframes against time. */
    private static void restoreMaskKeyframeAtTime(long fxTime,
                                                  long time,
                                                  MediaInfo mediaInfo,
                                                  NvsVideoClip nvsVideoClip) {
        KeyframeInfo keyframeInfo;
        MaskKeyframe maskKeyframe;
        // First the mask data takes the effect's live feather width and region at fxTime, if the
        // effect exists and has a region. A region value that is not an NvsMaskRegionInfo arrives
        // as null.
        NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(nvsVideoClip);
        if (maskFx != null && EffectMaskUtils.hasMaskRegion(maskFx)) {
            float floatValAtTime = (float) maskFx.getFloatValAtTime("Feather Width", fxTime);
            NvsArbitraryData arbDataValAtTime = maskFx.getArbDataValAtTime("Region Info", null, fxTime);
            NvsMaskRegionInfo nvsMaskRegionInfo = arbDataValAtTime instanceof NvsMaskRegionInfo ? (NvsMaskRegionInfo) arbDataValAtTime : null;
            mediaInfo.getMaskData().syncFromNvsMaskRegionInfo(nvsMaskRegionInfo);
            mediaInfo.getMaskData().setFeatherWidth(floatValAtTime);
        }
        // Then the KeyframeInfo list can override the sampled values. Only keyframes that carry a
        // mask keyframe count, and with none of them the sampled values stand.
        ArrayList list = new ArrayList();
        for (Object keyframeInfo2 : mediaInfo.getKeyframeList()) {
            if (((KeyframeInfo) keyframeInfo2).getMaskKeyframe() != null) {
                list.add(keyframeInfo2);
            }
        }
        if (!list.isEmpty()) {
            // A keyframe at exactly the matching time wins: its mask keyframe is synced and the
            // method returns with no interpolation.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    keyframeInfo = null;
                    break;
                } else {
                    keyframeInfo = (KeyframeInfo) it.next();
                    if (keyframeInfo.getTimeUs() == time) {
                        break;
                    }
                }
            }
            if (keyframeInfo != null) {
                MaskKeyframe maskKeyframe2 = keyframeInfo.getMaskKeyframe();
                if (maskKeyframe2 != null) {
                    maskKeyframe2.syncTo(mediaInfo.getMaskData());
                    return;
                }
                return;
            }
            // Nearest mask keyframe before the given time
            ArrayList arrayList = new ArrayList();
            // Collects mask keyframes strictly earlier than time. The loop at 386 keeps the latest
            // of them, and on equal times the first one listed stays because the comparison is
            // strict.
            for (Object obj : list) {
                if (((KeyframeInfo) obj).getTimeUs() < time) {
                    arrayList.add(obj);
                }
            }
            Iterator it2 = arrayList.iterator();
            Object next = null;
            if (it2.hasNext()) {
                next = it2.next();
                if (it2.hasNext()) {
                    long timeUs = ((KeyframeInfo) next).getTimeUs();
                    do {
                        Object next2 = it2.next();
                        long timeUs2 = ((KeyframeInfo) next2).getTimeUs();
                        if (timeUs < timeUs2) {
                            next = next2;
                            timeUs = timeUs2;
                        }
                    } while (it2.hasNext());
                }
            }
            KeyframeInfo keyframeInfo2 = (KeyframeInfo) next;
            // Nearest mask keyframe after the given time
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : list) {
                if (((KeyframeInfo) obj2).getTimeUs() > time) {
                    arrayList2.add(obj2);
                }
            }
            // Keeps the earliest keyframe strictly later than time. On equal times the first one
            // listed stays.
            Iterator it3 = arrayList2.iterator();
            Object next3 = null;
            if (it3.hasNext()) {
                next3 = it3.next();
                if (it3.hasNext()) {
                    long timeUs3 = ((KeyframeInfo) next3).getTimeUs();
                    do {
                        Object next4 = it3.next();
                        long timeUs4 = ((KeyframeInfo) next4).getTimeUs();
                        if (timeUs3 > timeUs4) {
                            next3 = next4;
                            timeUs3 = timeUs4;
                        }
                    } while (it3.hasNext());
                }
            }
            KeyframeInfo keyframeInfo3 = (KeyframeInfo) next3;
            // This return cannot be reached with a non-empty list and no exact match, since some
            // keyframe must then lie before or after. It guards the null casts below.
            if (keyframeInfo2 == null && keyframeInfo3 == null) {
                return;
            }
            // With only later keyframes, the mask holds the first later one. With only earlier
            // keyframes, it holds the last earlier one. There is no extrapolation.
            if (keyframeInfo2 == null) {
                if (keyframeInfo3 != null && (maskKeyframe = keyframeInfo3.getMaskKeyframe()) != null) {
                    maskKeyframe.syncTo(mediaInfo.getMaskData());
                    return;
                }
                return;
            }
            if (keyframeInfo3 == null) {
                MaskKeyframe maskKeyframe3 = keyframeInfo2.getMaskKeyframe();
                if (maskKeyframe3 != null) {
                    maskKeyframe3.syncTo(mediaInfo.getMaskData());
                    return;
                }
                return;
            }
            // Either neighbour lacking a mask keyframe ends the method with the sampled effect
            // values left in place.
            MaskKeyframe maskKeyframe4 = keyframeInfo2.getMaskKeyframe();
            if (maskKeyframe4 == null) {
                return;
            }
            // Deep copies are read, so the interpolation never alters the stored keyframes.
            MaskKeyframe maskKeyframeDeepCopy = maskKeyframe4.deepCopy();
            MaskKeyframe maskKeyframe5 = keyframeInfo3.getMaskKeyframe();
            if (maskKeyframe5 == null) {
                return;
            }
            MaskKeyframe maskKeyframeDeepCopy2 = maskKeyframe5.deepCopy();
            // Linear interpolation between the surrounding mask keyframes
            float timeUs5 = ((float) (time - keyframeInfo2.getTimeUs())) / (keyframeInfo3.getTimeUs() - keyframeInfo2.getTimeUs());
            // A blank MaskKeyframe receives seven interpolated fields; its other constructor
            // values stay null or zero before syncTo. The fraction is positive and below 1 because
            // before < time < after. Example: before at 1,000,000 with tx 0.2, after at 3,000,000
            // with tx 0.6, time 2,000,000 gives fraction 0.5 and tx 0.4.
            MaskKeyframe maskKeyframe6 = new MaskKeyframe(null, 0.0f, null, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            maskKeyframe6.setRegionalFeatherWidth(maskKeyframeDeepCopy.getRegionalFeatherWidth() + ((maskKeyframeDeepCopy2.getRegionalFeatherWidth() - maskKeyframeDeepCopy.getRegionalFeatherWidth()) * timeUs5));
            maskKeyframe6.setTx(maskKeyframeDeepCopy.getTx() + ((maskKeyframeDeepCopy2.getTx() - maskKeyframeDeepCopy.getTx()) * timeUs5));
            maskKeyframe6.setTy(maskKeyframeDeepCopy.getTy() + ((maskKeyframeDeepCopy2.getTy() - maskKeyframeDeepCopy.getTy()) * timeUs5));
            maskKeyframe6.setWidthRatio(maskKeyframeDeepCopy.getWidthRatio() + ((maskKeyframeDeepCopy2.getWidthRatio() - maskKeyframeDeepCopy.getWidthRatio()) * timeUs5));
            maskKeyframe6.setHeightRatio(maskKeyframeDeepCopy.getHeightRatio() + ((maskKeyframeDeepCopy2.getHeightRatio() - maskKeyframeDeepCopy.getHeightRatio()) * timeUs5));
            maskKeyframe6.setRotation(maskKeyframeDeepCopy.getRotation() + ((maskKeyframeDeepCopy2.getRotation() - maskKeyframeDeepCopy.getRotation()) * timeUs5));
            maskKeyframe6.setRoundCornerWidthRate(maskKeyframeDeepCopy.getRoundCornerWidthRate() + ((maskKeyframeDeepCopy2.getRoundCornerWidthRate() - maskKeyframeDeepCopy.getRoundCornerWidthRate()) * timeUs5));
            maskKeyframe6.syncTo(mediaInfo.getMaskData());
        }
    }

    /**
     * Mirrors each keyframe time around the clip's timeline length and rebuilds the clip's
     * keyframes. A null clip returns before the list is changed.
     */
    public static void reverseKeyframeTimes(MediaEditProject mediaEditProject,
                                            MediaInfo mediaInfo,
                                            NvsVideoClip nvsVideoClip) {
        if (nvsVideoClip == null) {
            return;
        }
        // The length is out point minus in point. For a 5,000,000 length, a keyframe at 1,000,000
        // moves to 4,000,000 and one at 0 moves to 5,000,000.
        long outPoint = nvsVideoClip.getOutPoint() - nvsVideoClip.getInPoint();
        for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
            keyframeInfo.setTimeUs(outPoint - keyframeInfo.getTimeUs());
        }
        resetKeyframesOnClip(mediaEditProject, mediaInfo, nvsVideoClip);
    }

    /**
     * Rebuilds the custom-intensity keyframes of one filter. The filter type must be "normal" or
     * listed in AdjustKeyframeGroupInfo.LAZY_DEFAULT. Every keyframe must carry a value for it:
     * custom filter intensity for "normal", the adjust type otherwise. Only then is the old curve
     * reset and every keyframe re-applied.
     */
    public static void updateFilterKeyframes(MediaEditProject mediaEditProject,
                                             FilterInfo filterInfo,
                                             MediaInfo mediaInfo,
                                             NvsVideoClip nvsVideoClip) {
        NvsVideoFx videoFx;
        if (!"normal".equals(filterInfo.getType()) && !((List) AdjustKeyframeGroupInfo.LAZY_DEFAULT.getValue()).contains(filterInfo.getType())) {
            if (CommonUtils.isLevelEnabled(4)) {
                // Rejected types return here. The message is written only through LogHelper, and
                // only when level 4 is enabled and logToFile is set.
                String message = d_2.k("method->updateFilterKeyFrameIfNeeded filter type is illegal,type: ", filterInfo.getType(),
                        "MediaEditProject");
                if (CommonUtils.logToFile) {
                    LogHelper.info("MediaEditProject", message);
                }
            }
            return;
        }
        boolean hasInvalidKeyframe = false;
        if ("normal".equals(filterInfo.getType())) {
            ArrayList keyframeList = mediaInfo.getKeyframeList();
            // An ArrayList is always a Collection, so this reduces to a non-empty check. An empty
            // list leaves hasInvalidKeyframe false and proceeds.
            if (!(keyframeList instanceof Collection) || !keyframeList.isEmpty()) {
                Iterator it = keyframeList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // One keyframe without custom filter intensity is enough to abort the
                        // rebuild for the normal filter.
                        if (!((KeyframeInfo) it.next()).getHasCustomFilterIntensity()) {
                            hasInvalidKeyframe = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            ArrayList keyframeList2 = mediaInfo.getKeyframeList();
            if (!(keyframeList2 instanceof Collection) || !keyframeList2.isEmpty()) {
                Iterator it2 = keyframeList2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        // For an adjust filter, every keyframe must report hasAdjustType for this
                        // filter's type.
                        if (!((KeyframeInfo) it2.next()).hasAdjustType(filterInfo.getType())) {
                            hasInvalidKeyframe = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // Both logging paths return, so a single keyframe missing the value leaves the clip's
        // current curve and keyframes untouched.
        if (hasInvalidKeyframe) {
            if (CommonUtils.isLevelEnabled(5)) {
                String message = "method->updateFilterKeyFrameIfNeeded hasInvalidKeyFrame filterInfo.type: " + filterInfo.getType();
                Log.w("MediaEditProject", message);
                if (CommonUtils.logToFile) {
                    LogHelper.warn("MediaEditProject", message);
                    return;
                }
            }
            return;
        }
        // The curve is reset on the effect of the project's own clip for this media, which may be
        // a different object from the nvsVideoClip argument used below.
        NvsVideoClip clipFor = mediaEditProject.getClipFor(mediaInfo);
        if (clipFor != null && (videoFx = ClipEffectHelper.findFilterFx(clipFor, filterInfo)) != null) {
            ClipIntensityTracker tracker = EffectMaskUtils.getIntensityTracker(videoFx, mediaInfo);
            if (tracker != null) {
                tracker.resetCurve("Custom Intensity");
            }
        }
        // Looked up once. If the filter has no effect on nvsVideoClip, the loop applies nothing,
        // though the reset above has already happened.
        NvsVideoFx videoFx2 = ClipEffectHelper.findFilterFx(nvsVideoClip, filterInfo);
        for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
            if (videoFx2 != null) {
                EffectMaskUtils.applyFilterKeyframe(videoFx2, mediaEditProject, keyframeInfo, mediaInfo, filterInfo.applied);
            }
        }
    }

    /**
     * Rebuilds the keyframes on whatever clip the project currently maps to this MediaInfo.
     */
    public static void refreshKeyframes(MediaInfo mediaInfo,
                                        MediaEditProject mediaEditProject) {
        resetKeyframesOnClip(mediaEditProject, mediaInfo, mediaEditProject.getClipFor(mediaInfo));
    }

    /**
     * Clears every keyframed parameter this class writes, then replays the whole KeyframeInfo
     * list. Clearing first means keyframes at times no longer in the list do not survive. Nothing
     * happens when checkEnabled returns null or the clip is null.
     */
    public static void resetKeyframesOnClip(MediaEditProject mediaEditProject,
                                            MediaInfo mediaInfo,
                                            NvsVideoClip nvsVideoClip) {
        Boolean enabled = mediaEditProject.checkEnabled();
        if (enabled != null) {
            if (nvsVideoClip == null) {
                return;
            }
            // The property effect comes from the clip's getPropertyVideoFx here, rather than
            // ClipEffectHelper.getPropertyFx as elsewhere in this class.
            NvsFx propertyVideoFx = nvsVideoClip.getPropertyVideoFx();
            if (propertyVideoFx != null) {
                propertyVideoFx.removeAllKeyframe("Scale X");
                propertyVideoFx.removeAllKeyframe("Scale Y");
                propertyVideoFx.removeAllKeyframe("Trans X");
                propertyVideoFx.removeAllKeyframe("Trans Y");
                propertyVideoFx.removeAllKeyframe("Rotation");
                propertyVideoFx.removeAllKeyframe("Opacity");
            }
            NvsAudioFx audioVolumeFx = nvsVideoClip.getAudioVolumeFx();
            if (audioVolumeFx != null) {
                EffectMaskUtils.removeVolumeKeyframes(audioVolumeFx);
            }
            NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(nvsVideoClip);
            if (maskFx != null) {
                maskFx.removeAllKeyframe("Region Info");
                maskFx.removeAllKeyframe("Feather Width");
            }
            NvsVideoFx transform3DFx = ClipEffectHelper.findTransform3DFx(nvsVideoClip);
            if (transform3DFx != null) {
                transform3DFx.removeAllKeyframe("Rotation X");
                transform3DFx.removeAllKeyframe("Rotation Y");
            }
            // Intensity curves are dropped before the replay so applyFilterKeyframe rebuilds them
            // only from the current list.
            clearCustomIntensity(mediaInfo);
            if (!mediaInfo.getKeyframeList().isEmpty()) {
                // The transition offset is read once and added to every keyframe's time during the
                // replay.
                long transitionOffsetMs = mediaEditProject.getTransitionOffsetMs(mediaInfo);
                Iterator<KeyframeInfo> it = mediaInfo.getKeyframeList().iterator();
                while (it.hasNext()) {
                    applyKeyframeToClip(mediaEditProject, mediaInfo, nvsVideoClip, it.next(), transitionOffsetMs);
                }
            }
        }
    }

    /**
     * Splits keyframes at the first clip's length. mediaInfo keeps times up to and including the
     * length, and mediaInfo2 takes the later ones shifted back to start at zero. When both halves
     * are non-empty, a keyframe sampled at the cut ends the first half and a copy at 0 starts the
     * second.
     */
    public final void splitKeyframesAtClipEnd(MediaEditProject mediaEditProject,
                                              NvsClip nvsClip,
                                              MediaInfo mediaInfo,
                                              MediaInfo mediaInfo2) {
        long outPoint = nvsClip.getOutPoint() - nvsClip.getInPoint();
        // Placeholder keyframe at the cut. Its values are overwritten by syncFromMediaInfo after
        // the clip is sampled.
        KeyframeInfo keyframeInfo = new KeyframeInfo(outPoint, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, -1.1f, null, 1.0f, 0.0f, 0.0f);
        // Sampling at the cut overwrites mediaInfo's live transform, volume, mask and intensity
        // fields. It must run before syncFromMediaInfo so the placeholder copies the values at the
        // cut.
        syncKeyframesFromClip$default(this, mediaEditProject, mediaInfo, nvsClip, outPoint);
        keyframeInfo.syncFromMediaInfo(mediaInfo);

        ArrayList headCandidates = new ArrayList();
        for (Object obj : mediaInfo.getKeyframeList()) {
            // A keyframe exactly at the cut stays in the first half, since the comparison is
            // less-or-equal.
            if (((KeyframeInfo) obj).getTimeUs() <= outPoint) {
                headCandidates.add(obj);
            }
        }
        ArrayList headKeyframes = new ArrayList<>(headCandidates);

        ArrayList tailCandidates = new ArrayList();
        for (Object obj : mediaInfo.getKeyframeList()) {
            if (((KeyframeInfo) obj).getTimeUs() > outPoint) {
                tailCandidates.add(obj);
            }
        }
        ArrayList tailKeyframes = new ArrayList<>(tailCandidates);

        // Keyframes of the second part are shifted to start at its own beginning
        for (KeyframeInfo keyframeInfo3 : (ArrayList<KeyframeInfo>) tailKeyframes) {
            // The same KeyframeInfo objects move to the second half, so their times change in
            // place. Example: with length 4,000,000, keyframes at 1M, 3M and 6M give a head of 1M,
            // 3M plus a boundary at 4M, and a tail of 2M plus a boundary at 0.
            keyframeInfo3.setTimeUs(keyframeInfo3.getTimeUs() - (nvsClip.getOutPoint() - nvsClip.getInPoint()));
        }
        // If all keyframes fall on one side, no boundary keyframe is added to either half.
        if (!headKeyframes.isEmpty() && !tailKeyframes.isEmpty()) {
            keyframeInfo.setTimeUs(outPoint);
            headKeyframes.add(keyframeInfo);
            KeyframeInfo keyframeInfoDeepCopy = keyframeInfo.deepCopy();
            keyframeInfoDeepCopy.setTimeUs(0L);
            tailKeyframes.add(keyframeInfoDeepCopy);
        }
        // Only the two keyframe lists change here; no effect on either clip is touched.
        mediaInfo.getKeyframeList().clear();
        mediaInfo.getKeyframeList().addAll(headKeyframes);
        mediaInfo2.getKeyframeList().clear();
        mediaInfo2.getKeyframeList().addAll(tailKeyframes);
    }

    /** Reads every kind of keyframed value back from the clip at the time (no source skipped). */
    public static void syncAllKeyframesFromClip(KeyframeOperator keyframeOperator, MediaEditProject mediaEditProject, MediaInfo mediaInfo, NvsClip nvsClip, long time) {
        syncKeyframesFromClip$default(keyframeOperator, mediaEditProject, mediaInfo, nvsClip, time);
    }

    /**
     * Same as the instance-argument overload, without the unused parameter.
     */
    public static void syncAllKeyframesFromClip(MediaEditProject mediaEditProject, MediaInfo mediaInfo, NvsClip nvsClip, long time) {
        syncKeyframesFromClip(mediaEditProject, mediaInfo, nvsClip, time, KeyFrameSource.NONE);
    }

    /**
     * Delegates unchanged to updateFilterKeyframes.
     */
    public static void applyFilterKeyframes(MediaEditProject mediaEditProject, FilterInfo filterInfo, MediaInfo mediaInfo, NvsVideoClip nvsVideoClip) {
        updateFilterKeyframes(mediaEditProject, filterInfo, mediaInfo, nvsVideoClip);
    }
}
