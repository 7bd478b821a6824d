/*
 * Shows or hides the action text from an observed Boolean, and on each true value attaches a new
 * PrivacyOptionsClickHandler through setSafeClickListener; a false value leaves any earlier
 * listener attached.
 */
package com.synerix.android.mvmaker.mveditor.setting

import androidx.core.view.isVisible
import extensions.setSafeClickListener

class PrivacyOptionVisibilityObserver(private val activity: LegalTermsActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.actionText.isVisible = visible
        if (activity.binding.actionText.isVisible) {
            activity.binding.actionText.setSafeClickListener(PrivacyOptionsClickHandler(activity))
        }
    }

}
