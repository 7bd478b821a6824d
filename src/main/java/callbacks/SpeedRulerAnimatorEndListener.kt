package callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView
import util.TimelineUtils

/**
 * The end of a speed ruler animation: type 0 a fling (the ruler then snaps to the nearest tick),
 * type 1 a move to a target value (the target is cleared), type 2 the snap to a tick. After a
 * target move or a snap the value under the centre line is reported to the result listener.
 */
class SpeedRulerAnimatorEndListener(
    private val ruler: SpeedRulerView,
    private val type: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ruler.lastOffset = ruler.offset
        when (type) {
            0 -> ruler.needsSnap = true
            1 -> {
                ruler.targetScale = -1f
                report()
            }
            else -> report()
        }
        ruler.invalidate()
    }

    private fun report() {
        ruler.onResultListener?.onRulerValueChanged(TimelineUtils.coerceMin(ruler.currentScale, 0.1f))
    }
}
