/*
 * A ConstraintLayout that takes touches away from its children while the compile fragment shows
 * its empty-track text or its dropdown icon. The listener is cast to ExportCallbacksImpl to reach
 * that fragment's binding. With no listener set, interception follows the normal behaviour.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptTouchConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, -1) {

    var interceptListener: ExportMarker? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val interceptListener = interceptListener
        if (interceptListener != null) {
            val compileProjectFragment =
                (interceptListener as ExportCallbacksImpl).exportFragment
            if (compileProjectFragment.binding.tvEmptyTrack.visibility == View.VISIBLE) {
                // The super call still runs, but returning true sends the gesture to this layout
                // instead of its children.
                super.onInterceptTouchEvent(ev)
                return true
            } else if (compileProjectFragment.binding.ivDropdown.visibility == View.VISIBLE) {
                super.onInterceptTouchEvent(ev)
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
