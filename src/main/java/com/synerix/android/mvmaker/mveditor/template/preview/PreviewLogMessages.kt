package com.synerix.android.mvmaker.mveditor.template.preview

/** Log messages of the template preview's download, as the logger takes them (evaluated only when logged). */
object PreviewLogMessages {
    /** A template package download ended with an error. */
    @JvmField
    val downloadFailed: () -> Any? = { "download template failed" }
}
