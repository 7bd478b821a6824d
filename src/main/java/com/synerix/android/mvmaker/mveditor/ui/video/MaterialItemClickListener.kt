/*
 * Handles a tap on an album media item in two steps. First it decides whether the adapter should
 * refresh after the selection. Then it launches a coroutine that checks the loading state and acts
 * on the tapped media. pendingRefresh is reset on every tap that has a bound position and media.
 * It is set again only outside image-only mode and while nothing is selected yet, based on where
 * the item sits in the grid.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vidma.editor.R
import app.databinding.MediaInfoBinding
import app.common.HomeNavigator
import kotlinx.coroutines.launch

class MaterialItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val binding: MediaInfoBinding,
    private val adapter: AlbumMediaAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pos = holder.getBindingAdapterPosition()
        // -1 means the holder is no longer bound to an adapter position, so the tap is dropped.
        if (pos != -1) {
            val mi = binding.mediaInfo ?: return
            adapter.pendingRefresh = false
            val activity = view.getContext() as? StockMaterialBaseActivity
            if (activity?.isImageOnlyMode == false) {
                val selectedList =
                    adapter.albumViewModel.selectedMediaList.value
                if (selectedList == null || selectedList.isEmpty()) {
                    val gridLayoutManager =
                        adapter.recyclerView
                            ?.layoutManager as? GridLayoutManager
                    if (gridLayoutManager != null) {
                        val first = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                        if (first != -1 && pos >= first) {
                            val parentView = view.getParent() as? View
                            if (parentView != null) {
                                val recyclerVisH = parentView.height
                                val bound = Rect()
                                view.getHitRect(bound)
                                // For example, a 1600 px tall parent, an item bottom at 1500 and a
                                // 200 px panel give 100 < 200, so a refresh is pending.
                                val maxSelectBound = view.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.select_material_bottom_height)
                                // The item is covered by the bottom selection panel
                                adapter.pendingRefresh = recyclerVisH - bound.bottom < maxSelectBound
                            }
                        } else {
                            // The item lies above the first fully visible row, or no row is fully
                            // visible, so a refresh is always requested.
                            adapter.pendingRefresh = true
                        }
                    }
                }
            }

            val navigator =
                binding.getRoot().getContext() as? HomeNavigator
            // The check runs in the navigator's lifecycle scope, so it is cancelled along with
            // that activity.
            navigator?.let {
                it.lifecycleScope.launch(
                    block = CheckIsLoadingDataCoroutine(view, mi, adapter)
                )
            }
        }
    }
}
