/*
 * Multi-choice row click for a SocialMediaAdapter list that flips the tapped option's selected
 * flag and rebinds only that row. Continue stays enabled exactly while at least one option is
 * selected, and clicks from holders with no position are ignored.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SourceItemToggleClick(
    private val adapter: SocialMediaAdapter,
    private val holder: RecyclerView.ViewHolder,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val pos = with(holder) {
            bindingAdapterPosition
        }
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        val owner = adapter.owner
        owner.options[pos].selected = !owner.options[pos].selected
        adapter.notifyItemChanged(pos, Unit)
        owner.binding.tvContinue.isEnabled = owner.options.any { it.selected }
    }
}
