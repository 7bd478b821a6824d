/*
 * Writes the same two keys as LevelChangeEventLogger: from is set to level_change and type to the
 * given value.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

internal class LevelChangeEventLoggerCopy(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", "level_change")
        bundle.putString("type", type)
    }
}
