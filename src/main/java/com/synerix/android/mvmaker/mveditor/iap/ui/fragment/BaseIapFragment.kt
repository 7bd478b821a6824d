/*
 * Queries billing for the product details a purchase screen needs and sets its slide transitions.
 * queryUnownedSkus calls the subclass's onPrepareSkuQuery and takes its getSkuIds set. It drops
 * ids matching VipProductConfig.pendingItems and, if any remain, hands a new SkuDetailsQuery to
 * PurchaseAgent. billing holds only the latest query, and its listener is cleared when a newer
 * query replaces it and in onDestroyView. onCreate and onDestroyView are final, so subclasses keep
 * this setup.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.music.MusicPurchaseFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import transition.SlideTransition

abstract class BaseIapFragment : Fragment() {

    var billing: SkuDetailsQuery? = null

    abstract fun onPrepareSkuQuery()

    abstract fun getSkuIds(): Set<String>

    /**
     * The safe cast gives null when the fragment is detached or when its host is another activity
     * type.
     */
    val iapActivity: IapBaseActivity?
        get() = activity as? IapBaseActivity

    fun queryUnownedSkus() {
        onPrepareSkuQuery()
        val skuIds = getSkuIds().toMutableSet()
        for (item in VipProductConfig.pendingItems) {
            skuIds.remove(item.e())
        }
        // If every id is pending or none were supplied, the method returns before touching
        // billing, so an earlier query stays current.
        if (skuIds.isEmpty()) {
            return
        }
        val skuDetailsQuery = SkuDetailsQuery(skuIds, MultiCallbackAdapter(this, 7))
        billing?.listener = null
        billing = skuDetailsQuery
        PurchaseAgent.querySkuDetails(skuDetailsQuery)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Users with either VIP flag keep the default transitions. MusicPurchaseFragment passes
        // the opposite boolean on each transition. Both branches use 200 ms to enter and 300 ms to
        // leave.
        if (!AppSettings.isVip && !AppSettings.isMusicVip) {
            if (this is MusicPurchaseFragment) {
                enterTransition = SlideTransition(0, true).apply {
                    duration = 200L
                }
                reenterTransition = SlideTransition(0, true).apply {
                    duration = 200L
                }
                returnTransition = SlideTransition(0, false).apply {
                    duration = 300L
                }
                exitTransition = SlideTransition(0, false).apply {
                    duration = 300L
                }
                return
            }
            enterTransition = SlideTransition(0, false).apply {
                duration = 200L
            }
            reenterTransition = SlideTransition(0, false).apply {
                duration = 200L
            }
            returnTransition = SlideTransition(0, true).apply {
                duration = 300L
            }
            exitTransition = SlideTransition(0, true).apply {
                duration = 300L
            }
        }
    }

    final override fun onDestroyView() {
        billing?.listener = null
        billing = null
        super.onDestroyView()
    }
}
