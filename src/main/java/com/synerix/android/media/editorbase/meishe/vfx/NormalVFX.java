/*
 * Renders a shader effect over the input video, using a set of image textures from the first image
 * asset that are loaded once and kept until deleteProgram. Slot 0 of the texture array and of the
 * channel resolution triples describes the current input frame, and slots 1 to n describe the
 * images in frame-list order. Each render refreshes slot 0 and sets optional shader params only
 * when the program declares them. It also applies tracker intensity when a tracker is attached,
 * then draws and counts the frame. deleteProgram frees the image textures and clears the tracker's
 * curves, so a later render loads the images again.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.opengl.GLES20;

import vfx.asset.ImagesAsset;
import functions.Block0;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.ClipIntensityTracker;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.bumptech.glide.d_2;
import kotlin.collections.CollectionsKt;
import com.meicam.sdk.NvsCustomVideoFx;
import app.util.CommonUtils;
import core.BeatPosition;
import core.Lazy;
import helpers.ClipEffectHelper;
import text.StringFormatter;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NormalVFX extends VfxRenderer {

    public final Block0 renderCallback = null;
    /**
     * False until the images are loaded; deleteProgram sets it back to false so the next render
     * reloads them.
     */
    public boolean texturesLoaded;
    /**
     * Incremented by one after every draw.
     */
    public float frameCount;
    public final Lazy configInit;
    public final Lazy textureIds;
    public final Lazy channelResolutions;
    /**
     * Optional; when it is null, no fade param is set and deleteProgram skips the curve reset.
     */
    public ClipIntensityTracker intensityTracker;

    public NormalVFX(final VFXConfig config) {
        super(config);
        // textureIds must have at least one slot more than the frame list has entries, because
        // images are stored from slot 1 onward.
        this.configInit = ClipEffectHelper.createLazy(new ConfigImageCount(config));
        this.textureIds = ClipEffectHelper.createLazy(new NormalIntArrayInit(this));
        this.channelResolutions = ClipEffectHelper.createLazy(new NormalFloatBufferInit(this));
    }

    @Override
    public void deleteProgram() {
        super.deleteProgram();
        this.texturesLoaded = false;

        // Slot 0 holds the input video texture, so only the loaded image textures are deleted
        if (this.getTextureIds().length > 1) {
            // Copies slots 1 to the end: texture ids {5, 7, 9} give {7, 9} to delete, because n2
            // counts positions and position 0 is skipped.
            final int[] array = new int[this.getTextureIds().length - 1];
            int n2 = 0;
            final int[] textureIds = this.getTextureIds();
            int length;
            int i;
            int n4;
            for (length = textureIds.length, i = 0; i < length; ++i, n2 = n4) {
                final int n3 = textureIds[i];
                n4 = n2 + 1;
                if (n2 > 0) {
                    array[n2 - 1] = n3;
                }
            }
            final IntBuffer wrap = IntBuffer.wrap(array);
            // The buffer is set to position 0 so that glDeleteTextures reads it from the start.
            wrap.position(0);
            GLES20.glDeleteTextures(array.length, wrap);
        }
        final ClipIntensityTracker intensityTracker = this.intensityTracker;
        if (intensityTracker != null) {
            final LinkedHashMap curves = intensityTracker.curves;
            final LinkedHashMap source = curves;
            final Set<Map.Entry> set = source.entrySet();
            final Iterator<Map.Entry> iterator = set.iterator();
            // Each curve is reset by key before the whole map is cleared.
            while (iterator.hasNext()) {
                intensityTracker.resetCurve((String)iterator.next().getKey());
            }
            curves.clear();
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        
        // At level 3 the init message goes through StringFormatter, and it is also sent to
        // LogHelper when debugEnabled is set.
        if (CommonUtils.isLevelEnabled(3)) {
            final String v = StringFormatter.concatAndLog("onInit name: ", this.config.getName(), "NormalVFX");
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("NormalVFX", v);
            }
        }
    }

    @Override
    public void onDoRender(final NvsCustomVideoFx.RenderContext renderContext) {
        // Loading happens on the first render after construction or after deleteProgram;
        // texturesLoaded is set even when there is no frame list, so a missing asset is not
        // retried.
        if (!this.texturesLoaded) {
            final int[] array = new int[2];
            int n = 0;
            final List<ImagesAsset> image = this.config.getImage();
            List<String> frameList = null;
            if (image != null) {
                final ImagesAsset imagesAsset = (ImagesAsset)CollectionsKt.getOrNull(image, 0);
                if (imagesAsset != null) {
                    frameList = imagesAsset.frameList;
                }
            }
            if (frameList != null) {
                for (final String path : frameList) {
                    final int n2 = n + 1;
                    // Guards against the index counter overflowing; n stays non-negative for any
                    // list whose size fits in an int.
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The same array is reused for every image, so its two values are read right
                    // after each call and stored at triple 3 * n2.
                    final Integer value = d_2.A(path, array);
                    final BeatPosition beatPosition = new BeatPosition(value, array);
                    final int intValue = ((Number)beatPosition.getFirst()).intValue();
                    final int[] array2 = (int[])beatPosition.getSecond();
                    // Image i goes to slot i + 1: for the first image n2 is 1, so its texture goes
                    // in slot 1 and its resolution in indexes 3, 4 and 5.
                    this.getTextureIds()[n2] = intValue;
                    this.getChannelResolutions().put(3 * n2, (float)array2[0]);
                    this.getChannelResolutions().put(3 * n2 + 1, (float)array2[1]);
                    this.getChannelResolutions().put(3 * n2 + 2, 1.0f);
                    n = n2;
                }
            }
            this.texturesLoaded = true;
        }
        // Refreshed on every render because the input frame's texture and size can change between
        // calls.
        this.getTextureIds()[0] = renderContext.inputVideoFrame.texId;
        this.getChannelResolutions().put(0, (float)renderContext.inputVideoFrame.width);
        this.getChannelResolutions().put(1, (float)renderContext.inputVideoFrame.height);
        this.getChannelResolutions().put(2, 1.0f);
        this.getResolutionBuffer().put(0, (float)renderContext.inputVideoFrame.width);
        this.getResolutionBuffer().put(1, (float)renderContext.inputVideoFrame.height);
        this.getResolutionBuffer().put(2, 1.0f);
        // Elapsed time is scaled by speed and divided by 1000: 2,000,000 elapsed at speed 1.5
        // gives 3000. n4 is the unscaled duration divided by 1000.
        final long n3 = (long)((renderContext.effectTime - renderContext.effectStartTime) * this.speed / 1000);
        final long n4 = (renderContext.effectEndTime - renderContext.effectStartTime) / 1000L;
        this.setParamIfPresent((GlSlParam)VfxParams.frameCounterParam.getValue(), new FrameCountProvider(this));
        this.setParamIfPresent((GlSlParam)VfxParams.zeroParam.getValue(), DefaultSingletonProvider.INSTANCE);
        // Each provider is invoked only when the shader declares that param, as checked in
        // setParamIfPresent.
        this.setParamIfPresent((GlSlParam)VfxParams.effectTimeParam.getValue(), new RenderWidthProvider(renderContext));
        this.setParamIfPresent((GlSlParam)VfxParams.effectStartParam.getValue(), new RenderHeightProvider(renderContext));
        this.setParamIfPresent((GlSlParam)VfxParams.elapsedTimeParam.getValue(), new EffectProgressProvider(renderContext, n3));
        final ClipIntensityTracker intensityTracker = this.intensityTracker;
        if (intensityTracker != null) {
            // Intensity is looked up at the effect time relative to the clip's in point; a result
            // of -1.1f, or a disabled tracker, leaves the fade param unset for this frame.
            final float intensityAt = intensityTracker.getIntensityAt(renderContext.effectTime - intensityTracker.clip.getInPoint());
            if (intensityAt != -1.1f && intensityTracker.enabled) {
                this.setParamIfPresent((GlSlParam)VfxParams.fadeParam.getValue(), new IntensityProvider(intensityAt));
            }
        }
        final int programId = this.programId;
        final FloatBuffer resolutionBuffer = this.getResolutionBuffer();
        final int[] textureIds = this.getTextureIds();
        final FloatBuffer channelResolutions = this.getChannelResolutions();
        this.setupShaderInputs(programId, resolutionBuffer, textureIds, channelResolutions, n3, n4, renderContext.inputVideoFrame.isUpsideDownTexture);
        GLES20.glDrawArrays(5, 0, 4);
        final Block0 renderCallback = this.renderCallback;
        if (renderCallback != null) {
            renderCallback.invoke();
        }
        this.disableAttribArrays();
        // Counted only after a completed draw and attrib teardown.
        this.frameCount += 1.0f;
    }

    /**
     * Looks up the param's GLSL name in the current program; -1 means it is not declared, so the
     * value is neither computed nor set. The supplier must return a Number, which is passed on as
     * a float.
     */
    public final void setParamIfPresent(final GlSlParam glSlParam, final kotlin.jvm.functions.Function0 block0) {
        String glslName = glSlParam.getGlslName();
        if (this.getAttribLocation(this.programId, glslName) != -1) {
            this.setParam(glSlParam, ((Number)block0.invoke()).floatValue());
        }
    }

    public final FloatBuffer getChannelResolutions() {
        return (FloatBuffer)this.channelResolutions.getValue();
    }

    /**
     * Index 0 holds the input frame texture, set on every render; indexes from 1 hold the image
     * textures while texturesLoaded is true.
     */
    public final int[] getTextureIds() {
        return (int[])this.textureIds.getValue();
    }
}
