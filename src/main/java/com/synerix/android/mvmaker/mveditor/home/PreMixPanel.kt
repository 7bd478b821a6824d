package com.synerix.android.mvmaker.mveditor.home

/**
 * A panel fragment shown over home that the template list closes when it appears
 * (HomeActivity.findPreMixFragment); [hide] takes an optional block run once it is hidden.
 */
interface PreMixPanel {
    fun hide(onHidden: (() -> Unit)?)
}
