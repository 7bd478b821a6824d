/*
 * Fills an event bundle with the banner's page name under "entrance" and its reward key under
 * "type", which is null without rewardInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.os.Bundle

internal class BannerEventLoggerB(private val banner: PaidBannerController) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val source = banner
        bundle.putString("entrance", source.pageName)
        bundle.putString("type", source.rewardInfo?.key)
    }
}
