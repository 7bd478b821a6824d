/*
 * Shows the liked video effects: onCreateView inflates the layout through data binding, and
 * onViewCreated shows a progress bar and observes the category LiveData for vfxDetailType through
 * LikedVfxListObserver, which fills the list or shows the empty message. binding is assigned in
 * onCreateView, so onViewCreated and getRecyclerView must run after it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.reflect.setOnClickAction
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.vidma.editor.R
import app.databinding.ScaleListBinding

class LikedVfxFragment : VideoFxBoardFragment() {

    lateinit var binding: ScaleListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vfx_details_like, viewGroup, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model's recent list every time the page comes back to the foreground.
        videoFxViewModel.updateRecentList()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setOnClickAction(binding.tvEmptyLikedVfx, EmptyLikedClickHandler(this))
        binding.pbLoading.visibility = View.VISIBLE
        videoFxViewModel.getCategoryLiveData(vfxDetailType)
            ?.observe(viewLifecycleOwner, FunctionObserver(25, LikedVfxListObserver(this)))
    }

    public override fun getRecyclerView(): ScaleRecyclerView {
        return binding.rvVFXItem
    }
}
