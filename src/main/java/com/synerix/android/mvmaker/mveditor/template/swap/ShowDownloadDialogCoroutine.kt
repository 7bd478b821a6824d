/*
 * Opens the template download dialog on the fragment's activity and shares the fragment's result
 * live data with it; nothing happens if the fragment has no activity.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.FragmentManager
import com.synerix.android.mvmaker.mveditor.template.preview.IdleEvent

suspend fun showDownloadDialogCoroutine(fragment: TemplateBottomFragment) {
    val activity = fragment.activity
    if (activity != null) {
        val mFragmentManager: FragmentManager = activity.supportFragmentManager
        val tag = "TemplateDownloadFragment"
        val findFragmentByTag = mFragmentManager.findFragmentByTag(tag)
        // The tag lookup keeps repeated calls from stacking a second dialog.
        if (findFragmentByTag == null) {
            val downloadFragment = TemplateDownloadFragment().apply {
                downloadLiveData = fragment.resultLiveData
            }
            // Resets to IdleEvent before showing; setValue must run on the main thread, and the
            // dialog starts from an idle state.
            fragment.resultLiveData.value = IdleEvent.INSTANCE

            downloadFragment.show(mFragmentManager, tag)
        }
    }
}
