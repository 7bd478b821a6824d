/*
 * Handles a tap on a survey row as a single choice: it marks the tapped option selected, clears
 * every other option, notifies the adapter only for rows whose flag changed, and then enables the
 * continue button.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExperienceItemClickListener(
    private val adapter: ExperienceAdapter,
    private val holder: RecyclerView.ViewHolder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // bindingAdapterPosition is NO_POSITION while the holder is unbound or an adapter update
        // is pending, and the tap is ignored in that case.
        val layoutPosition = holder.bindingAdapterPosition
            .takeIf { it != RecyclerView.NO_POSITION } ?: return
        adapter.owner.options.forEachIndexed { index, item ->
            val option = item as ExperienceItem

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

        adapter.owner.binding.tvContinue.isEnabled = true
    }

}
