package com.synerix.android.purchase.repository

/**
 * Whether the user's entitlements have finished loading at start: the cached answer and the fresh
 * one each report in (CacheLoadCallback, FreshLoadCallback); [done] once what they brought settles it.
 */
class EntitlementLoadState {
    @JvmField
    var cacheLoaded = false

    @JvmField
    var freshLoaded = false

    @JvmField
    var done = false

    companion object {
        /** Done once both answers are in. */
        @JvmStatic
        fun tryComplete(state: EntitlementLoadState) {
            if (state.cacheLoaded && state.freshLoaded) {
                state.done = true
            }
        }
    }
}
