/*
 * Returns the fragment binding's clip trim overlay, read each time it is invoked rather than
 * stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView

class TrimProgressViewGetter(private val fragment: TemplateVideoTrimFragment) : Function0<ClipTrimUEView> {
    override fun invoke(): ClipTrimUEView {
        return fragment.binding.clipTrimView
    }
}
