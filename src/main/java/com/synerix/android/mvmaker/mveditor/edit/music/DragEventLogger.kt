/*
 * One class plays three roles chosen by kind. Kinds 0 and 1 tag an analytics Bundle as an audio
 * drag up or down, and any other kind tests whether an audio item's type code is 104. The
 * companion holds one instance per kind.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

internal class DragEventLogger(private val kind: Int) : (Any) -> Any {
    /** The companion, as a list filter, is the kind-2 check (ENTER_CHECK) on list items. */
    companion object : (com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent) -> Boolean {
        override fun invoke(item: com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent): Boolean =
            ENTER_CHECK(item) as Boolean

        val DRAG_UP = DragEventLogger(0)
        val DRAG_DOWN = DragEventLogger(1)
        val ENTER_CHECK = DragEventLogger(2)
    }

    /**
     * The argument is cast according to kind, so passing a Bundle to kind 2, or an item to kind 0
     * or 1, throws ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                logDragEvent(p1 as Bundle)
            }
            1 -> {
                logDragEvent(p1 as Bundle)
            }
            else -> {
                (p1 as AudioItemComponent).audio.getTypeCode() == 104
            }
        }
    }

    /**
     * Every kind other than 0 writes drag_down, so kind 2 would also do so if this were called
     * directly.
     */
    fun logDragEvent(bundle: Bundle) {
        when (kind) {
            0 -> {
                bundle.putString("type", "audio")
                bundle.putString("from", "drag_up")
            }
            else -> {
                bundle.putString("type", "audio")
                bundle.putString("from", "drag_down")
            }
        }
    }
}
