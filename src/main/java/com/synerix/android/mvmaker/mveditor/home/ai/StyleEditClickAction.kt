/*
 * Handles a click on a style in the edit list. Stale holders at NO_POSITION are ignored, the
 * see-all entry opens the full style list, and an already selected style is left alone. Otherwise
 * it logs a click event named after the pager page and moves the selection.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.m_2

internal class StyleEditClickAction(private val holder: RecyclerView.ViewHolder, private val adapter: AiStyleAdapter) : (View) -> Unit {
  override fun invoke(it: View) {
    val position = (holder as AiStyleHolder).bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    val aiStyleBean = adapter.items[position] as AiStyleBean
    val fragment = adapter.fragment
    // 203 marks the "see all" entry
    if (aiStyleBean.viewType == 203) {
      fragment.showSeeAllStyles("button")
      return
    }
    if (aiStyleBean.selected) return
    val currentItem = fragment.binding.pager.currentItem
    // Page 0 logs the tti event through StyleEventBundleAction; any other page logs the iti event
    // through AiStyleIdEventLogger.
    if (currentItem == 0) {
      m_2.l0("ve_11_6_ai_tti_edit_style_click", StyleEventBundleAction(aiStyleBean))
    } else m_2.l0("ve_11_8_ai_iti_edit_style_click", AiStyleIdEventLogger(aiStyleBean))

    adapter.updateSelection(position)
  }
}
