/*
 * Builds a log message saying that onTouchEvent skips events with more than two fingers, and
 * includes the current pointer count.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture

internal class MultiTouchMessage(private val pointerCount: Int) : () -> String {
    override fun invoke(): String {
        return "method->onTouchEvent don't handle event when finger is more than 2,cur count is : $pointerCount"
    }
}
