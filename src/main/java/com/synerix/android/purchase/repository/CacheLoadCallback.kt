/*
 * Marks the cache load as finished in the shared state; a null or empty list sets done, otherwise
 * completion is attempted.
 */
package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean

class CacheLoadCallback(private val state: EntitlementLoadState) : (ArrayList<EntitlementsBean>?) -> Unit{
    override fun invoke(list: ArrayList<EntitlementsBean>?) {
        state.cacheLoaded = true
        if (list.isNullOrEmpty()) {
            state.done = true
        } else {
            EntitlementLoadState.tryComplete(state)
        }
    }
}
