/*
 * Passes the given media list to MediaEditUtils.addExtractAudios inside a coroutine scope, which
 * returns only once that call has finished.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import kotlinx.coroutines.coroutineScope

suspend fun AudioListSyncCoroutine(
    audioInfoList: List<MediaInfo>
): Unit = coroutineScope {
    MediaEditUtils.addExtractAudios(coil.request.p_2.c(), audioInfoList)
}
