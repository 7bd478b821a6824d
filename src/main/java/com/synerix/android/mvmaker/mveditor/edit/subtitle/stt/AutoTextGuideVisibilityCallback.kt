/*
 * Dismisses the guide fragment once the feature is usable for a non-pro user, right away if
 * visible, otherwise deferred; otherwise nothing happens.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.lifecycleScope

class AutoTextGuideVisibilityCallback(
    private val fragment: AutoTextGuideFragment
) : (Boolean) -> Unit {

    override fun invoke(canUse: Boolean) {
        if (canUse && !fragment.isProUser) {
            if (fragment.isVisible) {
                fragment.dismissAllowingStateLoss()
            } else {
                // The dismissal waits until the fragment's lifecycle reaches resumed, and it is
                // dropped if the lifecycle is destroyed first.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
