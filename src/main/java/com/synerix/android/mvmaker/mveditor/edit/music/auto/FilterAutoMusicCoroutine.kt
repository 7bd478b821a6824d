/*
 * Picks tracks for the Auto category from the loaded musicList: for each keyword, in keyword
 * order, it takes the first track whose name contains that keyword. It posts the results to the
 * "Auto" LiveData.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

class FilterAutoMusicCoroutine (private val viewModel: SearchAutoMusicViewModel) {
    suspend fun run() {
        val onlineMusics = viewModel.musicList
        val items = ArrayList<OnlineAudio>()

        // For each keyword keep the first music whose name contains it
        for (keyword in CaptionLogSupplier.keywords()) {
            // Matching is case-sensitive, and a track is added once per keyword it matches: "Happy
            // Summer" is added twice for "Happy" and "Summer".
            val music = onlineMusics.firstOrNull { onlineAudio ->
                val name = onlineAudio.detail.name
                name != null && name.contains(keyword)
            }

            if (music != null) {
                items.add(music)
            }
        }
        // Nothing is posted while the "Auto" key is not yet in the map.
        viewModel.retrofitServiceMap["Auto"]?.postValue(items)
    }
}
