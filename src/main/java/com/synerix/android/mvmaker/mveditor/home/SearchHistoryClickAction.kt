/*
 * On a click, passes the history event name and a HistoryEventLogger to m_2.l0, then applies the
 * stored history text to the search through the fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class SearchHistoryClickAction(
    private val fragment: SearchTemplateFragment,
    private val history: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        com.google.common.base.m_2.l0("ve_10_8_ss_search_search_history", HistoryEventLogger(fragment, history))
        SearchTemplateFragment.applySearchText(fragment, history)
    }
}
