/*
 * Makes the clicked style the only selected item in AllStylesAdapter. Clicks on a stale holder, on
 * the see-all entry or on the already selected style change nothing.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class StyleItemClickAction(
  private val holder: RecyclerView.ViewHolder,
  private val adapter: AllStylesAdapter
) : (View) -> Unit {
  override fun invoke(it: View) {
    val newPosition = (holder as AiStyleNewViewHolder).bindingAdapterPosition
    if (newPosition == RecyclerView.NO_POSITION) return
    val style = adapter.templates[newPosition] as AiStyleBean
    // 203 marks the "see all" entry, which is never selectable
    if (style.viewType == 203 || style.selected) return
    // Other selected items are cleared and redrawn with a Unit payload. A click at 2 while 0 is
    // selected refreshes rows 0 and 2 and no others.
    adapter.templates.forEachIndexed { index, item ->
      val aiStyle = item as AiStyleBean
      if (index != newPosition) {
        if (aiStyle.selected) {
          aiStyle.selected = false
          adapter.notifyItemChanged(index, Unit)
        }
      } else {
        aiStyle.selected = true
        adapter.notifyItemChanged(index, Unit)
      }
    }
  }
}
