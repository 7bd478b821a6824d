/*
 * Registers a fresh local-audio observer when no download is running, then downloads the audio on
 * the IO dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  监听本地音频，并在 IO 线程下载音频
 */
suspend fun BasePlayerFragment.observeAudioState() {
    if (!isDownloading) {
        autoMusicObserver?.let {
            // Removing the previous observer first leaves only one registered.
            localMusicViewModel.localAudioLiveData.removeObserver(it)
        }
        autoMusicObserver = AutoMusicObserver(this, 1)
        // Bound to viewLifecycleOwner, so it is dropped when the view is destroyed.
        localMusicViewModel.localAudioLiveData.observe(viewLifecycleOwner, autoMusicObserver!!)
    }
    withContext(Dispatchers.IO) {
        downloadAudio()
    }
}
