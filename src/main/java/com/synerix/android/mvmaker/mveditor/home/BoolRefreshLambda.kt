/*
 * Ignores its Boolean argument and refreshes the archive fragment's list adapter on every call.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class BoolRefreshLambda(private val fragment: ArchiveProjectFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.updateListAdapter()
    }
}
