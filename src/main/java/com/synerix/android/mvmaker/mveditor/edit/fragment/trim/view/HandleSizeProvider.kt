/*
 * Returns ClipTrimUEView.densityOf for the view, with no scaling applied.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

class HandleSizeProvider(private val view: ClipTrimUEView) : Function0<Float> {
    override fun invoke(): Float = ClipTrimUEView.densityOf(view)
}
