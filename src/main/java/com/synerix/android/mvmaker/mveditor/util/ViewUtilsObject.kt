package com.synerix.android.mvmaker.mveditor.util

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import coil.request.Disposable
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.synerix.android.mvmaker.mveditor.util.collapseHeight as collapseHeightExt
import com.synerix.android.mvmaker.mveditor.util.fadeIn as fadeInExt
import com.synerix.android.mvmaker.mveditor.util.launchTextMetrics as launchTextMetricsExt
import com.synerix.android.mvmaker.mveditor.util.setOnClickAction as setOnClickActionExt
import com.synerix.android.mvmaker.mveditor.util.setTextFromResourceName as setTextFromResourceNameExt

/**
 * The view helpers of ViewUtils.kt under the name the callers use, ViewUtils.x(...), from
 * Kotlin and Java alike; each hands on to the function of that file, plus the few names that
 * some callers use for the same work.
 */
object ViewUtils {

    /** 0; reading it makes sure the helpers' sizes are loaded. */
    @JvmField
    val defaultValue: Int = ZERO

    /** 0, as the home screen reads it before sliding its panels. */
    @JvmField
    val stableFlag: Int = ZERO

    // The list rows' exposure: every caller hands in what to do with the time (ms) a row stayed
    // on screen (its exposure report), so these three names track exposure, not taps.
    @JvmStatic fun setOnClickAction(view: View, onExposed: (Long) -> Unit) = trackExposure(view, onExposed)
    @JvmStatic fun bindAction(view: View, onExposed: (Long) -> Unit) = trackExposure(view, onExposed)
    @JvmStatic fun bindRootAction(view: View, onExposed: (Long) -> Unit) = trackExposure(view, onExposed)

    /** One tracker per view; rebinding a recycled row only changes what is reported to. */
    private val exposures = java.util.WeakHashMap<View, ExposureTracker>()

    /** Times a view from being attached to the window until it is detached, then reports the milliseconds. */
    private class ExposureTracker(var onExposed: (Long) -> Unit) : View.OnAttachStateChangeListener {
        var shownAt = 0L

        override fun onViewAttachedToWindow(v: View) {
            shownAt = android.os.SystemClock.elapsedRealtime()
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (shownAt > 0L) {
                val shownMs = android.os.SystemClock.elapsedRealtime() - shownAt
                shownAt = 0L
                onExposed(shownMs)
            }
        }
    }

    /** Reports to [onExposed] how long [view] stayed on screen each time it leaves the window. */
    @JvmStatic
    fun trackExposure(view: View, onExposed: (Long) -> Unit) {
        val tracker = exposures[view]
        if (tracker != null) {
            tracker.onExposed = onExposed
            return
        }
        val created = ExposureTracker(onExposed)
        if (view.isAttachedToWindow) created.shownAt = android.os.SystemClock.elapsedRealtime()
        view.addOnAttachStateChangeListener(created)
        exposures[view] = created
    }

    @JvmStatic fun fadeIn(layout: ConstraintLayout) = layout.fadeInExt()
    @JvmStatic fun collapseHeight(layout: ConstraintLayout) = layout.collapseHeightExt()

    @JvmStatic fun setEnabledWithDimming(view: View, enabled: Boolean) =
        com.synerix.android.mvmaker.mveditor.util.setEnabledWithDimming(view, enabled)
    @JvmStatic fun setEnabled(view: View, enabled: Boolean) = setEnabledWithDimming(view, enabled)
    @JvmStatic fun setEnabledState(view: View, enabled: Boolean) = setEnabledWithDimming(view, enabled)
    @JvmStatic fun setViewEnabled(view: View, enabled: Boolean) = setEnabledWithDimming(view, enabled)

    @JvmStatic fun isPowerSaveModeOn(): Boolean = com.synerix.android.mvmaker.mveditor.util.isPowerSaveModeOn()

    @JvmStatic fun vibrate(view: View) = com.synerix.android.mvmaker.mveditor.util.vibrate(view)
    @JvmStatic fun performFeedback(view: View) = vibrate(view)
    @JvmStatic fun performHapticFeedback(view: View) = vibrate(view)
    @JvmStatic fun performSnapFeedback(view: View) = vibrate(view)

    @JvmStatic fun setupBottomDialog(dialog: Dialog, width: Int, height: Int) =
        com.synerix.android.mvmaker.mveditor.util.setupBottomDialog(dialog, width, height)
    @JvmStatic fun setupCenterDialog(dialog: Dialog) = com.synerix.android.mvmaker.mveditor.util.setupCenterDialog(dialog)

    @JvmStatic fun setSubStatementText(view: AppCompatTextView, scope: LifecycleCoroutineScope) =
        com.synerix.android.mvmaker.mveditor.util.setSubStatementText(view, scope)
    @JvmStatic fun launchTextMetrics(view: AppCompatTextView, scope: CoroutineScope, text: CharSequence) =
        view.launchTextMetricsExt(scope, text)

    /** The same for a plain TextView (a layout's TextView the inflater did not make an AppCompatTextView). */
    @JvmStatic fun launchTextMetrics(view: TextView, scope: CoroutineScope, text: CharSequence) {
        if (view is AppCompatTextView) {
            view.launchTextMetricsExt(scope, text)
            return
        }
        val params = androidx.core.widget.TextViewCompat.getTextMetricsParams(view)
        scope.launch(kotlinx.coroutines.Dispatchers.Default) {
            val precomputed = androidx.core.text.PrecomputedTextCompat.create(text, params)
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                androidx.core.widget.TextViewCompat.setPrecomputedText(view, precomputed)
            }
        }
    }

    /** Shows the purchase statement [text] in [view], laid out off the main thread. */
    @JvmStatic fun showIapStatement(view: AppCompatTextView, scope: CoroutineScope, text: CharSequence) =
        view.launchTextMetricsExt(scope, text)

    @JvmStatic fun setTextFromResourceName(view: TextView, name: String) = view.setTextFromResourceNameExt(name)

    /** Loads [data] (a path, address, resource id ...) into [view]. */
    @JvmStatic fun loadImage(view: ImageView, data: Any?): Disposable =
        com.synerix.android.mvmaker.mveditor.util.loadImage(view, data)

    /** Loads the video frame at [frameMicros] of [data] into [view]. */
    @JvmStatic fun loadImage(view: ImageView, data: Any?, frameMicros: Long): Disposable =
        com.synerix.android.mvmaker.mveditor.util.loadImage(view, data, frameMicros)

    /**
     * Loads [data] into [view], as compiled callers pass it: [mask] bit 4 means "no particular
     * video frame" (frameMicros is not used) and bit 8 means "no extra request options"
     * (builder is not used); [builder], when used, is called with the request builder.
     */
    @JvmStatic
    fun loadImage(view: ImageView, data: Any?, frameMicros: Long, builder: Any?, mask: Int): Disposable {
        val frame = if (mask and 4 != 0) -1L else frameMicros
        @Suppress("UNCHECKED_CAST")
        val extra = if (mask and 8 != 0 || builder == null) null else builder as (ImageRequest.Builder) -> Unit
        return com.synerix.android.mvmaker.mveditor.util.loadImage(view, data, frame) { extra?.invoke(this) }
    }
}
