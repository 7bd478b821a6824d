/*
 * Runs a face-tracking overlay as a custom video effect. For each rendered frame, detectFaces
 * reads the input texture back from the GPU, scales it down and flips it, and submits it to a face
 * detector. onRender waits on a one-permit semaphore while detection runs. It then copies the
 * input frame to the output and draws images anchored at landmarks of the first detected face.
 * Which of four lazily built drawing helpers is used depends on the config's subtype. onInit must
 * run before detection can happen, since it creates the detector. onCleanup deletes extra
 * textures, releases the helper and closes the detector. frameWidth and frameHeight, written by
 * detectFaces, are the coordinate space that onRender uses to turn landmark positions into clip
 * space.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.m0_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.vfx.CustomVideoVfx;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VfxSubtype;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzke;
import com.google.android.gms.internal.mlkit_vision_face.zzjz;
import com.google.android.gms.internal.mlkit_vision_face.zzkb;
import com.google.android.gms.internal.mlkit_vision_face.zzkc;
import com.google.android.gms.internal.mlkit_vision_face.zzko;
import com.google.android.gms.internal.mlkit_vision_face.zzmz;
import com.google.android.gms.internal.mlkit_vision_face.zznc;
import com.google.android.gms.internal.mlkit_vision_face.zznk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.mlkit.common.MlKitException;
import com.meicam.sdk.NvsCustomVideoFx;

import vfx.asset.ImagesAsset;
import components.MlComponentRegistry;
import helper.ClipEffectHelper;
import detect.DetectTask;
import detection.DetectionUtils;
import detection.DetectorEngine;
import detection.DetectorFactory;
import detection.FaceDetectorClient;
import reporting.ErrorReporter;
import face.DetectedFace;
import face.DetectionOptions;
import face.FaceDetectorHandle;
import face.FacePoint;
import kotlin.collections.CollectionsKt;
import lazy.LazyValue;
import core.ResultExceptionHelper;
import core.UnitValue;
import app.util.CommonUtils;
import vision.FrameImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Every GL call here assumes it runs on the render thread that owns the current context. Detection
 * results leave that thread through an ExecutorService and a completion listener.
 */
public final class FaceVideoEffect extends CustomVideoVfx {

    /**
     * Length in pixels that the shorter side of the frame is scaled to before detection. For a
     * 1920x1080 frame the scale is 192/1080, about 0.178.
     */
    public final float targetSize;

    /**
     * Texture ids passed to the shader as samplers. Slot 0 is overwritten with the input frame
     * texture on every render. Slots from index 1 onward are deleted in onCleanup.
     */
    public final LazyValue textureIds$delegate;

    /**
     * Per-channel resolution floats for the shader. Indexes 0, 1 and 2 receive the input width,
     * the input height and 1.0 on each render.
     */
    public final LazyValue channelResolutions$delegate;

    /**
     * Lazily read flag that gates the extra semaphore and timing logs through isDebugEnabled.
     */
    public final LazyValue debugEnabled$delegate;

    /**
     * ExecutorService on which the detection task's completion listener runs, off the render
     * thread.
     */
    public final LazyValue detectorExecutor$delegate;

    /**
     * Width of the scaled detection bitmap, updated by every detectFaces call. It starts at 1 so
     * that divisions by it stay finite before the first detection.
     */
    public float frameWidth;

    /**
     * Height of the scaled detection bitmap, updated by every detectFaces call. Landmark y values
     * are divided by it to normalise them.
     */
    public float frameHeight;

    /**
     * Single permit that pairs a render with its pending detection. onRender takes the permit,
     * then blocks in acquire until a permit is released again, and gives one back in finally.
     */
    public final Semaphore frameSemaphore;

    /**
     * android.graphics.Matrix reused on every detection to hold the downscale and vertical flip,
     * so no new matrix is allocated per frame.
     */
    public final LazyValue rotateMatrix$delegate;

    /**
     * Subtype 1 helper, built with this effect as its owner so that it can read config and shader
     * locations.
     */
    public final LazyValue faceMaskEffect$delegate;

    /**
     * Subtype 2 helper, drawing up to three images at landmarks 6, 4 and 10 of the first face.
     */
    public final LazyValue faceSpriteEffect$delegate;

    /**
     * Subtype 3 helper. Its draw is done inline in onRender around landmark 6.
     */
    public final LazyValue faceHeadEffect$delegate;

    /**
     * Subtype 4 helper. Its draw is done inline in onRender at the midpoint of landmarks 4 and 10.
     */
    public final LazyValue faceImageEffect$delegate;

    /**
     * Landmark ids used by subtype 2, in draw order. Later entries are blended on top of earlier
     * ones.
     */
    public static final int[] FULL_LANDMARK_IDS = {6, 4, 10};

    /**
     * Landmark ids used by subtype 1. The loop in onRender is bounded by 2, matching this length.
     */
    public static final int[] HEAD_LANDMARK_IDS = {4, 10};

    /**
     * Created in onInit and closed in onCleanup. While it is null, detectFaces returns false and
     * no detection or wait happens.
     */
    public FaceDetectorClient detector;

    /**
     * Detected faces read by onRender. Only the first element is used for positioning, scaling and
     * rotation, and a null or empty list skips all overlay drawing.
     */
    public List faces;

    // 帧数
    public int frameCounter;

    /**
     * Only stores lazy holders and defaults. No GL objects, textures or detector are created until
     * the holders are first read or onInit runs.
     */
    public FaceVideoEffect(VFXConfig vfxConfig) {
        super(vfxConfig);
        this.targetSize = 192.0F;
        this.textureIds$delegate = ClipEffectHelper.createLazy(MattingSlotFactory.intArrayTen);
        this.channelResolutions$delegate = ClipEffectHelper.createLazy(MattingSlotFactory.floatBufferNine);
        this.debugEnabled$delegate = ClipEffectHelper.createLazy(MattingSlotFactory.falseFlagThirteen);
        this.detectorExecutor$delegate = ClipEffectHelper.createLazy(MattingSlotFactory.executorProvider);
        this.frameWidth = 1.0F;
        this.frameHeight = 1.0F;
        this.frameSemaphore = new Semaphore(1);
        this.rotateMatrix$delegate = ClipEffectHelper.createLazy(MattingSlotFactory.matrixTwelve);

        this.faceMaskEffect$delegate = ClipEffectHelper.createLazy(new EyeVideoVfxProvider(this));
        this.faceSpriteEffect$delegate = ClipEffectHelper.createLazy(new FaceVideoVfxProvider(this));
        this.faceHeadEffect$delegate = ClipEffectHelper.createLazy(new MatrixFlagVfxProvider(this));
        this.faceImageEffect$delegate = ClipEffectHelper.createLazy(new MattingMaskVfxProvider(this));
    }

