package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils

/**
 * Persists the extracted audio list.
 */
class ExtractAudioCoroutine(
    private val extractList: List<MediaInfo>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a launch block (the scope is not needed). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The whole list is handed over in one call; nothing is filtered here.
        MediaEditUtils.saveExtractAudioList(coil.request.p_2.c(), extractList)
    }
}
