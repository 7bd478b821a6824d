/*
 * Compresses a downloaded image and emits its compressed path with its pixel width and height as a
 * one-element flow, which load reduces to that element. A null path yields a placeholder with -1
 * sizes. A failure while reading bounds yields a null element.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.google.common.base.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import logging.LogConfig
import app.sticker.ImageResult

object NonAmplifyImageSizeLoader {
    /** The one result of loading the downloaded image at [localImagePath] (compressed, with its size). */
    suspend fun load(localImagePath: String?): ImageResult? = invoke(localImagePath).first()

    suspend operator fun invoke(localImagePath: String?): Flow<ImageResult?> {
        if (localImagePath.isNullOrEmpty()) {
            // Both null and empty paths reach this call with the download-failure event name.
            m_2.l0("dev_sticker_download_fail_reason", AnalyticsEventTypeLambda.DOWNLOAD_FAIL)
        }
        // An empty path is reported above but is still processed.
        if (localImagePath == null) {
            return flowOf(ImageResult("", "", -1, -1))
        }
        val imagePath = BitmapHelper.compressImage(localImagePath, false).apply {
            // The compressed path is logged at info level only when it is non-empty and info
            // logging is on; the debug flag also sends it to LogHelper.
            if (!TextUtils.isEmpty(this) && LogConfig.isLevelEnabled(Log.INFO)) "compress localPath: $this".run {
                Log.i("NonAmplifyResDownloadHelper", this)
                if (LogConfig.debugEnabled) LogHelper.info("NonAmplifyResDownloadHelper", this)
            }
        }
        return flowOf(
            runCatching {
                val options = BitmapFactory.Options()
                // With this flag set, decodeFile fills only outWidth and outHeight, so the pixels
                // are never loaded.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imagePath, options)
                ImageResult(imagePath, imagePath, options.outWidth, options.outHeight)
            }.getOrNull()
        )
    }
}
