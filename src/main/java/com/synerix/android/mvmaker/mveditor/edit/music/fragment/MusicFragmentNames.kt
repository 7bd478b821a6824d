package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import app.template.AudioCategory

/** A category's key in the per-category song lists (its name; MusicViewModel2.pendingDownloads). */
val AudioCategory.label: String? get() = name

/** A category's shown name (its display name), the rows' sub label. */
val AudioCategory.subLabel: String? get() = displayName

/** The local page's player view model (the screen's MusicViewModel) under the name its rows use. */
val LocalMusicFragment2.listViewModel: com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
    get() = musicViewModel

/** An event holder's flow (the view models hand out the read-only shared flow itself). */
internal val <T> kotlinx.coroutines.flow.SharedFlow<T>.flow: kotlinx.coroutines.flow.SharedFlow<T> get() = this

/** Records an extracted audio at the top of the local page's history (addExtractedAudio). */
fun LocalMusicFragment2.addToHistory(info: com.synerix.android.media.editorbase.base.MediaInfo) = addExtractedAudio(info)

/**
 * The local page's video picker for extracting audio: the audio screen's extract launcher (its
 * result goes to the screen, which opens this page with the extracted audio).
 */
class VideoSelectLauncher(private val fragment: LocalMusicFragment2) {
    fun launch(intent: android.content.Intent) {
        val activity = fragment.activity as? com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
        if (activity != null) activity.openVideoSelector() else fragment.startActivity(intent)
    }
}

val LocalMusicFragment2.videoSelectLauncher: VideoSelectLauncher get() = VideoSelectLauncher(this)
