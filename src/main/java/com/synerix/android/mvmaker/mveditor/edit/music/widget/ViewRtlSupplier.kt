/*
 * Reads the is_right_to_left boolean resource through the given second seek bar view's resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget

import com.vidma.editor.R

class ViewRtlSupplier(private val view: RangeSeekBarView2) : () -> Any? {
    override fun invoke(): Any? {
        return view.resources.getBoolean(R.bool.is_right_to_left)
    }
}
