/*
 * Stores the RAM level as an Int under the Bundle key "type".
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle

class RamLevelEventBundleFiller(private val ramLevel: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", ramLevel)
    }
}
