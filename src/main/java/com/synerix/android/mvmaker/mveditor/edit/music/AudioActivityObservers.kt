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
 * Run in the page's lifecycleScope from onCreate: records the first visit (the resources hold no
 * guide layout or text for this page; kept in the app's preferences), then handles the page's
 * events (CollectOnLifecycleCoroutine: search, local music, favorites, extract, play, ...) until
 * the page is destroyed.
 */
object MusicGuideDialog {
    private const val PREFS = "music_guide"
    private const val KEY_SHOWN = "music_guide_shown"

    suspend fun showIfNeeded(activity: AudioActivity) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.getBoolean(KEY_SHOWN, false)) prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        CollectOnLifecycleCoroutine(activity)()
    }
}
