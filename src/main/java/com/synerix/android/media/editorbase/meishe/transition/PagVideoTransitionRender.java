/*
 * Renders a video transition by drawing a PAG animation into an offscreen texture and giving it to
 * a GLSL shader alongside the two clip frames. The shaders and option uniforms come from the
 * VFXConfig. queryLocations records uniform locations with their defaults and tears down PAG
 * state, so the next applyExtraUniforms call rebuilds it. Each frame, applyExtraUniforms picks a
 * PAG asset by aspect ratio through initResources and rebuilds the surface, player and texture
 * through releaseResources when the output size changes. It then feeds the clip frames, plus an
 * optional extra frame from fetchFrameImage, into the PAG file, waits on a fence and binds the
 * result from texture unit 2 upward. Failures pause rendering for a delay, and onCleanup releases
 * everything.
 */
package com.synerix.android.media.editorbase.meishe.transition;

import vfx.asset.ImagesAsset;
import vfx.asset.PagAsset;
import vfx.asset.VideoAsset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLException;
import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.vfx.effect.util.FloatComparator;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.OptionGroup;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXShaderConfig;
import com.bumptech.glide.d_2;
import com.meicam.sdk.NvsCustomVideoTransition;
import com.meicam.sdk.NvsVideoFrameRetriever;

import reporting.ErrorReporter;

import helper.ClipEffectHelper;

import imageload.GlideTransformHolder;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import lazy.Lazy;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGLayer;
import org.libpag.PAGPlayer;
import org.libpag.PAGSurface;

public final class PagVideoTransitionRender extends BaseCustomTransitionRender {

    /**
     * Maps uniform location to the option's default value; queryLocations fills it and glUniform1f
     * uploads it every frame. A repeated location overwrites the earlier entry, and -1, which GL
     * returns for an unknown name, is kept and ignored by glUniform1f.
     */
    public final HashMap<Integer, Float> uniformValues;
    public final VFXConfig config;

    public PAGSurface pagSurface;
    public PAGPlayer pagPlayer;
    public PAGFile pagFile;
    /**
     * Ratio of the PAG asset currently loaded; 0 means nothing is initialised and forces the setup
     * branch in applyExtraUniforms. Only queryLocations resets it to 0.
     */
    public float previousPagRatio = 0f;

    /**
     * GL texture the PAG surface draws into; owned here and deleted by releaseResources.
     */
    public Integer textureId;
    /**
     * Frame image paths for the chosen asset; when non-empty they take priority over
     * frameRetriever in fetchFrameImage.
     */
    public List<String> imagePaths;
    public NvsVideoFrameRetriever frameRetriever;
    /**
     * Time in milliseconds of the last caught failure, or -1 when none; together with retryDelay
     * it makes applyExtraUniforms skip frames.
     */
    public long lastErrorTime;
    public long retryDelay;
    /**
     * Lazily created buffers: the fence array passed to flushAndFenceSync, texture names bound
     * from unit 2 upward, and the iChannelResolution values, three floats per texture.
     */
    public final Lazy fenceSync;
    public final Lazy textureUnits;
    public final Lazy channelResolutions;

    public PagVideoTransitionRender(VFXConfig vFXConfig) {
        super();
        this.config = vFXConfig;
        this.uniformValues = new HashMap<>();
        this.fenceSync = ClipEffectHelper.lazy(BufferAllocator.LONG_ARRAY);
        this.textureUnits = ClipEffectHelper.lazy(BufferAllocator.INT_ARRAY);
        this.channelResolutions = ClipEffectHelper.lazy(BufferAllocator.FLOAT_BUFFER);
        // -1 marks no recorded failure; the delay stays 1000 ms until a failure sets it.
        this.lastErrorTime = -1;
        this.retryDelay = 1000;
    }

    @Override
    public final String getFragmentSource() {
        String fragmentShader;
        VFXShaderConfig shader = this.config.getShader();
        // The fallback shader blends the two clip frames, showing iChannel1 at progress 0 and
        // iChannel0 at 1. It samples no iChannel2, so the PAG texture only shows up with a
        // configured fragment shader.
        return (shader == null || (fragmentShader = shader.getFragmentShader()) == null) ? "uniform sampler2D iChannel0;\nuniform sampler2D iChannel1;\nuniform lowp float progress;\nvarying highp vec2 vTextureCoord;\nuniform float iResolution;\nvoid main()\n{\n    lowp vec4 inComingColor = texture2D(iChannel0, vTextureCoord);\n    lowp vec4 goingColor = texture2D(iChannel1, vTextureCoord);\n    gl_FragColor = mix(goingColor, inComingColor, progress);\n}\n" : fragmentShader;
    }