    /**
     * Tears down in a fixed order: base cleanup, then the frame counter reset, then GL texture
     * deletion, then the subtype helper release, and finally the detector close. Errors from
     * closing are reported rather than thrown.
     */
    @Override
    public final void onCleanup() {
        Object closeResult;
        super.onCleanup();
        this.frameCounter = 0;
        // Deletion is skipped when the array holds only the input slot, because there is nothing
        // owned to free.
        if (((int[]) this.textureIds$delegate.getValue()).length > 1) {
            // slot 0 holds the input frame texture, only the extra textures are deleted
            int[] staleTextures = new int[((int[]) this.textureIds$delegate.getValue()).length - 1];
            // Copies every element after index 0. For ids {7, 12, 15} the loop skips 7 at l=0,
            // then writes 12 and 15 into slots 0 and 1 of staleTextures.
            int l = 0;
            for (int t : (int[]) this.textureIds$delegate.getValue()) {
                int i = l + 1;
                if (l > 0) {
                    staleTextures[l - 1] = t;
                }
                l = i;
            }
            // glDeleteTextures reads from the buffer's position, so the position is set to 0 to
            // make sure the whole array is passed.
            IntBuffer glDeleteIntBufferHelper = IntBuffer.wrap(staleTextures);
            glDeleteIntBufferHelper.position(0);
            GLES20.glDeleteTextures(staleTextures.length, glDeleteIntBufferHelper);
        }
        // A null subtype maps to -1, which falls to the default branch and only logs. The ordinal
        // map turns enum ordinals into the case numbers 1 to 4 used below.
        VfxSubtype vfxSubtype = this.config.getVfxSubtype();
        int subtypeIndex;
        if (vfxSubtype == null) {
            subtypeIndex = -1;
        } else {
            subtypeIndex = VfxSubtypeOrdinalMap.subtypeIndex[vfxSubtype.ordinal()];
        }
        // Only the helper that matches the subtype is read here, so helpers that were never used
        // are not created just to be released.
        switch (subtypeIndex) {
            case 1: {
                ((EyeVideoVfx) this.faceMaskEffect$delegate.getValue()).release();
                break;
            }
            case 2: {
                ((FaceVideoVfx) this.faceSpriteEffect$delegate.getValue()).release();
                break;
            }
            case 3: {
                ((MatrixFlagVfx) this.faceHeadEffect$delegate.getValue()).release();
                break;
            }
            case 4: {
                ((MattingMaskVfx) this.faceImageEffect$delegate.getValue()).release();
                break;
            }
            default: {
                CommonUtils.logError("FaceVideoVFX", new OnDoCleanupUnsupportedMessage(this));
                break;
            }
        }
        // Closing follows a result pattern: UnitValue on success, null when there is no detector,
        // and a failure wrapper when close throws. Only the failure case yields a throwable to
        // report.
        try {
            FaceDetectorHandle faceDetector = this.detector;
            if (faceDetector != null) {
                faceDetector.close();
                closeResult = UnitValue.INSTANCE;
            } else {
                closeResult = null;
            }
        } catch (Throwable e) {
            closeResult = ResultKt.createFailure(e);
        }
        Throwable th = ResultExceptionHelper.exceptionOrNull(closeResult);
        if (th != null) {
            ErrorReporter.report(th);
        }
    }

    /**
     * Builds the face detector and resets per-clip state. The detector engine is looked up in the
     * registry's cache by the options, and the executor comes from the registry's selector.
     */
    @Override
    public final void onInit() {
        super.onInit();
        // The four arguments are passed as they stand to the detection options, which also serve
        // as the cache key for the engine lookup below.
        DetectionOptions faceDetectorOptions = new DetectionOptions(2, 1, 1, 1);
        Preconditions.checkNotNull(faceDetectorOptions,
                "You must provide a valid FaceDetectorOptions.");
        DetectorFactory registry =
                (DetectorFactory) MlComponentRegistry.getInstance().get(DetectorFactory.class);
        Preconditions.checkNotNull(faceDetectorOptions,
                "You must provide a valid FaceDetectorOptions.");
        DetectorEngine internal = (DetectorEngine) registry.detectorCache.get(
                faceDetectorOptions);
        Executor executor =
                (Executor) registry.executorSelector.provider.get();
        // The logger name depends on whether the thick client is in use. The same check picks the
        // type recorded in the create event.
        zzmz logger =
                zznk.zzb(true != DetectionUtils.isThickClient() ? "play-services-mlkit-face-detection" : "face-detection");
        FaceDetectorClient faceDetector = new FaceDetectorClient(internal, executor);
        // Records a detector-creation event carrying the client type and the options. This does
        // not affect the detector that is built.
        zzkc eventBuilder = new zzkc();
        eventBuilder.zze(DetectionUtils.isThickClient() ? zzjz.TYPE_THICK : zzjz.TYPE_THIN);
        zzko optionsBuilder = new zzko();
        optionsBuilder.zze(DetectionUtils.toLogOptions(faceDetectorOptions));
        eventBuilder.zzg(optionsBuilder.zzi());
        logger.zzg(zznc.zze(eventBuilder, 1),
                zzkb.ON_DEVICE_FACE_CREATE);
        // Stored only after construction and logging finish, so a failure above leaves the
        // previous detector reference in place.
        this.detector = faceDetector;

        this.frameCounter = 0;

        // Only subtypes 1 and 2 reset their helper's texture id here. Subtypes 3 and 4, as well as
        // a null subtype, reach the default branch and log an unsupported message.
        VfxSubtype vfxSubtype = this.config.getVfxSubtype();
        int subtypeIndex;
        if (vfxSubtype == null) {
            subtypeIndex = -1;
        } else {
            subtypeIndex = VfxSubtypeOrdinalMap.subtypeIndex[vfxSubtype.ordinal()];
        }
        switch (subtypeIndex) {
            case 1: {
                ((EyeVideoVfx) this.faceMaskEffect$delegate.getValue()).textureId = 0;
                break;
            }
            case 2: {
                ((FaceVideoVfx) this.faceSpriteEffect$delegate.getValue()).textureId = 0;
                break;
            }
            default: {
                CommonUtils.logError("FaceVideoVFX", new OnDoInitUnsupportedMessage(this));
                break;
            }
        }
    }

