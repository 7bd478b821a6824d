/*
 * Returns single_thumbnail_width in whole pixels, read from the view's resources on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.vidma.editor.R

internal class ThumbWidthSupplier(private val view: TrackRangeThumbnailView) : () -> Int {
    override fun invoke(): Int {
        val view = view
        return view.resources.getDimensionPixelSize(R.dimen.single_thumbnail_width)
    }
}
