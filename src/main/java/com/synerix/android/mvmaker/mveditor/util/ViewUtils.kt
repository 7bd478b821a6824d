/*
 * Small view helpers: animations, Coil image loading, dialog window setup, haptics and text setup.
 * None of them keeps state between calls. For the subscription statement, loadIapStatement and
 * setSubStatementText read a string resource and pass it to launchTextMetrics. launchTextMetrics
 * builds the text layout in the given scope and applies it on the main thread.
 */
@file:JvmName("ViewUtilsKt")

package com.synerix.android.mvmaker.mveditor.util

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.PowerManager
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.PrecomputedTextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import click.ViewClickBinder
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import coil.size.Size
import coil.size.ViewSizeResolver
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.ViewAnimationListener
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.ImageSettings
import timeline.TimelineUtils

@JvmField
val ZERO = 0

private val cornerIconSize =
    coil.request.p_2.c().resources.getDimensionPixelSize(R.dimen.corner_icon)
private val onlineMusicRadius =
    coil.request.p_2.c().resources.getDimensionPixelSize(R.dimen.online_music_radius)

fun View.setOnClickAction(l: (View) -> Unit) {
    // The lambda is adapted to a View.OnClickListener and handed, with this view, to a new
    // ViewClickBinder, which is not kept here.
    ViewClickBinder(this, View.OnClickListener(l))
}

fun ConstraintLayout.fadeIn() {
    // A layout that is already visible returns at once, so repeated calls start no second 800 ms
    // animation.
    if (visibility == View.VISIBLE) {
        return
    }
    ValueAnimator.ofFloat(0f, 1f).run {
        duration = 800
        addUpdateListener(MyValueAnimatorUpdateListener(this@fadeIn, 1))
        addListener(ViewAnimationListener(this@fadeIn, 1))
        start()
    }
}

fun ConstraintLayout.collapseHeight() {
    // Animates from the current measured height down to 0 over 200 ms. Nothing stops a second call
    // from starting another animator, and a layout that has not been measured yet animates from 0
    // to 0.
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        duration = 200
        addUpdateListener(MyValueAnimatorUpdateListener(this@collapseHeight, 0))
        addListener(ViewAnimationListener(this@collapseHeight, 2))
        start()
    }
}


fun setEnabledWithDimming(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    view.alpha = if (enabled) 1f else 0.4f
}

fun isPowerSaveModeOn(): Boolean {
    val powerService =
        coil.request.p_2.c().getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerService.isPowerSaveMode
}

fun loadImage(
    view: ImageView,
    data: Any?,
    frameMicros: Long = -1,
    builder: ImageRequest.Builder.() -> Unit = { }
): Disposable {
    val imageLoader = view.context.imageLoader
    // Defaults are set first and the caller's builder runs after them through also, so it can
    // override any of them.
    val request = ImageRequest.Builder(view.context).apply {
        data(data)
        target(view)
        if (!ImageSettings.highQualityBitmap) {
            bitmapConfig(Bitmap.Config.RGB_565)
        }
        val scaleType = view.scaleType
        // CENTER and MATRIX do not scale the drawable to the view, so the image is requested at
        // its original size. Other scale types size the request to the view.
        if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
            size(Size.ORIGINAL)
        } else {
            size(ViewSizeResolver(view))
        }
        // The value is multiplied by 1000 before it reaches videoFrameMicros, so 1500 selects
        // 1,500,000 microseconds. The default -1, or any negative value, leaves frame selection
        // unset.
        if (frameMicros >= 0) {
            videoFrameMicros(frameMicros * 1000)
        }
    }.also(builder).build()
    return imageLoader.enqueue(request)
}

fun vibrate(view: View) {
    // Any exception is swallowed, and a view with no context or no vibrator service gets no
    // feedback.
    runCatching {
        if (view.context?.getSystemService(Context.VIBRATOR_SERVICE) != null) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 2)
        }
    }
}

fun setupBottomDialog(dialog: Dialog, width: Int, height: Int) {
    // Outside taps never dismiss the dialog. With FLAG_NOT_TOUCH_MODAL, touches outside its window
    // go to the windows behind it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    dialog.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    )
    dialog.window?.setLayout(width, height)
    dialog.window?.setGravity(Gravity.BOTTOM)
}

fun setupCenterDialog(dialog: Dialog) {
    val width = TimelineUtils.getScreenWidth()
    dialog.setCanceledOnTouchOutside(true)
    dialog.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setGravity(Gravity.CENTER)
}

/** The subscription statement in this text view (setSubStatementText as an extension). */
fun AppCompatTextView.loadIapStatement(lifecycleScope: LifecycleCoroutineScope) =
    setSubStatementText(this, lifecycleScope)

fun setSubStatementText(
    view: AppCompatTextView,
    lifecycleScope: LifecycleCoroutineScope
) {
    val longText = view.resources.getString(R.string.vidma_iap_sub_statement)
    view.launchTextMetrics(lifecycleScope, longText)
}

fun AppCompatTextView.launchTextMetrics(
    coroutineScope: CoroutineScope,
    longText: CharSequence
) {
    // The params are captured on the calling thread, so the background coroutine never reads the
    // view. If the view's text style changes before the result is applied, AppCompatTextView
    // rejects precomputed text whose params no longer match.
    val textMetricsParams = textMetricsParamsCompat
    // Text layout is precomputed off the main thread, then applied on it.
    coroutineScope.launch(Dispatchers.Default) {
        val precomputedText = PrecomputedTextCompat.create(longText, textMetricsParams)
        // If the scope is cancelled before this point, the view keeps its previous text.
        withContext(Dispatchers.Main) {
            setPrecomputedText(precomputedText)
        }
    }
}

fun TextView.setTextFromResourceName(name: String) {
    // getIdentifier returns 0 when no string has this name, and getString(0) then throws
    // Resources.NotFoundException.
    val identifier = resources.getIdentifier(name, "string", context.packageName)
    text = context.getString(identifier)
}
