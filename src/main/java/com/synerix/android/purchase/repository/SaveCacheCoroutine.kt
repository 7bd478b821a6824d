package com.synerix.android.purchase.repository

import com.synerix.android.purchase.data.EntitlementsBean
import kotlinx.coroutines.CoroutineScope

/** Saves the server's cached answer ([list], null: none) in [repository], on the main thread. */
class SaveCacheCoroutine(
    private val list: MutableList<EntitlementsBean>?,
    private val repository: EntitlementRepository,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveCachedEntitlements(list)
    }
}
