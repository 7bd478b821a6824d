/*
 * Returns twice the value of ClipTrimUEView.densityOf for the given view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

class HandleDoubleFloatProvider(private val view: ClipTrimUEView) : Function0<Float> {
    override fun invoke(): Float = 2f * ClipTrimUEView.densityOf(view)
}
