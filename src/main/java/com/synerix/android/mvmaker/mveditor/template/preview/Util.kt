package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.io.File
import java.io.IOException

/** File helpers of the share sheet. */
object Util {
    /**
     * Writes the cached spans (CacheSpan, in their order) one after another into [target],
     * leaving out the first [offset] bytes. True when every span had a file and all was written;
     * on failure the partial target is deleted.
     */
    @JvmStatic
    fun copyFilesToFile(target: File, spans: Collection<Any>, offset: Int): Boolean {
        target.parentFile?.mkdirs()
        var toSkip = offset.toLong()
        return try {
            target.outputStream().use { out ->
                for (span in spans) {
                    val file = (span as CacheSpan).file ?: throw IOException("span without a file")
                    file.inputStream().use { input ->
                        if (toSkip > 0) toSkip -= input.skip(toSkip)
                        input.copyTo(out)
                    }
                }
            }
            true
        } catch (e: IOException) {
            target.delete()
            false
        }
    }
}
