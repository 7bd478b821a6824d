/*
 * Turns a recommendation result into the rows of a music list fragment and submits them to its
 * adapter. The result is only checked for emptiness. The song rows come from the music view
 * model's pending downloads stored under the fragment's category label, and each gets the sub
 * cover (a URL or a color) and the sub label. The row whose name matches the list view model's
 * current audio name is marked selected, and fixed rows are added around the songs.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.graphics.Color
import app.callbacks.ViewActionRunnable
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.AudioLabel
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.synerix.android.mvmaker.mveditor.edit.music.LoadingMusicState
import com.vidma.editor.R
import java.util.UUID

class RecommendResultHandler(
    private val musicListFragment: MusicListFragment,
    private val subCoverUrl: String
) : (List<AudioItem>) -> Unit {
    override fun invoke(list: List<AudioItem>) {
        // An empty result does nothing at all: no loading event is emitted and the adapter keeps
        // its current list.
        if (list.isEmpty()) return
        musicListFragment.musicViewModel.emitEvent(LoadingMusicState.INSTANCE)
        val musicViewModel = musicListFragment.musicViewModel
        val listViewModel = musicListFragment.listViewModel
        val audioCategory = musicListFragment.category
        val label: String = audioCategory?.category?.label ?: ""
        val subLabel: String = audioCategory?.category?.subLabel ?: ""
        val items = ArrayList<AudioItemComponent>()
        // If there is no entry for the label, or the entry's value is null, the list holds only
        // the fixed rows.
        val audioList = musicViewModel.pendingDownloads[label]?.value
        if (audioList != null) {
            for (audio in audioList) {
                // A cover starting with '#' is a color; an unparsable one leaves the color unset
                val audioItemComponent = if (subCoverUrl.startsWith("#")) {
                    val color = runCatching { Color.parseColor(subCoverUrl) }.getOrNull()
                    AudioItemComponent(audio, subLabel = subLabel, coverColor = color)
                } else {
                    AudioItemComponent(audio, coverUrl = subCoverUrl, subLabel = subLabel)
                }
                if (listViewModel.audioName == audio.getAudioName()) {
                    audioItemComponent.selectedFlag = true
                    // Only the selected row can be expanded, and only after the list view model
                    // reports hasPrepared.
                    if (listViewModel.hasPrepared) {
                        audioItemComponent.expandingFlag = true
                    }
                }
                items.add(audioItemComponent)
            }
        }
        items.add(AudioItemComponent(AudioLabel(musicListFragment.getString(R.string.vidma_you_may_also_like))))
        items.add(AudioItemComponent(LocalAudio(MusicInfo(), 113, musicListFragment.category?.category?.id)))
        // This row is inserted at index 0 last. The final order is therefore: the LocalAudio row
        // built with 114, then the song rows, the "you may also like" label, and the row built
        // with 113 that carries the category id.
        items.add(0, AudioItemComponent(LocalAudio(MusicInfo(), 114, UUID.randomUUID().toString())))
        musicListFragment.adapter?.submitList(items, ViewActionRunnable(musicListFragment, 8))
    }
}
