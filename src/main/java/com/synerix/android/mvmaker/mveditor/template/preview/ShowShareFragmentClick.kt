/*
 * Opens the share bottom sheet for the previewed template on click. The activity's fragment
 * manager is searched for the ShareBottomFragment tag, and a new sheet is built only when none is
 * found. The sheet receives the resolved preview video URL and the local title as arguments.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import app.template.TemplateCollection

internal class ShowShareFragmentClick(
    private val fragment: TemplatePreviewFragment,
    private val templateCollection: TemplateCollection
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        val activity = fragment.activity
        // A detached fragment has no activity, so the click does nothing then.
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            // 判断是否已经存在dialog
            val dialogFragment = fragmentManager.findFragmentByTag("ShareBottomFragment")
            if (dialogFragment == null) {
                // 如果不存在，新建一个
                val shareFragment = ShareBottomFragment()
                val url =
                    ResolvableUrl(templateCollection.previewVideoUrl ?: "", true).resolve()
                val bundle = Bundle()
                bundle.putString("share_url", url)
                bundle.putString("share_name", templateCollection.localTitle)
                shareFragment.arguments = bundle
                shareFragment.show(fragmentManager, "ShareBottomFragment")
            }
        }
    }
}
