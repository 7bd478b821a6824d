package u2

import android.animation.ValueAnimator
import android.view.View

/**
 * The program's animator update listener under its short name; the constructor takes the target
 * and a kind number. Kind 3 (the only one the program creates, by SlideshowPreviewLayout) moves
 * the target view horizontally: each animated Int value becomes its scrollX.
 */
class p_2(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 3) {
            (target as View).scrollX = animation.animatedValue as Int
        }
    }
}
