/*
 * Draws a single-pass shader effect whose channels are the input frame, a list of still image
 * frames and one frame taken from a video file. initParams opens a frame retriever on the config's
 * first video path. The first onDoRender loads the image frames into texture slots 1 to n and
 * creates one texture for the video; every later call fetches the video frame for the looped
 * effect time into slot n + 1. Slot 0 and the vertex buffer are refreshed from the input frame on
 * each call, before the program draws a four-vertex strip. deleteProgram releases the retriever
 * and the textures in slots after 0, and resets frameReady so the next render loads them again.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.meicam.sdk.NvsCustomVideoFx;
import com.meicam.sdk.NvsVideoFrameRetriever;

import vfx.asset.ImagesAsset;
import vfx.asset.VideoAsset;
import app.util.CommonUtils;
import lang.LazyValue;
import lang.ValuePair;
import random.RandomSource;
import lazyinit.LazyFactory;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

public final class VideoFrameVfx extends NormalVFX {

    public final LazyValue configHolder;

    /**
     * True once onDoRender has loaded the image textures and made the video texture; deleteProgram
     * resets it.
     */
    public boolean frameReady;

    /**
     * Created by initParams from the first video asset; null when there is no video path or after
     * deleteProgram.
     */
    public NvsVideoFrameRetriever frameRetriever;

    /**
     * Texture each fetched video frame is uploaded into, stored in slot frameCount + 1.
     */
    public int videoTexture;

    /**
     * Channel texture ids: slot 0 holds the input frame, then the image frames, then the video
     * frame.
     */
    public final LazyValue textureIdsLazy;

    /**
     * Frame counter passed as frameCounterParam, increased after each draw.
     */
    public float frameCount2;

    /**
     * Three floats {width, height, 1} per slot, with slot i starting at float i * 3.
     */
    public final LazyValue resolutionLazy;

    public VideoFrameVfx(VFXConfig config) {
        super(config);
        this.configHolder = LazyFactory.create(new ConfigTrackCount(config));
        this.textureIdsLazy = LazyFactory.create(new LazyIntArray(this));
        this.resolutionLazy = LazyFactory.create(new LazyFloatBuffer(this));
    }

    @Override
    public final void deleteProgram() {
        super.deleteProgram();
        this.frameReady = false;
        NvsVideoFrameRetriever retriever = this.frameRetriever;
        if (retriever != null) {
            retriever.release();
        }
        this.frameRetriever = null;
        // Slot 0 holds the input frame texture, only the textures after it are deleted
        if (getTextureIds2().length > 1) {
            // Example: ids {input, 5, 6, 7} copy to {5, 6, 7}, and those three textures are
            // deleted, including the video texture when it sits in a slot.
            int count = getTextureIds2().length - 1;
            int[] ownTextures = new int[count];
            int[] textureIds = getTextureIds2();
            int index = 0;
            for (int textureId : textureIds) {
                int next = index + 1;
                if (index > 0) {
                    ownTextures[index - 1] = textureId;
                }
                index = next;
            }
            IntBuffer textureBuffer = IntBuffer.wrap(ownTextures);
            ((Buffer) textureBuffer).position(0);
            GLES20.glDeleteTextures(count, textureBuffer);
        }
    }

    @Override
    public final void initParams() {
        super.initParams();
        List<VideoAsset> video = config.getVideo();
        VideoAsset videoAsset = video != null ? (VideoAsset) kotlin.collections.CollectionsKt.getOrNull(video, 0) : null;
        String videoPath = videoAsset != null ? videoAsset.video : null;
        // A null or empty path keeps any existing retriever and creates no new one.
        if (videoPath == null || videoPath.length() == 0) {
            return;
        }
        NvsVideoFrameRetriever retriever = this.frameRetriever;
        // The previous retriever is released before being replaced, so re-initialising does not
        // leave two open.
        if (retriever != null) {
            retriever.release();
        }
        this.frameRetriever = StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(videoPath);
        if (CommonUtils.isLevelEnabled(3)) {
            String logStr = "onInit videoPath: " + videoPath + " name: " + config.getName();
            Log.d("videoVfx", logStr);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("videoVfx", logStr);
            }
        }
    }

    @Override
    public final void onDoRender(NvsCustomVideoFx.RenderContext renderCtx) {
        ImagesAsset imagesAsset;
        // One-time setup, run again only after deleteProgram resets frameReady.
        if (!this.frameReady) {
            if (CommonUtils.isLevelEnabled(3)) {
                String msg = "onDraw initTexture";
                Log.d("videoVfx", msg);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("videoVfx", msg);
                }
            }
            int index = 0;
            // The same size array is filled by each load and read right after, so its contents
            // always belong to the latest frame.
            int[] imageSize = new int[2];
            List<ImagesAsset> images = config.getImage();
            List<String> frames = (images == null || (imagesAsset = (ImagesAsset) kotlin.collections.CollectionsKt.getOrNull(images, 0)) == null) ? null : imagesAsset.frameList;
            if (frames != null) {
                for (String frame : frames) {
                    // slot 0 is reserved for the input frame
                    int slot = index + 1;
                    Integer loadedTextureId = com.bumptech.glide.d_2.A(frame, imageSize);
                    ValuePair texture = new ValuePair(loadedTextureId, imageSize);
                    int textureId = ((Number) texture.getFirst()).intValue();
                    int[] size = (int[]) texture.getSecond();
                    getTextureIds2()[slot] = textureId;
                    FloatBuffer resolutions = getResolutionBuffer();
                    // Example: the second image frame goes to slot 2, and its size to floats 6, 7
                    // and 8.
                    int offset = slot * 3;
                    resolutions.put(offset, size[0]);
                    getResolutionBuffer().put(offset + 1, size[1]);
                    getResolutionBuffer().put(offset + 2, 1.0f);
                    index = slot;
                }
            }
            List<VideoAsset> video = config.getVideo();
            if (video != null && video.size() > 0) {
                // The video texture id is taken from d_2.m(), and only when the config lists a
                // video.
                this.videoTexture = com.bumptech.glide.d_2.m();
            }
            this.frameReady = true;
        }
        List<VideoAsset> video = config.getVideo();
        if (video != null && video.size() > 0) {
            float speed = this.speed;
            List<ImagesAsset> images = config.getImage();
            List<String> frames;
            int frameCount;
            if (images != null && (imagesAsset = (ImagesAsset) kotlin.collections.CollectionsKt.firstOrNull(images)) != null && (frames = imagesAsset.frameList) != null) {
                frameCount = frames.size();
            } else {
                frameCount = 0;
            }
            // the video frame goes after the input frame and the image frames
            int videoSlot = frameCount + 1;
            // Example: with speed 2 and 1,750,000 elapsed since effect start, playTime is
            // 3,500,000; with no config duration the loop length is 3000 * 1000 = 3,000,000, so
            // the frame at 500,000 is fetched.
            long playTime = (long) ((renderCtx.effectTime - renderCtx.effectStartTime) * speed);
            Long duration = config.getDuration();
            long frameTime = playTime % ((duration != null ? duration.longValue() : 3000L) * 1000);
            NvsVideoFrameRetriever retriever = this.frameRetriever;
            // Frames are requested at a height of 640; a null bitmap, or no retriever, leaves the
            // video slot as it was.
            Bitmap frameBitmap = retriever != null ? retriever.getFrameAtTimeWithCustomVideoFrameHeight(frameTime, 640) : null;
            if (frameBitmap != null) {
                GLES20.glBindTexture(3553, this.videoTexture);
                GLUtils.texImage2D(3553, 0, frameBitmap, 0);
                getTextureIds2()[videoSlot] = this.videoTexture;
                FloatBuffer resolutions = getResolutionBuffer();
                int offset = videoSlot * 3;
                resolutions.put(offset, frameBitmap.getWidth());
                getResolutionBuffer().put(offset + 1, frameBitmap.getHeight());
                getResolutionBuffer().put(offset + 2, 1.0f);
                // The bitmap is recycled once its pixels have been uploaded to the texture.
                frameBitmap.recycle();
            }
        }
        // Slot 0 and the first three vertex-buffer floats take the input frame's id and size on
        // every call, e.g. {1920, 1080, 1}.
        getTextureIds2()[0] = renderCtx.inputVideoFrame.texId;
        getResolutionBuffer().put(0, renderCtx.inputVideoFrame.width);
        getResolutionBuffer().put(1, renderCtx.inputVideoFrame.height);
        getResolutionBuffer().put(2, 1.0f);
        getVertexBuffer().put(0, renderCtx.inputVideoFrame.width);
        getVertexBuffer().put(1, renderCtx.inputVideoFrame.height);
        getVertexBuffer().put(2, 1.0f);
        long effectTime = renderCtx.effectTime;
        long effectStartTime = renderCtx.effectStartTime;
        // Shader time is the time elapsed since effect start, scaled by speed and divided by 1000,
        // while duration is not scaled.
        long time = (long) ((effectTime - effectStartTime) * this.speed / 1000);
        long duration = (renderCtx.effectEndTime - effectStartTime) / 1000;
        setParam((GlSlParam) VfxParams.frameCounterParam.getValue(), this.frameCount2);
        if (getAttribLocation(this.programId, "iRandom") != -1) {
            setParam((GlSlParam) VfxParams.zeroParam.getValue(), RandomSource.DEFAULT.nextFloat());
        }
        int program = this.programId;
        FloatBuffer vertexBuffer = getVertexBuffer();
        int[] textureIds = getTextureIds2();
        FloatBuffer resolutionBuffer = getResolutionBuffer();
        // Unlike the base flag on the input frame, this pass always uses unflipped coordinates.
        setupShaderInputs(program, vertexBuffer, textureIds, resolutionBuffer, time, duration, false);
        GLES20.glDrawArrays(5, 0, 4);
        disableAttribArrays();
        this.frameCount2 += 1.0f;
    }

    public final FloatBuffer getResolutionBuffer() {
        return (FloatBuffer) this.resolutionLazy.getValue();
    }

    public final int[] getTextureIds2() {
        return (int[]) this.textureIdsLazy.getValue();
    }
}
