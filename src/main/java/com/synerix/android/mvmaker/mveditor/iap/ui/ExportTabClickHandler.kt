/*
 * A click listener that picks yearlyVariantSku when the activity's isYearlyVariant flag is set and
 * defaultSku otherwise, then passes that SKU to startPurchase.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

/**
 * 按 isYearlyVariant 选择对应的商品
 *
 */
class ExportTabClickHandler(private val activity: IapExportActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val skuBean = if (activity.isYearlyVariant) {
            activity.iapConfig.yearlyVariantSku
        } else {
            activity.iapConfig.defaultSku
        }
        activity.startPurchase(skuBean)
    }
}
