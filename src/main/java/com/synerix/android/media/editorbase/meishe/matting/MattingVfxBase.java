/*
 * Base for GL drawers that share one shader program, one texture id and the frame size in pixels
 * (scaleX, scaleY). initProgram compiles the program once and keeps it until release deletes it
 * together with the texture, after which the next initProgram or isReady builds it again. The
 * vertex shader applies mvpMatrix to aPosition; the fragment shader samples iChannel0 with the v
 * coordinate flipped as 1 − y.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.opengl.GLES20;

import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer;
import kotlin.jvm.internal.Intrinsics;

public abstract class MattingVfxBase {
    public int program;
    public final VfxRenderer vfx;
    /** The face effect this draws for (the same object as vfx). */
    public final FaceVideoEffect owner;
    public int textureId = -1;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public MattingVfxBase(FaceVideoEffect FaceVideoEffect) {
        Intrinsics.checkNotNullParameter(FaceVideoEffect, "baseVfx");
        this.vfx = FaceVideoEffect;
        this.owner = FaceVideoEffect;
    }

    /**
     * FaceVideoVfx divides the face width by this to size its drawing.
     */
    public final float maskSize = 192.0f;

    public final void releaseTexture() {
        int i = this.textureId;
        if (i != 0) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.textureId = 0;
        }
    }

    /** Whether the program is built (it is built here on first use). */
    public final boolean isReady() {
        return initProgram();
    }

    /** Deletes the texture and the program; both are made again when next needed. */
    public final void release() {
        releaseTexture();
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
            this.program = 0;
        }
    }

    public final boolean initProgram() {
        if (this.program != 0) {
            return true;
        }
        // Takes the first element of the pair from c_2.x as the program id; 0 leaves initProgram
        // returning false so the next call tries to build again.
        this.program = ((Number) com.bumptech.glide.c_2.x(
                "attribute vec4 aPosition;\nuniform mat4 mvpMatrix;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = mvpMatrix * aPosition;\n    vTextureCoord = aTextureCoord.xy;\n}",
                "precision highp float;\n" + "uniform sampler2D           iChannel0;\n" + "varying vec2                vTextureCoord;\n" + "void main() {        \n    vec2 markUV = vTextureCoord;\n    markUV.y = 1.0 - markUV.y;\n" + "     \n    vec4 src = texture2D(iChannel0, markUV);\n" + "    gl_FragColor =  src;\n" + "}")
                .getFirst()).intValue();
        return this.program != 0;
    }
}
