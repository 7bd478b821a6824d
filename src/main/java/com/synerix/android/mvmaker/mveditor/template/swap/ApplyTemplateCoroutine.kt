/*
 * Hands the chosen detail and the fragment's template info to the adapter if one is set, then
 * passes the swap-success name with a type/id bundle filler to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import com.google.common.base.m_2
import app.template.TemplateDetail

suspend fun applyTemplateCoroutine(
    fragment: TemplateBottomFragment,
    item: TemplateDetail,
    type: String,
    id: String
) {
    fragment.templateAdapter?.handleDetail(item, fragment.templateInfo)

    val templateBundleFiller2 = SwapTypeIdBundleFillerA(type, id)
    m_2.l0("ve_10_5_slideshow_editpage_swap_succ", templateBundleFiller2)
}
