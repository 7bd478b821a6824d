/*
 * Shader effect that, on top of the base setup, uploads key colors, their count, a shadows amount
 * and a threshold to the GL program. setupShaderInputs runs the base setup first, then looks up
 * the key_color uniform; if the program lacks it, none of the four uniforms are set. The size of
 * colorList decides how many colors are sent, while the values are read from colorBuffer, so the
 * two must be kept in step.
 */
package app.vfx;

import android.opengl.GLES20;

import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX;
import com.synerix.android.vfx.vfx.model.VFXConfig;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
* 处理阴影
 */
public final class ShadowColorFilter extends NormalVFX {
    /**
     * Floats per key color, one RGB vec3 each.
     */
    public final int colorComponentCount = 3;
    public final int pointComponentCount = 2;
    public final ArrayList colorList = new ArrayList<>();
    public final String keyColorUniformName = "key_color";
    public final String countUniformName = "count";
    public final String shadowsUniformName = "shadows";
    public final String thresholdUniformName = "thresholdSensitivity";
    /**
     * Room for two vec3 colors (six floats); glUniform3fv reads three floats per entry of
     * colorList from this buffer.
     */
    public final FloatBuffer colorBuffer = FloatBuffer.allocate(colorComponentCount * 2);
    public float shadowsValue;
    public float thresholdValue;

    public ShadowColorFilter(VFXConfig vfxConfig) {
        super(vfxConfig);
    }

    @Override
    public final void setupShaderInputs(int i, FloatBuffer vertexBuffer, int[] iChannels, FloatBuffer textureBuffer, long timeUs, long durationUs, boolean forRender) {
        // The base setup runs first; the glUniform calls below target whichever program is
        // currently in use.
        super.setupShaderInputs(i, vertexBuffer, iChannels, textureBuffer, timeUs, durationUs, forRender);

        // GL returns -1 for a uniform the program does not declare or has optimized away.
        int keyColorUniformLoc = getUniformLocation(programId, keyColorUniformName);
        if (keyColorUniformLoc == -1) return;

        GLES20.glUniform3fv(keyColorUniformLoc, colorList.size(), colorBuffer);
        GLES20.glUniform1i(getUniformLocation(programId, countUniformName), colorList.size());
        // shadowsValue and thresholdValue are sent as 0 until they are assigned.
        GLES20.glUniform1f(getUniformLocation(programId, shadowsUniformName), shadowsValue);
        GLES20.glUniform1f(getUniformLocation(programId, thresholdUniformName), thresholdValue);
    }
}
