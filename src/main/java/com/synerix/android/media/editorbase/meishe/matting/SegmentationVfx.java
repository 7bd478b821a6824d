/*
 * Renders a shader effect whose channel 0 is the incoming video frame and whose later channels
 * come from the image files of the config's first ImagesAsset. textureIds holds one GL id per
 * channel, and channelResolutions holds three floats per channel: width, height and 1.0.
 * onDoRender fills channels 1 and up once, guarded by resourcesLoaded, and refreshes channel 0 on
 * every call before the draw. deleteProgram clears that flag and deletes the textures of channels
 * 1 and up, so the next render loads them again.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.opengl.GLES20;

import com.synerix.android.media.editorbase.meishe.vfx.VfxParams;
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.meicam.sdk.NvsCustomVideoFx;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.List;

import vfx.asset.ImagesAsset;
import core.BeatPosition;
import core.Lazy;
import helper.ClipEffectHelper;

public final class SegmentationVfx extends VfxRenderer {

    public final Lazy configLazy;
    public final Lazy textureIds$delegate;
    public final Lazy channelResolutions$delegate;

    public boolean resourcesLoaded;

    public SegmentationVfx(VFXConfig vFXConfig) {
        super(vFXConfig);

        this.configLazy = ClipEffectHelper.lazy(new LayerCountProvider(vFXConfig));
        this.textureIds$delegate = ClipEffectHelper.lazy(new IntArrayAllocator(this));
        this.channelResolutions$delegate = ClipEffectHelper.lazy(new FloatBufferAllocator(this));
    }

    public final int[] getTextureIds() {
        return (int[]) textureIds$delegate.getValue();
    }

    public final FloatBuffer getChannelResolutions() {
        FloatBuffer resolutions = (FloatBuffer) channelResolutions$delegate.getValue();
        return resolutions;
    }

    @Override
    public final void deleteProgram() {
        super.deleteProgram();
        this.resourcesLoaded = false;

        // For example, ids {frame, 7, 8, 9} leave {7, 8, 9} to delete. With one slot or fewer,
        // nothing is deleted.
        if (getTextureIds().length > 1) {
            // Slot 0 holds the input frame texture, which is not owned here
            int[] withoutFirst = new int[getTextureIds().length - 1];
            int counter = 0;
            for (int textureId : getTextureIds()) {
                int index = counter++;
                if (index > 0) {
                    withoutFirst[index - 1] = textureId;
                }
            }

            IntBuffer wrapped = IntBuffer.wrap(withoutFirst);
            wrapped.position(0);
            GLES20.glDeleteTextures(withoutFirst.length, wrapped);
        }
    }

    @Override
    public final void initParams() {
        super.initParams();
    }

    @Override
    public final void onDoRender(NvsCustomVideoFx.RenderContext renderCtx) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderCtx, "renderCtx");

        if (!this.resourcesLoaded) {
            int[] dimensions = new int[2];
            List<ImagesAsset> images = this.config.getImage();

            List frameList = null;
            if (images != null) {
                // Only the first asset is used. A null or empty image list leaves frameList null,
                // so no file is loaded, yet the flag is still set.
                ImagesAsset asset = (ImagesAsset) kotlin.collections.CollectionsKt.getOrNull(images, 0);
                if (asset != null) {
                    frameList = asset.frameList;
                }
            }

            if (frameList != null) {
                int currentIndex = 0;
                for (Object filePath : frameList) {
                    int nextIndex = currentIndex + 1;
                    if (currentIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Every file shares the same dimensions array. Its first two entries are read
                    // right after each call and stored as that channel's width and height.
                    Integer textureId = com.bumptech.glide.d_2.A((String) filePath, dimensions);
                    BeatPosition pair = new BeatPosition(textureId, dimensions);

                    int id = ((Number) pair.getFirst()).intValue();
                    int[] info = (int[]) pair.getSecond();

                    // File k goes to slot k + 1 and to floats 3(k + 1) through 3(k + 1) + 2. The
                    // second file, k = 1, lands in slot 2 and floats 6, 7 and 8. The storage needs
                    // room for one channel more than frameList has entries, or these writes throw.
                    getTextureIds()[nextIndex] = id;
                    getChannelResolutions().put(nextIndex * 3, info[0]);
                    getChannelResolutions().put((nextIndex * 3) + 1, info[1]);
                    getChannelResolutions().put((nextIndex * 3) + 2, 1.0f);
                    currentIndex = nextIndex;
                }
            }

            // This is set even when nothing was loaded, so the load is not retried until
            // deleteProgram clears it.
            this.resourcesLoaded = true;
        }

        // Channel 0 is rewritten on every call from the render context's input frame; the one-time
        // load fills only the other channels.
        getTextureIds()[0] = renderCtx.inputVideoFrame.texId;
        getChannelResolutions().put(0, renderCtx.inputVideoFrame.width);
        getChannelResolutions().put(1, renderCtx.inputVideoFrame.height);
        getChannelResolutions().put(2, 1.0f);

        boolean upsideDownTexture = renderCtx.inputVideoFrame.isUpsideDownTexture;

        Lazy colorParamO = VfxParams.colorParam;
        GlSlParam globalColor = (GlSlParam) colorParamO.getValue();
        // The flip flag becomes 1 or 0 in the def of the static VfxParams.colorParam, then is
        // copied into paramValues under that param's GLSL name.
        globalColor.setDef(upsideDownTexture ? 1f : 0f);
        String glslName = ((GlSlParam) colorParamO.getValue()).getGlslName();
        float def = ((GlSlParam) colorParamO.getValue()).getDef();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(glslName, "paramName");
        ((HashMap) this.paramValues.getValue()).put(glslName, Float.valueOf(def));

        // Integer division drops the remainder, so effectTime 2,500,999 gives iTime 2500.
        // iTimeDelta is the length of the whole effect, not the time since the last frame: start 0
        // and end 3,000,000 give 3000.
        long iTime = renderCtx.effectTime / 1000;
        long iTimeDelta = (renderCtx.effectEndTime - renderCtx.effectStartTime) / 1000;

        int pid = this.programId;
        FloatBuffer vertexBuffer = getVertexBuffer();
        int[] textures = getTextureIds();
        FloatBuffer channelRes = getChannelResolutions();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channelRes, "<get-channelResolutions>(...)");

        setupShaderInputs(pid, vertexBuffer, textures, channelRes, iTime, iTimeDelta, upsideDownTexture);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        disableAttribArrays();
    }
}
