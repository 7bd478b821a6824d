/*
 * Renders a video effect that pairs each input frame with a precomputed mask image picked by time.
 * initParams, or the first render that finds them missing, reads the frame interval of the source
 * file and the list of mask frames. onDoRender then creates the mask texture once, maps the effect
 * time to a frame time, picks the nearest mask frame within one frame interval, uploads its
 * bitmap, fills the two input channels and draws a quad. deleteProgram clears the ready flags and
 * the list so everything is rebuilt on the next render.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.bumptech.glide.d_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsCustomVideoFx;
import com.meicam.sdk.NvsVideoClip;

import helper.ClipEffectHelper;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result.Failure;
import core.Lazy;

import strings.StringFormatter;

import app.util.CommonUtils;

public final class MattingVideoVfx extends VfxRenderer {
    /**
     * Slot 0 holds the input frame texture and slot 1 the mask texture; deleteProgram deletes
     * every slot after 0.
     */
    public final Lazy channelIndices = ClipEffectHelper.createLazy(MattingSlotFactory.intArraySixteen);
    /**
     * Triples of width, height and 1.0 per channel: positions 0–2 for the input frame, 3–5 for the
     * mask.
     */
    public final Lazy channelResolutions = ClipEffectHelper.createLazy(MattingSlotFactory.floatBufferFifteen);
    public final NvsVideoClip clip;
    public final Lazy debugEnabled = ClipEffectHelper.createLazy(MattingSlotFactory.falseFlagSeventeen);
    public final Lazy lazyDirPath;
    /**
     * Entries read from the matting directory; d_2.l searches them for the nearest time.
     */
    public final ArrayList maskFrames = new ArrayList();
    public boolean textureReady;

    /**
     * Largest allowed gap between a frame time and its mask frame time; 0 keeps maskReady false.
     */
    public int frameIntervalUs;
    public final MediaInfo mediaInfo;
    public boolean maskReady;
    public int maskTexture;

    public MattingVideoVfx(MediaInfo mediaInfo, NvsVideoClip nvsVideoClip, VFXConfig vFXConfig) {
        super(vFXConfig);
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.mediaInfo = mediaInfo;
        this.clip = nvsVideoClip;
        // The directory path is computed from the config on first use and reused for every frame's
        // mask file name.
        this.lazyDirPath = ClipEffectHelper.createLazy(new MattingDirPathProvider(vFXConfig));
    }

    public final FloatBuffer getChannelResolutions() {
        Object value;
        value = this.channelResolutions.getValue();
        return (FloatBuffer) value;
    }

    public final int[] getChannelIndices() {
        Object value;
        value = this.channelIndices.getValue();
        return (int[]) value;
    }

    public final boolean isDebug() {
        return ((Boolean) this.debugEnabled.getValue()).booleanValue();
    }

    @Override
    public final void deleteProgram() {
        // Clearing the flags makes the next onDoRender create a new mask texture and reread the
        // mask list.
        super.deleteProgram();
        this.textureReady = false;
        this.maskReady = false;
        this.maskFrames.clear();
        // Delete every channel texture except the input frame at index 0.
        if (getChannelIndices().length > 1) {
            int length = getChannelIndices().length - 1;
            int[] trimmed2 = new int[length];
            int[] channelIndices = getChannelIndices();
            int length2 = channelIndices.length;
            int outputIndex = 0;
            int currentIndex = 0;
            // Copies every slot but the first, so [in, mask, c] becomes [mask, c], and
            // indices.length − 1 names are deleted; glDeleteTextures ignores 0 names in slots
            // never filled.
            while (outputIndex < length2) {
                int texture = channelIndices[outputIndex];
                outputIndex++;
                int nextIndex = currentIndex + 1;
                if (currentIndex > 0) {
                    trimmed2[currentIndex - 1] = texture;
                }
                currentIndex = nextIndex;
            }
            IntBuffer buffer = IntBuffer.wrap(trimmed2);
            ((Buffer) buffer).position(0);
            GLES20.glDeleteTextures(length, buffer);
        }
    }

    @Override
    public final void initParams() {
        super.initParams();
        this.maskReady = initVideoInfo();
    }

    public final boolean initVideoInfo() {
        long elapsedTimeMs = System.currentTimeMillis();
        // If the file info is null or has no video stream, frameIntervalUs keeps its earlier
        // value, which starts at 0.
        NvsAVFileInfo fileInfo = StreamingContextProvider.getStreamingContext().getAVFileInfo(this.mediaInfo.getLocalPath());
        if (fileInfo != null) {
            if (fileInfo.getVideoStreamCount() > 0) {
                this.frameIntervalUs = d_2.r(fileInfo.getVideoStreamFrameRate(0));
            }
            if (isDebug() && CommonUtils.isLevelEnabled(4)) {
                String msg = StringFormatter.formatAndLogInfo("initFrameInterval frameInterval: ", this.frameIntervalUs, "MattingVideoVFX");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MattingVideoVFX", msg);
                }
            }
        }
        // The list is cleared before reading so repeated calls do not pile up duplicates.
        this.maskFrames.clear();
        List list_of_file_paths = d_2.s(this.vfxConfig.getMattingDirPath());
        this.maskFrames.addAll(list_of_file_paths);
        long methodCost = System.currentTimeMillis() - elapsedTimeMs;
        if (isDebug() && CommonUtils.isLevelEnabled(3)) {
            String msg = "method->initVideoInfo mattingDir: " + this.vfxConfig.getMattingDirPath() + " methodCost: " + methodCost;
            Log.d("MattingVideoVFX", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("MattingVideoVFX", msg);
            }
        }
        // True only when a frame interval and at least one mask frame are known.
        return this.frameIntervalUs != 0 && !this.maskFrames.isEmpty();
    }

    @Override
    public final void onDoRender(NvsCustomVideoFx.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, "renderCtx");
        // The mask texture is made once per program life and stored in slot 1.
        if (!this.textureReady) {
            if (CommonUtils.isLevelEnabled(3)) {
                String methodCost = "onDraw initTexture";
                Log.d("videoVfx", methodCost);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("videoVfx", methodCost);
                }
            }
            this.maskTexture = d_2.m();
            getChannelIndices()[1] = this.maskTexture;
            this.textureReady = true;
        }
        // Until loading succeeds it is retried on every rendered frame, and each failed frame logs
        // an error and draws nothing.
        if (!this.maskReady) {
            maskReady = initVideoInfo();
        }
        if (!this.maskReady) {
            CommonUtils.logError("MattingVideoVFX", InvalidMattingInfoMessage.instance);
        } else {
            long frameTimeUs = renderContext.effectTime;
            // elapsedTimeUs is used only in the log; the mask lookup uses finalFrameTimeUs from
            // d_2.B with the media info and clip.
            long elapsedTimeUs = frameTimeUs - renderContext.effectStartTime;
            long finalFrameTimeUs = d_2.B(frameTimeUs, mediaInfo, clip);
            if (isDebug() && CommonUtils.isLevelEnabled(3)) {
                StringBuilder sb = new StringBuilder();
                sb.append("elapsedTimeUs: ");
                sb.append(frameTimeUs);
                sb.append(" relativeTimeUs: ");
                sb.append(elapsedTimeUs);
                sb.append(" finalFrameTimeUs: ");
                sb.append(finalFrameTimeUs);
                sb.append(" ");
                String msg = sb.toString();

                Log.d("MattingVideoVFX", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MattingVideoVFX", msg);
                }
            }
            long finalFrameTimeUs2 = d_2.l(finalFrameTimeUs, this.maskFrames);
            // Use the nearest mask frame only when it lies within one frame interval.
            String mattingPath;
            // Example: with frameIntervalUs 33333 and frame time 1,000,000, a nearest mask time of
            // 1,040,000 is 40,000 away and gives an empty path, while 1,020,000 gives the path
            // built from the directory and "1020000".
            if (Math.abs(finalFrameTimeUs2 - finalFrameTimeUs) > frameIntervalUs) {
                mattingPath = "";
            } else {
                mattingPath = d_2.d((String) lazyDirPath.getValue(), String.valueOf(finalFrameTimeUs2));

            }
            if (isDebug() && CommonUtils.isLevelEnabled(4)) {
                StringBuilder sb = new StringBuilder();
                sb.append("method->handleMattingTexture frameTime: ");
                sb.append(finalFrameTimeUs);
                sb.append(" nearestFrameTime: ");
                sb.append(finalFrameTimeUs2);
                String msg = sb.toString();
                Log.i("MattingVideoVFX", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MattingVideoVFX", msg);
                }
            }
            Object tried = null;

            try {
                // An empty path skips decoding; a decode that throws becomes a Failure and then
                // null, and decodeFile also returns null for unreadable files, so all three cases
                // end in the logged error below.
                if (mattingPath.length() == 0) {
                    tried = null;
                } else {
                    tried = BitmapFactory.decodeFile(mattingPath);
                }
            } catch (Throwable throwable) {
                tried = ResultKt.createFailure(throwable);
            }
            Bitmap maskBitmap;
            if (tried instanceof Failure) {
                tried = null;
            }
            maskBitmap = (Bitmap) tried;
            if (maskBitmap == null) {
                CommonUtils.logError("MattingVideoVFX", NullVideoFrameMessage.instance);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture);
                // The bitmap's size is read before recycle, and recycling right after the upload
                // frees it since the texture now holds the pixels.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, maskBitmap, 0);
                getChannelIndices()[1] = maskTexture;
                getChannelResolutions().put(3, maskBitmap.getWidth());
                getChannelResolutions().put(4, maskBitmap.getHeight());
                getChannelResolutions().put(5, 1.0f);
                maskBitmap.recycle();
                // Slot 0 and the output resolution both take the input frame's size, so the output
                // matches the input.
                getChannelIndices()[0] = renderContext.inputVideoFrame.texId;
                getChannelResolutions().put(0, renderContext.inputVideoFrame.width);
                getChannelResolutions().put(1, renderContext.inputVideoFrame.height);
                getChannelResolutions().put(2, 1.0f);
                getResolution().put(0, renderContext.inputVideoFrame.width);
                getResolution().put(1, renderContext.inputVideoFrame.height);
                getResolution().put(2, 1.0f);
                // Both values are the times divided by 1000: an effectTime of 2,500,000 gives
                // 2500.
                long startSecond = renderContext.effectTime / 1000;
                long durationSecond = (renderContext.effectEndTime - renderContext.effectStartTime) / 1000;
                int n = programId;
                FloatBuffer floatBuffer = getResolution();
                int[] channelIndices = getChannelIndices();
                FloatBuffer channelResolutions = getChannelResolutions();
                Intrinsics.checkNotNullExpressionValue(channelResolutions, "<get-channelResolutions>(...)");
                setupShaderInputs(n, floatBuffer, channelIndices, channelResolutions, startSecond, durationSecond, false);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            }
        }
        // Runs on every path, including those that drew nothing.
        disableAttribArrays();
    }
}
