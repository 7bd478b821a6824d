package com.synerix.android.mvmaker.mveditor

import android.content.Context
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

/**
 * The start-up step that sets up the media library: the shared MediaRepository, through which
 * the pickers page the device's photos and videos.
 */
class MediaLibraryUtilCoroutine(private val context: Context) {

    fun run() {
        MediaRepository.lock.getInstance(context)
    }
}
