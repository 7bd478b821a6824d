package imageprocess

import com.google.gson.internal.e_2
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * TensorFlow Lite support's TensorImage under the matting code's name: setting [container] to a
 * bitmap holder loads that bitmap (TensorImage.load), [tensorBuffer] gives the image's tensor.
 */
open class ImageTensor(dataType: DataType) : TensorImage(dataType) {
    var container: Any? = null
        set(value) {
            field = value
            if (value is e_2) {
                load(value.bitmap)
            }
        }

    fun tensorBuffer(): TensorBuffer = getTensorBuffer()
}
