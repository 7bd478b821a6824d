package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

/**
 * The orders of the genre, mood and scene lists: by the song's score for that category, highest
 * first (a song with no score comes last); equal scores keep their order.
 */
object AudioSelector {
    @JvmField
    val COMPARATOR_GENRE: Comparator<OnlineAudio> = compareByDescending { it.audioInfo.genreScore ?: Int.MIN_VALUE }

    @JvmField
    val COMPARATOR_MOOD: Comparator<OnlineAudio> = compareByDescending { it.audioInfo.moodScore ?: Int.MIN_VALUE }

    @JvmField
    val COMPARATOR_SCENE: Comparator<OnlineAudio> = compareByDescending { it.audioInfo.sceneScore ?: Int.MIN_VALUE }
}
