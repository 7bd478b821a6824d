/*
 * Reads the display density scale from the view's resources on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

class ClipTrimDensityProvider(private val view: ClipTrimUEView) : Function0<Float> {
    override fun invoke(): Float = view.resources.displayMetrics.density
}