    /**
     * Per-frame entry point. It optionally detects faces and waits, then draws the input frame to
     * the output with this effect's shader, then overlays the subtype's images and finishes with
     * afterRender.
     */
    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderCtx) {
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        m0_2 audioLiveData;
        // True only when a current project exists, its audio live data exists, and that data's
        // value equals Boolean.TRUE. Null at any step means false.
        boolean isAudioPlaying = (mediaEditProject == null || (audioLiveData = mediaEditProject.audioLiveData) == null || !Intrinsics.areEqual(audioLiveData.d(), Boolean.TRUE)) ? false : true;

        try {
            this.frameCounter++;
            // The result of tryAcquire is not checked. Its only effect is to wait up to 200
            // microseconds for the permit before continuing either way.
            this.frameSemaphore.tryAcquire(200L, TimeUnit.MICROSECONDS);
            if (isDebugEnabled()) {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("FaceVideoVFX", "sync get semaphore to detect");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("FaceVideoVFX", "sync get semaphore to detect");
                    }
                }
            }

            // while audio is playing only every second frame is detected
            if (!isAudioPlaying || this.frameCounter % 2 == 0) {
                // Returns true only when a detection task was created and a listener attached.
                // acquire then blocks the render thread until a permit is released, so the faces
                // used below reflect this frame's detection.
                if (detectFaces(renderCtx)) {
                    this.frameSemaphore.acquire();
                    if (isDebugEnabled()) {
                        if (CommonUtils.isLevelEnabled(4)) {
                            Log.i("FaceVideoVFX", "sync get semaphore to wait");
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("FaceVideoVFX", "sync get semaphore to wait");
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure in detection or waiting is reported. The frame is still drawn with
            // whatever faces are already stored.
            ErrorReporter.report(th);
        } finally {
            // Always gives a permit back, so the next frame's tryAcquire or acquire is not blocked
            // by this frame.
            this.frameSemaphore.release();
            if (isDebugEnabled()) {
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("FaceVideoVFX", "sync release semaphore to render");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("FaceVideoVFX", "sync release semaphore to render");
                    }
                }

            }
        }

        // Binds the output texture with GL_NEAREST min and mag filtering, then attaches it as
        // GL_COLOR_ATTACHMENT0 of the framebuffer currently bound. detectFaces rebinds the
        // original framebuffer before returning, so this attaches to the caller's framebuffer
        // rather than the temporary one.
        GLES20.glBindTexture(3553, renderCtx.outputVideoFrame.texId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderCtx.outputVideoFrame.texId, 0);
        ((int[]) this.textureIds$delegate.getValue())[0] = renderCtx.inputVideoFrame.texId;
        ((FloatBuffer) this.channelResolutions$delegate.getValue()).put(0, renderCtx.inputVideoFrame.width);
        ((FloatBuffer) this.channelResolutions$delegate.getValue()).put(1, renderCtx.inputVideoFrame.height);
        ((FloatBuffer) this.channelResolutions$delegate.getValue()).put(2, 1.0F);
        // The resolution buffer gets the same width, height and 1.0 triple as the channel
        // resolutions, so the shader sees the input size both as the frame size and as the size of
        // channel 0.
        resolutionBuffer().put(0, renderCtx.inputVideoFrame.width);
        resolutionBuffer().put(1, renderCtx.inputVideoFrame.height);
        resolutionBuffer().put(2, 1.0F);
        boolean isUpsideDown = renderCtx.inputVideoFrame.isUpsideDownTexture;
        // Times are divided by 1000 with truncation. For example, an effect time of 2,500,999
        // becomes 2500, and a span from 1,000,000 to 4,000,000 gives a duration of 3000.
        long effectTime = renderCtx.effectTime;
        long usPerMs = 1000;
        long effectTimeMs = effectTime / usPerMs;
        long durationMs = (renderCtx.effectEndTime - renderCtx.effectStartTime) / usPerMs;
        int programId = this.program;
        FloatBuffer resolution = resolutionBuffer();
        int[] samplers = (int[]) this.textureIds$delegate.getValue();
        FloatBuffer channelResolutions = (FloatBuffer) this.channelResolutions$delegate.getValue();
        bindUniforms(programId, resolution, samplers, channelResolutions, effectTimeMs, durationMs, isUpsideDown);

        // Draws four vertices as a triangle strip, which is the full-frame quad that copies the
        // shaded input into the output before any overlay is blended on top.
        GLES20.glDrawArrays(5, 0, 4);

        VfxSubtype vfxSubtype = this.config.getVfxSubtype();
        int subtypeIndex;
        if (vfxSubtype == null) {
            subtypeIndex = -1;
        } else {
            subtypeIndex = VfxSubtypeOrdinalMap.subtypeIndex[vfxSubtype.ordinal()];
        }
        switch (subtypeIndex) {
            case 1: {
                // Helper scale values are set to the detection bitmap size, because landmark
                // positions come from that scaled image and not from the full-size frame.
                EyeVideoVfx eyeVideoVfx = (EyeVideoVfx) this.faceMaskEffect$delegate.getValue();
                eyeVideoVfx.scaleX = this.frameWidth;
                eyeVideoVfx.scaleY = this.frameHeight;
                FloatBuffer vertices = this.vertexBuffer;
                List faceList = this.faces;
                Collection faceCollection = (Collection) faceList;
                if (faceCollection != null && !faceCollection.isEmpty() && eyeVideoVfx.isReady()) {
                    // Enables blending with GL_ONE and GL_ONE_MINUS_SRC_ALPHA, which composites
                    // overlays as premultiplied alpha over the copied frame.
                    GLES20.glEnable(3042);
                    GLES20.glBlendFunc(1, 771);
                    DetectedFace face = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                    if (face != null) {
                        if ((Boolean) eyeVideoVfx.logEnabled$delegate.getValue() && CommonUtils.isLevelEnabled(4)) {
                            String message = "face euler x: " + face.eulerX + " y:" + face.eulerY + " z: " + face.eulerZ;
                            Log.i("FaceVideoVFX", message);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("FaceVideoVFX", message);
                            }
                        }
                        // Walks landmarks 4 then 10. A missing landmark ends the loop at once, so
                        // when landmark 4 is absent, landmark 10 is not drawn either.
                        int[] landmarkIds = HEAD_LANDMARK_IDS;
                        int index = 0;
                        while (true) {
                            if (index >= 2) {
                                GLES20.glDisable(3042);
                                break;
                            }
                            int landmarkId = landmarkIds[index];
                            FacePoint landmark = face.getLandmark(landmarkId);
                            if (landmark == null) {
                                break;
                            }
                            // Any id other than 4 or 10 logs an unsupported message, though
                            // HEAD_LANDMARK_IDS holds only those two.
                            if (landmarkId != 4) {
                                if (landmarkId != 10) {
                                    CommonUtils.logError("FaceVideoVFX", new UnsupportedMattingTypeMessage(landmarkId));
                                } else {
                                    // Landmark 10 draws from the config's extra image list. An
                                    // empty list is treated like null, and the draw is skipped.
                                    List<String> extraImage = eyeVideoVfx.owner.config.getExtraImage();
                                    if (extraImage == null || ((Collection) extraImage).isEmpty()) {
                                        extraImage = null;
                                    }
                                    if (extraImage != null) {
                                        PointF position = landmark.position;
                                        eyeVideoVfx.drawEye(vertices, faceList, position, extraImage, renderCtx);
                                    }
                                }
                            } else {
                                // Landmark 4 draws from the frame list of the first image group. A
                                // missing group or an empty frame list skips the draw, and the
                                // whole list is passed so that drawEye can choose among its
                                // entries.
                                List<ImagesAsset> images = eyeVideoVfx.owner.config.getImage();
                                ImagesAsset firstGroup;
                                List paths;
                                if (images == null || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                        || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                    paths = null;
                                }
                                if (paths != null) {
                                    PointF position = landmark.position;
                                    eyeVideoVfx.drawEye(vertices, faceList, position, paths, renderCtx);
                                }
                            }
                            index++;
                        }
                    }
                }
                break;
            }
            case 2: {
                // Same setup as subtype 1, but it iterates FULL_LANDMARK_IDS and passes one chosen
                // image path per landmark to drawHead.
                FaceVideoVfx faceVideoVfx = (FaceVideoVfx) this.faceSpriteEffect$delegate.getValue();
                faceVideoVfx.scaleX = this.frameWidth;
                faceVideoVfx.scaleY = this.frameHeight;
                FloatBuffer vertices = this.vertexBuffer;
                List faceList = this.faces;
                Collection faceCollection = (Collection) faceList;
                if (faceCollection != null && !faceCollection.isEmpty() && faceVideoVfx.isReady()) {
                    GLES20.glEnable(3042);
                    GLES20.glBlendFunc(1, 771);
                    DetectedFace face = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                    if (face != null) {
                        if (faceVideoVfx.isDebug()) {
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "face euler x: " + face.eulerX + " y:" + face.eulerY + " z: " + face.eulerZ;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "bound box: " + face.boundingBox;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                        }
                        // Each landmark picks a fixed index in the first group's frame list: id 6
                        // uses index 2, id 4 uses index 0 and id 10 uses index 1. With only two
                        // frames ["a","b"], id 6 finds no path and draws nothing, while ids 4 and
                        // 10 draw "a" and "b".
                        int[] landmarkIds = FULL_LANDMARK_IDS;
                        int index = 0;
                        while (true) {
                            if (index >= 3) {
                                GLES20.glDisable(3042);
                                break;
                            }
                            int landmarkId = landmarkIds[index];
                            FacePoint landmark = face.getLandmark(landmarkId);
                            if (landmark == null) {
                                break;
                            }
                            // The nested checks route ids 4, 6 and 10. Any other id logs an
                            // unsupported message and the loop moves on.
                            if (landmarkId != 4) {
                                if (landmarkId != 6) {
                                    if (landmarkId != 10) {
                                        CommonUtils.logError("FaceVideoVFX", new UnsupportedMattingTypeLog(landmarkId));
                                    } else {
                                        List<ImagesAsset> images = faceVideoVfx.owner.config.getImage();
                                        ImagesAsset firstGroup;
                                        List paths;
                                        if (images == null
                                                || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                                || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                            paths = null;
                                        }
                                        if (paths != null) {
                                            // getOrNull returns null when the list has fewer than
                                            // two entries, so a single-image config draws nothing
                                            // at landmark 10.
                                            String imagePath = (String) CollectionsKt.getOrNull(paths, 1);
                                            if (imagePath != null) {
                                                PointF position = landmark.position;
                                                faceVideoVfx.drawHead(vertices, faceList, position, imagePath, false);
                                            }
                                        }
                                    }
                                } else {
                                    List<ImagesAsset> images = faceVideoVfx.owner.config.getImage();
                                    ImagesAsset firstGroup;
                                    List paths;
                                    if (images == null || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                            || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                        paths = null;
                                    }
                                    if (paths != null) {
                                        // Landmark 6 is the only one drawn with true as the last
                                        // argument to drawHead.
                                        String imagePath = (String) CollectionsKt.getOrNull(paths, 2);
                                        if (imagePath != null) {
                                            PointF position = landmark.position;
                                            faceVideoVfx.drawHead(vertices, faceList, position, imagePath, true);
                                        }
                                    }
                                }
                            } else {
                                List<ImagesAsset> images = faceVideoVfx.owner.config.getImage();
                                ImagesAsset firstGroup;
                                List paths;
                                if (images == null || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                        || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                    paths = null;
                                }
                                if (paths != null) {
                                    // A non-empty list always has a first element, so this path is
                                    // null only when the stored string itself is null.
                                    String imagePath = (String) CollectionsKt.firstOrNull(paths);
                                    if (imagePath != null) {
                                        PointF position = landmark.position;
                                        faceVideoVfx.drawHead(vertices, faceList, position, imagePath, false);
                                    }
                                }
                            }
                            index++;
                        }
                    }
                }
                break;
            }
            case 3: {
                // Draws a single image at landmark 6 inline: it positions the image, scales it to
                // the face width, rotates it by the face's Euler angles and blends it over the
                // output.
                MatrixFlagVfx matrixFlagVfx = (MatrixFlagVfx) this.faceHeadEffect$delegate.getValue();
                matrixFlagVfx.scaleX = this.frameWidth;
                matrixFlagVfx.scaleY = this.frameHeight;
                FloatBuffer vertices = this.vertexBuffer;
                List faceList = this.faces;
                Collection faceCollection = (Collection) faceList;
                if (faceCollection != null && !faceCollection.isEmpty() && matrixFlagVfx.isReady()) {
                    GLES20.glEnable(3042);
                    GLES20.glBlendFunc(1, 771);
                    DetectedFace face = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                    if (face != null) {
                        if (matrixFlagVfx.isDebug()) {
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "face euler x: " + face.eulerX + " y:" + face.eulerY + " z: " + face.eulerZ;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "bound box: " + face.boundingBox;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                        }
                        // Without landmark 6 nothing is drawn, and blending stays enabled because
                        // the glDisable below is inside this branch.
                        FacePoint nose = face.getLandmark(6);
                        if (nose != null) {
                            List<ImagesAsset> images = matrixFlagVfx.owner.config.getImage();
                            ImagesAsset firstGroup;
                            List paths;
                            if (images == null || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                    || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                paths = null;
                            }
                            if (paths != null) {
                                String imagePath = (String) CollectionsKt.getOrNull(paths, 0);
                                if (imagePath != null) {
                                    PointF position = nose.position;
                                    if (matrixFlagVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                        String message = "method->drawHead centerPoint x:" + position.x + " y: " + position.y;
                                        Log.i("FaceVideoVFX", message);
                                        if (CommonUtils.debugEnabled) {
                                            LogHelper.info("FaceVideoVFX", message);
                                        }
                                    }
                                    // The vertex buffer is interleaved at 20 bytes, or five
                                    // floats, per vertex: three position floats from offset 0 and
                                    // two texture coordinates starting at float index 3. This is
                                    // why the position is moved to 0 and then to 3 between the two
                                    // pointer calls.
                                    int faceProgram = matrixFlagVfx.program;
                                    GLES20.glUseProgram(faceProgram);
                                    if (vertices != null) {
                                        vertices.position(0);
                                    }
                                    GLES20.glVertexAttribPointer(matrixFlagVfx.owner.getLocation(faceProgram, "aPosition"), 3, 5126, false, 20,
                                            vertices);
                                    if (vertices != null) {
                                        vertices.position(3);
                                    }
                                    GLES20.glVertexAttribPointer(matrixFlagVfx.owner.getLocation(faceProgram, "aTextureCoord"), 2, 5126, false,
                                            20, vertices);
                                    GLES20.glEnableVertexAttribArray(matrixFlagVfx.owner.getLocation(faceProgram, "aPosition"));
                                    GLES20.glEnableVertexAttribArray(matrixFlagVfx.owner.getLocation(faceProgram, "aTextureCoord"));
                                    // The matrix is rebuilt from identity each frame. Translate,
                                    // then scale, then rotate are post-multiplied, so vertices are
                                    // rotated first, then scaled, then moved to the landmark.
                                    int mvpLocation = GLES20.glGetUniformLocation(faceProgram, "mvpMatrix");
                                    Matrix.setIdentityM(matrixFlagVfx.mvpMatrix(), 0);
                                    // Maps a detection-space point to clip space with y flipped.
                                    // With a 192x341 frame and a point at (96, 85.25), translateX
                                    // = (0.5 - 0.5) * 2 = 0 and translateY = (0.5 - 0.25) * 2 =
                                    // 0.5.
                                    float translateX = (position.x / matrixFlagVfx.scaleX - 0.5F) * 2;
                                    float translateY = (0.5F - position.y / matrixFlagVfx.scaleY) * 2.0F;
                                    Matrix.translateM(matrixFlagVfx.mvpMatrix(), 0, translateX, translateY, 0.0F);
                                    float width = matrixFlagVfx.scaleX;
                                    float height = matrixFlagVfx.scaleY;
                                    // Corrects for the frame's aspect ratio so the quad keeps its
                                    // shape. At 341x192 the ratio is 1.78, so scaleX becomes
                                    // 192/341, about 0.56, and scaleY is 1. At 192x341 scaleX
                                    // stays 1 and scaleY is about 0.56.
                                    float scaleY = width / height * 1.0F;
                                    float scaleX;
                                    if (scaleY > 1.0F) {
                                        scaleX = height / width;
                                        scaleY = 1.0F;
                                    } else {
                                        scaleX = 1.0F;
                                    }
                                    if (matrixFlagVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                        String message = "draw head scaleX: " + scaleX + " scaleY: " + scaleY;
                                        Log.i("FaceVideoVFX", message);
                                        if (CommonUtils.debugEnabled) {
                                            LogHelper.info("FaceVideoVFX", message);
                                        }
                                    }
                                    // The previous texture is deleted before the image is loaded
                                    // again, so only one texture per helper is alive. The image is
                                    // reloaded and uploaded on every rendered frame.
                                    int oldTexture = matrixFlagVfx.textureId;
                                    if (oldTexture > 0) {
                                        GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                                    }
                                    int[] imageSize = new int[2];
                                    if (matrixFlagVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                        String message = "imagePath: ".concat(imagePath);
                                        Log.i("FaceVideoVFX", message);
                                        if (CommonUtils.debugEnabled) {
                                            LogHelper.info("FaceVideoVFX", message);
                                        }
                                    }
                                    // Texture unit 1 is made active before loading and binding,
                                    // which matches the iChannel0 sampler being set to 1 further
                                    // down.
                                    GLES20.glActiveTexture(33985);
                                    matrixFlagVfx.textureId = com.bumptech.glide.d_2.A(imagePath, imageSize);
                                    if (matrixFlagVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                        String message = coil.fetch.d_2.h("image size width: ", imageSize[0], " height: ",
                                                imageSize[1], "FaceVideoVFX");
                                        if (CommonUtils.debugEnabled) {
                                            LogHelper.info("FaceVideoVFX", message);
                                        }
                                    }
                                    // Size tracks the face: faceScale is the bounding-box width
                                    // divided by maskSize, times 5. For a box 60 wide and a
                                    // maskSize of 100, this gives 3.0 on both axes before aspect
                                    // correction.
                                    DetectedFace sizeFace = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                                    float faceScale;
                                    if (sizeFace != null) {
                                        faceScale = sizeFace.boundingBox.width() / matrixFlagVfx.maskSize * 5.0F;
                                    } else {
                                        faceScale = 1.0F;
                                    }
                                    // The aspect factors and face scale combine on each axis, and
                                    // z is left at 1 because the quad is flat.
                                    Matrix.scaleM(matrixFlagVfx.mvpMatrix(), 0, scaleX * faceScale, scaleY * faceScale, 1.0F);
                                    DetectedFace rotationFace = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                                    if (rotationFace != null) {
                                        // Matrix.rotateM takes degrees, so the Euler angles are
                                        // applied directly. Multiplying Z, then Y, then X means
                                        // the X rotation acts on the vertices first.
                                        Matrix.rotateM(matrixFlagVfx.mvpMatrix(), 0, rotationFace.eulerZ, 0.0F, 0.0F, 1.0F);
                                        Matrix.rotateM(matrixFlagVfx.mvpMatrix(), 0, rotationFace.eulerY, 0.0F, 1.0F, 0.0F);
                                        Matrix.rotateM(matrixFlagVfx.mvpMatrix(), 0, rotationFace.eulerX, 1.0F, 0.0F, 0.0F);
                                    }
                                    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, matrixFlagVfx.mvpMatrix(), 0);
                                    int channelLocation = matrixFlagVfx.owner.getLocation(faceProgram, "iChannel0");
                                    GLES20.glBindTexture(3553, matrixFlagVfx.textureId);
                                    GLES20.glUniform1i(channelLocation, 1);
                                    GLES20.glDrawArrays(5, 0, 4);
                                    GLES20.glDisableVertexAttribArray(matrixFlagVfx.owner.getLocation(faceProgram, "aPosition"));
                                    GLES20.glDisableVertexAttribArray(matrixFlagVfx.owner.getLocation(faceProgram, "aTextureCoord"));
                                }
                            }
                            GLES20.glDisable(3042);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Centres a single image between landmarks 4 and 10, lifts it by a face-relative
                // offset, and scales it at 4 times the face-to-mask ratio.
                MattingMaskVfx mattingMaskVfx = (MattingMaskVfx) this.faceImageEffect$delegate.getValue();
                mattingMaskVfx.scaleX = this.frameWidth;
                mattingMaskVfx.scaleY = this.frameHeight;
                FloatBuffer vertices = this.vertexBuffer;
                List faceList = this.faces;
                Collection faceCollection = (Collection) faceList;
                if (faceCollection != null && !faceCollection.isEmpty() && mattingMaskVfx.isReady()) {
                    GLES20.glEnable(3042);
                    GLES20.glBlendFunc(1, 771);
                    DetectedFace face = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                    if (face != null) {
                        if (mattingMaskVfx.isDebug()) {
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "face euler x: " + face.eulerX + " y:" + face.eulerY + " z: " + face.eulerZ;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                            if (CommonUtils.isLevelEnabled(4)) {
                                String message = "bound box: " + face.boundingBox;
                                Log.i("FaceVideoVFX", message);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("FaceVideoVFX", message);
                                }
                            }
                        }
                        // Both landmarks must be present. If either is missing, nothing is drawn
                        // and blending is left enabled.
                        FacePoint leftEye = face.getLandmark(4);
                        if (leftEye != null) {
                            FacePoint rightEye = face.getLandmark(10);
                            if (rightEye != null) {
                                // the image is centred between both eyes
                                PointF center = (PointF) mattingMaskVfx.lazyMode.getValue();
                                float sumX = leftEye.position.x + rightEye.position.x;
                                // factor also serves as the factor of 2 in the clip-space
                                // translateX below.
                                float factor = 2;
                                center.x = sumX / factor;
                                ((PointF) mattingMaskVfx.lazyMode.getValue()).y = (leftEye.position.y + rightEye.position.y) / factor;
                                // Reads the first group's frame list. A missing group or an empty
                                // list skips the draw, and index 0 is the only path used.
                                List<ImagesAsset> images = mattingMaskVfx.owner.config.getImage();
                                ImagesAsset firstGroup;
                                List paths;
                                if (images == null
                                        || (firstGroup = (ImagesAsset) CollectionsKt.getOrNull(images, 0)) == null
                                        || (paths = firstGroup.frameList) == null || ((Collection) paths).isEmpty()) {
                                    paths = null;
                                }
                                if (paths != null) {
                                    String imagePath = (String) CollectionsKt.getOrNull(paths, 0);
                                    if (imagePath != null) {
                                        PointF centerPoint = (PointF) mattingMaskVfx.lazyMode.getValue();
                                        if (mattingMaskVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                            String message = "method->drawHead centerPoint x:" + centerPoint.x + " y: "
                                                    + centerPoint.y;
                                            Log.i("FaceVideoVFX", message);
                                            if (CommonUtils.debugEnabled) {
                                                LogHelper.info("FaceVideoVFX", message);
                                            }
                                        }
                                        // Uses the same interleaved 20-byte vertex layout as
                                        // subtype 3: position from float 0 and texture coordinates
                                        // from float 3.
                                        int faceProgram = mattingMaskVfx.program;
                                        GLES20.glUseProgram(faceProgram);
                                        if (vertices != null) {
                                            vertices.position(0);
                                        }
                                        GLES20.glVertexAttribPointer(mattingMaskVfx.owner.getLocation(faceProgram, "aPosition"), 3, 5126,
                                                false, 20, vertices);
                                        if (vertices != null) {
                                            vertices.position(3);
                                        }
                                        GLES20.glVertexAttribPointer(mattingMaskVfx.owner.getLocation(faceProgram, "aTextureCoord"), 2, 5126,
                                                false, 20, vertices);
                                        GLES20.glEnableVertexAttribArray(mattingMaskVfx.owner.getLocation(faceProgram, "aPosition"));
                                        GLES20.glEnableVertexAttribArray(mattingMaskVfx.owner.getLocation(faceProgram, "aTextureCoord"));
                                        int mvpLocation = GLES20.glGetUniformLocation(faceProgram, "mvpMatrix");
                                        Matrix.setIdentityM(mattingMaskVfx.mvpMatrix(), 0);
                                        // For a 192x341 frame with its centre at (96, 170.5), both
                                        // translations are 0, which places the image at the middle
                                        // of the output.
                                        float x = centerPoint.x;
                                        float width = mattingMaskVfx.scaleX;
                                        float translateX = (x / width - 0.5F) * factor;
                                        float y = centerPoint.y;
                                        float height = mattingMaskVfx.scaleY;
                                        float translateY = (0.5F - y / height) * 2.0F;
                                        // Applies the same aspect correction as subtype 3: the
                                        // axis along the longer side is shrunk by the
                                        // short-to-long ratio.
                                        float scaleY = width / height * 1.0F;
                                        float scaleX;
                                        if (scaleY > 1.0F) {
                                            scaleX = height / width;
                                            scaleY = 1.0F;
                                        } else {
                                            scaleX = 1.0F;
                                        }
                                        if (mattingMaskVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                            String message = "draw head scaleX: " + scaleX + " scaleY: " + scaleY;
                                            Log.i("FaceVideoVFX", message);
                                            if (CommonUtils.debugEnabled) {
                                                LogHelper.info("FaceVideoVFX", message);
                                            }
                                        }
                                        // The previous texture is freed before reloading, so each
                                        // frame ends with exactly one live texture for this
                                        // helper.
                                        int oldTexture = mattingMaskVfx.textureId;
                                        if (oldTexture > 0) {
                                            GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                                        }
                                        int[] imageSize = new int[2];
                                        if (mattingMaskVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                            String message = "imagePath: ".concat(imagePath);
                                            Log.i("FaceVideoVFX", message);
                                            if (CommonUtils.debugEnabled) {
                                                LogHelper.info("FaceVideoVFX", message);
                                            }
                                        }
                                        // Loads into texture unit 1, which is the unit the sampler
                                        // points to below.
                                        GLES20.glActiveTexture(33985);
                                        mattingMaskVfx.textureId = com.bumptech.glide.d_2.A(imagePath, imageSize);
                                        if (mattingMaskVfx.isDebug() && CommonUtils.isLevelEnabled(4)) {
                                            String message = coil.fetch.d_2.h("image size width: ", imageSize[0],
                                                    " height: ", imageSize[1], "FaceVideoVFX");
                                            if (CommonUtils.debugEnabled) {
                                                LogHelper.info("FaceVideoVFX", message);
                                            }
                                        }
                                        // With a box 50 wide and a maskSize of 100, ratio = 0.5,
                                        // so offsetY = 0.1 in clip space (upward) and faceScale =
                                        // 2.0. Without a face both fall back to a neutral 0 and 1.
                                        DetectedFace sizeFace = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                                        float offsetY;
                                        float faceScale;
                                        if (sizeFace != null) {
                                            float ratio = sizeFace.boundingBox.width() / mattingMaskVfx.maskSize;
                                            offsetY = 0.2F * ratio;
                                            faceScale = ratio * 4.0F;
                                        } else {
                                            faceScale = 1.0F;
                                            offsetY = 0.0F;
                                        }
                                        // The offset is added to the y translation before scaling,
                                        // so the lift is in clip units and is not multiplied by
                                        // faceScale.
                                        Matrix.translateM(mattingMaskVfx.mvpMatrix(), 0, translateX, translateY + offsetY, 0.0F);
                                        Matrix.scaleM(mattingMaskVfx.mvpMatrix(), 0, scaleX * faceScale, scaleY * faceScale, 1.0F);
                                        // Rotation comes last in the multiplication, so the image
                                        // turns about its own centre before it is scaled and
                                        // moved.
                                        DetectedFace rotationFace = (DetectedFace) CollectionsKt.firstOrNull(faceList);
                                        if (rotationFace != null) {
                                            Matrix.rotateM(mattingMaskVfx.mvpMatrix(), 0, rotationFace.eulerZ, 0.0F, 0.0F, 1.0F);
                                            Matrix.rotateM(mattingMaskVfx.mvpMatrix(), 0, rotationFace.eulerY, 0.0F, 1.0F, 0.0F);
                                            Matrix.rotateM(mattingMaskVfx.mvpMatrix(), 0, rotationFace.eulerX, 1.0F, 0.0F, 0.0F);
                                        }
                                        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mattingMaskVfx.mvpMatrix(), 0);
                                        int channelLocation = mattingMaskVfx.owner.getLocation(faceProgram, "iChannel0");
                                        GLES20.glBindTexture(3553, mattingMaskVfx.textureId);
                                        GLES20.glUniform1i(channelLocation, 1);
                                        GLES20.glDrawArrays(5, 0, 4);
                                        GLES20.glDisableVertexAttribArray(mattingMaskVfx.owner.getLocation(faceProgram, "aPosition"));
                                        GLES20.glDisableVertexAttribArray(mattingMaskVfx.owner.getLocation(faceProgram, "aTextureCoord"));
                                    }
                                }
                                GLES20.glDisable(3042);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                CommonUtils.logError("FaceVideoVFX", new DrawFrameUnsupportedMessage(this));
                break;
            }
        }

        // Called after every subtype branch, including the default one that only logs.
        afterRender();
    }

    /**
     * Reads the input texture into memory, scales the shorter side to targetSize with a vertical
     * flip, and submits the bitmap for detection. It returns true only when a task exists and a
     * completion listener was attached, which is the cue for onRender to wait.
     */
    public final boolean detectFaces(NvsCustomVideoFx.RenderContext renderCtx) {
        long start = System.currentTimeMillis();
        // Saves the current GL_FRAMEBUFFER_BINDING so that the caller's framebuffer can be
        // restored after the temporary one is used.
        int[] originalFramebuffer = new int[1];
        GLES20.glGetIntegerv(36006, originalFramebuffer, 0);
        int[] frameBuffer = new int[1];
        // A temporary framebuffer with the input texture as color attachment 0 lets glReadPixels
        // read that texture's pixels.
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(36160, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(
                36160,
                36064,
                3553,
                renderCtx.inputVideoFrame.texId,
                0
        );
        // An incomplete framebuffer ends the call with the original binding restored and the
        // temporary framebuffer deleted. Returning false tells onRender not to wait.
        if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
            CommonUtils.logError("FaceVideoVFX", FramebufferIncompleteMessage.instance);
            GLES20.glBindFramebuffer(36160, originalFramebuffer[0]);
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            return false;
        }
        NvsCustomVideoFx.VideoFrame videoFrame = renderCtx.inputVideoFrame;
        int width = videoFrame.width;
        int height = videoFrame.height;
        // Four bytes per pixel for RGBA. A 1920x1080 frame needs 8,294,400 bytes, and the product
        // stays within int range for frames up to 4K.
        Buffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        GLES20.glReadPixels(
                0,
                0,
                width,
                height,
                6408,
                5121,
                buffer
        );
        // glReadPixels leaves the buffer position unchanged, but rewinding makes sure
        // copyPixelsFromBuffer starts at byte 0. The RGBA byte order read here matches ARGB_8888's
        // in-memory layout.
        buffer.rewind();
        Bitmap originBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        originBitmap.copyPixelsFromBuffer(buffer);
        // Unbinds the temporary framebuffer, deletes it, then restores the saved binding, in that
        // order. Any GL error left at that point is only logged.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(36160, originalFramebuffer[0]);
        int error;
        if ((error = GLES20.glGetError()) != 0) {
            CommonUtils.logError("FaceVideoVFX", new GlDeleteFramebuffersErrorMessage(error));
        }
        // scale the shorter side down to targetSize and flip vertically
        float scale = this.targetSize / Math.min(width, height);
        ((android.graphics.Matrix) this.rotateMatrix$delegate.getValue()).setScale(1.0F * scale, scale * -1.0F);
        // The negative y scale flips the image upside down, to undo GL's bottom-first row order.
        // createBitmap yields positive dimensions; for 1920x1080 the result is about 341x192.
        Bitmap rotateBitmap = Bitmap.createBitmap(
                originBitmap,
                0,
                0,
                width,
                height,
                (android.graphics.Matrix) this.rotateMatrix$delegate.getValue(),
                false
        );
        long end = System.currentTimeMillis();
        // These sizes become the coordinate space for the landmark positions that onRender
        // normalises. Changing targetSize therefore also changes those values.
        this.frameWidth = rotateBitmap.getWidth();
        this.frameHeight = rotateBitmap.getHeight();
        if (isDebugEnabled()) {
            if (CommonUtils.isLevelEnabled(4)) {
                String message = "method->handleFaceEffectTexture read pixel cost: "
                        + (end - start) + " rotateBitmap w: " + originBitmap.getWidth() + " h: "
                        + originBitmap.getHeight();
                Log.i("FaceVideoVFX", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("FaceVideoVFX", message);
                }
            }
        }
        // The full-size bitmap is no longer needed once the scaled copy exists. Only the scaled
        // bitmap goes on to detection.
        originBitmap.recycle();
        long nowTime = SystemClock.elapsedRealtime();
        // Wraps the scaled bitmap for detection and passes its height, width and allocation byte
        // count, along with the current elapsed time, to zzke.zza.
        FrameImage visionImage = new FrameImage(rotateBitmap);
        int imageHeight = rotateBitmap.getHeight();
        int imageWidth = rotateBitmap.getWidth();
        int allocationByteCount = rotateBitmap.getAllocationByteCount();
        zzke.zza(com.google.android.gms.internal.mlkit_vision_common.zzkc.zzb("vision-common"), -1, 1, nowTime,
                imageHeight, imageWidth, allocationByteCount, 0);
        Task faceTask;
        FaceDetectorClient faceDetector = this.detector;
        if (faceDetector != null) {
            // Locks the detector while checking and submitting, so a close on another thread
            // cannot interleave between the closed check and the submit.
            synchronized (faceDetector) {
                Preconditions.checkNotNull(visionImage,
                        "InputImage can not be null");
                // A closed detector or an image smaller than 32 pixels on either side still
                // produces a task, but a failed one with code 14 or 3. detectFaces then returns
                // true and the listener receives the failure.
                if (faceDetector.closed.get()) {
                    faceTask = Tasks.forException(new MlKitException(
                            "This detector is already closed!",
                            14
                    ));
                } else if (visionImage.width < 32 ||
                        visionImage.height < 32) {
                    // After scaling, the shorter side is about targetSize, so this check only
                    // triggers for unusually thin frames, where the longer side is scaled below
                    // 32.
                    faceTask =
                            Tasks.forException(new MlKitException(
                                    "InputImage width and height should be at least 32!",
                                    3
                            ));
                } else {
                    // Submits the detection on the detector's own executor through its task queue.
                    // The cancellation token lets the task be cancelled.
                    faceTask = faceDetector.taskQueue.submit(
                            faceDetector.executor, new DetectTask(
                                    faceDetector,
                                    visionImage
                            ),
                            faceDetector.cancellationTokenSource.getToken()
                    );
                }
            }
        } else {
            faceTask = null;
        }
        // Only a null detector reaches this point. The scaled bitmap is recycled here because no
        // listener will take it.
        if (faceTask == null) {
            rotateBitmap.recycle();
            return false;
        }
        // The listener receives this effect and the scaled bitmap, and runs on the detector
        // executor instead of the render thread. Returning true makes onRender block on the
        // semaphore.
        faceTask.addOnCompleteListener(
                (ExecutorService) this.detectorExecutor$delegate.getValue(),
                new TaskCompleteListener(this, rotateBitmap, 0)
        );
        return true;
    }

    /**
     * Reads the lazy debug flag each time. The flag only decides whether semaphore and timing
     * messages are logged.
     */
    public final boolean isDebugEnabled() {
        return ((Boolean) this.debugEnabled$delegate.getValue()).booleanValue();
    }
}
