package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.Activity
import android.database.Cursor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.impl.bv
import com.synerix.android.lib.log.AppLogger
import com.synerix.android.media.editorbase.meishe.EditProjectHolder
import com.synerix.android.mvmaker.base.BillingStatus
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.TransportLog
import com.synerix.android.mvmaker.mveditor.home.AiImage2ImageEvent
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardFeatureLauncher
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardResultTask
import com.synerix.android.mvmaker.mveditor.setting.SettingActivity
import com.synerix.android.mvmaker.mveditor.specialevent.AiLabExportParams
import com.synerix.android.mvmaker.mveditor.specialevent.SpecialEventFragment
import com.synerix.android.mvmaker.mveditor.storage.StorageAccessHelper
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressCallback
import com.synerix.android.mvmaker.mveditor.ui.vip.VipFeatureChecker
import com.synerix.android.mvmaker.mveditor.util.ConsentUtil
import com.synerix.android.purchase.billing.AcknowledgeResultLog as AcknowledgeFailureMessage
import com.synerix.android.purchase.billing.AcknowledgePurchaseLog as AcknowledgeSuccessMessage
import com.synerix.android.purchase.util.PurchaseLog as PurchaseLogger
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import app.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.ump.ConsentInformation
import com.google.firebase.encoders.EncodingException
import com.vidma.editor.R
import effect.ClipEffectHelper
import event.Event
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.LogConfig
import persistence.CursorReader
import playback.TimelineSeeker

/**
 * Shared callback object: [type] selects which of the implemented callbacks this instance
 * serves, and [target] is the object captured for it.
 */
