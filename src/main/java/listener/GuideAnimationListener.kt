package listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.synerix.android.mvmaker.mveditor.edit.animation.EditGuideController

/**
 * Listens to a guide's Lottie animation. Kind 3, the edit screen's popup menu guide: once the
 * animation has played, the guide view is taken off the screen and the controller forgets it.
 */
class GuideAnimationListener(private val owner: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 3) {
            val controller = owner as EditGuideController
            val guide = controller.popupMenuGuide ?: return
            (guide.root.parent as? ViewGroup)?.removeView(guide.root)
            controller.popupMenuGuide = null
        }
    }
}
