/*
 * A FrameLayout built with defStyleAttr -1; setVisibility only forwards to the superclass
 * unchanged.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomFrameLayout(context: Context, attributeSet: AttributeSet?):FrameLayout(context,attributeSet,-1) {

    // The listener is not kept.
    fun setOnVisibilityChangeListener(listener: (Int) -> Unit) {

    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
