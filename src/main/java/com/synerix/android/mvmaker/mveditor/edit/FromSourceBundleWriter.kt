/*
 * Writes only the "from" source into a bundle: toolkit when a non-blank home_action extra exists,
 * otherwise old_proj or new_proj by the view model's flag.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

internal class FromSourceBundleWriter(
    private val activity: EditActivity
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val actionFrom = activity.intent?.getStringExtra("home_action")
        val from = when {
            !actionFrom.isNullOrBlank() -> "toolkit"
            activity.binding.viewModel?.hasOldProject == true -> "old_proj"
            else -> "new_proj"
        }
        bundle.putString("from", from)
    }
}
