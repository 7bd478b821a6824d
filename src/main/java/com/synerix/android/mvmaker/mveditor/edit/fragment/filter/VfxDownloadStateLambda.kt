/*
 * Handles download progress for one filter row. Each update redraws the row, shows a failure toast
 * for -1 while the archive is still absent, and on 100 selects the item if it matches the
 * adapter's pending filter.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.widget.Toast
import asset.DownloadState
import app.color.GradientColor
import com.vidma.editor.R
import app.databinding.FilterItemBinding

class VfxDownloadStateLambda(
    private val adapter: FilterEffectAdapter,
    private val position: Int,
    private val vfxItem: FilterItemState,
    private val binding: FilterItemBinding
) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        // The Unit payload asks for a partial rebind of this row rather than a full one.
        adapter.notifyItemChanged(position, Unit)
        if (vfxItem.archive.state == DownloadState.ABSENT && it != null && it == -1) {
            Toast.makeText(
                binding.iconView.getContext(),
                R.string.download_failed,
                Toast.LENGTH_LONG
            ).show()
        }
        // The row may have been recycled for another item during the download, so completion only
        // counts while it still shows vfxItem.
        if (binding.filterItem == vfxItem
            && it != null
            && it == 100
        ) {
            val pendingFilter: GradientColor? = adapter.pendingFilter
            if (pendingFilter != null) {
                val position = position
                val vfxItem = vfxItem
                // Every type branch yields pendingFilter.index, so the type does not change the
                // result.
                val index = when (pendingFilter.type) {
                    3 -> pendingFilter.index
                    4 -> pendingFilter.index
                    else -> pendingFilter.index
                }
                // Example: pending index 7 and this row at position 7 reaching 100 makes the
                // download select the filter.
                if (position == index) {
                    adapter.selectFilter(vfxItem)
                }
            }
        }
    }
}
