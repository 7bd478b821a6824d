/*
 * Creates an empty file on the IO dispatcher after making any missing parent directories,
 * returning createNewFile's result.
 */
package com.synerix.android.mvmaker.mveditor.template

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createFile(
    dstFile: File
) =
    withContext(Dispatchers.IO) {
        val parent = dstFile.parentFile
        if (parent != null) {
            parent.mkdirs()
        }
        dstFile.createNewFile()
    }
