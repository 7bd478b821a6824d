/*
 * Wraps a single media item in a one-element list and hands it, with the given context, to
 * MediaEditUtils.addExtractAudios inside a coroutine scope.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.content.Context
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import kotlinx.coroutines.coroutineScope

suspend fun MediaInfoShareCoroutine(
    context: Context,
    mediaInfo: MediaInfo
): Unit = coroutineScope {
    MediaEditUtils.addExtractAudios(
        context,
        listOf(mediaInfo)
    )
}