    @Override
    public final String getVertexSource() {
        String vertexShader;
        VFXShaderConfig shader = this.config.getShader();
        // The fallback vertex shader passes texture coordinates through and places posAttr
        // directly in clip space.
        return (shader == null || (vertexShader = shader.getVertexShader()) == null) ? "attribute highp vec2 posAttr;\nattribute highp vec2 texCoordAttr;\nvarying highp vec2 vTextureCoord;\nvoid main()\n{\n    vTextureCoord = texCoordAttr;\n    gl_Position = vec4(posAttr, 0, 1);\n}\n" : vertexShader;
    }

    @Override
    public final void queryLocations() {
        super.queryLocations();
        // Clears any backoff so the new program renders at once.
        this.lastErrorTime = -1L;
        List<OptionGroup> optionGroups = this.config.getOptionGroups();
        if (optionGroups != null) {
            int size = optionGroups.size();
            for (int i = 0; i < size; i++) {
                GlSlParam param = optionGroups.get(i).getName();
                // Options without a GLSL name get no uniform; the rest are looked up in programId,
                // so the entries only hold for the program current at this call.
                if (!TextUtils.isEmpty(param.getGlslName())) {
                    int glGetUniformLocation = GLES20.glGetUniformLocation(this.programId, param.getGlslName());
                    this.uniformValues.put(Integer.valueOf(glGetUniformLocation), param.getDef());
                }
            }
        }
        // Dropping the surface, player and file and zeroing previousPagRatio forces the next
        // applyExtraUniforms call through initResources. textureId is left for releaseResources to
        // delete in that setup branch.
        PAGSurface surface = this.pagSurface;
        if (surface != null) {
            surface.release();
        }
        this.pagSurface = null;
        PAGPlayer player = this.pagPlayer;
        if (player != null) {
            player.release();
        }
        this.pagPlayer = null;
        this.pagFile = null;
        this.previousPagRatio = 0f;
    }

