/*
 * Builds a log line saying whether the resource assets file list is null or empty, formed only
 * when invoked.
 */
package com.synerix.android.media.editorbase.meishe.util

import java.io.File

internal class EmptyRootPathLog(
    private val resourceAssetsFileList: Array<File>?
) : Function0<Any> {
    override fun invoke(): String =
        "method->onAnimationPreview animationAssetsFileList.isNullOrEmpty: ${resourceAssetsFileList.isNullOrEmpty()}"
}
