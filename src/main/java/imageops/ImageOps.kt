package imageops

import android.graphics.PointF
import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper

/** How a frame is scaled (ResizeOp.ResizeMethod: BILINEAR, NEAREST_NEIGHBOR). */
typealias ResizeMode = ResizeOp.ResizeMethod

/** A tensor operator run on an image's tensor (TensorOperatorWrapper). */
typealias TensorOpAdapter = TensorOperatorWrapper

/**
 * Scales a frame to the matting model's input, 512 by 512 pixels (the size of the masks it
 * gives back), with [method] (TensorFlow Lite support's ResizeOp).
 */
class ResizeImageOp(method: ResizeMode) : ImageOperator {
    private val op = ResizeOp(SIZE, SIZE, method)

    override fun apply(image: TensorImage): TensorImage = op.apply(image)

    override fun getOutputImageWidth(inputImageHeight: Int, inputImageWidth: Int): Int =
        op.getOutputImageWidth(inputImageHeight, inputImageWidth)

    override fun getOutputImageHeight(inputImageHeight: Int, inputImageWidth: Int): Int =
        op.getOutputImageHeight(inputImageHeight, inputImageWidth)

    override fun inverseTransform(point: PointF, inputImageHeight: Int, inputImageWidth: Int): PointF =
        op.inverseTransform(point, inputImageHeight, inputImageWidth)

    companion object {
        const val SIZE = 512
    }
}
