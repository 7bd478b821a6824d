/*
 * Shows one category page of video effects: it inflates the page layout, shows a progress bar and
 * observes the category LiveData for vfxDetailType through FxListUpdateCallback. On each resume it
 * re-syncs every listed effect's liked flag with the view model's records.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.vidma.editor.R
import app.databinding.FxBoardBinding

class VfxPageFragment : VideoFxBoardFragment() {

    lateinit var binding: FxBoardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.vfx_viewpager_item, viewGroup, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (getRecyclerView().adapter as? VfxDetailListAdapter)?.apply {
            currentList.forEachIndexed { index, any ->
                val data = any as VideoFxWrapper
                val fileName = data.getFileName()
                val isFavorite = videoFxViewModel.hasRecord(fileName)
                // Only mismatched items change: for example isLiked true with no record flips to
                // false, and that index is notified with a Unit payload.
                if (data.fxDetail.isLiked != isFavorite) {
                    data.fxDetail.isLiked = !data.fxDetail.isLiked
                    notifyItemChanged(index, Unit)
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.pbLoading.visibility = View.VISIBLE
        videoFxViewModel.getCategoryLiveData(vfxDetailType)
            ?.observe(viewLifecycleOwner, FunctionObserver(24, FxListUpdateCallback(this)))
    }

    public override fun getRecyclerView(): ScaleRecyclerView {
        return binding.rvVFXItem
    }
}
