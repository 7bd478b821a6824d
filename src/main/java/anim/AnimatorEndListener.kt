package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController

/**
 * The end of the crop screen's video animation (CropLiveWindowController.animateTo): runs the
 * end action, then clears the animation and waiting flags, as animateTo does when no animation is
 * needed.
 */
class AnimatorEndListener(
    private val controller: CropLiveWindowController,
    private val onEnd: Function0<Unit?>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
        controller.cutRectLayout.setOnAnimation(false)
        controller.setWaiting(false)
    }
}
