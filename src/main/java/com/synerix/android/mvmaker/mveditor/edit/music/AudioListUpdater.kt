/*
 * Replaces the view model's audio list with the given items, then appends one LocalAudio item per
 * MusicInfo, preceded by a local-music header when the list has none, and passes a copy of the
 * result to playingLiveData. With no MusicInfo entries the list stays as given, and a copy of it
 * is still passed on.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import coil.fetch.d_2
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.vidma.editor.R
import logging.LogConfig

suspend fun updateAudioList(
    viewModel: MusicViewModel2,
    audioItemComponents: List<AudioItemComponent>,
    musicInfos: ArrayList<MusicInfo>
) {
    // Assigned first, so the header check and the empty branch both work on the new items, not the
    // old list.
    viewModel.audioList = audioItemComponents

    if (LogConfig.isLevelEnabled(2)) {
        val msg = d_2.g("updateData : size = ", musicInfos.size, "AudioViewModel")

        if (LogConfig.debugEnabled) {
            LogHelper.log("AudioViewModel", msg)
        }
    }

    val result = mutableListOf<AudioItemComponent>()
    musicInfos.forEachIndexed { _, musicInfo ->
        result.add(AudioItemComponent(LocalAudio(musicInfo)))
    }

    if (result.isNotEmpty()) {
        val mutableList = viewModel.audioList.toMutableList()
        // The local-music header item (type 105) is added only once, ahead of the local items.
        if (mutableList.isEmpty() || mutableList.none { it.audio.typeCode() == 105 }) {
            val musicInfo = MusicInfo()
            val localMusicsText = p_2.c().getString(R.string.local_musics)
            musicInfo.setName(localMusicsText)

            val localAudio = LocalAudio(musicInfo, 105, viewModel.localCategoryId)
            val audioItem = AudioItemComponent(localAudio)
            mutableList.add(audioItem)
        }
        mutableList.addAll(result)

        viewModel.audioList = mutableList
        viewModel.playingLiveData.i(mutableList.toMutableList())

        if (LogConfig.isLevelEnabled(2)) {
            val addedMsg = d_2.g("updateData : added size = ", result.size, "AudioViewModel")

            if (LogConfig.debugEnabled) {
                LogHelper.log("AudioViewModel", addedMsg)
            }
        }

    } else {
        viewModel.playingLiveData.i(viewModel.audioList.toMutableList())
    }
}
