/*
 * Refreshes the archive fragment's list adapter on every change, ignoring the value itself, null
 * included.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class ArchiveVisibilityListener(
    private val fragment: ArchiveProjectFragment,
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        fragment.updateListAdapter()
    }
}
