/*
 * A single function object whose mode picks its behaviour. Modes 0, 1 and 5 to 8 write one string
 * into a Bundle and return Unit. Mode 2 tests whether a value is a CaptionInfo, mode 3 whether a
 * CaptionInfo is not fixed, and mode 4 wraps one in a TemplateCaption. The companion holds one
 * shared instance per mode.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.App

class TemplateEventHandler(private val mode: Int) : (Any) -> Any {
    companion object {
        val EDIT_PAGE_EVENT = TemplateEventHandler(0)
        val IS_FIRST_EVENT = TemplateEventHandler(1)
        val CAPTION_FILTER = TemplateEventHandler(2)
        val NOT_FIXED_FILTER = TemplateEventHandler(3)
        val CAPTION_WRAPPER = TemplateEventHandler(4)
        val EXIT_EVENT = TemplateEventHandler(5)
        val CANCEL_EVENT = TemplateEventHandler(6)
        val EXIT_EVENT_ALT = TemplateEventHandler(7)
        val RESELECT_EVENT = TemplateEventHandler(8)
    }

    override fun invoke(p1: Any): Any {
        // Any mode not listed, 8 included, writes type = "reselect"; an argument of the wrong type
        // throws ClassCastException at the cast.
        when (mode) {
            0 -> (p1 as Bundle).putString(
                "type", "edit_editpage"
            )

            // Writes "yes" only while App.debugEnabled is true.
            1 -> (p1 as Bundle).putString(
                "is_first", if (App.debugEnabled) "yes" else "no"
            )

            2 -> return p1 is CaptionInfo
            3 -> return !(p1 as CaptionInfo).fixed
            4 -> return TemplateCaption(p1 as CaptionInfo)
            5 -> (p1 as Bundle).putString(
                "type", "exit"
            )

            6 -> (p1 as Bundle).putString(
                "type", "cancel"
            )

            // Writes the same value as mode 5.
            7 -> (p1 as Bundle).putString(
                "type", "exit"
            )

            else -> (p1 as Bundle).putString(
                "type", "reselect"
            )
        }
        // Bundle modes reach this line, so their callers get Unit, while modes 2 to 4 return their
        // own result above.
        return Unit
    }

}
