package com.synerix.android.media.editorbase.meishe.matting

/**
 * The on-device matting models: [modelFileName] is the model's asset (copied to the files folder
 * on first use), [inputSize] and [outputSize] the side of the square frame it takes and of the
 * mask it gives (512: the masks the matting code reads are 512 by 512).
 */
enum class MattingModel(val modelFileName: String, val inputSize: Int?, val outputSize: Int?) {
    /** Image matting (one frame at a time). */
    modNetMatting("modNetMatting.tflite", 512, 512),

    /** Video matting (carries state from one frame to the next). */
    videoMatting("videoMatting.tflite", 512, 512),
}
