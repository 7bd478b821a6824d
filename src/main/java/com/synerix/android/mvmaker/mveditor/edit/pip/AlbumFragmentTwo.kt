/*
 * Shows the second album grid page. It uses the same layout and start-up as the first page, but
 * watches the view model's pendingResult list and hands each list to AlbumListUpdaterB. The
 * spinner stays visible until the first delivery.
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

class AlbumFragmentTwo : BaseAlbumFragment() {

    /**
     * Built lazily from MediaInfoProvider.audioInfoType, so one MediaInfo object is reused for
     * every list.
     */
    val mediaInfo = lazy(MediaInfoProvider.audioInfoType)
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
        // This must run first, because the base class installs the adapter that AlbumListUpdaterB
        // casts to.
        super.onViewCreated(view, savedInstanceState)

        binding.pbLoading.isVisible = true
        binding.rvAlbum.isVisible = false
        // Tying the observer to viewLifecycleOwner ends it together with the view that binding
        // belongs to.
        viewModel.pendingResult.observe(viewLifecycleOwner, FunctionObserver(14, AlbumListUpdaterB(this)))
    }

    override fun getRecyclerView(): ScaleRecyclerView {
        return binding.rvAlbum
    }
}
