/*
 * Like MoreEventBundle but with the fixed type "Reels", capitalized and not lowercased.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

final class ReelsEventBundle(val entrance: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        bundle.putString("type", "Reels")
    }
}
