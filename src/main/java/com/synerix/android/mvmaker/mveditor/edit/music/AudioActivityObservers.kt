package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import com.synerix.android.media.editorbase.base.MediaInfo

/** Favorites changed (MusicViewModel.favoriteChanged): the local page's favorite list is loaded again. */
class FavMusicObserver(private val activity: AudioActivity) : (Any?) -> Unit {
    override fun invoke(changedAt: Any?) {
        activity.getLocalMusicViewModel().reload()
    }
}

/** An audio to edit (MusicViewModel.editEvent, a MediaInfo): the local music page opens with it. */
class MusicEditObserver(private val activity: AudioActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.showLocalMusicFragment(value as? MediaInfo)
    }
}

/**
 * The music page's first-visit guide. The resources hold no guide layout or text for this page, so
 * it only records the first visit (kept in the app's preferences); later visits find it set.
 */
object MusicGuideDialog {
    private const val PREFS = "music_guide"
    private const val KEY_SHOWN = "music_guide_shown"

    /** True the first time it is asked on this install, false after. */
    fun showIfNeeded(activity: AudioActivity): Boolean {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_SHOWN, false)) return false
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        return true
    }
}
