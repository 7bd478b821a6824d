/*
 * Looks up tvSeconds under the timer's root on each call and returns null when no such view is
 * there.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.widget.TextView
import com.vidma.editor.R

/**
 * CountdownTimer视图提供者
 * 从根视图中获取秒数显示的TextView
 */
class SecondsTextViewProvider(private val timer: CountdownTimer) : () -> Any? {
    override fun invoke(): Any? {
        return timer.root.findViewById<TextView>(R.id.tvSeconds)
    }
}
