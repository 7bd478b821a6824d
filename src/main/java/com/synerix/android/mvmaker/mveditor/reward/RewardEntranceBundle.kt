/*
 * Fills an analytics Bundle with the manager's entrance, the feature type and a fixed id, a
 * smaller set than the watch bundles.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

private class RewardEntranceBundle(
    private val manager: RewardManager,
    private val feature: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", manager.entrance)
        bundle.putString("type", feature)
        bundle.putString("id", "default")
    }
}
