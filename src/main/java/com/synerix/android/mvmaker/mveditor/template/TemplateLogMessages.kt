package com.synerix.android.mvmaker.mveditor.template

/** Log messages of the template screens, as the lazy message blocks Logger.log takes. */
object TemplateLogMessages {
    /** The image mask of a template clip came out empty, so its filter path is cleared. */
    @JvmField
    val MASK_PATH_EMPTY: () -> Any? = { "method->applyCoverPath mask path is empty" }
}
