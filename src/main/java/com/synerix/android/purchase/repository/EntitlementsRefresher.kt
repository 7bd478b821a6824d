/*
 * Refreshes entitlements with two fetches. The first (argument true) runs until it once returns a
 * value, and its list is saved on the main thread. The second (argument false) then replaces the
 * saved list unless it equals a non-empty first result. If the second fetch fails, refresh returns
 * without saving.
 */
package com.synerix.android.purchase.repository

import android.util.Log
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.data.EntitlementsData
import com.synerix.android.purchase.network.NetworkClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EntitlementsRefresher(private val repository: EntitlementRepository) : suspend CoroutineScope.() -> Unit {

    /** Launched as a coroutine block, it refreshes. */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        val cachedBean: EntitlementsData? = if (repository.hasFetched) {
            null
        } else {
            runCatching {
                NetworkClientHolder.api.value?.fetchEntitlements(true)
            }.getOrNull().also {
                // hasFetched turns true only on a non-null result, so an exception or an absent
                // api value makes the next refresh retry the first fetch.
                repository.hasFetched = it != null
            }
        }
        val list0 = cachedBean?.entitlements?.toMutableList()
        withContext(Dispatchers.Main.immediate, SaveCacheCoroutine(list0, repository))
        val newestBeans = runCatching {
            NetworkClientHolder.api.value?.fetchEntitlements(false)
        }.getOrElse { e ->
            if (PurchaseAgent.debugEnabled) {
                Log.e("PurchaseAgent::", e.message, e)
            }
            return
        }?.entitlements
        withContext(Dispatchers.Main.immediate) {

            // For example, a first result of [A, B] and a second of [A, B] skip saving, while a
            // null second list is saved as an empty list.
            if (!list0.isNullOrEmpty() && newestBeans == list0) {
                if (PurchaseAgent.debugEnabled) {
                    Log.d("PurchaseAgent::", LogMessage.unchangedMessage())
                }
            } else {
                val list = newestBeans?.toMutableList() ?: mutableListOf()
                repository.saveEntitlements(list, false)
            }
        }
    }
}
