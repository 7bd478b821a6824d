/*
 * Suspending wrapper that passes the extracted-audio list, together with the value of p_2.c(), to
 * MediaEditUtils.saveExtractAudioList.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import coil.request.p_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils

suspend fun extractListCoroutine(
    extractList: List<MediaInfo>
) {
    MediaEditUtils.saveExtractAudioList(p_2.c(), extractList)
}
