package tensorops

import org.tensorflow.lite.support.common.TensorOperator
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Makes a frame's pixel values (0..255) the matting model's input values (0..1): TensorFlow Lite
 * support's NormalizeOp with mean 0 and deviation 255.
 */
class InputTensorOp : TensorOperator {
    private val op = NormalizeOp(0f, 255f)

    override fun apply(input: TensorBuffer): TensorBuffer = op.apply(input)
}
