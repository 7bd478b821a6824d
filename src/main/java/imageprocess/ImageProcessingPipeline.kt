package imageprocess

import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import pipelinebuilder.ImagePipelineBuilder

/**
 * The preprocessing of the frames the matting model takes (TensorFlow Lite support's
 * ImageProcessor), built from the operators added to [builder]. [process] runs them on an image
 * and gives the image they leave (the same TensorImage, loaded with the result).
 */
class ImageProcessingPipeline(builder: ImagePipelineBuilder) {
    private val processor: ImageProcessor = builder.build()

    fun process(image: TensorImage): TensorImage = processor.process(image)
}
