package vb

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.google.android.material.transition.MaterialContainerTransform

/**
 * Material's container transform under its short name. MaterialContainerTransform is final, so
 * this transition holds one and hands the work on to it (capturing values, making the animator).
 * The one-letter properties the callers set are the transform's settings (hold at end, drawing
 * view, start/end view ids, container colour, elevation shadow, start/end elevation, duration);
 * a() adds a transition listener.
 */
class j_2 : Transition() {
    @JvmField val transform = MaterialContainerTransform()

    var A: Boolean
        get() = transform.isHoldAtEndEnabled
        set(value) { transform.isHoldAtEndEnabled = value }

    var B: Int
        get() = transform.drawingViewId
        set(value) { transform.drawingViewId = value }

    var C: Int
        get() = transform.startViewId
        set(value) { transform.startViewId = value }

    var D: Int
        get() = transform.endViewId
        set(value) { transform.endViewId = value }

    var E: Int
        get() = transform.containerColor
        set(value) { transform.containerColor = value }

    var F: Boolean
        get() = transform.isElevationShadowEnabled
        set(value) { transform.isElevationShadowEnabled = value }

    var G: Float
        get() = transform.startElevation
        set(value) { transform.startElevation = value }

    var H: Float
        get() = transform.endElevation
        set(value) { transform.endElevation = value }

    var d: Long
        get() = getDuration()
        set(value) {
            setDuration(value)
            transform.setDuration(value)
        }

    fun a(listener: Transition.TransitionListener): Transition = addListener(listener)

    override fun getTransitionProperties(): Array<String>? = transform.transitionProperties

    override fun captureStartValues(transitionValues: TransitionValues) =
        transform.captureStartValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) =
        transform.captureEndValues(transitionValues)

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? = transform.createAnimator(sceneRoot, startValues, endValues)
}
