package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.t_2
import com.synerix.android.mvmaker.mveditor.edit.music.VideoPreCacher
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel

// TemplatePreviewFragment's members under the names its page listener (ViewPagerLayoutManager)
// calls them by.

/** The home view model that keeps the preview's selection. */
internal fun TemplatePreviewFragment.getPreviewViewModel(): HomeViewModel = homeViewModel

/** The preview's video player. */
internal fun TemplatePreviewFragment.getPlayer(): t_2 = player

/** The pre-cache of the next preview video (the fragment's musicPlayer). */
internal val TemplatePreviewFragment.videoPreCacher: VideoPreCacher
    get() = musicPlayer

/**
 * The use state of the shown template changed (e.g. a reward unlocked it): the active page and one
 * neighbour on each side are bound again, as onResume does.
 */
internal fun TemplatePreviewFragment.refreshUseState() {
    adapter?.notifyItemRangeChanged((playingPosition - 1).coerceAtLeast(0), 3)
}

/** Templates were removed from the home lists (a report): the pager shows what is left. */
internal fun TemplatePreviewFragment.onTemplateChanged() = refreshList()
