/*
 * Writes type text and the constructor's entrance into a bundle; unlike similar loggers, no
 * is_first is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

/**
 * 文字入口统计
 */
class TextEntranceEventLogger(private val entrance: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "text")
        bundle.putString("entrance", entrance)
    }
}
