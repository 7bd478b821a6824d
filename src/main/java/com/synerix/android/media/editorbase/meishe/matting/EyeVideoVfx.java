/*
 * Draws one image from a list of frames as a textured quad over the video frame with OpenGL ES
 * 2.0. The quad is centred on a given point and, when faces are present, sized and rotated from
 * the first face. drawEye uses program, vfx, scaleX, scaleY, maskSize and textureId from
 * MattingVfxBase. It builds the model matrix in place in the array from getModelMatrix, picks a
 * frame from the elapsed effect time, swaps textureId for a new value and draws one four-vertex
 * triangle strip.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.meicam.sdk.NvsCustomVideoFx;

import java.nio.FloatBuffer;
import java.util.List;

import core.Lazy;
import helper.ClipEffectHelper;
import face.FaceInfo;
import app.util.CommonUtils;

public final class EyeVideoVfx extends MattingVfxBase {

    public final Lazy modelMatrix$delegate;
    public final Lazy logEnabled$delegate;

    public EyeVideoVfx(FaceVideoEffect faceVideoEffect) {
        super(faceVideoEffect);

        this.modelMatrix$delegate = ClipEffectHelper.lazy(MattingSlotFactory.fiveMatrix);
        this.logEnabled$delegate = ClipEffectHelper.lazy(MattingSlotFactory.falseFlagSix);
    }

    public final float[] getModelMatrix() {
        return (float[]) modelMatrix$delegate.getValue();
    }

    public final void drawEye(FloatBuffer aVertexBuffer, List faces, PointF centerPoint, List textureImages, NvsCustomVideoFx.RenderContext renderCtx) {

        if (((Boolean) logEnabled$delegate.getValue()) && CommonUtils.isLevelEnabled(4)) {
            String str = "method->drawEye centerPoint x:" + centerPoint.x + " y: " + centerPoint.y;

            Log.i("FaceVideoVFX", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", str);
            }
        }

        GLES20.glUseProgram(program);

        // Each vertex is five interleaved floats, xyz then uv, which gives the 20-byte stride. GL
        // starts reading at a FloatBuffer's current position, so the buffer is set to 0 for
        // aPosition and to 3 for aTextureCoord.
        if (aVertexBuffer != null) {
            aVertexBuffer.position(0);
        }
        GLES20.glVertexAttribPointer(vfx.getAttribLocation(program, "aPosition"), 3,
                GLES20.GL_FLOAT, false, 5 * 4, aVertexBuffer);

        if (aVertexBuffer != null) {
            aVertexBuffer.position(3);
        }
        GLES20.glVertexAttribPointer(vfx.getAttribLocation(program, "aTextureCoord"), 2,
                GLES20.GL_FLOAT, false, 5 * 4, aVertexBuffer);

        GLES20.glEnableVertexAttribArray(vfx.getAttribLocation(program, "aPosition"));
        GLES20.glEnableVertexAttribArray(vfx.getAttribLocation(program, "aTextureCoord"));

        int mvpMatrixHandle = GLES20.glGetUniformLocation(program, "mvpMatrix");

        // Starting from identity keeps anything from an earlier draw out of this one.
        Matrix.setIdentityM(getModelMatrix(), 0);

        // Maps the point into clip space. If centerPoint.x is half of scaleX, transX is 0 and the
        // quad is centred. The y term is flipped, so centerPoint.y at a quarter of scaleY gives
        // 0.25, which doubles to 0.5, in the upper half.
        float transX = (centerPoint.x / scaleX) - 0.5f;
        float transY = 0.5f - (centerPoint.y / scaleY);

        Matrix.translateM(getModelMatrix(), 0, 2 * transX, 2 * transY, 0);

        float scaleFaceWidth = 1f;
        float scaleFaceHeight = 1f;

        // Keep the aspect ratio: shrink the longer side to 1
        if (scaleX / scaleY * scaleFaceHeight > scaleFaceHeight) {
            // For example, scaleX 1920 and scaleY 1080 give a width factor of 0.5625 and a height
            // of 1; with the two swapped, the else branch gives height 0.5625 and width 1.
            scaleFaceWidth = scaleY / scaleX;
            scaleFaceHeight = 1f;
        } else {
            scaleFaceHeight = scaleX / scaleY * scaleFaceHeight;
        }

        float speed = vfx.speed;
        double effectTime1 = (renderCtx.effectTime - renderCtx.effectStartTime) / 1000.0d * speed;

        int speedRatio = 40;
        // Elapsed time is divided by 1000, multiplied by speed, then divided by 40 and wrapped
        // over the list. An elapsed 2,000,000 at speed 1 gives 50, and 50 % 12 picks frame 2 of
        // twelve. An empty list gives NaN, which casts to 0, so the get below throws.
        int index = (int) (effectTime1 / speedRatio % textureImages.size());

        // Only one texture is held at a time: the previous id is deleted before the next one is
        // stored.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        int[] typeRet = new int[2];

        String imagePath = (String) textureImages.get(index);
        float scaleFaceX = 1f;
        float scaleFaceY = 1f;

        if (((Boolean) logEnabled$delegate.getValue()) && CommonUtils.isLevelEnabled(4)) {
            String str = coil.fetch.d_2.k("imagePath: ", imagePath, "FaceVideoVFX");

            if (CommonUtils.debugEnabled) {
                LogHelper.info("FaceVideoVFX", str);
            }
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);

        textureId = com.bumptech.glide.d_2.A(imagePath, typeRet);

        FaceInfo faceI = (FaceInfo) kotlin.collections.CollectionsKt.firstOrNull(faces);
        if (faceI != null) {
            // Scales uniformly by face width relative to maskSize: a box 128 wide with maskSize
            // 512 gives 0.5. With no face the scale stays 1.
            scaleFaceX = (faceI.boundingBox.width() / maskSize) * 2;
            scaleFaceY = scaleFaceX;
        }

        Matrix.scaleM(getModelMatrix(), 0, scaleFaceWidth * scaleFaceX, scaleFaceHeight * scaleFaceY, 1);

        FaceInfo face = (FaceInfo) kotlin.collections.CollectionsKt.firstOrNull(faces);
        if (face != null) {
            // Matrix post-multiplies, so vertices are rotated about X, then Y, then Z, then
            // scaled, then translated.
            Matrix.rotateM(getModelMatrix(), 0, face.rotationZ, 0, 0, 1);
            Matrix.rotateM(getModelMatrix(), 0, face.rotationY, 0, 1, 0);
            Matrix.rotateM(getModelMatrix(), 0, face.rotationX, 1, 0, 0);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, getModelMatrix(), 0);

        int textureHandle = GLES20.glGetUniformLocation(this.program, "iChannel0");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        // Unit 1 matches the glActiveTexture(GL_TEXTURE1) call made before the texture was bound.
        GLES20.glUniform1i(textureHandle, 1);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(vfx.getAttribLocation(program, "aPosition"));
        GLES20.glDisableVertexAttribArray(vfx.getAttribLocation(program, "aTextureCoord"));
    }
}
