/*
 * Turns the preview view model's events into loading-dialog UI while the fragment is resumed. An
 * IdleEvent shows a loading dialog with the downloading message that is cancelable but not by an
 * outside touch. A DownloadSuccessEvent closes the dialog. A DownloadFailEvent closes it and
 * passes the download-failed text to app.shared.j_2.C.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.DismissListener
import com.synerix.android.mvmaker.mveditor.ui.video.LoadingDialogFragment
import com.vidma.editor.R

class LifecycleStartCoroutine(private val fragment: TemplatePreviewFragment) {

    suspend fun run() {
        // repeatOnLifecycle keeps run() suspended, starting the collection each time the fragment
        // reaches RESUMED and cancelling it when the fragment drops below that state.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.eventFlow.collect { event ->
                if (event is IdleEvent) {
                    val message = fragment.getString(R.string.vidma_sticker_downloading)
                    // A detached fragment has no activity, so no dialog is shown for this event.
                    val activity = fragment.activity
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        // Only one loading dialog at a time
                        if (fragmentManager != null && fragmentManager.findFragmentByTag("LoadingDialogFragment") == null) {
                            val loadingFragment = LoadingDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("loading_msg", message)
                            bundle.putBoolean("cancel_outside", false)
                            loadingFragment.arguments = bundle
                            loadingFragment.dismissListener = DismissListener(fragment, 5)
                            loadingFragment.isCancelable = true
                            loadingFragment.show(fragmentManager, "LoadingDialogFragment")
                        }
                    }
                }
                if (event is DownloadSuccessEvent) {
                    fragment.dismissLoadingDialog()
                }
                if (event is DownloadFailEvent) {
                    fragment.dismissLoadingDialog()
                    app.shared.j_2.C(fragment.requireActivity(), fragment.getString(R.string.download_failed))
                }
            }
        }
    }
}
