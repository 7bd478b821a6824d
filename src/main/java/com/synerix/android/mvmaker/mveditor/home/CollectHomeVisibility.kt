/*
 * Collects the home visibility flow into a HomeVisibilityFlowCollector, suspending while
 * collection runs.
 */
package com.synerix.android.mvmaker.mveditor.home

suspend fun TemplateLikeFragment.collectHomeVisibility() {
    homeViewModel.visibilityState.flow.collect(HomeVisibilityFlowCollector(this, 0))
}
