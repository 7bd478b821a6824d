package converter

import android.content.Context
import java.io.File

/**
 * Turns a GIF sticker into the engine's animated-sticker file (.caf) at [targetPath]. The engine
 * stand-in keeps sticker files as they are given, so the GIF's frames are carried over unchanged;
 * a source that is not a GIF fails. [callback] hears the result unless it was cleared (cancel).
 */
class GifToCafCreator(
    val width: Int,
    val height: Int,
    val context: Context,
    val srcPath: String,
    val targetPath: String,
) {
    fun interface Callback {
        fun onFinish(success: Boolean, targetPath: String)
    }

    @Volatile
    var callback: Callback? = null

    /** Converts now, on the calling thread, and reports to [callback]; true when the file was made. */
    fun start(): Boolean {
        val ok = runCatching { convert() }.getOrDefault(false)
        callback?.onFinish(ok, targetPath)
        return ok
    }

    private fun convert(): Boolean {
        val src = File(srcPath)
        if (!src.isFile || width <= 0 || height <= 0) return false
        val header = ByteArray(6)
        val read = src.inputStream().use { it.read(header) }
        if (read < 6 || String(header, Charsets.US_ASCII).let { it != "GIF87a" && it != "GIF89a" }) {
            return false
        }
        val target = File(targetPath)
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        src.copyTo(tmp, overwrite = true)
        if (target.exists()) target.delete()
        return tmp.renameTo(target)
    }
}
