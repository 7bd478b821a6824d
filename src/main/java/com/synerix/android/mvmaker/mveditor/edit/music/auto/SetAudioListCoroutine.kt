/*
 * Stores the loaded tracks as musicList, which the panel checks to skip reloading and which
 * FilterAutoMusicCoroutine searches.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

class SetAudioListCoroutine(private val viewModel: SearchAutoMusicViewModel, private val list: List<OnlineAudio>) {
    suspend fun run() {
        viewModel.musicList = list
    }
}
