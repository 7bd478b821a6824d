/*
 * Shows one album grid page. The view inflates a layout holding a progress bar and a recycler
 * view, the base class sets up the grid, and this page watches the view model's secondaryLive
 * list. Until the first list arrives the spinner shows and the grid stays hidden. AlbumListUpdater
 * then swaps the two and submits the items.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.vidma.editor.R
import app.databinding.FxBoardProgressBinding

class AlbumFragmentOne : BaseAlbumFragment() {

    /**
     * Built lazily from MediaInfoProvider.videoInfoType, so the same MediaInfo object is added
     * each time a list is shown.
     */
    val mediaInfo = lazy(MediaInfoProvider.videoInfoType)
    lateinit var binding: FxBoardProgressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.album_panel_item, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run first, because the base class installs the AlbumMediaAdapter that the
        // updater later casts to.
        super.onViewCreated(view, savedInstanceState)

        binding.pbLoading.isVisible = true
        binding.rvAlbum.isVisible = false
        // Tying the observer to viewLifecycleOwner ends it together with the view that binding
        // belongs to.
        viewModel.secondaryLive.observe(viewLifecycleOwner, FunctionObserver(13, AlbumListUpdater(this)))
    }

    override fun getRecyclerView(): ScaleRecyclerView {
        return binding.rvAlbum
    }
}
