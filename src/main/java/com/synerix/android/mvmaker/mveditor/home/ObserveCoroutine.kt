/*
 * Collects the home view model's state flow with a SublistFlowCollector for the fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

suspend fun observeCoroutine(fragment: TemplateSublistFragment) {
    fragment.getHomeViewModel().stateHolder.flow.collect(SublistFlowCollector(fragment, 0))
}
