package com.synerix.android.mvmaker.mveditor.network

/** The AI image upload's error log lines, built when logged. */
object AiApiLogMessages {
    @JvmField
    val uploadUrlFailed: () -> Any? = { "getAiImageUploadUrl failed" }

    @JvmField
    val uploadImageFailed: () -> Any? = { "uploadImage failed" }
}