class AcknowledgeCallback(@JvmField val target: Any?, @JvmField val type: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<ActivityResult>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    SynchronizationGuard.CriticalSection<Any?>,
    x8.j_2<Any?, Any?>,
    ListenerSet.Event<Player.Listener>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    BinarySearchSeeker.SeekTimestampConverter,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo> {

    fun onAcknowledgeResult(billingResult: BillingResult) {
        val purchase = target as Purchase
        // A responseCode of 0 is the billing library's OK code. Anything else is logged as a
        // failure with the full result.
        if (billingResult.responseCode == 0) {
            PurchaseLogger.log(AcknowledgeSuccessMessage(purchase))
        } else {
            PurchaseLogger.log(AcknowledgeFailureMessage(m3.g_2.of(billingResult)))
        }
    }

    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) {
        // This callback only forwards the stored exception to each dispatcher.
        val error = target as Exception
        dispatcher.drmSessionManagerError(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // Type 12 performs the upload request. Every other type reads the metadata cursor into the
        // map.
        return when (type) {
            12 -> {
                val backend = target as CctTransportBackend
                val request = o as CctTransportBackend.HttpRequest
                val url = request.url
                val tag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 s. The read timeout comes from the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so the caller gets the 3xx code and
                // decides whether to retry against the new location.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries one.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream before the connection stream, so
                    // the gzip trailer is written before the request body ends. The body is
                    // gzipped to match the Content-Encoding header set above.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                // The response code is read outside the try, so an IOException while waiting for
                // the reply propagates instead of being turned into 400 or 500.
                val responseCode = connection.responseCode
                val statusTag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                // With redirects not followed, 301, 302 and 307 come back as a response carrying
                // the Location header as a URL and a zero wait. Any other non-200 code, 308
                // included, falls to the next check and returns no location.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return CctTransportBackend.HttpResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
                }
                if (responseCode != 200) {
                    return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                }
                connection.inputStream.use { inputStream ->
                    val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        // nextRequestWaitMillis from the JSON body is the only value taken from a
                        // 200 reply. Every error path above reports 0.
                        val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                    }
                }
            }
            else -> {
                // Groups the metadata rows of the cursor by event id.
                val map = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
                val cursor = o as Cursor
                // Column 0 is the event id, and columns 1 and 2 form the metadata pair. Rows
                // sharing an id go into one set. The result is left in the map, and the function
                // returns null.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Converts microseconds to a sample index, clamped to the last sample. With sampleRate
        // 44100 and timeUs 2,000,000 this gives 88,200. A time past the end maps to totalSamples -
        // 1.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            3 -> {
                // rewardPosition: -2 means nothing to refresh, -1 means every item.
                val dialog = target as ExportProFeatureTrialDialog
                if (BillingStatus.isVip()) {
                    val adapter = dialog.binding.recyclerView.adapter
                    if (adapter != null) {
                        // The itemCount guard skips notifying an empty range.
                        if (adapter.itemCount > 0) {
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        }
                        ExportProFeatureTrialDialog.refreshFeatureState(dialog)
                    }
                    // Every branch resets rewardPosition to -2, so a later result cannot refresh a
                    // stale row.
                    dialog.rewardPosition = -2
                } else if (result.resultCode == Activity.RESULT_OK) {
                    val position = dialog.rewardPosition
                    if (position != -2) {
                        if (position == -1) {
                            val adapter = dialog.binding.recyclerView.adapter
                            if (adapter != null && adapter.itemCount > 0) {
                                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                            }
                        } else {
                            // The Unit payload requests a partial rebind of that one row instead
                            // of a full rebind.
                            dialog.binding.recyclerView.adapter?.notifyItemChanged(dialog.rewardPosition, Unit)
                        }
                    }
                    ExportProFeatureTrialDialog.refreshFeatureState(dialog)
                    dialog.rewardPosition = -2
                } else {
                    dialog.rewardPosition = -2
                }
            }
            4 -> {
                val launcher = target as RewardFeatureLauncher
                // Only the watermark feature is rewarded here, and only if billing reports it
                // unlocked once the activity returns.
                if (launcher.feature.id == "watermark" && BillingStatus.isUnlocked(true)) {
                    launcher.callback?.onRewarded()
                }
            }
            5 -> {
                val dialog = target as RewardProFeatureDialog
                if (BillingStatus.isVip()) {
                    dialog.callback?.onRewarded()
                    dialog.dismissAllowingStateLoss()
                } else {
                    val resultCode = result.resultCode
                    if (resultCode == Activity.RESULT_OK) {
                        kotlinx.coroutines.f0_2.i(dialog).a(RewardResultTask(dialog, null))
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // Only a cancel reveals the close icon. Other non-OK result codes leave
                        // the dialog unchanged.
                        dialog.binding.ivCancel.visibility = View.VISIBLE
                    }
                }
            }
            7 -> {
                val fragment = target as SpecialEventFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra becomes an empty string and is dropped by the blank check,
                    // so the export is logged and posted only when a path came back.
                    val imagePath = result.data?.getStringExtra("image_path") ?: ""
                    if (!imagePath.isBlank()) {
                        com.google.common.base.m_2.l0("ve_11_10_ai_lab_res_export", AiLabExportParams(fragment))
                        val event = AiImage2ImageEvent(imagePath, fragment.entrance, true)
                        fragment.viewModel.postEvent(event)
                    }
                }
            }
            8 -> {
                val helper = target as StorageAccessHelper
                if (result.resultCode == Activity.RESULT_OK) {
                    StorageAccessHelper.continueAfterGrant(helper)
                }
            }
            else -> {
                val controller = target as TemplateEditViewController
                val project = EditProjectHolder.project
                // Project clean-up runs for every result code. The activity is finished only when
                // the user cancelled.
                if (project != null) {
                    project.pendingReplace = null
                    VipFeatureChecker.check(project.timeline)
                    TimelineSeeker.seek(-1L, project.timeline, 0)
                }
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    controller.activity.finish()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        return when (type) {
            13 -> {
                val store = target as SQLiteEventStore
                // Events older than now minus the clean-up age fall before the cutoff. With a
                // clock of 10,000 ms and an age of 3,000 ms, the cutoff is 7,000.
                val cutoff = store.wallClock.time - store.config.eventCleanUpAge
                store.inTransaction(bv(store, cutoff, 1)) as Int
            }
            14 -> {
                val store = (target as Uploader).clientHealthMetricsStore as SQLiteEventStore
                store.inTransaction(x8.g_2(store, 0))
                null
            }
            15 -> {
                val store = target as SQLiteEventStore
                val callback = CompressCallback(3)
                val map = HashMap<Any?, Any?>()
                val database = store.db
                // The transaction is managed by hand. setTransactionSuccessful is reached only if
                // the cursor is fully read, and finally always ends the transaction, so a failure
                // while reading rolls it back.
                database.beginTransaction()
                try {
                    val metrics = SQLiteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorReader(4, store, map, callback)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Schedules an upload attempt for every stored transport context.
                val initializer = target as WorkInitializer
                val store = initializer.store as SQLiteEventStore
                val contexts = store.inTransaction(androidx.core.splashscreen.b_2(22)) as Iterable<TransportContext>
                for (context in contexts) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    override fun getScore(codecInfo: MediaCodecInfo): Int {
        val format = target as Format
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        val mimeTypeSupported = mimeType == sampleMimeType ||
            mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)
        // The score is binary: 1 only when the MIME type matches, directly or through the
        // alternative MIME type, and the profile and level are supported. Otherwise it is 0.
        return if (mimeTypeSupported && codecInfo.isCodecProfileAndLevelSupported(format, false)) 1 else 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Player.Listener) {
        // type decides which class target is cast to. A type that does not match the stored target
        // throws ClassCastException.
        when (type) {
            20 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            21 -> listener.onMediaMetadataChanged((target as com.google.android.exoplayer2.d0_2).b.L)
            22 -> listener.onMetadata(target as Metadata)
            23 -> listener.onCues(target as List<Cue>)
            24 -> listener.onDeviceInfoChanged(target as DeviceInfo)
            25 -> listener.onCues(target as CueGroup)
            else -> listener.onVideoSizeChanged(target as VideoSize)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                val activity = target as IapCompatActivity
                val tvRestore = activity.binding.tvRestore
                val params = tvRestore.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // The top margin is 16dp plus the status bar height. Reassigning layoutParams
                // below makes the view pick up the change.
                params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.dp_16) + statusBarTop
                tvRestore.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // Bottom padding equal to the navigation bar keeps content above it. The other
                // sides are set to 0 each time.
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
            1 -> {
                val activity = target as IapItemV1Activity
                val tvRestore = activity.binding.tvRestore
                val params = tvRestore.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.dp_16) + statusBarTop
                tvRestore.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
            2 -> {
                val activity = target as SubscriptionPlanActivity
                val toolbar = activity.binding.toolbar
                val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                toolbar.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
            else -> {
                val activity = target as SettingActivity
                val ivBack = activity.binding.ivBack
                val params = ivBack.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // This screen uses 8dp converted at runtime instead of the 16dp dimension
                // resource.
                params.topMargin = ClipEffectHelper.dpToPx(8.0f) + statusBarTop
                ivBack.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
        }
        // Returning CONSUMED stops the insets from being dispatched further, so child views must
        // not rely on receiving them.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentInformation = target as ConsentInformation
        // The consent update is emitted before any level check, so listeners are notified even
        // when logging is off.
        ConsentUtil.consentUpdated.emit(Event(true))
        if (LogConfig.isLevelEnabled(4)) {
            val message = com.mbridge.msdk.dycreator.baseview.a_2.m(
                "requestConsentInfoUpdate success available: ",
                consentInformation.isConsentFormAvailable,
                "TermUtil"
            )
            if (LogConfig.loggingEnabled) {
                AppLogger.info("TermUtil", message)
            }
        }
    }
}
