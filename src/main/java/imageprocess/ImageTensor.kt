package imageprocess

import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * TensorFlow Lite support's TensorImage under the matting code's name: [tensorBuffer] gives the
 * image's tensor.
 */
open class ImageTensor(dataType: DataType) : TensorImage(dataType) {
    fun tensorBuffer(): TensorBuffer = getTensorBuffer()
}
