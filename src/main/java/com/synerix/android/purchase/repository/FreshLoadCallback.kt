/*
 * Marks the fresh load as finished in the shared state; a non-empty list sets done, while null or
 * empty only attempts completion.
 */
package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean

class FreshLoadCallback(private val state: EntitlementLoadState) : (List<EntitlementsBean>?) -> Unit {
    override fun invoke(list: List<EntitlementsBean>?) {
        state.freshLoaded = true
        if (list.isNullOrEmpty()) {
            EntitlementLoadState.tryComplete(state)
        } else {
            state.done = true
        }
    }
}
