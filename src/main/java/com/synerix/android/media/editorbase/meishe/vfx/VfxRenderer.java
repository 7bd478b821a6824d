/*
 * Base renderer for a custom video effect run by the Meishe NvsCustomVideoFx host. onInit
 * allocates the vertex buffer and seeds a uniform-value map with every named shader parameter's
 * default. applyParams turns a list of VFXParam entries into brightness, scale, strength and range
 * fields. On each onRender, renderFrame makes sure the program exists and targets the output
 * frame's texture. It then calls bindUniforms, which copies those fields into the uniform map and
 * hands off to the subclass's onDoRender. When profiling is on, the time of that step is measured
 * and logged.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.VFXParam;
import com.synerix.android.media.editorbase.meishe.matting.MattingVideoVfx;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import kotlin.ResultKt;
import com.meicam.sdk.NvsCustomVideoFx;
import core.Lazy;
import app.util2.AppHelper;
import app.util.CommonUtils;
import util.ClipEffectHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class VfxRenderer extends VfxShaderProgram implements NvsCustomVideoFx.Renderer {
    public final VFXConfig config;
    /** The same config under the name the PAG and matting renderers read. */
    public final VFXConfig vfxConfig;
    /**
     * Lazily produced Boolean that decides in renderFrame whether onDoRender is timed and logged.
     */
    public final Lazy profilingEnabled;
    /**
     * StringBuilder reused for each profiling message to build the bar of "=" characters.
     */
    public final Lazy logBuffer;
    /**
     * Effect values set by applyParams and copied into the uniform map by bindUniforms on every
     * frame.
     */
    public float brightness;
    public float rangeEnd;
    public float rangeStart;
    public float scale = 1.0f;
    public float speed = 1.0f;
    public float strength;

    public VfxRenderer(VFXConfig config) {
        // Throws NullPointerException when either shader source is null, before any field is
        // assigned.
        super(Objects.requireNonNull(config.getShader().getVertexShader()), Objects.requireNonNull(config.getShader().getFragmentShader()));
        this.config = config;
        this.vfxConfig = config;
        this.profilingEnabled = ClipEffectHelper.lazy(VfxParamKind.FALSE_FLAG);
        this.logBuffer = ClipEffectHelper.lazy(VfxParamKind.STRING_BUILDER);
    }

    /**
     * Copies each field into the uniform map under a template parameter's name, then runs the
     * subclass's onDoRender. The mapping is: brightness to LUT, scale to mask, strength to
     * opacity, rangeStart to scale, and negated rangeEnd to rotation.
     */
    public final void bindUniforms(NvsCustomVideoFx.RenderContext renderContext) {
        setParam((GlSlParam) VfxParams.lutParam.getValue(), this.brightness);
        setParam((GlSlParam) VfxParams.maskParam.getValue(), this.scale);
        setParam((GlSlParam) VfxParams.opacityParam.getValue(), this.strength);
        setParam((GlSlParam) VfxParams.scaleParam.getValue(), this.rangeStart);
        // The second pair value is stored with its sign flipped; for example, a rangeEnd of 30 is
        // written as -30.
        setParam((GlSlParam) VfxParams.rotationParam.getValue(), -this.rangeEnd);
        onDoRender(renderContext);
    }

    /**
     * Rebuilds the effect fields from the list. When several entries share a type, the last one
     * wins. Types other than 1 and 3 to 6 are ignored.
     */
    public final void applyParams(ArrayList<VFXParam> arrayList) {
        try {
            // Resets every field first, so a type missing from this list never keeps a value from
            // an earlier call.
            this.speed = 1.0f;
            this.brightness = 0.0f;
            this.scale = 1.0f;
            this.strength = 0.0f;
            this.rangeStart = 0.0f;
            this.rangeEnd = 0.0f;
            if (arrayList != null) {
                for (VFXParam vfxParam : arrayList) {
                    int type = vfxParam.getType();
                    if (type == 1) {
                        // A zero speed keeps the default
                        this.speed = vfxParam.getValue() == 0.0f ? this.speed : vfxParam.getValue();
                    } else if (type != 3) {
                        if (type != 4) {
                            if (type != 5) {
                                if (type == 6) {
                                    this.rangeStart = ((Number) vfxParam.getPairValue().getFirst()).floatValue();
                                    this.rangeEnd = ((Number) vfxParam.getPairValue().getSecond()).floatValue();
                                }
                            } else {
                                this.strength = vfxParam.getValue();
                            }
                        } else {
                            this.scale = vfxParam.getValue();
                            // A scale of zero or less, such as -0.5, is replaced by the default of
                            // 1.0.
                            if (this.scale <= 0.0f) {
                                this.scale = 1.0f;
                            }
                        }
                    } else {
                        this.brightness = vfxParam.getValue();
                    }
                }
            }
        } catch (Throwable th) {
            // An exception partway through the list is swallowed. Fields already read keep their
            // new values and the rest keep the defaults set above.
            ResultKt.createFailure(th);
        }
    }

    public void initParams() {
        AppHelper.logRenderDebug(getClass().getSimpleName().concat(" onInit"));
        // 80 bytes is 20 floats, which is four vertices of five floats each, the size of one quad
        // array.
        ByteBuffer order = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder());
        this.vertexBuffer = order.asFloatBuffer();
        List<GlSlParam> paramsList = this.config.getParamsList();
        if (paramsList != null) {
            for (GlSlParam glSlParam : paramsList) {
                String glslName = glSlParam.getGlslName();
                // Parameters without a shader name get no uniform entry.
                if (TextUtils.isEmpty(glslName)) {
                    continue;
                }
                float def = glSlParam.getDef();
                // Seeds the uniform map with the default. bindUniforms overwrites the five
                // template names each frame, so only other parameters keep this seeded value.
                Float f = def;
                ((HashMap) this.paramValues.getValue()).put(glslName, f);
            }
        }
    }

    @Override // com.meicam.sdk.NvsCustomVideoFx.Renderer
    public void onInit() {
        initParams();
    }

    public abstract void onDoRender(NvsCustomVideoFx.RenderContext renderContext);

    /**
     * Does nothing when the program cannot be created. Otherwise it binds the output texture,
     * attaches it to the framebuffer and sizes the viewport to the output frame before drawing.
     */
    public void renderFrame(NvsCustomVideoFx.RenderContext renderCtx) {
        if (useProgram()) {
            GLES20.glBindTexture(3553, renderCtx.outputVideoFrame.texId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderCtx.outputVideoFrame.texId, 0);
            GLES20.glViewport(0, 0, renderCtx.outputVideoFrame.width, renderCtx.outputVideoFrame.height);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            // Matting renderers skip the clear, so the output texture keeps its existing contents
            // under what they draw.
            if (!(this instanceof MattingVideoVfx)) {
                GLES20.glClear(16384);
            }
            if (((Boolean) this.profilingEnabled.getValue()).booleanValue()) {
                long currentTimeMillis = System.currentTimeMillis();
                bindUniforms(renderCtx);
                long costMillis = System.currentTimeMillis() - currentTimeMillis;
                // One "=" per 16 ms frame budget spent
                int frames = (int) (costMillis / 16);
                // Frames under 16 ms are never logged. For example, 40 ms gives 2 "=" characters.
                if (frames >= 1) {
                    StringBuilder sb = (StringBuilder) this.logBuffer.getValue();
                    sb.setLength(0);
                    for (int i = 0; i < frames; i++) {
                        ((StringBuilder) this.logBuffer.getValue()).append("=");
                    }
                    String message = " " + ((StringBuilder) this.logBuffer.getValue()) + " method->onDoRender cost: " + costMillis;
                    // One or two bars log at info level, for example 40 ms. Three or more log as a
                    // warning, for example 50 ms gives 3.
                    if (frames < 3) {
                        String simpleName = getClass().getSimpleName();
                        if (CommonUtils.isLevelEnabled(4)) {
                            Log.i(simpleName, message);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info(simpleName, message);
                            }
                        }
                    } else {
                        String simpleName2 = getClass().getSimpleName();
                        if (CommonUtils.isLevelEnabled(5)) {
                            Log.w(simpleName2, message);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.warn(simpleName2, message);
                            }
                        }
                    }
                }
            } else {
                bindUniforms(renderCtx);
            }
        }
    }

    @Override // com.meicam.sdk.NvsCustomVideoFx.Renderer
    public void onRender(NvsCustomVideoFx.RenderContext context) {
        renderFrame(context);
    }
}
