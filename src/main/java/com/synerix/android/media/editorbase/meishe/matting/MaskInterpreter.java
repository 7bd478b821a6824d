/*
 * Declares two ways to get a result from an image with a TensorFlow Lite Interpreter, a
 * MattingModel and optional params: from a Bitmap, or from a ByteBuffer with width and height.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.HashMap;

public interface MaskInterpreter {

    public Bitmap maskFromBitmap(Bitmap bitmap, org.tensorflow.lite.Interpreter interpreter, MattingModel model, HashMap<String, Object> vfxParams);

    public ByteBuffer maskFromBuffer(ByteBuffer byteBuffer, int width, int height, org.tensorflow.lite.Interpreter interpreter, MattingModel model, HashMap<String, Object> vfxParams);
}
