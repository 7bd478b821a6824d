/*
 * One lambda class yields a default value chosen by its kind code, so each companion constant can
 * serve as an initializer, for example for lazy fields. Kinds 0 to 24 give zeroed matrices, false
 * flags, a point, buffers, int arrays, helpers, an executor, fixed messages, tensor sizes or an
 * empty list. Any other kind builds an image preprocessing pipeline of a bilinear resize followed
 * by a tensor input op. TfLiteMattingProcessor passes pipelineSlot to lazy, so its pipeline is
 * built once, on first access.
 */
package com.synerix.android.media.editorbase.meishe.matting

import android.graphics.Matrix
import android.graphics.PointF
import imageops.ResizeImageOp
import imageops.ResizeMode
import imageops.TensorOpAdapter
import imageprocess.ImageProcessingPipeline
import kotlin.jvm.internal.Lambda
import pipelinebuilder.ImagePipelineBuilder
import tensorops.InputTensorOp
import threading.NamedExecutors
import java.nio.ByteBuffer
import java.nio.FloatBuffer

class MattingSlotFactory(
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns a zero-filled 16-float array, the size of a 4x4 matrix; kinds 0, 3, 5 and 7 all map
     * here.
     */
    fun createMatrix(): FloatArray {
        return FloatArray(16)
    }

    fun defaultFlag(): Boolean {
        return false
    }

    /**
     * Chooses the TensorSize argument from kind: 20 gives 1, 21 gives 4, and any other kind, which
     * from invoke means 22, gives 3.
     */
    fun createTensorModel(): TensorSize {
        return when (kind) {
            20 -> TensorSize(1)
            21 -> TensorSize(4)
            else -> TensorSize(3)
        }
    }

    /**
     * Matrices, points, buffers, arrays, helpers, executors, lists and pipelines are created anew
     * on every invoke, so one shared companion instance still hands out distinct objects per call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> createMatrix()
        1 -> defaultFlag()
        2 -> PointF()
        3 -> createMatrix()
        4 -> defaultFlag()
        5 -> createMatrix()
        6 -> defaultFlag()
        7 -> createMatrix()
        8 -> defaultFlag()
        9 -> FloatBuffer.allocate(6)
        10 -> IntArray(1)
        // Each invoke creates another executor, so a caller wanting one must keep the result, for
        // instance through lazy.
        11 -> NamedExecutors.newExecutor("\u200bcom.synerix.android.media.editorbase.meishe.matting.FaceVideoVFX\$faceDetectionTaskExecutor\$2")
        12 -> Matrix()
        13 -> defaultFlag()
        14 -> SegmentationHelper()
        15 -> FloatBuffer.allocate(6)
        16 -> IntArray(2)
        17 -> defaultFlag()
        // Kinds 18 and 19 return the same constant message text.
        18, 19 -> "method->processVideoFrame interpreter is null"
        20 -> createTensorModel()
        21 -> createTensorModel()
        22 -> createTensorModel()
        // Capacity 4 only reserves space; the list's size starts at zero.
        23 -> ArrayList<ByteBuffer>(4)
        24 -> SegmentationHelper()
        else -> {
            // 构建图像预处理流水线：双线性缩放 + 张量算子
            val builder = ImagePipelineBuilder()
            builder.addOp(ResizeImageOp(ResizeMode.BILINEAR))
            val tensorOp = InputTensorOp()
            builder.addOp(TensorOpAdapter(tensorOp))
            // TfLiteMattingProcessor casts this result to ImageProcessingPipeline and runs each
            // frame's ImageTensor through it.
            ImageProcessingPipeline(builder)
        }
    }

    /**
     * One prebuilt instance per kind from 0 to 25; pipelineSlot carries 25 and therefore reaches
     * the pipeline-building branch.
     */
    companion object {
        @JvmField
        val zeroMatrix = MattingSlotFactory(0)

        @JvmField
        val falseFlagOne = MattingSlotFactory(1)

        @JvmField
        val pointF = MattingSlotFactory(2)

        @JvmField
        val threeMatrix = MattingSlotFactory(3)

        @JvmField
        val falseFlagFour = MattingSlotFactory(4)

        @JvmField
        val fiveMatrix = MattingSlotFactory(5)

        @JvmField
        val falseFlagSix = MattingSlotFactory(6)

        @JvmField
        val sevenMatrix = MattingSlotFactory(7)

        @JvmField
        val falseFlagEight = MattingSlotFactory(8)

        @JvmField
        val floatBufferNine = MattingSlotFactory(9)

        @JvmField
        val intArrayTen = MattingSlotFactory(10)

        @JvmField
        val executorProvider = MattingSlotFactory(11)

        @JvmField
        val matrixTwelve = MattingSlotFactory(12)

        @JvmField
        val falseFlagThirteen = MattingSlotFactory(13)

        @JvmField
        val processorFourteen = MattingSlotFactory(14)

        @JvmField
        val floatBufferFifteen = MattingSlotFactory(15)

        @JvmField
        val intArraySixteen = MattingSlotFactory(16)

        @JvmField
        val falseFlagSeventeen = MattingSlotFactory(17)

        @JvmField
        val messageEighteen = MattingSlotFactory(18)

        @JvmField
        val messageNineteen = MattingSlotFactory(19)

        @JvmField
        val modelTwenty = MattingSlotFactory(20)

        @JvmField
        val modelTwentyOne = MattingSlotFactory(21)

        @JvmField
        val modelTwentyTwo = MattingSlotFactory(22)

        @JvmField
        val listTwentyThree = MattingSlotFactory(23)

        @JvmField
        val processorTwentyFour = MattingSlotFactory(24)

        @JvmField
        val pipelineSlot = MattingSlotFactory(25)
    }
}
