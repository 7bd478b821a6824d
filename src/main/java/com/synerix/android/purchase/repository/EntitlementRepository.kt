package com.synerix.android.purchase.repository

import androidx.lifecycle.p0_2
import app.purchase.EntitlementStore
import com.synerix.android.purchase.data.EntitlementsBean
import com.synerix.android.purchase.util.PurchaseLog
import i2.ErrorReporter
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers

/**
 * The entitlements the purchase server reports for the user. [entitlements] is the latest list;
 * [cachedEntitlements] takes the server's cached answer and [entitlementsLiveData] each fresh one.
 * Every saved list also updates the snapshot of what the user owns ([storeLazy], the
 * EntitlementStore the VIP checks read).
 */
class EntitlementRepository(private val storeLazy: Lazy<*>) {

    @JvmField
    var entitlements: List<EntitlementsBean> = emptyList()

    @JvmField
    val cachedEntitlements = p0_2<ArrayList<EntitlementsBean>?>()

    @JvmField
    val entitlementsLiveData = p0_2<List<EntitlementsBean>>()

    /** Set once the cached answer has been read; the cached read is then skipped. */
    @JvmField
    var hasFetched = false

    private val store: EntitlementStore
        get() = storeLazy.value as EntitlementStore

    /** The server's cached answer (null: none); a non-null one is kept as the current list. */
    fun saveCachedEntitlements(list: MutableList<EntitlementsBean>?) {
        if (list != null) {
            saveEntitlements(list, true)
        } else {
            cachedEntitlements.value = null
        }
    }

    /** Keeps [list] as the user's entitlements ([fromCache]: the server's cached answer). */
    fun saveEntitlements(list: MutableList<EntitlementsBean>, fromCache: Boolean) {
        PurchaseLog.logDebug { "saveEntitlements(fromCache=$fromCache): $list" }
        entitlements = list.toList()
        if (fromCache) {
            cachedEntitlements.value = ArrayList(list)
        } else {
            entitlementsLiveData.value = entitlements
        }
        saveSnapshot(entitlements)
    }

    /** Drops the entitlements granted by [skuIds] (an old plan replaced by a new purchase). */
    fun removeEntitlementViaSkuId(skuIds: List<String>) {
        if (skuIds.isEmpty()) return
        PurchaseLog.logDebug(RemoveSkuLogMessage(skuIds))
        val kept = entitlements.filterNot(SkuIdFilter(skuIds)).toMutableList()
        if (kept.size != entitlements.size) {
            saveEntitlements(kept, false)
        }
    }

    /** Asks the purchase server again (in the background); the answer is saved here. */
    fun refresh() {
        ErrorReporter.launch(CommonUtils.createMainScope(), Dispatchers.IO, EntitlementsRefresher(this), 2)
    }

    /**
     * Each kind of entitlement is owned when a valid entitlement of that kind is in [list]; the
     * store keeps the product that grants it.
     */
    private fun saveSnapshot(list: List<EntitlementsBean>) {
        val valid = list.filter { it.isValid() }
        fun find(kind: (String) -> Boolean): EntitlementsBean? =
            valid.firstOrNull { kind(it.entitlement_id.orEmpty().lowercase()) }

        val bundle = find { it.contains("premium") && (it.contains("music") || it.contains("bundle")) }
        val withAds = find { it.contains("premium") && it.contains("ads") && !it.contains("music") }
        val premium = find { it.contains("premium") && !it.contains("ads") && !it.contains("music") }
        val music = find { it.contains("music") && !it.contains("premium") }
        val basic = find { it.contains("ad_removal") || it.contains("basic") || it.contains("watermark") }
        val export = find { it.contains("export") }
        val store = store
        store.savePremiumAndMusicEntitlement(bundle?.product_identifier, bundle != null)
        store.savePremiumWithAdsEntitlement(withAds?.product_identifier, withAds != null)
        store.savePremiumEntitlement(premium?.product_identifier, premium != null)
        store.saveMusicEntitlement(music?.product_identifier, music != null)
        store.saveBasicEntitlement(basic?.product_identifier, basic != null)
        store.saveExportEntitlement(export?.product_identifier, export != null)
    }
}
