/*
 * Builds a log line naming a directory path that does not exist.
 */
package com.synerix.android.media.editorbase.meishe.util

internal class MissingAssetPathLog(
    private val dirPath: String
) : Function0<Any> {
    override fun invoke(): String =
        "method->getResourcePath dirFile not exist path: $dirPath"
}
