/*
 * Writes "type" into the bundle: "favorite_cancel" when the view is selected, otherwise
 * "favorite_add".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import android.view.View

class FavoriteTypeBundleWriter(private val receiver: View) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putString("type", if (this.`receiver`.isSelected) "favorite_cancel" else "favorite_add")
    }
}
