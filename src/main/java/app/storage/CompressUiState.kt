package app.storage

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * A folder the app keeps files of one job in ("compiling_files", "audio_wave_disk_cache" ...):
 * under the app's files folder when [persistent], else under its cache folder. Unless
 * [keepExisting], what an earlier run left in it is deleted when this is made.
 */
class CompressUiState(
    context: Context,
    val name: String,
    val persistent: Boolean,
    val keepExisting: Boolean
) {
    /** The folder, made if missing; null when the storage gives no folder to make it in. */
    val directory: File? = run {
        val root = if (persistent) context.filesDir else context.cacheDir
        root?.let { File(it, name) }?.also { dir ->
            if (!keepExisting && dir.exists()) {
                dir.deleteRecursively()
            }
            dir.mkdirs()
        }
    }

    /** The file [fileName] in [subDir] of the folder ("" for the folder itself); it need not exist. */
    fun findFile(subDir: String, fileName: String): File? {
        val dir = directory ?: return null
        val parent = if (subDir.isEmpty()) dir else File(dir, subDir)
        return File(parent, fileName)
    }

    /** [findFile] under the name the wave generator uses. */
    fun resolveFile(subDir: String, fileName: String): File? = findFile(subDir, fileName)

    /** A new empty file in the folder (or in its [dir] subfolder); null when it can't be made. */
    @JvmOverloads
    fun createTempFile(prefix: String? = null, suffix: String? = null, dir: String? = null): File? {
        val base = directory ?: return null
        val parent = if (dir.isNullOrEmpty()) base else File(base, dir)
        return try {
            parent.mkdirs()
            File.createTempFile(if (prefix == null || prefix.length < 3) "tmp" + (prefix ?: "") else prefix, suffix, parent)
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        /**
         * The Java form of [createTempFile] with default arguments: bit 1 of [mask] takes the
         * default prefix, bit 2 the default suffix, bit 4 the default subfolder.
         */
        @JvmStatic
        fun createTempFile(state: CompressUiState, prefix: String?, suffix: String?, dir: String?, mask: Int): File? =
            state.createTempFile(
                if (mask and 1 != 0) null else prefix,
                if (mask and 2 != 0) null else suffix,
                if (mask and 4 != 0) null else dir
            )
    }
}
