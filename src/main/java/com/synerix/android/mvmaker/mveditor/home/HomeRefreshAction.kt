/*
 * Callback that, when invoked, asks the held HomeFragmentBase to pick a media file.
 */
package com.synerix.android.mvmaker.mveditor.home

class HomeRefreshAction(
    owner: HomeFragmentBase
) : Function0<Unit> {
    private val owner: HomeFragmentBase = owner

    override fun invoke() {
        owner.pickMediaFile()
    }
}