    @Override
    public final void applyExtraUniforms(NvsCustomVideoTransition.RenderContext renderContext) {
        // The resolution uniform is uploaded before the backoff check, so it is set even on
        // skipped frames.
        GLES20.glUniform3fv(this.resolutionLocation, 1, this.resolutionBuffer);
        // After a failure, skip rendering until the retry delay has passed
        if (this.lastErrorTime > 0L && System.currentTimeMillis() - this.lastErrorTime < this.retryDelay) {
            CommonUtils.logError("PAGVideoTransitionRender", new GlErrorSleepLogMessage(this));
            return;
        }
        // Once the delay has passed, the error time is cleared and the frame is tried again.
        // Example: a non-GL failure at 10000 ms sets a 3000 ms delay, so frames up to 12999 ms are
        // skipped and the one at 13000 ms retries.
        this.lastErrorTime = -1L;
        try {
            for (Map.Entry<Integer, Float> entry : this.uniformValues.entrySet()) {
                Integer key = entry.getKey();
                Float value = entry.getValue();
                int intValue = key.intValue();
                GLES20.glUniform1f(intValue, value.floatValue());
            }
            NvsCustomVideoTransition.VideoFrame videoFrame = renderContext.outputVideoFrame;
            int width = videoFrame.width;
            int height = videoFrame.height;
            // Setup runs on the first frame after queryLocations, or when the output size differs
            // from the surface. initResources runs first so pagFile matches the new ratio, and
            // releaseResources then drops the old surface, player and texture. Example: going from
            // 1080x1920 to 720x1280 keeps ratio 0.5625, so initResources returns early and the
            // same pagFile gets a new 720x1280 surface.
            if (this.previousPagRatio == 0.0f || this.pagSurface == null || this.pagSurface.width() != width || this.pagSurface.height() != height) {
                initResources(width, height);
                releaseResources();
                PAGComposition composition = this.pagFile;
                // When initResources chose no asset or met a blank path, pagFile stays null and
                // previousPagRatio stays 0, so every frame comes back here and returns without
                // drawing.
                if (composition == null) {
                    return;
                }
                // The value from d_2.m becomes the PAG render target. glTexImage2D allocates empty
                // RGBA unsigned-byte storage of the output size on whatever is bound to
                // GL_TEXTURE_2D, which is then unbound before libpag wraps the texture.
                int createTexture = d_2.m();
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                GLES20.glBindTexture(3553, 0);
                this.textureId = Integer.valueOf(createTexture);
                this.pagSurface = PAGSurface.FromTextureForAsyncThread(createTexture, width, height, false);
                PAGPlayer player = new PAGPlayer();
                player.setCacheEnabled(true);
                player.setUseDiskCache(true);
                player.setMaxFrameRate(30.0f);
                player.setComposition(composition);
                player.setSurface(this.pagSurface);
                float compositionWidth = composition.width();
                float compositionHeight = composition.height();
                float f4 = width;
                float f5 = height;
                // Only a composition larger than the output in both dimensions takes d_2.t. Every
                // other size uses d_2.u fitted inside (FloatComparator.LESS_THAN).
                if (compositionWidth > f4 && compositionHeight > f5) {
                    player.setMatrix(d_2.t(compositionWidth, compositionHeight, f4, f5));
                } else {
                    player.setMatrix(d_2.u(compositionWidth, compositionHeight, f4, f5, FloatComparator.LESS_THAN));
                }
                // prepare() runs only after the composition, surface and matrix are set, and the
                // player is stored only once it is fully configured.
                player.prepare();
                this.pagPlayer = player;
                if (CommonUtils.isLevelEnabled(3)) {
                    String str7 = "initialize pagSurface(" + width + ", " + height + ") and pagPlayer";
                    Log.d("PAGVideoTransitionRender", str7);
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.debug("PAGVideoTransitionRender", str7);
                    }
                }
            }
            // These guards end the frame quietly, without entering the error backoff, when any PAG
            // piece is still missing.
            PAGFile file = this.pagFile;
            if (file == null) {
                return;
            }
            PAGPlayer player = this.pagPlayer;
            if (player == null) {
                return;
            }
            Integer num = this.textureId;
            if (num == null) {
                return;
            }
            int intValue = num.intValue();
            NvsCustomVideoTransition.VideoFrame comingInFrame = renderContext.comingInVideoFrame;
            // Both clip textures are wrapped as PAG images at their own frame sizes; each wrapper
            // is released once it has been handed to replaceImage.
            PAGImage comingInImage = PAGImage.FromTexture(comingInFrame.texId, 3553, comingInFrame.width, comingInFrame.height, false);
            NvsCustomVideoTransition.VideoFrame outGoingFrame = renderContext.outGoingVideoFrame;
            PAGImage outGoingImage = PAGImage.FromTexture(outGoingFrame.texId, 3553, outGoingFrame.width, outGoingFrame.height, false);
            PAGImage fetchFrameImage = fetchFrameImage(renderContext);
            if (fetchFrameImage != null) {
                // Editable image 0 holds the extra frame, 1 and 2 the clips
                PAGLayer[] layersByEditableIndex = file.getLayersByEditableIndex(1, 5);
                if (layersByEditableIndex != null) {
                    // Only the first layer found for an editable index is used, and its bounds go
                    // to d_2.K with the image and the frame size. A null or empty layer array
                    // skips that call, but the image is still placed.
                    PAGLayer layer = (PAGLayer) kotlin.collections.ArraysKt.firstOrNull(layersByEditableIndex);
                    if (layer != null) {
                        NvsCustomVideoTransition.VideoFrame frame = renderContext.comingInVideoFrame;
                        d_2.K(comingInImage, frame.width, frame.height, layer.getBounds().width(), layer.getBounds().height());
                    }
                }
                PAGLayer[] layersByEditableIndex2 = file.getLayersByEditableIndex(2, 5);
                if (layersByEditableIndex2 != null) {
                    PAGLayer layer = (PAGLayer) kotlin.collections.ArraysKt.firstOrNull(layersByEditableIndex2);
                    if (layer != null) {
                        NvsCustomVideoTransition.VideoFrame frame = renderContext.outGoingVideoFrame;
                        d_2.K(outGoingImage, frame.width, frame.height, layer.getBounds().width(), layer.getBounds().height());
                    }
                }
                // The images are released only after every replaceImage call for this frame has
                // run.
                file.replaceImage(0, fetchFrameImage);
                file.replaceImage(1, comingInImage);
                file.replaceImage(2, outGoingImage);
                fetchFrameImage.release();
                comingInImage.release();
                outGoingImage.release();
            } else {
                // Without an extra frame, the clips take editable indexes 0 and 1 instead.
                PAGLayer[] layersByEditableIndex = file.getLayersByEditableIndex(0, 5);
                if (layersByEditableIndex != null) {
                    PAGLayer layer = (PAGLayer) kotlin.collections.ArraysKt.firstOrNull(layersByEditableIndex);
                    if (layer != null) {
                        NvsCustomVideoTransition.VideoFrame frame = renderContext.comingInVideoFrame;
                        d_2.K(comingInImage, frame.width, frame.height, layer.getBounds().width(), layer.getBounds().height());
                    }
                }
                PAGLayer[] layersByEditableIndex2 = file.getLayersByEditableIndex(1, 5);
                if (layersByEditableIndex2 != null) {
                    PAGLayer layer = (PAGLayer) kotlin.collections.ArraysKt.firstOrNull(layersByEditableIndex2);
                    if (layer != null) {
                        NvsCustomVideoTransition.VideoFrame frame = renderContext.outGoingVideoFrame;
                        d_2.K(outGoingImage, frame.width, frame.height, layer.getBounds().width(), layer.getBounds().height());
                    }
                }
                file.replaceImage(0, comingInImage);
                file.replaceImage(1, outGoingImage);
                comingInImage.release();
                outGoingImage.release();
            }
            // Progress drives the PAG timeline, and flushAndFenceSync writes the fence for the
            // submitted work into the fenceSync array.
            player.setProgress(renderContext.progress);
            player.flushAndFenceSync((long[]) this.fenceSync.getValue());
            // Wait for the PAG render to finish before sampling its texture
            long[] syncs = (long[]) this.fenceSync.getValue();
            Long firstSync = syncs.length == 0 ? null : Long.valueOf(syncs[0]);
            if (firstSync != null) {
                long longValue = firstSync.longValue();
                // A zero entry means no fence was produced, so there is nothing to wait on.
                if (longValue == 0) {
                    firstSync = null;
                }
                if (firstSync != null) {
                    long sync = firstSync.longValue();
                    // Flag 1 flushes pending commands, and a timeout of -1 reads as the largest
                    // unsigned value, so the wait has no practical limit. The slot is then zeroed
                    // so the same fence is never waited on or deleted twice.
                    GLES30.glClientWaitSync(sync, 1, -1L);
                    GLES30.glDeleteSync(sync);
                    ((long[]) this.fenceSync.getValue())[0] = 0L;
                }
            }
            ((int[]) this.textureUnits.getValue())[0] = intValue;
            ((FloatBuffer) this.channelResolutions.getValue()).put(0, width);
            ((FloatBuffer) this.channelResolutions.getValue()).put(1, height);
            ((FloatBuffer) this.channelResolutions.getValue()).put(2, 1.0f);
            // Entry 0 of textureUnits holds the PAG texture, and channelResolutions starts with
            // its width, height and 1.
            int length = ((int[]) this.textureUnits.getValue()).length;
            // Extra textures are bound starting at iChannel2 / texture unit 2
            for (int index = 0; index < length; index++) {
                int channel = index + 2;
                int location = GLES20.glGetUniformLocation(this.programId, "iChannel" + channel);
                // 33986 is GL_TEXTURE2, so entry i binds to unit 2+i and iChannel(2+i) is set to
                // 2+i, keeping unit and sampler index in step.
                GLES20.glActiveTexture(33986 + index);
                GLES20.glBindTexture(3553, ((int[]) this.textureUnits.getValue())[index]);
                GLES20.glUniform1i(location, channel);
            }
            // The array count is capacity/3 because each channel resolution takes three floats.
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(this.programId, "iChannelResolution"), ((FloatBuffer) this.channelResolutions.getValue()).capacity() / 3, (FloatBuffer) this.channelResolutions.getValue());
        } catch (Throwable th) {
            long delay;
            // GL errors pause rendering for 1000 ms; anything else is reported and pauses it for
            // 3000 ms. The early returns above never reach here, so they set no delay.
            if (th instanceof GLException) {
                delay = 1000L;
            } else {
                ErrorReporter.report(th);
                delay = 3000L;
            }
            this.retryDelay = delay;
            this.lastErrorTime = System.currentTimeMillis();
        }
    }

    public final PAGImage fetchFrameImage(NvsCustomVideoTransition.RenderContext renderContext) {
        List<String> list = this.imagePaths;
        if (list != null && !list.isEmpty()) {
            // Progress picks a frame in proportion, and the index is clamped. Example: 10 paths at
            // progress 0.35 give 3, while progress 1.0 gives 10, clamped to 9.
            int size = (int) (list.size() * renderContext.progress);
            if (size < 0) {
                size = 0;
            }
            if (size > list.size() - 1) {
                size = list.size() - 1;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = GlideTransformHolder.useArgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // A failed decode returns null without falling back to the video retriever, so
            // applyExtraUniforms uses the two-slot layout for that frame.
            Bitmap decodeFile = BitmapFactory.decodeFile(list.get(size), options);
            if (decodeFile != null) {
                return PAGImage.FromBitmap(decodeFile);
            }
            return null;
        }
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.frameRetriever;
        if (nvsVideoFrameRetriever != null) {
            // Duration comes from the PAG player. If there is no player or it reports 0, the
            // config duration times 1000 is used, defaulting to 2000. Example: with no player and
            // no config duration, duration is 2000000, and progress 0.25 asks for time 500000.
            long duration = 0;
            PAGPlayer pAGPlayer = this.pagPlayer;
            if (pAGPlayer != null) {
                duration = pAGPlayer.duration();
            }
            if (duration == 0) {
                Long configDuration = this.config.getDuration();
                duration = (configDuration != null ? configDuration.longValue() : 2000L) * 1000;
            }
            long frameTime = (long) (duration * renderContext.progress);
            // Frames are requested at a height of 640; a null bitmap falls through to return null.
            Bitmap frameAtTimeWithCustomVideoFrameHeight = nvsVideoFrameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(frameTime, 640);
            if (frameAtTimeWithCustomVideoFrameHeight != null) {
                return PAGImage.FromBitmap(frameAtTimeWithCustomVideoFrameHeight);
            }
        }
        return null;
    }

    public final void releaseResources() {
        // Tears down what applyExtraUniforms builds for one output size. pagFile, imagePaths,
        // frameRetriever and previousPagRatio are left intact so a resize can reuse them.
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
            int[] iArr = {num.intValue()};
            // textureId is cleared before deletion, so a later call never deletes the same name
            // again.
            this.textureId = null;
            IntBuffer wrap = IntBuffer.wrap(iArr);
            ((Buffer) wrap).position(0);
            GLES20.glDeleteTextures(1, wrap);
        }
    }

    public final void initResources(int width, int height) {
        ImagesAsset imagesAsset;
        List<String> list;
        VideoAsset videoAsset;
        // Float division, e.g. 1080x1920 gives 0.5625.
        float f = (float) width / height;
        List<PagAsset> pag = this.config.getPag();
        String str2 = null;
        PagAsset pagAsset = null;
        // Pick the PAG asset whose aspect ratio is closest to the output
        if (pag != null) {
            for (PagAsset candidate : pag) {
                // The strict comparison keeps the earlier asset on a tie. Example: at 0.5625,
                // ratios 0.5 and 0.625 are both 0.0625 away, so whichever is listed first stays.
                if (pagAsset == null || Math.abs(pagAsset.ratio - f) > Math.abs(candidate.ratio - f)) {
                    pagAsset = candidate;
                }
            }
        }
        if (pagAsset == null) {
            return;
        }
        float f2 = pagAsset.ratio;
        // A ratio within 0.001 of the loaded one keeps pagFile, imagePaths and frameRetriever, so
        // only the surface size changes.
        if (Math.abs(this.previousPagRatio - f2) < 0.001F) {
            if (CommonUtils.isLevelEnabled(3)) {
                String str3 = "same ratio, previousPagRatio: " + this.previousPagRatio + ", curRatio: " + f + ", no need to reinitialize pag resources";
                Log.d("PAGVideoTransitionRender", str3);
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.debug("PAGVideoTransitionRender", str3);
                }
            }
            return;
        }
        String str = pagAsset.pag;
        // A null path, or one isBlank rejects, returns before previousPagRatio is updated.
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        // The ratio is recorded before loading; if pagFile ends up null, applyExtraUniforms stops
        // at its null check.
        this.previousPagRatio = f2;
        this.pagFile = PAGFile.Load(str);
        if (CommonUtils.isLevelEnabled(3)) {
            String str4 = coil.fetch.d_2.n("onInit pagPath: ", str, " name: ", this.config.getName(), ", ratio: ").append(f2).toString();
            Log.d("PAGVideoTransitionRender", str4);
            if (CommonUtils.fileLogEnabled) {
                LogHelper.debug("PAGVideoTransitionRender", str4);
            }
        }
        List<ImagesAsset> image = this.config.getImage();
        if (image != null) {
            Iterator<ImagesAsset> it = image.iterator();
            while (true) {
                if (!it.hasNext()) {
                    imagesAsset = null;
                    break;
                }
                imagesAsset = it.next();
                // Image and video assets are matched against the chosen PAG asset's ratio, not the
                // output ratio, and the first within 0.001 wins.
                if (Math.abs(imagesAsset.ratio - f2) < 0.001F) {
                    break;
                }
            }
        } else {
            imagesAsset = null;
        }
        if (imagesAsset != null) {
            list = imagesAsset.frameList;
        } else {
            list = null;
        }
        // A missing or empty frame list replaces any list from an earlier asset.
        this.imagePaths = list;
        if (list != null && !list.isEmpty()) {
            if (CommonUtils.isLevelEnabled(3)) {
                String str5 = "onInit image frame list, ratio: " + f2;
                Log.d("PAGVideoTransitionRender", str5);
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.debug("PAGVideoTransitionRender", str5);
                }
            }
        }
        List<VideoAsset> video = this.config.getVideo();
        if (video != null) {
            Iterator<VideoAsset> it2 = video.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    videoAsset = null;
                    break;
                }
                videoAsset = it2.next();
                if (Math.abs(videoAsset.ratio - f2) < 0.001F) {
                    break;
                }
            }
        } else {
            videoAsset = null;
        }
        if (videoAsset != null) {
            str2 = videoAsset.video;
        }
        // When isAssetsRes is set, the path gets the assets:/ prefix, and any previous retriever
        // is released before being replaced. Without a matching video, frameRetriever keeps
        // whatever it held.
        if (str2 != null && !StringsKt.isBlank(str2)) {
            if (this.config.isAssetsRes()) {
                str2 = "assets:/" + str2;
            }
            NvsVideoFrameRetriever nvsVideoFrameRetriever = this.frameRetriever;
            if (nvsVideoFrameRetriever != null) {
                nvsVideoFrameRetriever.release();
            }
            this.frameRetriever = StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(str2);
            if (CommonUtils.isLevelEnabled(3)) {
                String name = this.config.getName();
                String str6 = "onInit videoPath: " + str2 + " name: " + name + ", ratio: " + f2;
                Log.d("PAGVideoTransitionRender", str6);
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.debug("PAGVideoTransitionRender", str6);
                }
            }
        }
    }

    @Override
    public final void onCleanup() {
        super.onCleanup();
        if (CommonUtils.isLevelEnabled(3)) {
            Log.d("PAGVideoTransitionRender", "onCleanup()");
            if (CommonUtils.fileLogEnabled) {
                LogHelper.debug("PAGVideoTransitionRender", "onCleanup()");
            }
        }
        // Releases the retriever, the loaded file and the per-size resources; previousPagRatio is
        // not reset here, only by queryLocations.
        this.lastErrorTime = -1L;
        NvsVideoFrameRetriever nvsVideoFrameRetriever = this.frameRetriever;
        if (nvsVideoFrameRetriever != null) {
            nvsVideoFrameRetriever.release();
        }
        this.frameRetriever = null;
        this.pagFile = null;
        this.imagePaths = null;
        releaseResources();
    }
}
