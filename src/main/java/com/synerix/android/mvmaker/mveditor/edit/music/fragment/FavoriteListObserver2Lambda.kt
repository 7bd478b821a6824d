package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

/**
 * The favorite music page's show event: the number of favorites ("music_num"), left out when
 * there are none (as the sound page's FavoriteCountEvent does with "sound_num").
 */
internal class FavoriteListObserver2Lambda(private val favoriteList: List<AudioItemComponent>) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val size = favoriteList.size
        if (size > 0) {
            bundle.putString("music_num", size.toString())
        }
    }
}
