/*
 * Completes a swap: posts the result to the fragment's live data, hands the detail and template
 * info to the adapter if one is set, then passes the swap-success name and a type/id bundle filler
 * to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent
import com.google.common.base.m_2
import app.template.TemplateDetail

suspend fun applyResultCoroutine(
    fragment: TemplateBottomFragment,
    result: PreviewEvent,
    item: TemplateDetail,
    type: String,
    id: String
) {
    fragment.resultLiveData.postValue(result)

    fragment.templateAdapter?.handleDetail(item, fragment.templateInfo)

    val templateBundleFiller = SwapTypeIdBundleFillerD(type, id)
    m_2.l0("ve_10_5_slideshow_editpage_swap_succ", templateBundleFiller)
}
