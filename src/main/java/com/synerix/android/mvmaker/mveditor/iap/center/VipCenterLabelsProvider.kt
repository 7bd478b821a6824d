/*
 * Builds the four localized stat labels from the adapter's context, in the same order as the four
 * values VipCenterItemsProvider returns for type 0.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import com.vidma.editor.R

class VipCenterLabelsProvider(private val adapter: PrivilegeAdapter) : () -> List<String> {

    override fun invoke(): List<String> {
        return listOf(
            adapter.context.getString(R.string.vidma_ads_skip),
            adapter.context.getString(R.string.vidma_watermark_removed),
            adapter.context.getString(R.string.vidma_assets_enjoying),
            adapter.context.getString(R.string.vidma_features_enjoying),
        )
    }
}
