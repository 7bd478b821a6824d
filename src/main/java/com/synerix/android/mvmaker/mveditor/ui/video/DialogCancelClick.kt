/*
 * Click handler that cancels the loading dialog fragment's dialog, and does nothing when there is
 * none.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class DialogCancelClick(
    private val fragment: LoadingDialogFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.dialog?.cancel()
    }
}
