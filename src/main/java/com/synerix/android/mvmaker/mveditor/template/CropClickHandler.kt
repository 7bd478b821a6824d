/*
 * Turns a crop-button click into a CropOperation event for the fragment's selected media, posted
 * through the view model.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.google.common.base.m_2

/**
 * 裁剪点击处理
 */
internal class CropClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {
        m_2.j0("ve_10_5_slideshow_editpage_func_crop_tap")
        // With no selection the click posts nothing.
        fragment.selectedMediaInfo?.let {
            fragment.viewModel.postEvent(CropOperation(it))
        }
    }
}
