package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils

/**
 * Persists the extracted audio list.
 */
class ExtractAudioCoroutine(
    private val extractList: List<MediaInfo>
) {

    suspend operator fun invoke() {
        // The whole list is handed over in one call; nothing is filtered here.
        MediaEditUtils.saveExtractAudioList(coil.request.p_2.c(), extractList)
    }
}
