/*
 * Passes the media list and the application context to MediaEditUtils.saveExtractAudioList and
 * does no work of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils

internal suspend fun extractMedia(extractList: List<MediaInfo>) {
    MediaEditUtils.saveExtractAudioList(App.getApp(), extractList)
}
