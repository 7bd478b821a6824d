package com.synerix.android.media.editorbase.meishe;

import android.content.Context;
import android.util.Log;
import builders.BuilderFactory;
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
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrackVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import app.util.CommonUtils;
import effects.ClipEffectHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import app.filters.MaskType;
import reporting.ErrorReporter;
import runtime.LazyHolder;
import runtime.ResultFailure;
import app.coordinator.SortComparator;
import strings.StringFormatter;
import timeline.TimelineUtils;

public class MediaEditProject {
    public SnapshotProject callback;
    public NvsTimeline timeline;
    public int mode;
    public String projectId;
    public int trackIndex;
    public CoverInfo coverInfo;
    public float pixelX;
    public float baseSize;
    public final float aspectRatio;
    public final float pixelHeight;
    public RatioInfo ratioInfo;
    public int flags;
    public String projectName;
    public final LazyHolder streamingContext;
    public Boolean enabled;
    public int currentState;
    public final Hashtable objectTable;
    public final HashMap captionFxMap;
    public final LazyHolder timelineHolder;
    public final ArrayList mediaInfos;
    public final ArrayList audioClips;
    public final ArrayList captionList;
    public final ArrayList stickerList;
    public final HashMap clipFxMap;
    public final ArrayList effectList;
    public final ArrayList pipClipInfoList;
    public final LinkedHashMap trackMap;
    public final ArrayList filterList;
    public final ArrayList textList;
    public final ArrayList keyframeList;
    public final LazyHolder effectHolder;
    public final androidx.lifecycle.p0_2 timeLiveData;
    public final androidx.lifecycle.p0_2 stateLiveData;
    public final androidx.lifecycle.p0_2 eventLiveData;
    public final LinkedHashSet changedSet;
    public final LazyHolder projectHolder;

    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo, int flags, int mask) {
        // Bit 0x20 of mask discards the given flags and uses 0; the project name is always null on
        // this path.
        this(pixelX, baseSize, aspectRatio, pixelHeight, ratioInfo, (mask & 0x20) != 0 ? 0 : flags, null);
    }

    public MediaEditProject(float pixelX, float baseSize, float aspectRatio, float pixelHeight, RatioInfo ratioInfo, int flags, String projectName) {
        this.pixelX = pixelX;
        this.baseSize = baseSize;
        this.aspectRatio = aspectRatio;
        this.pixelHeight = pixelHeight;
        this.ratioInfo = ratioInfo;
        this.flags = flags;
        this.projectName = projectName;
        this.streamingContext = ClipEffectHelper.lazyOf(MeisheLazyProvider.STREAMING_CONTEXT);
        this.enabled = Boolean.FALSE;
        // -1 marks that no state has been set yet.
        this.currentState = -1;
        this.objectTable = new Hashtable<>();
        ProjectKind historyProject = ProjectKind.HistoryProject;
        this.captionFxMap = new HashMap<>();
        this.timelineHolder = ClipEffectHelper.lazyOf(new TimelineInitializer(this));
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
        this.effectHolder = ClipEffectHelper.lazyOf(MeisheLazyProvider.CACHE_PROVIDER);
        // Playback time starts at 0 so observers get a value before any seek.
        this.timeLiveData = new androidx.lifecycle.p0_2(Long.valueOf(0L));
        this.stateLiveData = new androidx.lifecycle.p0_2();
        this.eventLiveData = new androidx.lifecycle.p0_2();
        this.changedSet = new LinkedHashSet<>();
        this.projectHolder = ClipEffectHelper.lazyOf(new ProjectStateInitializer(this));
    }

    /** Rebuilds the picture-in-picture video tracks from the pip clip list. */
    public static void notifyPipTrackChanged(MediaEditProject mediaEditProject) {
        Boolean ready = mediaEditProject.isTimelineReady();
        if (ready != null) {
            // Syncing and playback are stopped before the video tracks are torn down and rebuilt.
            StreamingContextController.stopSyncTimer();
            mediaEditProject.stopPlayback();
            // Drop every track except the main one
            while (mediaEditProject.getTimeline().videoTrackCount() > 1) {
                NvsTimeline currentTimeline = mediaEditProject.getTimeline();
                if (!currentTimeline.removeVideoTrack(mediaEditProject.getTimeline().videoTrackCount() - 1)) {
                    break;
                }
            }
            int pipTrackIndex = 1;
            Iterator it = mediaEditProject.pipClipInfoList.iterator();
            Integer maxUiTrack = null;
            // maxUiTrack stays null for an empty pip list, and then only the main track is left.
            if (it.hasNext()) {
                maxUiTrack = ((MediaInfo) it.next()).getPipUITrack();
                while (it.hasNext()) {
                    Integer uiTrack = ((MediaInfo) it.next()).getPipUITrack();
                    if (maxUiTrack.compareTo(uiTrack) < 0) {
                        maxUiTrack = uiTrack;
                    }
                }
            }
            if (maxUiTrack != null) {
                // UI track numbers are reversed into timeline order. With a highest UI track of 2,
                // lastTrackIndex is 3, and timeline tracks 1, 2 and 3 receive UI tracks 2, 1 and
                // 0.
                int lastTrackIndex = maxUiTrack.intValue() + 1;
                do {
                    ArrayList pipClips = mediaEditProject.pipClipInfoList;
                    // A UI track number with no clips still gets an empty timeline track, so later
                    // track indexes stay aligned.
                    int uiTrack = lastTrackIndex - pipTrackIndex;
                    ArrayList trackClips = new ArrayList();
                    for (Object obj : pipClips) {
                        if (uiTrack == ((MediaInfo) obj).getPipUITrack()) {
                            trackClips.add(obj);
                        }
                    }
                    List sortedClips = kotlin.collections.u_2.b1(new SortComparator(9), trackClips);
                    NvsTimeline projectTimeline = mediaEditProject.getTimeline();
                    // After the teardown only the main track exists, so each pass normally appends
                    // the next track.
                    NvsVideoTrack pipTrack = pipTrackIndex == projectTimeline.videoTrackCount() ? mediaEditProject.getTimeline().appendVideoTrack() : mediaEditProject.getTimeline().getVideoTrackByIndex(pipTrackIndex);
                    // A missing track ends the whole rebuild, and the remaining UI tracks are not
                    // built.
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
                        // A clip may not start before the previous clip's out point on the same
                        // track. If the previous clip ends at 5,000,000us and this one asks for
                        // 4,000,000us, it starts at 5,000,000us.
                        long startUs = inPointUs >= lastOutPoint ? inPointUs : lastOutPoint;
                        NvsVideoClip addClip = pipTrack.addClip(mediaInfo.getLocalPath(), startUs, mediaInfo.getTrimInUs(), mediaInfo.getTrimOutUs());
                        if (addClip == null) {
                            // sortedClips is a separate list, so removing the failed clip from
                            // pipClipInfoList does not disturb this loop. lastOutPoint keeps its
                            // previous value.
                            mediaEditProject.pipClipInfoList.remove(mediaInfo);
                            long failedInPointUs = mediaInfo.getInPointUs();
                            long trimInUs = mediaInfo.getTrimInUs();
                            long trimOutUs = mediaInfo.getTrimOutUs();
                            long durationMs = mediaInfo.getDurationMs();
                            String timelineDescription = TimelineUtils.describe(mediaEditProject.getTimeline());
                            StringBuilder builder = BuilderFactory.newBuilder("Add pip clip fail: [In: ", failedInPointUs, "us, TrimIn: ");
                            builder.append(trimInUs);
                            coil.fetch.d_2.x(builder, "us, TrimOut: ", trimOutUs, "us, ");
                            ErrorReporter.logError("MediaEditProject",
                                    builder.append(durationMs).append("ms], ").append(timelineDescription).toString());
                        } else {
                            if (mediaInfo.isImageOrGif()) {
                                // Image and GIF clips get wrap mode 2 instead of the default.
                                addClip.setClipWrapMode(2);
                            }
                            if (CommonUtils.isLevelEnabled(3)) {
                                String message = StringFormatter.concatWithTag("Add pip clip, clipInfo: ", mediaInfo.getTimeInfo(), "MediaEditProject");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.debug("MediaEditProject", message);
                                }
                            }
                            mediaEditProject.syncClip(mediaInfo, addClip, false);
                            // The actual out point is read back from the added clip, because the
                            // start may have been pushed later.
                            lastOutPoint = addClip.getOutPoint();
                        }
                    }
                } while (++pipTrackIndex <= lastTrackIndex);
            }
        }
    }

    public static void updateTrackVideoFx(MediaEditProject mediaEditProject, VideoFxInfo videoFxInfo) {
        mediaEditProject.getClass();
        Boolean ready = mediaEditProject.isTimelineReady();
        if (ready != null) {
            StreamingContextController.stopSyncTimer();
            // The lookup must happen before the info's in point and z value are overwritten below,
            // because it matches on their old values.
            NvsTrackVideoFx nvsTrackVideoFx = findTrackVideoFx(TimelineUtils.getMainVideoTrack(mediaEditProject.getTimeline()), videoFxInfo);
            if (nvsTrackVideoFx != null) {
                // The z value is the negated absolute UI track, so UI track 3 gives -3 and UI
                // track -3 also gives -3.
                nvsTrackVideoFx.setZValue(-(float) Math.abs(videoFxInfo.getUiTrack()));
                // The int value is stored back so findTrackVideoFx can match it through the same
                // int cast.
                videoFxInfo.setZValue((int) nvsTrackVideoFx.getZValue());
                long uiInPointMs = videoFxInfo.getUiInPointMs();
                // UI times are in milliseconds and fx points in microseconds. 1,500ms becomes
                // 1,500,000us.
                long msToUs = 1000;
                nvsTrackVideoFx.changeInPoint(uiInPointMs * msToUs);
                nvsTrackVideoFx.changeOutPoint(videoFxInfo.getUiOutPointMs() * msToUs);
                if (videoFxInfo.isSimpleMode() && videoFxInfo.isCartoon()) {
                    CartoonInfo cartoonInfo = videoFxInfo.getCartoonInfo();
                    if (cartoonInfo != null) {
                        nvsTrackVideoFx.setFilterIntensity(cartoonInfo.getIntensity());
                    }
                }
                // The in and out points are read back from the fx rather than recomputed, so the
                // info mirrors whatever the fx accepted.
                videoFxInfo.setInPointUs(nvsTrackVideoFx.getInPoint());
                videoFxInfo.setOutPointUs(nvsTrackVideoFx.getOutPoint());
                videoFxInfo.refreshUiValues();
                TimelineUtils.seekTimeline(-1L, mediaEditProject.getTimeline(), 0);
            } else {
                // If no fx matches, the whole timeline is reloaded instead of patched.
                mediaEditProject.reloadTimeline(true);
            }
        }
    }

    /** Returns the lower raw fx index of the two special fx on the clip, or -1 if neither exists. */
    public static int getMinFxIndex(NvsVideoClip nvsVideoClip) {
        int minIndex;
        NvsVideoFx maskFx = ClipEffectHelper.findMaskFx(nvsVideoClip);
        int index = maskFx != null ? maskFx.getIndex() : -1;
        NvsVideoFx backgroundFx = ClipEffectHelper.findBackgroundFx(nvsVideoClip);
        int index2 = backgroundFx != null ? backgroundFx.getIndex() : -1;
        // With the mask at index 3 and the background at index 1, the result is 1.
        if (index != -1 && index2 != -1) {
            minIndex = Math.min(index, index2);
        } else if (index != -1) {
            minIndex = index;
        } else {
            minIndex = index2 != -1 ? index2 : -1;
        }
        return minIndex;
    }

    public static void moveClipVideoFx(MediaEditProject mediaEditProject, MediaInfo mediaInfo, VideoFxInfo videoFxInfo, long offsetUs) {
        mediaEditProject.getClass();
        Boolean ready = mediaEditProject.isTimelineReady();
        if (ready != null) {
            NvsVideoClip clip = mediaEditProject.findClip(mediaInfo);
            if (clip != null) {
                // The fx is found through the attachment value written in applyClipVideoFx.
                NvsVideoFx fx = ClipEffectHelper.findRawFxByAttachment(clip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
                if (fx != null) {
                    fx.movePosition(offsetUs);
                    videoFxInfo.setInPointUs(fx.getInPoint());
                    videoFxInfo.setOutPointUs(fx.getOutPoint());
                    videoFxInfo.refreshUiValues();
                }
                // The timeline is re-seeked even when the fx was not found.
                TimelineUtils.seekTimeline(-1L, mediaEditProject.getTimeline(), 0);
            }
        }
    }

    /** Finds the track fx at the info's in point whose z value matches the info. */
    public static NvsTrackVideoFx findTrackVideoFx(NvsVideoTrack track, VideoFxInfo videoFxInfo) {
        // Only fx covering the info's in point are checked, and the first one whose int-cast z
        // value matches is returned.
        List<NvsTrackVideoFx> trackVideoFxByPosition = track.getTrackVideoFxByPosition(videoFxInfo.getInPointUs());
        if (trackVideoFxByPosition != null) {
            for (NvsTrackVideoFx fx : trackVideoFxByPosition) {
                if ((int) fx.getZValue() == videoFxInfo.getZValue()) {
                    return fx;
                }
            }
        }
        return null;
    }

    public static void removeClipFilters(MediaInfo mediaInfo, MediaEditProject mediaEditProject) {
        Boolean ready = mediaEditProject.isTimelineReady();
        if (ready != null) {
            int indexOf = mediaEditProject.mediaInfos.indexOf(mediaInfo);
            NvsVideoClip clip;
            // A main-track clip is found by its index in mediaInfos on track 0. If that index has
            // no clip, the method returns and the filter list stays untouched.
            if (indexOf >= 0) {
                NvsVideoTrack track = TimelineUtils.getVideoTrack(mediaEditProject.getTimeline(), 0);
                if (track != null) {
                    clip = track.getClipByIndex(indexOf);
                } else {
                    clip = null;
                }
                if (clip == null) {
                    return;
                }
            } else {
                // Other clips are looked up by search; if none is found, the filter list is also
                // kept.
                clip = mediaEditProject.findClip(mediaInfo);
            }
            if (clip != null) {
                Iterator iterator = mediaInfo.getFilterData().getFilterInfoList().iterator();
                while (iterator.hasNext()) {
                    ClipEffectHelper.removeRawFxByAttachment(clip, ((FilterInfo) iterator.next()).getAttachment());
                }
                // The list is cleared only after every listed filter has been removed from the
                // clip.
                mediaInfo.getFilterData().getFilterInfoList().clear();
            }
        }
    }

    public static void removeClipVideoFx(NvsVideoClip nvsClip, VideoFxInfo videoFxInfo) {
        NvsVideoFx fx = ClipEffectHelper.findRawFxByAttachment(nvsClip, videoFxInfo.getAttachmentValue(), videoFxInfo.isSimpleMode());
        if (fx == null) {
            return;
        }
        // Simple-mode fx are removed by their index without the range and type checks below.
        if (videoFxInfo.isSimpleMode()) {
            nvsClip.removeRawFx(fx.getIndex());
            return;
        }
        int index = fx.getIndex();
        // An index outside the clip's raw fx range removes nothing.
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
        long visibleDurationUs = mediaInfo.getVisibleDurationMs() * 1000;
        ArrayList arrayList = new ArrayList();
        for (VideoFxInfo videoFxInfo : (ArrayList<VideoFxInfo>) mediaInfo.getFilterData().getVideoFxInfoList()) {
            // There is a 10,000us (10ms) margin. With a visible duration of 3,000ms (3,000,000us),
            // an fx starting at 2,995,000us is dropped, because 2,995,000 + 10,000 exceeds
            // 3,000,000.
            if (videoFxInfo.getInPointUs() + 10000 > visibleDurationUs) {
                arrayList.add(videoFxInfo);
            } else if (videoFxInfo.getOutPointUs() > visibleDurationUs) {
                videoFxInfo.setUiOutPointMs(visibleDurationUs / 1000);
                videoFxInfo.setOutPointUs(visibleDurationUs);
            }
        }
        // Removal is deferred until after the loop, so the list is not changed while it is being
        // iterated.
        if (!arrayList.isEmpty()) {
            mediaInfo.getFilterData().getVideoFxInfoList().removeAll((Collection) kotlin.collections.u_2.k1(arrayList));
        }
    }

    public static int insertMediaClipsWithDefaults(MediaEditProject mediaEditProject, Context context, int position, List newList, boolean select, int mask) {
        // Mask bit 8 forces select to true; bit 0x10 supplies the last argument.
        return mediaEditProject.insertMediaClips(context, position, newList, (mask & 8) != 0 ? true : select, (mask & 0x10) != 0);
    }

    public static void updateClipWithDefaults(MediaEditProject mediaEditProject, MediaInfo mediaInfo, boolean force, int mask) {
        // Mask bit 2 forces force to false; the third argument is always null here.
        mediaEditProject.updateClip(mediaInfo, (mask & 2) != 0 ? false : force, null);
    }

    /** Replaces the clip's raw fx for the given info; a negative position appends it. */
    public static NvsVideoFx applyClipVideoFx(NvsVideoClip clip, VideoFxInfo videoFxInfo, int position) {
        // Any existing fx for this info is removed first, so reapplying does not stack. This
        // happens even when creating the new fx fails, which leaves the clip without it.
        removeClipVideoFx(clip, videoFxInfo);
        int fxType = videoFxInfo.getFxType();
        NvsVideoFx fx = null;
        if (fxType == 0) {
            // The renderer is created once and cached on the info. A failed creation leaves it
            // null, so the next call tries again.
            if (videoFxInfo.renderer == null) {
                Object result;
                try {
                    result = VfxConfigCache.createRenderer(videoFxInfo);
                } catch (Throwable e) {
                    result = com.google.common.collect.f0_2.u(e);
                }
                videoFxInfo.renderer = (VfxRenderer) (result instanceof ResultFailure ? null : result);
            }
            VfxRenderer renderer = videoFxInfo.renderer;
            if (renderer == null) {
                return null;
            }
            // Start and duration are converted from milliseconds to microseconds. A negative
            // position appends instead of inserting.
            fx = position >= 0 ? clip.insertRawCustomFx(renderer, position, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000L)
                    : clip.appendRawCustomFx(renderer, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000);
        } else if (videoFxInfo.getFxType() == 1 && videoFxInfo.isCartoon()) {
            CartoonInfo cartoonInfo = videoFxInfo.getCartoonInfo();
            if (cartoonInfo == null) {
                return null;
            }
            fx = position >= 0 ? clip.insertRawBuiltinFx("Cartoon", position, videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000L)
                    : clip.appendRawBuiltinFx("Cartoon", videoFxInfo.getUiInPointMs() * 1000L, videoFxInfo.getVisibleDurationMs() * 1000);
            if (fx != null) {
                fx.setBooleanVal("Stroke Only", cartoonInfo.isStrokeOnly());
                fx.setBooleanVal("Grayscale", cartoonInfo.isGrayscale());
                fx.setFilterIntensity(cartoonInfo.getIntensity());
            }
        }
        if (fx != null) {
            // The fx hash code becomes the attachment key. It is stored on both the info and the
            // fx so later lookups by attachment can find this fx.
            String attachment = String.valueOf(fx.hashCode());
            videoFxInfo.setAttachmentValue(attachment);
            fx.setAttachment("FILTER_TYPE_CUSTOM_VIDMA", attachment);
        }
        return fx;
    }

    public static void applyVoiceFx(ClipInfo clipInfo, NvsVideoClip videoClip) {
        // All audio fx are cleared first, so an info without a voice fx leaves the clip with none.
        videoClip.removeAllAudioFx();
        VoiceFxInfo voiceFxInfo = clipInfo.getVoiceFxInfo();
        if (voiceFxInfo != null) {
            videoClip.appendAudioFx(voiceFxInfo.getFxName());
        }
    }

    public static void refreshClipSettings(MediaEditProject mediaEditProject, MediaInfo mediaInfo) {
        mediaEditProject.applyClipSettings(mediaInfo, mediaEditProject.findVideoClip(mediaInfo), true, true);
    }

    public final void fillMaskByInfo(ClipInfo clipInfo, NvsVideoFx nvsVideoFx) {
        // A null clip info or null mask data leaves the fx unchanged.
        if (clipInfo == null) {
            return;
        }
        MaskData maskData = clipInfo.getMaskData();
        if (maskData == null) {
            return;
        }
        nvsVideoFx.setIgnoreBackground(true);
        nvsVideoFx.setRegional(true);
        nvsVideoFx.setBooleanVal("Inverse Region", maskData.isReverse());
        nvsVideoFx.setBooleanVal("Keep RGB", true);
        // The offset from the clip start is computed in microseconds: playhead ms times 1000,
        // minus the clip's in point. Adding the trim offset gives a time inside the source. With a
        // playhead at 5,000ms, an in point of 3,000,000us and a trim offset of 1,000,000us, the
        // result is 3,000,000us.
        long positionInClipUs = (getCurrentPositionMs() * 1000) - clipInfo.getInPointUs();
        // This cast requires clipInfo to be a MediaInfo.
        long trimOffsetUs = getTrimOffsetUs((MediaInfo) clipInfo);
        // A text mask clears the region info; every other mask type clears the text mask string
        // below.
        if (maskData.getType() == MaskType.TEXT.getTypeId()) {
            nvsVideoFx.setRegionalFeatherWidth(maskData.getFeatherWidth());
            nvsVideoFx.setRegionInfo(null);
        } else {
            nvsVideoFx.setStringVal("Text Mask Description String", "");
            NvsMaskRegionInfo nvsMaskRegionInfo = new NvsMaskRegionInfo();
            maskData.syncToNvsMaskRegionInfo(nvsMaskRegionInfo);
            // Without keyframes, the values are set once for the whole fx. With keyframes, they
            // are written at the current source time so existing keyframes are kept.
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

    public final void finishProject() {
        androidx.lifecycle.p0_2 liveData = stateLiveData;
        // The state live data is detached from the controller first, so it stops receiving
        // updates.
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
        // Sync is stopped before the timeline is removed from the streaming context; a null
        // timeline skips both steps.
        if (timeline != null) {
            StreamingContextController.stopSyncTimer();
            StreamingContextProvider.getStreamingContext().removeTimeline(timeline);
        }
        enabled = Boolean.FALSE;
        if (CommonUtils.isLevelEnabled(3)) {
            String message = StringFormatter.concatWithTag("Project finished projectId: ", projectId, "MediaEditProject");
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MediaEditProject", message);
            }
        }
    }

    /** Applies the clip's speed settings; returns false only when a curve speed change fails. */
    public final boolean applySpeed(ClipInfo clipInfo, NvsVideoClip clip, boolean notifyChanged) {
        SpeedInfo speedInfo = clipInfo.getSpeedInfo();
        int speedStatus = speedInfo.getSpeedStatus();
        // Status 1 with a null or empty curve falls through and returns true without changing the
        // clip.
        if (speedStatus == 1) {
            SpeedCurveInfo curveInfo = speedInfo.getSpeedCurveInfo();
            String curveSpeed;
            if (curveInfo != null) {
                curveSpeed = curveInfo.getCurveSpeed();
            } else {
                curveSpeed = null;
            }
            boolean keepAudioPitch = speedInfo.getKeepAudioPitch();
            if (curveSpeed != null && curveSpeed.length() != 0) {
                // Sync is stopped before every speed change, and listeners are notified only when
                // notifyChanged is set.
                StreamingContextController.stopSyncTimer();
                boolean changeCurvesVariableSpeed = clip.changeCurvesVariableSpeed(curveSpeed, keepAudioPitch);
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
            // Status 0 resets to normal speed and always drops the keep-pitch setting. Any other
            // status does nothing.
            clip.changeSpeed(1.0, false);
            if (notifyChanged) {
                onTimelineChanged();
            }
        }
        return true;
    }

    /** Moves the dragged clip on the main track so the track follows the ranked list. */
    public final void reorderVideoClips(EditActivity context, ArrayList rankedList, MediaInfo draggingVideoClip) {
        Boolean ready = isTimelineReady();
        if (ready != null) {
            ArrayList clips = this.mediaInfos;
            MediaInfo lastClip = (MediaInfo) kotlin.collections.u_2.I0(clips.size() - 1, clips);
            MediaInfo placeholder;
            // A trailing placeholder is kept out of the ranking and added back afterwards
            if (lastClip != null && lastClip.getPlaceholder()) {
                // The placeholder is taken off the list here, which is why both the error path and
                // the success path add it back.
                placeholder = (MediaInfo) kotlin.collections.r_2.x0(clips);
            } else {
                placeholder = null;
            }
            // The ranked list must match the clip list without the placeholder. The placeholder is
            // restored before throwing so the list is left whole.
            if (rankedList.size() != clips.size()) {
                if (placeholder != null) {
                    clips.add(placeholder);
                }
                throw new IndexOutOfBoundsException(StringFormatter.concat("inconsistent video clip size, ranked size: ",
                        rankedList.size(), ", original size: ", clips.size()));
            }
            int targetIndex = rankedList.indexOf(draggingVideoClip);
            int currentIndex = clips.indexOf(draggingVideoClip);
            // When nothing moves, the method returns without syncing or notifying.
            if (targetIndex == currentIndex) {
                return;
            }
            StreamingContextController.stopSyncTimer();
            NvsVideoTrack track = TimelineUtils.getMainVideoTrack(getTimeline());
            int step = targetIndex > currentIndex ? 1 : -1;
            int nextIndex;
            // The clip is moved one step at a time between neighbours. Going from index 1 to index
            // 4 takes the moves 1→2, 2→3 and 3→4.
            for (; currentIndex != targetIndex; currentIndex = nextIndex) {
                nextIndex = currentIndex + step;
                track.moveClip(currentIndex, nextIndex);
            }
            clips.clear();
            clips.addAll(rankedList);
            // lastIndex is taken before the placeholder is re-added, so it points to the last real
            // clip. That clip has its transition cleared.
            int lastIndex = com.google.common.collect.f0_2.F(clips);
            if (placeholder != null) {
                clips.add(placeholder);
            }
            Iterator iterator = clips.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int following = index + 1;
                MediaInfo clipInfo = (MediaInfo) iterator.next();
                NvsVideoClip clipByIndex = track.getClipByIndex(index);
                // The track must have a clip at every index of the list, including the
                // placeholder; otherwise an exception is thrown.
                if (clipByIndex == null) {
                    throw new IndexOutOfBoundsException(StringFormatter.concat("inconsistent video clip size, videoClipInfoList size: ",
                            clips.size(), ", videoTrack clip size: ", track.getClipCount()));
                }
                syncClip(clipInfo, clipByIndex, true);
                if (index == lastIndex) {
                    clipInfo.setTransitionInfo(null);
                }
                updateTransition(context, clipInfo);
                index = following;
            }
            onTimelineChanged();
        }
    }
}
