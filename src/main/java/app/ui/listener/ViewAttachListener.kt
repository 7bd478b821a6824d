package app.ui.listener

import android.view.View
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivity

/**
 * On the template media selection's root view: once the screen shows, the template download starts
 * (if none ran yet), so its files are ready by the time the selection is confirmed.
 */
class ViewAttachListener(private val activity: MaterialTemplateSelectActivity) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (activity.downloadState.get() == MaterialTemplateSelectActivity.STATE_IDLE) {
            activity.startTemplateDownload()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
    }
}
