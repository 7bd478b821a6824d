/*
 * Hides the fragment's search history and clears the history held by HomeViewModel. It then sets
 * the three history views of the binding to GONE so they take no layout space.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.databinding.TemplateRecommendSearchBinding

class HideSearchHistoryAction(
    private val fragment: SearchTemplateFragment,
    private val binding: TemplateRecommendSearchBinding
) : () -> Unit {
    override fun invoke() {
        fragment.hideSearchHistory()
        HomeViewModel.clearHistory()
        binding.tvSearchHistory.visibility = View.GONE
        binding.tvClearHistory.visibility = View.GONE
        binding.cgSearchHistory.visibility = View.GONE
    }
}
