/*
 * Renders a PAG animation as a custom video effect, one output frame per onDoRender call. On a new
 * output size, updatePagForSize picks the PAG asset whose aspect ratio is closest and finds an
 * image-frame list or video with the same ratio. onDoRender then builds a texture-backed
 * PAGSurface and PAGPlayer and places the input frame, plus an optional overlay picture, into the
 * composition's editable layers. It renders the composition at a progress taken from effect time
 * and draws it through the shader next to the input. Any failure switches to a plain pass-through
 * draw for a retry window, and deleteProgram clears every piece of state so the next frame starts
 * over.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLException;
import android.util.Log;

import vfx.asset.ImagesAsset;
import vfx.asset.PagAsset;
import vfx.asset.VideoAsset;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.vfx.effect.util.FloatComparator;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.meicam.sdk.NvsCustomVideoFx;
import com.meicam.sdk.NvsVideoFrameRetriever;

import reporting.ErrorReporter;

import imageload.GlideTransformHolder;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import lazy.Lazy;

import lazyinit.LazyInit;

import logging.LogConfig;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGLayer;
import org.libpag.PAGPlayer;
import org.libpag.PAGSurface;

import random.RandomSource;

public final class PagVfx extends VfxRenderer {
    /**
     * Aspect ratio of the PAG asset now loaded; 0 means nothing is loaded, which forces
     * updatePagForSize to pick and load an asset on the next render.
     */
    public float previousPagRatio;
    /**
     * File paths of overlay frames for the current ratio; when non-empty they take priority over
     * the video retriever in createOverlayImage.
     */
    public List imageFrameList;
    public NvsVideoFrameRetriever videoFrameRetriever;
    /**
     * GL texture that backs pagSurface; releasePagResources nulls it before deleting it, so a
     * repeated release never deletes the same id twice.
     */
    public Integer textureId;
    public PAGFile pagFile;
    public PAGPlayer pagPlayer;
    public PAGSurface pagSurface;
    public final int channelCount;
    /**
     * Per-channel texture ids for the shader: slot 0 holds the input frame and slot 1 the PAG
     * output texture, both written in onDoRender just before bindUniforms.
     */
    public final Lazy intParams;
    /**
     * Per-channel sizes as width, height, 1.0 triples: indices 0 to 2 describe the input frame and
     * 3 to 5 the PAG texture at output size.
     */
    public final Lazy channelResolutions;
    /**
     * -1 while rendering normally; after a failure it holds the wall-clock time in ms, which opens
     * a pass-through window of retryDelay.
     */
    public long lastRenderTime;
    /**
     * Single-channel texture and size buffers used only by renderWithoutEffect, so the
     * pass-through path never overwrites the two-channel buffers.
     */
    public final Lazy noOpIntParams;
    public final Lazy noOpFloatParams;
    /**
     * Pass-through window in ms after a failure: 1000 for a GLException, 3000 for any other error.
     */
    public long retryDelay;
    /**
     * Slot 0 receives the fence sync handle written by flushAndFenceSync; it is reset to 0 once
     * waited on and deleted.
     */
    public final Lazy fenceSyncs;

    public PagVfx(VFXConfig vfxConfig) {
        super(vfxConfig);
        channelCount = 2;
        intParams = LazyInit.of(new PagIntArrayInit(this));
        channelResolutions = LazyInit.of(new PagFloatBufferInit(this));
        lastRenderTime = -1L;
        noOpIntParams = LazyInit.of(FilterParamKind.INT_ARRAY_SINGLE);
        noOpFloatParams = LazyInit.of(FilterParamKind.FLOAT_BUFFER_SINGLE);
        retryDelay = 1000L;
        fenceSyncs = LazyInit.of(FilterParamKind.LONG_ARRAY_SINGLE);
    }

    /**
     * Returns the overlay picture for the current frame, or null when none is available. A
     * non-empty frame list wins over the video, and a failed decode returns null without trying
     * the video.
     */
    public final PAGImage createOverlayImage(NvsCustomVideoFx.RenderContext ctx) {
        List list = this.imageFrameList;
        if (list != null && !list.isEmpty()) {
            // Image frames advance every 40 ms of effect time
            int i = (int) ((ctx.effectTime - ctx.effectStartTime) / 1000.0 / 40 % list.size());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            // Bitmap format follows a shared flag, and inScaled is off so the file is decoded at
            // its stored pixel size.
            options.inPreferredConfig = GlideTransformHolder.useArgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap decodeFile = BitmapFactory.decodeFile((String) list.get(i), options);
            if (decodeFile != null) {
                return PAGImage.FromBitmap(decodeFile);
            }
            return null;
        }
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.videoFrameRetriever;
        if (nvsVideoFrameRetriever != null) {
            long j = ctx.effectTime - ctx.effectStartTime;
            PAGPlayer pAGPlayer = this.pagPlayer;
            // A missing player or a zero player duration falls back to the configured duration,
            // multiplied by 1000 to match effect-time units. The default of 3000 gives 3,000,000.
            long duration = pAGPlayer != null ? pAGPlayer.duration() : 0L;
            if (duration == 0) {
                Long configDuration = vfxConfig.getDuration();
                duration = 1000 * (configDuration != null ? configDuration.longValue() : 3000L);
            }
            // Taking elapsed time modulo the duration loops the video, and frames are fetched at a
            // custom height of 640.
            Bitmap frameAtTimeWithCustomVideoFrameHeight = nvsVideoFrameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(j % duration, 640);
            if (frameAtTimeWithCustomVideoFrameHeight != null) {
                return PAGImage.FromBitmap(frameAtTimeWithCustomVideoFrameHeight);
            }
        }
        return null;
    }

    /**
     * Draws the input frame unchanged through the shader program as its only channel; used when
     * nothing is loaded and during the retry window after a failure.
     */
    public final void renderWithoutEffect(NvsCustomVideoFx.RenderContext ctx) {
        ((int[]) this.noOpIntParams.getValue())[0] = ctx.inputVideoFrame.texId;
        ((FloatBuffer) this.noOpFloatParams.getValue()).put(0, ctx.inputVideoFrame.width);
        ((FloatBuffer) this.noOpFloatParams.getValue()).put(1, ctx.inputVideoFrame.height);
        ((FloatBuffer) this.noOpFloatParams.getValue()).put(2, 1.0F);
        getResolution().put(0, ctx.inputVideoFrame.width);
        getResolution().put(1, ctx.inputVideoFrame.height);
        getResolution().put(2, 1.0F);
        long j = ctx.effectTime;
        long j2 = 1000;
        // Effect time and effect length are divided by 1000 before being handed to bindUniforms,
        // the same scaling onDoRender uses.
        long j3 = j / j2;
        long j4 = (ctx.effectEndTime - ctx.effectStartTime) / j2;
        // A fresh random value is set only when the program exposes iRandom.
        if (getAttribLocation(programId, "iRandom") != -1) {
            setParam((GlSlParam) VfxParams.zeroParam.getValue(), RandomSource.DEFAULT.next());
        }
        int i3 = programId;
        FloatBuffer b2 = getResolution();
        int[] iArr2 = (int[]) this.noOpIntParams.getValue();
        FloatBuffer floatBuffer = (FloatBuffer) this.noOpFloatParams.getValue();
        bindUniforms(i3, b2, iArr2, floatBuffer, j3, j4, false);
        // Draws a four-vertex triangle strip.
        GLES20.glDrawArrays(5, 0, 4);
        finishDraw();
    }

    /**
     * Releases the surface first, then the player, then the texture behind them. All three
     * references are nulled, so the method can be called again at no cost.
     */
    public final void releasePagResources() {
        PAGSurface pAGSurface = this.pagSurface;
        if (pAGSurface != null) {
            pAGSurface.release();
        }
        this.pagSurface = null;
        PAGPlayer pAGPlayer = this.pagPlayer;
        if (pAGPlayer != null) {
            pAGPlayer.release();
        }
        this.pagPlayer = null;
        Integer num = this.textureId;
        if (num != null) {
            int intValue = num.intValue();
            this.textureId = null;
            IntBuffer wrap = IntBuffer.wrap(new int[]{intValue});
            wrap.position(0);
            GLES20.glDeleteTextures(1, wrap);
        }
    }

    public final void updatePagForSize(int i, int i2) {
        // Example: 1920x1080 gives 1.777; among asset ratios 1.0, 1.78 and 0.5625, the loop keeps
        // 1.78. Because the comparison is strict, a tie keeps the earlier asset.
        float f = (float) i / i2;
        List<PagAsset> list = vfxConfig.getPag();
        PagAsset pagAsset = null;
        if (list != null) {
            // Pick the asset whose ratio is closest to the output ratio
            for (PagAsset next : list) {
                if (pagAsset == null || Math.abs(pagAsset.ratio - f) > Math.abs(next.ratio - f)) {
                    pagAsset = next;
                }
            }
        }
        if (pagAsset == null) {
            return;
        }
        float ratio = pagAsset.ratio;
        // A ratio within 0.001 of the loaded one keeps pagFile, the frame list and the retriever
        // as they are. The caller still rebuilds the surface for the new size.
        if (Math.abs(this.previousPagRatio - ratio) < 0.001F) {
            if (LogConfig.isLoggable(3)) {
                String message = "same ratio, previousPagRatio: " + this.previousPagRatio + ", curRatio: " + f
                        + ", no need to reinitialize pag resources";
                Log.d("PagVFX::", message);
                if (LogConfig.fileLogEnabled) {
                    LogHelper.log("PagVFX::", message);
                }
            }
            return;
        }
        String str = pagAsset.pag;
        // With a blank path the method returns before storing the ratio, so the next size change
        // tries the lookup again.
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        // From here pagFile is replaced and the ratio is recorded, even if the companion image or
        // video lookup finds nothing below.
        this.previousPagRatio = ratio;
        this.pagFile = PAGFile.Load(str);
        if (LogConfig.isLoggable(3)) {
            String message = coil.fetch.d_2.n("onInit pagPath: ", str, " name: ", vfxConfig.getName(), ", ratio: ")
                    .append(ratio).toString();
            Log.d("PagVFX::", message);
            if (LogConfig.fileLogEnabled) {
                LogHelper.log("PagVFX::", message);
            }
        }
        List<ImagesAsset> image2 = vfxConfig.getImage();
        ImagesAsset imagesAsset = null;
        if (image2 != null) {
            Iterator<ImagesAsset> it2 = image2.iterator();
            while (it2.hasNext()) {
                ImagesAsset next2 = it2.next();
                // Image and video assets are matched to the chosen PAG ratio, not the output
                // ratio, within 0.001; the first match in list order wins.
                if (Math.abs(next2.ratio - ratio) < 0.001F) {
                    imagesAsset = next2;
                    break;
                }
            }
        }
        List list2 = imagesAsset != null ? imagesAsset.frameList : null;
        // A missing or empty frame list replaces any list from an earlier asset.
        this.imageFrameList = list2;
        if (list2 != null && !list2.isEmpty()) {
            if (LogConfig.isLoggable(3)) {
                String message = "onInit image frame list, ratio: " + ratio;
                Log.d("PagVFX::", message);
                if (LogConfig.fileLogEnabled) {
                    LogHelper.log("PagVFX::", message);
                }
            }
        }
        List<VideoAsset> video = vfxConfig.getVideo();
        VideoAsset videoAsset = null;
        if (video != null) {
            Iterator<VideoAsset> it3 = video.iterator();
            while (it3.hasNext()) {
                VideoAsset next3 = it3.next();
                if (Math.abs(next3.ratio - ratio) < 0.001F) {
                    videoAsset = next3;
                    break;
                }
            }
        }
        String videoPath = videoAsset != null ? videoAsset.video : null;
        // With no matching video the existing retriever is left in place rather than released.
        if (videoPath == null || StringsKt.isBlank(videoPath)) {
            return;
        }
        // The old retriever is released before a new one is created, so only one is open at a
        // time.
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.videoFrameRetriever;
        if (nvsVideoFrameRetriever != null) {
            nvsVideoFrameRetriever.release();
        }
        this.videoFrameRetriever = StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(videoPath);
        if (LogConfig.isLoggable(3)) {
            String message = coil.fetch.d_2.n("onInit videoPath: ", videoPath, " name: ", vfxConfig.getName(), ", ratio: ")
                    .append(ratio).toString();
            Log.d("PagVFX::", message);
            if (LogConfig.fileLogEnabled) {
                LogHelper.log("PagVFX::", message);
            }
        }
    }

    public final FloatBuffer getChannelResolutions() {
        return (FloatBuffer) this.channelResolutions.getValue();
    }

    @Override
    public final void deleteProgram() {
        // Besides the base cleanup, this resets the retry timer, the retriever, the loaded file,
        // the ratio and the frame list, then frees the surface, player and texture. The zero ratio
        // forces a full reload on the next render.
        super.deleteProgram();
        if (LogConfig.isLoggable(3)) {
            Log.d("PagVFX::", "onDoCleanup()");
            if (LogConfig.fileLogEnabled) {
                LogHelper.log("PagVFX::", "onDoCleanup()");
            }
        }
        this.lastRenderTime = -1L;
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.videoFrameRetriever;
        if (nvsVideoFrameRetriever != null) {
            nvsVideoFrameRetriever.release();
        }
        this.videoFrameRetriever = null;
        this.pagFile = null;
        this.previousPagRatio = 0.0f;
        this.imageFrameList = null;
        releasePagResources();
    }

    @Override
    public final void initParams() {
        // Clears the retry timer and closes the video retriever but keeps pagFile and
        // previousPagRatio. As a result, updatePagForSize skips reloading while the ratio stays
        // the same.
        super.initParams();
        this.lastRenderTime = -1L;
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.videoFrameRetriever;
        if (nvsVideoFrameRetriever != null) {
            nvsVideoFrameRetriever.release();
        }
        this.videoFrameRetriever = null;
    }

    @Override
    public final void onDoRender(NvsCustomVideoFx.RenderContext renderContext) {
        // After a render failure, only pass the input through until the retry delay has passed
        if (this.lastRenderTime > 0L && System.currentTimeMillis() - this.lastRenderTime < this.retryDelay) {
            LogConfig.logError("PagVFX::", new GlErrorLogger(this));
            renderWithoutEffect(renderContext);
            return;
        }
        // Once the window has passed, the timer is cleared before trying again, so a render that
        // succeeds leaves it at -1.
        this.lastRenderTime = -1L;
        try {
            int i = renderContext.outputVideoFrame.width;
            int i2 = renderContext.outputVideoFrame.height;
            // Rebuild when no asset is loaded, when there is no surface yet, or when the output
            // size differs from the surface size.
            if (this.previousPagRatio == 0.0f || this.pagSurface == null || this.pagSurface.width() != i || this.pagSurface.height() != i2) {
                updatePagForSize(i, i2);
                // Release runs even when the ratio did not change, because the surface and texture
                // are sized to the output frame.
                releasePagResources();
                PAGComposition pagFile = this.pagFile;
                if (pagFile == null) {
                    // Without a loaded composition the input frame is passed through.
                    renderWithoutEffect(renderContext);
                    return;
                }
                int createTexture = com.bumptech.glide.d_2.m();
                // Allocates empty RGBA storage of output size on the new GL_TEXTURE_2D, then
                // unbinds it so the PAG surface can render into it.
                GLES20.glTexImage2D(3553, 0, 6408, i, i2, 0, 6408, 5121, null);
                GLES20.glBindTexture(3553, 0);
                this.textureId = Integer.valueOf(createTexture);
                this.pagSurface = PAGSurface.FromTextureForAsyncThread(createTexture, i, i2, false);
                PAGPlayer pAGPlayer = new PAGPlayer();
                pAGPlayer.setCacheEnabled(true);
                pAGPlayer.setUseDiskCache(true);
                pAGPlayer.setMaxFrameRate(30.0f);
                pAGPlayer.setComposition(pagFile);
                pAGPlayer.setSurface(this.pagSurface);
                float width = pagFile.width();
                float height = pagFile.height();
                float f = i;
                float f2 = i2;
                // The placement matrix is chosen by comparing the composition size with the output
                // size: one helper when the composition is larger in both width and height,
                // another otherwise.
                pAGPlayer.setMatrix(width > f && height > f2 ? com.bumptech.glide.d_2.t(width, height, f, f2)
                        : com.bumptech.glide.d_2.u(width, height, f, f2, FloatComparator.GREATER_THAN));
                pAGPlayer.prepare();
                this.pagPlayer = pAGPlayer;
                if (LogConfig.isLoggable(3)) {
                    String message = "initialize pagSurface(" + i + ", " + i2 + ") and pagPlayer";
                    Log.d("PagVFX::", message);
                    if (LogConfig.fileLogEnabled) {
                        LogHelper.log("PagVFX::", message);
                    }
                }
            }
            PAGFile pAGFile = this.pagFile;
            if (pAGFile != null) {
                PAGPlayer pAGPlayer2 = this.pagPlayer;
                if (pAGPlayer2 != null) {
                    Integer num = this.textureId;
                    if (num != null) {
                        int intValue = num.intValue();
                        float d = this.speed;
                        // Playback position is elapsed effect time scaled by speed.
                        float d2 = (renderContext.effectTime - renderContext.effectStartTime) * d;
                        long duration = pAGPlayer2.duration();
                        if (duration == 0L) {
                            Long configDuration = vfxConfig.getDuration();
                            duration = (configDuration != null ? configDuration.longValue() : 3000L) * 1000;
                        }
                        // Example: 4,500,000 elapsed at speed 1 with a 3,000,000 duration gives
                        // 1,500,000 / 3,000,000 = 0.5, so the animation loops once per duration.
                        double d3 = (double) (d2 % duration) / duration;
                        // Wraps the input frame's GL texture so PAG can use it as a layer image.
                        PAGImage FromTexture = PAGImage.FromTexture(renderContext.inputVideoFrame.texId, 3553, renderContext.inputVideoFrame.width, renderContext.inputVideoFrame.height, false);
                        PAGImage createOverlayImage = createOverlayImage(renderContext);
                        if (createOverlayImage != null) {
                            // With an overlay, editable image 1 takes the input frame and editable
                            // image 0 takes the overlay. The first layer found at index 1 supplies
                            // the bounds passed along with the input size.
                            PAGLayer[] layersByEditableIndex = pAGFile.getLayersByEditableIndex(1, 5);
                            if (layersByEditableIndex != null) {
                                PAGLayer pAGLayer = ArraysKt.firstOrNull(layersByEditableIndex);
                                if (pAGLayer != null) {
                                    com.bumptech.glide.d_2.K(FromTexture, renderContext.inputVideoFrame.width, renderContext.inputVideoFrame.height, pAGLayer.getBounds().width(), pAGLayer.getBounds().height());
                                }
                            }
                            pAGFile.replaceImage(0, createOverlayImage);
                            pAGFile.replaceImage(1, FromTexture);
                            // The overlay is released right after replacement, and the input
                            // wrapper is released below on both paths once the composition holds
                            // them.
                            createOverlayImage.release();
                        } else {
                            // Without an overlay, the input frame goes into editable image 0,
                            // using that layer's bounds.
                            PAGLayer[] layersByEditableIndex2 = pAGFile.getLayersByEditableIndex(0, 5);
                            if (layersByEditableIndex2 != null) {
                                PAGLayer pAGLayer2 = ArraysKt.firstOrNull(layersByEditableIndex2);
                                if (pAGLayer2 != null) {
                                    com.bumptech.glide.d_2.K(FromTexture, renderContext.inputVideoFrame.width, renderContext.inputVideoFrame.height, pAGLayer2.getBounds().width(), pAGLayer2.getBounds().height());
                                }
                            }
                            pAGFile.replaceImage(0, FromTexture);
                        }
                        FromTexture.release();
                        // Progress is set after the images are replaced, so the frame flushed next
                        // contains the current input.
                        pAGPlayer2.setProgress(d3);
                        pAGPlayer2.flushAndFenceSync((long[]) this.fenceSyncs.getValue());
                        // Wait for the PAG rendering to finish before sampling its texture
                        long[] syncs = (long[]) this.fenceSyncs.getValue();
                        Long l = syncs.length == 0 ? null : syncs[0];
                        if (l != null && l.longValue() != 0L) {
                            long longValue = l.longValue();
                            // Waits with flush and an unlimited timeout, so the sampling draw
                            // below never reads a half-written PAG texture.
                            GLES30.glClientWaitSync(longValue, 1, -1L);
                            GLES30.glDeleteSync(longValue);
                            ((long[]) this.fenceSyncs.getValue())[0] = 0L;
                        }
                        ((int[]) this.intParams.getValue())[1] = intValue;
                        getChannelResolutions().put(3, i);
                        getChannelResolutions().put(4, i2);
                        getChannelResolutions().put(5, 1.0F);
                        ((int[]) this.intParams.getValue())[0] = renderContext.inputVideoFrame.texId;
                        getChannelResolutions().put(0, renderContext.inputVideoFrame.width);
                        getChannelResolutions().put(1, renderContext.inputVideoFrame.height);
                        getChannelResolutions().put(2, 1.0F);
                        getResolution().put(0, renderContext.inputVideoFrame.width);
                        getResolution().put(1, renderContext.inputVideoFrame.height);
                        getResolution().put(2, 1.0F);
                        // Same millisecond scaling and iRandom handling as renderWithoutEffect,
                        // but with both channels bound.
                        long j2 = renderContext.effectTime / 1000;
                        long j3 = (renderContext.effectEndTime - renderContext.effectStartTime) / 1000;
                        if (getAttribLocation(programId, "iRandom") != -1) {
                            setParam((GlSlParam) VfxParams.zeroParam.getValue(), RandomSource.DEFAULT.next());
                        }
                        int i5 = programId;
                        FloatBuffer b2 = getResolution();
                        int[] iArr2 = (int[]) this.intParams.getValue();
                        FloatBuffer channelResolutions = getChannelResolutions();
                        bindUniforms(i5, b2, iArr2, channelResolutions, j2, j3, false);
                        GLES20.glDrawArrays(5, 0, 4);
                        finishDraw();
                    }
                }
            }
        } catch (Throwable th) {
            // GL errors get the short 1000 ms window without being reported; any other throwable
            // is reported and waits 3000 ms.
            if (th instanceof GLException) {
                this.retryDelay = 1000L;
            } else {
                ErrorReporter.report(th);
                this.retryDelay = 3000L;
            }
            // The failure time is recorded before the fallback draw, so the following frames pass
            // through until retryDelay has elapsed.
            this.lastRenderTime = System.currentTimeMillis();
            renderWithoutEffect(renderContext);
        }
    }
}
