/*
 * Asks the edit activity for its missing clips inside a coroutine scope; any Throwable from that
 * call becomes a null result instead of an exception.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo
import kotlinx.coroutines.coroutineScope

suspend fun ActivityLoadCoroutine(
    activity: EditActivity
): List<MediaInfo>? = coroutineScope {
    try {
        activity.collectMissingClips()
    } catch (e: Throwable) {
        null
    }
}
