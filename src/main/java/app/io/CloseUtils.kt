package app.io

import java.io.Closeable
import java.io.IOException

object CloseUtils {
    /** Closes [closeable] (if any), dropping an IOException from the close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
