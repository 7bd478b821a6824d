package com.synerix.android.media.editorbase.meishe;

import android.content.Context;
import android.util.Log;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CartoonInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.SpeedInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrackVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import app.util.CommonUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import app.filters.MaskType;
import app.coordinator.SortComparator;
import strings.StringFormatter;
import timeline.TimelineUtils;
import app.keyframe.KeyframeOperator;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import video.KeyboardUtils;
import lazy.LazyValue;
import functions.Block1;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import logging.AppLog;
import strings.BuilderFactory;
import app.keyframe.PipClipHelper;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import clipfx.ClipEffectHelper;
import codec.CodecQuery;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoResolution;
import logging.Logger;
import resolution.ResolutionPresets;
import text.StringBuilders;
import core.BeatPosition;
import functions.Block0;
import coil.fetch.d_2;
import com.bumptech.glide.c_2;
import com.google.common.base.m_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import resutil.ErrorReporter;
import kotlin.collections.CollectionsKt;
import com.synerix.android.media.editorbase.meishe.transition.BaseCustomTransitionRender;
import com.synerix.android.media.editorbase.meishe.transition.CustomVideoTransitionRender;
import com.synerix.android.media.editorbase.meishe.transition.PagVideoTransitionRender;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXShaderConfig;
import com.synerix.android.vfx.vfx.model.VFXType;
import com.meicam.sdk.NvsVideoTransition;
import com.vidma.editor.R;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.UUID;
import com.synerix.android.media.editorbase.meishe.util.ClipIntensityTracker;
import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX;
import com.meicam.sdk.NvsObject;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskKeyframe;
import com.synerix.android.media.editorbase.base.MaskRegionInfo;
import app.result.Loading;
import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsStreamingContext;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import strings.StringConcat;


/**
 * A project stays inert until activate or init sets enabled; a project whose flags are not 1 then
 * becomes StreamingProjectManager.currentProject, and the project that held that place before is
 * finished.
 */
public class MediaEditProject {
    /**
     * Read back through getProFeatureBackup; no code in this class assigns it.
     */
    public SnapshotProject callback;
    /** A replacement waiting on a purchase screen's result; cleared once that screen returns. */
    public Object pendingReplace;
    /**
     * Created on the first getTimeline call, at resolution level 1080 from pixelX and baseSize;
     * finishProject removes it from the streaming context but leaves this reference in place.
     */
    public NvsTimeline timeline;
    /**
     * Written by computeEncodeResolution with the export width it settles on.
     */
    public int mode;
    public String label;
    /**
     * Compared with 20010500 in applyClipSettings: at or above it, image clips take their speed
     * settings like video clips; below it they are held at speed 1.0.
     */
    public int mediaType;
    public CoverInfo coverInfo;
    /**
     * Together with baseSize this sets the picture's shape: computeEncodeResolution derives a
     * height as baseSize / pixelX times a width, so pixelX 1080 and baseSize 1920 give 1920 for
     * width 1080.
     */
    public float pixelX;
    public float baseSize;
    public final float aspectRatio;
    public final float pixelHeight;
    /**
     * Replaced, together with pixelX and baseSize, by setVideoRatio.
     */
    public RatioInfo ratioInfo;
    /** The height to compile the export at; 0 or less: the timeline's own height. */
    public Integer customCompileVideoHeight = 0;
    /**
     * The project kind: 1 makes a single-track project (isSingleTrackMode, which activate keeps
     * out of StreamingProjectManager), 2 a template being filled in (isEditModeTwo).
     */
    public int flags;
    public String projectName;
    /**
     * Resolves to the NvsStreamingContext on first use through getStreamingContext.
     */
    public final LazyValue streamingContext;
    /**
     * Only TRUE counts as enabled; FALSE and null both make checkEnabled return null. activate
     * sets TRUE, finishProject sets FALSE.
     */
    public Boolean enabled;
    /**
     * Starts at -1; computeEncodeResolution overwrites it with the export height.
     */
    public int currentState;
    /**
     * Compile configurations passed to the compiler on every export; setCompileFps stores the
     * "fps" key here and the export screen adds its own keys through getAttachmentMap.
     */
    public final Hashtable objectTable;
    /**
     * Links each caption info to the engine caption made for it by addCompoundCaption or
     * addModularCaption; removeCaption2, removeCompoundCaption2 and clearCaptions take entries out
     * again, and findCaptionInfo searches it backwards.
     */
    public final HashMap<com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo, com.meicam.sdk.NvsFx> captionFxMap;
    public final LazyValue timelineHolder;
    /**
     * Position i here must match clip index i on video track 0: getClipAt, findVideoClip and
     * syncClipsFromTimeline all pair by index. The list may end in a placeholder clip that only
     * pads the timeline.
     */
    public final ArrayList<MediaInfo> mediaInfos;
    /**
     * Each audio info carries an audioTrackIndex; rebuildAudioTracks lays the list out onto that
     * many audio tracks.
     */
    public final ArrayList<MediaInfo> audioClips;
    /**
     * Caption infos in the order the caption screens keep; engine captions are reached through
     * captionFxMap.
     */
    public final ArrayList<com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo> captionList;
    /**
     * Items are handled as StickerInfo (shiftAllClips moves their in and out points); also
     * reachable as captionClips.
     */
    public final ArrayList stickerList;
    /**
     * Maps an engine animated sticker to the sticker object bound by bindStickerData; read by
     * getStickerInfo and cleared by removeAnimatedSticker2. Also reachable as clipMap.
     */
    public final HashMap clipFxMap;
    public final ArrayList effectList;
    /**
     * Overlay clip infos, kept in in-point order by addPipClip; each carries a pipUITrack row from
     * which notifyPipTrackChanged, findClipForInfo and findVideoTrackForInfo derive its timeline
     * track.
     */
    public final ArrayList pipClipInfoList;
    /**
     * Maps a registered font name to the file it came from (registerFont); also reachable as
     * captionMap.
     */
    public final LinkedHashMap trackMap;
    /**
     * Track-level video effects on the main track, each on its own uiTrack row; rebuildVideoFx
     * lays them out again from this list. Also reachable as filterInfos.
     */
    public final ArrayList filterList;
    /**
     * Read as MediaInfo items by refreshClipRange and getContentDuration, which take the span from
     * the earliest in point to the latest out point.
     */
    public final ArrayList textList;
    public final ArrayList keyframeList;
    /**
     * Resolves to the flow that getStateFlow returns; startExport emits Loading(0) on it before
     * compiling.
     */
    public final LazyValue effectHolder;
    /**
     * Holds the play position in milliseconds: seekUs stores positionUs / 1000 here and
     * getPlayPositionMs reads it back. Also reachable as positionData.
     */
    public final androidx.lifecycle.p0_2 timeLiveData;
    /**
     * finishProject removes this object from StreamingContextController.liveDataSet. Also
     * reachable as audioLiveData.
     */
    public final androidx.lifecycle.p0_2 stateLiveData;
    /**
     * Also reachable as owner.
     */
    public final androidx.lifecycle.p0_2 eventLiveData;
    /**
     * Cleared by finishProject; also reachable as dirtySet.
     */
    public final LinkedHashSet changedSet;
    /**
     * Resolves to the compiler that getEngineHolder returns and startExport drives.
     */
    public final LazyValue projectHolder;
    public final androidx.lifecycle.p0_2 positionData;

    /** The main-track clips (mediaInfos). */
    public final ArrayList<MediaInfo> getClips() {
        return mediaInfos;
    }

    /**
     * The kinds of VIP resource the project uses, one entry per use: "transition" and "animation"
     * of main-track and picture-in-picture clips, "sticker", "vfx" and "music"; empty when none.
     */
    public final List<String> usedVipFeatures() {
        ArrayList<String> features = new ArrayList<>();
        // A new list, so adding the overlay clips does not touch mediaInfos; the VIP checks then
        // run over main-track and overlay clips alike.
        ArrayList<MediaInfo> clips = new ArrayList<>(mediaInfos);
        clips.addAll(pipClips);
        for (MediaInfo clip : clips) {
            com.synerix.android.media.editorbase.base.TransitionInfo transition = clip.getTransitionInfo();
            if (transition != null && transition.isVipResource()) {
                features.add("transition");
            }
            com.synerix.android.media.editorbase.base.VideoAnimationInfo animation = clip.getAnimationInfo();
            if (animation != null && (animation.isVipInResource() || animation.isVipOutResource())) {
                features.add("animation");
            }
            if (clip.isVipSticker()) {
                features.add("sticker");
            }
        }
        // Track effects count as "vfx"; one entry is added per VIP effect, so two VIP effects give
        // two "vfx" entries.
        for (VideoFxInfo fx : filterInfos) {
            if (fx.isVipResource()) {
                features.add("vfx");
            }
        }
        for (MediaInfo audio : audioClips) {
            if (audio.getAudioInfo().isVipResource()) {
                features.add("music");
            }
        }
        return features;
    }

    /** The playback position in ms (positionData), under the template editor's name. */
    public final androidx.lifecycle.p0_2 getMediaPositionData() {
        return positionData;
    }
    /**
     * The same object as stateLiveData (set in the constructor).
     */
    public final androidx.lifecycle.p0_2<Boolean> audioLiveData;
    /**
     * The same list as filterList.
     */
    public final ArrayList<VideoFxInfo> filterInfos;
    /**
     * The same list as pipClipInfoList, as is pipList.
     */
    public final ArrayList<MediaInfo> pipClips;
    /**
     * The same set as changedSet.
     */
    public final LinkedHashSet dirtySet;
    /**
     * The same map as trackMap, the font registry.
     */
    public final HashMap captionMap;
    /**
     * The same list as mediaInfos.
     */
    public final ArrayList<MediaInfo> videoClips;
    /**
     * The same map as clipFxMap, the sticker bindings.
     */
    public final HashMap clipMap;
    /**
     * The same list as audioClips.
     */
    public final ArrayList<MediaInfo> audioList;
    public final ArrayList pipList;
    /**
     * The same object as eventLiveData.
     */
    public final androidx.lifecycle.p0_2<PlayProgress> owner;
    /**
     * The same list as stickerList.
     */
    public final ArrayList<com.synerix.android.media.editorbase.base.StickerInfo> captionClips;

