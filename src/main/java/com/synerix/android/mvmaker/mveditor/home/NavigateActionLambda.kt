/*
 * Reads isMusicRequest when invoked, not when built, and passes it to openProjectCreation together
 * with action and targetPage.
 */
package com.synerix.android.mvmaker.mveditor.home

class NavigateActionLambda(private val homeFragment: HomeFragmentBase, private val action: String, private val targetPage: String) : () -> Unit {
    override fun invoke() {
        val musicRequest = homeFragment.isMusicRequest
        homeFragment.openProjectCreation(action, targetPage, musicRequest)
    }
}
