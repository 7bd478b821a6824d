package com.synerix.android.media.editorbase.meishe.matting

/**
 * The on-device matting models: [modelFileName] is the model's asset (copied to the files folder
 * on first use), [inputSize] and [outputSize] the side of the square frame it takes and of the
 * mask it gives (512: the masks the matting code reads are 512 by 512), [maskInterpreter] what
 * turns a frame into a mask with it.
 */
enum class MattingModel(val modelFileName: String, val inputSize: Int?, val outputSize: Int?) {
    /** Image matting (one frame at a time): the ModNet mask maker of app.util3.CommonUtils. */
    modNetMatting("modNetMatting.tflite", 512, 512) {
        override val maskInterpreter: MaskInterpreter by lazy { app.util3.CommonUtils() }
    },

    /** Video matting (carries its state buffers from one frame to the next). */
    videoMatting("videoMatting.tflite", 512, 512) {
        override val maskInterpreter: MaskInterpreter by lazy { TfLiteMattingProcessor() }
    };

    abstract val maskInterpreter: MaskInterpreter
}
