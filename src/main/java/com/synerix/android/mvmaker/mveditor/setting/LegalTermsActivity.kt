/*
 * Shows the legal settings screen. Its text rows open web pages, log tap events, or expand and
 * collapse two sections, and one observer follows the privacy-consent state. onCreate must assign
 * binding first, because the expansion listeners and onClick both read it. onClick dispatches on
 * the tapped view's id and ignores any id it does not list. Each web row builds the same kind of
 * intent for WebActivity: a page address under extra_web_url and a localized title under
 * extra_web_title.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.databinding.ExpandableToolbarBinding
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.WebActivity
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.util.ConsentUtil
import com.google.common.base.EventLogger
import com.vidma.editor.R
import expandable.ExpansionState

class LegalTermsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExpandableToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal_terms)

        // The toolbar's navigation icon finishes the activity without setting any result.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Marks subtitleText as selected while the lower section is expanding and clears the mark
        // once it is fully collapsed. The COLLAPSING and EXPANDED branches change nothing, so the
        // flag keeps its last value through those states.
        binding.expandableBottom.setOnExpansionUpdateListener { _, state ->
            when (state) {
                ExpansionState.COLLAPSED -> {
                    binding.subtitleText.isSelected = false
                }

                ExpansionState.COLLAPSING -> -1f
                ExpansionState.EXPANDING -> {
                    binding.subtitleText.isSelected = true
                }

                ExpansionState.EXPANDED -> 1f
            }
        }
        // The same rule applies to the upper section, driving titleText.
        binding.expandableTop.setOnExpansionUpdateListener { _, state ->
            when (state) {
                ExpansionState.COLLAPSED -> {
                    binding.titleText.isSelected = false
                }

                ExpansionState.COLLAPSING -> -1f
                ExpansionState.EXPANDING -> {
                    binding.titleText.isSelected = true
                }

                ExpansionState.EXPANDED -> 1f
            }
        }

        // Passes changes of ConsentUtil.privacyOptionsRequired to PrivacyOptionVisibilityObserver,
        // wrapped in CallbackWrapper, with this activity registered as owner.
        ConsentUtil.privacyOptionsRequired.observe(this, CallbackWrapper(15, PrivacyOptionVisibilityObserver(this)))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.termsTv -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/terms_of_use/terms_of_use.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.vidma_terms_of_use)
                )
                // Started as a normal activity, so this screen stays on the back stack beneath the
                // page.
                startActivity(intent)
            }

            R.id.privacyTv -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/privacy_policy/privacy_policy.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.privacy_policy)
                )
                startActivity(intent)
            }

            R.id.copyrightTv -> {
                // The event is logged on every tap, whether the section then opens or closes.
                EventLogger.log("ve_1_7_3_setting_legal_creator_click")
                // EXPANDING counts as open, so a tap during the opening animation reverses it.
                // COLLAPSING counts as closed, so a tap at that point expands the section again.
                if (binding.expandableTop.state == ExpansionState.EXPANDING ||
                    binding.expandableTop.state == ExpansionState.EXPANDED
                ) {
                    binding.expandableTop.setExpanded(false)
                } else {
                    binding.expandableTop.setExpanded(true)
                }
            }

            R.id.tvApplyCreator -> {
                EventLogger.log("ve_1_7_3_setting_legal_creator_apply")
                // Opens WebDialogActivity with no extras, unlike the WebActivity rows.
                val intent = Intent(this, WebDialogActivity::class.java)
                startActivity(intent)

            }

            R.id.tvUploadTemplate -> {
                EventLogger.log("ve_1_7_3_setting_legal_creator_upload")
                // This row only shows a short announcement toast and opens no screen.
                Toast.makeText(this, R.string.vidma_creator_announcement, Toast.LENGTH_SHORT)
                    .show()
            }

            R.id.complaintTv -> {
                // The four DMCA-area rows share one event name and differ only in the
                // DmcaClickParams value sent with it.
                EventLogger.logWithParams(
                    "ve_1_7_3_setting_legal_DMCA_click",
                    DmcaClickParams.complaint
                )

                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/template_community/complaint_notice.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.vidma_complaint_notice)
                )
                startActivity(intent)
            }

            R.id.counterNoticeTv -> {
                EventLogger.logWithParams(
                    "ve_1_7_3_setting_legal_DMCA_click",
                    DmcaClickParams.counterNotice
                )
                // The address is split over two string literals that join into one path.
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/template_community/" +
                            "complaint_counter_notice.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.vidma_counter_notice)
                )
                startActivity(intent)
            }

            R.id.authorizationTv -> {
                EventLogger.logWithParams(
                    "ve_1_7_3_setting_legal_DMCA_click",
                    DmcaClickParams.authorization
                )

                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/template_community/" +
                            "notice_of_authorization.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.vidma_notice_author)
                )
                startActivity(intent)
            }

            R.id.guidelineTv -> {
                EventLogger.logWithParams(
                    "ve_1_7_3_setting_legal_DMCA_click",
                    DmcaClickParams.guideline
                )
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://static.example/terms/template_community/guide_lines.html"
                )
                intent.putExtra(
                    "extra_web_title",
                    getString(R.string.vidma_guideline)
                )
                startActivity(intent)
            }

            R.id.dmcaTv -> {
                if (binding.expandableBottom.state == ExpansionState.EXPANDING ||
                    binding.expandableBottom.state == ExpansionState.EXPANDED
                ) {
                    binding.expandableBottom.setExpanded(false)
                } else {
                    binding.expandableBottom.setExpanded(true)
                }
            }
        }
    }
}
