/*
 * Renders a frame-sequence effect. On each render call it picks one image from the first image
 * asset's frame list, using elapsed effect time scaled by speed. It keeps only that image's
 * texture loaded and draws a quad with the input video as channel 0 and the image as channel 1.
 * The texture pair and the per-channel width, height and 1.0 triples are passed to
 * setupShaderInputs before glDrawArrays, and disableAttribArrays runs after the draw.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.opengl.GLES20;
import android.util.Log;

import vfx.asset.ImagesAsset;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXType;
import com.bumptech.glide.d_2;
import com.meicam.sdk.NvsCustomVideoFx;
import app.util.CommonUtils;
import core.Lazy;
import helpers.ClipEffectHelper;
import kotlin.collections.CollectionsKt;
import trace.TraceLog;

import java.nio.FloatBuffer;
import java.util.List;

public final class FrameVFX extends VfxRenderer {

    /**
     * A two-slot array of texture names reused across renders: slot 0 gets the input video texture
     * and slot 1 the current frame image on every call.
     */
    public final Lazy textureIdPair = ClipEffectHelper.createLazy(VfxParamKind.INT_ARRAY_PAIR);
    /**
     * Holds width, height and 1.0 for each channel: indexes 0 to 2 describe the input frame and
     * indexes 3 to 5 the loaded image.
     */
    public final Lazy channelResolutionsBuffer = ClipEffectHelper.createLazy(VfxParamKind.FLOAT_BUFFER_LARGE);
    /**
     * The index drawn last, compared with the newly computed index so the image is reloaded only
     * when the index changes.
     */
    public int lastFrameIndex;
    /**
     * GL name of the single image texture kept loaded; 0 or less means none is loaded yet, which
     * forces a load on the first render.
     */
    public int textureId;

    public FrameVFX(final VFXConfig config) {
        super(config);
    }

    @Override
    public final void initParams() {
        super.initParams();
    
        // Logs only at level 3, and also copies the message to LogHelper when debugEnabled is set.
        if (CommonUtils.isLevelEnabled(3)) {
            final VFXType vfxType = this.config.getVfxType();
            final String v = "onInit vfxType: " + ((vfxType != null) ? vfxType.name() : null) + " name: " + this.config.getName();
            Log.d("FrameVFX", v);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("FrameVFX", v);
            }
        }
    }

    @Override
    public final void onDoRender(final NvsCustomVideoFx.RenderContext renderContext) {
        final float speed = this.speed;
        final List<ImagesAsset> image = this.config.getImage();
        // With no image asset or an empty frame list, nothing is drawn for this render.
        if (image != null) {
            final ImagesAsset imagesAsset = (ImagesAsset)CollectionsKt.getOrNull(image, 0);
            if (imagesAsset != null) {
                final List<String> frameList = imagesAsset.frameList;
                List<String> list;
                if (frameList != null && !frameList.isEmpty()) {
                    list = frameList;
                }
                else {
                    list = null;
                }
                if (list != null) {
                    // The old index is kept in a local so it can still be compared after the field
                    // is overwritten.
                    final int lastFrameIndex = this.lastFrameIndex;
                    // One frame per 40 ms of speed-scaled effect time, looping over the frame list
                    final int n = (int)((renderContext.effectTime - renderContext.effectStartTime) / 1000.0 * speed / 40 % list.size());
                    // For example, 1,020,000 elapsed at speed 1 with 10 frames gives 1020 / 40 =
                    // 25.5, then 25.5 % 10 = 5.5, which is cast to frame 5; the modulo runs on the
                    // double before the cast.
                    this.lastFrameIndex = n;
                    if (lastFrameIndex != n || this.textureId <= 0) {
                        final int textureId = this.textureId;
                        // The previous texture is deleted before the next is loaded, so at most
                        // one image texture is held at a time.
                        if (textureId > 0) {
                            GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
                        }
                        final int[] array = new int[2];
                        // The returned value becomes the texture name; array[0] and array[1] after
                        // the call are stored as the image channel's width and height.
                        this.textureId = d_2.A(list.get(this.lastFrameIndex), array);
                        this.getChannelResolutions().put(3, (float)array[0]);
                        this.getChannelResolutions().put(4, (float)array[1]);
                        this.getChannelResolutions().put(5, 1.0f);
                    }
                    TraceLog.log("draw-frame: " + this.lastFrameIndex + ", effectTime: " + renderContext.effectTime + ", effectStartTime: " + renderContext.effectStartTime);
                    final Lazy textureIdPair = this.textureIdPair;
                    ((int[])textureIdPair.getValue())[0] = renderContext.inputVideoFrame.texId;
                    ((int[])textureIdPair.getValue())[1] = this.textureId;
                    this.getResolutionBuffer().put(0, (float)renderContext.inputVideoFrame.width);
                    this.getResolutionBuffer().put(1, (float)renderContext.inputVideoFrame.height);
                    this.getResolutionBuffer().put(2, 1.0f);
                    this.getChannelResolutions().put(0, (float)renderContext.inputVideoFrame.width);
                    this.getChannelResolutions().put(1, (float)renderContext.inputVideoFrame.height);
                    this.getChannelResolutions().put(2, 1.0f);
                    // Elapsed time is scaled by speed like the frame index, while the duration in
                    // n3 is not; both are divided by 1000.
                    final long n2 = (long)((renderContext.effectTime - renderContext.effectStartTime) * this.speed / 1000);
                    final long n3 = (renderContext.effectEndTime - renderContext.effectStartTime) / 1000L;
                    final int programId = this.programId;
                    final FloatBuffer resolutionBuffer = this.getResolutionBuffer();
                    final int[] array2 = (int[])textureIdPair.getValue();
                    final FloatBuffer channelResolutions = this.getChannelResolutions();
                    this.setupShaderInputs(programId, resolutionBuffer, array2, channelResolutions, n2, n3, renderContext.inputVideoFrame.isUpsideDownTexture);
                    // Mode 5 is GL_TRIANGLE_STRIP, so its 4 vertices form a single quad.
                    GLES20.glDrawArrays(5, 0, 4);
                    this.disableAttribArrays();
                }
            }
        }
    }

    /**
     * Created on first access and then reused, so values written in onDoRender persist between
     * renders; slots 3 to 5 change only when a new image is loaded.
     */
    public final FloatBuffer getChannelResolutions() {
        return (FloatBuffer)this.channelResolutionsBuffer.getValue();
    }
}
