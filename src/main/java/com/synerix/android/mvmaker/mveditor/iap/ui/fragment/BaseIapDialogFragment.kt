/*
 * Base dialog fragment whose two helpers open WebActivity on a fixed terms-of-use or
 * privacy-policy page. Each helper passes the page URL and a localized title as intent extras.
 * Subclasses call them from click handlers.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.synerix.android.mvmaker.mveditor.WebActivity
import com.vidma.editor.R

open class BaseIapDialogFragment : DialogFragment() {
    /**
     * Call only while the fragment is attached, because requireContext throws otherwise.
     */
    fun openTermsOfUse() {
        // The extra keys are literal strings, so any rename has to be matched wherever WebActivity
        // reads them.
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("extra_web_url", "https://editor-res.example/terms/terms_of_use/terms_of_use.html")
        intent.putExtra("extra_web_title", getString(R.string.vidma_terms_of_use))
        startActivity(intent)
    }

    fun openPrivacyPolicy() {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("extra_web_url", "https://editor-res.example/terms/privacy_policy/privacy_policy.html")
        intent.putExtra("extra_web_title", getString(R.string.privacy_policy))
        startActivity(intent)
    }
}
