package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import util.dpToPx

class TopSongsLayout(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private val audioViewModel by lazy(AudioViewModelProvider(this))

    private val previewViewModel by lazy(MusicViewModelLambda(this))

    val pageItems = ArrayList<Any>()

    val visibleCount = 4

    /** The same list and page size under the names the pager adapter reads. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val dataList = pageItems as ArrayList<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent>

    @JvmField val pageSize = visibleCount

    /** The pager's songs (the same list as [dataList]) under the name the category list reads. */
    @JvmField val items = dataList

    /** The player's playlist the trending rows hand their songs to (the player view model's list). */
    class SongList(private val viewModel: MusicViewModel) {
        fun submitList(items: List<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent>) = viewModel.setAudioList(items)
    }

    /** The music screen's player events (a tapped song is played through the screen's view model). */
    class SongPlayer(private val viewModel: AudioViewModel) {
        fun play(event: PlayMusicItem) = viewModel.emitEvent(event)
    }

    fun songAdapter(): SongList = SongList(previewViewModel)

    fun player(): SongPlayer = SongPlayer(audioViewModel)

    /** What the rows show of the player: the song it is on and whether that song is downloading. */
    class State(@JvmField val selectedId: String?, @JvmField val loading: Boolean)

    companion object {
        /** The player's state as the rows mark it (read from the screen's player view model). */
        @JvmStatic
        fun getState(layout: TopSongsLayout): State {
            val viewModel = layout.previewViewModel
            return State(viewModel.playingId, viewModel.downloading.d() == true)
        }

        /** The player's view model of the screen the pager is on (what its rows reset). */
        @JvmStatic
        fun getViewModel(layout: TopSongsLayout): MusicViewModel = layout.previewViewModel
    }

    init {
        adapter = TopSongsPagerAdapter(this)
        clipToPadding = false
        // The right padding with clipToPadding off lets the next page peek in.
        setPadding(dpToPx(10f), 0, dpToPx(36f), 0)
        pageMargin = dpToPx(10f)
    }

    /**
     * Measures the pages unconstrained and fixes the pager to the tallest one, so its height
     * follows the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        (0 until childCount).forEach {
            val view: View = getChildAt(it)
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (view.measuredHeight > maxHeight) {
                maxHeight = view.measuredHeight
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
    }
}
