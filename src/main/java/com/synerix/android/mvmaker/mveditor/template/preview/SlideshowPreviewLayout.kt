/*
 * Preview container that feeds touches to a lazily built GestureDetector. When a touch ends while
 * scrollState is 2, it runs a ValueAnimator from the current scrollX to 0, and the callback
 * attached at the animation's end calls onSwitchPage on the listener. In state 2 it also
 * intercepts touches from its children. disableEvent turns all of this off and leaves plain
 * ConstraintLayout handling.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

class SlideshowPreviewLayout(
    private val context: Context,
    attributeSet: AttributeSet?)
 : ConstraintLayout(context, attributeSet) {
    @JvmField var isTouchActive = false
    @JvmField var suppressSettle = false
    var disableEvent = false
        @JvmName("assignDisableEvent") set
    var listener: PreviewListener? = null
        @JvmName("assignListener") set

    /** Callers set these two through plain setters (Kotlin does not offer a property's setter as a method). */
    fun setDisableEvent(disable: Boolean) {
        disableEvent = disable
    }

    fun setListener(previewListener: PreviewListener?) {
        listener = previewListener
    }
    private val gesture: GestureDetector by lazy(GestureDetectorLambda(this))
    /**
     * This class only reads scrollState: 2 triggers interception and settling, and IDLE_STATE
     * matches its initial 0.
     */
    @JvmField var scrollState = 0

    companion object {
        const val IDLE_STATE = 0
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (disableEvent) return super.onInterceptTouchEvent(motionEvent)
        gesture.onTouchEvent(motionEvent)
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
            settleScroll()
        }
        // Returning true here takes the rest of the gesture away from child views.
        if (scrollState == 2) {
            return true
        } else {
            return super.onInterceptTouchEvent(motionEvent)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (disableEvent) return super.onTouchEvent(motionEvent)
        gesture.onTouchEvent(motionEvent)
        // This path also settles on CANCEL, while the intercept path settles on UP only. Returning
        // true keeps the gesture's later events coming here.
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            settleScroll()
        }
        return true
    }

    fun settleScroll() {
        if (!suppressSettle && scrollState == 2) {
            animateScroll(scrollX, 0, 800L) { 
                listener?.onSwitchPage()
            }
        }
        // It is cleared on every call, so suppressSettle skips at most one settle.
        suppressSettle = false
    }

    @JvmName("animateScrollX")
    fun animateScroll(
        fromX: Int,
        toX: Int,
        durationBase: Long,
        callback: () -> Unit
    ) {
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(fromX, toX)
        // Duration scales with the distance as a share of width: with width 1000, scrollX 500 and
        // base 800, it is 800*500/1000 = 400 ms.
        valueAnimator.duration = (durationBase * Math.abs(fromX - toX)) / width
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addListener(AnimationEndListener(callback))
        valueAnimator.addUpdateListener(
            u2.p_2(
                this,
                3
            )
        )
        valueAnimator.start()
    }
}
