/*
 * MediaEditProject keeps an editing model (the mediaInfos and filterInfos lists plus per-clip
 * MediaInfo objects) in step with a Meishe NvsTimeline. Each method first asks checkEnabled and
 * returns when it yields null, then finds the NvsVideoTrack or NvsVideoClip for a MediaInfo,
 * changes the SDK object and, where the SDK decides the result, copies the resulting times back
 * into the model. Several edits call StreamingContextController.stopSync() before touching a
 * track. Main-track clips are addressed by their position in mediaInfos, which is matched against
 * clip indexes on video track 0.
 */
package com.synerix.android.media.editorbase.meishe;

import timelineutil.TimelineUtils;
import app.util.CommonUtils;
import app.keyframe.KeyframeOperator;
import fxutil.ClipEffectHelper;
import common.BeatPosition;
import callback.Block0;
import callback.Block2;
import coil.fetch.d_2;
import com.bumptech.glide.c_2;
import com.google.common.base.m_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import resutil.ErrorReporter;
import kotlin.collections.CollectionsKt;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.transition.BaseCustomTransitionRender;
import com.synerix.android.media.editorbase.meishe.transition.CustomVideoTransitionRender;
import com.synerix.android.media.editorbase.meishe.transition.PagVideoTransitionRender;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXShaderConfig;
import com.synerix.android.vfx.vfx.model.VFXType;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.vidma.editor.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class MediaEditProject {

    /**
     * Main-track clip models, kept in the same order as clips on video track 0; refreshClipAt
     * reads entry i together with track clip i, and applyTransition uses an entry's position as
     * the transition index.
     */
    public final ArrayList mediaInfos;
    public final ArrayList audioClips;
    /**
     * Project-level filters, replaced wholesale by setFilterList.
     */
    public final ArrayList filterInfos;
    public final HashMap clipMap;

    public NvsTimeline timeline;
    public int trackIndex;
    public final og.o_2 lazyState;
    public int currentState;
    public String projectName;

    /** Updates the clip's existing fx in place when possible, otherwise re-applies the filter by its type. */
    public final void applyFilterInfo(MediaInfo mediaInfo, FilterInfo filterInfo, int mode) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(filterInfo, "filterInfo");
        // A null result aborts the method before any timeline work; the booleanValue call on the
        // next line only unboxes the result.
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        NvsVideoClip clip = getClipFor(mediaInfo);
        if (clip != null) {
            // findFxIndex yields -1 when the clip carries no fx of this filter's type.
            int fxIndex = ClipEffectHelper.findFxIndex(clip, filterInfo.getFxType());
            // The in-place update needs all three: mode other than 1, an SDK fx already held by
            // filterInfo, and a matching fx on the clip. For example mode 0, nvsFx set and fxIndex
            // 2 updates in place, while mode 1 always re-applies the whole filter data.
            if (mode != 1 && filterInfo.nvsFx != null && fxIndex != -1) {
                updateFilterFx(mediaInfo, clip, filterInfo, -1);
            } else {
                applyFilterData(mediaInfo, clip, filterInfo.getFxType());
            }
        }
        // This seek runs even when no clip was found for mediaInfo.
        TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
    }

    /** Splits the pip clip at timelinePosition and reports both halves through onSplitSuccess. */
    public final void splitPip(long timelinePosition, MediaInfo pipInfo, Block0 onFailure, Block2 onSplitSuccess) {
        Intrinsics.checkNotNullParameter(pipInfo, "pipInfo");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // Playback is stopped before the pip track is edited.
        StreamingContextController.stopSync();
        NvsVideoTrack track = findVideoTrackForInfo(pipInfo);
        if (track == null) return;

        // The clip is looked up on the pip's own track, not on the main track.
        NvsClip ruddyClip = track.getClipByTimelinePosition(timelinePosition);
        if (ruddyClip == null) return;

        long leftDuration = timelinePosition - ruddyClip.getInPoint();
        // Times are in microseconds, so 100000 is 0.1 s; only the left part is checked. Example:
        // in point 2,000,000 and split at 2,050,000 leaves 50,000, so onFailure runs and nothing
        // changes.
        if (leftDuration < 100000) {
            onFailure.invoke();
            return;
        }

        // Build the two filter lists to apply to the first / second half.
        ArrayList firstFilters = new ArrayList();
        ArrayList secondFilters = new ArrayList();
        // Snapshot taken before any effect times are rewritten, so the original vfx list can be
        // restored if splitClip fails.
        MediaInfo backupInfo = pipInfo.deepCopy();
        // Split point relative to the pip's in point, the same clip-relative frame used by each
        // effect's in and out points.
        long splitRelativeUs = timelinePosition - pipInfo.getInPointUs();

        if (!pipInfo.getFilterData().getVfxInfoList().isEmpty()) {
            for (VideoFxInfo fx : (List<VideoFxInfo>) pipInfo.getFilterData().getVfxInfoList()) {
                // Effects that end before the split stay on the first half unchanged.
                if (fx.getOutPointUs() < splitRelativeUs) {
                    firstFilters.add(fx);
                } else if (fx.getInPointUs() > splitRelativeUs) {
                    this.removeVideoFx(pipInfo, fx, false);
                    long ms = splitRelativeUs / 1000;
                    fx.setUiInPointMs(fx.getUiInPointMs() - ms);
                    fx.setUiOutPointMs(fx.getUiOutPointMs() - ms);
                    fx.setInPointUs(fx.getInPointUs() - ms * 1000);
                    fx.setOutPointUs(fx.getOutPointUs() - ms * 1000);
                    secondFilters.add(fx);
                } else {
                    // An effect spanning the split is not duplicated; it goes to whichever half
                    // holds its longer part, and a tie goes to the second half. Example: effect 1
                    // s to 4 s split at 3 s keeps 2 s versus 1 s, so it stays on the first half
                    // with its out point cut to 3 s.
                    this.removeVideoFx(pipInfo, fx, false);
                    long firstLen = splitRelativeUs - fx.getInPointUs();
                    long secondLen = fx.getOutPointUs() - splitRelativeUs;
                    if (firstLen > secondLen) {
                        fx.setOutPointUs(splitRelativeUs);
                        fx.setUiOutPointMs(splitRelativeUs / 1000);
                        firstFilters.add(fx);
                    } else {
                        // Remaining UI length in ms after removing the part before the split; the
                        // effect then restarts at 0 on the second half. Example: UI 1000 to 4000,
                        // in point 1,000,000, split at 2,000,000 gives 3000 minus 1000, that is
                        // 2000 ms and an out point of 2,000,000.
                        long newUiLen = (fx.getUiOutPointMs() - fx.getUiInPointMs()) - (splitRelativeUs - fx.getInPointUs()) / 1000;
                        fx.setUiInPointMs(0L);
                        fx.setUiOutPointMs(newUiLen);
                        fx.setInPointUs(0L);
                        fx.setOutPointUs(newUiLen * 1000);
                        secondFilters.add(fx);
                    }
                }
            }
        }

        // Split the timeline clip itself.
        NvsClip nvsClip = ruddyClip;
        int splitIndex = nvsClip.getIndex();
        // If the timeline split fails, the effects edited above are put back on the clip before
        // onFailure is called.
        if (!track.splitClip(splitIndex, timelinePosition)) {
            pipInfo.getFilterData().setVfxInfoList(backupInfo.getFilterData().getVfxInfoList());
            this.applyFilterData(pipInfo, track.getClipByIndex(splitIndex), "vfx");
            onFailure.invoke();
            return;
        }

        // After a successful split the first half keeps splitIndex and the second half sits at
        // splitIndex + 1.
        NvsVideoClip firstClip = track.getClipByIndex(splitIndex);
        if (firstClip == null) return;
        NvsVideoClip secondClip = track.getClipByIndex(splitIndex + 1);
        if (secondClip == null) return;

        if (secondClip.getVideoType() == 1) {
            secondClip.setImageMotionAnimationEnabled(false);
            secondClip.setImageMotionMode(0);
        }
        // The new second half copies the first half's left and right volume gain.
        secondClip.setVolumeGain(firstClip.getVolumeGain().leftVolume, firstClip.getVolumeGain().rightVolume);

        // Reconfigure the two MediaInfo objects.
        MediaInfo secondInfo = pipInfo.deepCopy();
        String newUuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newUuid, "toString(...)");
        secondInfo.setUuid(newUuid);

        // Model times are read back from the split SDK clips, converted from microseconds to
        // milliseconds by integer division.
        pipInfo.setTrimInMs(firstClip.getTrimIn() / 1000);
        pipInfo.setTrimOutMs(firstClip.getTrimOut() / 1000);
        pipInfo.setInPointMs(firstClip.getInPoint() / 1000);
        pipInfo.setOutPointMs(firstClip.getOutPoint() / 1000);
        SpeedCurveInfo firstSpeed = pipInfo.getSpeedInfo().getCurveInfo();
        if (firstSpeed != null) {
            String curve = firstClip.getClipVariableSpeedCurvesString();
            Intrinsics.checkNotNullExpressionValue(curve, "getClipVariableSpeedCurvesString(...)");
            firstSpeed.setSpeed(curve);
        }
        pipInfo.getFilterData().setVfxInfoList(firstFilters);

        secondInfo.setTrimInMs(secondClip.getTrimIn() / 1000);
        secondInfo.setTrimOutMs(secondClip.getTrimOut() / 1000);
        secondInfo.setInPointMs(secondClip.getInPoint() / 1000);
        secondInfo.setOutPointMs(secondClip.getOutPoint() / 1000);
        SpeedCurveInfo secondSpeed = secondInfo.getSpeedInfo().getCurveInfo();
        if (secondSpeed != null) {
            String curve = secondClip.getClipVariableSpeedCurvesString();
            Intrinsics.checkNotNullExpressionValue(curve, "getClipVariableSpeedCurvesString(...)");
            secondSpeed.setSpeed(curve);
        }
        secondInfo.getFilterData().setVfxInfoList(secondFilters);

        // Keyframes are divided only after both halves have their new time ranges.
        KeyframeOperator.INSTANCE.splitKeyframesAtClipEnd(this, firstClip, pipInfo, secondInfo);

        // Animation.
        BeatPosition animation = null;
        VideoAnimationInfo animInfo = pipInfo.getAnimationInfo();
        if (animInfo != null) {
            long firstPlayStart = firstClip.getInPoint();
            long secondPlayEnd = secondClip.getOutPoint();
            // The animation is split at the split point's offset from the first half's start, over
            // the span up to the second half's end. Example: first in point 10,000,000, split
            // 12,000,000, second out point 15,000,000 calls split(2,000,000, 5,000,000); without
            // animation info both halves get null.
            animation = animInfo.split(timelinePosition - firstPlayStart, secondPlayEnd - firstPlayStart);
        }
        pipInfo.setAnimationInfo(animation != null ? (VideoAnimationInfo) animation.getFirst() : null);
        secondInfo.setAnimationInfo(animation != null ? (VideoAnimationInfo) animation.getSecond() : null);

        // The second model is added as a new pip clip, then effects are re-applied to the first
        // clip and full settings to the second.
        this.addPipClip(secondInfo);

        this.applyFilterData(pipInfo, firstClip, "vfx");
        this.applyClipSettings(secondInfo, secondClip, false);

        // Verbose logging only when log level 2 is enabled; LogHelper also receives it in debug
        // builds.
        if (CommonUtils.isLevelEnabled(2)) {
            String msg = "-------->>>fstPipInfo: " + pipInfo.getTimeInfo() + " secPipInfo: " + secondInfo.getTimeInfo();
            Log.v("MediaEditProject", msg);
            if (CommonUtils.debugEnabled) LogHelper.verbose("MediaEditProject", msg);
        }

        // The callback receives the mutated original as the first half and the new model as the
        // second.
        onSplitSuccess.invoke(pipInfo, secondInfo);
    }

    public final void applyAnimation(MediaInfo clipInfo, NvsVideoClip videoClip) {
        Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Intrinsics.checkNotNullParameter(videoClip, "videoClip");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // A clip without animation info still gets a fresh default VideoAnimationInfo applied to
        // it.
        VideoAnimationInfo animationInfo = clipInfo.getAnimationInfo();
        if (animationInfo == null) {
            animationInfo = new VideoAnimationInfo();
        }
        animationInfo.applyTo(videoClip);
    }

    public final void setFilterList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // The list's elements are copied into filterInfos; the passed list itself is not kept.
        filterInfos.clear();
        filterInfos.addAll((Collection) list);
    }

    public final void refreshClipAt(int clipIndex) {
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // Pairs mediaInfos entry clipIndex with the main-track clip at the same index; getOrNull
        // returns null for an out-of-range index, so a missing clip or model ends the method
        // silently.
        BeatPosition clipPair = null;
        lookup:
        {
            enabled = checkEnabled();
            if (enabled == null) break lookup;
            enabled.booleanValue();

            NvsTimeline currentTimeline = this.getTimeline();
            NvsVideoTrack videoTrack = TimelineUtils.getVideoTrack(currentTimeline, 0);

            NvsVideoClip clip = null;
            if (videoTrack != null) {
                clip = videoTrack.getClipByIndex(clipIndex);
            }
            if (clip != null) {
                MediaInfo mediaInfo = (MediaInfo) CollectionsKt.getOrNull(mediaInfos, clipIndex);
                if (mediaInfo != null) {
                    clipPair = new BeatPosition(mediaInfo, clip);
                }
            }
        }

        if (clipPair == null) return;
        ClipInfo clipInfo = (ClipInfo) clipPair.getFirst();
        NvsVideoClip videoClip = (NvsVideoClip) clipPair.getSecond();
        // The background is applied only when both the model and the SDK clip exist.
        this.applyClipBackground(clipInfo, videoClip, true);
    }

    public final void applyTransition(Context context, MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // The transition slot is the model's position in mediaInfos, applied on video track 0.
        int index = mediaInfos.indexOf(mediaInfo);
        TransitionInfo transitionInfo = mediaInfo.getTransitionInfo();
        NvsVideoTrack videoTrack = getTimeline().getVideoTrackByIndex(0);
        if (videoTrack == null) return;

        // A missing transition id is treated as an empty string.
        String id = transitionInfo != null ? transitionInfo.getTransitionId() : null;
        if (id == null) {
            id = "";
        }

        NvsVideoTransition transition = null;

        // The id "theme" takes the packaged path whatever the transition type.
        if (TextUtils.equals(id, "theme")) {
            StreamingContextController.stopSync();
            transition = videoTrack.setPackagedTransition(index, id);
        } else if (transitionInfo == null) {
            StreamingContextController.stopSync();
            videoTrack.setBuiltinTransition(index, "");
        } else {
            // Type 0 is built-in, 1 packaged and 2 a custom shader render; any other type sets
            // nothing, so transition stays null and the cached one is cleared below.
            switch (transitionInfo.getTransitionType()) {
                case 0:
                    StreamingContextController.stopSync();
                    transition = videoTrack.setBuiltinTransition(index, id);
                    break;
                case 1:
                    StreamingContextController.stopSync();
                    transition = videoTrack.setPackagedTransition(index, id);
                    break;
                case 2:
                    if (!Intrinsics.areEqual(id, "none")) {
                        StreamingContextController.stopSync();
                        // Default vertex and fragment shaders come from raw resources; the
                        // fragment shader is replaced only when one is found at the transition's
                        // shader path.
                        String vs = ErrorReporter.readRawText(R.raw.transition_default_vertex, context);
                        String fs = ErrorReporter.readRawText(R.raw.transition_default_fragment, context);
                        VFXConfig vfxConfig = c_2.x0(context, transitionInfo.getResourcePath(), transitionInfo.isAssetResource());
                        VFXShaderConfig shader = vfxConfig != null ? vfxConfig.getShader() : null;
                        // A shader is built only when the loaded config has none; asset and file
                        // paths are read differently.
                        if (shader == null) {
                            String shaderFs = fs;
                            if (transitionInfo.isAssetResource()) {
                                String str = m_2.q0(context, transitionInfo.getShaderPath());
                                if (str != null) {
                                    shaderFs = str;
                                }
                            } else {
                                String path = transitionInfo.getShaderPath();
                                if (!TextUtils.isEmpty(path) && d_2.C(path)) {
                                    String path2 = transitionInfo.getShaderPath();
                                    Intrinsics.checkNotNullParameter(path2, "path");
                                    String str;
                                    // Any failure while reading the shader file gives null, and an
                                    // empty or null result keeps the default fragment shader.
                                    try (FileInputStream stream = new FileInputStream(new File(path2));
                                         InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                                         BufferedReader bufferedReader = new BufferedReader(reader)) {
                                        str = ErrorReporter.readText(bufferedReader);
                                    } catch (Throwable e) {
                                        ResultKt.createFailure(e);
                                        str = null;
                                    }
                                    if (!TextUtils.isEmpty(str)) {
                                        shaderFs = str;
                                    }
                                }
                            }
                            shader = new VFXShaderConfig(vs, shaderFs);
                            if (vfxConfig == null) {
                                // When no config could be loaded, a fallback config carrying only
                                // the built shader is created.
                                vfxConfig = new VFXConfig("", "", "1", null, null, null, null, null, null, shader, null, null, null, null, null, 0, null, null, null, null, 1048056, null);
                            }
                            vfxConfig.setShader(shader);
                        }
                        // PAG transitions get a PagVideoTransitionRender; every other config type
                        // uses CustomVideoTransitionRender.
                        BaseCustomTransitionRender baseCustomTransitionRender = vfxConfig.getVfxType() == VFXType.PAG_TRANSITION ? new PagVideoTransitionRender(vfxConfig) : new CustomVideoTransitionRender(vfxConfig);
                        transition = videoTrack.setCustomVideoTransition(index, baseCustomTransitionRender);
                        if (CommonUtils.isLevelEnabled(2)) {
                            String msg = "setCustomVideoTransition:" + transition + ",index = " + index + ", render" + baseCustomTransitionRender;
                            Log.v("MediaEditProject", msg);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.verbose("MediaEditProject", msg);
                            }
                        }
                    } else {
                        // "none" on the custom path completely removes the transition and clears the cached one.
                        StreamingContextController.stopSync();
                        videoTrack.setBuiltinTransition(index, "");
                        transitionInfo.nvsVideoTransition = null;
                    }
                    break;
            }
        }

        // Without an SDK transition the cached one is cleared; otherwise its duration is set (mode
        // 1 when stretched, 0 otherwise) and it is cached on the info.
        if (transition == null || transitionInfo == null) {
            if (transitionInfo != null) {
                transitionInfo.nvsVideoTransition = null;
            }
        } else {
            if (transitionInfo.isStretchDuration()) {
                transition.setVideoTransitionDuration(transitionInfo.getDurationUs(), 1);
            } else {
                transition.setVideoTransitionDuration(transitionInfo.getDurationUs(), 0);
            }
            transitionInfo.nvsVideoTransition = transition;
        }
    }

    /** Rebuild the whole timeline from a new list of MediaInfo. */
    public final void rebuildTimeline(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // Playback is stopped, the model list replaced, the main track and theme cleared, and
        // clips inserted from index 0; keyframes are refreshed last, once every clip is on the
        // timeline.
        StreamingContextController.stopSync();
        ArrayList mediaInfosList = mediaInfos;
        mediaInfosList.clear();
        mediaInfosList.addAll((Collection) list);

        NvsVideoTrack videoTrack = TimelineUtils.getMainVideoTrack(getTimeline());
        videoTrack.removeAllClips();
        getTimeline().removeCurrentTheme();
        insertClips(0, list);

        refreshMediaInfos(context);

        for (MediaInfo info : (ArrayList<MediaInfo>) mediaInfosList) {
            KeyframeOperator.refreshKeyframes(info, this);
        }
    }

    /**
     * effect names the part of the filter data to apply, as splitPip does with "vfx"; sync adds a
     * timeline seek afterwards.
     */
    public final void applyEffect(MediaInfo mediaInfo, boolean sync, String effect) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        NvsVideoClip videoClip = getClipFor(mediaInfo);
        if (videoClip == null) return;

        applyFilterData(mediaInfo, videoClip, effect);
        if (sync) {
            TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
        }
    }

    /**
     * Same as applyEffect with the seek always done.
     */
    public final void applyEffectAndRefresh(MediaInfo mediaInfo, String effect) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.applyEffect(mediaInfo, true, effect);
    }

    public final void refreshClip(MediaInfo videoClip) {
        Intrinsics.checkNotNullParameter(videoClip, "videoClip");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // getClipOf is used here rather than getClipFor; a null result ends the method without
        // changes.
        NvsVideoClip nvsClip = getClipOf(videoClip);
        if (nvsClip == null) return;
        applyClipBlending(videoClip, nvsClip, true);
    }
}
