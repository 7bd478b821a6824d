/*
 * Keeps the editing state of one video project and writes it onto an NvsTimeline. The state is the
 * audio, caption, picture-in-picture and effect lists, the compile settings and the aspect ratio
 * and resolution. Per-clip methods copy a clip model's background, blending, mask, speed and 2D
 * transform onto the matching timeline clip through its property or raw effects. When asked, they
 * end with a timeline change notification. List methods replace project lists, move a
 * picture-in-picture clip or rebuild every audio track from audioList. computeEncodeResolution
 * picks an output size that a hardware H.264 decoder reports it can handle. Many entry points act
 * only when checkEnabled() returns non-null and otherwise leave state untouched.
 */
package com.synerix.android.media.editorbase.meishe;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.coordinator.SortComparator;
import app.filters.MaskType;
import clipfx.ClipEffectHelper;
import codec.CodecQuery;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.meishe.util.BackgroundFxUtil;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import logging.Logger;
import reporting.ErrorReporter;
import resolution.ResolutionPresets;
import text.StringBuilders;
import timeline.TimelineUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class MediaEditProject {
    public NvsTimeline nvsTimeline;
    /**
     * Written together with resolutionHeight at the end of computeEncodeResolution, after any
     * step-down of the size.
     */
    public int resolutionWidth;
    public String label;
    public int projectState;
    public CoverInfo coverInfo;
    /**
     * ratioWidth and ratioHeight are the aspect ratio passed to computeVideoResolution, and are
     * used again to derive a stepped-down height.
     */
    public float ratioWidth;
    public float ratioHeight;
    /**
     * isEditModeTwo tests this field against the value 2.
     */
    public int editMode;
    public int resolutionHeight;
    /**
     * Compile settings by key; setCompileFps stores its NvsRational under "fps" and replaces any
     * earlier entry.
     */
    public final Hashtable compileConfigurations;
    public final HashMap infoMap;
    /**
     * MediaInfo items, each with an audio track index; rebuildAudioTracks renumbers them and drops
     * any item whose clip cannot be added.
     */
    public final ArrayList audioList;
    public final ArrayList captionList;
    public final HashMap fxMap;
    /**
     * MediaInfo items, each with a picture-in-picture UI track number; movePipClip maps that
     * number to a timeline video track.
     */
    public final ArrayList pipList;
    public final ArrayList effectList;

    /**
     * Writes the clip model's background onto the clip's property effect: an image, a transparent
     * solid colour, a blur or a colour, followed by scale, translation and rotation. A clip whose
     * source file is missing gets the same reset as a clip with no background info.
     */
    public final void applyClipBackground(ClipInfo clipInfo, NvsVideoClip videoClip, boolean notifyChanged) {
        BackgroundInfo info;
        if (clipInfo.isMissingFile()) {
            info = null;
        } else {
            info = clipInfo.getBackgroundInfo();
        }
        NvsVideoFx fx = ClipEffectHelper.getPropertyFx(videoClip);
        // Without a property effect there is nowhere to write, so the method returns without
        // notifying even when notifyChanged is true.
        if (fx == null) {
            return;
        }
        if (info == null) {
            // Reset values: black colour and an identity transform (scale 1 and 1, translation 0
            // and 0, rotation 0).
            BackgroundFxUtil.applyColor(fx, "#000000");
            BackgroundFxUtil.applyTransform(fx, 1.0, 1.0, 0.0, 0.0, 0.0);
            if (notifyChanged) {
                TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
            }
            return;
        }
        switch (info.getType()) {
            case 1: {
                String imagePath = info.getImagePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    fx.setMenuVal("Background Mode", "Image File");
                    fx.setStringVal("Background Image", imagePath);
                } else {
                    fx.setMenuVal("Background Mode", "Color Solid");
                    fx.setColorVal("Background Color", new NvsColor(0.0F, 0.0F, 0.0F, 0.0F));
                }
                break;
            }
            case 2: {
                double blurRadius = info.getBlurRadius();
                fx.setMenuVal("Background Mode", "Blur");
                fx.setFloatVal("Background Blur Radius", blurRadius);
                break;
            }
            // Every type id other than 1 and 2 is treated as a plain colour taken from the info.
            default:
                BackgroundFxUtil.applyColor(fx, info.getColor());
                break;
        }
        // Runs after each of the three branches, so image, blur and colour backgrounds all get the
        // info's transform.
        BackgroundFxUtil.applyTransform(fx, info.getScaleX(), info.getScaleY(), info.getTransX(), info.getTransY(),
                info.getRotation());
        if (notifyChanged) {
            TimelineUtils.notifyTimelineChanged(-1L, getTimeline(), 0);
        }
    }

    public final boolean isEditModeTwo() {
        return editMode == 2;
    }

    /**
     * Replaces captionList with the items of list followed by those of otherList, keeping their
     * order. Null or empty arguments add nothing, and duplicates between the two lists are kept.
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

    /**
     * Sets the clip's blending mode and opacity from the model, but does nothing at all for a clip
     * whose source file is missing.
     */
    public final void applyClipBlending(ClipInfo clipInfo, NvsVideoClip clip, boolean notifyChanged) {
        if (clipInfo.isMissingFile()) {
            return;
        }
        clip.setBlendingMode(clipInfo.getBlendingInfo().getMode());
        // With keyframes, opacity is stored as a keyframe at a clip-relative time instead of as a
        // fixed value.
        if (!clipInfo.getKeyframeList().isEmpty()) {
            // Example: a play position of 5000 ms and an in point of 2,000,000 us give 3,000,000
            // us, and the clip offset from getClipOffsetUs is added to that before the keyframe is
            // written.
            long positionOffsetUs = getPlayPositionMs() * 1000 - clipInfo.getInPointUs();
            long clipOffsetUs = getClipOffsetUs((MediaInfo) clipInfo);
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
        // The logged opacity is read back from the clip after the effect was written.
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
     * Shifts one picture-in-picture clip by offsetMs, both in its model and on the timeline. The
     * model's in and out points always move by offsetMs. When the direct move on the timeline
     * cannot be done, every picture-in-picture track is rebuilt from the models instead.
     */
    public final void movePipClip(long offsetMs, MediaInfo info) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            ArrayList pipList = this.pipList;
            // Finds the highest UI track number in pipList; with an empty list it stays null and
            // nothing is moved.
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
                int trackCount = maxTrack.intValue() + 1;
                // Called before the timeline or the models are changed.
                EditMonitor.onBeforeEdit();
                ArrayList sameTrackList = new ArrayList<>();
                for (Object item : pipList) {
                    if (((MediaInfo) item).getPipUITrack() == info.getPipUITrack()) {
                        sameTrackList.add(item);
                    }
                }
                // The clip's index within its track is its position among the clips on the same UI
                // track, sorted with SortComparator(7); it is -1 when info is not in pipList.
                int indexOf = kotlin.collections.CollectionsKt.sortedWith(sameTrackList, new SortComparator(7)).indexOf(info);
                // pip UI tracks are numbered in the opposite order of the timeline video tracks
                int videoTrackIndex = trackCount - info.getPipUITrack();
                NvsTrack track = TimelineUtils.getVideoTrack(getTimeline(), videoTrackIndex);
                long newInPointUs = 1000 * (info.getInPointMs() + offsetMs);
                // A missing track, an index outside the track's clip count or a refused moveClip
                // all lead to the rebuild branch.
                if (track != null && indexOf >= 0 && indexOf < track.getClipCount()
                        && track.moveClip(indexOf, newInPointUs, false, true)) {
                    info.setInPointMs(info.getInPointMs() + offsetMs);
                    info.setOutPointMs(info.getOutPointMs() + offsetMs);
                } else {
                    info.setInPointMs(info.getInPointMs() + offsetMs);
                    info.setOutPointMs(info.getOutPointMs() + offsetMs);
                    // The models are shifted first, so the rebuild places the clip at its new
                    // position.
                    rebuildPipTracks(this);
                }
            }
        }
    }

    /**
     * Replaces captionList with the given list; the argument must not be null, because isEmpty is
     * called on it.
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
     * Adds, updates or removes the mask effect on the clip from the model's mask data. A null
     * info, null mask data or the NONE mask type all count as no mask.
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
                && info.getMaskData().getTypeId() != MaskType.NONE.getTypeId()) {
            noMask = false;
        } else {
            noMask = true;
        }
        if (noMask) {
            // With no mask, any existing mask effect is removed; otherwise an existing one is
            // looked up so it can be reused.
            ClipEffectHelper.removeMaskFx(clip);
        } else {
            fx = ClipEffectHelper.findMaskFx(clip);
        }
        // Image motion is turned off in both cases, with or without a mask.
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
        if (fx == null) {
            if (Logger.isLevelEnabled(4)) {
                Log.i("MediaEditProject", "method->applyNvsVideoClipMask add new maskFx");
                if (Logger.writeLogEnabled) {
                    LogHelper.i("MediaEditProject", "method->applyNvsVideoClipMask add new maskFx");
                }
            }
            // An existing mask effect is reused, so a clip keeps at most the one that findMaskFx
            // returns. If adding fails, filling is skipped below but the notification is still
            // sent.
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
     * Applies the speed and then copies the clip's resulting in, out and trim points back into the
     * model. The copy also runs when applySpeed returns false.
     */
    public final boolean applySpeedAndSyncPoints(MediaInfo info, NvsVideoClip clip, boolean notifyChanged) {
        boolean result = applySpeed(info, clip, notifyChanged);
        long inPoint = clip.getInPoint();
        long usPerMs = 1000;
        // Microseconds become milliseconds by integer division, which truncates: 1,500,999 us
        // gives 1500 ms.
        info.setInPointMs(inPoint / usPerMs);
        info.setOutPointMs(clip.getOutPoint() / usPerMs);
        info.setTrimInMs(clip.getTrimIn() / usPerMs);
        info.setTrimOutMs(clip.getTrimOut() / usPerMs);
        return result;
    }

    public final void setCompileFps(int fps) {
        // Stored as fps/1, so only whole frame rates can be set here.
        compileConfigurations.put("fps", new NvsRational(fps, 1));
        if (Logger.isLevelEnabled(3)) {
            String msg = "compileConfigurations: fps=" + fps;
            Log.d("MediaEditProject", msg);
            if (Logger.writeLogEnabled) {
                LogHelper.d("MediaEditProject", msg);
            }
        }
    }

    /**
     * Looks up the timeline clip for the model and reapplies blending with notification; if no
     * clip is found, nothing happens.
     */
    public final void updateClipBlending(MediaInfo clipInfo) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoClip clip = findVideoClip(clipInfo);
            if (clip != null) {
                applyClipBlending(clipInfo, clip, true);
            }
        }
    }

    /**
     * Rebuilds every timeline audio track from audioList. The steps are: close leading empty track
     * indices, clear the timeline's audio tracks, then add each track's clips in sorted order.
     * When avoidOverlap is true, a clip that starts before the previous clip on its track ends is
     * pushed to that end.
     */
    public final void rebuildAudioTracks(boolean avoidOverlap) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            EditMonitor.onBeforeEdit();
            ArrayList audioList = this.audioList;
            // Finds the item with the highest audio track index; on ties the first such item is
            // kept, because the test is strict.
            Iterator iterator = audioList.iterator();
            Object lastItem;
            if (!iterator.hasNext()) {
                lastItem = null;
            } else {
                lastItem = iterator.next();
                if (iterator.hasNext()) {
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
            // Removes tracks from the front until none remain; the loop also stops if a removal
            // fails, so it cannot spin forever.
            while (getTimeline().audioTrackCount() > 0 && getTimeline().removeAudioTrack(0)) {
            }
            // Starts at 0, so at least track 0 is created even when audioList is empty.
            int maxTrackIndex = 0;
            for (Object item : this.audioList) {
                MediaInfo audioInfo = (MediaInfo) item;
                if (audioInfo.getAudioTrackIndex() > maxTrackIndex) {
                    maxTrackIndex = audioInfo.getAudioTrackIndex();
                }
            }
            int trackIndex = 0;
            do {
                ArrayList trackClips = new ArrayList<>();
                for (Object item : this.audioList) {
                    if (((MediaInfo) item).getAudioTrackIndex() == trackIndex) {
                        trackClips.add(item);
                    }
                }
                // sortedWith returns a new list, so removing a failed item from audioList below
                // does not disturb this iteration.
                List sortedClips = kotlin.collections.CollectionsKt.sortedWith(trackClips, new SortComparator(8));
                NvsAudioTrack track;
                // After the clearing step the count usually starts at 0, so each index appends a
                // new track. Tracks that could not be removed are reused instead.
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
                    // Example: the previous clip ends at 4,000,000 us and this one starts at
                    // 3,500,000 us, so with avoidOverlap it is placed at 4,000,000 us.
                    long startUs = avoidOverlap && inPointUs < lastOutPoint ? lastOutPoint : inPointUs;
                    NvsAudioClip clip = track.addClip(audioInfo.getLocalPath(), startUs, audioInfo.getTrimInUs(),
                            audioInfo.getTrimOutUs());
                    if (clip != null) {
                        ClipEffectHelper.applyAudioClip(clip, audioInfo);
                        // Updated only when a clip was added, so a failed clip does not move the
                        // point later clips are pushed to.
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
                        // A clip the track rejects is dropped from the project, and its timing is
                        // reported as an error.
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
                        ErrorReporter.logError("MediaEditProject",
                                builder.append(durationMs).append("ms], ").append(timelineInfo).toString());
                    }
                }
                // Every rebuilt track, even one with no clips, gets unit volume gain on both
                // channels.
                track.setVolumeGain(1.0F, 1.0F);
            } while (++trackIndex <= maxTrackIndex);
        }
    }

    /**
     * Derives the output size from resolutionLevel and the aspect ratio. When the shorter side is
     * at least 1080, the size is lowered through the preset widths until an H.264 decoder accepts
     * it or a side reaches 720. The result goes into resolutionWidth and resolutionHeight.
     */
    public final void computeEncodeResolution(int resolutionLevel) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoResolution resolution = TimelineUtil.computeVideoResolution(resolutionLevel, this.ratioWidth,
                    ratioHeight);
            CodecQuery codecQuery = new CodecQuery();
            codecQuery.mimeType = "video/avc";
            int imageWidth = resolution.imageWidth;
            int imageHeight = resolution.imageHeight;
            // The 1080 test uses only this starting value; once inside, the loop ends only through
            // the break below.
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
                // The decoder list is built once per call and cached in codecQuery.codecInfos for
                // later passes.
                if ((ArrayList) codecQuery.codecInfos == null) {
                    String mimeType = (String) codecQuery.mimeType;
                    // The argument 1 requests the full codec list; encoders are skipped, and
                    // decoders that list "video/avc" are kept.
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
                                    // Below API 29 the hardware flag cannot be queried, so every
                                    // decoder counts as hardware.
                                    boolean hardware = Build.VERSION.SDK_INT >= 29 ? info.isHardwareAccelerated() : true;
                                    if (videoCapabilities.isSizeSupported(imageWidth, imageHeight) && hardware) {
                                        // A matching decoder ends the search and keeps the current
                                        // size.
                                        break sizeCheck;
                                    }
                                }
                            }
                        }
                    }
                    if (imageWidth > 720 && imageHeight > 720) {
                        // Scans ResolutionPresets.values from index 11 down, so that array needs
                        // at least twelve entries. The first width below the current one, or at
                        // most 720, is taken.
                        for (int index = 11; -1 < index; index--) {
                            int presetWidth = ResolutionPresets.values[index];
                            if (presetWidth < imageWidth || presetWidth <= 720) {
                                float width = presetWidth;
                                // The height follows the ratio and is rounded down to a multiple
                                // of 16. For a 16:9 ratio and width 1280 this gives 720.
                                imageHeight = (int) (ratioHeight / this.ratioWidth * width) / 16 * 16;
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
                        // Tries the smaller size against the decoders again.
                        continue;
                    }
                }
                resolution.imageWidth = imageWidth;
                resolution.imageHeight = imageHeight;
                break;
            }
            // When the loop did not run, these are the unchanged values from
            // computeVideoResolution.
            resolutionWidth = resolution.imageWidth;
            resolutionHeight = resolution.imageHeight;
        }
    }

    /**
     * Looks up the timeline clip for the model and reapplies its background with notification; if
     * no clip is found, nothing happens.
     */
    public final void updateClipBackground(MediaInfo clipInfo) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            NvsVideoClip clip = findVideoClip(clipInfo);
            if (clip == null) {
                return;
            }
            applyClipBackground(clipInfo, clip, true);
        }
    }

    public final void notifyCaptionChanged() {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            // Uses change type 2, where the per-clip methods use 0.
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
     * Replaces pipList with the given items; the argument must not be null. The timeline tracks
     * are not rebuilt here.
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
     * Writes the model's 2D transform into the clip's transform effect in normalized coordinates.
     * With no transform, every such effect is removed instead.
     */
    public final void applyTransform2D(ClipInfo mediaInfo, NvsVideoClip clip) {
        Boolean enabled = checkEnabled();
        if (enabled != null) {
            if (clip == null) {
                return;
            }
            Transform2DInfo transform2DInfo = mediaInfo.getTransform2DInfo();
            if (!transform2DInfo.hasTransform()) {
                // Removes transform effects one at a time until findTransform2DFx finds none.
                while (true) {
                    NvsVideoFx fx = ClipEffectHelper.findTransform2DFx(clip);
                    if (fx == null) {
                        return;
                    }
                    clip.removeRawFx(fx.getIndex());
                }
            }
            // Scale is taken relative to the base scale.
            float scaleX = transform2DInfo.getScaleX() / transform2DInfo.getBaseScale();
            float scaleY = transform2DInfo.getScaleY() / transform2DInfo.getBaseScale();
            float transX;
            float transY;
            if (transform2DInfo.getWidth() > 0 && transform2DInfo.getHeight() > 0) {
                float rawTransX = transform2DInfo.getTransX();
                float two = 2;
                // This works out to trans * 2 / (width * baseScale). Example: transX 250, width
                // 1000 and baseScale 1 give 0.5.
                transX = rawTransX * two / transform2DInfo.getWidth() / transform2DInfo.getScaleX() * scaleX;
                transY = transform2DInfo.getTransY() * two / transform2DInfo.getHeight() / transform2DInfo.getScaleY()
                        * scaleY;
            } else {
                // A zero or negative width or height leaves the clip untranslated.
                transX = 0.0F;
                transY = 0.0F;
            }
            NvsFx fx = ClipEffectHelper.obtainTransform2DFx(clip);
            if (fx != null) {
                fx.setBooleanVal("Is Normalized Coord", true);
                fx.setFloatVal("Scale X", (double) scaleX);
                fx.setFloatVal("Scale Y", (double) scaleY);
                fx.setFloatVal("Trans X", (double) transX);
                // The Y translation and the rotation are written with the opposite sign to the
                // model.
                fx.setFloatVal("Trans Y", -(double) transY);
                fx.setFloatVal("Rotation", -(double) transform2DInfo.getRotation());
                fx.setFloatVal("Rotation X", (double) transform2DInfo.getRotationX());
                fx.setFloatVal("Rotation Y", (double) transform2DInfo.getRotationY());
            }
        }
    }
}
