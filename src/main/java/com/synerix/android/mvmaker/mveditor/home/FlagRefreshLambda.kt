/*
 * Ignores the Boolean it receives and refreshes the archive fragment's list adapter.
 */
package com.synerix.android.mvmaker.mveditor.home

class FlagRefreshLambda(private val fragment: ArchiveProjectFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.updateListAdapter()
    }
}
