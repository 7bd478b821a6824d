/*
 * Tags an analytics Bundle as a level_change event of the given type, replacing any existing from
 * and type values.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

internal class LevelChangeEventLogger(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", "level_change")
        bundle.putString("type", type)
    }
}
