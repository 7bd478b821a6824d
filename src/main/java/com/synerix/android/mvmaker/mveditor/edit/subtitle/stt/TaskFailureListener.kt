package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

/** A failed task clears the caller's success flag (kind 0; other kinds are not created). */
class TaskFailureListener(@JvmField val value: Any?, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                // Kind 0 only clears the caller's success flag.
                val ret = value as Ref.BooleanRef
                ret.element = false
            }
        }
    }
}
