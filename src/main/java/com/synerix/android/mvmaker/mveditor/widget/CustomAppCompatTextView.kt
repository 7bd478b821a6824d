/*
 * An AppCompatTextView built with defStyleAttr -1; setVisibility only passes the value straight to
 * the superclass.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomAppCompatTextView(context: Context,attributeSet: AttributeSet?):AppCompatTextView(context,attributeSet,-1) {

    // The listener is not kept.
    fun setOnVisibilityChangeListener(listener: (Int) -> Unit) {

    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
