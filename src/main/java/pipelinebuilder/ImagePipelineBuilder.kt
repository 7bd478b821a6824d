package pipelinebuilder

import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.ImageProcessor

/** Collects the operators of an imageprocess.ImageProcessingPipeline, in order (ImageProcessor.Builder). */
class ImagePipelineBuilder {
    private val builder = ImageProcessor.Builder()

    fun addOp(op: ImageOperator): ImagePipelineBuilder {
        builder.add(op)
        return this
    }

    fun build(): ImageProcessor = builder.build()
}
