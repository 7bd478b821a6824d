package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.view.View
import app.databinding.TabPagerBinding
import com.vidma.editor.R

// The cover panel's views (layout_cover_bottom_panel) that TabPagerBinding keeps under no name of
// its own: found by id.

/** The loading cover shown while a cover frame is being grabbed. */
internal val TabPagerBinding.flLoading: View get() = root.findViewById<View>(R.id.flLoading)!!

/** The cover track view inside the track scroll view (layout_cover_track_view). */
internal val app.databinding.LayoutCoverTrackViewBinding.trackView: CoverTrackView get() = coverTrackView
