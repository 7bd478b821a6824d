package com.synerix.android.media.editorbase.meishe.vfx

import java.io.File

/** The unpacked effect resources on the device. */
object VfxResourceManager {
    /**
     * Removes the resource an effect was loaded from when no effect uses it any more: a file or
     * folder under an absolute path. Effects shipped in the assets have no such path and stay.
     */
    @JvmStatic
    fun deleteResource(path: String) {
        if (!path.startsWith("/")) return
        val file = File(path)
        if (file.exists()) {
            file.deleteRecursively()
        }
    }
}
