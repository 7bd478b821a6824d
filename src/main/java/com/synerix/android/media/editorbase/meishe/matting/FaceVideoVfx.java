/*
 * Draws an image as a textured quad over a face in a video frame. drawHead uses the shader program
 * from MattingVfxBase, so initProgram must have succeeded and a GL context must be current. It
 * builds a model-view-projection matrix in the shared lazily built array by translating to a pixel
 * point, correcting aspect, scaling by the first face's width and rotating by its angles. Each
 * call replaces the previous texture with a new one made from str.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

import face.FaceInfo;

import helper.ClipEffectHelper;

import java.nio.FloatBuffer;
import java.util.List;

import core.Lazy;

import app.util.CommonUtils;

public final class FaceVideoVfx extends MattingVfxBase {

    public final Lazy lazyDebug;
    public final Lazy lazyMatrix;

    public FaceVideoVfx(FaceVideoEffect FaceVideoEffect) {
        super(FaceVideoEffect);
        Intrinsics.checkNotNullParameter(FaceVideoEffect, "baseVfx");
        this.lazyMatrix = ClipEffectHelper.createLazy(MattingSlotFactory.zeroMatrix);
        this.lazyDebug = ClipEffectHelper.createLazy(MattingSlotFactory.falseFlagOne);
    }

    public final float[] getMatrix() {
        return (float[]) this.lazyMatrix.getValue();
    }

    public final boolean isDebug() {
        return ((Boolean) this.lazyDebug.getValue()).booleanValue();
    }

    /**
     * list holds FaceInfo entries and only the first is used; pointF is in the same pixel space as
     * scaleX and scaleY; z picks a 1.0 rather than 1.5 size factor.
     */
    public final void drawHead(FloatBuffer floatBuffer, List list, PointF pointF, String str, boolean z) {
        String methodCost;
        if (this.isDebug() && CommonUtils.isLevelEnabled(4)) {
            methodCost = "method->" + "drawHead" + " centerPoint x:" + pointF.x + " y: " + pointF.y;
            Log.i("FaceVideoVFX", methodCost);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", methodCost);
            }
        }
        int programId = this.program;
        GLES20.glUseProgram(programId);
        if (floatBuffer != null) {
            floatBuffer.position(0);
        }
        // Vertices are interleaved as 3 position floats then 2 texture floats, so the stride is 5
        // × 4 = 20 bytes; 5126 is GL_FLOAT.
        GLES20.glVertexAttribPointer(this.vfx.getAttribLocation(programId, "aPosition"), 3, 5126, false, 20, floatBuffer);
        if (floatBuffer != null) {
            // Buffer position counts floats, so the texture coordinates start 12 bytes into each
            // vertex.
            floatBuffer.position(3);
        }
        GLES20.glVertexAttribPointer(this.vfx.getAttribLocation(programId, "aTextureCoord"), 2, 5126, false, 20, floatBuffer);
        GLES20.glEnableVertexAttribArray(this.vfx.getAttribLocation(programId, "aPosition"));
        GLES20.glEnableVertexAttribArray(this.vfx.getAttribLocation(programId, "aTextureCoord"));
        int mvpMatrix = GLES20.glGetUniformLocation(programId, "mvpMatrix");
        Matrix.setIdentityM(this.getMatrix(), 0);
        // Maps the pixel point to clip space with y flipped: with scaleX 1080 and x 810, (0.75 −
        // 0.5) × 2 = 0.5; with scaleY 1920 and y 480, (0.5 − 0.25) × 2 = 0.5.
        Matrix.translateM(this.getMatrix(), 0, (pointF.x / this.scaleX - 0.5f) * 2, (0.5f - pointF.y / this.scaleY) * 2.0f, 0.0f);
        float tmpScaleX = this.scaleX;
        float tmpScaleY = this.scaleY;

        // Correct the aspect ratio along the longer side.
        float tmpScaleY2 = tmpScaleX / tmpScaleY * 1.0f;
        float tmpScaleX2;
        // For 1920×1080 the ratio is 1.78, so x shrinks to 0.5625 and y stays 1; for 1080×1920 x
        // stays 1 and y is 0.5625.
        if (tmpScaleY2 > 1.0f) {
            tmpScaleX2 = tmpScaleY / tmpScaleX;
            tmpScaleY2 = 1.0f;
        } else {
            tmpScaleX2 = 1.0f;
        }
        if (this.isDebug() && CommonUtils.isLevelEnabled(4)) {
            methodCost = "draw head scaleX: " + tmpScaleX2 + " scaleY: " + tmpScaleY2;
            Log.i("FaceVideoVFX", methodCost);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", methodCost);
            }
        }

        // textureId starts at -1 and is 0 after releaseTexture, so nothing is deleted before the
        // first load.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        int[] imageSize = new int[2];
        if (isDebug() && CommonUtils.isLevelEnabled(4)) {
            methodCost = "imagePath: ".concat(str);
            Log.i("FaceVideoVFX", methodCost);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", methodCost);
            }
        }
        // Unit 1 matches the value 1 given to iChannel0 below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        int tmpId;
        tmpId = com.bumptech.glide.d_2.A(str, imageSize);
        textureId = tmpId;
        if (isDebug() && CommonUtils.isLevelEnabled(4)) {
            methodCost = coil.fetch.d_2.h("image size width: ", imageSize[0], " height: ", imageSize[1], "FaceVideoVFX");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", methodCost);
            }
        }

        float ratio;
        float fvWidth;
        // Example: a face 96 pixels wide gives 96 / 192 = 0.5, then 0.75 when z is false; with no
        // face the size factor is 1.
        FaceInfo face = (FaceInfo) kotlin.collections.CollectionsKt.firstOrNull(list);

        if (face != null) {
            ratio = face.bounds.width() / maskSize;
            if (!z) {
                fvWidth = 1.5f;
            } else {
                fvWidth = 1.0f;
            }
            ratio *= fvWidth;
        } else {
            ratio = 1.0f;

        }
        Matrix.scaleM(getMatrix(), 0, tmpScaleX2 * ratio, tmpScaleY2 * ratio, 1.0f);

        face = (FaceInfo) kotlin.collections.CollectionsKt.firstOrNull(list);

        if (face != null) {
            // Android's Matrix post-multiplies, so vertices are rotated first (roll about z, yaw
            // about y, pitch about x, in degrees), then scaled, then translated.
            Matrix.rotateM(getMatrix(), 0, face.roll, 0.0f, 0.0f, 1.0f);
            Matrix.rotateM(getMatrix(), 0, face.yaw, 0.0f, 1.0f, 0.0f);
            Matrix.rotateM(getMatrix(), 0, face.pitch, 1.0f, 0.0f, 0.0f);
        }
        GLES20.glUniformMatrix4fv(mvpMatrix, 1, false, getMatrix(), 0);

        int channelLoc = GLES20.glGetUniformLocation(programId, "iChannel0");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(channelLoc, 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Both attribute arrays are disabled so they do not stay enabled for later draws on the
        // same context.
        GLES20.glDisableVertexAttribArray(this.vfx.getAttribLocation(programId, "aPosition"));
        GLES20.glDisableVertexAttribArray(this.vfx.getAttribLocation(programId, "aTextureCoord"));
    }
}
