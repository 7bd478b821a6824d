/*
 * Returns twice densityOf(view); Int 2 times a Float gives a Float.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

class HandleDoubleIntProvider(private val view: ClipTrimUEView) : Function0<Float> {
    override fun invoke(): Float = 2 * ClipTrimUEView.densityOf(view)
}
