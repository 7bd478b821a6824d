/*
 * Opens the upgrade promotion screen from a compile fragment. requireContext throws if the
 * fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Intent
import com.synerix.android.mvmaker.mveditor.iap.ui.IapUpgradePromotionActivity

fun CompileProjectFragment.showUpgradePromotion() {
    val context = requireContext()
    context.startActivity(Intent(context, IapUpgradePromotionActivity::class.java))
}
