/*
 * Runs a TensorFlow Lite matting model through its first signature, starting from either a Bitmap
 * or a raw pixel buffer. Each frame is loaded as a FLOAT32 ImageTensor, passed through the lazily
 * built preprocessing pipeline and fed as input src. Every other input comes from new zero-filled
 * buffers when mattingData's is_first_frame is true, or otherwise from its cached_buffers list by
 * position. After runSignature, outputs r1o to r4o are written into cached_buffers slots 0 to 3
 * for the next frame, and output pha is the mask: the bitmap path turns it into a 512x512 bitmap,
 * while the buffer path returns it directly.
 */
package com.synerix.android.media.editorbase.meishe.matting

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils
import imageprocess.ImageProcessingPipeline
import imageprocess.ImageTensor
import org.tensorflow.lite.DataType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 图像matting获取mask
 */
class TfLiteMattingProcessor : MaskInterpreter {
    /**
     * Built on first access from MattingSlotFactory.pipelineSlot, so both mask methods of this
     * instance share one resize plus tensor-input pipeline.
     */
    @JvmField
    val localPipeline: Lazy<Any?> = lazy(MattingSlotFactory.pipelineSlot)

    // 缓存像素数组，减少创建IntArray的开销
    @JvmField
    var cachedRow: IntArray? = null

    companion object {
        /**
         * With addFrame true, each non-src input gets a zero-filled, native-order direct buffer
         * sized by its tensor's numBytes. Otherwise inputs take cachedRow entries by position, so
         * the list order must match the signature's input order. The src input is left out for the
         * caller to fill.
         */
        @JvmStatic
        fun createInputMap(
            tflite: org.tensorflow.lite.Interpreter,
            addFrame: Boolean,
            cachedRow: ArrayList<ByteBuffer?>
        ): HashMap<String, Any?> {
            // Advances only for cached inputs, so src never consumes a slot and cachedRow[0] pairs
            // with the first non-src name.
            var index = 0
            return HashMap<String, Any?>().apply {
                val iterator = tflite.getSignatureInputs(tflite.signatureKeys.firstOrNull()).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as String
                    if (next == "src") continue
                    if (addFrame) {
                        put(next, ByteBuffer.allocateDirect(tflite.getInputTensorFromSignature(next, tflite.signatureKeys.firstOrNull()).numBytes()).apply {
                            order(ByteOrder.nativeOrder())
                        })
                    } else {
                        put(next, cachedRow[index])
                        index += 1
                    }
                }
            }
        }

