/*
 * Pull-to-refresh work. After an 800 ms delay it stops the spinner and reloads the category's
 * templates with the flag set to true. It then refills the current adapter in place and installs a
 * new adapter over the same list.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.reflect.ViewExtensions

class RefreshListCoroutine(private val fragment: TemplateSublistFragment) {
    suspend fun run() {
        ViewExtensions.delayMillis(800L)
        fragment.binding.srlRefresh.isRefreshing = false
        // The fallback to 1 applies only when arguments is null. A bundle without the key makes
        // getInt return 0.
        val categoryIndex = fragment.arguments?.getInt("category_index") ?: 1
        val templates = fragment.homeViewModel.getCategoryTemplates(categoryIndex, true)
        
        val adapter = fragment.binding.rvContent.adapter as? SlideshowTemplateAdapter
        if (adapter != null) {
            with(adapter.templates) {
                clear()
                addAll(templates)
            }
            adapter.notifyDataSetChanged()
        }
        
        fragment.binding.rvContent.adapter = SlideshowTemplateAdapter(fragment, templates)
    }
}
