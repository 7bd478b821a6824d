/*
 * Fills a Bundle with is_first and the entrance page name for the given scene, the same two keys
 * RateDismissListener adds next to the star count.
 */
package com.synerix.android.mvmaker.mveditor.rating

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class RateEntranceParamsBuilder(private val scene: RatingPage) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "is_first",
            App.isFirst.toString()
        )
        bundle.putString(
            "entrance",
            RatingDialogHelper.getPageName(scene)
        )
    }
}
