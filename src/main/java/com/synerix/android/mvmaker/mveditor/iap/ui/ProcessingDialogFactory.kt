/*
 * Creates a new progress dialog for the activity on each call, showing the processing string
 * resource as its message.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.ProgressDialog
import com.vidma.editor.R

internal class ProcessingDialogFactory(private val activity: IapBaseActivity) :
    Function0<ProgressDialog> {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(activity).apply {
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
            setMessage(activity.resources.getString(R.string.vidma_iap_processing))
        }
    }
}
