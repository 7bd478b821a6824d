/*
 * Shows the no-media text only when the pair reports true, its list is empty and the stock search
 * keyword is not blank. Every other case hides the text. The keyword check lets a search that
 * finds nothing show the message, while a blank keyword with no results keeps it hidden.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.databinding.ViewDataBinding
import app.databinding.EditTextListBinding

class NoMediaVisibilityHandler(
    private val fragment: VideoFragment,
    private val binding: ViewDataBinding
) : Function1<Pair<*, *>, kotlin.Unit> {
    override fun invoke(value: Pair<*, *>) {
        // The first value must be a Boolean and the second a List, or these casts throw.
        val boolean = value.component1() as Boolean
        if (boolean && (value.component2() as List<*>).isEmpty()) {
            if (!fragment.stockViewModel.keyword.isBlank()) {
                com.google.common.base.m_2.l0("ve_1_7_8_setting_vidmafamily_show", VideoPageActions.VIDEO_PAGE_ENTRANCE)
                (binding as EditTextListBinding).tvNoMedia.setVisibility(0)
            } else {
                (binding as EditTextListBinding).tvNoMedia.setVisibility(8)
            }
        } else {
            (binding as EditTextListBinding).tvNoMedia.setVisibility(8)
        }
    }
}
