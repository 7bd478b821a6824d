/*
 * On a tag tap, passes a HistoryEventLogger for the tag to m_2.l0, then applies the tag as the
 * fragment's search text.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.google.common.base.m_2

class SearchTagClickAction(private val fragment: SearchTemplateFragment, private val tag: String) : (View) -> Unit {
    override fun invoke(view: View) {
        m_2.l0("ve_10_8_ss_search_search_tag", HistoryEventLogger(fragment, tag))
        SearchTemplateFragment.applySearchText(fragment, tag)
    }
}
