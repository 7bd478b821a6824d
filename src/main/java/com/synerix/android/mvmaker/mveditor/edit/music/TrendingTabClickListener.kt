/*
 * Handles a tap on the trending tab bound to a fixed position. Taps past the end of the adapter's
 * songs are ignored, and a null song list counts as empty. Otherwise the tab becomes selected and
 * its song is played with "trending" player parameters.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams

class TrendingTabClickListener(
    private val position: Int,
    private val adapter: TrendingSongsAdapter,
    private val viewLayout: TopSongsLayout
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (position >= (adapter.songs?.size ?: 0)) {
            return
        } else {
            val equals = adapter.selectedPosition == position
            adapter.selectedPosition = position
            adapter.songs?.get(position)?.let { hotSong ->
                if (!equals) {
                    val items = viewLayout.items.filterTo(mutableListOf()) {
                        it.audio.getItemType() == 101
                    }
                    viewLayout.songAdapter().submitList(items)
                }
                viewLayout.player().play(
                    PlayMusicItem(
                        hotSong,
                        PlayerParams("trending", "trending", "trending")
                    )
                )
            }
        }
    }


}
