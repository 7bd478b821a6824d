@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The program's short name for a few helpers around coroutines and Kotlin results:
 * i is LifecycleOwner.lifecycleScope, g and m read a kotlin.Result (getOrNull, isSuccess) whether
 * the caller hands over the boxed Result or its raw value, q is
 * WindowCompat.setDecorFitsSystemWindows and p shows a dialog unless its activity is gone.
 */
object f0_2 {
    /** LifecycleOwner.lifecycleScope. */
    @JvmStatic
    fun i(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Result.getOrNull; for the program's own app.result.Result, a Success's data (else null). */
    @JvmStatic
    fun g(result: Any?): Any? = when {
        result is Result<*> -> result.getOrNull()
        result is Result.Failure -> null
        result is app.result.Result -> (result as? app.result.Success)?.data
        else -> result
    }

    /** Result.isSuccess; for the program's own app.result.Result, whether it is a Success. */
    @JvmStatic
    fun m(result: Any?): Boolean = when (result) {
        is Result<*> -> result.isSuccess
        is app.result.Result -> result is app.result.Success
        else -> result !is Result.Failure
    }

    /** WindowCompat.setDecorFitsSystemWindows. */
    @JvmStatic
    fun q(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    /** Shows the dialog; nothing happens when its activity is finishing or destroyed. */
    @JvmStatic
    fun p(dialog: Dialog) {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.show()
    }

    /** Closes the dialog unless its activity is already destroyed (the counterpart of p). */
    @JvmStatic
    fun e(dialog: Dialog) {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && context.isDestroyed) return
        dialog.dismiss()
    }
}
