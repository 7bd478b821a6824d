package com.synerix.android.mvmaker.mveditor.edit

import android.graphics.Bitmap
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import java.io.File
import java.io.FileOutputStream

/**
 * The project cover's two files (ApplyCoverInfoCoroutine): the merged cover (m_2.J0 of the
 * effects bitmap and the lite bitmap) and the lite bitmap alone, each written as a PNG to a new
 * cover path. Gives (cover path, lite path), or null when the merge or a write fails.
 */
fun saveCoverPair(bitmap: Bitmap, liteBitmap: Bitmap): Pair<String, String>? {
    val merged = com.google.common.base.m_2.J0(bitmap, liteBitmap) ?: return null
    val path = writeCoverPng(merged) ?: return null
    val litePath = writeCoverPng(liteBitmap) ?: return null
    return Pair(path, litePath)
}

private fun writeCoverPng(bitmap: Bitmap): String? {
    val path = StickFileUtils.createCoverPath() ?: return null
    return try {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        path
    } catch (e: Exception) {
        null
    }
}
