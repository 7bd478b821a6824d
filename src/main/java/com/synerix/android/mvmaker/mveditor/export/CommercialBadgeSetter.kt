/*
 * Shows the badge on the export result item until the "click_commercial" flag has been stored by a
 * commercial popup tap; the Boolean argument is ignored.
 */
package com.synerix.android.mvmaker.mveditor.export

import app.databinding.ExportResultBinding
import com.synerix.android.mvmaker.base.AppPrefs

final class CommercialBadgeSetter(val itemBinding: ExportResultBinding) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!AppPrefs.getBoolean("click_commercial", false)) {
            itemBinding.badge.setBadge(true)
        }
    }
}
