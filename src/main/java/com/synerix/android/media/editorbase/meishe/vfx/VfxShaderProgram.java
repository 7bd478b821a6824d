/*
 * Holds one GL program built from a vertex and fragment shader source, along with the state used
 * to feed it. useProgram creates the program on first use, and deleteProgram releases it.
 * Attribute and uniform locations are looked up once per name and program, then cached. A map of
 * shader parameter name to float collects the effect values. setupShaderInputs uploads the
 * full-screen quad, time, resolution, texture channels and every mapped value. disableAttribArrays
 * undoes the attribute and framebuffer binding after drawing.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.synerix.android.vfx.vfx.model.GlSlParam;
import core.Lazy;
import app.util2.AppHelper;
import util.ClipEffectHelper;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Set;

public abstract class VfxShaderProgram {
    // Interleaved quad: x, y, z, u, v per vertex
    public static final float[] quadVertices = {-1.0f, 1.0f, 0.0f, 0.0f, 1.0f, -1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f};
    // Same quad with the texture coordinates flipped vertically
    public static final float[] flippedQuadVertices = {-1.0f, 1.0f, 0.0f, 0.0f, 0.0f, -1.0f, -1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f};
    /**
     * Zero means no program yet. useProgram sets it and deleteProgram resets it to zero.
     */
    public int programId;
    /**
     * Quad buffer that setupShaderInputs fills. It is assigned by the renderer's initParams and
     * set back to null by deleteProgram, and is separate from vertexBufferHolder.
     */
    public FloatBuffer vertexBuffer;
    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    /**
     * Lazily produced buffer returned by getVertexBuffer and its resolution-named aliases.
     */
    public final Lazy vertexBufferHolder;
    /**
     * Location cache keyed by the name followed by the program id; for example, "iGlobalTime" with
     * program 3 gives the key "iGlobalTime3".
     */
    public final Lazy attribLocationCache;
    /**
     * Shader parameter name mapped to the float uploaded as a uniform on each setupShaderInputs
     * call.
     */
    public final Lazy paramValues;

    public VfxShaderProgram(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
        this.vertexBufferHolder = ClipEffectHelper.lazy(VfxParamKind.FLOAT_BUFFER_SMALL);
        this.attribLocationCache = ClipEffectHelper.lazy(VfxParamKind.HASH_MAP_FIRST);
        this.paramValues = ClipEffectHelper.lazy(VfxParamKind.HASH_MAP_THIRD);
    }

    public final int getAttribLocation(int program, String name) {
        HashMap hashMap = (HashMap) this.attribLocationCache.getValue();
        String cacheKey = name + program;
        Object obj = hashMap.get(cacheKey);
        if (obj == null) {
            // Falls back to a uniform when no attribute has this name
            int location = GLES20.glGetAttribLocation(program, name);
            if (location == -1) {
                // A -1 from both lookups is cached as well, so a missing name is not queried
                // again.
                location = GLES20.glGetUniformLocation(program, name);
            }
            obj = Integer.valueOf(location);
            hashMap.put(cacheKey, obj);
        }
        return ((Number) obj).intValue();
    }

    /** getAttribLocation (cached; a uniform when no attribute has the name) as the colour filters ask for uniforms. */
    public final int getUniformLocation(int program, String name) {
        return getAttribLocation(program, name);
    }

    /** getAttribLocation under the name the face effect uses. */
    public final int getLocation(int program, String name) {
        return getAttribLocation(program, name);
    }

    public final FloatBuffer getVertexBuffer() {
        Object value = this.vertexBufferHolder.getValue();
        return (FloatBuffer) value;
    }

    /**
     * The program is deleted only when one exists. The buffer is dropped in either case, so
     * initParams must run again before setupShaderInputs can fill it.
     */
    public void deleteProgram() {
        AppHelper.logRenderDebug(getClass().getSimpleName().concat(" onCleanup"));
        int id = this.programId;
        if (id != 0) {
            GLES20.glDeleteProgram(id);
            this.programId = 0;
        }
        this.vertexBuffer = null;
    }

    /** The resolution buffer (getVertexBuffer) under the names the renderers read it by. */
    public FloatBuffer getResolutionBuffer() {
        return getVertexBuffer();
    }

    public final FloatBuffer getResolution() {
        return getVertexBuffer();
    }

    public final FloatBuffer resolutionBuffer() {
        return getVertexBuffer();
    }

    /** disableAttribArrays under the names the renderers call after drawing. */
    public final void finishDraw() {
        disableAttribArrays();
    }

    public final void afterRender() {
        disableAttribArrays();
    }

    /** setupShaderInputs under the name the face effect calls. */
    public final void bindUniforms(int program, FloatBuffer resolution, int[] iChannels, FloatBuffer channelResolution, long globalTimeMs, long totalTimeMs, boolean flipped) {
        setupShaderInputs(program, resolution, iChannels, channelResolution, globalTimeMs, totalTimeMs, flipped);
    }

    /**
     * Disables the two attributes enabled in setupShaderInputs and detaches the texture from the
     * framebuffer.
     */
    public final void disableAttribArrays() {
        GLES20.glDisableVertexAttribArray(getAttribLocation(this.programId, "aPosition"));
        GLES20.glDisableVertexAttribArray(getAttribLocation(this.programId, "aTextureCoord"));
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    public void onCleanup() {
        deleteProgram();
    }

    public void onPreloadResources() {
        // Builds the program ahead of the first frame.
        useProgram();
    }

    /**
     * Overwrites any earlier value for the same shader name.
     */
    public final void setParam(GlSlParam param, float value) {
        Float f = value;
        ((HashMap) this.paramValues.getValue()).put(param.getGlslName(), f);
    }

    /**
     * Rewrites all 20 quad floats on every call, picking the flipped texture coordinates when
     * flipped is set. The buffer position is moved to 0 for the position attribute and to 3 for
     * the texture coordinates.
     */
    public void setupShaderInputs(int program, FloatBuffer resolution, int[] iChannels, FloatBuffer channelResolution, long globalTimeMs, long totalTimeMs, boolean flipped) {
        GLES20.glUseProgram(program);
        AppHelper.logRenderDebug("setupShaderInputs program: " + program + ", 0 " + GLUtils.getEGLErrorString(GLES20.glGetError()));
        FloatBuffer floatBuffer3 = this.vertexBuffer;
        if (floatBuffer3 != null) {
            floatBuffer3.position(0);
        }
        FloatBuffer floatBuffer4 = this.vertexBuffer;
        if (floatBuffer4 != null) {
            floatBuffer4.put(flipped ? flippedQuadVertices : quadVertices);
        }
        FloatBuffer floatBuffer5 = this.vertexBuffer;
        if (floatBuffer5 != null) {
            floatBuffer5.position(0);
        }
        // Three floats per vertex, with a 20-byte stride of five floats at four bytes each.
        GLES20.glVertexAttribPointer(getAttribLocation(program, "aPosition"), 3, 5126, false, 20, (Buffer) this.vertexBuffer);
        AppHelper.logRenderDebug("setupShaderInputs program: " + program + ", 0 " + GLUtils.getEGLErrorString(GLES20.glGetError()));
        FloatBuffer floatBuffer6 = this.vertexBuffer;
        if (floatBuffer6 != null) {
            // Texture coordinates start after x, y and z, at float offset 3 of each vertex.
            floatBuffer6.position(3);
        }
        GLES20.glVertexAttribPointer(getAttribLocation(program, "aTextureCoord"), 2, 5126, false, 20, (Buffer) this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(getAttribLocation(program, "aPosition"));
        GLES20.glEnableVertexAttribArray(getAttribLocation(program, "aTextureCoord"));
        GLES20.glUniform3fv(getAttribLocation(program, "iResolution"), 1, resolution);
        // Milliseconds become seconds; for example, 1500 becomes 1.5.
        GLES20.glUniform1f(getAttribLocation(program, "iGlobalTime"), ((float) globalTimeMs) / 1000.0f);
        GLES20.glUniform1f(getAttribLocation(program, "iTotalTime"), ((float) totalTimeMs) / 1000.0f);
        int length = iChannels.length;
        // Channel i is bound to texture unit i, and sampler iChannel<i> is set to i. For example,
        // two textures fill iChannel0 and iChannel1.
        for (int channel = 0; channel < length; channel++) {
            int attribLocation = getAttribLocation(program, "iChannel".concat(String.valueOf(channel)));
            GLES20.glActiveTexture(33984 + channel);
            GLES20.glBindTexture(3553, iChannels[channel]);
            GLES20.glUniform1i(attribLocation, channel);
        }
        // The number of vec3 values is capacity divided by 3; for example, 12 floats give 4.
        GLES20.glUniform3fv(getAttribLocation(program, "iChannelResolution"), channelResolution.capacity() / 3, channelResolution);
        Lazy values = this.paramValues;
        Set keySet = ((HashMap) values.getValue()).keySet();
        // Uploads every mapped value whose name resolves in the program. A null value is sent as
        // 0.
        for (String key : (Set<String>) keySet) {
            int attribLocation2 = getAttribLocation(program, key);
            if (attribLocation2 != -1) {
                Float f = (Float) ((HashMap) values.getValue()).get(key);
                GLES20.glUniform1f(attribLocation2, f != null ? f.floatValue() : 0.0f);
            }
        }
    }

    /**
     * Creates the program only while programId is 0. The first value of the pair returned for the
     * two sources becomes the id. A result of 0 makes this return false, and the next call tries
     * again.
     */
    public final boolean useProgram() {
        if (this.programId != 0) {
            return true;
        }
        int intValue = ((Number) com.bumptech.glide.c_2.x(this.vertexShaderSource, this.fragmentShaderSource).getFirst()).intValue();
        this.programId = intValue;
        if (intValue == 0) {
            return false;
        }
        GLES20.glUseProgram(intValue);
        return true;
    }
}
