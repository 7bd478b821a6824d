/*
 * Builds the purchase layer's objects from one class, with the integer case choosing what to
 * construct. The companion holds one instance per case. Each call builds a new object and returns
 * it as Any, so callers must cast it. Most cases read PurchaseAgent state, such as the network
 * API, application, SKU repository or preferences, so that state must be ready before the matching
 * factory runs.
 */
package com.synerix.android.purchase

import com.synerix.android.mvmaker.mveditor.ui.video.LambdaObserver
import com.synerix.android.purchase.billing.BillingErrorState
import com.synerix.android.purchase.billing.PlayStoreConnectManager
import com.synerix.android.purchase.repository.CacheLoadCallback
import com.synerix.android.purchase.repository.EntitlementLoadState
import com.synerix.android.purchase.repository.EntitlementRepository
import com.synerix.android.purchase.repository.FreshLoadCallback
import com.synerix.android.purchase.repository.ProductRepository
import w6.Preferences as AppConfigSettings
import app.purchase.EntitlementStore

@Suppress("NAME_SHADOWING")
internal class DependencyFactory(val caseIndex: Int) : () -> Any {
    companion object {
        @JvmField val PRIMARY_REPOSITORY = DependencyFactory(0)
        @JvmField val BILLING_CLIENT_FACTORY = DependencyFactory(1)
        @JvmField val PRODUCT_DETAILS_FACTORY = DependencyFactory(2)
        @JvmField val PREFERENCES_FACTORY = DependencyFactory(3)
        @JvmField val RETRY_POLICY_FACTORY = DependencyFactory(4)
        @JvmField val SCOPE_FACTORY = DependencyFactory(5)
        @JvmField val NETWORK_API_FACTORY = DependencyFactory(6)
    }

    override fun invoke(): Any {
        // Any index outside 0 to 5, including 6 and negative values, falls through to the else
        // branch and builds the EntitlementStore.
        val result: Any = when (caseIndex) {
            0 -> EntitlementRepository(PurchaseAgent.networkApi)
            1 -> PlayStoreConnectManager()
            2 -> ProductRepository()
            3 -> {
                AppConfigSettings(PurchaseAgent.application)
            }

            4 -> BillingErrorState()
            5 -> {
                val state = EntitlementLoadState()
                // observeForever has no lifecycle owner, so the state stays subscribed to both
                // streams: cached entitlements reach it through CacheLoadCallback, fresh ones
                // through FreshLoadCallback.
                PurchaseAgent.getSkuRepository().cachedEntitlements.observeForever(LambdaObserver(2, CacheLoadCallback(state) as (Any?) -> Unit))
                PurchaseAgent.getSkuRepository().entitlementsLiveData.observeForever(LambdaObserver(2, FreshLoadCallback(state) as (Any?) -> Unit))
                state
            }

            else -> {
                EntitlementStore(PurchaseAgent.getPreferences().sharedPreferences)
            }
        }
        return result
    }
}
