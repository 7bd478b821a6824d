/*
 * Handles a tap on a SourceItem row as a single choice: it selects the tapped row, clears all
 * others and notifies only rows whose flag flips. With index 0 selected, tapping index 3 notifies
 * 0 and 3, while tapping 0 again notifies nothing.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeaturesItemClickListener(
    private val adapter: SourceAdapter,
    private val holder: RecyclerView.ViewHolder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The tap is ignored while the holder has no adapter position.
        val layoutPosition = holder.bindingAdapterPosition
            .takeIf { it != RecyclerView.NO_POSITION } ?: return
        adapter.owner.options.forEachIndexed { index, item ->
            val option = item as SourceItem

            if (index == layoutPosition) {
                if (!option.selected) {
                    option.selected = true
                    adapter.notifyItemChanged(index, Unit)
                }
            } else {
                if (option.selected) {
                    option.selected = false
                    adapter.notifyItemChanged(index, Unit)
                }
            }
        }

        adapter.owner.binding.emptyView.isEnabled = true
    }
}
