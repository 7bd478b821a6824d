/*
 * Dismiss listener with two behaviors chosen by kind: 0 hides the keyboard from the edit panel's
 * editor view, swallowing any error, and any other value may finish the AI processing activity.
 * owner and extra must match each branch's casts, or onDismiss throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.DialogInterface
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity
import app.databinding.EditTextPanelBinding
import kotlin.jvm.internal.Ref
import state.ProcessingState
import util.KeyboardUtils

class DialogDismissListener(
    val kind: Int,
    val owner: Any,
    val extra: Any
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            0 -> {
                owner as HomeFragmentBase
                extra as EditTextPanelBinding
                runCatching {
                    val context = (owner as HomeFragmentBase).context
                    if (context != null) {
                        KeyboardUtils.hideKeyboard(context, (extra as EditTextPanelBinding).fdEditorView)
                    }
                }
            }
            else -> {
                owner as Ref.BooleanRef
                extra as AiProcessActivity
                // Finishes only when the shared flag is true and the current state is not a
                // ProcessingState.
                if (owner.element) {
                    if (extra.processState.value !is ProcessingState) {
                        extra.finish()
                    }
                }
            }
        }
    }
}
