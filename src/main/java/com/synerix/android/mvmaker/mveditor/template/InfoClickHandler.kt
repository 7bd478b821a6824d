/*
 * Turns an info-button click into a TrimVideo event for the fragment's selected media; with no
 * selection nothing is posted.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

/**
 * 详情点击
 */
internal class InfoClickHandler(private val fragment: TemplateEditFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.selectedMediaInfo?.let {
            fragment.viewModel.postEvent(TrimVideo(it))
        }
    }
}
