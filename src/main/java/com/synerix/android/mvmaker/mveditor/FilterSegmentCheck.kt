/*
 * One function object whose mode picks what it does. Modes 0 and 1 return whether a FilterInfo's
 * vfx segment is a VIP resource. Mode 2 writes yes/no is_first and is_vip strings into a Bundle.
 * Every other mode returns Unit without touching its argument.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.mvmaker.base.AppSettings

class FilterSegmentCheck(private val mode: Int) :
    (Any?) -> Any?
{
    companion object {
        val PLAYABLE_FILTER = FilterSegmentCheck(0)
        val PLAYABLE_FILTER_ALT = FilterSegmentCheck(1)
        val FIRST_LAUNCH_STAT = FilterSegmentCheck(2)
        val INTENT_NULL_CHECK = FilterSegmentCheck(3)
    }

    private fun hasActiveSegment(info: FilterInfo): Boolean {
        // A missing vfxSegment yields null, which is not equal to true, so the result is false.
        return info.vfxSegment?.isVipResource == true
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // p1 must be a FilterInfo here; any other type throws ClassCastException.
            0 -> return hasActiveSegment(p1 as FilterInfo)
            1 -> return hasActiveSegment(p1 as FilterInfo)
            2 -> {
                val bundle = p1 as Bundle
                bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
        }
        return Unit
    }
}
