/*
 * Runs the billing manager's main-thread work after a connection attempt or a failed product
 * lookup. When the setup result code is 0, it stores the code, requests a fixed product set, and
 * runs and clears any pending query. It then works out subscription support, records a logging
 * payload for that check, and starts the "subs" and "inapp" purchase queries. Both queries share
 * one counter and one purchase list through PurchaseQueryListener, so their results collect in the
 * same list.
 */
package com.synerix.android.purchase.billing

import app.util2.AppHelper
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.data.PurchaseEvent
import com.synerix.android.purchase.util.PurchaseLog
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjx
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkb
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzke
import com.google.android.gms.internal.play_billing.zzki
import com.google.android.gms.internal.play_billing.zzky
import com.google.android.gms.internal.play_billing.zzlb
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Runs one of the billing manager's main-thread steps chosen by type, casting owner and param for
 * that case: 0 the connection's setup result (PlayStoreBilling), 1 a failed product query
 * (SkuDetailsQuery). Any other type throws.
 */
class TaskDispatcher(
    val type: Int,
    val owner: Any?,
    val param: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val owner = owner as PlayStoreBilling
                val result = param as m3.g_2
                // The connection state takes the raw result code for every outcome, before the
                // code is checked, and a non-zero code ends the step with nothing queried.
                owner.connectManager.connectionState.value = result.a
                if (result.a == 0) {
                    // The product set is only queried once the program has named its products
                    // (PurchaseAgent.subscriptionSkus). Otherwise it is null and skipped below.
                    val skuSet = if (PurchaseAgent.subscriptionSkus != null) {
                        // Only the presence of PurchaseAgent.subscriptionSkus is checked here, and
                        // the identifiers requested are this fixed list of 22, not that field's
                        // contents.
                        setOf(
                            "monthly_editor_app_vip", "lifetime_editor_app_vip",
                            "watermark_editor_app_vip", "yearly_editor_app_vip_newuser",
                            "yearly_editor_app_vip_promo_notrial_in", "yearly_editor_app_vip_notrail",
                            "lifetime_editor_app_vip_in", "lifetime_editor_app_vip_in_40_off",
                            "lifetime_editor_app_vip_in_50_off", "yearly_editor_app_vip_original",
                            "yearly_editor_app_vip_40_off", "yearly_editor_app_vip_50_off",
                            "monthly_editor_app_music_vip_compare_t1", "yearly_editor_app_music_vip_t1",
                            "monthly_editor_app_music_vip_compare_t2", "yearly_editor_app_music_vip_t2",
                            "yearly_editor_app_music_vip_bundle_t1", "yearly_editor_app_music_vip_bundle_t2",
                            "yearly_editor_app_vip", "yearly_editor_app_vip_firstyear",
                            "weekly_editor_app_vip_firstweek", "export_1_time_editor_app_vip"
                        )
                    } else {
                        null
                    }
                    if (!skuSet.isNullOrEmpty()) {
                        SkuDetailsQuery(skuSet, null).query(owner.getBillingClient())
                    }
                    // A query stored before setup finished runs now against the client and is then
                    // cleared, so a later setup result does not rerun it unless a new one is
                    // stored.
                    owner.pendingQuery?.query(owner.getBillingClient())
                    owner.pendingQuery = null
                    // Purchase queries are issued only when d() returns true; otherwise
                    // QUERY_NOT_READY is logged as an error and the step ends.
                    if (owner.getBillingClient().d()) {
                        PurchaseLog.logDebug(BillingLogMessage.QUERY_CALLED)
                        val allPurchases = ArrayList<Any?>()
                        // The counter starts at 1 for the "inapp" query, which is always issued
                        // below, and rises to 2 when "subs" is also queried, so it matches the
                        // number of listeners sharing allPurchases.
                        val queryCount = Ref.IntRef().apply { element++ }
                        val billingClient = owner.getBillingClient()
                        // 查询是否支持订阅
                        val supportResult: m3.g_2
                        // This branch picks which m3.z_2 constant becomes supportResult: m when
                        // d() is false, otherwise l or o depending on the client's j flag.
                        if (!billingClient.d()) {
                            supportResult = m3.z_2.m
                            if (supportResult.a != 0) {
                                billingClient.w(2, 5, supportResult)
                            } else {
                                billingClient.y(5)
                            }
                        } else {
                            supportResult = if (billingClient.j) m3.z_2.l else m3.z_2.o
                            if (supportResult.a != 0) {
                                // For a non-zero code, the payload carries the result's a and b
                                // plus the fixed values 9, 5 and 2. If building it throws, the
                                // failure is logged and m still receives null.
                                val payload: zzjz? = try {
                                    val builder: zzjx = zzjz.zzc()
                                    val reason: zzke = zzki.zzc()
                                    reason.zzn(supportResult.a)
                                    reason.zzm(supportResult.b)
                                    reason.zzo(9)
                                    builder.zza(reason)
                                    builder.zzn(5)
                                    val platform: zzky = zzlb.zzc()
                                    platform.zza(2)
                                    builder.zzm(platform.zzf() as zzlb)
                                    builder.zzf() as zzjz
                                } catch (e: Exception) {
                                    zze.zzm("BillingLogger", "Unable to create logging payload", e)
                                    null
                                }
                                billingClient.m(payload)
                            } else {
                                // For code 0, a smaller payload with only the values 5 and 2 goes
                                // to n, with the same null fallback on failure.
                                val payload: zzkd? = try {
                                    val builder: zzkb = zzkd.zzc()
                                    builder.zzn(5)
                                    val platform: zzky = zzlb.zzc()
                                    platform.zza(2)
                                    builder.zza(platform.zzf() as zzlb)
                                    builder.zzf() as zzkd
                                } catch (e: Exception) {
                                    zze.zzm("BillingLogger", "Unable to create logging payload", e)
                                    null
                                }
                                billingClient.n(payload)
                            }
                        }
                        // The support code decides the "subs" step: -1 restarts the connection, 0
                        // queries subscriptions, and any other code only logs a warning. The
                        // "inapp" query follows in every case.
                        when (supportResult.a) {
                            -1 -> owner.startConnection()
                            0 -> {
                                // The count is raised before f is called, so it already includes
                                // this query when f runs.
                                queryCount.element++
                                owner.getBillingClient()
                                    .f("subs", PurchaseQueryListener(owner, queryCount, allPurchases, 0))
                            }
                            else -> PurchaseLog.logWarning(SubscriptionSupportErrorLog(supportResult))
                        }
                        // Listener index 1 marks this as the in-app query, and it shares
                        // queryCount and allPurchases with the subscription listener.
                        owner.getBillingClient().f("inapp", PurchaseQueryListener(owner, queryCount, allPurchases, 1))
                    } else {
                        PurchaseLog.logError(BillingLogMessage.QUERY_NOT_READY, null)
                    }
                }
            }

            1 -> {
                // onSkuDetailsResult receives the product type with null details, and
                // QueryProductFail is logged only when PurchaseAgent.eventTracker is set.
                val owner = owner as SkuDetailsQuery
                val skuType = param as String
                owner.onSkuDetailsResult(skuType, null)
                if (PurchaseAgent.eventTracker != null) {
                    AppHelper.logPurchaseEvent(PurchaseEvent.QueryProductFail)
                }
            }

            else -> throw IllegalArgumentException("TaskDispatcher: no action for type $type")
        }
    }
}
