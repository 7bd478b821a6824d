/*
 * Builds a log line naming a directory path that was not found.
 */
package com.synerix.android.media.editorbase.meishe.util

internal class MissingRootPathLog(
    private val dirPath: String
) : Function0<Any> {
    override fun invoke(): String =
        "method->getResourcePath dirFile not exist path: $dirPath"
}
