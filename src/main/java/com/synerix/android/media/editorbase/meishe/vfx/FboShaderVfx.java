/*
 * Renders a multi-pass shader effect. Each non-IMAGE buffer type in the config's shader inputs
 * gets its own program, plus an offscreen texture, depth renderbuffer and framebuffer, all built
 * at the input frame's size. These stay in an EnumMap until the size changes or the program is
 * deleted. On each frame renderFrame resolves every buffer's inputs to texture ids and {width,
 * height, 1} resolutions, draws each buffer pass into its own texture in enum order, then resolves
 * the IMAGE inputs and draws the main program into the output frame through onDoRender. An input
 * can be the live input frame, another buffer's texture, or an image file whose texture stays
 * cached by path until deleteProgram.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.opengl.GLES20;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.vfx.effect.framebuffer.factory.TextureStorageAllocator;
import com.synerix.android.vfx.exception.FrameBufferNotCompleteException;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.ShaderParams;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXShaderConfig;
import com.meicam.sdk.NvsCustomVideoFx;

import vfx.asset.BufferAsset;
import vfx.asset.BufferType;
import vfx.asset.EmptyAsset;
import vfx.asset.ImageAsset;
import vfx.asset.ShaderInput;
import app.util.CommonUtils;
import gl.FboIds;
import lang.LazyValue;
import lang.ValuePair;
import random.RandomSource;
import lazyinit.LazyFactory;
import text.StringFormatter;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class FboShaderVfx extends VfxRenderer {

    public final LazyValue configLazy;

    /**
     * Texture ids bound as channels for the final IMAGE pass, written by input index in
     * renderFrame and read by onDoRender.
     */
    public final LazyValue channelTextureIdsLazy;

    /**
     * Resolutions for those same channels, three floats {width, height, 1} per input, so input i
     * starts at float i * 3.
     */
    public final LazyValue channelBufferLazy;

    public final LazyValue framebufferFactoryLazy;

    /**
     * Maps each buffer type to its BufferInfo (program, FBO ids, cached channels and resolutions);
     * filled while initialized is false and emptied by releaseFramebuffers.
     */
    public final LazyValue fboMapLazy;

    /**
     * Width and height the buffer textures were allocated at, zero before the first build;
     * compared with each input frame to decide a rebuild, and reported by resolveInput as the size
     * of the input frame and of buffer textures.
     */
    public final int[] lastSize = new int[]{0, 0};

    /**
     * Image textures keyed by path, each a pair of texture id and int[2] size; they survive
     * releaseFramebuffers and are emptied only in deleteProgram.
     */
    public final LazyValue hashTexturesLazy;

    /**
     * Counts completed frames; passed to the shader as frameCounterParam and increased by one
     * after each onDoRender that runs.
     */
    public float elapsedTime;

    /**
     * True once the map holds framebuffers for the current lastSize; releaseFramebuffers sets it
     * back to false, which makes the next render build them again.
     */
    public boolean initialized;

    public FboShaderVfx(VFXConfig config) {
        super(config);
        this.configLazy = LazyFactory.create(new ShaderInputCount(config));
        this.channelTextureIdsLazy = LazyFactory.create(new VertexIntArrayInit(this));
        this.channelBufferLazy = LazyFactory.create(new VertexFloatBufferInit(this));
        this.framebufferFactoryLazy = LazyFactory.create(VfxParamKind.FRAMEBUFFER_FACTORY);
        this.fboMapLazy = LazyFactory.create(VfxParamKind.ENUM_MAP);
        this.hashTexturesLazy = LazyFactory.create(VfxParamKind.HASH_MAP_EIGHTH);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void deleteProgram() {
        super.deleteProgram();
        // Buffer programs and framebuffers go after the base program, leaving the map empty and
        // initialized false so the next render rebuilds everything.
        releaseFramebuffers();
        // Loaded image textures are deleted too; a later render loads them again.
        HashMap<String, ValuePair> imageTextures = (HashMap<String, ValuePair>) this.hashTexturesLazy.getValue();
        for (ValuePair image : imageTextures.values()) {
            // Only the id half of each cached pair is a GL object; the size array needs no
            // release.
            GLES20.glDeleteTextures(1, new int[]{((Number) image.getFirst()).intValue()}, 0);
        }
        imageTextures.clear();
    }

    @Override
    public final void renderFrame(NvsCustomVideoFx.RenderContext renderCtx) {
        try {
            HashMap<BufferType, ShaderParams> shaderInputs = config.getShaderInputs();
            // A null or empty input map makes the call a no-op: nothing is drawn, the output frame
            // is untouched and elapsedTime does not advance.
            if (shaderInputs != null) {
                if (shaderInputs.isEmpty()) {
                    shaderInputs = null;
                }
                if (shaderInputs != null) {
                    NvsCustomVideoFx.VideoFrame inputVideoFrame = renderCtx.inputVideoFrame;
                    int inputTexId = inputVideoFrame.texId;
                    int width = inputVideoFrame.width;
                    int height = inputVideoFrame.height;
                    // GL_FRAMEBUFFER_BINDING, restored before the final pass
                    int[] boundFramebuffer = new int[1];
                    GLES20.glGetIntegerv(36006, boundFramebuffer, 0);
                    if (this.initialized) {
                        // A size change, e.g. 1280x720 after 1920x1080, tears down all buffers so
                        // the block below builds them again at the new size in this same call.
                        if (this.lastSize[0] != width || this.lastSize[1] != height) {
                            releaseFramebuffers();
                        }
                    }
                    if (!this.initialized) {
                        // Also frees entries left by an earlier build that threw part-way, since
                        // such a build leaves initialized false with its finished entries still in
                        // the map.
                        releaseFramebuffers();
                        // IMAGE inputs belong to the main program, so only the other types become
                        // offscreen passes.
                        List<BufferType> bufferTypes = new ArrayList<>();
                        for (BufferType bufferType : shaderInputs.keySet()) {
                            if (bufferType != BufferType.IMAGE) {
                                bufferTypes.add(bufferType);
                            }
                        }
                        // Enums sort by declaration order, so buffers are created in that order,
                        // the same order the EnumMap iterates in later.
                        for (BufferType bufferType : (List<BufferType>) kotlin.collections.CollectionsKt.sorted(bufferTypes)) {
                            String vertexShader = null;
                            ShaderParams vertexParams = shaderInputs.get(bufferType);
                            if (vertexParams != null) {
                                VFXShaderConfig shader = vertexParams.getShader();
                                if (shader != null) {
                                    vertexShader = shader.getVertexShader();
                                }
                            }
                            // Both shader sources must be present for every buffer type; a missing
                            // one aborts the build with IllegalStateException.
                            if (vertexShader == null) {
                                throw new IllegalStateException("invalid vert-shader:" + bufferType);
                            }
                            String fragmentShader = null;
                            ShaderParams fragmentParams = shaderInputs.get(bufferType);
                            if (fragmentParams != null) {
                                VFXShaderConfig shader = fragmentParams.getShader();
                                if (shader != null) {
                                    fragmentShader = shader.getFragmentShader();
                                }
                            }
                            if (fragmentShader == null) {
                                throw new IllegalStateException("invalid frag-shader:" + bufferType);
                            }
                            // The program id is the first element of the pair returned for the two
                            // shader sources.
                            int program = ((Number) com.bumptech.glide.c_2.x(vertexShader, fragmentShader).getFirst()).intValue();
                            TextureStorageAllocator storageAllocator = new TextureStorageAllocator(width, height);
                            int[] textures = new int[1];
                            GLES20.glGenTextures(1, textures, 0);
                            int textureId = textures[0];
                            // glGenTextures never returns 0 as a texture name, so 0 signals a
                            // failed allocation.
                            if (textureId == 0) {
                                throw new IllegalStateException("TextureUtils can not gen texture");
                            }
                            GLES20.glBindTexture(3553, textureId);
                            com.bumptech.glide.c_2.o("glBindTexture(texture=" + textureId + ")");
                            // Linear min and mag filtering and clamp-to-edge wrapping on
                            // GL_TEXTURE_2D for the buffer's color texture.
                            GLES20.glTexParameterf(3553, 10241, 9729.0f);
                            GLES20.glTexParameterf(3553, 10240, 9729.0f);
                            GLES20.glTexParameteri(3553, 10242, 33071);
                            GLES20.glTexParameteri(3553, 10243, 33071);
                            com.bumptech.glide.c_2.o("glTexParameteri(texture=" + textureId + ")");
                            // Invoked while the new texture is still bound, with the allocator
                            // built for the frame's width and height.
                            storageAllocator.invoke(textureId);
                            GLES20.glBindTexture(3553, 0);
                            if (CommonUtils.isLevelEnabled(3)) {
                                String msg = "createTexture: " + textureId;
                                Log.d("[fbo]TextureUtils", msg);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.debug("[fbo]TextureUtils", msg);
                                }
                            }
                            int[] bufferIds = new int[1];
                            GLES20.glGenFramebuffers(1, bufferIds, 0);
                            int framebufferId = bufferIds[0];
                            // The same one-element array is reused, first for the framebuffer
                            // name, then for the renderbuffer name.
                            GLES20.glBindFramebuffer(36160, framebufferId);
                            GLES20.glGenRenderbuffers(1, bufferIds, 0);
                            int renderbufferId = bufferIds[0];
                            GLES20.glBindRenderbuffer(36161, renderbufferId);
                            try {
                                // Queries GL_MAX_RENDERBUFFER_SIZE; the result is discarded and
                                // any throwable from the call is swallowed.
                                GLES20.glGetIntegerv(34024, new int[1], 0);
                            } catch (Throwable ignored) {
                                // a failing query is ignored
                            }
                            // A 16-bit depth renderbuffer of the frame size is attached as depth,
                            // and the texture as color attachment 0.
                            GLES20.glRenderbufferStorage(36161, 33189, width, height);
                            GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, renderbufferId);
                            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
                            int status = GLES20.glCheckFramebufferStatus(36160);
                            // Any status other than GL_FRAMEBUFFER_COMPLETE deletes the four
                            // objects just made, program included, and throws with their ids,
                            // status and size in the message; entries built earlier in the loop
                            // stay until the next releaseFramebuffers.
                            if (status != 36053) {
                                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                                GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
                                GLES20.glDeleteRenderbuffers(1, new int[]{renderbufferId}, 0);
                                GLES20.glDeleteProgram(program);
                                StringBuilder builder = com.mbridge.msdk.dycreator.baseview.a_2.r("Framebuffer not complete. bufferId: ", framebufferId, ", renderBuffer: ", renderbufferId, ", textureId: ");
                                StringFormatter.append(builder, textureId, ", status=", status, ", width: ");
                                String msg = builder.append(width).append(", height: ").append(height).toString();
                                throw new FrameBufferNotCompleteException(msg);
                            }
                            GLES20.glBindFramebuffer(36160, 0);
                            // One entry per buffer type, added to the map that releaseFramebuffers
                            // emptied.
                            getFboMap().put(bufferType, new BufferInfo(program, bufferType, new FboIds(textureId, framebufferId, renderbufferId)));
                        }
                        // Stored only after every buffer succeeds, so resolveInput below reports
                        // the new size.
                        this.lastSize[0] = width;
                        this.lastSize[1] = height;
                        ((Buffer) getVertexBuffer()).position(0);
                        // The first three vertex-buffer floats hold {width, height, 1} of the
                        // input frame and are written only on a rebuild.
                        getVertexBuffer().put(0, renderCtx.inputVideoFrame.width);
                        getVertexBuffer().put(1, renderCtx.inputVideoFrame.height);
                        getVertexBuffer().put(2, 1.0f);
                        this.initialized = true;
                    }
                    // Effect times are divided by 1000, e.g. an effectTime of 2,500,000 gives
                    // 2500; duration is end minus start, divided the same way.
                    long time = renderCtx.effectTime / 1000;
                    long duration = (renderCtx.effectEndTime - renderCtx.effectStartTime) / 1000;
                    for (BufferType bufferType : getFboMap().keySet()) {
                        BufferInfo bufferInfo = getFboMap().get(bufferType);
                        if (bufferInfo != null) {
                            ShaderParams shaderParams = shaderInputs.get(bufferType);
                            if (shaderParams != null) {
                                List<ShaderInput> inputs = shaderParams.getInputs();
                                if (inputs != null) {
                                    int size = inputs.size();
                                    FloatBuffer resolutions = bufferInfo.resolutions;
                                    // One resolution buffer per BufferInfo, allocated once with
                                    // three floats per input, e.g. two inputs give six floats.
                                    if (resolutions == null) {
                                        resolutions = FloatBuffer.allocate(size * 3);
                                    }
                                    bufferInfo.resolutions = resolutions;
                                    // the input frame changes every frame, so its channels are resolved again
                                    boolean usesInputFrame = false;
                                    ShaderParams currentParams = shaderInputs.get(bufferType);
                                    if (currentParams != null) {
                                        List<ShaderInput> currentInputs = currentParams.getInputs();
                                        if (currentInputs != null) {
                                            for (ShaderInput input : currentInputs) {
                                                if (Objects.equals(input, EmptyAsset.INSTANCE)) {
                                                    usesInputFrame = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    int[] channels = bufferInfo.channels;
                                    // Channel ids are resolved once and then reused, except for
                                    // buffers that read the input frame, whose texture id comes
                                    // from this frame's context.
                                    if (channels == null || usesInputFrame) {
                                        ShaderParams channelParams = shaderInputs.get(bufferType);
                                        List<ShaderInput> channelInputs;
                                        if (channelParams != null && (channelInputs = channelParams.getInputs()) != null) {
                                            ArrayList<Integer> channelTextures = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channelInputs, 10));
                                            for (ShaderInput input : channelInputs) {
                                                ValuePair channel = resolveInput(input, inputTexId);
                                                FloatBuffer channelResolutions = bufferInfo.resolutions;
                                                // Each input writes {width, height, 1} at offset
                                                // count * 3, where count is the number of ids
                                                // collected so far, then the position is rewound so
                                                // shader setup reads from the start.
                                                if (channelResolutions != null) {
                                                    ((Buffer) channelResolutions).position(channelTextures.size() * 3);
                                                }
                                                FloatBuffer channelResolutions2 = bufferInfo.resolutions;
                                                if (channelResolutions2 != null) {
                                                    channelResolutions2.put((float[]) channel.getSecond());
                                                }
                                                FloatBuffer channelResolutions3 = bufferInfo.resolutions;
                                                if (channelResolutions3 != null) {
                                                    ((Buffer) channelResolutions3).position(0);
                                                }
                                                channelTextures.add(Integer.valueOf(((Number) channel.getFirst()).intValue()));
                                            }
                                            channels = kotlin.collections.CollectionsKt.toIntArray(channelTextures);
                                        } else {
                                            channels = null;
                                        }
                                    }
                                    bufferInfo.channels = channels;
                                }
                            }
                        }
                    }
                    // The frame counter is set before any pass draws, and a fresh random float
                    // only when the main program has an iRandom attribute.
                    setParam((GlSlParam) VfxParams.frameCounterParam.getValue(), this.elapsedTime);
                    if (getAttribLocation(this.programId, "iRandom") != -1) {
                        setParam((GlSlParam) VfxParams.zeroParam.getValue(), RandomSource.DEFAULT.nextFloat());
                    }
                    // One pass per buffer in enum order; a buffer whose input is a later buffer
                    // reads the texture that buffer drew in the previous call.
                    for (BufferInfo bufferInfo : getFboMap().values()) {
                        Objects.requireNonNull(bufferInfo);
                        int program = bufferInfo.program;
                        FloatBuffer vertexBuffer = getVertexBuffer();
                        int[] channels = bufferInfo.channels;
                        Objects.requireNonNull(channels);
                        FloatBuffer resolutions = bufferInfo.resolutions;
                        Objects.requireNonNull(resolutions);
                        // Buffer passes always use unflipped coordinates.
                        setupShaderInputs(program, vertexBuffer, channels, resolutions, time, duration, false);
                        FboIds fboIds = bufferInfo.frameBuffer;
                        GLES20.glBindFramebuffer(36160, fboIds.framebufferId);
                        // Each pass binds its own framebuffer, reattaches its texture as color
                        // attachment 0, draws four vertices as a triangle strip, then unbinds.
                        GLES20.glFramebufferTexture2D(36160, 36064, 3553, fboIds.textureId, 0);
                        GLES20.glDrawArrays(5, 0, 4);
                        GLES20.glBindFramebuffer(36160, 0);
                    }
                    // IMAGE inputs fill channelTextureIdsLazy and channelBufferLazy by position,
                    // so both must have room for every input; unlike buffer channels, they are
                    // resolved every frame.
                    ShaderParams imageParams = shaderInputs.get(BufferType.IMAGE);
                    if (imageParams != null) {
                        List<ShaderInput> inputs = imageParams.getInputs();
                        if (inputs != null) {
                            int index = 0;
                            for (ShaderInput input : inputs) {
                                int next = index + 1;
                                ValuePair channel = resolveInput(input, inputTexId);
                                ((int[]) this.channelTextureIdsLazy.getValue())[index] = ((Number) channel.getFirst()).intValue();
                                ((Buffer) ((FloatBuffer) this.channelBufferLazy.getValue())).position(index * 3);
                                ((FloatBuffer) this.channelBufferLazy.getValue()).put((float[]) channel.getSecond());
                                ((Buffer) ((FloatBuffer) this.channelBufferLazy.getValue())).position(0);
                                index = next;
                            }
                        }
                    }
                    // Restores the framebuffer bound before the passes, then attaches the output
                    // texture to it with nearest filtering.
                    GLES20.glBindFramebuffer(36160, boundFramebuffer[0]);
                    GLES20.glBindTexture(3553, renderCtx.outputVideoFrame.texId);
                    GLES20.glTexParameteri(3553, 10241, 9728);
                    GLES20.glTexParameteri(3553, 10240, 9728);
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderCtx.outputVideoFrame.texId, 0);
                    NvsCustomVideoFx.VideoFrame outputVideoFrame = renderCtx.outputVideoFrame;
                    // The viewport is set to the output frame and cleared to opaque black before
                    // the main program draws.
                    GLES20.glViewport(0, 0, outputVideoFrame.width, outputVideoFrame.height);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(16384);
                    // If the program cannot be made current, the frame stays cleared and
                    // elapsedTime is not advanced.
                    if (!useProgram()) {
                        return;
                    }
                    onDoRender(renderCtx);
                    this.elapsedTime += 1.0f;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones such as FrameBufferNotCompleteException included,
            // propagates unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDoRender(NvsCustomVideoFx.RenderContext renderCtx) {
        // Same time conversion as renderFrame; the main pass passes the input frame's
        // isUpsideDownTexture flag, while buffer passes always pass false.
        long time = renderCtx.effectTime / 1000;
        long duration = (renderCtx.effectEndTime - renderCtx.effectStartTime) / 1000;
        int program = this.programId;
        FloatBuffer vertexBuffer = getVertexBuffer();
        int[] channelTextureIds = (int[]) this.channelTextureIdsLazy.getValue();
        FloatBuffer channelResolutions = (FloatBuffer) this.channelBufferLazy.getValue();
        setupShaderInputs(program, vertexBuffer, channelTextureIds, channelResolutions, time, duration, renderCtx.inputVideoFrame.isUpsideDownTexture);
        GLES20.glDrawArrays(5, 0, 4);
        disableAttribArrays();
    }

    public final void releaseFramebuffers() {
        // Resolution buffers are cleared but kept, and ids of 0 or below are skipped. The map
        // entries are removed afterwards.
        for (BufferInfo bufferInfo : getFboMap().values()) {
            // Each entry deletes its texture, framebuffer, renderbuffer and program, logging the
            // deletions when level-3 logging is on.
            FloatBuffer resolutions = bufferInfo.resolutions;
            if (resolutions != null) {
                ((Buffer) resolutions).clear();
            }
            FboIds fboIds = bufferInfo.frameBuffer;
            int[] textureIds = {0};
            int textureId = fboIds.textureId;
            if (textureId > 0) {
                textureIds[0] = textureId;
                GLES20.glDeleteTextures(1, textureIds, 0);
                if (CommonUtils.isLevelEnabled(3)) {
                    String msg = "[fbo]glDeleteTextures: " + fboIds.textureId + " by " + fboIds;
                    Log.d("FBO", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("FBO", msg);
                    }
                }
            }
            FboIds fboIds2 = bufferInfo.frameBuffer;
            int[] bufferIds = {0};
            int framebufferId = fboIds2.framebufferId;
            if (framebufferId > 0) {
                bufferIds[0] = framebufferId;
                GLES20.glDeleteFramebuffers(1, bufferIds, 0);
                if (CommonUtils.isLevelEnabled(3)) {
                    String msg2 = "[fbo]glDeleteFramebuffers: " + fboIds2.framebufferId + " by " + fboIds2;
                    Log.d("FBO", msg2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("FBO", msg2);
                    }
                }
            }
            int renderbufferId = fboIds2.renderbufferId;
            if (renderbufferId > 0) {
                bufferIds[0] = renderbufferId;
                GLES20.glDeleteRenderbuffers(1, bufferIds, 0);
            }
            if (bufferInfo.program > 0) {
                GLES20.glDeleteProgram(bufferInfo.program);
            }
        }
        // Emptying the map and clearing initialized make the next renderFrame rebuild from
        // scratch.
        getFboMap().clear();
        this.initialized = false;
    }

    @SuppressWarnings("unchecked")
    public final EnumMap<BufferType, BufferInfo> getFboMap() {
        return (EnumMap<BufferType, BufferInfo>) this.fboMapLazy.getValue();
    }

    /**
     * Returns the texture id of the input together with its resolution as {width, height, 1}.
     */
    @SuppressWarnings("unchecked")
    public final ValuePair resolveInput(ShaderInput shaderInput, int inputTexId) {
        // An EmptyAsset stands for the live input frame, whose id is passed in by the caller.
        boolean isInputFrame = shaderInput instanceof EmptyAsset;
        int[] size = this.lastSize;
        ValuePair texture;
        if (isInputFrame) {
            Integer textureId = inputTexId;
            // The input frame and buffer textures both report lastSize, because buffers are
            // allocated at the input frame's size.
            texture = new ValuePair(textureId, size);
        } else if (shaderInput instanceof BufferAsset) {
            BufferInfo bufferInfo = getFboMap().get(((BufferAsset) shaderInput).buffer);
            // A BufferAsset must name a buffer built for this render; a missing entry, such as the
            // IMAGE type, throws NullPointerException.
            Objects.requireNonNull(bufferInfo);
            Integer textureId = bufferInfo.frameBuffer.textureId;
            texture = new ValuePair(textureId, size);
        } else {
            if (!(shaderInput instanceof ImageAsset)) {
                // Any other ShaderInput kind is rejected.
                throw new NoWhenBranchMatchedException();
            }
            LazyValue texturesLazy = this.hashTexturesLazy;
            HashMap<String, ValuePair> textures = (HashMap<String, ValuePair>) texturesLazy.getValue();
            ImageAsset imageAsset = (ImageAsset) shaderInput;
            // Each image path is loaded once and stays cached until deleteProgram.
            // releaseFramebuffers does not delete these textures.
            texture = textures.get(imageAsset.path);
            if (texture == null) {
                Map<String, ValuePair> cache = (HashMap<String, ValuePair>) texturesLazy.getValue();
                String path = imageAsset.path;
                ValuePair cached = cache.get(path);
                if (cached == null) {
                    int[] imageSize = new int[2];
                    // The returned id and the int[2] filled by the call become the cached pair.
                    Integer textureId = com.bumptech.glide.d_2.A(imageAsset.path, imageSize);
                    ValuePair loaded = new ValuePair(textureId, imageSize);
                    cache.put(path, loaded);
                    cached = loaded;
                }
                texture = cached;
            }
        }
        Object textureId = texture.getFirst();
        // Example: a cached size of {512, 256} yields the resolution {512.0, 256.0, 1.0}.
        float[] resolution = {((int[]) texture.getSecond())[0], ((int[]) texture.getSecond())[1], 1.0f};
        return new ValuePair(textureId, resolution);
    }

    // Rethrows the caught throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
