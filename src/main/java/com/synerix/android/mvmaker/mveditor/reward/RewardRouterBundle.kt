/*
 * Fills an analytics Bundle with the router feature's key under type and its socialMedia value
 * under from.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

private class RewardRouterBundle(
    private val router: RewardRouter
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", router.feature.key)
        bundle.putString("from", router.feature.socialMedia)
    }
}
