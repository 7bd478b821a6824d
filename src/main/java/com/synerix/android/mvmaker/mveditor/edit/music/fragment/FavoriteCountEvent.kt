/*
 * Fills a Bundle with the favorite list's size as the string "sound_num". For example, a list of 3
 * items gives "3".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlin.jvm.internal.Lambda

class FavoriteCountEvent(private val favoriteList: List<AudioItemComponent>) : Lambda<Unit>(1), Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        val size = favoriteList.size
        // An empty list adds no key at all, rather than "0".
        if (size > 0) {
            bundle.putString("sound_num", size.toString())
        }
    }
}
