/*
 * Builds one file at targetFile from a set of cache spans. merge() first deletes any existing
 * target and creates its parent folders. A lone span is moved or copied; otherwise each span's
 * file is appended to one output stream. Any Throwable along the way makes it return null instead
 * of the file.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import app.util.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.util.NavigableSet

class CacheSpanMergeCoroutine(
    private val targetFile: File,
    private val cacheSpans: NavigableSet<CacheSpan>
) {

    fun merge(): File? {
        return try {
            if (targetFile.exists()) {
                targetFile.delete()
            }
            targetFile.parentFile?.mkdirs()
            // A single span is moved, or copied if the move fails; if its file is null, null is returned.
            if (cacheSpans.size == 1) {
                val first = cacheSpans.first()
                val span = first.file
                if (span == null) {
                    return null
                }
                if (!span.renameTo(targetFile)) {
                    span.copyTo(targetFile, true)
                }
                targetFile
            } else {
                // An empty set also comes here and yields an empty target file; spans are written
                // in the NavigableSet's ascending order, and use closes the stream even when a
                // copy throws.
                FileOutputStream(targetFile).use {
                    for (c in cacheSpans) {
                        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                            val msg = "cacheSpans:${c.file}, isCached=${c.isCached}"
                            Log.d("ShareBottomFragment", msg)
                            if (CommonUtils.isDebug) {
                                LogHelper.debug("ShareBottomFragment", msg)
                            }
                        }
                        // Spans whose file is null are skipped; the others are copied in 4096-byte
                        // chunks.
                        c.file?.inputStream()?.use { input -> input.copyTo(it, 4096) }
                    }
                }
                targetFile
            }
        } catch (th: Throwable) {
            null
        }
    }
}
