/*
 * Offers the pro items used in an export as a bottom dialog. It reuses the parent dialog's layout
 * and pricing, swaps in export texts and event names, and fills rvExportFeature with the list from
 * MediaEditUtils.buildProItemList. The companion's finishIfNoVipFeature and the instance's
 * tryFinishWithResult both read that adapter's current list, so they only act after onCreate has
 * set the adapter. When the export comes from the edit page and the only item is the watermark, a
 * no-VIP export row is shown; once that item is unlocked, the dialog returns RESULT_OK with
 * no_vip_feature.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.base.AppSettings
import com.google.common.base.m_2
import com.vidma.editor.R
import extensions.setOnSafeClickListener
import app.editor.util.MediaEditUtils

class ExportProFeatureTrialDialog : ProFeatureTrialDialog() {
    var lastResultCode = -2
    var removeWatermark = true
    /** The row a reward ad was offered for while it waits for its result: -1 every row, -2 none (AcknowledgeCallback kind 3). */
    var rewardPosition = -2
    /**
     * LinkedHashSet keeps insertion order and stores a repeated element only once.
     */
    val selectedFeatures = LinkedHashSet<Any>()
    /**
     * The launcher object is built on first access, not when the dialog is constructed.
     */
    val rewardWaitLauncher by lazy(FeatureLauncherLazy(this))

    /**
     * Each hook below returns a fixed string; the same hook in ProFeatureTrialDialog returns the
     * func_unlock_popup counterpart, so only the prefix differs between the two dialogs.
     */
    override fun getPopupName(): String {
        return "pro_export_popup"
    }

    override fun getExtraEvent(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_show"
    }

    override fun getProductId(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_succ"
    }

    override fun getEntitlementType(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_click"
    }

    override fun getPurchaseSource(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_fail"
    }

    override fun getPlanName(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_close"
    }

    override fun getTrialStatus(args: Bundle?): String? {
        return "ve_vip_pro_export_popup_cancel"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // In landscape, super.onCreate has already called finish() and never assigned the lateinit
        // binding, so returning here keeps every binding access below from throwing.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }

        // A missing intent or a missing extra both give true.
        this.removeWatermark = this.intent?.getBooleanExtra(
            "remove_watermark", true
        ) ?: true

        this.binding.sixthView.setText(R.string.vidma_export_exclusive_feature)
        this.binding.tvJustTry.visibility = View.GONE
        this.binding.rvExportFeature.visibility = View.VISIBLE

        // super.onCreate already filled seventhView through renderPriceUi; the one-time text is
        // the same, while subscription plans switch from the unlock wording to the export wording.
        if (this.isOneTimePurchase) {
            val tip = this.getString(
                R.string.vidma_iap_unlock_with_terms, this.getString(R.string.vidma_one_export)
            )
            this.binding.seventhView.text = tip
        } else {
            val tip = when {
                this.isLifetime -> {
                    this.getString(
                        R.string.vidma_iap_export_with_terms, this.getString(R.string.vidma_iap_lifetime)
                    )
                }
                this.isMonthly -> {
                    this.getString(
                        R.string.vidma_iap_export_with_terms, this.getString(R.string.vidma_iap_monthly)
                    )
                }
                else -> {
                    this.getString(R.string.vidma_iap_export_with_trial)
                }
            }
            this.binding.seventhView.text = tip
        }
        this.binding.llExportWithoutVip.setOnSafeClickListener(
            ProExportNoVipDismissClickHandler(this)
        )
        val featureList = MediaEditUtils.buildProItemList(this, this.removeWatermark)
        // With an empty list the adapter is never set, so finishIfNoVipFeature returns at once and
        // tryFinishWithResult returns false.
        if (featureList.isEmpty()) {
            return
        }
        // When watermark-free is on, watermark items are disabled and every other item is enabled;
        // for example, [watermark, filter] becomes [false, true].
        if (AppSettings.isWatermarkFreeEnabled(true)) {
            featureList.forEach { item ->
                item.enabled = !item.isWatermark()
            }
        }

        val featureListAdapter = ProFeatureTrialAdapter(this)
        featureListAdapter.submitList(featureList)
        this.binding.rvExportFeature.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.binding.rvExportFeature.adapter = featureListAdapter
        // These are the same conditions finishIfNoVipFeature checks, minus the unlocked test, so
        // the row appears exactly in the case where unlocking the watermark later closes the
        // dialog with no_vip_feature.
        if (AppSettings.isProEnabled() || AppSettings.getRegion() == "SA") {
            val intent = this.intent
            if (intent != null && intent.getBooleanExtra("export_from_edit_page", false) && featureList.size == 1 && featureList[0].isWatermark()) {
                m_2.j0("ve_vip_pro_export_popup_wm_show")
                this.binding.llExportWithoutVip.visibility = View.VISIBLE
            }
        }
    }

    fun finishIfNoVipFeature() = finishIfNoVipFeature(this)

    companion object {
        /** The dialog's default (trial) state value, read by the home export result. */
        const val DEFAULT_VALUE = 0

        /** After a reward or purchase result: the dialog closes once no VIP feature is left to unlock. */
        @JvmStatic
        fun refreshFeatureState(dialog: ExportProFeatureTrialDialog) = finishIfNoVipFeature(dialog)

        // Any adapter that is not a ProFeatureTrialAdapter, including a null one, makes this a
        // no-op.
        @JvmStatic
        fun finishIfNoVipFeature(dialog: ExportProFeatureTrialDialog) {
            val listAdapter = dialog.binding.rvExportFeature.adapter
            val adapter = listAdapter as? ProFeatureTrialAdapter ?: return
            val featureList = adapter.currentList
            // One-time purchases skip the watermark checks and pass false, so any watermark item
            // in the list keeps the dialog open.
            if (dialog.isOneTimePurchase) {
                dialog.tryFinishWithResult(false)
                return
            }

            // For example, pro disabled with region "US" returns here, while region "SA" continues
            // whether or not pro is enabled.
            if ((!AppSettings.isProEnabled() && AppSettings.getRegion() != "SA")) {
                return
            }

            val intent = dialog.intent
            if (intent == null || !intent.getBooleanExtra("export_from_edit_page", false) || featureList.size != 1) {
                return
            }

            if (!featureList[0].isWatermark() || !featureList[0].isUnlocked()) {
                return
            }

            // The caller gets RESULT_OK plus no_vip_feature=true, not the empty result Intent that
            // tryFinishWithResult sends.
            val result = Intent().apply {
                putExtra("no_vip_feature", true)
            }
            dialog.setResult(Activity.RESULT_OK, result)
            dialog.finish()
        }
    }

    // Finishes when every feature is unlocked or is the watermark one;
    // the watermark feature only counts when isSubscribed is true.
    fun tryFinishWithResult(isSubscribed: Boolean): Boolean {
        // Returns false, leaving the dialog open, if onCreate never set the adapter.
        val adapter = this.binding.rvExportFeature.adapter as? ProFeatureTrialAdapter
            ?: return false
        var allUnlocked = true
        var hasWatermarkFeature = false
        // Example: [watermark, filter unlocked] passes the first check, then blocks when
        // isSubscribed is false and finishes when it is true; an empty list always finishes.
        for (item in adapter.currentList) {
            if (!item.isUnlocked() && !item.isWatermark()) {
                allUnlocked = false
            }
            if (item.isWatermark()) {
                hasWatermarkFeature = true
            }
        }
        if (!allUnlocked) {
            return false
        }
        if (!isSubscribed && hasWatermarkFeature) {
            return false
        }

        this.setResult(Activity.RESULT_OK, Intent())
        this.finish()
        return true
    }
}
