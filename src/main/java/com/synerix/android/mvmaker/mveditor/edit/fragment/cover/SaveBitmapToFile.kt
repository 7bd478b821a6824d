/*
 * Writes a bitmap as PNG to a new path from StickFileUtils.createCoverPath and returns that path.
 * A null bitmap, a null path or any reported exception gives null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import report.ErrorReporter
import java.io.File
import java.io.FileOutputStream

suspend fun CoverCropActivity.saveBitmapToFile(bitmap: Bitmap?): String? {
    return if (bitmap != null) {
        val path = StickFileUtils.createCoverPath()
        if (path != null) {
            val imageFile = File(path)
            var fos: FileOutputStream? = null
            try {
                imageFile.createNewFile()
                fos = FileOutputStream(imageFile)
                // PNG is lossless, so the quality value 75 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos)
                fos.flush()
                path
            } catch (e: Exception) {
                ErrorReporter.reportE(e)
                null
            } finally {
                // Closing is attempted even after a failure, and any close error is swallowed.
                fos?.let { runCatching { it.close() } }
            }
        } else {
            null
        }
    } else {
        null
    }
}
