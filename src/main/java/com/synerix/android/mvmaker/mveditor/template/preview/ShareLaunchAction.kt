/*
 * Runs the fragment's shareToTikTok in a coroutine on its lifecycleScope, which cancels it when
 * the fragment is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShareLaunchAction(private val fragment: ShareBottomFragment) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.shareToTikTok()
        }
    }
}
