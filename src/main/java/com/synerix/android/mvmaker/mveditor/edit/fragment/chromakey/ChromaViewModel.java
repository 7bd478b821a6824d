/*
 * Builds a one-clip preview timeline for a media item, reapplies its rotation, scale, translation,
 * rotation angle and crop mask, and grabs one frame from it asynchronously for chroma-key colour
 * picking. grabChromaBitmap stores the new timeline in the timeline field and registers a
 * ChromaBitmapCallback on the shared streaming context before it starts the grab. releaseTimeline
 * takes both down again. cropBitmapIfNeeded trims a grabbed bitmap to the media's crop region.
 * Picked colour states reach the screen through the events flow, and chromaFilter holds a
 * chroma_key FilterInfo made once per view model.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

import ad.TimelineUtils;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import effect.ClipEffectHelper;
import logging.LogUtils;
import core.BeatPosition;
import strings.BuilderFactory;
import we.KeyboardUtils;

public final class ChromaViewModel extends ViewModel {
    /**
     * Preview timeline built by the last grabChromaBitmap; null before the first grab and after
     * releaseTimeline.
     */
    public NvsTimeline timeline;
    /**
     * No replay and no buffer, so each emit suspends until a collector takes the value, and a
     * collector that subscribes later misses earlier states.
     */
    public final MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final SharedFlow eventsFlow = FlowKt.asSharedFlow(events);
    /**
     * Created in the constructor with type chroma_key and never reassigned.
     */
    public final FilterInfo chromaFilter;

    /** Hands a picked colour state to the screen through events (eventsFlow). */
    public final void setTimedState(ChromaKeyState state) {
        // events has no buffer, so tryEmit drops the state while the screen collects it; emit waits for it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> events.emit(state, cont));
    }

    public ChromaViewModel() {
        FilterInfo info = new FilterInfo();
        info.setType("chroma_key");
        chromaFilter = info;
    }

    /**
     * Returns a centred sub-bitmap sized from the media's crop points, or the whole bitmap less a
     * 2px border when there are no crop points or fewer than 8 values; returns null when the
     * computed width or height is not positive. Example: points[0] = -0.5 and points[2] = 0.5 on a
     * 1000px wide bitmap give |(-1.0 * 1000) / 2| = 500px width.
     */
    public static Bitmap cropBitmapIfNeeded(MediaInfo info, Bitmap bitmap) {
        float[] cropPoints = info.getTransform2DInfo().getCropPoints();
        BeatPosition size;
        if (cropPoints != null) {
            // The branch below reads indices up to 5; shorter arrays are logged and the full
            // bitmap size is used instead.
            if (cropPoints.length < 8) {
                LogUtils.logLazy("ChromaViewModel", new CropPointsErrorMessage(cropPoints));
                size = new BeatPosition(bitmap.getWidth(), bitmap.getHeight());
            } else {
                // Crop size taken from the corner points of the crop region
                float widthSpan = (cropPoints[0] - cropPoints[2]) * bitmap.getWidth();
                float divisor = 2;
                int cropWidth = (int) Math.abs(widthSpan / divisor);
                // Height uses the vertical distance between points 1 and 5, scaled by the bitmap
                // height and halved the same way as the width.
                int cropHeight = (int) Math.abs((cropPoints[1] - cropPoints[5]) * bitmap.getHeight() / divisor);
                if (LogUtils.isLoggable(4)) {
                    String s = coil.fetch.d_2.h("method->cropBitmapIfNeeded cropW: ", cropWidth, " cropH: ", cropHeight,
                            "ChromaViewModel");
                    if (LogUtils.fileLogEnabled) {
                        LogHelper.logInfo("ChromaViewModel", s);
                    }
                }
                size = new BeatPosition(cropWidth, cropHeight);
            }
        } else {
            size = new BeatPosition(bitmap.getWidth(), bitmap.getHeight());
        }
        if (LogUtils.isLoggable(4)) {
            Object rectWidth = size.getFirst();
            Object rectHeight = size.getSecond();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            String s = "method->cropBitmapIfNeeded rectWH: " + rectWidth + "," + rectHeight + " originBitmapWH:" + width + "," + height;
            Log.i("ChromaViewModel", s);
            if (LogUtils.fileLogEnabled) {
                LogHelper.logInfo("ChromaViewModel", s);
            }
        }
        // Left and top centre the crop box; max with 0 keeps them non-negative when the box is
        // larger than the bitmap. Example: a 1000px wide bitmap with a 500px crop gives left =
        // 250.
        int left = Math.max((bitmap.getWidth() - ((Number) size.getFirst()).intValue()) / 2, 0);
        int top = Math.max((bitmap.getHeight() - ((Number) size.getSecond()).intValue()) / 2, 0);
        if (((Number) size.getFirst()).intValue() > 0 && ((Number) size.getSecond()).intValue() > 0) {
            // Centered crop, inset by 2px on each edge
            return Bitmap.createBitmap(bitmap, left + 2, top + 2,
                    Math.min(((Number) size.getFirst()).intValue(), bitmap.getWidth() - 2) - 2,
                    Math.min(((Number) size.getSecond()).intValue(), bitmap.getHeight() - 2) - 2);
        }
        // A zero or negative crop size, for example from identical points, yields null, and
        // callers must handle it.
        return null;
    }

    /**
     * Builds the preview timeline for mediaInfo and asynchronously grabs the frame at positionMs.
     * On any early failure callback receives null synchronously; otherwise the result comes
     * through ChromaBitmapCallback.
     */
    public final void grabChromaBitmap(MediaInfo mediaInfo, long positionMs, kotlin.jvm.functions.Function1 callback) {
        // Pauses shared playback before the streaming context is given a new timeline and grabber
        // callback.
        StreamingContextController.instance.pause();
        float widthPart = ((Number) mediaInfo.getResolution().getFirst()).intValue();
        float heightPart = ((Number) mediaInfo.getResolution().getSecond()).intValue();
        if (LogUtils.isLoggable(4)) {
            String s = "method->initTimeline [widthPart = " + widthPart + ", heightPart = " + heightPart + "]";
            Log.i("ChromaViewModel", s);
            if (LogUtils.fileLogEnabled) {
                LogHelper.logInfo("ChromaViewModel", s);
            }
        }
        // A missing or non-positive resolution in either dimension ends with callback(null).
        if (!(widthPart <= 0.0F) && !(heightPart <= 0.0F)) {
            NvsTimeline newTimeline = TimelineUtil.createTimeline(1080, widthPart, heightPart);
            if (LogUtils.isLoggable(3)) {
                NvsVideoResolution videoRes = newTimeline.getVideoRes();
                String s = BuilderFactory.concat("createTimeline: ", videoRes != null ? KeyboardUtils.toDisplayString(videoRes) : null, " (",
                        Thread.currentThread().getName(), ")");
                Log.d("ChromaViewModel", s);
                if (LogUtils.fileLogEnabled) {
                    LogHelper.logDebug("ChromaViewModel", s);
                }
            }
            // Stored before the clip is appended, so releaseTimeline can still remove this
            // timeline when a later step fails.
            this.timeline = newTimeline;
            NvsVideoTrack track = TimelineUtils.getVideoTrack(newTimeline);
            String localPath = mediaInfo.getLocalPath();
            long durationMs = mediaInfo.getDurationMs();
            long msToUs = 1000;
            // The clip spans the whole media; the duration is converted from ms to µs, e.g. 4000
            // ms → 4,000,000 µs.
            NvsVideoClip clip = track.appendClip(localPath, 0L, durationMs * msToUs);
            if (clip == null) {
                callback.invoke(null);
                return;
            }
            int imageWidth = newTimeline.getVideoRes().imageWidth;
            int imageHeight = newTimeline.getVideoRes().imageHeight;
            if (LogUtils.isLoggable(4)) {
                long clipDurationMs = mediaInfo.getDurationMs();
                String s = com.mbridge.msdk.dycreator.baseview.a_2.r("method->previewMedia width: ", imageWidth,
                        " height: ", imageHeight, " duration: ").append(clipDurationMs).toString();
                Log.i("ChromaViewModel", s);
                if (LogUtils.fileLogEnabled) {
                    LogHelper.logInfo("ChromaViewModel", s);
                }
            }
            // The size the new timeline reports is applied with changeVideoSize; a zero size ends
            // with callback(null).
            if (imageWidth > 0 && imageHeight > 0) {
                newTimeline.changeVideoSize(imageWidth, imageHeight);
                Transform2DInfo info;
                // A missing file uses a default Transform2DInfo, so no saved transform is applied.
                if (mediaInfo.isMissingFile()) {
                    info = new Transform2DInfo();
                } else {
                    info = mediaInfo.getTransform2DInfo();
                }
                int videoRotation = info.getVideoRotation();
                // Maps degrees to the clip's rotation index: 90→1, 180→2, 270→3, and any other
                // value→0.
                clip.setExtraVideoRotation(videoRotation != 90 ? videoRotation != 180 ? videoRotation != 270 ? 0 : 3 : 2 : 1);
                // Per-axis scale relative to the uniform scale; e.g. scaleX 2 with scale 2 gives
                // 1.
                float scaleX = info.getScaleX() / info.getScale();
                float scaleY = info.getScaleY() / info.getScale();
                float transX;
                float transY;
                if (info.getWidth() > 0 && info.getHeight() > 0) {
                    float rawTransX = info.getTransX();
                    float factor = 2;
                    // Because scaleX already divides by getScaleX, this reduces to rawTransX * 2 /
                    // (width * scale). Example: transX 100, width 1000, scale 1 → 0.2.
                    transX = rawTransX * factor / info.getWidth() / info.getScaleX() * scaleX;
                    transY = info.getTransY() * factor / info.getHeight() / info.getScaleY() * scaleY;
                } else {
                    // Without a positive width and height the offsets stay zero, which avoids
                    // dividing by zero.
                    transY = 0.0F;
                    transX = 0.0F;
                }
                // Remove every raw effect already on the clip
                while (true) {
                    NvsVideoFx rawFx = ClipEffectHelper.findRawFx(clip);
                    if (rawFx == null) {
                        break;
                    }
                    clip.removeRawFx(rawFx.getIndex());
                }
                // Ensures the transform effect exists before getTransformFx is read; each setter
                // below is skipped if it still returns null.
                ClipEffectHelper.ensureTransformFx(clip);
                NvsFx normalizedFx = ClipEffectHelper.getTransformFx(clip);
                if (normalizedFx != null) {
                    // Switches the transform effect to normalized coordinates, matching the width-
                    // and height-relative offsets computed above.
                    normalizedFx.setBooleanVal("Is Normalized Coord", true);
                }
                NvsFx scaleFx = ClipEffectHelper.getTransformFx(clip);
                double scaleXValue = scaleX;
                if (scaleFx != null) {
                    scaleFx.setFloatVal("Scale X", scaleXValue);
                }
                double scaleYValue = scaleY;
                if (scaleFx != null) {
                    scaleFx.setFloatVal("Scale Y", scaleYValue);
                }
                NvsFx transFx = ClipEffectHelper.getTransformFx(clip);
                double transXValue = transX;
                if (transFx != null) {
                    transFx.setFloatVal("Trans X", transXValue);
                }
                // The Y translation, and the rotation below, are negated before they are passed to
                // the effect.
                double transYValue = -(double) transY;
                if (transFx != null) {
                    transFx.setFloatVal("Trans Y", transYValue);
                }
                NvsFx rotationFx = ClipEffectHelper.getTransformFx(clip);
                if (rotationFx != null) {
                    rotationFx.setFloatVal("Rotation", -(double) info.getRotation());
                }
                // Only media with crop points gets a mask region built from them.
                if (info.getCropPoints() != null) {
                    NvsMaskRegionInfo maskRegionInfo = MaskHelper.toMaskRegionInfo(info.getCropPoints());
                    NvsVideoFx maskFx = ClipEffectHelper.getMaskFx(clip);
                    if (maskFx != null) {
                        EffectMaskUtils.applyMaskRegion(maskFx, maskRegionInfo);
                    }
                }
                NvsTimeline currentTimeline = this.timeline;
                if (currentTimeline != null) {
                    TimelineUtils.seekTimeline(-1L, currentTimeline, 0);
                }
                // Clamp the position into the trimmed range, in microseconds
                long trimInMs = mediaInfo.getTrimInMs();
                // Positions inside [trimIn, trimOut) are kept; earlier ones snap to trimIn and
                // later ones to trimOut - 1 ms. Example: with trim 1000–5000 ms, 500 → 1,000,000
                // µs and 6000 → 4,999,000 µs.
                long grabTimeUs = (positionMs < mediaInfo.getTrimOutMs() && trimInMs <= positionMs ? positionMs
                        : positionMs < mediaInfo.getTrimInMs() ? mediaInfo.getTrimInMs() : mediaInfo.getTrimOutMs() - 1L) * msToUs;
                long currentTimeMillis = System.currentTimeMillis();
                // The grabber callback is set before the grab starts so that this request's result
                // reaches ChromaBitmapCallback, which also receives the start time.
                StreamingContextProvider.getStreamingContext()
                        .setImageGrabberCallback(new ChromaBitmapCallback(callback, this, mediaInfo, currentTimeMillis));
                if (LogUtils.isLoggable(4)) {
                    Log.i("ChromaViewModel", "method->grabChromaBitmapAsync start ->");
                    if (LogUtils.fileLogEnabled) {
                        LogHelper.logInfo("ChromaViewModel", "method->grabChromaBitmapAsync start ->");
                    }
                }
                // A false return means the grab did not start, and callback then receives null at
                // once.
                boolean grabImageFromTimelineAsync = StreamingContextProvider.getStreamingContext()
                        .grabImageFromTimelineAsync(this.timeline, grabTimeUs, new NvsRational(1, 1), 0);
                if (LogUtils.isLoggable(4)) {
                    // Measures only the time to start the asynchronous grab, not the time to
                    // deliver the bitmap.
                    String s = "method->getClipBitmap cost: " + (System.currentTimeMillis() - currentTimeMillis);
                    Log.i("ChromaViewModel", s);
                    if (LogUtils.fileLogEnabled) {
                        LogHelper.logInfo("ChromaViewModel", s);
                    }
                }
                if (LogUtils.isLoggable(4)) {
                    String s = com.mbridge.msdk.dycreator.baseview.a_2.m("method->getClipBitmap grabImageFromTimelineAsync result: ",
                            grabImageFromTimelineAsync, "ChromaViewModel");
                    if (LogUtils.fileLogEnabled) {
                        LogHelper.logInfo("ChromaViewModel", s);
                    }
                }
                if (!grabImageFromTimelineAsync) {
                    callback.invoke(null);
                }
                return;
            }
            callback.invoke(null);
            return;
        }
        callback.invoke(null);
    }

    /**
     * Undoes grabChromaBitmap by pausing playback, emptying and removing the video track, and
     * removing the timeline from the streaming context. With no timeline it only resets the field.
     */
    public final void releaseTimeline() {
        NvsTimeline currentTimeline = this.timeline;
        if (currentTimeline != null) {
            StreamingContextController.instance.pause();
            TimelineUtils.getVideoTrack(currentTimeline).removeAllClips();
            currentTimeline.removeVideoTrack(0);
            StreamingContextProvider.getStreamingContext().removeTimeline(currentTimeline);
            // Detaches the ChromaBitmapCallback that grabChromaBitmap set.
            StreamingContextProvider.getStreamingContext().setImageGrabberCallback(null);
        }
        this.timeline = null;
    }
}
