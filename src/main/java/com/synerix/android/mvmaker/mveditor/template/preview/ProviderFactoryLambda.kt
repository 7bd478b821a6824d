package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.edit.music.VideoPreCacher
import java.io.File

internal val emptyAction: () -> Unit = {}

internal val shareFailedMessage: () -> String = { "\u5206\u4eab\u5931\u8d25\uff1a" }

/**
 * Null when the external cache directory is unavailable.
 */
internal val externalCacheDirProvider: () -> File? = { coil.request.p_2.c().externalCacheDir }

internal val downloadFailedMessage: () -> String = { "download failed" }

internal val missingCollectionMessage: () -> String = {
    "method->useTemplate curTemplateCollection is no initialized"
}

/**
 * Each call builds a new VideoPreCacher.
 */
internal val videoPreCacherFactory: () -> VideoPreCacher = { VideoPreCacher() }
