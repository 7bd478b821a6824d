package com.synerix.android.purchase.billing

import ad.m1_2
import app.util2.AppHelper
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.media.AudioTrack
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import c9.h0_2
import com.synerix.android.mvmaker.mveditor.iap.ui.ListenerEvent
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.data.PurchaseEvent
import com.synerix.android.purchase.util.PurchaseLog
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.a2_2
import com.google.android.exoplayer2.b2_2
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.j0_2
import com.google.android.exoplayer2.j2_2
import com.google.android.exoplayer2.l2_2
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.p0_2
import com.google.android.exoplayer2.r1_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjx
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkb
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzke
import com.google.android.gms.internal.play_billing.zzki
import com.google.android.gms.internal.play_billing.zzky
import com.google.android.gms.internal.play_billing.zzlb
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.VungleError
import app.common.q0_2
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Queue
import kotlin.jvm.internal.Ref

/**
 * Runs one of many unrelated actions chosen by type, casting owner and param for that case, so a
 * mismatched pair fails with ClassCastException only when run() executes. Types 19, 24 and
 * anything above 28 reach the final else branch.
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
                owner.connectionManager.listener.onConnectionSetupFinished(result.a)
                // Only result code 0 starts product and purchase queries. The listener above is
                // told of every code.
                if (result.a == 0) {
                    // The product set is only queried when remoteConfig is present. Otherwise it
                    // is null and skipped below.
                    val skuSet = if (PurchaseAgent.remoteConfig != null) {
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
                    owner.pendingQuery?.query(owner.getBillingClient())
                    // Cleared after running, so a pending query runs once per successful setup.
                    owner.pendingQuery = null
                    if (owner.getBillingClient().d()) {
                        PurchaseLog.logDebug(BillingLogMessage.QUERY_CALLED)
                        val allPurchases = ArrayList<Any?>()
                        // Starts at 1 for the inapp query issued further down. It is raised to 2
                        // only when subs is queried too, so it equals the number of f() calls
                        // whose results get merged into allPurchases.
                        val queryCount = Ref.IntRef().apply { element++ }
                        val billingClient = owner.getBillingClient()
                        // 查询是否支持订阅
                        val supportResult: m3.g_2
                        if (!billingClient.d()) {
                            supportResult = m3.z_2.m
                            if (supportResult.a != 0) {
                                billingClient.w(2, 5, supportResult)
                            } else {
                                billingClient.y(5)
                            }
                        } else {
                            // Which result is used depends on billingClient.j. A nonzero code is
                            // logged through m() and a zero code through n().
                            supportResult = if (billingClient.j) m3.z_2.l else m3.z_2.o
                            if (supportResult.a != 0) {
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
                                    // A payload that cannot be built is passed on as null rather
                                    // than aborting the support check.
                                    zze.zzm("BillingLogger", "Unable to create logging payload", e)
                                    null
                                }
                                billingClient.m(payload)
                            } else {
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
                        // Only -1 triggers reconnect(). Only 0 issues the subs query. Any other
                        // code is logged and subs purchases are skipped.
                        when (supportResult.a) {
                            -1 -> owner.reconnect()
                            0 -> {
                                queryCount.element++
                                owner.getBillingClient()
                                    .f("subs", PurchaseQueryListener(owner, queryCount, allPurchases, 0))
                            }
                            else -> PurchaseLog.logWarning(SubscriptionSupportErrorLog(supportResult))
                        }
                        // The inapp query is always issued, even when subs is unsupported or a
                        // reconnect was started.
                        owner.getBillingClient().f("inapp", PurchaseQueryListener(owner, queryCount, allPurchases, 1))
                    } else {
                        PurchaseLog.logError(BillingLogMessage.QUERY_NOT_READY, null)
                    }
                }
            }

            1 -> {
                val owner = owner as SkuDetailsQuery
                val skuType = param as String
                // A null result reports the failed lookup for this product type. The failure event
                // is only logged when a tracker is set.
                owner.onSkuDetailsResult(skuType, null)
                if (PurchaseAgent.eventTracker != null) {
                    AppHelper.logPurchaseEvent(PurchaseEvent.QueryProductFail)
                }
            }

            2 -> {
                val owner = owner as JobInfoSchedulerService
                val jobParameters = param as JobParameters
                // wantsReschedule is false, so the job is not retried.
                owner.jobFinished(jobParameters, false)
            }

            3 -> {
                val owner = owner as g0_2
                val update = param as j0_2
                // E counts outstanding updates. The playback info is applied only once it drops
                // back to 0, but the F and H flags are taken from every update.
                owner.E -= update.c
                val pendingAcks = owner.E
                if (update.d) {
                    owner.F = update.e
                    owner.G = true
                }
                if (update.f) {
                    owner.H = update.g
                }
                if (pendingAcks == 0) {
                    val newTimeline: l2_2 = update.b.a
                    // When a non-empty timeline becomes empty, c0 and d0 are reset to -1 and 0.
                    if (!owner.b0.a.q() && newTimeline.q()) {
                        owner.c0 = -1
                        owner.d0 = 0L
                    }
                    if (!newTimeline.q()) {
                        val newTimelines = Arrays.asList(*(newTimeline as b2_2).j)
                        // Each child timeline maps by index onto owner.o, so both lists must be
                        // the same size.
                        m1_2.E(newTimelines.size == owner.o.size)
                        for (index in newTimelines.indices) {
                            (owner.o[index] as f0_2).b = newTimelines[index] as l2_2
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityWindowPositionUs = -9223372036854775807L
                    if (owner.G) {
                        // Same period id and same position as the current info means nothing
                        // moved, so no discontinuity is reported.
                        if (update.b.b == owner.b0.b && update.b.d == owner.b0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            discontinuityWindowPositionUs = if (!newTimeline.q() && !update.b.b.a()) {
                                val playbackInfo: r1_2 = update.b
                                val mediaPeriodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val periodUid = mediaPeriodId.a
                                val period: j2_2 = owner.n
                                newTimeline.h(periodUid, period)
                                // Period offset plus position, e.g. 2,000,000 + 500,000 =
                                // 2,500,000.
                                positionUs + period.g
                            } else {
                                update.b.d
                            }
                        }
                    } else {
                        // Without the G flag, the marker value -9223372036854775807 is kept and no
                        // discontinuity is reported.
                        discontinuityWindowPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Reset after each applied update, so the next one needs its own d flag to
                    // report a discontinuity.
                    owner.G = false
                    owner.R(
                        update.b,
                        1,
                        owner.H,
                        false,
                        positionDiscontinuity,
                        owner.F,
                        discontinuityWindowPositionUs,
                        -1
                    )
                }
            }

            4 -> {
                owner as m0_2
                val message = param as a2_2
                try {
                    synchronized(message) {}
                    try {
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        // Marked done in finally, so the message counts as delivered even when its
                        // handler throws.
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    ra.m_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // ExoPlaybackException is checked, so it is rethrown unchecked on this thread.
                    throw RuntimeException(e)
                }
            }

            5 -> {
                val owner = owner as re.a_2
                val sessionId = param as String
                val componentListener = owner.c as d0_2
                val listenerSet = componentListener.b.r as b9.q_2
                val eventTime = listenerSet.H()
                listenerSet.J(eventTime, 1012, b9.l_2(eventTime, sessionId, 1))
            }

            6 -> {
                owner as AudioTrack
                param as q0_2
                releaseAudioTrack(owner, param)
            }

            7 -> {
                val owner = owner as f9.g_2
                val format = param as p0_2
                val manager = owner.f
                // Runs only when manager.p is nonzero and owner.d is false. owner is then added to
                // manager.n.
                if (manager.p != 0 && !owner.d) {
                    val looper: Looper = manager.t
                    owner.c = manager.e(looper, owner.b, format, false)
                    manager.n.add(owner)
                }
            }

            8 -> {
                val owner = owner as da.m0_2
                val seekMap = param as h9.w_2
                // While owner.t is set, the real seek map is replaced by h9.r_2. Duration is still
                // taken from the real map.
                owner.A = if (owner.t == null) seekMap else h9.r_2(-9223372036854775807L)
                owner.B = seekMap.getDurationUs()
                // Duration counts as unknown only if it equals the marker value and H is false. D
                // becomes 7 in that case and 1 otherwise.
                val durationUnknown = !owner.H && seekMap.getDurationUs() == -9223372036854775807L
                owner.C = durationUnknown
                owner.D = if (durationUnknown) 7 else 1
                owner.i.s(owner.B, seekMap.isSeekable(), owner.C)
                // k() is called only while x is false.
                if (!owner.x) {
                    owner.k()
                }
            }

            9 -> {
                a0.a_2.v((owner as re.a_2).c)
                // this path always fails
                throw NullPointerException()
            }

            10 -> {
                val owner = owner as ra.u_2
                val param = param as pa.o_2
                param.a(owner.d())
            }

            11 -> {
                val owner = owner as sa.s_2
                val decoderName = param as String
                val listenerSet = (owner.b as d0_2).b.r as b9.q_2
                val eventTime = listenerSet.H()
                listenerSet.J(eventTime, 1019, b9.l_2(eventTime, decoderName, 0))
            }

            12 -> {
                val owner = owner as sa.s_2
                val param = param as sa.u_2
                val player: g0_2 = (owner.b as d0_2).b
                player.l.l(25, ListenerEvent(param, 26))
            }

            13 -> {
                val owner = owner as sa.s_2
                val e = param as Exception
                val listenerSet = (owner.b as d0_2).b.r as b9.q_2
                val eventTime = listenerSet.H()
                listenerSet.J(eventTime, 1030, b9.g_2(eventTime, e, 0))
            }

            14 -> {
                val owner = owner as cc.g_2
                val completion = param as TaskCompletionSource<String?>
                owner.a()
                val persistenceKey = owner.d()
                val context: Context = owner.a
                val preferences: SharedPreferences = lc.b_2(context, persistenceKey).a
                // The value is created once and persisted. Later runs reuse the stored one.
                // apply() writes asynchronously.
                var secret = preferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                if (secret == null) {
                    secret = UUID.randomUUID().toString()
                    preferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", secret).apply()
                }
                Log.d(
                    "lc.a",
                    "Enter this debug secret into the allow list in the Firebase Console for your project: "
                            + secret
                )
                completion.setResult(secret)
            }

            15 -> {
                val owner = owner as mc.e_2
                val requestCompletion = param as TaskCompletionSource<Void?>
                val logger = mc.l_2.b
                val preferences = owner.e.a
                val tokenType = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: mc.b_2? = null
                if (tokenType != null && storedToken != null) {
                    try {
                        // valueOf throws IllegalArgumentException for an unknown name. Both keys
                        // are then removed so the bad entry is not parsed again.
                        when (mc.k_2.valueOf(tokenType)) {
                            mc.k_2.DEFAULT_APP_CHECK_TOKEN -> token = mc.b_2.c(storedToken)
                            mc.k_2.UNKNOWN_APP_CHECK_TOKEN -> token = mc.b_2.b(storedToken)
                            else -> logger.a("Reached unreachable section in #retrieveAppCheckToken()")
                        }
                    } catch (e: IllegalArgumentException) {
                        logger.a(
                            "Failed to parse TokenType of stored token  with type [" + tokenType +
                                    "] with exception: " + e.message
                        )
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                if (token != null) {
                    owner.m = token
                }
                // Completes with null whether or not a token was restored.
                requestCompletion.setResult(null)
            }

            16 -> {
                val owner = owner as mc.e_2
                val token = param as jc.b_2
                val storage = owner.e
                val preferences = storage.a
                if (token is mc.b_2) {
                    val editor = (preferences.get() as SharedPreferences).edit()
                    var serialized: String? = null
                    try {
                        val json = JSONObject()
                        json.put("token", token.a)
                        json.put("receivedAt", token.b)
                        json.put("expiresIn", token.c)
                        serialized = json.toString()
                    } catch (e: JSONException) {
                        Log.e("mc.b", "Could not serialize token: " + e.message)
                    }
                    // If serialization failed, serialized is null. Passing null to putString
                    // removes the key while the type is still written.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            mc.k_2.DEFAULT_APP_CHECK_TOKEN.name
                        ).apply()
                } else {
                    (preferences.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", (token as mc.b_2).a)
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            mc.k_2.UNKNOWN_APP_CHECK_TOKEN.name
                        ).apply()
                }
            }

            17 -> {
                val owner = owner as sc.p_2
                val provider = param as td.c_2
                // sc.p_2.d marks the not-yet-provided state. A second call sees a different b and
                // throws.
                if (owner.b !== sc.p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: td.a_2
                // handler is swapped out under the lock but invoked outside it, so handler code
                // never runs while owner is locked.
                synchronized(owner) {
                    handler = owner.a
                    owner.a = null
                    owner.b = provider
                }
                handler.c(provider)
            }

            18 -> {
                val owner = owner as sc.o_2
                val provider = param as td.c_2
                synchronized(owner) {
                    // Providers are queued in a until b exists. After that, each is resolved
                    // immediately with get().
                    if (owner.b == null) {
                        owner.a.add(provider)
                    } else {
                        owner.b.add(provider.get())
                    }
                }
            }

            20 -> {
                val owner = owner as tc.a_2
                val r = param as Runnable
                // Priority and StrictMode policy are set on the current thread and stay in effect
                // after r returns.
                android.os.Process.setThreadPriority(owner.c)
                val policy: StrictMode.ThreadPolicy? = owner.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                r.run()
            }

            21 -> {
                val owner = owner as Callable<*>
                val param = param as d3.c_2
                try {
                    // Whether call() returns a value or throws, the outcome is delivered to
                    // param.c.
                    val value = owner.call()
                    (param.c as tc.g_2).h(value)
                } catch (e: Exception) {
                    (param.c as tc.g_2).i(e)
                }
            }

            22 -> {
                owner as tc.i_2
                param as Runnable
                val semaphore: Semaphore = owner.c
                try {
                    param.run()
                } finally {
                    // The permit is released in finally, so a throwing task still frees its slot
                    // before owner.a() runs.
                    semaphore.release()
                    owner.a()
                }
            }

            23 -> {
                owner as dd.c_2
                param as CountDownLatch

                try {
                    val transport = owner.h
                    val priority = o8.e_2.HIGHEST
                    if (transport is r8.r_2) {
                        val context = transport.a.c(priority)
                        r8.t_2.a().d.a(context, 1)
                    } else {
                        val tag = "TRuntime.".concat("ForcedSender")
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // database errors are ignored
                }
                // Always reached because SQLException is caught, so a thread waiting on the latch
                // is not left blocked by a database error.
                param.countDown()
            }

            25 -> {
                val owner = owner as zd.n_2
                val result = param as TaskCompletionSource<Any?>
                try {
                    // Exceptions from a() complete the task instead of propagating.
                    result.setResult(owner.a())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }

            26 -> {
                val owner = owner as com.google.firebase.storage.r_2
                val listener = param
                // A null listener throws here, before the lock is taken.
                Preconditions.checkNotNull(listener)
                // Removal from both collections happens under the same lock, so no other holder of
                // that lock sees the listener in only one of them.
                synchronized((owner.d as com.google.firebase.storage.n_2).a) {
                    (owner.c as HashMap<Any?, Any?>).remove(listener)
                    (owner.b as Queue<Any?>).remove(listener)
                    ie.c_2.c.a(listener)
                }
            }

            27 -> {
                com.vungle.ads.p_2.a(owner as com.vungle.ads.p_2, param as VungleError)
            }

            28 -> {
                com.vungle.ads.s_2.f(owner as com.vungle.ads.t_2, param as VungleError)
            }

            else -> {
                com.vungle.ads.h0_2.b(owner as com.vungle.ads.p0_2, param as VungleError)
            }
        }
    }

    /**
     * Counterpart of a shared release counter. The condition signal and decrement sit in finally,
     * so they happen even if flush() or release() throws.
     */
    private fun releaseAudioTrack(audioTrack: AudioTrack, condition: q0_2) {
        val lock = h0_2.d0
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            condition.g()
            synchronized(h0_2.d0) {
                // Only the caller that brings h0_2.f0 to 0 calls b() on e0 and clears it. e0 must
                // be non-null at that point.
                if (--h0_2.f0 == 0) {
                    h0_2.e0!!.b()
                    h0_2.e0 = null
                }
            }
        }
    }
}
