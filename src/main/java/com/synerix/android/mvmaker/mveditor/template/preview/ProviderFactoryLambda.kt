package com.synerix.android.mvmaker.mveditor.template.preview

/** Log messages of the share sheet. */
object ProviderFactoryLambda {
    /** The system share sheet could not be opened for the prepared video. */
    @JvmField
    val DOWNLOAD_FAILED_LAMBDA: () -> Any? = { "share failed: the share sheet could not be opened" }
}
