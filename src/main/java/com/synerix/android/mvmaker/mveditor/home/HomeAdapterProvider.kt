/*
 * Builds a new HomeTabController from the activity and its binding on every call.
 */
package com.synerix.android.mvmaker.mveditor.home

class HomeAdapterProvider(private val activity: HomeActivity) : () -> HomeTabController {
    override fun invoke(): HomeTabController {
        return HomeTabController(activity, activity.binding)
    }
}
