package t5

import android.view.ScaleGestureDetector
import android.view.View

/**
 * Receives the pinch gestures on the sticker crop view. The crop window keeps its size on a pinch
 * (it is resized by its handles), so a pinch is only taken and ended here; the view then ignores
 * the rest of that touch.
 */
class VectorClipPath(private val view: View) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = view.isEnabled

    override fun onScale(detector: ScaleGestureDetector): Boolean = true
}
