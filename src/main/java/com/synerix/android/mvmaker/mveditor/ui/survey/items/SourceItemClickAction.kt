/*
 * Makes the tapped row of a PurposeAdapter list the only selected option. It sends AiPurpose with
 * true only when position 1 is tapped, then enables Continue.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.ui.survey.AiPurpose

class SourceItemClickAction(
    private val adapter: PurposeAdapter,
    private val holder: RecyclerView.ViewHolder,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val pos = with(holder) {
            bindingAdapterPosition
        }
        // A holder with no current adapter position is ignored.
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        val owner = adapter.owner
        owner.viewModel.sendAction(AiPurpose(pos == 1))
        // Only rows whose state changes are notified, with a Unit payload; moving the choice from
        // row 0 to row 2 rebinds rows 0 and 2 but not row 1.
        for ((index, option) in owner.options.withIndex()) {
            if (index != pos) {
                if (option.selected) {
                    option.selected = false
                    adapter.notifyItemChanged(index, Unit)
                }
            } else if (!option.selected) {
                option.selected = true
                adapter.notifyItemChanged(index, Unit)
            }
        }
        owner.binding.tvContinue.isEnabled = true
    }
}
