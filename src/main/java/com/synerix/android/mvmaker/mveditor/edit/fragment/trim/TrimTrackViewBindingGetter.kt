/*
 * Returns the end time text view from the fragment's binding, read each time it is invoked rather
 * than stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import android.widget.TextView
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView

class TrimTrackViewBindingGetter(private val fragment: TemplateVideoTrimFragment) : Function0<TextView> {
    override fun invoke(): TextView {
        return fragment.binding.endText
    }
}
