/*
 * Ignores the Boolean it receives and asks ArchiveProjectFragment to update its list adapter on
 * every emission.
 */
package com.synerix.android.mvmaker.mveditor.home

import functions.Block1

class RefreshOnBooleanObserver(private val fragment: ArchiveProjectFragment) : (Boolean) -> Unit {

    override fun invoke(o: Boolean) {
        fragment.updateListAdapter()
    }
}
