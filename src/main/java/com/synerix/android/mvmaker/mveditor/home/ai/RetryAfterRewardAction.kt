/*
 * Callback that reruns exportSelectedStyle on the fragment; AiCreateClickHandler passes it to
 * runAfterReward when the unlock check passes.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class RetryAfterRewardAction(private val fragment: AiFragment) : () -> Unit {

    override fun invoke() {
        fragment.exportSelectedStyle()
    }
}