    /** A project of kind 0 (not single-track) without a name. */
    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo) {
        this(pixelX, baseSize, aspectRatio, pixelHeight, ratioInfo, 0, null);
    }

    /** A project of the given kind (flags; 1 is single-track) without a name. */
    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo, int flags) {
        this(pixelX, baseSize, aspectRatio, pixelHeight, ratioInfo, flags, null);
    }

    /**
     * Bit 0x20 of mask discards flags and makes a kind-0 project; for example mask 0x20 with flags
     * 2 still gives kind 0, while mask 0 keeps flags 2. The name stays null.
     */
    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo, int flags, int mask) {
        this(pixelX, baseSize, aspectRatio, pixelHeight, ratioInfo, (mask & 0x20) != 0 ? 0 : flags, null);
    }

    /**
     * Only plain state is set up here; the timeline, streaming context, flow and compiler are
     * created lazily, and enabled starts FALSE so that no edit runs before activate or init.
     */
    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo, int flags, String projectName) {
        this.pixelX = pixelX;
        this.baseSize = baseSize;
        this.aspectRatio = aspectRatio;
        this.pixelHeight = pixelHeight;
        this.ratioInfo = ratioInfo;
        this.flags = flags;
        this.projectName = projectName;
        this.streamingContext = effects.ClipEffectHelper.lazyOf(MeisheLazyProvider.STREAMING_CONTEXT);
        this.enabled = Boolean.FALSE;
        // -1 until computeEncodeResolution stores an export height.
        this.currentState = -1;
        this.objectTable = new Hashtable<>();
        ProjectKind historyProject = ProjectKind.HistoryProject;
        this.captionFxMap = new HashMap<>();
        // Lazily pairs this project with its state listener; nothing shown here reads it.
        this.timelineHolder = effects.ClipEffectHelper.lazyOf(new StateListenerPairFactory(this));
        this.mediaInfos = new ArrayList<>();
        this.audioClips = new ArrayList<>();
        this.captionList = new ArrayList<>();
        this.stickerList = new ArrayList<>();
        this.clipFxMap = new HashMap<>();
        this.effectList = new ArrayList<>();
        this.pipClipInfoList = new ArrayList<>();
        this.trackMap = new LinkedHashMap<>();
        this.filterList = new ArrayList<>();
        this.textList = new ArrayList<>();
        this.keyframeList = new ArrayList<>();
        this.effectHolder = effects.ClipEffectHelper.lazyOf(MeisheLazyProvider.FLOW_FACTORY);
        this.timeLiveData = new androidx.lifecycle.p0_2(Long.valueOf(0L));
        this.stateLiveData = new androidx.lifecycle.p0_2();
        this.eventLiveData = new androidx.lifecycle.p0_2();
        this.changedSet = new LinkedHashSet<>();
        // The compiler is made from this project on first getEngineHolder call.
        this.projectHolder = effects.ClipEffectHelper.lazyOf(new CompileCoordinatorFactory(this));
        // The pieces of this class reach some fields under other names; those names hold the same objects.
        this.positionData = this.timeLiveData;
        this.audioLiveData = this.stateLiveData;
        this.owner = this.eventLiveData;
        this.videoClips = this.mediaInfos;
        this.pipClips = this.pipClipInfoList;
        this.pipList = this.pipClipInfoList;
        this.audioList = this.audioClips;
        this.filterInfos = this.filterList;
        this.captionClips = this.stickerList;
        this.clipMap = this.clipFxMap;
        this.dirtySet = this.changedSet;
        this.captionMap = this.trackMap;
    }

    /** notifyPipTrackChanged under the name the track synchronizer calls. */
    public static void refreshPipTracks(MediaEditProject mediaEditProject) {
        notifyPipTrackChanged(mediaEditProject);
    }

    /** Rebuilds the picture-in-picture video tracks from the pip clip list. */
    /** The pip controller's name for notifyPipTrackChanged: rebuilds the project's pip tracks. */
    public static void syncPipTracks(MediaEditProject mediaEditProject) {
        notifyPipTrackChanged(mediaEditProject);
    }

    /**
     * Rebuilds every overlay track from pipClipInfoList: all video tracks above the main one are
     * removed, then one track per pipUITrack row from the highest row down to row 0 is filled clip
     * by clip. findClipForInfo and findVideoTrackForInfo call it once as a fallback when they
     * cannot find a clip or track.
     */
    public static void notifyPipTrackChanged(MediaEditProject mediaEditProject) {
        // A disabled project gives null here and nothing is rebuilt.
        Boolean ready = mediaEditProject.checkEnabled();
        if (ready != null) {
            // The engine's sync timer and playback are stopped first, because tracks and clips are
            // removed below while the preview might still be reading them.
            StreamingContextController.stopSyncTimer();
            mediaEditProject.stopPlayback();
            // Drop every track except the main one
            while (mediaEditProject.getTimeline().videoTrackCount() > 1) {
                NvsTimeline currentTimeline = mediaEditProject.getTimeline();
                // Stops when the engine refuses a removal; without this break a track that cannot
                // be removed would keep the loop running forever.
                if (!currentTimeline.removeVideoTrack(mediaEditProject.getTimeline().videoTrackCount() - 1)) {
                    break;
                }
            }
            // Timeline track index being filled; track 0 is the main track, so overlays start at
            // 1.
            int pipTrackIndex = 1;
            Iterator it = mediaEditProject.pipClipInfoList.iterator();
            Integer maxUiTrack = null;
            if (it.hasNext()) {
                // Finds the highest pipUITrack among the overlay clips; it stays null when the
                // list is empty, and then no track is rebuilt.
                maxUiTrack = ((MediaInfo) it.next()).getPipUITrack();
                while (it.hasNext()) {
                    Integer uiTrack = ((MediaInfo) it.next()).getPipUITrack();
                    if (maxUiTrack.compareTo(uiTrack) < 0) {
                        maxUiTrack = uiTrack;
                    }
                }
            }
            if (maxUiTrack != null) {
                // One more than the highest row. Track t receives row lastTrackIndex - t: with
                // rows up to 2, track 1 gets row 2, track 2 gets row 1 and track 3 gets row 0, so
                // higher rows sit on lower timeline tracks.
                int lastTrackIndex = maxUiTrack.intValue() + 1;
                do {
                    ArrayList pipClips = mediaEditProject.pipClipInfoList;
                    int uiTrack = lastTrackIndex - pipTrackIndex;
                    ArrayList trackClips = new ArrayList();
                    for (Object obj : pipClips) {
                        // Collects only the clips of the row that belongs to the current timeline
                        // track.
                        if (uiTrack == ((MediaInfo) obj).getPipUITrack()) {
                            trackClips.add(obj);
                        }
                    }
                    // The order given here is the order the clips are laid out in, and the layout
                    // below only pushes clips later, never earlier.
                    List sortedClips = kotlin.collections.CollectionsKt.sortedWith(trackClips, new SortComparator(9));
                    NvsTimeline projectTimeline = mediaEditProject.getTimeline();
                    // A track is appended when the index has reached the current count; after the
                    // removal loop above this is the usual case, and an existing track is reused
                    // only when a removal failed.
                    NvsVideoTrack pipTrack = pipTrackIndex == projectTimeline.videoTrackCount() ? mediaEditProject.getTimeline().appendVideoTrack() : mediaEditProject.getTimeline().getVideoTrackByIndex(pipTrackIndex);
                    // Without a track the rebuild stops here, so the remaining rows are left
                    // without a track; the missing track is logged at level 4.
                    if (pipTrack == null) {
                        if (CommonUtils.isLevelEnabled(4)) {
                            String str = "notifyPipTrackChanged: pipTrack is null";
                            Log.i("MediaEditProject", str);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("MediaEditProject", str);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    int size = sortedClips.size();
                    long lastOutPoint = 0;
                    for (int clipIndex = 0; clipIndex < size; clipIndex++) {
                        MediaInfo mediaInfo = (MediaInfo) sortedClips.get(clipIndex);
                        long inPointUs = mediaInfo.getInPointUs();
                        // A clip never starts before the previous clip of the same track ends:
                        // with clip A on 0 to 3,000,000 µs and clip B asking for 2,000,000, B is
                        // placed at 3,000,000.
                        long startUs = inPointUs >= lastOutPoint ? inPointUs : lastOutPoint;
                        NvsVideoClip addClip = pipTrack.addClip(mediaInfo.getLocalPath(), startUs, mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs());
                        // A clip the engine would not add is dropped from the model list
                        // (sortedClips is a separate list, so the loop goes on) and reported with
                        // its points and the timeline's description.
                        if (addClip == null) {
                            mediaEditProject.pipClipInfoList.remove(mediaInfo);
                            long failedInPointUs = mediaInfo.getInPointUs();
                            long trimInUs = mediaInfo.getTrimInUs();
                            long trimOutUs = mediaInfo.getTrimOutUs();
                            long durationMs = mediaInfo.getDurationMs();
                            String timelineDescription = TimelineUtils.describe(mediaEditProject.getTimeline());
                            StringBuilder builder = builders.BuilderFactory.newBuilder("Add pip clip fail: [In: ", failedInPointUs, "us, TrimIn: ");
                            builder.append(trimInUs);
                            coil.fetch.d_2.x(builder, "us, TrimOut: ", trimOutUs, "us, ");
                            reporting.ErrorReporter.logError("MediaEditProject",
                                    builder.append(durationMs).append("ms], ").append(timelineDescription).toString());
                        } else {
                            if (mediaInfo.isImageOrGif()) {
                                // Image and GIF clips get wrap mode 2 on their overlay clip.
                                addClip.setClipWrapMode(2);
                            }
                            if (CommonUtils.isLevelEnabled(3)) {
                                String message = StringFormatter.concatWithTag("Add pip clip, clipInfo: ", mediaInfo.getTimeInfo(), "MediaEditProject");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.debug("MediaEditProject", message);
                                }
                            }
                            // Trim is not applied again (false) because addClip already took the
                            // trim in and trim out points.
                            mediaEditProject.applyClipSettings(mediaInfo, addClip, false);
                            // Only a clip that was added moves the packing point forward; a failed
                            // clip leaves lastOutPoint where it was.
                            lastOutPoint = addClip.getOutPoint();
                        }
                    }
                } while (++pipTrackIndex <= lastTrackIndex);
            }
        }
    }

    /**
     * Applies a track effect's edited row, points and cartoon intensity to its engine effect on
     * the main track, and falls back to a full rebuildVideoFx when that engine effect cannot be
     * found.
     */
    public static void updateTrackVideoFx(MediaEditProject mediaEditProject, VideoFxInfo videoFxInfo) {
        // getClass() throws NullPointerException when mediaEditProject is null, before anything is
        // touched.
        mediaEditProject.getClass();
        Boolean ready = mediaEditProject.checkEnabled();
        if (ready != null) {
            StreamingContextController.stopSyncTimer();
            // The lookup uses the in point and z value stored in the info, so it must run before
            // those values are changed below.
            NvsTrackVideoFx nvsTrackVideoFx = findTrackVideoFx(TimelineUtils.getMainVideoTrack(mediaEditProject.getTimeline()), videoFxInfo);
            if (nvsTrackVideoFx != null) {
                // Rows map to negative z values: uiTrack 3 gives -3. The value is stored back as
                // an int, which is the form findTrackVideoFx compares.
                nvsTrackVideoFx.setZValue(-(float) Math.abs(videoFxInfo.getUiTrack()));
                videoFxInfo.setZValue((int) nvsTrackVideoFx.getZValue());
                long uiInPointMs = videoFxInfo.getUiInPointMs();
                long msToUs = 1000;
                // UI points are in milliseconds and the engine takes microseconds: a UI in point
                // of 1500 ms becomes 1,500,000 µs.
                nvsTrackVideoFx.changeInPoint(uiInPointMs * msToUs);
                nvsTrackVideoFx.changeOutPoint(videoFxInfo.getUiOutPointMs() * msToUs);
                if (videoFxInfo.isSimpleMode() && videoFxInfo.isCartoon()) {
                    CartoonInfo cartoonInfo = videoFxInfo.getCartoonInfo();
                    if (cartoonInfo != null) {
                        nvsTrackVideoFx.setFilterIntensity(cartoonInfo.getIntensity());
                    }
                }
                // The engine may adjust the requested points, so the info takes the engine's in
                // and out points and then recomputes its UI values from them.
                videoFxInfo.setInPointUs(nvsTrackVideoFx.getInPoint());
                videoFxInfo.setOutPointUs(nvsTrackVideoFx.getOutPoint());
                videoFxInfo.refreshUiValues();
                TimelineUtils.seekTimeline(-1L, mediaEditProject.getTimeline(), 0);
            } else {
                // Without an engine effect to update, every track effect is removed and laid out
                // again from filterInfos.
                mediaEditProject.rebuildVideoFx(true);
            }
        }
    }

    /** Returns the lower raw fx index of the two special fx on the clip, or -1 if neither exists. */
    public static int getMinFxIndex(NvsVideoClip nvsVideoClip) {
        int minIndex;
        NvsVideoFx maskFx = effects.ClipEffectHelper.findMaskFx(nvsVideoClip);
        // -1 stands for a missing effect, both here and in the result; for example a mask effect
        // at index 3 and a background effect at index 1 give 1. addClipVideoFx and the "vfx" case
        // of applyFilterData pass this as the insert position, so new effects land before both of
        // them, or are appended when it is -1.
        int index = maskFx != null ? maskFx.getIndex() : -1;
        NvsVideoFx backgroundFx = effects.ClipEffectHelper.findBackgroundFx(nvsVideoClip);
        int index2 = backgroundFx != null ? backgroundFx.getIndex() : -1;
        if (index != -1 && index2 != -1) {
            minIndex = Math.min(index, index2);
        } else if (index != -1) {
            minIndex = index;
        } else {
            minIndex = index2 != -1 ? index2 : -1;
        }
        return minIndex;
    }

    /**
     * Shifts one clip effect of a main-track or overlay clip by offsetUs and copies the engine's
     * resulting points back into the info; the preview is re-sought even when the effect is not
     * found.
     */
    public static void moveClipVideoFx(MediaEditProject mediaEditProject, MediaInfo mediaInfo, VideoFxInfo videoFxInfo, long offsetUs) {
        mediaEditProject.getClass();
        Boolean ready = mediaEditProject.checkEnabled();
        if (ready != null) {
            NvsVideoClip clip = mediaEditProject.getClipFor(mediaInfo);
            if (clip != null) {
                // The effect is found through the attachment value that applyClipVideoFx stored on
                // it when it was added.
                NvsVideoFx fx = effects.ClipEffectHelper.findRawFxByAttachment(clip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
                if (fx != null) {
                    fx.movePosition(offsetUs);
                    videoFxInfo.setInPointUs(fx.getInPoint());
                    videoFxInfo.setOutPointUs(fx.getOutPoint());
                    videoFxInfo.refreshUiValues();
                }
                TimelineUtils.seekTimeline(-1L, mediaEditProject.getTimeline(), 0);
            }
        }
    }

    /** Finds the track fx at the info's in point whose z value matches the info. */
    public static NvsTrackVideoFx findTrackVideoFx(NvsVideoTrack track, VideoFxInfo videoFxInfo) {
        // Only effects covering the info's stored in point are candidates; among them the first
        // whose z value matches the info's is returned, so two effects with the same in point and
        // row cannot be told apart.
        List<NvsTrackVideoFx> trackVideoFxByPosition = track.getTrackVideoFxByPosition(videoFxInfo.getInPointUs());
        if (trackVideoFxByPosition != null) {
            for (NvsTrackVideoFx fx : trackVideoFxByPosition) {
                // The engine's float z value is cut to int, matching the int that addTrackVideoFx
                // and updateTrackVideoFx stored.
                if ((int) fx.getZValue() == videoFxInfo.getZValue()) {
                    return fx;
                }
            }
        }
        return null;
    }

    /** Takes mediaInfo's adjust filters off its engine clip and empties its list (removeClipFilters). */
    public static void clearAdjustFilters(MediaInfo mediaInfo, MediaEditProject mediaEditProject) {
        removeClipFilters(mediaInfo, mediaEditProject);
    }

    /**
     * Removes every adjust filter of mediaInfo's filter list from its engine clip and then empties
     * the list.
     */
    public static void removeClipFilters(MediaInfo mediaInfo, MediaEditProject mediaEditProject) {
        Boolean ready = mediaEditProject.checkEnabled();
        if (ready != null) {
            // A main-track clip is found by its list position on track 0; any other clip goes
            // through getClipFor.
            int indexOf = mediaEditProject.mediaInfos.indexOf(mediaInfo);
            NvsVideoClip clip;
            if (indexOf >= 0) {
                NvsVideoTrack track = TimelineUtils.getVideoTrack(mediaEditProject.getTimeline(), 0);
                if (track != null) {
                    clip = track.getClipByIndex(indexOf);
                } else {
                    clip = null;
                }
                // A main-track clip without an engine clip ends the method with the filter list
                // untouched.
                if (clip == null) {
                    return;
                }
            } else {
                clip = mediaEditProject.getClipFor(mediaInfo);
            }
            if (clip != null) {
                Iterator iterator = mediaInfo.getFilterData().getFilterInfoList().iterator();
                while (iterator.hasNext()) {
                    // Each filter's effect is found by the filter type it was tagged with.
                    effects.ClipEffectHelper.removeRawFxByAttachment(clip, ((FilterInfo) iterator.next()).getType());
                }
                // The list is cleared only when an engine clip was found, so the model keeps its
                // filters when the clip is missing.
                mediaInfo.getFilterData().getFilterInfoList().clear();
            }
        }
    }

    /**
     * Takes the clip effect described by videoFxInfo off nvsClip; nothing happens when no effect
     * carries the info's attachment value.
     */
    public static void removeClipVideoFx(NvsVideoClip nvsClip, VideoFxInfo videoFxInfo) {
        NvsVideoFx fx = effects.ClipEffectHelper.findRawFxByAttachment(nvsClip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
        if (fx == null) {
            return;
        }
        // Simple-mode effects are removed by index straight away.
        if (videoFxInfo.isSimpleMode()) {
            nvsClip.removeRawFx(fx.getIndex());
            return;
        }
        int index = fx.getIndex();
        // Otherwise the index is checked against the raw effect count and the effect at that index
        // is fetched again before removal.
        if (index >= 0 && index < nvsClip.getRawFxCount()) {
            NvsVideoFx rawFxByIndex = nvsClip.getRawFxByIndex(index);
            // Only custom raw fx are removed here
            if (!(rawFxByIndex != null && rawFxByIndex.getVideoFxType() == 2)) {
                return;
            }
            if (CommonUtils.isLevelEnabled(2)) {
                String message = coil.fetch.d_2.g("removeCustomRawFx index:", index, "NvsClipExt");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("NvsClipExt", message);
                }
            }
            nvsClip.removeRawFx(index);
        }
    }

    /** Drops video fx that start past the visible duration and clips the ones that end past it. */
    public static void trimVideoFxToDuration(MediaInfo mediaInfo) {
        // Visible duration in ms becomes microseconds to compare with the effects' points: 5000 ms
        // gives 5,000,000 µs.
        long visibleDurationUs = mediaInfo.getVisibleDurationMs() * 1000;
        ArrayList arrayList = new ArrayList();
        for (VideoFxInfo videoFxInfo : (ArrayList<VideoFxInfo>) mediaInfo.getFilterData().getVideoFxInfoList()) {
            // An effect starting within the last 10,000 µs (10 ms) of the visible part, or after
            // it, is dropped: with 5,000,000 µs visible, an effect starting at 4,995,000 goes; one
            // spanning 1,000,000 to 6,000,000 is cut to end at 5,000,000 with a UI out point of
            // 5000 ms.
            if (videoFxInfo.getInPointUs() + 10000 > visibleDurationUs) {
                arrayList.add(videoFxInfo);
            } else if (videoFxInfo.getOutPointUs() > visibleDurationUs) {
                videoFxInfo.setUiOutPointMs(visibleDurationUs / 1000);
                videoFxInfo.setOutPointUs(visibleDurationUs);
            }
        }
        if (!arrayList.isEmpty()) {
            // Removal waits until the loop has finished, so the list is not changed while it is
            // being iterated.
            mediaInfo.getFilterData().getVideoFxInfoList().removeAll((Collection) kotlin.collections.CollectionsKt.toSet(arrayList));
        }
    }

    /** Takes the filter ("normal") fx off mediaInfo's clip, before an undo puts the old filter back. */
    public static void removeFilters(MediaInfo mediaInfo, MediaEditProject project) {
        NvsVideoClip clip = project.getClipFor(mediaInfo);
        if (clip != null) {
            clipfx.ClipEffectHelper.removeFilter(clip, "normal");
        }
    }

    /** The duplicate step's name for insertMediaClipsWithDefaults. */
    public static int computeTrackIndex(MediaEditProject mediaEditProject, Context context, int position, List newList, boolean select, int mask) {
        return insertMediaClipsWithDefaults(mediaEditProject, context, position, newList, select, mask);
    }

    /**
     * Bit 8 of mask forces insertion after position and bit 0x10 keeps a trailing placeholder
     * last; mask 0x18 does both. Gives the index the clips were inserted at, or -1 when the
     * project is disabled.
     */
    public static int insertMediaClipsWithDefaults(MediaEditProject mediaEditProject, Context context, int position, List newList, boolean select, int mask) {
        return mediaEditProject.insertClips(context, position, newList, (mask & 8) != 0 ? true : select, (mask & 0x10) != 0);
    }

    public static void updateClipWithDefaults(MediaEditProject mediaEditProject, MediaInfo mediaInfo, boolean force, int mask) {
        // force and mask are not used: updating a clip re-applies its voice effect.
        mediaEditProject.updateClip(mediaInfo);
    }

    /** Replaces the clip's raw fx for the given info; a negative position appends it. */
    public static NvsVideoFx applyClipVideoFx(NvsVideoClip clip, VideoFxInfo videoFxInfo, int position) {
        // The info's previous effect is removed first, so applying the same info twice leaves one
        // effect, not two.
        removeClipVideoFx(clip, videoFxInfo);
        int fxType = videoFxInfo.getFxMode();
        NvsVideoFx fx = null;
        // Mode 0 is a custom renderer effect; its renderer is created on first use and kept on the
        // info for later calls.
        if (fxType == 0) {
            if (videoFxInfo.getVfx() == null) {
                Object result;
                try {
                    result = VfxConfigCache.createRenderer(videoFxInfo);
                } catch (Throwable e) {
                    // A failure while creating the renderer is caught and turned into a failure
                    // result, which leaves the info without a renderer, so null is returned below.
                    result = kotlin.ResultKt.createFailure(e);
                }
                videoFxInfo.setVfx((VfxRenderer) (result instanceof kotlin.Result.Failure ? null : result));
            }
            VfxRenderer renderer = videoFxInfo.getVfx();
            if (renderer == null) {
                return null;
            }
            // The effect runs from the UI in point for the visible duration, both converted from
            // ms to µs; position -1 or lower appends, any other position inserts there.
            fx = position >= 0 ? clip.insertRawCustomFx(renderer, position, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000L)
                    : clip.appendRawCustomFx(renderer, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000);
        } else if (videoFxInfo.getFxMode() == 1 && videoFxInfo.isCartoon()) {
            CartoonInfo cartoonInfo = videoFxInfo.getCartoonInfo();
            if (cartoonInfo == null) {
                return null;
            }
            fx = position >= 0 ? clip.insertRawBuiltinFx("Cartoon", position, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000L)
                    : clip.appendRawBuiltinFx("Cartoon", videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000);
            if (fx != null) {
                fx.setBooleanVal("Stroke Only", cartoonInfo.isStrokeOnly());
                fx.setBooleanVal("Grayscale", cartoonInfo.isGrayScale());
                fx.setFilterIntensity(cartoonInfo.getIntensity());
            }
        }
        if (fx != null) {
            // The effect's hash code, as text, becomes its attachment value; the info keeps the
            // same text so findRawFxByAttachment and findVideoFx can locate the effect later.
            String attachment = String.valueOf(fx.hashCode());
            videoFxInfo.setAttachmentValue(attachment);
            // The attachment key is the one applyFilterData reads when it lists the custom effects
            // of a clip.
            fx.setAttachment("FILTER_TYPE_CUSTOM_VIDMA", attachment);
        }
        return fx;
    }

    /** Puts mediaInfo's voice fx on its audio clip (music, sound or voice track); none if it has none. */
    public final void applyVoiceFx(MediaInfo mediaInfo) {
        NvsAudioClip audioClip = getAudioClip(mediaInfo);
        if (audioClip == null) {
            return;
        }
        // All audio effects are removed before the new one is added, so an info without a voice
        // effect leaves the clip with none.
        audioClip.removeAllAudioFx();
        VoiceFxInfo voiceFxInfo = mediaInfo.getVoiceFxInfo();
        if (voiceFxInfo != null) {
            audioClip.appendAudioFx(voiceFxInfo.getVoiceId());
        }
    }

    /**
     * The video-clip form of applyVoiceFx: the clip's own sound loses all audio effects and gets
     * the info's voice effect again, if it has one.
     */
    public static void applyVoiceFx(ClipInfo clipInfo, NvsVideoClip videoClip) {
        videoClip.removeAllAudioFx();
        VoiceFxInfo voiceFxInfo = clipInfo.getVoiceFxInfo();
        if (voiceFxInfo != null) {
            videoClip.appendAudioFx(voiceFxInfo.getVoiceId());
        }
    }

    /**
     * Applies every stored setting of a main-track clip again, trim included.
     */
    public static void refreshClipSettings(MediaEditProject mediaEditProject, MediaInfo mediaInfo) {
        // findVideoClip only searches the main track.
        mediaEditProject.applyClipSettings(mediaInfo, mediaEditProject.findVideoClip(mediaInfo), true);
    }

    /**
     * Writes a clip's mask data into a mask or region effect: the inverse flag, the text-mask or
     * region shape, and the feather width, as fixed values or as keyframes at the playhead.
     */
    public final void fillMaskByInfo(ClipInfo clipInfo, NvsVideoFx nvsVideoFx) {
        if (clipInfo == null) {
            return;
        }
        MaskData maskData = clipInfo.getMaskData();
        if (maskData == null) {
            return;
        }
        // The mask effect is set up as a regional effect that keeps RGB and ignores the background
        // before any shape is written.
        nvsVideoFx.setIgnoreBackground(true);
        nvsVideoFx.setRegional(true);
        nvsVideoFx.setBooleanVal("Inverse Region", maskData.getReverse());
        nvsVideoFx.setBooleanVal("Keep RGB", true);
        // The offset from the clip start is computed in microseconds: playhead ms times 1000,
        // minus the clip's in point. The clip's transition offset is added, as for the other
        // keyframes of the clip.
        long positionInClipUs = (getPlayPositionMs() * 1000) - clipInfo.getInPointUs();
        long trimOffsetUs = getTransitionOffsetMs((MediaInfo) clipInfo);
        // A text mask only takes its feather width and clears the region info; every other type
        // clears the text description and takes a region shape.
        if (maskData.getType() == MaskType.TEXT.getTypeId()) {
            nvsVideoFx.setRegionalFeatherWidth(maskData.getFeatherWidth());
            nvsVideoFx.setRegionInfo(null);
        } else {
            nvsVideoFx.setStringVal("Text Mask Description String", "");
            NvsMaskRegionInfo nvsMaskRegionInfo = new NvsMaskRegionInfo();
            maskData.syncToNvsMaskRegionInfo(nvsMaskRegionInfo);
            // Without keyframes the shape and feather are fixed values; once the effect has
            // keyframes, the values are written as keyframes at the playhead position so the other
            // keyframes stay intact.
            if (!EffectMaskUtils.hasKeyframes(nvsVideoFx)) {
                nvsVideoFx.setArbDataVal("Region Info", nvsMaskRegionInfo);
                nvsVideoFx.setFloatVal("Feather Width", maskData.getFeatherWidth());
            } else {
                nvsVideoFx.setFloatValAtTime("Feather Width", maskData.getFeatherWidth(), positionInClipUs + trimOffsetUs);
                nvsVideoFx.setArbDataValAtTime("Region Info", nvsMaskRegionInfo, positionInClipUs + trimOffsetUs);
            }
            if (CommonUtils.isLevelEnabled(4)) {
                String str = "method->fillMaskByInfo regionInfo: " + maskData;
                Log.i("MediaEditProject", str);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MediaEditProject", str);
                }
            }
        }
    }

    /**
     * Releases the project: lists are cleared, the timeline is removed from the streaming context
     * and enabled becomes FALSE, so checkEnabled returns null for every call that follows.
     */
    public final void finishProject() {
        androidx.lifecycle.p0_2 liveData = stateLiveData;
        // The state holder is taken out of the controller's set before anything else is cleared.
        StreamingContextController.liveDataSet.remove(liveData);
        mediaInfos.clear();
        audioClips.clear();
        captionList.clear();
        captionFxMap.clear();
        stickerList.clear();
        clipFxMap.clear();
        effectList.clear();
        pipClipInfoList.clear();
        trackMap.clear();
        changedSet.clear();
        // The sync timer is stopped before the timeline is removed; the timeline field itself
        // keeps its reference.
        if (timeline != null) {
            StreamingContextController.stopSyncTimer();
            StreamingContextProvider.getStreamingContext().removeTimeline(timeline);
        }
        enabled = Boolean.FALSE;
        if (CommonUtils.isLevelEnabled(3)) {
            String message = StringFormatter.concatWithTag("Project finished projectId: ", label, "MediaEditProject");
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", message);
            }
        }
    }

    /** Applies the clip's speed settings; returns false only when a curve speed change fails. */
    public final boolean applySpeed(ClipInfo clipInfo, NvsVideoClip clip, boolean notifyChanged) {
        SpeedInfo speedInfo = clipInfo.getSpeedInfo();
        int speedStatus = speedInfo.getSpeedStatus();
        // Status 1 is a curve speed; a missing or empty curve string leaves the clip unchanged and
        // the method still returns true.
        if (speedStatus == 1) {
            SpeedCurveInfo curveInfo = speedInfo.getSpeedCurveInfo();
            String curveSpeed;
            if (curveInfo != null) {
                curveSpeed = curveInfo.getSpeed();
            } else {
                curveSpeed = null;
            }
            boolean keepAudioPitch = speedInfo.getKeepAudioPitch();
            if (curveSpeed != null && curveSpeed.length() != 0) {
                StreamingContextController.stopSyncTimer();
                // The engine's result for the curve is what the method returns.
                boolean changeCurvesVariableSpeed = clip.changeCurvesVariableSpeed(curveSpeed, keepAudioPitch);
                // notifyChanged refreshes the preview and reads the changed points back into
                // mediaInfos through onTimelineChanged.
                if (notifyChanged) {
                    onTimelineChanged();
                }
                return changeCurvesVariableSpeed;
            }
        } else if (speedStatus == 2) {
            StreamingContextController.stopSyncTimer();
            clip.changeSpeed(speedInfo.getSpeed(), speedInfo.getKeepAudioPitch());
            if (notifyChanged) {
                onTimelineChanged();
            }
        } else if (speedStatus == 0) {
            StreamingContextController.stopSyncTimer();
            clip.changeSpeed(1.0, false);
            if (notifyChanged) {
                onTimelineChanged();
            }
        }
        return true;
    }

    /** Moves the dragged clip on the main track so the track follows the ranked list. */
    public final void reorderVideoClips(Context context, ArrayList rankedList, MediaInfo draggingVideoClip) {
        Boolean ready = checkEnabled();
        if (ready != null) {
            ArrayList clips = this.mediaInfos;
            MediaInfo lastClip = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(clips, clips.size() - 1);
            MediaInfo placeholder;
            // A trailing placeholder is kept out of the ranking and added back afterwards
            if (lastClip != null && lastClip.getPlaceholder()) {
                placeholder = (MediaInfo) kotlin.collections.CollectionsKt.removeLast(clips);
            } else {
                placeholder = null;
            }
            if (rankedList.size() != clips.size()) {
                if (placeholder != null) {
                    clips.add(placeholder);
                }
                throw new IndexOutOfBoundsException(StringFormatter.concat("inconsistent video clip size, ranked size: ",
                        rankedList.size(), ", original size: ", clips.size()));
            }
            // Where the dragged clip should end up and where it is now; when both are the same
            // nothing moves.
            int targetIndex = rankedList.indexOf(draggingVideoClip);
            int currentIndex = clips.indexOf(draggingVideoClip);
            if (targetIndex == currentIndex) {
                if (placeholder != null) {
                    clips.add(placeholder);
                }
                return;
            }
            StreamingContextController.stopSyncTimer();
            NvsVideoTrack track = TimelineUtils.getMainVideoTrack(getTimeline());
            // The clip moves one slot at a time: from 1 to 4 the engine moves 1 to 2, 2 to 3 and 3
            // to 4, which ends with the dragged clip at 4 and the clips in between shifted one
            // place back.
            int step = targetIndex > currentIndex ? 1 : -1;
            int nextIndex;
            for (; currentIndex != targetIndex; currentIndex = nextIndex) {
                nextIndex = currentIndex + step;
                track.moveClip(currentIndex, nextIndex);
            }
            // The model list takes the ranked order once the engine track matches it.
            clips.clear();
            clips.addAll(rankedList);
            // Taken before the placeholder is added back, so it indexes the last real clip, whose
            // transition is cleared because no clip follows it.
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(clips);
            if (placeholder != null) {
                clips.add(placeholder);
            }
            Iterator iterator = clips.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int following = index + 1;
                MediaInfo clipInfo = (MediaInfo) iterator.next();
                NvsVideoClip clipByIndex = track.getClipByIndex(index);
                // A model clip without an engine clip at the same index means the two lists no
                // longer match, and the method throws.
                if (clipByIndex == null) {
                    throw new IndexOutOfBoundsException(StringFormatter.concat("inconsistent video clip size, videoClipInfoList size: ",
                            clips.size(), ", videoTrack clip size: ", track.getClipCount()));
                }
                // Each clip's settings are applied again because clips have moved, and transitions
                // are set again because the engine keeps them by position.
                applyClipSettings(clipInfo, clipByIndex, true);
                if (index == lastIndex) {
                    clipInfo.setTransitionInfo(null);
                }
                applyTransition(context, clipInfo);
                index = following;
            }
            onTimelineChanged();
        }
    }

    /**
     * Finds the engine audio clip of an audio info on its audio track, or null when the track or
     * clip is missing or the project is disabled.
     */
    public final NvsAudioClip getAudioClip(final MediaInfo mediaInfo) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return null;
        }
        checkEnabled.booleanValue();
        final NvsAudioTrack audioTrackByIndex = this.getTimeline().getAudioTrackByIndex(mediaInfo.getAudioTrackIndex());
        if (audioTrackByIndex == null) {
            return null;
        }
        long n = mediaInfo.getInPointMs();
        // Looks the clip up at the midpoint of its range, so a neighbor that ends exactly at this
        // clip's start is not picked: in 2000 ms and out 6000 ms give 4,000,000 µs.
        return audioTrackByIndex.getClipByTimelinePosition(1000L * ((mediaInfo.getOutPointMs() - mediaInfo.getInPointMs()) / 2L + n));
    }

    public final void notifyStickerChanged() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        // Flag 4 is the value this method passes for stickers; notifyCaptionChanged passes 2 and
        // clip updates pass 0.
        TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 4);
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("MediaEditProject", "method->notifyStickerChanged updateResult");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MediaEditProject", "method->notifyStickerChanged updateResult");
            }
        }
    }

    /**
     * 更新主轨视频实际剪辑的长度
     */
    public final void updateClipTrim(final int n) {
        // Applies a main-track clip's trim points again after a trim edit, then resets its
        // keyframes and animation for the new length and reads the points back.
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
        // Trim in is only changed when it differs from the engine's, so an untouched trim does not
        // disturb the clip.
        if (mediaInfo.getTrimInUs() != clipAt.getTrimIn()) {
            StreamingContextController.stopSync();
            clipAt.changeTrimInPoint(mediaInfo.getTrimInUs(), true);
        }
        // A trim out of 0 ms or less leaves the engine's trim out as it is.
        if (mediaInfo.getTrimOutMs() > 0L && mediaInfo.getTrimOutUs() != clipAt.getTrimOut()) {
            StreamingContextController.stopSync();
            clipAt.changeTrimOutPoint(mediaInfo.getTrimOutUs(), true);
        }
        // Keyframes and animation depend on the clip's length, so they are reset after the trim
        // has changed.
        KeyframeOperator.resetKeyframesOnClip(this, mediaInfo, clipAt);
        this.applyAnimation(mediaInfo, clipAt);
        this.syncClipsFromTimeline();
    }

    public final NvsFx getCaptionFx(final BaseCaptionInfo captionInfo) {
        return (NvsFx) this.captionFxMap.get(captionInfo);
    }

    /**
     * Removes every track effect from the main track and adds them again from filterInfos, after
     * closing empty rows at the bottom; notify asks the preview to update afterwards.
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
        VideoFxInfo videoFxInfo;
        if (!iterator.hasNext()) {
            videoFxInfo = null;
        } else {
            videoFxInfo = iterator.next();
            if (iterator.hasNext()) {
                // Finds the entry on the highest row; with no entries there is nothing to compact.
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
            int track = 1;
            int emptyTracks = 0;
            // count the empty tracks below the lowest used one
            if (1 <= uiTrack) {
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
            // Every row moves down by the count, so rows 3 and 5 become 1 and 3; only the gap at
            // the bottom closes, the one between them stays.
            if (emptyTracks > 0) {
                final Iterator<VideoFxInfo> iterator2 = filterInfos.iterator();
                while (iterator2.hasNext()) {
                    final VideoFxInfo videoFxInfo2 = iterator2.next();
                    videoFxInfo2.setUiTrack(videoFxInfo2.getUiTrack() - emptyTracks);
                }
            }
        }
        final Iterator<VideoFxInfo> iterator3 = filterInfos.iterator();
        while (iterator3.hasNext()) {
            // Each effect is added with refresh false; one notification at the end covers them
            // all.
            this.addTrackVideoFx(iterator3.next(), false);
        }
        // Entries are filtered with InvalidVideoFxFilter only after every entry has gone through
        // addTrackVideoFx.
        filterInfos.removeIf(new InvalidVideoFxFilter()::invoke);
        if (notify) {
            TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 0);
        }
    }

    /**
     * Makes the main track hold list in order: existing engine clips are reused by index (taking a
     * new file path when it differs), missing ones are appended or inserted, and surplus clips at
     * the end are removed. mediaInfos is rebuilt from the clips that ended up on the track.
     */
    public final void replaceClips(final Context context, final List<MediaInfo> list) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        this.mediaInfos.clear();
        int n = 0;
        for (final MediaInfo mediaInfo : list) {
            int n2 = n + 1;
            NvsVideoClip clip = null;
            // Guards the index counter against overflow, as Kotlin's indexed loops do.
            if (n < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int index = n;
            final int clipCount = firstVideoTrack.getClipCount();
            if (index < clipCount) {
                clip = firstVideoTrack.getClipByIndex(index);
            }
            if (clip == null) {
                StreamingContextController.stopSync();
                // At or past the clip count the clip is appended; inside the range it is inserted
                // at its index.
                clip = (index >= clipCount) ? firstVideoTrack.appendClip(mediaInfo.getValidFilePath(), mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs()) :
                        firstVideoTrack.insertClip(mediaInfo.getValidFilePath(), mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs(), index);
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(clip.getFilePath(), mediaInfo.getValidFilePath())) {
                clip.changeFilePath(mediaInfo.getValidFilePath());
            }
            // An item whose clip could not be added is left out of mediaInfos, so model and track
            // stay aligned by index.
            if (clip != null) {
                clip.setImageMotionMode(0);
                this.mediaInfos.add(mediaInfo);
                this.applyClipSettings(mediaInfo, clip, true);
            }
            n = n2;
        }
        // Engine clips beyond the model count are removed from the end, stopping sync before each
        // removal.
        for (int size = this.mediaInfos.size(); firstVideoTrack.getClipCount() > size; firstVideoTrack.removeClip(firstVideoTrack.getClipCount() - 1, false)) {
            StreamingContextController.stopSync();
        }
        // The main track's own gain is reset to 1.0 on both channels; clip volumes come from
        // applyClipSettings.
        firstVideoTrack.setVolumeGain(1.0f, 1.0f);
        KeyboardUtils.bindTrack(firstVideoTrack);
        // The files are checked after the track is rebuilt, then the engine's points are read back
        // into the infos.
        this.checkMediaFiles(context);
        this.syncClipsFromTimeline();
    }

    /**
     * Finds the caption info whose engine caption is nvsFx by comparing each caption's entry in
     * captionFxMap; null when nvsFx is null or none matches.
     */
    public final BaseCaptionInfo findCaptionInfo(final NvsFx nvsFx) {
        if (nvsFx == null) {
            return null;
        }
        final Iterator<BaseCaptionInfo> iterator = this.captionList.iterator();
        BaseCaptionInfo next;
        do {
            final boolean hasNext = iterator.hasNext();
            // next is reset to null before each step, so running off the end of the list gives
            // null, not the last caption.
            next = null;
            if (!hasNext) {
                break;
            }
            next = iterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(this.getCaptionFx(next), nvsFx));
        return next;
    }

    /**
     * Puts a clip's rotation, transform, region mask and shape mask on its engine clip; b asks the
     * preview to update afterwards.
     */
    public final void notifyTransform2DInfo(final ClipInfo clipInfo, final NvsVideoClip nvsVideoClip, final boolean b) {
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("MediaEditProject", "method->notifyTransform2DInfo ");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MediaEditProject", "method->notifyTransform2DInfo ");
            }
        }
        Transform2DInfo transform2DInfo;
        // A clip whose file is missing gets a default transform, so it shows untransformed.
        if (clipInfo.isMissingFile()) {
            transform2DInfo = new Transform2DInfo();
        } else {
            transform2DInfo = clipInfo.getTransform2DInfo();
        }
        final int rotation = transform2DInfo.getRotation();
        int extraVideoRotation;
        // The rotation in degrees becomes the engine's quarter-turn count: 90 gives 1, 180 gives
        // 2, 270 gives 3, and any other value, 45 for instance, gives 0.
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
        // The clip's effects and mask are reset before the transform is applied, so values from an
        // earlier transform do not remain.
        effects.ClipEffectHelper.resetClipEffects(nvsVideoClip);
        effects.ClipEffectHelper.resetClipMask(nvsVideoClip);
        this.applyTransform2D(clipInfo, nvsVideoClip);
        // A region from the transform (such as a crop) is written into the mask effect, when one
        // exists.
        if (transform2DInfo.getRegionData() != null) {
            final NvsMaskRegionInfo maskRegionInfo = MaskHelper.toMaskRegionInfo(transform2DInfo.getRegionData());
            final NvsVideoFx maskFx = effects.ClipEffectHelper.findMaskFx(nvsVideoClip);
            if (maskFx != null) {
                EffectMaskUtils.setMaskRegion(maskFx, maskRegionInfo);
            }
        }
        // A shape mask other than none is written into the clip's region effect, when one exists.
        if (clipInfo.getMaskData().getType() != MaskType.NONE.getTypeId()) {
            final NvsVideoFx regionFx = effects.ClipEffectHelper.findRegionFx(nvsVideoClip);
            if (regionFx != null) {
                this.fillMaskByInfo(clipInfo, regionFx);
            }
        }
        if (b) {
            TimelineUtils.notifyTimelineUpdated(-1L, this.getTimeline(), 0);
        }
    }

    public final List<NvsTimelineCaption> getCaptions() {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return null;
        }
        checkEnabled.booleanValue();
        // Captions under the engine's current playback position, not the stored play position.
        return this.getTimeline().getCaptionsByTimelinePosition(this.getTimelinePositionUs());
    }

    public final void updateClipTransform(final MediaInfo mediaInfo, final boolean b) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        NvsVideoClip nvsVideoClip;
        // Main-track clips are found by list position, every other clip among the overlay tracks.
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
     * The engine clip at index n on video track 0, or null when the project is disabled, the track
     * is missing or n is out of range.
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

    /** notifyClipChanged (reapply every stored setting of the clip at n) under the name the edit screens call. */
    public final void updateClip(final int n) {
        notifyClipChanged(n);
    }

    /**
     * Applies every stored setting of the main-track clip at n again (trim included), refreshes
     * the preview and reads the points back; nothing happens when n has no info or no engine clip.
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
     * Applies only the volume settings of the main-track clip at n again.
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
        return (kotlinx.coroutines.flow.MutableSharedFlow) this.effectHolder.getValue();
    }

    /**
     * Moves everything that is not a main-track clip by 100 ms, later when b is true and earlier
     * when false: engine captions move directly, while stickers, overlay clips, audio clips and
     * track effects change only in the model.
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
                    // Captions move in the engine: 100 ms is 100,000 µs.
                    nvsTimelineCaption.movePosition(100L * 1000);
                }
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
        final Iterator iterator2 = this.stickerList.iterator();
        while (iterator2.hasNext()) {
            final com.synerix.android.media.editorbase.base.StickerInfo stickerInfo = (com.synerix.android.media.editorbase.base.StickerInfo) iterator2.next();
            if (b) {
                // Stickers only change their stored points; their engine stickers are not moved
                // here.
                stickerInfo.inPointMs += 100L;
                stickerInfo.outPointMs += 100L;
            } else {
                stickerInfo.inPointMs -= 100L;
                stickerInfo.outPointMs -= 100L;
            }
        }
        // Runs once the sticker loop has used up its iterator.
        if (!iterator2.hasNext()) {
            final Iterator<MediaInfo> iterator3 = this.pipClips.iterator();
            while (iterator3.hasNext()) {
                final MediaInfo mediaInfo = iterator3.next();
                if (b) {
                    // Overlay and audio clips change their stored points only; their engine clips
                    // follow when their tracks are rebuilt.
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
            // Track effects are the one group put back on the engine here, through a full rebuild
            // with their moved UI points.
            this.rebuildVideoFx(false);
            return;
        }
    }

    public final MeiSheVideoCompiler getEngineHolder() {
        return (MeiSheVideoCompiler) this.projectHolder.getValue();
    }

    /**
     * The timeline's duration, which getDurationUs gives in microseconds, divided by 1000, so
     * 12,500,000 µs gives 12,500; 1000 when the project is disabled.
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
     * Shifts a track effect by movePosition microseconds and copies its row and points back;
     * without the engine effect every track effect is rebuilt instead.
     */
    public final void moveVideoFx(final VideoFxInfo videoFxInfo, final long movePosition) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        StreamingContextController.stopSync();
        // The lookup uses the stored in point, so it runs before the move.
        final NvsTrackVideoFx trackVideoFx = findTrackVideoFx(TimelineUtils.getFirstVideoTrack(this.getTimeline()), videoFxInfo);
        if (trackVideoFx != null) {
            trackVideoFx.movePosition(movePosition);
            trackVideoFx.setZValue((float) (-Math.abs(videoFxInfo.getUiTrack())));
            videoFxInfo.setZValue((int) trackVideoFx.getZValue());
            videoFxInfo.setInPointUs(trackVideoFx.getInPoint());
            videoFxInfo.setOutPointUs(trackVideoFx.getOutPoint());
            videoFxInfo.refreshUiValues();
            return;
        }
        this.rebuildVideoFx(false);
    }

    /**
     * The timeline's duration in microseconds; a disabled project gives 1,000,000.
     */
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
        // Pairs each info with the engine clip at the same index on the first video track.
        for (int size = this.mediaInfos.size(), n2 = n; n2 >= 0 && n2 < size; ++n2) {
            final MediaInfo mediaInfo = (MediaInfo) this.mediaInfos.get(n2);
            final MediaInfo mediaInfo2 = mediaInfo;
            final NvsClip clipByIndex = firstVideoTrack.getClipByIndex(n2);
            if (clipByIndex == null) {
                // An info without an engine clip is logged and collected for removal; removing it
                // here would shift the indexes the loop still uses.
                CommonUtils.logError("MediaEditProject", new InsertClipFailureMessage(mediaInfo2));
                list.add(mediaInfo2);
            } else {
                // Engine microseconds are cut to whole milliseconds: 1,234,567 µs becomes 1234 ms.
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
     * Overlay infos are searched among the overlay tracks, all others on the main track.
     */
    public final NvsVideoClip getClipFor(final MediaInfo mediaInfo) {
        return mediaInfo.isPipMediaInfo() ? this.findClipForInfo(mediaInfo) : this.findVideoClip(mediaInfo);
    }

    /**
     * Adds engine clips for list at index on the first video track. The infos must already be in
     * mediaInfos at those positions, as insertClips(Context, ...) and rebuildTimeline arrange,
     * because syncClipsFromTimeline pairs them by index.
     */
    public final void insertClips(final int index, final List<MediaInfo> list) {
        final Boolean checkEnabled = this.checkEnabled();
        if (checkEnabled == null) {
            return;
        }
        checkEnabled.booleanValue();
        final ArrayList<MediaInfo> mediaInfos = this.mediaInfos;
        if (CommonUtils.isLevelEnabled(3)) {
            final String msg = text.StringFormatter.format("Insert ", list.size(), " clip(s) at index [", index, "]");
            Log.d("MediaEditProject", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", msg);
            }
        }
        StreamingContextController.stopSync();
        final NvsVideoTrack firstVideoTrack = TimelineUtils.getFirstVideoTrack(this.getTimeline());
        // Items are inserted back to front at the same index, so the last ends up last: [A, B, C]
        // at 2 inserts C, then B before it, then A, giving A, B, C at 2, 3 and 4.
        for (int i = list.size() - 1; i >= 0; --i) {
            final MediaInfo info = list.get(i);
            final NvsVideoClip nvsVideoClip = firstVideoTrack.insertClip(info.getValidFilePath(), index);
            // An item the engine would not add is logged and taken out of mediaInfos so the
            // remaining infos stay aligned with the track.
            if (nvsVideoClip == null) {
                CommonUtils.logError("MediaEditProject", new InsertClipErrorMessage((MediaInfo) info));
                mediaInfos.remove(info);
            } else {
                // Image and GIF clips get wrap mode 2, and image motion is turned off before the
                // settings are applied.
                if (info.isImageOrGif()) {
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
        // The track's gain is reset to 1.0 and the points the engine chose are read back at the
        // end.
        firstVideoTrack.setVolumeGain(1.0f, 1.0f);
        KeyboardUtils.bindTrack(firstVideoTrack);
        if (CommonUtils.isLevelEnabled(3)) {
            final String msg3 = "Insert clips finish: clipCount: " + mediaInfos.size() + '/' + firstVideoTrack.getClipCount();
            Log.d("MediaEditProject", msg3);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", msg3);
            }
        }
        this.syncClipsFromTimeline();
    }

    /**
     * Swaps the media of the overlay clip at index for newClipInfo's while keeping its place on
     * the timeline, its flips and its other edits; gives the changed info, or null when the index
     * or engine clip is missing or the project is disabled.
     */
    public final MediaInfo replacePipClip(int index, MediaInfo newClipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newClipInfo, "newClipInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            MediaInfo info = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(pipClips, index);
            if (info == null) {
                return null;
            }
            StreamingContextController.stopSync();
            NvsVideoClip clip = getClipFor(info);
            if (clip == null) {
                return null;
            }
            long visibleDurationMs = info.getVisibleDurationMs();
            long usPerMs = 1000;
            // The old visible length in µs, taken before any change, so the animation can be
            // scaled from it later.
            long oldDurationUs = visibleDurationMs * usPerMs;
            // Only the file identity comes from newClipInfo; the info object itself stays in the
            // list, so references to it remain valid.
            info.setUuid(newClipInfo.getUuid());
            info.setMediaType(newClipInfo.getMediaType());
            info.setMimeType(newClipInfo.getMimeType());
            info.setResolution(newClipInfo.getResolution());
            info.setLocalPath(newClipInfo.getLocalPath());
            info.setConvertPath(newClipInfo.getConvertPath());
            clip.changeFilePath(info.getLocalPath());
            // A merged source shifts the trim by its own trim in: trim 5000 to 8000 ms with a
            // source trim in of 4000 becomes 1000 to 4000.
            if (newClipInfo.isMergedClip()) {
                info.setTrimInMs(info.getTrimInMs() - newClipInfo.getTrimInMs());
                info.setTrimOutMs(info.getTrimOutMs() - newClipInfo.getTrimInMs());
            } else {
                // Any other source starts at 0 and runs for the old visible length at most: 6000
                // ms visible and a 4000 ms file give 0 to 4000.
                info.setTrimOutMs(Math.min(info.getOriginalVisibleDurationMs(), newClipInfo.getDurationMs()));
                info.setTrimInMs(0L);
            }
            info.setDurationMs(newClipInfo.getDurationMs());
            // The new transform is a deep copy of newClipInfo's, so later edits do not reach back
            // into it; only the old flips carry over.
            Transform2DInfo transform2DInfo = info.getTransform2DInfo();
            info.setTransform2DInfo(newClipInfo.getTransform2DInfo().deepCopy());
            info.getTransform2DInfo().setFlipHorizontal(transform2DInfo.getFlipHorizontal());
            info.getTransform2DInfo().setFlipVertical(transform2DInfo.getFlipVertical());
            info.setMissingFile(newClipInfo.isMissingFile());
            // The voice effect and preset go, and the filter loses its renderer so it is built
            // again for the new media.
            info.setVoiceFxInfo(null);
            info.getFilterData().setPresetInfo(null);
            FilterInfo filterInfo = info.getFilterData().getFilterInfo();
            if (filterInfo != null) {
                filterInfo.vfx = null;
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
            // Engine trims are compared in ms so that sub-millisecond differences do not trigger a
            // change.
            if (clip.getTrimIn() / usPerMs != info.getTrimInMs()) {
                clip.changeTrimInPoint(info.getTrimInUs(), true);
            }
            if (clip.getTrimOut() / usPerMs != info.getTrimOutMs()) {
                clip.changeTrimOutPoint(info.getTrimOutUs(), true);
            }
            // A clip whose in point differs is moved on its overlay track to the info's in point.
            if (clip.getInPoint() / usPerMs != info.getInPointMs()) {
                NvsVideoTrack track = findVideoTrackForInfo(info);
                if (track != null) {
                    track.moveClip(support.ErrorReporter.indexOfClip(track, clip), info.getInPointUs(), false, true);
                }
            }
            // Speed is applied again without notification; then the animation is scaled from the
            // old to the new visible length.
            applySpeed(info, clip, false);
            long newDurationUs = info.getVisibleDurationMs() * usPerMs;
            VideoAnimationInfo animationInfo = info.getAnimationInfo();
            if (animationInfo != null) {
                animationInfo.fitToDuration(newDurationUs, oldDurationUs);
            }
            // Mask data (without touching the engine), transform, filters and the overlay-specific
            // state follow, in that order.
            refreshMask(info, clip, false, false);
            notifyTransform2DInfo(info, clip, false);
            applyFilterData(info, clip, null);
            PipClipHelper.applyClipState(this, info, clip);
            return info;
        }
        return null;
    }

    /**
     * Adds a compound caption in the given style and records it in captionFxMap under captionInfo;
     * null when the engine refuses it or the project is disabled.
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
                // Clip affinity is turned off, as for every caption and sticker added here.
                caption.setClipAffinityEnabled(false);
                captionFxMap.put(captionInfo, caption);
                result = caption;
            }
            return result;
        }
        return null;
    }

    /** The main-track clip of mediaInfo (findVideoClip under the freeze step's name). */
    public final NvsVideoClip getClipOf(MediaInfo mediaInfo) {
        return findVideoClip(mediaInfo);
    }

    /**
     * The main-track clip at mediaInfo's position in the list; null when mediaInfo is not on the
     * main track.
     */
    public final NvsVideoClip findVideoClip(MediaInfo mediaInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        int indexOf = videoClips.indexOf(mediaInfo);
        if (indexOf < 0) {
            return null;
        }
        return getClipAt(indexOf);
    }

    public final void refreshClipRange(MediaInfo newClipInfo) {
        // Spans the range covered by all pending clips; falls back to the project duration when empty.
        long maxOut = 0L;
        int index = 0;
        long minIn = 0L;
        // Takes the earliest in point and latest out point of textList: clips on 1000 to 4000 and
        // 2000 to 7000 ms give 1000 to 7000.
        for (Object item : textList) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaInfo it = (MediaInfo) item;
            if (index == 0) {
                minIn = it.getInPointMs();
                maxOut = it.getOutPointMs();
            } else {
                minIn = Math.min(minIn, it.getInPointMs());
                maxOut = Math.max(maxOut, it.getOutPointMs());
            }
            index = index2;
        }
        // An empty or zero-length span ends at the timeline's duration in ms instead; an empty
        // list then starts at 0.
        if (maxOut <= minIn) {
            maxOut = getDurationSeconds();
        }
        newClipInfo.setInPointMs(minIn);
        newClipInfo.setOutPointMs(maxOut);
        // A trim out not past trim in gets the span's length: trim in 500 with a span of 6000
        // gives trim out 6500.
        if (newClipInfo.getTrimOutMs() <= newClipInfo.getTrimInMs()) {
            newClipInfo.setTrimOutMs(newClipInfo.getTrimInMs() + (maxOut - minIn));
        }
        // The audio list is replaced by this single info and its track is built again with overlap
        // avoided.
        setAudioClips(kotlin.collections.CollectionsKt.listOf(newClipInfo));
        rebuildAudioTracks(true);
    }

    /**
     * Adds a custom animated sticker from stickerPath with the image at imagePath; a refused
     * sticker is logged and null is returned.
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

    /** addCustomAnimatedSticker under the name the cover sticker and project restore code call (package id, custom image). */
    public final NvsTimelineAnimatedSticker addAnimatedSticker(long inPointUs, long durationUs, String packageId, String imagePath) {
        return addCustomAnimatedSticker(inPointUs, durationUs, packageId, imagePath);
    }

    /**
     * The timeline's picture at timestampUs, handed to callback (null when the project is not
     * enabled). The engine's grab answers at once, so two grabs in a row each get their own picture.
     */
    public final void grabTimelineImage(long timestampUs, kotlin.jvm.functions.Function1<? super android.graphics.Bitmap, kotlin.Unit> callback) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(checkEnabled(), Boolean.TRUE)) {
            callback.invoke(null);
            return;
        }
        callback.invoke(getStreamingContext().grabImageFromTimeline(getTimeline(), timestampUs, new NvsRational(1, 1)));
    }

    /**
     * Swaps the media of the main-track clip at index for newClipInfo's, keeping its place, flips
     * and other edits, then applies everything to the engine clip through notifyClipChanged; gives
     * the changed info or null.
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
            NvsClip clip = getClipAt(index);
            if (clip == null) {
                return null;
            }
            long visibleDurationMs = info.getVisibleDurationMs();
            long usPerMs = 1000;
            // The old visible length in µs, measured before the trim changes below.
            long oldDurationUs = visibleDurationMs * usPerMs;
            StreamingContextController.stopSync();
            info.setUuid(newClipInfo.getUuid());
            info.setMediaType(newClipInfo.getMediaType());
            info.setMimeType(newClipInfo.getMimeType());
            info.setResolution(newClipInfo.getResolution());
            info.setLocalPath(newClipInfo.getLocalPath());
            info.setConvertPath(newClipInfo.getConvertPath());
            clip.changeFilePath(info.getLocalPath());
            boolean mergedClip = newClipInfo.isMergedClip();
            long clipDurationUs = 0L;
            if (mergedClip) {
                // A merged source shifts the trim by its trim in; any other source starts at 0 and
                // runs for the old visible length at most, as in replacePipClip.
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
                filterInfo.vfx = null;
            }
            // The animation is scaled from the old visible length to the new one.
            long newDurationUs = info.getVisibleDurationMs() * usPerMs;
            VideoAnimationInfo animationInfo = info.getAnimationInfo();
            if (animationInfo != null) {
                animationInfo.fitToDuration(newDurationUs, oldDurationUs);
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
            if (AppLog.isLoggable(3)) {
                Boolean enabledFlag2 = checkEnabled();
                if (enabledFlag2 != null) {
                    enabledFlag2.booleanValue();
                    NvsClip currentClip = getClipAt(index);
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
            // Trim, speed, filters and every other setting reach the engine clip here, followed by
            // a preview refresh and a read-back of the points.
            notifyClipChanged(index);
            return info;
        }
        return null;
    }

    /**
     * Adds a plain caption; captionInfo must be a CaptionInfo, since its text becomes the
     * caption's text. The caption is recorded in captionFxMap.
     */
    public final NvsTimelineCaption addModularCaption(BaseCaptionInfo captionInfo, long inPointUs, long durationUs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionInfo, "captionInfo");
        Boolean enabledFlag = checkEnabled();
        NvsTimelineCaption result = null;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsTimelineCaption caption = getTimeline().addModularCaption(((com.synerix.android.media.editorbase.base.caption.CaptionInfo) captionInfo).getText(), inPointUs, durationUs);
            if (caption != null) {
                caption.setClipAffinityEnabled(false);
                captionFxMap.put(captionInfo, caption);
                result = caption;
            }
        }
        return result;
    }

    /** A plain caption for a caption info (CaptionFragment's restore, the cover's new caption): addModularCaption. */
    public final NvsTimelineCaption addCaption(BaseCaptionInfo captionInfo, long inPointUs, long durationUs) {
        return addModularCaption(captionInfo, inPointUs, durationUs);
    }

    /** The same as addModularCaption, under the name the caption and cover screens call. */
    public final NvsTimelineCaption addModularCaption2(BaseCaptionInfo captionInfo, long inPointUs, long durationUs) {
        return addModularCaption(captionInfo, inPointUs, durationUs);
    }

    /**
     * Puts newInfo where oldInfo stands in the caption list (appended when oldInfo is not there),
     * and moves oldInfo's caption effect over to newInfo when newInfo has none yet.
     */
    public final void replaceCaption(BaseCaptionInfo oldInfo, BaseCaptionInfo newInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldInfo, "oldInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newInfo, "newInfo");
        if (checkEnabled() == null) {
            return;
        }
        int index = captionList.indexOf(oldInfo);
        if (index >= 0) {
            captionList.set(index, newInfo);
        } else {
            captionList.add(newInfo);
        }
        NvsFx fx = captionFxMap.remove(oldInfo);
        // An engine caption already linked to newInfo is kept; the old one is only carried over
        // when newInfo has none.
        if (fx != null && !captionFxMap.containsKey(newInfo)) {
            captionFxMap.put(newInfo, fx);
        }
    }

    /**
     * True when any audio clip is non-commercial; the loop only ends when such a clip is found or
     * the list runs out.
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
     * A null context skips the check for every clip.
     */
    public final void checkMediaFiles(Context context) {
        for (MediaInfo info : (ArrayList<MediaInfo>) videoClips) {
            if (context != null) {
                checkMediaFile(context, info);
            }
        }
    }

    /**
     * Adds an overlay clip to the model list only; its engine clip appears after the next
     * notifyPipTrackChanged.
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
                // Clips with the same in point keep their order and the new one goes after them:
                // in points 1000, 3000, 3000, 5000 and a new 3000 give index 3.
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
     * True when the last main-track item is a placeholder; the main list must not be empty, since
     * last throws on an empty list.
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

    public final void bindStickerData(NvsTimelineAnimatedSticker themesticker, Object sticker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sticker, "sticker");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            clipMap.put(themesticker, sticker);
        }
    }

    /**
     * Puts one effect on a main-track or overlay clip, before its mask and background effects; on
     * success the info's effect list is left holding just this effect.
     */
    public final NvsVideoFx addClipVideoFx(MediaInfo info, VideoFxInfo videoFxInfo, boolean refresh) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsVideoClip clip = getClipFor(info);
            if (clip == null) {
                return null;
            }
            // The insert position comes from getMinFxIndex, so the new effect goes before the mask
            // or background effect, or at the end when neither exists.
            NvsVideoFx fx = applyClipVideoFx(clip, videoFxInfo, getMinFxIndex(clip));
            if (fx != null) {
                videoFxInfo.setInPointUs(fx.getInPoint());
                videoFxInfo.setOutPointUs(fx.getOutPoint());
                videoFxInfo.refreshUiValues();
                ArrayList list = info.getFilterData().getVideoFxList();
                list.clear();
                list.add(videoFxInfo);
                if (refresh) {
                    TimelineUtils.refreshTimeline(-1L, getTimeline(), 0);
                }
            } else {
                // A failed effect gets UI points of -1.
                videoFxInfo.setUiInPointMs(-1L);
                videoFxInfo.setUiOutPointMs(-1L);
            }
            return fx;
        }
        return null;
    }

    /**
     * Puts newList into mediaInfos and onto the main track at index (one place later when
     * insertAfter), keeping a trailing placeholder last when asked; gives the index used, or -1
     * when the project is disabled.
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
            // The index is clamped to the list size after the placeholder is taken off: three
            // clips plus a placeholder and index 5 give index 3.
            if (videoClips.isEmpty()) {
                index = 0;
            } else {
                int size = videoClips.size();
                if (index > size) {
                    index = size;
                }
            }
            // The model changes first, then the engine inserts the same clips at the same index;
            // the engine's placeholder clip stays after them.
            videoClips.addAll(index, (Collection) newList);
            if (placeholder != null) {
                videoClips.add(placeholder);
            }
            insertClips(index, newList);
            checkMediaFiles(context);
            return index;
        }
        return -1;
    }

    /** seekMs under the name the cover and chroma-key panels call. */
    public final void seekToMs(long positionMs) {
        seekMs(positionMs);
    }

    /** seekUs under the name the GIF and cover panels call. */
    public final void seekToUs(long positionUs) {
        seekUs(positionUs);
    }

    /**
     * Milliseconds become microseconds: 2500 ms seeks to 2,500,000 µs.
     */
    public final void seekMs(long positionMs) {
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            seekUs(positionMs * 1000);
        }
    }

    /**
     * Adds a track effect to the main track from its info and returns it; the info takes the
     * engine's row, z value and points, or UI points of -1 when nothing could be added.
     */
    public final NvsTrackVideoFx addTrackVideoFx(VideoFxInfo videoFxInfo, boolean refresh) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        Boolean enabledFlag = checkEnabled();
        NvsTrackVideoFx fx = null;
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            NvsVideoTrack track = TimelineUtils.getVideoTrack(getTimeline());
            // Mode 1 with cartoon settings builds the engine's "Cartoon" effect; mode 1 without
            // them adds nothing.
            if (videoFxInfo.getFxMode() == 1) {
                if (videoFxInfo.isCartoon()) {
                    CartoonInfo info = videoFxInfo.getCartoonInfo();
                    if (info != null) {
                        long inPointMs = videoFxInfo.getUiInPointMs();
                        long usPerMs = 1000;
                        fx = track.addBuiltinTrackVideoFx(inPointMs * usPerMs, videoFxInfo.getVisibleDurationMs() * usPerMs, "Cartoon");
                        if (fx != null) {
                            fx.setBooleanVal("Stroke Only", info.isStrokeOnly());
                            fx.setBooleanVal("Grayscale", info.isGrayScale());
                            fx.setFilterIntensity(info.getIntensity());
                        }
                    }
                }
            } else {
                // Any other mode needs a renderer; a missing one is logged, then created, and a
                // creation failure leaves it null so nothing is added.
                if (videoFxInfo.getVfx() == null) {
                    AppLog.logError("MediaEditProject", NullVfxLog.INSTANCE);
                    Object result;
                    try {
                        result = VfxConfigCache.createRendererFromFx(videoFxInfo);
                    } catch (Throwable e1) {
                        result = kotlin.ResultKt.createFailure(e1);
                    }
                    videoFxInfo.setVfx((VfxRenderer) (result instanceof kotlin.Result.Failure ? null
                            : result));
                }
                VfxRenderer renderer = videoFxInfo.getVfx();
                if (renderer != null) {
                    // The info's parameters are put on the renderer before the effect is added.
                    renderer.applyParams(videoFxInfo.getParamsList());
                    long inPointMs = videoFxInfo.getUiInPointMs();
                    long usPerMs = 1000;
                    fx = track.addCustomTrackVideoFx(inPointMs * usPerMs, videoFxInfo.getVisibleDurationMs() * usPerMs, videoFxInfo.getVfx());
                }
            }
            if (fx != null) {
                // Rows map to negative z values (row 2 gives -2); the stored int is what
                // findTrackVideoFx later compares.
                fx.setZValue(-(float) Math.abs(videoFxInfo.getUiTrack()));
                videoFxInfo.setZValue((int) fx.getZValue());
                videoFxInfo.setInPointUs(fx.getInPoint());
                videoFxInfo.setOutPointUs(fx.getOutPoint());
                videoFxInfo.refreshUiValues();
                if (refresh) {
                    TimelineUtils.refreshTimeline(-1L, getTimeline(), 0);
                }
            } else {
                videoFxInfo.setUiInPointMs(-1L);
                videoFxInfo.setUiOutPointMs(-1L);
            }
        }
        return fx;
    }

    /**
     * Seeks the engine and stores the position in milliseconds for getPlayPositionMs: 2,500,000 µs
     * stores 2500.
     */
    public final void seekUs(long positionUs) {
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            TimelineUtils.seekTimeline(getTimeline(), positionUs);
            timeLiveData.l(positionUs / 1000);
        }
    }

    /**
     * Adds to the model list only; addTrackVideoFx or rebuildVideoFx puts it on the timeline.
     */
    public final void addVfxInfo(VideoFxInfo vfxInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vfxInfo, "vfxInfo");
        Boolean enabledFlag = checkEnabled();
        if (enabledFlag != null) {
            enabledFlag.booleanValue();
            filterList.add(vfxInfo);
        }
    }

    public final boolean isSingleTrackMode() {
        return flags == 1;
    }

    /**
     * Replaces the audio model list; the audio tracks are not rebuilt here, which
     * rebuildAudioTracks does.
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

    /**
     * Sets a clip's background (image, blur or colour) and its transform on the clip's property
     * effect; nothing happens when the clip has no property effect.
     */
    public final void applyClipBackground(ClipInfo clipInfo, NvsVideoClip videoClip, boolean notifyChanged) {
        BackgroundInfo info;
        // A clip whose file is missing is treated as having no background.
        if (clipInfo.isMissingFile()) {
            info = null;
        } else {
            info = clipInfo.getBackgroundInfo();
        }
        NvsVideoFx fx = ClipEffectHelper.getPropertyFx(videoClip);
        if (fx == null) {
            return;
        }
        // With no background the colour is black and the transform is identity: scale 1.0, no
        // translation, no rotation.
        if (info == null) {
            EffectMaskUtils.setBackgroundColor(fx, "#000000");
            EffectMaskUtils.setTransform(fx, 1.0, 1.0, 0.0, 0.0, 0.0);
            if (notifyChanged) {
                TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
            }
            return;
        }
        switch (info.getType()) {
            // Type 1 is an image background; an empty path falls back to a fully transparent solid
            // colour.
            case 1: {
                String imagePath = info.getFilePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    fx.setMenuVal("Background Mode", "Image File");
                    fx.setStringVal("Background Image", imagePath);
                } else {
                    fx.setMenuVal("Background Mode", "Color Solid");
                    fx.setColorVal("Background Color", new NvsColor(0.0F, 0.0F, 0.0F, 0.0F));
                }
                break;
            }
            // Type 2 blurs with the info's value as radius; any other type uses the info's colour.
            case 2: {
                double blurRadius = info.getValue();
                fx.setMenuVal("Background Mode", "Blur");
                fx.setFloatVal("Background Blur Radius", blurRadius);
                break;
            }
            default:
                EffectMaskUtils.setBackgroundColor(fx, info.getColorValue());
                break;
        }
        EffectMaskUtils.setTransform(fx, info.getScaleX(), info.getScaleY(), info.getTransX(), info.getTransY(),
                info.getRotation());
        if (notifyChanged) {
            TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
        }
    }

    public final boolean isEditModeTwo() {
        return flags == 2;
    }

    /**
     * Whether this is a template being filled in (kind 2, what TemplateProjectInitializer makes
     * for a template that is not re-edited): no draft sync, no undo snapshots, rewards from
     * "template".
     */
    public final boolean isStateActive() {
        return isEditModeTwo();
    }

    /** Whether this is a template project being filled in (the same kind 2; the music screen asks it). */
    public final boolean isTemplate() {
        return isEditModeTwo();
    }

    /**
     * Replaces the captions with list followed by otherList; either may be null or empty.
     */
    public final void mergeCaptionLists(ArrayList list, ArrayList otherList) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            ArrayList captionList = this.captionList;
            captionList.clear();
            if (list != null && !list.isEmpty()) {
                captionList.addAll(list);
            }
            if (otherList != null && !otherList.isEmpty()) {
                captionList.addAll(otherList);
            }
        }
    }

    /** The main-track clip of mediaInfo takes its blending mode and opacity again (nothing without the clip). */
    public final void applyVideoBlending(MediaInfo mediaInfo) {
        NvsVideoClip clip = findVideoClip(mediaInfo);
        if (clip != null) {
            applyClipBlending(mediaInfo, clip, true);
        }
    }

    /** The pip clip of mediaInfo takes its blending mode and opacity again (nothing without the clip). */
    public final void applyPipBlending(MediaInfo mediaInfo) {
        NvsVideoClip clip = findClipForInfo(mediaInfo);
        if (clip != null) {
            applyClipBlending(mediaInfo, clip, true);
        }
    }

    /**
     * Sets a clip's blending mode and opacity; a clip whose file is missing is left untouched.
     */
    public final void applyClipBlending(ClipInfo clipInfo, NvsVideoClip clip, boolean notifyChanged) {
        if (clipInfo.isMissingFile()) {
            return;
        }
        clip.setBlendingMode(clipInfo.getBlendingInfo().getBlendingMode());
        // With keyframes, opacity is written as a keyframe at the playhead's offset into the clip
        // plus half the previous transition, as in fillMaskByInfo; without them it is a fixed
        // value.
        if (!clipInfo.getKeyframeList().isEmpty()) {
            long positionOffsetUs = getPlayPositionMs() * 1000 - clipInfo.getInPointUs();
            long clipOffsetUs = getTransitionOffsetMs((MediaInfo) clipInfo);
            NvsFx fx = ClipEffectHelper.getPropertyFx(clip);
            if (fx != null) {
                fx.setFloatValAtTime("Opacity", clipInfo.getBlendingInfo().getOpacity(), positionOffsetUs + clipOffsetUs);
            }
        } else {
            NvsFx fx = ClipEffectHelper.getPropertyFx(clip);
            if (fx != null) {
                fx.setFloatVal("Opacity", clipInfo.getBlendingInfo().getOpacity());
            }
        }
        if (Logger.isLevelEnabled(2)) {
            String msg = "applyClipBlending opacity = " + clip.getOpacity();
            Log.v("MediaEditProject", msg);
            if (Logger.writeLogEnabled) {
                LogHelper.v("MediaEditProject", msg);
            }
        }
        if (notifyChanged) {
            TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
        }
    }

    /**
     * Moves an overlay clip by offsetMs: the engine clip is moved directly when it can be found,
     * otherwise the model points change and all overlay tracks are rebuilt.
     */
    public final void movePipClip(long offsetMs, MediaInfo info) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            ArrayList pipList = this.pipList;
            Iterator iterator = pipList.iterator();
            Integer maxTrack;
            if (!iterator.hasNext()) {
                maxTrack = null;
            } else {
                maxTrack = ((MediaInfo) iterator.next()).getPipUITrack();
                while (iterator.hasNext()) {
                    Integer track = ((MediaInfo) iterator.next()).getPipUITrack();
                    if (((Comparable) maxTrack).compareTo((Object) track) < 0) {
                        maxTrack = track;
                    }
                }
            }
            if (maxTrack != null) {
                // One more than the highest row, used below to turn a row into a timeline track
                // index.
                int trackCount = maxTrack.intValue() + 1;
                StreamingContextController.stopSync();
                ArrayList sameTrackList = new ArrayList<>();
                for (Object item : pipList) {
                    if (((MediaInfo) item).getPipUITrack() == info.getPipUITrack()) {
                        sameTrackList.add(item);
                    }
                }
                // The clip's position among the clips on its row is taken as its index on the
                // engine track.
                int indexOf = kotlin.collections.CollectionsKt.sortedWith(sameTrackList, new SortComparator(7)).indexOf(info);
                // pip UI tracks are numbered in the opposite order of the timeline video tracks
                int videoTrackIndex = trackCount - info.getPipUITrack();
                NvsTrack track = TimelineUtils.getVideoTrack(getTimeline(), videoTrackIndex);
                // The new in point in µs: 2000 ms moved by 500 gives 2,500,000.
                long newInPointUs = 1000 * (info.getInPointMs() + offsetMs);
                if (track != null && indexOf >= 0 && indexOf < track.getClipCount()
                        && track.moveClip(indexOf, newInPointUs, false, true)) {
                    info.setInPointMs(info.getInPointMs() + offsetMs);
                    info.setOutPointMs(info.getOutPointMs() + offsetMs);
                } else {
                    // The model moves by the same offset either way; here the rebuild places the
                    // clip from its new points.
                    info.setInPointMs(info.getInPointMs() + offsetMs);
                    info.setOutPointMs(info.getOutPointMs() + offsetMs);
                    notifyPipTrackChanged(this);
                }
            }
        }
    }

    /**
     * Replaces the captions with allCaptionList.
     */
    public final void resetCaptionList(List allCaptionList) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            ArrayList captionList = this.captionList;
            captionList.clear();
            if (!allCaptionList.isEmpty()) {
                captionList.addAll(allCaptionList);
            }
        }
    }

    /**
     * Adds, updates or removes a clip's mask effect from its mask data; a null info or mask type
     * none removes it.
     */
    public final void applyNvsVideoClipMask(ClipInfo info, NvsVideoClip clip, boolean notifyChanged) {
        if (Logger.isLevelEnabled(4)) {
            Log.i("MediaEditProject", "method->applyNvsVideoClipMask");
            if (Logger.writeLogEnabled) {
                LogHelper.i("MediaEditProject", "method->applyNvsVideoClipMask");
            }
        }
        NvsVideoFx fx = null;
        boolean noMask;
        if ((info != null ? info.getMaskData() : null) != null
                && info.getMaskData().getType() != MaskType.NONE.getTypeId()) {
            noMask = false;
        } else {
            noMask = true;
        }
        if (noMask) {
            ClipEffectHelper.removeMaskFx(clip);
        } else {
            fx = ClipEffectHelper.findMaskFx(clip);
        }
        // Image motion is turned off in all cases, with or without a mask.
        clip.setImageMotionMode(0);
        clip.setImageMotionAnimationEnabled(false);
        if (noMask) {
            if (Logger.isLevelEnabled(4)) {
                Log.i("MediaEditProject", "method->applyNvsVideoClipMask set to None mask");
                if (Logger.writeLogEnabled) {
                    LogHelper.i("MediaEditProject", "method->applyNvsVideoClipMask set to None mask");
                }
            }
            if (notifyChanged) {
                TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
            }
            return;
        }
        // A missing mask effect is created before the mask data is written into it.
        if (fx == null) {
            if (Logger.isLevelEnabled(4)) {
                Log.i("MediaEditProject", "method->applyNvsVideoClipMask add new maskFx");
                if (Logger.writeLogEnabled) {
                    LogHelper.i("MediaEditProject", "method->applyNvsVideoClipMask add new maskFx");
                }
            }
            fx = ClipEffectHelper.addMaskFx(clip);
        }
        if (fx != null) {
            fillMaskByInfo(info, fx);
        }
        if (notifyChanged) {
            TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
        }
    }

    /**
     * Applies the speed and then reads the clip's in, out and trim points back into info, even
     * when the curve change failed; the result is applySpeed's.
     */
    public final boolean applySpeedAndSyncPoints(MediaInfo info, NvsVideoClip clip, boolean notifyChanged) {
        boolean result = applySpeed(info, clip, notifyChanged);
        long inPoint = clip.getInPoint();
        long usPerMs = 1000;
        info.setInPointMs(inPoint / usPerMs);
        info.setOutPointMs(clip.getOutPoint() / usPerMs);
        info.setTrimInMs(clip.getTrimIn() / usPerMs);
        info.setTrimOutMs(clip.getTrimOut() / usPerMs);
        return result;
    }

    /**
     * Stores the frame rate as a whole-number fraction: 30 becomes 30/1.
     */
    public final void setCompileFps(int fps) {
        objectTable.put("fps", new NvsRational(fps, 1));
        if (Logger.isLevelEnabled(3)) {
            String msg = "compileConfigurations: fps=" + fps;
            Log.d("MediaEditProject", msg);
            if (Logger.writeLogEnabled) {
                LogHelper.d("MediaEditProject", msg);
            }
        }
    }

    public final void updateClipBlending(MediaInfo clipInfo) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoClip clip = findVideoClip(clipInfo);
            if (clip != null) {
                applyClipBlending(clipInfo, clip, true);
            }
        }
    }

    /** The template trim's name for rebuildAudioTracks. */
    public final void updateAudioTracks(boolean avoidOverlap) {
        rebuildAudioTracks(avoidOverlap);
    }

    /**
     * Rebuilds every audio track from audioList: empty tracks at the bottom are closed, all audio
     * tracks are removed, and each track index is filled with its clips in order. avoidOverlap
     * pushes a clip to start where the previous one on its track ended.
     */
    public final void rebuildAudioTracks(boolean avoidOverlap) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            StreamingContextController.stopSync();
            ArrayList audioList = this.audioList;
            Iterator iterator = audioList.iterator();
            Object lastItem;
            if (!iterator.hasNext()) {
                lastItem = null;
            } else {
                lastItem = iterator.next();
                if (iterator.hasNext()) {
                    // Finds the item with the highest audio track index.
                    int maxTrackIndex = ((MediaInfo) lastItem).getAudioTrackIndex();
                    do {
                        Object item = iterator.next();
                        int trackIndex = ((MediaInfo) item).getAudioTrackIndex();
                        if (maxTrackIndex < trackIndex) {
                            lastItem = item;
                            maxTrackIndex = trackIndex;
                        }
                    } while (iterator.hasNext());
                }
            }
            MediaInfo lastInfo = (MediaInfo) lastItem;
            if (lastInfo != null) {
                int lastTrackIndex = lastInfo.getAudioTrackIndex();
                // count the empty tracks before the first used one and shift all clips down by that many
                int emptyCount;
                // Counts empty tracks from 0 up to the first used one: clips on tracks 2 and 4
                // make 2 empty tracks, and they move to 0 and 2.
                if (lastTrackIndex >= 0) {
                    int trackIndex = 0;
                    emptyCount = 0;
                    while (true) {
                        Object found = null;
                        for (Object item : audioList) {
                            if (((MediaInfo) item).getAudioTrackIndex() == trackIndex) {
                                found = item;
                                break;
                            }
                        }
                        if (found != null) {
                            break;
                        }
                        emptyCount++;
                        if (trackIndex == lastTrackIndex) {
                            break;
                        }
                        trackIndex++;
                    }
                } else {
                    emptyCount = 0;
                }
                if (emptyCount > 0) {
                    for (Object item : audioList) {
                        MediaInfo audioInfo = (MediaInfo) item;
                        audioInfo.setAudioTrackIndex(audioInfo.getAudioTrackIndex() - emptyCount);
                    }
                }
            }
            // Removes track 0 until no tracks are left or a removal fails.
            while (getTimeline().audioTrackCount() > 0 && getTimeline().removeAudioTrack(0)) {
            }
            int maxTrackIndex = 0;
            for (Object item : this.audioList) {
                MediaInfo audioInfo = (MediaInfo) item;
                if (audioInfo.getAudioTrackIndex() > maxTrackIndex) {
                    maxTrackIndex = audioInfo.getAudioTrackIndex();
                }
            }
            // The loop runs at least once, so track 0 is created even when there are no audio
            // clips.
            int trackIndex = 0;
            do {
                ArrayList trackClips = new ArrayList<>();
                for (Object item : this.audioList) {
                    if (((MediaInfo) item).getAudioTrackIndex() == trackIndex) {
                        trackClips.add(item);
                    }
                }
                // The order given here is the order clips are placed in on their track.
                List sortedClips = kotlin.collections.CollectionsKt.sortedWith(trackClips, new SortComparator(8));
                NvsAudioTrack track;
                // A track is appended when the index has reached the count, otherwise the existing
                // one is reused.
                if (trackIndex == getTimeline().audioTrackCount()) {
                    track = getTimeline().appendAudioTrack();
                } else {
                    track = getTimeline().getAudioTrackByIndex(trackIndex);
                }
                int size = sortedClips.size();
                long lastOutPoint = 0L;
                for (int index = 0; index < size; index++) {
                    MediaInfo audioInfo = (MediaInfo) sortedClips.get(index);
                    long inPointUs = audioInfo.getInPointUs();
                    // With avoidOverlap, a clip starting before the previous one's end waits for
                    // it: previous end 5,000,000 µs and an in point of 4,000,000 give 5,000,000.
                    long startUs = avoidOverlap && inPointUs < lastOutPoint ? lastOutPoint : inPointUs;
                    NvsAudioClip clip = track.addClip(audioInfo.getLocalPath(), startUs, audioInfo.getTrimInUs(),
                            audioInfo.getTrimOutUs());
                    if (clip != null) {
                        ClipEffectHelper.applyAudioClip(clip, audioInfo);
                        lastOutPoint = clip.getOutPoint();
                        if (Logger.isLevelEnabled(3)) {
                            String msg = "Add audio clip, timelineInfo: " + TimelineUtils.describeTimeline(getTimeline())
                                    + ", clipInfo: " + audioInfo.getTimeInfo();
                            Log.d("MediaEditProject", msg);
                            if (Logger.writeLogEnabled) {
                                LogHelper.d("MediaEditProject", msg);
                            }
                        }
                    } else {
                        // A clip the engine would not add leaves audioList (the sorted copy keeps
                        // the loop going) and is reported with its points and the timeline's
                        // description.
                        this.audioList.remove(audioInfo);
                        long failedInPointUs = audioInfo.getInPointUs();
                        long trimInUs = audioInfo.getTrimInUs();
                        long trimOutUs = audioInfo.getTrimOutUs();
                        long durationMs = audioInfo.getDurationMs();
                        String timelineInfo = TimelineUtils.describeTimeline(getTimeline());
                        StringBuilder builder = StringBuilders.create("Add audio clip fail: [In: ", failedInPointUs,
                                "us, TrimIn: ");
                        builder.append(trimInUs);
                        coil.fetch.d_2.x(builder, "us, TrimOut: ", trimOutUs, "us, ");
                        reporting.ErrorReporter.logError("MediaEditProject",
                                builder.append(durationMs).append("ms], ").append(timelineInfo).toString());
                    }
                }
                // Each track's own gain is reset to 1.0; clip volumes come from applyAudioClip.
                track.setVolumeGain(1.0F, 1.0F);
            } while (++trackIndex <= maxTrackIndex);
        }
    }

    /**
     * Picks the export size for resolutionLevel: the computed size is kept when a hardware AVC
     * decoder supports it, otherwise it is stepped down to preset widths. The width goes to mode
     * and the height to currentState and customCompileVideoHeight.
     */
    public final void computeEncodeResolution(int resolutionLevel) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoResolution resolution = TimelineUtil.computeVideoResolution(resolutionLevel, this.pixelX,
                    baseSize);
            CodecQuery codecQuery = new CodecQuery();
            codecQuery.mimeType = "video/avc";
            int imageWidth = resolution.imageWidth;
            int imageHeight = resolution.imageHeight;
            // Computed once: the loop ends when a size passes the decoder check or a side is 720
            // or less, not when this value falls.
            int min = Math.min(imageWidth, imageHeight);
            if (Logger.isLevelEnabled(2)) {
                String msg = "src size = " + resolution.imageWidth + " x " + resolution.imageHeight;
                Log.v("MediaEditProject", msg);
                if (Logger.writeLogEnabled) {
                    LogHelper.v("MediaEditProject", msg);
                }
            }
            // step the size down until a hardware decoder supports it or it reaches 720
            while (min >= 1080) {
                // The decoder list is built once per call and kept on codecQuery; new
                // MediaCodecList(1) asks for all codecs, and only decoders supporting the MIME
                // type are kept.
                if ((ArrayList) codecQuery.codecInfos == null) {
                    String mimeType = (String) codecQuery.mimeType;
                    MediaCodecList codecList = new MediaCodecList(1);
                    ArrayList decoders = new ArrayList<>();
                    int length = codecList.getCodecInfos().length;
                    for (int index = 0; index < length; index++) {
                        MediaCodecInfo info = codecList.getCodecInfos()[index];
                        if (!info.isEncoder()) {
                            String[] supportedTypes = info.getSupportedTypes();
                            for (String type : supportedTypes) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(type, mimeType)) {
                                    decoders.add(info);
                                }
                            }
                        }
                    }
                    codecQuery.codecInfos = decoders;
                }
                Iterable decoders = (ArrayList) codecQuery.codecInfos;
                sizeCheck: {
                    if (decoders != null) {
                        for (MediaCodecInfo info : (Iterable<MediaCodecInfo>) decoders) {
                            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(
                                    (String) codecQuery.mimeType);
                            if (capabilities != null) {
                                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                                if (videoCapabilities != null) {
                                    // Before Android 10 there is no hardware flag, so every
                                    // decoder counts as hardware.
                                    boolean hardware = Build.VERSION.SDK_INT >= 29 ? info.isHardwareAccelerated() : true;
                                    // One supporting decoder is enough; the size is then kept and
                                    // the loop ends.
                                    if (videoCapabilities.isSizeSupported(imageWidth, imageHeight) && hardware) {
                                        break sizeCheck;
                                    }
                                }
                            }
                        }
                    }
                    if (imageWidth > 720 && imageHeight > 720) {
                        // Scans the preset widths from index 11 down for the first one narrower
                        // than the current width or at most 720; the height follows the picture's
                        // shape and is rounded down to a multiple of 16: baseSize 1920, pixelX
                        // 1080 and width 720 give 1280.
                        for (int index = 11; -1 < index; index--) {
                            int presetWidth = ResolutionPresets.values[index];
                            if (presetWidth < imageWidth || presetWidth <= 720) {
                                float width = presetWidth;
                                imageHeight = (int) (baseSize / this.pixelX * width) / 16 * 16;
                                imageWidth = presetWidth;
                                break;
                            }
                        }
                        if (Logger.isLevelEnabled(2)) {
                            String msg = "change size to = " + imageWidth + " x " + imageHeight;
                            Log.v("MediaEditProject", msg);
                            if (Logger.writeLogEnabled) {
                                LogHelper.v("MediaEditProject", msg);
                            }
                        }
                        // The new size goes through the decoder check again.
                        continue;
                    }
                }
                // Reached on a supported size or once a side is 720 or less; the size is written
                // into resolution.
                resolution.imageWidth = imageWidth;
                resolution.imageHeight = imageHeight;
                break;
            }
            mode = resolution.imageWidth;
            customCompileVideoHeight = currentState = resolution.imageHeight;
        }
    }

    /** updateClipBackground under the background panel's name: the clip's background is applied again. */
    public final void refreshClipBackground(MediaInfo clipInfo) {
        updateClipBackground(clipInfo);
    }

    /** The main-track clip at index has its background applied again (nothing outside the track). */
    public final void refreshVideoClipBackground(int index) {
        if (index >= 0 && index < mediaInfos.size()) {
            updateClipBackground(mediaInfos.get(index));
        }
    }

    /** findVideoClip under the background panel's name: the engine clip of a main-track clip. */
    public final NvsVideoClip findVideoClipForInfo(MediaInfo mediaInfo) {
        return findVideoClip(mediaInfo);
    }

    /**
     * Applies a clip's background again and refreshes the preview; main-track and overlay clips
     * are both found through getClipFor.
     */
    public final void updateClipBackground(MediaInfo clipInfo) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoClip clip = getClipFor(clipInfo);
            if (clip == null) {
                return;
            }
            applyClipBackground(clipInfo, clip, true);
        }
    }

    public final void notifyCaptionChanged() {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 2);
            if (Logger.isLevelEnabled(4)) {
                Log.i("MediaEditProject", "method->notifyCaptionChanged updateResult");
                if (Logger.writeLogEnabled) {
                    LogHelper.i("MediaEditProject", "method->notifyCaptionChanged updateResult");
                }
            }
        }
    }

    /**
     * Replaces the overlay model list; the tracks are rebuilt separately, by
     * notifyPipTrackChanged.
     */
    public final void setPipList(List list) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            ArrayList pipList = this.pipList;
            pipList.clear();
            pipList.addAll(list);
        }
    }

    /**
     * Writes a clip's 2D transform into its transform effect, or removes every transform effect
     * when the clip is not transformed.
     */
    public final void applyTransform2D(ClipInfo mediaInfo, NvsVideoClip clip) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            if (clip == null) {
                return;
            }
            Transform2DInfo transform2DInfo = mediaInfo.getTransform2DInfo();
            if (!transform2DInfo.isTransformed()) {
                // Repeats until no transform effect is left.
                while (true) {
                    NvsVideoFx fx = ClipEffectHelper.findTransform2DFx(clip);
                    if (fx == null) {
                        return;
                    }
                    clip.removeRawFx(fx.getIndex());
                }
            }
            // Scale is divided by the real scale: scale 2 with real scale 2 gives 1.
            float scaleX = transform2DInfo.getScaleX() / transform2DInfo.getRealScale();
            float scaleY = transform2DInfo.getScaleY() / transform2DInfo.getRealScale();
            float transX;
            float transY;
            // Translation in live-window pixels becomes normalised coordinates: trans 270 in a
            // 1080-wide window with scale 2 and real scale 1 gives 270 × 2 / 1080 / 2 × 2 = 0.5.
            // Without a window size there is no translation.
            if (transform2DInfo.getLiveWindowWidth() > 0 && transform2DInfo.getLiveWindowHeight() > 0) {
                float rawTransX = transform2DInfo.getTransX();
                float two = 2;
                transX = rawTransX * two / transform2DInfo.getLiveWindowWidth() / transform2DInfo.getScaleX() * scaleX;
                transY = transform2DInfo.getTransY() * two / transform2DInfo.getLiveWindowHeight() / transform2DInfo.getScaleY()
                        * scaleY;
            } else {
                transX = 0.0F;
                transY = 0.0F;
            }
            NvsFx fx = ClipEffectHelper.obtainTransform2DFx(clip);
            if (fx != null) {
                fx.setBooleanVal("Is Normalized Coord", true);
                fx.setFloatVal("Scale X", (double) scaleX);
                fx.setFloatVal("Scale Y", (double) scaleY);
                fx.setFloatVal("Trans X", (double) transX);
                // The effect takes the Y translation and the Z rotation with their signs flipped.
                fx.setFloatVal("Trans Y", -(double) transY);
                fx.setFloatVal("Rotation", -(double) transform2DInfo.getRotationZ());
                fx.setFloatVal("Rotation X", (double) transform2DInfo.getRotationX());
                fx.setFloatVal("Rotation Y", (double) transform2DInfo.getRotationY());
            }
        }
    }

    /**
     * Re-applies the clip's filters to the project after their flags changed: the main filter and,
     * with withAdjust (its default, bit 4 of defaults, is true), each adjust filter.
     */
    public static void updateFilters(MediaEditProject project, MediaInfo mediaInfo, boolean withAdjust, int defaults) {
        // Bit 4 of defaults forces withAdjust to true.
        if ((defaults & 4) != 0) {
            withAdjust = true;
        }
        FilterInfo main = mediaInfo.getFilterData().getMainFilter();
        if (main != null) {
            project.applyFilterInfo(mediaInfo, main, 0);
        } else if (project.getClipFor(mediaInfo) != null) {
            // No filter left in the data (a cancelled pick): the clip's filter fx goes too.
            project.applyFilterData(mediaInfo, project.getClipFor(mediaInfo), "normal");
        }
        if (withAdjust) {
            // Works on a copy of the adjuster list, so applying the filters cannot change the list
            // being iterated.
            for (FilterInfo adjust : new java.util.ArrayList<FilterInfo>(mediaInfo.getFilterData().getAdjusterFilterList())) {
                project.applyFilterInfo(mediaInfo, adjust, 0);
            }
        }
    }

    /** applyFilterInfo under the name the filter and chroma-key panels call. */
    public final void applyFilter(MediaInfo mediaInfo, FilterInfo filterInfo, int mode) {
        applyFilterInfo(mediaInfo, filterInfo, mode);
    }

    /** applyFilterInfo for one filter alone (the clip's adjust filters are left as they are). */
    public final void applyFilterWithoutAdjust(MediaInfo mediaInfo, FilterInfo filterInfo, int mode) {
        applyFilterInfo(mediaInfo, filterInfo, mode);
    }

    /** Updates the clip's existing fx in place when possible, otherwise re-applies the filter by its type. */
    public final void applyFilterInfo(MediaInfo mediaInfo, FilterInfo filterInfo, int mode) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(filterInfo, "filterInfo");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // A filter whose effect is already on the clip with a renderer is updated in place; mode
        // 1, or a missing effect or renderer, applies that filter type again from scratch.
        NvsVideoClip clip = getClipFor(mediaInfo);
        if (clip != null) {
            int fxIndex = fxutil.ClipEffectHelper.findFxIndex(clip, filterInfo.getType());
            if (mode != 1 && filterInfo.vfx != null && fxIndex != -1) {
                setupClipFilter(mediaInfo, clip, filterInfo, -1);
            } else {
                applyFilterData(mediaInfo, clip, filterInfo.getType());
            }
        }
        // The preview is re-sought even when no clip was found.
        timelineutil.TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
    }

    /** Splits the pip clip at timelinePosition and reports both halves through onSplitSuccess. */
    public final void splitPip(long timelinePosition, MediaInfo pipInfo, kotlin.jvm.functions.Function0 onFailure, kotlin.jvm.functions.Function2 onSplitSuccess) {
        Intrinsics.checkNotNullParameter(pipInfo, "pipInfo");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // Sync is stopped before anything is looked up or split.
        StreamingContextController.stopSync();
        NvsVideoTrack track = findVideoTrackForInfo(pipInfo);
        if (track == null) return;

        // The engine clip under timelinePosition on the overlay's track; nothing happens without
        // it.
        NvsClip ruddyClip = track.getClipByTimelinePosition(timelinePosition);
        if (ruddyClip == null) return;

        long leftDuration = timelinePosition - ruddyClip.getInPoint();
        // The left part must be at least 100,000 µs (100 ms): a clip starting at 2,000,000 and a
        // split at 2,050,000 gives 50,000, and onFailure runs.
        if (leftDuration < 100000) {
            onFailure.invoke();
            return;
        }

        // Build the two filter lists to apply to the first / second half.
        ArrayList firstFilters = new ArrayList();
        ArrayList secondFilters = new ArrayList();
        // A deep copy taken before any effect is changed, used to put the effects back if the
        // split fails.
        MediaInfo backupInfo = pipInfo.deepCopy();
        // The split point measured from the clip's own start, the frame in which clip effects keep
        // their points.
        long splitRelativeUs = timelinePosition - pipInfo.getInPointUs();

        if (!pipInfo.getFilterData().getVfxInfoList().isEmpty()) {
            for (VideoFxInfo fx : (List<VideoFxInfo>) pipInfo.getFilterData().getVfxInfoList()) {
                // An effect ending before the split stays on the first half unchanged.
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
                    this.removeVideoFx(pipInfo, fx, false);
                    long firstLen = splitRelativeUs - fx.getInPointUs();
                    long secondLen = fx.getOutPointUs() - splitRelativeUs;
                    // An effect spanning the split stays whole on the longer side: spanning
                    // 1,000,000 to 3,000,000 with a split at 2,500,000 gives 1,500,000 before and
                    // 500,000 after, so it ends at the split on the first half. A tie goes to the
                    // second half.
                    if (firstLen > secondLen) {
                        fx.setOutPointUs(splitRelativeUs);
                        fx.setUiOutPointMs(splitRelativeUs / 1000);
                        firstFilters.add(fx);
                    } else {
                        // On the second half it starts at 0 and keeps the length it had past the
                        // split.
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

        NvsVideoClip firstClip = track.getClipByIndex(splitIndex);
        if (firstClip == null) return;
        NvsVideoClip secondClip = track.getClipByIndex(splitIndex + 1);
        if (secondClip == null) return;

        // Video type 1 clips have image motion turned off on the new second clip.
        if (secondClip.getVideoType() == 1) {
            secondClip.setImageMotionAnimationEnabled(false);
            secondClip.setImageMotionMode(0);
        }
        // The second clip takes the first clip's volume gain.
        secondClip.setVolumeGain(firstClip.getVolumeGain().leftVolume, firstClip.getVolumeGain().rightVolume);

        // Reconfigure the two MediaInfo objects.
        MediaInfo secondInfo = pipInfo.deepCopy();
        String newUuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newUuid, "toString(...)");
        secondInfo.setUuid(newUuid);

        // Both halves read their trim and in/out points from the engine after the split.
        pipInfo.setTrimInMs(firstClip.getTrimIn() / 1000);
        pipInfo.setTrimOutMs(firstClip.getTrimOut() / 1000);
        pipInfo.setInPointMs(firstClip.getInPoint() / 1000);
        pipInfo.setOutPointMs(firstClip.getOutPoint() / 1000);
        SpeedCurveInfo firstSpeed = pipInfo.getSpeedInfo().getSpeedCurveInfo();
        // A curve speed is taken again from each engine clip, since the split divides the curve.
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
        SpeedCurveInfo secondSpeed = secondInfo.getSpeedInfo().getSpeedCurveInfo();
        if (secondSpeed != null) {
            String curve = secondClip.getClipVariableSpeedCurvesString();
            Intrinsics.checkNotNullExpressionValue(curve, "getClipVariableSpeedCurvesString(...)");
            secondSpeed.setSpeed(curve);
        }
        secondInfo.getFilterData().setVfxInfoList(secondFilters);

        KeyframeOperator.INSTANCE.splitKeyframesAtClipEnd(this, firstClip, pipInfo, secondInfo);

        // Animation.
        BeatPosition animation = null;
        VideoAnimationInfo animInfo = pipInfo.getAnimationInfo();
        if (animInfo != null) {
            long firstPlayStart = firstClip.getInPoint();
            long secondPlayEnd = secondClip.getOutPoint();
            // The animation is split at the first half's length within the total: first half from
            // 2 s, split at 5 s, second half ending at 9 s gives 3,000,000 and 7,000,000 µs.
            animation = animInfo.split(timelinePosition - firstPlayStart, secondPlayEnd - firstPlayStart);
        }
        pipInfo.setAnimationInfo(animation != null ? (VideoAnimationInfo) animation.getFirst() : null);
        secondInfo.setAnimationInfo(animation != null ? (VideoAnimationInfo) animation.getSecond() : null);

        // The second half goes into the overlay list in in-point order.
        this.addPipClip(secondInfo);

        // The first half gets its shortened effects again; the second half gets all its settings
        // without trim, since the engine already cut it.
        this.applyFilterData(pipInfo, firstClip, "vfx");
        this.applyClipSettings(secondInfo, secondClip, false);

        if (CommonUtils.isLevelEnabled(2)) {
            String msg = "-------->>>fstPipInfo: " + pipInfo.getTimeInfo() + " secPipInfo: " + secondInfo.getTimeInfo();
            Log.v("MediaEditProject", msg);
            if (CommonUtils.debugEnabled) LogHelper.verbose("MediaEditProject", msg);
        }

        onSplitSuccess.invoke(pipInfo, secondInfo);
    }

    /**
     * Applies the clip's animation, or a new VideoAnimationInfo when it has none, to its engine
     * clip.
     */
    public final void applyAnimation(MediaInfo clipInfo, NvsVideoClip videoClip) {
        Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Intrinsics.checkNotNullParameter(videoClip, "videoClip");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        VideoAnimationInfo animationInfo = clipInfo.getAnimationInfo();
        if (animationInfo == null) {
            animationInfo = new VideoAnimationInfo();
        }
        animationInfo.applyTo(videoClip);
    }

    /**
     * Replaces the track-effect model list; rebuildVideoFx puts it on the timeline.
     */
    public final void setFilterList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        filterInfos.clear();
        filterInfos.addAll((Collection) list);
    }

    /**
     * Applies the background of the main-track clip at clipIndex again, when both its info and
     * engine clip exist.
     */
    public final void refreshClipAt(int clipIndex) {
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        BeatPosition clipPair = null;
        lookup:
        {
            enabled = checkEnabled();
            if (enabled == null) break lookup;
            enabled.booleanValue();

            NvsTimeline currentTimeline = this.getTimeline();
            NvsVideoTrack videoTrack = timelineutil.TimelineUtils.getVideoTrack(currentTimeline, 0);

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
        this.applyClipBackground(clipInfo, videoClip, true);
    }

    /**
     * Sets the transition after mediaInfo's main-track clip from its TransitionInfo (built-in,
     * packaged or custom shader) and stores the engine transition on the info, or null when none
     * was set.
     */
    public final void applyTransition(Context context, MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        int index = mediaInfos.indexOf(mediaInfo);
        TransitionInfo transitionInfo = mediaInfo.getTransitionInfo();
        NvsVideoTrack videoTrack = getTimeline().getVideoTrackByIndex(0);
        if (videoTrack == null) return;

        // A missing id is treated as an empty string.
        String id = transitionInfo != null ? transitionInfo.getTransitionId() : null;
        if (id == null) {
            id = "";
        }

        NvsVideoTransition transition = null;

        // The id "theme" always uses the packaged path, whatever its mode.
        if (TextUtils.equals(id, "theme")) {
            StreamingContextController.stopSync();
            transition = videoTrack.setPackagedTransition(index, id);
        } else if (transitionInfo == null) {
            StreamingContextController.stopSync();
            videoTrack.setBuiltinTransition(index, "");
        } else {
            switch (transitionInfo.getTransitionMode()) {
                case 0:
                    StreamingContextController.stopSync();
                    transition = videoTrack.setBuiltinTransition(index, id);
                    break;
                case 1:
                    StreamingContextController.stopSync();
                    transition = videoTrack.setPackagedTransition(index, id);
                    break;
                case 2:
                    // Mode 2 builds a custom transition from shaders; the id "none" clears it
                    // instead.
                    if (!Intrinsics.areEqual(id, "none")) {
                        StreamingContextController.stopSync();
                        // The default vertex and fragment shaders are read from raw resources
                        // first, as fallbacks.
                        String vs = ErrorReporter.readRawText(R.raw.transition_default_vertex, context);
                        String fs = ErrorReporter.readRawText(R.raw.transition_default_fragment, context);
                        VFXConfig vfxConfig = c_2.x0(context, transitionInfo.getResDir(), transitionInfo.isAssets());
                        VFXShaderConfig shader = vfxConfig != null ? vfxConfig.getShader() : null;
                        // When the transition's config has no shader, the fragment shader is read
                        // from assets or from a file, falling back to the default.
                        if (shader == null) {
                            String shaderFs = fs;
                            if (transitionInfo.isAssets()) {
                                String str = m_2.q0(context, transitionInfo.getFragmentPath());
                                if (str != null) {
                                    shaderFs = str;
                                }
                            } else {
                                String path = transitionInfo.getFragmentPath();
                                if (!TextUtils.isEmpty(path) && d_2.C(path)) {
                                    String path2 = transitionInfo.getFragmentPath();
                                    Intrinsics.checkNotNullParameter(path2, "path");
                                    String str;
                                    // The file is read as UTF-8 and the streams close on every
                                    // path; a read failure gives null, which keeps the default
                                    // fragment shader.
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
                            // Without any config a new one is made around the shader.
                            if (vfxConfig == null) {
                                vfxConfig = new VFXConfig("", "", "1", false, false, null, null, null, true, shader, null, 3000L, null, null, null, 0, null, null, null, null);
                            }
                            vfxConfig.setShader(shader);
                        }
                        // A PAG-type config gets the PAG renderer, every other config the custom
                        // renderer.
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
                        transitionInfo.setNvsVideoTransition(null);
                    }
                    break;
            }
        }

        // Any other mode, or a refused transition, leaves transition null, and the info's stored
        // transition is cleared.
        if (transition == null || transitionInfo == null) {
            if (transitionInfo != null) {
                transitionInfo.setNvsVideoTransition(null);
            }
        } else {
            // Flag 1 is passed when the duration was changed by the user, 0 otherwise.
            if (transitionInfo.isChangeTransitionDuration()) {
                transition.setVideoTransitionDuration(transitionInfo.getTransitionInterval(), 1);
            } else {
                transition.setVideoTransitionDuration(transitionInfo.getTransitionInterval(), 0);
            }
            transitionInfo.setNvsVideoTransition(transition);
        }
    }

    /** Rebuild the whole timeline from a new list of MediaInfo. */
    public final void rebuildTimeline(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        // mediaInfos takes list before the engine track is emptied, because insertClips pairs the
        // model with the track by index.
        StreamingContextController.stopSync();
        ArrayList mediaInfosList = mediaInfos;
        mediaInfosList.clear();
        mediaInfosList.addAll((Collection) list);

        NvsVideoTrack videoTrack = timelineutil.TimelineUtils.getMainVideoTrack(getTimeline());
        videoTrack.removeAllClips();
        // The theme is removed as well, then all clips are inserted from index 0.
        getTimeline().removeCurrentTheme();
        insertClips(0, list);

        checkMediaFiles(context);

        // Keyframes are applied again once every clip is on the track.
        for (MediaInfo info : (ArrayList<MediaInfo>) mediaInfosList) {
            KeyframeOperator.refreshKeyframes(info, this);
        }
    }

    /**
     * Applies filterType of mediaInfo's filters to its clip again; sync re-seeks the preview
     * afterwards.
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
            timelineutil.TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
        }
    }

    public final void applyEffectAndRefresh(MediaInfo mediaInfo, String effect) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.applyEffect(mediaInfo, true, effect);
    }

    /** refreshClip(videoClip) on project, in the static form the crop listener calls. */
    public static void refreshClip(MediaEditProject project, MediaInfo videoClip) {
        project.refreshClip(videoClip);
    }

    /**
     * Applies only the blending mode and opacity of a main-track clip again.
     */
    public final void refreshClip(MediaInfo videoClip) {
        Intrinsics.checkNotNullParameter(videoClip, "videoClip");
        Boolean enabled = checkEnabled();
        if (enabled == null) return;
        enabled.booleanValue();

        NvsVideoClip nvsClip = findVideoClip(videoClip);
        if (nvsClip == null) return;
        applyClipBlending(videoClip, nvsClip, true);
    }

    /** Applies the clip's filter of [filterType] (e.g. its matting) to its engine clip again and shows the change. */
    public final void updateMattingFilter(MediaInfo mediaInfo, String filterType) {
        applyEffectAndRefresh(mediaInfo, filterType);
    }

    // 按类型重新应用片段滤镜，filterType 为空时重建全部滤镜
    public final void applyFilterData(MediaInfo mediaInfo, NvsVideoClip nvsVideoClip, String filterType) {
        int nFxIndex;
        int avFxIndex;
        // Without a type every filter, chroma key, matting, effect and mask is removed and applied
        // again in a fixed order.
        if (filterType == null) {
            boolean hasKeyframe = false;
            // Custom intensity keyframes only matter when the clip has keyframes; the normal
            // filter and then each filter of the list are checked for a NormalVFX renderer with
            // custom intensity.
            if (!mediaInfo.getKeyframeList().isEmpty()) {
                FilterInfo normalFilterInfo = mediaInfo.getFilterData().getNormalFilterInfo();
                if (normalFilterInfo != null) {
                    VfxRenderer normalFilter = normalFilterInfo.vfx;
                    NormalVFX normalFX = normalFilter instanceof NormalVFX ? (NormalVFX) normalFilter : null;
                    ClipIntensityTracker clipIntensityTracker = normalFX != null ? normalFX.intensityTracker : null;
                    if (clipIntensityTracker != null && clipIntensityTracker.hasCustomIntensity()) {
                        hasKeyframe = true;
                    }
                }
                if (!hasKeyframe) {
                    Iterator it = mediaInfo.getFilterData().getFilterList().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            FilterInfo vfx = (FilterInfo) it.next();
                            VfxRenderer renderer = vfx.vfx;
                            NormalVFX normalFx = renderer instanceof NormalVFX ? (NormalVFX) renderer : null;
                            ClipIntensityTracker animationHelper = normalFx != null ? normalFx.intensityTracker : null;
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
            // Custom intensity values are cleared before the rebuild; the flag found above decides
            // whether keyframes are applied again at the end.
            KeyframeOperator.clearCustomIntensity(mediaInfo);
            Boolean mIsFilterEnabled = null;
            // The filter effect's enabled state is read after the reset and before the adjust
            // effects are reset.
            ClipEffectHelper.resetClipFx(nvsVideoClip);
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
            // Custom effects (type 2) are collected in one pass and removed together afterwards,
            // so removal does not shift the indexes the loop walks.
            int count = nvsVideoClip.getRawFxCount();
            for (int i = 0; i < count; ++i) {
                NvsVideoFx nvsVideoFx = nvsVideoClip.getRawFxByIndex(i);
                if (nvsVideoFx != null) {
                    String videoFxName = "";
                    if (nvsVideoFx.getVideoFxType() == 2) {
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
            // Chroma key goes on first (appended), then matting right after chroma key, or at 0
            // without it: chroma key at 2 puts matting at 3.
            if (chromaFilterInfo != null) {
                setupClipFilter(mediaInfo, nvsVideoClip, chromaFilterInfo, -1);
            }
            FilterInfo mattingFilterInfo = mediaInfo.getFilterData().getMattingInfo();
            if (mattingFilterInfo != null) {
                int chromaIndex = ClipEffectHelper.indexOfFilter(nvsVideoClip, "chroma_key");
                if (chromaIndex >= 0) {
                    avFxIndex = chromaIndex + 1;
                } else {
                    avFxIndex = 0;
                }
                setupClipFilter(mediaInfo, nvsVideoClip, mattingFilterInfo, avFxIndex);
                // A transform region is applied again after matting.
                if (mediaInfo.getTransform2DInfo().getRegionData() != null) {
                    updateClipTransform(mediaInfo, true);
                }
            }
            // The normal filter and then each filter of the list are appended after matting.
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
                applyClipVideoFx(nvsVideoClip, (VideoFxInfo) it3.next(), -1);
            }
            Transform2DInfo trans = mediaInfo.getTransform2DInfo();
            if (trans.getRegionData() != null) {
                NvsMaskRegionInfo shopMaskRegionInfo = MaskHelper.toMaskRegionInfo(trans.getRegionData());
                NvsVideoFx effectVideoFx = ClipEffectHelper.getRegionMaskFx(nvsVideoClip);
                if (effectVideoFx != null) {
                    // The transform region and the shape mask are written again after all filters.
                    EffectMaskUtils.applyMaskRegion(effectVideoFx, shopMaskRegionInfo);
                }
            }
            if (mediaInfo.getMaskData().getType() != MaskType.NONE.getTypeId()) {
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
            // Chroma key goes to index 0, or is removed when the info has none.
            case "chroma_key": {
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
                if (mattingFilterInfo == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, "matting_key");
                    return;
                } else {
                    // Matting goes right after chroma key, or at 0 without chroma key; the
                    // transform is applied again when it has a region.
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
            // Video matting uses the same matting info and placement as matting.
            case "video_matting_key":{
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
                // The normal filter is removed and then inserted right after chroma key, or at 0
                // without it; without a normal filter it stays removed.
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
                // Effects are inserted before the mask or background effect, or appended when
                // neither exists.
                int indexOfLast = getMinFxIndex(nvsVideoClip);
                if (mediaInfo.getPipUITrack() > 0) {// 画中画
                    removePipFilters(mediaInfo);
                }
                Iterator it4 = mediaInfo.getFilterData().getVfxList().iterator();
                while (it4.hasNext()) {
                    applyClipVideoFx(nvsVideoClip, (VideoFxInfo) it4.next(), indexOfLast);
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
                int indexOfLast = index >= 0 ? index + 1 : 0;
                int normalFilterIndex2 = 0;
                for (Object filterInfo : mediaInfo.getFilterData().getFilterList()) {
                    int indexOfLast2 = normalFilterIndex2 + 1;
                    setupClipFilter(mediaInfo, nvsVideoClip, (FilterInfo) filterInfo, normalFilterIndex2 + indexOfLast);
                    normalFilterIndex2 = indexOfLast2;
                }
                return;
            }
        }
    }

    // 剪辑内容 当前位置
    public final void splitClipAt(long startTimeUs, kotlin.jvm.functions.Function0 onFailed, kotlin.jvm.functions.Function4<? super Integer, ? super MediaInfo, ? super Integer, ? super MediaInfo, kotlin.Unit> onSucc) {
        // Splits the main-track clip under startTimeUs, inserts a copy of its info after it and
        // applies both halves again; onFailed runs when the left part would be under 100 ms or the
        // engine refuses the split.
        if (checkEnabled() != null) {
            NvsVideoTrack videoVideoTrack = TimelineUtils.videoTrackAt(getTimeline(), 0);
            if (videoVideoTrack == null) {
                return;
            }
            NvsClip currentClip = videoVideoTrack.getClipByTimelinePosition(startTimeUs);
            if (currentClip == null) {
                return;
            }
            // The left part must be at least 100,000 µs: a clip starting at 4,000,000 and a split
            // at 4,080,000 gives 80,000 and fails.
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
            StreamingContextController.instance.stopSync();
            int currentIndex = currentClip.getIndex();
            int secIndex = currentIndex + 1;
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
            // The new second clip of video type 1 has image motion turned off and takes the first
            // clip's volume.
            if (secClip.getVideoType() == 1) {
                secClip.setImageMotionAnimationEnabled(false);
                secClip.setImageMotionMode(0);
            }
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
            // The insert position is clamped to the list size, so a model list shorter than the
            // track still gets the copy at its end.
            int ins = mediaInfos.size() <= secIndex ? mediaInfos.size() : secIndex;

            MediaInfo fstMediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaInfos, currentIndex);
            if (fstMediaInfo == null) {
                return;
            }
            // The copy is taken before the first half's transition is cleared, so the second half
            // keeps the original transition and the first half gets none, as it now joins its own
            // second half.
            MediaInfo secMediaInfo = fstMediaInfo.deepCopy();
            String uuid = UUID.randomUUID().toString();
            secMediaInfo.setUuid(uuid); // 重新生成id
            // The first half takes its trim out and out point from the engine; the second its trim
            // in and in point; other points are read back by syncClipsFromTimeline below.
            fstMediaInfo.setTrimOutMs(fstClip.getTrimOut() / 1000);
            fstMediaInfo.setOutPointMs(fstClip.getOutPoint() / 1000);
            SpeedCurveInfo fstSpeedCurveInfo = fstMediaInfo.getSpeedInfo().getSpeedCurveInfo();
            if (fstSpeedCurveInfo != null) {
                String variableSpeedString = fstClip.getClipVariableSpeedCurvesString();
                fstSpeedCurveInfo.setSpeed(variableSpeedString);
            }
            fstMediaInfo.setTransitionInfo(null);
            secMediaInfo.setTrimInMs(secClip2.getTrimIn() / 1000);
            secMediaInfo.setInPointMs(secClip2.getInPoint() / 1000);
            SpeedCurveInfo secSpeedCurveInfo = secMediaInfo.getSpeedInfo().getSpeedCurveInfo();
            if (secSpeedCurveInfo != null) {
                String variableSpeedString2 = secClip2.getClipVariableSpeedCurvesString();
                secSpeedCurveInfo.setSpeed(variableSpeedString2);
            }
            KeyframeOperator.INSTANCE.splitKeyframesAtClipEnd(this, fstClip, fstMediaInfo, secMediaInfo);
            VideoAnimationInfo fstMediaAnimInfo = fstMediaInfo.getAnimationInfo();
            VideoAnimationInfo videoAnimationInfo2 = null;
            // The animation is split at the first half's length within the total: first half 0 to
            // 3 s and second half ending at 8 s give 3,000,000 and 8,000,000 µs.
            BeatPosition beatPosition = fstMediaAnimInfo == null ? null : fstMediaAnimInfo.split(fstClip.getOutPoint() - fstClip.getInPoint(), secClip2.getOutPoint() - fstClip.getInPoint());
            fstMediaInfo.setAnimationInfo(beatPosition == null ? null : (VideoAnimationInfo)beatPosition.getFirst());
            if (beatPosition != null) {
                videoAnimationInfo2 = (VideoAnimationInfo)beatPosition.getSecond();
            }
            secMediaInfo.setAnimationInfo(videoAnimationInfo2);
            mediaInfos.add(ins, secMediaInfo);
            if (CommonUtils.isLevelEnabled(2)) {
                String sb5 = "-------->>>fstMediaInfo: " + fstMediaInfo.getTimeInfo() + " secMediaInfo: " + secMediaInfo.getTimeInfo();
                Log.v("MediaEditProject", sb5);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", sb5);
                }
            }
            // The points are read back before the callback, so onSucc sees the final values; both
            // halves are then applied again.
            syncClipsFromTimeline();
            onSucc.invoke(currentIndex, fstMediaInfo, secIndex, secMediaInfo);
            notifyClipChanged(currentIndex);
            notifyClipChanged(ins);
        }
    }

    /**
     * Stores the new ratio and resizes the timeline at level 1080 from it.
     */
    public final void setVideoRatio(float pixelX, float baseSize, RatioInfo ratioInfo) {
        if (checkEnabled() != null) {
            this.pixelX = pixelX;
            this.baseSize = baseSize;
            this.ratioInfo = ratioInfo;
            NvsVideoResolution nvsVideoRes = TimelineUtil.computeVideoResolution(1080, this.pixelX, baseSize);
            getTimeline().changeVideoSize(nvsVideoRes.imageWidth, nvsVideoRes.imageHeight);
            TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
        }
    }

    // 为片段添加或更新滤镜，fxIndex < 0 时追加到末尾
    public final void setupClipFilter(MediaInfo mediaInfo, NvsVideoClip nvsVideoClip, FilterInfo filterInfo, int fxIndex) {
        if (checkEnabled() != null) {
            // An empty filter removes its effect and stops.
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
            // A filter whose typed effect is on the clip and whose renderer exists is only
            // updated: keyframe values are applied when the clip has keyframes, otherwise its
            // custom intensity is cleared.
            if (ClipEffectHelper.indexOfFilter(nvsVideoClip, filterInfo.getType()) != -1 && filterInfo.vfx != null) {
                if (mediaInfo.getKeyframeList().isEmpty()) {
                    KeyframeOperator.clearCustomIntensity(mediaInfo);
                } else {
                    KeyframeOperator.applyFilterKeyframes(this, filterInfo, mediaInfo, nvsVideoClip);
                }
                filterInfo.applyParams();
                // applyParams may leave vfx null. The now-orphaned fx is then removed.
                if (filterInfo.vfx == null) {
                    ClipEffectHelper.removeFilter(nvsVideoClip, filterInfo.getType());
                }
            } else {
                // Otherwise any old effect of this type is removed, a renderer is created and a
                // new effect is inserted at fxIndex (appended when negative), tagged with the
                // filter type so it can be found by type later.
                ClipEffectHelper.removeFilter(nvsVideoClip, filterInfo.getType());
                filterInfo.createVfx(mediaInfo, nvsVideoClip);
                if (checkEnabled() != null) {
                    VfxRenderer renderer = filterInfo.vfx;
                    if (renderer != null) {
                        NvsObject fxObject;
                        if (fxIndex < 0) {
                            fxObject = nvsVideoClip.appendRawCustomFx(renderer);
                        } else {
                            fxObject = nvsVideoClip.insertRawCustomFx(renderer, fxIndex);
                        }
                        if (fxObject != null) {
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
                // Keyframes are applied on the new effect even when no renderer could be created.
                KeyframeOperator.applyFilterKeyframes(this, filterInfo, mediaInfo, nvsVideoClip);
            }
        }
    }

    /*
    声音剪辑
     */
    public final void updateAudioClip(MediaInfo clipInfo) {
        if (checkEnabled() != null) {
            // The clip is found at the info's in point on its audio track, so it must start there
            // exactly.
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
        // FALSE becomes null, so callers only test for null; a non-null result is always TRUE.
        if (it == null || !it.booleanValue()) {
            it = null;
        }
        if (!Boolean.TRUE.equals(it)) {
            // Every call on a disabled project logs an error naming the project.
            CommonUtils.logError("MediaEditProject", new ProjectDestroyedMessage(this));
        }
        return it;
    }

    /**
     * Applies the mask of a main-track or overlay clip again and refreshes the preview.
     */
    public final void refreshClip2(MediaInfo mediaInfo) {
        if (checkEnabled() != null) {
            NvsVideoClip clip = getClipFor(mediaInfo);
            if (clip == null) {
                return;
            }
            applyNvsVideoClipMask(mediaInfo, clip, true);
        }
    }

    /** The undo step's name for refreshMask: the clip's mask and its keyframes again from mediaInfo. */
    public final void applyMaskKeyframes(MediaInfo mediaInfo, NvsVideoClip clip, boolean refresh, boolean applyToClip) {
        refreshMask(mediaInfo, clip, refresh, applyToClip);
    }

    /** Puts mediaInfo's mask data back on its clip (nothing without a clip). */
    public final void applyMask(MediaInfo mediaInfo) {
        NvsVideoClip clip = getClipFor(mediaInfo);
        if (clip != null) {
            applyNvsVideoClipMask(mediaInfo, clip, true);
        }
    }

    /**
     * Rebuilds mediaInfo's mask data for the clip's aspect ratio; with mask keyframes it rebuilds
     * each keyframe's region, otherwise it applies the whole mask. Engine changes happen only when
     * applyToClip is true; refresh is used only on the path without keyframes.
     */
    public final void refreshMask(MediaInfo mediaInfo, NvsVideoClip clip, boolean refresh, boolean applyToClip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        if (clip == null) {
            return;
        }
        // The mask is fitted to the clip's width-to-height ratio before anything else.
        MaskHelper.buildRealMaskInfo(mediaInfo.getWhRatio(), mediaInfo.getMaskData());
        boolean hasMaskKeyframe = false;
        for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
            if (keyframeInfo.getMaskKeyframe() != null) {
                hasMaskKeyframe = true;
                break;
            }
        }
        if (hasMaskKeyframe) {
            // Mask keyframes are rebuilt from scratch so they follow the clip's current aspect ratio.
            NvsVideoFx maskFx = effects.ClipEffectHelper.findMaskFx(clip);
            if (applyToClip && maskFx != null) {
                maskFx.removeAllKeyframe("Region Info");
                maskFx.removeAllKeyframe("Feather Width");
            }
            for (KeyframeInfo keyframeInfo : mediaInfo.getKeyframeList()) {
                MaskKeyframe maskKeyframe = keyframeInfo.getMaskKeyframe();
                if (maskKeyframe != null) {
                    MaskData maskData = maskKeyframe.toMaskData(mediaInfo.getMaskData().getType());
                    MaskHelper.buildRealMaskInfo(mediaInfo.getWhRatio(), maskData);
                    // Each keyframe keeps the first region of its rebuilt mask, or null when there
                    // is none.
                    maskKeyframe.setRegionInfo((MaskRegionInfo) kotlin.collections.CollectionsKt.getOrNull(maskData.getMaskRegionInfoList(), 0));
                    if (applyToClip && maskFx != null) {
                        // Keyframes are placed with the previous transition's half-interval
                        // offset, as in fillMaskByInfo.
                        EffectMaskUtils.addMaskKeyframe(maskFx, keyframeInfo, getTransitionOffsetMs(mediaInfo));
                    }
                }
            }
            return;
        }
        // applyClipSettings calls this with applyToClip false, so there only the model's mask data
        // is rebuilt; the engine mask comes from its other steps.
        if (applyToClip) {
            applyNvsVideoClipMask(mediaInfo, clip, refresh);
        }
    }

    /**
     * Starts compiling the timeline into tempFile for the range startUs to endUs; the flow first
     * gets Loading(0), and the compile configurations table goes with the request.
     */
    public final void startExport(File tempFile, boolean retrySoftEncoding, long startUs, long endUs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempFile, "tempFile");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            this.getStateFlow().tryEmit(new Loading(0));
            this.getEngineHolder().isRetrySoftEncoding = retrySoftEncoding;
            MeiSheVideoCompiler export = this.getEngineHolder();
            export.startTimeUs = startUs;
            export.endTimeUs = endUs;
            this.getEngineHolder().compile(tempFile, this.objectTable, false);
        }
    }

    /**
     * The clip leaves the model list first, so the highest overlay track below is found among the
     * remaining clips only. If none remain, the overlay tracks are rebuilt empty.
     */
    public final void removePipClip(MediaInfo pipClip) {
        // Removes an overlay clip and its engine clip; when rows had to be compacted, or the clip
        // cannot be removed in place, every overlay track is rebuilt.
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            ArrayList pipClips = this.pipClips;
            pipClips.remove(pipClip);
            // Closing empty rows renumbers every overlay clip, so a full rebuild follows.
            if (compactPipTracks()) {
                notifyPipTrackChanged(this);
                return;
            }
            removeClipFilters(pipClip, this);
            Iterator iterator = pipClips.iterator();
            Integer maxPipTrack;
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
                int trackCount = maxPipTrack + 1;
                ArrayList<MediaInfo> clips = new ArrayList<MediaInfo>();
                for (Object item : pipClips) {
                    MediaInfo it = (MediaInfo) item;
                    if (it.getPipUITrack() == pipClip.getPipUITrack()) {
                        clips.add(it);
                    }
                }

                // The clip's position among the clips on its row in the list, used as its index on
                // the engine track.
                int clipIndex = kotlin.collections.CollectionsKt.sortedWith(clips, new SortComparator(4)).indexOf(pipClip);
                int videoTrackIndex = trackCount - pipClip.getPipUITrack();
                NvsTrack track = ad.TimelineUtils.getVideoTrack(this.getTimeline(), videoTrackIndex);
                // Only an index that fits the engine track is removed in place.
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
            } else {
                notifyPipTrackChanged(this);
            }
        }
    }

    /** checkEnabled under the name the apply-to-all volume panel calls: null when there is no timeline to edit. */
    public final Boolean ensureTimeline() {
        return checkEnabled();
    }

    /** Puts the volume of the main-track clip at index (its MediaInfo's volume info) on its video clip. */
    public final void applyVolumeAt(int index) {
        if (index < 0 || index >= mediaInfos.size()) {
            return;
        }
        MediaInfo mediaInfo = mediaInfos.get(index);
        NvsVideoClip videoClip = findVideoClip(mediaInfo);
        if (videoClip != null) {
            applyVolume(mediaInfo, videoClip);
        }
    }

    /**
     * Applies a clip's volume, volume keyframe and fades to its engine clip.
     */
    public final void applyVolume(ClipInfo clipInfo, NvsVideoClip videoClip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoClip, "videoClip");
        // With keyframes and sound on, the volume becomes a keyframe at the playhead's offset in
        // the clip plus half the previous transition: playhead 5000 ms, clip at 3,000,000 and no
        // transition give 2,000,000.
        if (!clipInfo.getKeyframeList().isEmpty() && !clipInfo.getVolumeInfo().isMute()) {
            long clipTime = this.getPlayPositionMs() * 1000L - videoClip.getInPoint() + getTransitionOffsetMs(clipInfo);
            NvsFx audioVolumeFx = videoClip.getAudioVolumeFx();
            if (audioVolumeFx != null) {
                double volume = clipInfo.getVolumeInfo().getVolume();
                audioVolumeFx.setFloatValAtTime("Left Gain", volume, clipTime);
                audioVolumeFx.setFloatValAtTime("Right Gain", volume, clipTime);
            }
        }

        // The effective volume goes on both channels.
        videoClip.setVolumeGain(clipInfo.getVolumeInfo().getEffectiveVolume(), clipInfo.getVolumeInfo().getEffectiveVolume());
        // Negative fades become 0: a fade-in of -1 µs sets none.
        long fadeInTimeUs = Math.max(clipInfo.getVolumeInfo().getFadeInDurationUs(), 0L);
        long fadeOutTimeUs = Math.max(clipInfo.getVolumeInfo().getFadeOutDurationUs(), 0L);
        videoClip.setAudioFadeInDuration(fadeInTimeUs);
        videoClip.setAudioFadeOutDuration(fadeOutTimeUs);
    }

    /**
     * Writes an overlay clip's trim to its engine clip, reads the points back, and cuts or drops
     * clip effects that no longer fit the new length.
     */
    public final void syncTrimPoints(MediaInfo pipClip) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoClip vClip;
            long totalDurationUs;
            Iterator fxIterator;

            // A negative trim in moves its excess onto trim out and rebuilds every overlay track:
            // trim in -500 and trim out 3000 become 0 and 3500.
            if (pipClip.getTrimInMs() < 0) {
                long trimOutMs = pipClip.getTrimOutMs();
                pipClip.setTrimOutMs(Math.abs(pipClip.getTrimInMs()) + trimOutMs);
                pipClip.setTrimInMs(0);
                notifyPipTrackChanged(this);
            } else {
                Iterator iterator = pipClips.iterator();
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

                // The clip's position among the clips on its row, as index on its engine track; a
                // missing clip rebuilds every overlay track instead.
                int clipIndex = kotlin.collections.CollectionsKt.sortedWith(sameTrackClips, new SortComparator(10)).indexOf(pipClip);
                int videoTrackIndex = trackCount - pipClip.getPipUITrack();
                NvsVideoTrack videoTrack = ad.TimelineUtils.getVideoTrack(getTimeline(), videoTrackIndex);
                vClip = videoTrack != null ? videoTrack.getClipByIndex(clipIndex) : null;
                if (vClip == null) {
                    notifyPipTrackChanged(this);
                } else {
                    StreamingContextController.instance.stopSync();
                    // Trims only change when they differ in ms from the engine's.
                    if (vClip.getTrimIn() / 1000L != pipClip.getTrimInMs()) {
                        vClip.changeTrimInPoint(pipClip.getTrimInUs(), false);
                    }

                    if (vClip.getTrimOut() / 1000L != pipClip.getTrimOutMs()) {
                        vClip.changeTrimOutPoint(pipClip.getTrimOutUs(), false);
                    }

                    // The engine's points are read back before the effects are checked.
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
                        // The same 10 ms rule as trimVideoFxToDuration, but the engine is updated
                        // too: an effect starting within 10,000 µs of the end is removed, one
                        // ending past it is cut and applied again.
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
                        pipClip.getFilterData().getFxList().removeAll(kotlin.collections.CollectionsKt.toSet(removeKey));
                    }

                    // Keyframes and animation are reset for the new length.
                    KeyframeOperator.resetKeyframesOnClip(this, pipClip, vClip);
                    this.applyAnimation(pipClip, vClip);
                }
            }
        }
    }

    /**
     * Removes the main-track clip of clipInfo and its info, then reads the points back and checks
     * the files.
     */
    public final void deleteVideoClip(Context context, MediaInfo clipInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            NvsVideoTrack mainTrack = ad.TimelineUtils.getVideoTrack(getTimeline(), 0);
            if (mainTrack == null) {
                return;
            }

            // The clip is found at the midpoint of its range: 2,000,000 to 6,000,000 µs gives
            // 4,000,000.
            long clipTime = (clipInfo.getInPointUs() + clipInfo.getOutPointUs()) / (long) 2;
            NvsVideoClip videoClip = mainTrack.getClipByTimelinePosition(clipTime);
            if (videoClip == null) {
                return;
            }

            StreamingContextController.instance.stopSync();
            boolean removed = mainTrack.removeClip(videoClip.getIndex(), false);
            // The info leaves the list only when the engine removal succeeded.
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

            we.KeyboardUtils.logTrack(mainTrack);
            this.syncClipsFromTimeline();
            this.checkMediaFiles(context);
        }
    }

    /**
     * Applies the voice effect of an overlay clip again.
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
     * Applies an overlay clip effect's UI points and cartoon intensity to its engine effect, and
     * copies the engine's points back; refresh re-seeks the preview.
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

            NvsVideoFx videoFx = effects.ClipEffectHelper.findVideoFx(videoClip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
            if (videoFx != null) {
                // UI ms become µs: 1500 ms becomes 1,500,000.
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

            if (refresh) {
                ad.TimelineUtils.seekTimeline(-1L, getTimeline(), 0);
            }
        }
    }

    /**
     * Adds or stretches a placeholder so the timeline lasts at least leastDurationMs: a 7000 ms
     * timeline with content ending at 7000 and a least of 10,000 gets 3000 ms.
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

            // getDurationSeconds gives milliseconds, so both sides of the comparison are in ms.
            if (getDurationSeconds() < leastDurationMs) {
                this.appendEmptyClip(leastDurationMs - getMainTrackEndMs());
            }
        }
    }

    /**
     * Applies an overlay clip's volume again.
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
     * Fits the trailing placeholder so the timeline reaches the furthest caption, overlay, audio
     * clip or track effect, removing it when nothing reaches past the main clips; source names the
     * edit in the log.
     */
    public final void updateEmptyVideoClip(String source) {
        Boolean bool = this.checkEnabled();
        if (bool != null) {
            bool.booleanValue();
            MediaInfo lastClip = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.mediaInfos, this.mediaInfos.size() - 1);
            // Where the real content ends: the placeholder's start when there is one, else the
            // last clip's end.
            long durationMs = this.getMainTrackEndMs();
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

            for (VideoFxInfo videoFxInfo : (ArrayList<VideoFxInfo>) filterInfos) {
                // Track effect ends are kept in µs and converted to ms here.
                if (videoFxInfo.getOutPointUs() / (long) 1000 > totalMs) {
                    totalMs = videoFxInfo.getOutPointUs() / (long) 1000;
                }
            }

            // Main content ending at 8000 ms and a caption ending at 12,000 give 4000 ms of
            // placeholder.
            long emptyClipMs = totalMs - durationMs;
            String msg;

            if (CommonUtils.isLevelEnabled(2)) {
                msg = "updateEmptyVideoClip, source: " + source + ", emptyClipMs: " + emptyClipMs;
                Log.v("MediaEditProject", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("MediaEditProject", msg);
                }
            }

            // Nothing reaches past the main clips, so a trailing placeholder is removed from the
            // track and, when that succeeds, from the list.
            if (emptyClipMs <= 0L) {
                if (lastClip != null && lastClip.getPlaceholder()) {
                    StreamingContextController.instance.stopSync();
                    NvsTrack mainTrack = ad.TimelineUtils.getMainTrack(getTimeline());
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

                    this.syncClipsFromTimeline();
                }
            } else {
                this.appendEmptyClip(emptyClipMs);
            }
        }
    }

    /**
     * Puts a placeholder of trimOutMs at the end of the main track, reusing the trailing one when
     * there is one; its trim is then set on the engine clip.
     */
    public final void appendEmptyClip(final long trimOutMs) {
        StreamingContextController.stopSync();
        final NvsVideoTrack f0 = TimelineUtils.getMainVideoTrack(this.getTimeline());
        final MediaInfo itMediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.videoClips, this.videoClips.size() - 1);
        NvsVideoClip nvsVideoClip;
        MediaInfo mediaInfo;
        // Reuse the trailing placeholder clip when there is one.
        if (itMediaInfo != null && itMediaInfo.getPlaceholder()) {
            // The reused placeholder is trimmed from 0 to trimOutMs and paired with the track's
            // last engine clip.
            itMediaInfo.setTrimInMs(0L);
            itMediaInfo.setTrimOutMs(trimOutMs);
            nvsVideoClip = f0.getClipByIndex(f0.getClipCount() - 1);
            mediaInfo = itMediaInfo;
        }
        else {
            mediaInfo = new MediaInfo();
            // A new placeholder gets an id from a random UUID's hash, a 300,000 ms duration, a
            // bundled image and 720 × 1280.
            mediaInfo.setId(UUID.randomUUID().hashCode());
            mediaInfo.setMediaType(1);
            mediaInfo.setDurationMs(300000L);
            mediaInfo.setTrimInMs(0L);
            mediaInfo.setTrimOutMs(trimOutMs);
            mediaInfo.setLocalPath("assets:/template_empty_image.png");
            mediaInfo.setResolution(new kotlin.Pair(720, 1280));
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
            // The info enters the list only when the engine appended the clip.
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
            CommonUtils.logError(cls2, MeisheLazyProvider.EMPTY_CLIP_ERROR);
            return;
        }
        // Trim out is applied before trim in and each takes the value the engine actually set.
        if (mediaInfo.getTrimOutMs() > 0L && mediaInfo.getTrimOutUs() != nvsVideoClip.getTrimOut()) {
            StreamingContextController.stopSync();
            mediaInfo.setTrimOutMs(nvsVideoClip.changeTrimOutPoint(mediaInfo.getTrimOutUs(), true) / 1000);
        }
        if (mediaInfo.getTrimInUs() != nvsVideoClip.getTrimIn()) {
            StreamingContextController.stopSync();
            mediaInfo.setTrimInMs(nvsVideoClip.changeTrimInPoint(mediaInfo.getTrimInUs(), true) / 1000);
        }
        // All points are read back, so the placeholder's in and out points follow its new length.
        this.syncClipsFromTimeline();
        if (CommonUtils.isLevelEnabled(2)) {
            String msg = coil.fetch.d_2.D("finish processing the empty clip: ", mediaInfo.getTimeInfo(), "MediaEditProject");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MediaEditProject", msg);
            }
        }
    }

    /**
     * Finds an overlay clip's engine clip from its row and its position among the clips of that
     * row; gives null when the project is disabled, the overlay list is empty, or the clip is
     * still missing after one full rebuild.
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
                    // The track index is the row count minus the row: with rows up to 2, row 2 is
                    // track 1.
                    final NvsVideoTrack nvsVideoTrack = TimelineUtils.getVideoTrack(this.getTimeline(), trackCount - clipInfo.getPipUITrack());
                    if (nvsVideoTrack != null && pipClipPostion >= 0 && pipClipPostion < nvsVideoTrack.getClipCount()) {
                        return nvsVideoTrack.getClipByIndex(pipClipPostion);
                    }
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
     * Applies every stored setting of a clip to its engine clip in a fixed order; applyTrim false
     * skips trimming for clips that were just added with their trim.
     */
    public final void applyClipSettings(final MediaInfo clipInfo, final NvsVideoClip videoClip, final boolean applyTrim) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            // Video type 1 clips get their image motion animation turned off.
            if (videoClip.getVideoType() == 1) {
                videoClip.setImageMotionAnimationEnabled(false);
            }
            // Older SDK versions keep image clips at normal speed.
            if (mediaType >= 20010500 || videoClip.getVideoType() != 1) {
                this.applySpeed(clipInfo, videoClip, false);
            }
            else if (videoClip.getSpeed() != 1.0) {
                StreamingContextController.stopSync();
                videoClip.changeSpeed(1.0, false);
            }
            if (applyTrim) {
                if (clipInfo.getTrimInUs() != videoClip.getTrimIn()) {
                    StreamingContextController.stopSync();
                    // A trim in at or past the current trim out would be refused, so the trim out
                    // is moved just past it first: with trim 0 to 2,000,000 and a new trim in of
                    // 3,000,000, the trim out becomes 3,000,001.
                    if (clipInfo.getTrimInUs() >= videoClip.getTrimOut()) {
                        videoClip.changeTrimOutPoint(clipInfo.getTrimInUs() + 1L, true);
                    }
                    // The info takes the trim value the engine actually set.
                    clipInfo.setTrimInMs(videoClip.changeTrimInPoint(clipInfo.getTrimInUs(), true) / 1000);
                }
                // A trim out of 0 ms or less is left as it is.
                if (clipInfo.getTrimOutMs() > 0L && clipInfo.getTrimOutUs() != videoClip.getTrimOut()) {
                    StreamingContextController.stopSync();
                    clipInfo.setTrimOutMs(videoClip.changeTrimOutPoint(clipInfo.getTrimOutUs(), true) / 1000);
                }
            }
            // Volume, voice and transform come first; refreshMask only rebuilds mask data here,
            // while the engine mask comes from the transform and filter steps; then background and
            // blending.
            this.applyVolume(clipInfo, videoClip);
            applyVoiceFx(clipInfo, videoClip);
            this.notifyTransform2DInfo(clipInfo, videoClip, false);
            this.refreshMask(clipInfo, videoClip, false, false);
            this.applyFilterData(clipInfo, videoClip, null);
            this.applyClipBackground(clipInfo, videoClip, false);
            this.applyClipBlending(clipInfo, videoClip, false);
            // Keyframes are reset after every value they may touch has been set, and the animation
            // comes last.
            KeyframeOperator.resetKeyframesOnClip(this, clipInfo, videoClip);
            this.applyAnimation(clipInfo, videoClip);
        }
    }

    /**
     * Finds an overlay row's video track from the highest row; gives null when there are no
     * overlay clips or the track is still missing after one full rebuild.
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
     * Registers the font file with the engine and maps the name it returns to fontInfo; an empty
     * name is not mapped. Null when the project is disabled.
     */
    public final String registerFont(final String fontInfo) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final String registerFontByFilePath = this.getStreamingContext().registerFontByFilePath(fontInfo);
            if (!TextUtils.isEmpty((CharSequence)registerFontByFilePath)) {
                this.trackMap.put(registerFontByFilePath, fontInfo);
            }
            return registerFontByFilePath;
        }
        return null;
    }

    /**
     * Half of the transition before this clip, used to place this clip's keyframes; overlay clips,
     * the first clip, clips outside the list and no-transition cases give 0. An interval of
     * 600,000 gives 300,000.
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
                if (transitionInfo.isNoTransition()) {
                    return 0L;
                }
                return transitionInfo.getTransitionInterval() / 2;
            }
        }
        return 0L;
    }

    /**
     * Where the main track's real content ends in ms: a trailing placeholder's in point, else the
     * last clip's out point, else 0.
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
     * Removes every caption and compound caption from the timeline and empties captionFxMap.
     */
    public final void clearCaptions() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            NvsTimelineCaption nvsTimelineCaption;
            do {
                // Removes the first caption repeatedly until none is left or the engine returns
                // null from the removal.
                nvsTimelineCaption = this.getTimeline().getFirstCaption();
            } while ((nvsTimelineCaption != null ? this.getTimeline().removeCaption(nvsTimelineCaption) : null) != null);

            NvsTimelineCompoundCaption nvsTimelineCompoundCaption;
            do {
                nvsTimelineCompoundCaption = this.getTimeline().getFirstCompoundCaption();
            } while ((nvsTimelineCompoundCaption != null ? this.getTimeline().removeCompoundCaption(nvsTimelineCompoundCaption) : null) != null);

            this.captionFxMap.clear();
        }
    }

    /**
     * The stored play position in ms, as seekUs last wrote it, not the engine's current position;
     * 0 when nothing is stored or the project is disabled.
     */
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
     * Unlinks every caption info mapped to caption, then removes the caption from the timeline.
     */
    public final NvsTimelineCaption removeCaption2(final NvsTimelineCaption caption) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final HashSet set = new HashSet();
            final HashMap captionFxMap = this.captionFxMap;
            // Keys are collected first and removed after the loop, so the map is not changed while
            // it is iterated.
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
            return this.clipFxMap.get(nvsAnimatedSticker);
        }
        return null;
    }

    /**
     * Unlinks every caption info mapped to compoundCaption, then removes it from the timeline.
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

    public final List<NvsTimelineAnimatedSticker> getAnimatedStickers() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            return this.getTimeline().getAnimatedStickersByTimelinePosition(this.getTimelinePositionUs());
        }
        return null;
    }

    /**
     * Dispatches to the plain or compound caption removal; any other kind of effect is ignored.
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
        return (NvsStreamingContext)this.streamingContext.getValue();
    }

    /**
     * The span of textList from its earliest in point to its latest out point, or the whole
     * timeline when the span is empty: clips on 1000 to 4000 and 2000 to 7000 ms give 6000.
     */
    public final long getContentDuration() {
        final ArrayList pendingList = this.textList;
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
     * Creates the timeline on first use at level 1080 from pixelX and baseSize, logging its size
     * and the current thread.
     */
    public final NvsTimeline getTimeline() {
        NvsTimeline createTimeline = this.timeline;
        if (createTimeline == null) {
            createTimeline = TimelineUtil.createTimeline(1080, this.pixelX, this.baseSize);
            if (CommonUtils.isLevelEnabled(3)) {
                final NvsVideoResolution videoRes = createTimeline.getVideoRes();
                String str;
                if (videoRes != null) {
                    str = we.KeyboardUtils.toDisplayString(videoRes);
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

            // Track effects are drawn in z-value order, which is why addTrackVideoFx sets a z
            // value from each effect's row.
            createTimeline.enableRenderOrderByZValue(true);
            this.timeline = createTimeline;
        }
        return createTimeline;
    }

    /**
     * Takes an overlay clip's effect out of its list and off its engine clip; b refreshes the
     * preview.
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

    /** The timeline's current position in microseconds (getTimelinePositionUs). */
    public final long currentPosition() {
        return this.getTimelinePositionUs();
    }

    /**
     * The engine's current position in µs, not the stored play position.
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
     * Unbinds the sticker's data, then removes it from the timeline when it is a timeline sticker.
     */
    public final void removeAnimatedSticker2(final NvsAnimatedSticker nvsAnimatedSticker) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            this.clipFxMap.remove(nvsAnimatedSticker);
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

    public final void activate() {
        this.enabled = Boolean.TRUE;
        // A single-track project is enabled but is not registered and does not finish the current
        // project.
        if (!this.isSingleTrackMode()) {
            // Only one project stays active; the previous one is released.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this, StreamingProjectManager.currentProject)) {
                final MediaEditProject previous = StreamingProjectManager.currentProject;
                if (previous != null) {
                    previous.finishProject();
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
     * Takes a track effect out of filterInfos and off the main track; when the engine effect
     * cannot be found every track effect is rebuilt.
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
     * Adds mediaInfo to the audio list unless it is already there.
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
     * The main-track clip under the stored play position; a position at or past the end is moved
     * to the last microsecond, so the last clip is found.
     */
    final public NvsVideoClip getCurrentClip() {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            checked.booleanValue();
            long pos = this.getPlayPositionMs() * 1000;
            final NvsVideoTrack track = TimelineUtils.getVideoTrack(this.getTimeline(), 0);
            if (track != null) {
                if (pos >= this.getDurationUs()) {
                    pos = this.getDurationUs() - 1L;
                }
                return track.getClipByTimelinePosition(pos);
            }
        }
        return null;
    }

    /**
     * Unlike replaceCaption, the new caption goes to the end of the list and captionFxMap is not
     * touched.
     */
    public final void replaceCaptionInfo(final BaseCaptionInfo baseCaptionInfo, final BaseCaptionInfo baseCaptionInfo2) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            final ArrayList stickerList = this.captionList;
            stickerList.remove(baseCaptionInfo);
            stickerList.add(baseCaptionInfo2);
        }
    }

    public final void addCaptionInfo(final BaseCaptionInfo baseCaptionInfo) {
        final Boolean checked = this.checkEnabled();
        if (checked != null) {
            final boolean b = checked.booleanValue();
            this.captionList.add(baseCaptionInfo);
        }
    }

    /**
     * The index of the main-track clip under the play position, or null when there is none.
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
                // A copy is passed, because replaceClips empties mediaInfos before reading its
                // list.
                this.replaceClips(context, new ArrayList<>(this.videoClips));
            }
            final NvsVideoClip currentClip = this.getCurrentClip();
            if (currentClip == null) {
                return null;
            }
            // A negative index means the clip is not on the track, and null is returned.
            final Integer clipIndex2 = support.ErrorReporter.indexOfClip(track, currentClip);
            if (clipIndex2.intValue() >= 0) {
                return clipIndex2;
            }
            return null;
        }
        return null;
    }

    /** The timeline's length in milliseconds (getDurationSeconds already gives milliseconds). */
    public final long getDurationMs() {
        return getDurationSeconds();
    }

    /** Enables the project the way activate does; a single-track project stays unregistered. */
    public final void init() {
        activate();
    }

    /**
     * After a clip of the main track changed length or place: the preview is refreshed and the
     * clips' new trim and in/out points are read back into their infos.
     */
    public final void onTimelineChanged() {
        TimelineUtils.notifyTimelineUpdated(-1L, getTimeline(), 0);
        syncClipsFromTimeline();
    }

    /** Stops what the engine is playing before the tracks are rebuilt. */
    public final void stopPlayback() {
        StreamingContextController.pauseTimeline();
    }

    /**
     * Takes a picture-in-picture clip's video fx off its engine clip, so the fx of its list can be
     * put on again at one insertion index.
     */
    private void removePipFilters(MediaInfo mediaInfo) {
        NvsVideoClip clip = findClipForInfo(mediaInfo);
        if (clip == null) {
            return;
        }
        for (Object info : mediaInfo.getFilterData().getVideoFxInfoList()) {
            removeClipVideoFx(clip, (VideoFxInfo) info);
        }
    }

    /**
     * Marks a clip whose file is gone as missing, and a missing clip whose file is back as found.
     * Placeholders and files in the app's assets are not checked.
     */
    private void checkMediaFile(Context context, MediaInfo info) {
        if (info.getPlaceholder()) {
            return;
        }
        String path = info.getValidFilePath();
        if (path == null || path.isEmpty() || path.startsWith("assets:")) {
            return;
        }
        info.setMissingFile(!new File(path).exists());
    }

    /** The project's id in the drafts (the label field), under the name the Kotlin callers use. */
    public final String getMediaLabel() {
        return label;
    }

    public final void setMediaLabel(String mediaLabel) {
        this.label = mediaLabel;
    }

    // The same steps under the names the editor's timeline code calls them by.

    /** The main-track clips (mediaInfos). */
    public final ArrayList<MediaInfo> getVideoClipList() {
        return this.mediaInfos;
    }

    /** Keeps the timeline long enough for everything on it after an edit (source names the edit). */
    public final void updateTimeline(String source) {
        updateEmptyVideoClip(source);
    }

    /**
     * seekMs under the edit screens' name.
     */
    public final void seekTo(long positionMs) {
        seekMs(positionMs);
    }

    /**
     * Seeks that come while the preview plays (the edit screen's refresh goes through it): there
     * the timeline scrolls after the playback, which is already at that time and plays on. A touch
     * on the timeline stops the playback first, so the user's own scroll seeks.
     */
    public final PreviewSeeker previewSeeker = new PreviewSeeker();

    public final class PreviewSeeker {
        public final void seekTo(long positionMs) {
            // Ignored while the engine plays.
            if (!StreamingContextController.isPlaying()) {
                seekMs(positionMs);
            }
        }
    }

    /** seekTo for an edit that names itself (source), as the effect panel calls it. */
    public final void seekTo(long positionMs, String source) {
        seekMs(positionMs);
    }

    /** The timeline's length in milliseconds. */
    public final long getDuration() {
        return getDurationMs();
    }

    /** Where the main track's content ends, in milliseconds. */
    public final long getVideoDurationMs() {
        return getMainTrackEndMs();
    }

    /** Puts (or stretches) the trailing placeholder clip of durationMs on the main track. */
    public final void addEmptyClip(long durationMs, String source) {
        // Logs the length and source, then appends or stretches the placeholder.
        android.util.Log.i("MediaEditProject", "add empty clip " + durationMs + " ms: " + source);
        appendEmptyClip(durationMs);
    }

    /** The audio clips (audioClips); setting replaces them. */
    public final List<MediaInfo> getAudioClipList() {
        return this.audioClips;
    }

    public final void setAudioClipList(List<MediaInfo> list) {
        setAudioClips(list);
    }

    /** The picture-in-picture clips (pipClips); setting replaces them. */
    public final List<MediaInfo> getPipClipList() {
        return this.pipClips;
    }

    public final void setPipClipList(List<MediaInfo> list) {
        setPipList(list);
    }

    /** The track effects (filterInfos). */
    public final ArrayList<VideoFxInfo> getVideoFxInfoList() {
        return this.filterInfos;
    }

    /** Replaces the captions by list. */
    public final void setCaptionList(List list) {
        resetCaptionList(list);
    }

    /**
     * Puts the main track back to list (an undo or redo step): the timeline is rebuilt from copies,
     * so later edits leave the history's clips as they were.
     */
    public final void restoreVideoClips(Context context, List list) {
        // Each MediaInfo is deep-copied; other items are passed on as they are.
        ArrayList<Object> copies = new ArrayList<>(list.size());
        for (Object item : list) {
            copies.add(item instanceof MediaInfo ? ((MediaInfo) item).deepCopy() : item);
        }
        rebuildTimeline(context, copies);
    }

    /**
     * The project as it was before an export took out its unlocked pro features (the snapshot the
     * export page keeps in callback), or null.
     */
    public final SnapshotProject getProFeatureBackup() {
        return callback;
    }

    /** Puts the picture-in-picture clips back to copies of list (restoring the export backup). */
    public final void restorePipClips(List list) {
        setPipList(copiesOf(list));
    }

    /** Puts the captions back to copies of list. */
    public final void restoreCaptions(List list) {
        resetCaptionList(copiesOf(list));
    }

    /** Puts the backup's fourth list back: the audio clips (SnapshotProject.audioInfoList). */
    public final void restoreStickers(List list) {
        setAudioClips(copiesOf(list));
    }

    /** Puts the track effects back to copies of list. */
    public final void restoreEffects(List list) {
        setFilterList(copiesOf(list));
    }

    private static ArrayList<Object> copiesOf(List list) {
        // Items that are Copyable are deep-copied; others are shared with list.
        ArrayList<Object> copies = new ArrayList<>(list.size());
        for (Object item : list) {
            copies.add(item instanceof copy.Copyable ? ((copy.Copyable) item).deepCopy() : item);
        }
        return copies;
    }

    /** movePipClip under the name the track callbacks call (offsetMs in milliseconds). */
    public final void moveInPipClip(long offsetMs, MediaInfo info) {
        movePipClip(offsetMs, info);
    }

    /** The index of the main-track clip under the playhead (findCurrentClipIndex), or null. */
    public final Integer getSelectedVideoIndex(final Context context) {
        return findCurrentClipIndex(context);
    }

    /** Rebuilds this project's picture-in-picture tracks (the static notifyPipTrackChanged). */
    public final void notifyPipTrackChanged() {
        notifyPipTrackChanged(this);
    }

    /** Set while the project is changed in ways the undo history must not record. */
    public boolean saveSuppressed;

    public final boolean isSaveSuppressed() {
        return saveSuppressed;
    }

    /** The main-track clips (mediaInfos) under the name the rank view reads. */
    public final ArrayList<MediaInfo> getMediaInfoList() {
        return this.mediaInfos;
    }

    /**
     * The audio a template brought with it, kept while its clips are being replaced so the template
     * screen can offer it back (filled from audioClips when the template's media are chosen).
     */
    public final ArrayList<MediaInfo> pendingList = new ArrayList<>();

    /** Non-null when the project's timeline is ready (checkEnabled). */
    public final Boolean isPrepared() {
        return checkEnabled();
    }

    /** The main-track clip at index on the engine timeline (getClipAt). */
    public final NvsVideoClip getClip(int index) {
        return getClipAt(index);
    }

    // ---- effect panel (edit.fragment.videofx) names for the effect members above ----

    /** Adds the effect to the clip on the timeline (addClipVideoFx); null when it can't be added. */
    public final NvsVideoFx applyVideoFx(MediaInfo mediaInfo, VideoFxInfo videoFxInfo, boolean refresh) {
        return addClipVideoFx(mediaInfo, videoFxInfo, refresh);
    }

    /** Adds a track effect to the main track (addTrackVideoFx); null when it can't be added. */
    public final NvsTrackVideoFx applyTrackFx(VideoFxInfo videoFxInfo, boolean refresh) {
        return addTrackVideoFx(videoFxInfo, refresh);
    }

    /** Removes every track effect from the timeline and applies filterInfos again (rebuildVideoFx). */
    public final void rebuildTrackFx(boolean notify) {
        rebuildVideoFx(notify);
    }

    /** Adds the effect to the project's track effects (addVfxInfo). */
    public final void addVideoFxInfo(VideoFxInfo videoFxInfo) {
        addVfxInfo(videoFxInfo);
    }

    /** Non-null while the project has a timeline to edit (checkEnabled). */
    public final Boolean isTimelineReady() {
        return checkEnabled();
    }

    /** Fits the trailing empty clip to the furthest item again (updateEmptyVideoClip). */
    public final void refreshTimelineDuration(String source) {
        updateEmptyVideoClip(source);
    }

    /** Applies a changed track effect's points and values on the timeline (updateTrackVideoFx). */
    public static void updateVideoFx(MediaEditProject project, VideoFxInfo videoFxInfo) {
        updateTrackVideoFx(project, videoFxInfo);
    }

    /** Applies a changed effect of an overlay clip on the timeline (applyVideoFx2). */
    public final void updatePipVideoFx(MediaInfo pipClip, VideoFxInfo videoFxInfo, boolean refresh) {
        applyVideoFx2(pipClip, videoFxInfo, refresh);
    }

    /** Takes the effect off the overlay clip (removeVideoFx). */
    public final void deletePipVideoFx(MediaInfo pipClip, VideoFxInfo videoFxInfo, boolean refresh) {
        removeVideoFx(pipClip, videoFxInfo, refresh);
    }

    /** Takes the track effect off the timeline and out of filterInfos (removeTrackFx). */
    public final void deleteVideoFx(VideoFxInfo videoFxInfo, boolean refresh) {
        removeTrackFx(videoFxInfo, refresh);
    }

    /** Moves the overlay clip's effect by offsetUs (moveClipVideoFx). */
    public final void movePipVideoFx(MediaInfo pipClip, VideoFxInfo videoFxInfo, long offsetUs) {
        moveClipVideoFx(this, pipClip, videoFxInfo, offsetUs);
    }

    // ---- export (mveditor.export) names ----

    /**
     * The compile configurations handed to the engine on every export (the same table startExport
     * passes on); the export screen puts or removes the GIF encoder keys here.
     */
    @SuppressWarnings("unchecked")
    public final Hashtable<String, Object> getAttachmentMap() {
        return (Hashtable<String, Object>) this.objectTable;
    }

    /** The compile configurations table under the template export's name (getAttachmentMap). */
    public final Hashtable<String, Object> getCompileConfigurations() {
        return getAttachmentMap();
    }

    /** The height to compile the next export at (customCompileVideoHeight; 0 or less: the timeline's). */
    public final void setExportResolution(int height) {
        this.customCompileVideoHeight = height;
    }

    /** The frame rate to compile the next export at, stored in the compile configurations (setCompileFps). */
    public final void setExportFps(int fps) {
        setCompileFps(fps);
    }

    /**
     * Compiles the timeline into tempFile with the configurations, resolution and fps set before;
     * the engine's compile callbacks report progress and the result on getStateFlow (startExport).
     */
    public final void compile(File tempFile, boolean isVip, long startUs, long endUs) {
        startExport(tempFile, isVip, startUs, endUs);
    }

    /** Reads the main track's clips back into mediaInfos after a clip was removed from it (syncClipsFromTimeline). */
    public final void syncClipsFromTrack() {
        syncClipsFromTimeline();
    }

    /** Non-null while the project has a timeline and engine to work with (checkEnabled). */
    public final Boolean isEngineReady() {
        return checkEnabled();
    }

    /** The timeline's video width in pixels. */
    public final int getWidth() {
        // Reads the size from the timeline, creating it if needed.
        return getTimeline().getVideoRes().imageWidth;
    }

    /** The timeline's video height in pixels. */
    public final int getHeight() {
        return getTimeline().getVideoRes().imageHeight;
    }

    /** The length of the longest track in microseconds: the timeline's duration (getDurationUs). */
    public final long getMaxDurationUs() {
        return getDurationUs();
    }

    /** The number of track effects (filter track video fx) in the project. */
    public final int getVideoFxCount() {
        return this.filterInfos.size();
    }

    /** The export's compile statistics: the engine holder, whose failCount counts compiles since the last success. */
    public final MeiSheVideoCompiler getExportStats() {
        return getEngineHolder();
    }
}
