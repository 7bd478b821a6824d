/*
 * Runs shareViaChooser as a coroutine in the share fragment's lifecycleScope, so it is cancelled
 * if that fragment is destroyed first.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LaunchShareUpdateAction(
    private val fragment: ShareBottomFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.shareViaChooser()
        }
    }
}
