package com.synerix.android.mvmaker.mveditor.setting

import androidx.core.view.isVisible
import extensions.setSafeClickListener

class PrivacyOptionVisibilityObserver(private val activity: LegalTermsActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.tvPrivacyOption.isVisible = visible
        if (activity.binding.tvPrivacyOption.isVisible) {
            activity.binding.tvPrivacyOption.setSafeClickListener(PrivacyOptionsClickHandler(activity))
        }
    }

}