        @JvmStatic
        fun createOutputMap(tflite: org.tensorflow.lite.Interpreter): HashMap<String, Any> {
            return HashMap<String, Any>().apply {
                val iterator = tflite.getSignatureOutputs(tflite.signatureKeys.firstOrNull()).iterator()

                while (iterator.hasNext()) {
                    val next = iterator.next() as String
                    put(next, ByteBuffer.allocateDirect(tflite.getOutputTensorFromSignature(next, tflite.signatureKeys.firstOrNull()).numBytes()).apply {
                        order(ByteOrder.nativeOrder())
                    })
                }
            }
        }
    }

    override fun maskFromBitmap(
        bitmap: Bitmap,
        interpreter: org.tensorflow.lite.Interpreter,
        executor: MattingModel,
        mattingData: HashMap<String, Any>
    ): Bitmap? {
        // A missing is_first_frame counts as false, so cached buffers are fed unless the caller
        // marks the first frame.
        val isNewFrame = mattingData.getOrDefault("is_first_frame", false) as Boolean
        val lastHiddenFrames =
            mattingData.getOrDefault("cached_buffers", ArrayList<ByteBuffer>()) as ArrayList<ByteBuffer?>
        val tensorImage = ImageTensor(DataType.FLOAT32)
        tensorImage.load(bitmap)
        val loadedTensorImage = (localPipeline.value as ImageProcessingPipeline).process(tensorImage) as ImageTensor
        val input = createInputMap(interpreter, isNewFrame, lastHiddenFrames)
        input["src"] = loadedTensorImage.tensorBuffer().buffer
        val output = createOutputMap(interpreter)
        SystemClock.elapsedRealtime()
        interpreter.runSignature(input, output)
        // The r1o to r4o outputs are stored into cached_buffers before the pha null check, so the
        // state for the next frame updates even when this call returns null.
        val byteBuffer = output["pha"] as ByteBuffer?
        lastHiddenFrames[0] = output["r1o"] as ByteBuffer?
        lastHiddenFrames[1] = output["r2o"] as ByteBuffer?
        lastHiddenFrames[2] = output["r3o"] as ByteBuffer?
        lastHiddenFrames[3] = output["r4o"] as ByteBuffer?
        if (byteBuffer == null) {
            // Logs through Log only when level 4 is enabled, and through LogHelper as well only if
            // debugEnabled is also set.
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("VideoMattingMaskRetriever", "method->getMask phaBuffer is null")
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("VideoMattingMaskRetriever", "method->getMask phaBuffer is null")
                }
            }
            return null
        }
        // Rewound so getFloat starts at the first value; each read advances four bytes.
        byteBuffer.rewind()
        // Allocated once and reused for later frames; createBitmap copies the colors, so the next
        // frame may overwrite the array.
        if (cachedRow == null) {
            cachedRow = IntArray(512 * 512)
        }
        // Reads exactly 512*512 floats, so pha must hold at least 1,048,576 bytes or getFloat
        // throws BufferUnderflowException.
        for (index in 0 until 512 * 512) {
            val rowAtIndex = byteBuffer.getFloat()
            // Alpha and blue stay full while red and green are one minus the value; e.g. 0.25
            // gives argb(1, 0.75, 0.75, 1).
            cachedRow!![index] = Color.argb(1f, 1 - rowAtIndex, 1 - rowAtIndex, 1f)
        }
        // The mask is always 512x512 ARGB_8888, whatever the input bitmap's size.
        return Bitmap.createBitmap(cachedRow!!, 512, 512, Bitmap.Config.ARGB_8888)
    }

    /**
     * Wraps the pixel bytes in a bitmap of the given size, runs the same preprocessing and model,
     * logs timings, and returns the rewound pha buffer or null.
     */
    override fun maskFromBuffer(
        rgbaBuffer: ByteBuffer,
        imageWidth: Int,
        imageHeight: Int,
        interpreter: org.tensorflow.lite.Interpreter,
        executor: MattingModel,
        mattingData: HashMap<String, Any?>
    ): ByteBuffer? {
        val isNewFrame = mattingData.getOrDefault("is_first_frame", false) as Boolean
        val lastHiddenFrames =
            (mattingData.getOrDefault("cached_buffers", ArrayList<ByteBuffer>()) as ArrayList<ByteBuffer?>)
        // elapsedRealtime counts milliseconds, so both logged costs are in ms.
        var startNanos = SystemClock.elapsedRealtime()
        // Rewound so copyPixelsFromBuffer reads from the start; it needs width*height*4 bytes,
        // e.g. 1920x1080 needs 8,294,400.
        rgbaBuffer.rewind()
        val tensorImage = ImageTensor(DataType.FLOAT32)
        tensorImage.load(
            Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888).apply {
                copyPixelsFromBuffer(rgbaBuffer)
            }
        )
        val loadedTensorImage = (localPipeline.value as ImageProcessingPipeline).process(tensorImage) as ImageTensor
        // tensorImageCost covers bitmap creation, tensor loading and preprocessing.
        val tensorImageCost = SystemClock.elapsedRealtime() - startNanos
        val input = createInputMap(interpreter, isNewFrame, lastHiddenFrames)
        input["src"] = loadedTensorImage.tensorBuffer().buffer
        val output = createOutputMap(interpreter)
        startNanos = SystemClock.elapsedRealtime()
        interpreter.runSignature(input, output)
        // otherCost covers only runSignature.
        val otherCost = SystemClock.elapsedRealtime() - startNanos
        val byteBuffer = output["pha"] as ByteBuffer?
        lastHiddenFrames[0] = output["r1o"] as ByteBuffer?
        lastHiddenFrames[1] = output["r2o"] as ByteBuffer?
        lastHiddenFrames[2] = output["r3o"] as ByteBuffer?
        lastHiddenFrames[3] = output["r4o"] as ByteBuffer?
        if (byteBuffer == null) {
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("VideoMattingMaskRetriever", "method->getMask phaBuffer is null")
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("VideoMattingMaskRetriever", "method->getMask phaBuffer is null")
                }
            }
            return null
        }
        // Rewound so the caller reads the mask from its start; it is a new buffer from
        // createOutputMap on each call.
        byteBuffer.rewind()
        if (CommonUtils.isLevelEnabled(4)) {
            val message = "method->getMask tensorImageCost: $tensorImageCost otherCost: $otherCost"
            Log.i("VideoMattingMaskRetriever", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoMattingMaskRetriever", message)
            }
        }
        return byteBuffer
    }
}
