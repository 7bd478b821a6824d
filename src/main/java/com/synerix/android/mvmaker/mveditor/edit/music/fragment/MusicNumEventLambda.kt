/*
 * Adds the favorite audio count to an analytics bundle as a string under music_num, for example 3
 * items give "3". An empty list adds nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class MusicNumEventLambda(private val favAudioList: List<AudioItemComponent>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val logEvent = bundle
        val size = favAudioList.size
        if (size > 0) {
            logEvent.putString("music_num", size.toString())
        }
    }
}
