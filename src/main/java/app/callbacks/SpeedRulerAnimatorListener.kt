/*
 * Moves a SpeedRulerView from ValueAnimator frames: each update writes the animated value into the
 * ruler's offset, copies it to lastOffset and redraws, and type chooses how that value is read.
 */
package app.callbacks

import android.animation.ValueAnimator
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView

class SpeedRulerAnimatorListener(
    val ruler: SpeedRulerView,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // Type 0 reads the value as an Int step added to the current offset, then clamps
                // the sum between scaleToOffset(maxScale) and half the width; e.g. width 600 and
                // offset 320 gives 300.
                ruler.offset += animation.animatedValue as Int
                ruler.offset = ruler.run {
                    when {
                        offset >= width / 2 -> (width / 2).toFloat()
                        offset <= scaleToOffset(maxScale) -> scaleToOffset(maxScale)
                        else -> offset
                    }
                }
                ruler.lastOffset = ruler.offset
                ruler.invalidate()
            }
            1 -> {
                ruler.offset = animation.animatedValue as Float
                ruler.lastOffset = ruler.offset
                ruler.invalidate()
            }
            else -> {
                ruler.offset = animation.animatedValue as Float
                ruler.lastOffset = ruler.offset
                ruler.invalidate()
            }
        }
    }
}
