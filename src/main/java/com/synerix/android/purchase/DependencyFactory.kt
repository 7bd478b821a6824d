package com.synerix.android.purchase

import com.synerix.android.mvmaker.mveditor.ui.video.LambdaObserver
import com.synerix.android.purchase.billing.BillingErrorState
import com.synerix.android.purchase.billing.PlayStoreConnectManager
import com.synerix.android.purchase.repository.CacheLoadCallback
import com.synerix.android.purchase.repository.EntitlementLoadState
import com.synerix.android.purchase.repository.EntitlementRepository
import com.synerix.android.purchase.repository.FreshLoadCallback
import com.synerix.android.purchase.repository.ProductRepository
import config.AppConfigSettings
import app.purchase.EntitlementStore

@Suppress("NAME_SHADOWING")
internal class DependencyFactory(val caseIndex: Int) : () -> Any {
    companion object {
        val PRIMARY_REPOSITORY = DependencyFactory(0)
        val BILLING_CLIENT_FACTORY = DependencyFactory(1)
        val PRODUCT_DETAILS_FACTORY = DependencyFactory(2)
        val CONFIG_FACTORY = DependencyFactory(3)
        val BILLING_SERVICE_FACTORY = DependencyFactory(4)
        val PURCHASE_STATE_FACTORY = DependencyFactory(5)
        val PREFERENCES_FACTORY = DependencyFactory(6)
    }

    override fun invoke(): Any {
        // Each index builds one fresh object, and the companion constants depend on this
        // numbering, so reordering cases changes what each constant produces.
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
                // Both observers use observeForever and are not removed here, so every invocation
                // adds two more observers.
                PurchaseAgent.purchaseEvents.observeForever(LambdaObserver(2, CacheLoadCallback(state)))
                PurchaseAgent.skuRepository.skuDetails.observeForever(LambdaObserver(2, FreshLoadCallback(state)))
                state
            }

            else -> {
                EntitlementStore(PurchaseAgent.preferences.sharedPreferences)
            }
        }
        return result
    }
}
