/*
 * Turns a swap-button click into the SwapClips event on the fragment's view model; unlike crop and
 * replace, it does not check for a selected clip.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.google.common.base.m_2

/**
 * 交换片段点击处理
 */
internal class SwapTapClickHandler(private val owner: TemplateEditFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.j0("ve_10_5_slideshow_editpage_swap_tap")
        owner.viewModel.postEvent(SwapClips)
    }
}
