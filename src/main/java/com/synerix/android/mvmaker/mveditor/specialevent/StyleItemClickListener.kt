/*
 * Click handler for a style row: reads the holder's bindingAdapterPosition at click time and
 * passes that entry of adapter.styles to onAiStyleSelected.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel

class StyleItemClickListener(
    private val holder: AiStyleItemViewHolder,
    private val adapter: AiStyleAdapter,
    private val fragment: EventCreationFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION appears while the row is being removed or rebound; getOrNull also skips
        // out-of-range positions and null entries.
        if (position != RecyclerView.NO_POSITION) {
            (adapter.styles.getOrNull(position) as AIStyleModel?)?.let {
                fragment.onAiStyleSelected(it)
            }
        }
    }
}
