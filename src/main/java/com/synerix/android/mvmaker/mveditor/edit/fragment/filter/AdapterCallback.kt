/*
 * Handles a tap on a filter item in the filter panel. Each tap toggles the strength views and
 * collapses the expand view. A tap on an item that is not already selected also does more: it
 * updates the adapter selection and either clears the filter or builds a VfxSegment from the
 * item's extracted directory. It then stores the result on the fragment's filterInfo, passes
 * filterInfo to changeListener.onFilterRemoved, and scrolls the secondary list toward the item.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import com.synerix.android.media.editorbase.base.VfxSegment
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache

class AdapterCallback(
    private val fragment: FilterPanelFragment
) : Function3<FilterItemState, Boolean, Int, Unit> {
    override fun invoke(item: FilterItemState, selected: Boolean, position: Int) {
        val frag = fragment
        frag.setStrengthViewsVisible(!item.checked)
        frag.binding?.expandView?.collapseIfExpanded()
        val current = frag.filterAdapter
        // Tapping the item that is already selected stops here, after the visibility and collapse
        // steps.
        if (current?.selectedFilter != item) {
            current?.updateSelection(item, true)
            var vf: VfxSegment? = null
            // For a checked item, vf is still null, so filterInfo loses its segment.
            if (item.checked) {
                frag.filterInfo?.vfxSegment = vf
                val filterInfo = frag.filterInfo
                if (filterInfo != null) {
                    frag.changeListener?.onFilterRemoved(filterInfo)
                }
            } else {
                // The saved intensity is looked up by the extracted directory path; when there is
                // no entry, or no path, it falls back to 1.0.
                val alpha = frag.pendingEffects.get(item.archive.extractedDir?.path)
                    ?: 1.0f
                frag.setIntensityProgress(alpha.toFloat())
                val seekBar = frag.binding?.seekBar
                // Seek bar progress is turned into a 0..1 fraction, so progress 75 gives 0.75;
                // without a binding the value is 1.0.
                val intensity = (seekBar?.progress?.toFloat() ?: 100.0f) / 100f
                // The path is kept only if the directory exists on disk; otherwise no segment is
                // built and filterInfo gets null, as for a checked item.
                val filterPath = item.archive.extractedDir?.let { file1 ->
                    if (file1.exists()) file1 else null
                }?.let { it.absolutePath }
                if (filterPath != null) {
                    val category = item.item.category.categoryName()
                    val name = item.item.name
                    val isVip = item.item.isVip
                    vf = VfxSegment(filterPath, intensity, category, name, isVip)
                }
                if (vf != null) {
                    val p = vf.filterPath
                    if (p != null) {
                        // Paths with no cached VfxConfig are recorded in the view model's
                        // selectedFilters.
                        if (VfxConfigCache.getConfig(p) == null) {
                            frag.filterViewModel.selectedFilters.add(p)
                        }
                    }
                }
                frag.filterInfo?.vfxSegment = vf
                val filterInfo = frag.filterInfo
                if (filterInfo != null) {
                    frag.changeListener?.onFilterRemoved(filterInfo)
                }
            }
            val d = frag.binding
            // Keeps about three items before the tapped one in view: position 7 scrolls to 4, and
            // positions 0 to 3 scroll to 0.
            d?.secondaryList?.smoothScrollToPosition(
                if (position > 3) position - 3 else 0
            )
        }
    }
}
