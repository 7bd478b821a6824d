/*
 * Runs the app's start-up sequence as one suspend call. When the SDK is not yet initialized it
 * first loads native libraries, then initializes the streaming SDK on the main thread and returns
 * early if that fails. Otherwise it stores the external files directory once and reads every
 * NewResLabel row from the resource database, retrying once after an SQLiteException. It compares
 * each label's updatedAt with the time saved in AppPrefs to flag changed categories, then loads
 * animations once and runs the media library step on the main thread. Next it refreshes three
 * cached AI responses in MMKV whose saved timestamps are older than
 * AiApiAgent.refreshIntervalMillis, and it ends by updating the resource database.
 */
package com.synerix.android.mvmaker.mveditor

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteException
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.util.Log
import animation.AnimationIdUtils
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import com.synerix.android.mvmaker.mveditor.network.model.AiItITemplateResponse
import com.synerix.android.mvmaker.mveditor.network.model.AiStyleResponse
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogImpl
import app.reflect.ViewExtensions
import report.ErrorReporter
import app.prefs.StreamingSdkConfig
import app.template.NewResLabel
import app.template2.BooleanEventPoster
import app.template2.TemplateCache
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The class itself has the suspend CoroutineScope receiver-lambda type, so an instance can be
 * passed straight to a coroutine builder such as launch; it holds the caller's SDK flag, the
 * application context and a weak activity reference.
 */
class AppInitCoroutine(
    private val isInitializedSdk: Boolean,
    private val appContext: Context,
    private val activityRef: WeakReference<Activity>
) : suspend CoroutineScope.() -> Unit {

    /** Runs the start-up steps when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Every step after the SDK init runs only if nvsNativeInitCoroutine returned true. Failures in
     * the label query, date parsing and each network refresh are caught and logged, so the later
     * steps still run.
     */
    suspend fun run() {
        val value = AppSettings.configValue
        // Native libraries are loaded only when the caller reports that the SDK is not yet
        // initialized.
        if (isInitializedSdk.not()) {
            // This flag is true only while the libraries load and the camera is probed, and is set
            // back to false right after.
            ActivityLifecycleTracker.isEffectPreloadSkipped = true
            try {
                // If the system loader throws, the fallback below loads the same core library and
                // then the other libraries through StreamingSdkConfig.
                System.loadLibrary("NvStreamingSdkCore")
            } catch (t: Throwable) {
                // A throw from any fallback load skips the loads after it in the list, and the
                // error is not rethrown.
                try {
                    StreamingSdkConfig.loadLibrary("NvStreamingSdkCore")
                    StreamingSdkConfig.loadLibrary("nvs-webp")
                    StreamingSdkConfig.loadLibrary("apminsighta")
                    StreamingSdkConfig.loadLibrary("apminsightb")
                    StreamingSdkConfig.loadLibrary("EncryptorP")
                    StreamingSdkConfig.loadLibrary("nms")
                    StreamingSdkConfig.loadLibrary("tobEmbedPagEncrypt")
                    StreamingSdkConfig.loadLibrary("buffer_pg")
                    StreamingSdkConfig.loadLibrary("file_lock_pg")
                    StreamingSdkConfig.loadLibrary("tensorflowlite_jni")
                    StreamingSdkConfig.loadLibrary("tensorflowlite_gpu_jni")
                    StreamingSdkConfig.loadLibrary("face_detector_v2_jni")
                } catch (t2: Throwable) {
                }
            }
            // On API 30 and above the camera count is queried once, and any exception from the
            // query is discarded.
            if (Build.VERSION.SDK_INT >= 30) {
                runCatching { Camera.getNumberOfCameras() }
            }
            ActivityLifecycleTracker.isEffectPreloadSkipped = false
        }
        // The SDK path is read on the current dispatcher before the switch to the main thread.
        val nvsSdkPath = StreamingSdkConfig.sdkPath()
        // Main.immediate runs the block without a re-dispatch when the caller is already on the
        // main thread.
        val nvsInitResult = withContext(Dispatchers.Main.immediate) {
            nvsNativeInitCoroutine(nvsSdkPath, activityRef)
        }
        // A false result ends start-up here, so none of the steps below run.
        if (!nvsInitResult) return
        // The outer check skips the whole block, including the isReflecting toggle, once the
        // directory path is known.
        if (TextUtils.isEmpty(StickFileUtils.realtimeExternalDir)) {
            val app = App.instance
            coil.request.p_2.c().getSharedPreferences("WebViewChromiumPrefs", 0)
            coil.request.p_2.c().getSharedPreferences("WebViewProfilePrefsDefault", 0)
            // isReflecting stays true only while the directory is resolved, and it is reset after
            // the block.
            ViewExtensions.isReflecting = true
            val context = appContext
            // Double-checked so the external dir path is resolved and stored only once
            if (TextUtils.isEmpty(StickFileUtils.realtimeExternalDir)) {
                // Locking on the StickFileUtils class object serialises concurrent runs, and the
                // inner check stops a second thread from writing the path again.
                synchronized(StickFileUtils::class.java) {
                    if (TextUtils.isEmpty(StickFileUtils.realtimeExternalDir)) {
                        // A null dir leaves realtimeExternalDir empty, so the next run tries again.
                        val externalFilesDir = context.getExternalFilesDir(null)
                        if (externalFilesDir != null) {
                            val absolutePath = externalFilesDir.absolutePath
                            // Both the pref under external_dir_path and the in-memory field get
                            // the absolute path, not the canonical one.
                            AppPrefs.putString("external_dir_path", absolutePath)
                            StickFileUtils.realtimeExternalDir = absolutePath
                            // canonicalPath is computed and its value is not kept. An IOException
                            // from it is ignored and does not undo the path stored above.
                            try {
                                externalFilesDir.canonicalPath
                            } catch (e: IOException) {
                            }
                        }
                    }
                }
            }
            ViewExtensions.isReflecting = false
        }
        // A throw from scheduling the data clear is discarded, so start-up continues.
        runCatching { ActivityLifecycleTracker.scheduleDataClear() }
        TemplateCache.getCategoryPrefs()
        var labels: List<NewResLabel>
        var retried = false
        // On an SQLiteException the database is reopened and the query runs once more
        while (true) {
            // labels is reset on every pass, so a failed attempt leaves it empty rather than
            // holding part of a list.
            labels = emptyList()
            // counted records whether this pass incremented the shared query counter. The catch
            // blocks decrement only in that case, which keeps increments and decrements paired.
            val activeQueries = ResourceDbHandler.activeQueryCount
            var counted = false
            try {
                // Only the retry pass reopens the helper before the database is opened again.
                if (retried) {
                    ResourceDbHandler.getDbHelper().reopen()
                }
                val database = ResourceDbHandler.getDbHelper().openDatabase()
                // A null database leaves labels empty and leaves the loop without logging an
                // error.
                if (database != null) {
                    activeQueries.incrementAndGet()
                    counted = true
                    val list = ArrayList<NewResLabel>()
                    // Every row is read in cursor order and turned into one NewResLabel.
                    val cursor = database.rawQuery("SELECT * FROM NewResLabel", null)
                    // finally closes the cursor even when moving the cursor or adding a row
                    // throws.
                    try {
                    if (cursor.moveToFirst()) {
                        do {
                            // A column that can't be read falls back to "" or 0
                            val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }
                                .getOrDefault("")
                            val baseId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("baseId")) }
                                .getOrDefault(0)
                            val count = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("count")) }
                                .getOrDefault(0)
                            val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }
                                .getOrDefault("")
                            val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }
                                .getOrDefault("")
                            val subtypes = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("subtypes")) }
                                .getOrDefault("")
                            // The constructor takes baseId and count first, which differs from the
                            // order the columns are read.
                            list.add(NewResLabel(baseId, count, id, updatedAt, type, subtypes))
                        } while (cursor.moveToNext())
                    }
                    } finally {
                    cursor.close()
                    }
                    activeQueries.decrementAndGet()
                    labels = list
                }
            } catch (e: SQLiteException) {
                // The first SQLiteException is logged and reported, and the loop runs again with
                // retried set. A second one falls through to break with labels empty.
                if (counted) activeQueries.decrementAndGet()
                LogImpl.logError("ResourceDb::Handler", { "query NewResLabel failed" }, e)
                ErrorReporter.reportException(e)
                if (!retried) {
                    retried = true
                    continue
                }
            } catch (e: Throwable) {
                // Any other failure is logged and reported once, with no retry.
                if (counted) activeQueries.decrementAndGet()
                LogImpl.logError("ResourceDb::Handler", { "query NewResLabel error" }, e)
                ErrorReporter.reportException(e)
            }
            // Each path that does not continue reaches this break, so the loop runs at most twice.
            break
        }
        var changed = false
        // Each label is compared by its own type-prefixed pref keys, so categories are tracked
        // independently.
        for (label in labels) {
            val updatedAt = label.updatedAt
            // A null or unparsable updatedAt yields 0, which is not greater than the default saved
            // time of 0, so such a label does not count as a change.
            val time = if (updatedAt != null) {
                try {
                    val dateTime = OffsetDateTime.parse(updatedAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    Date(dateTime.toInstant().toEpochMilli()).time
                } catch (e: Throwable) {
                    LogImpl.logError("TimeSaveImpl", { "method->init parse updatedAt failed" }, e)
                    0L
                }
            } else {
                0L
            }
            // A null type becomes an empty string, which gives keys such as "_entrance" and
            // "_category_time".
            val type = label.type ?: ""
            val entranceKey = type + "_entrance"
            val timeKey = type + "_category_time"
            val savedTime = AppPrefs.getLong(timeKey, 0L)
            // The summary line is built only when level 4 logging is enabled.
            if (LogImpl.isLevelEnabled(4)) {
                val msg = "method->init type: " + type + " curUpdatedTime: " + time + " baseId: " + label.baseId +
                    " count: " + label.count + " subTypes: " + label.subtypes
                Log.i("TimeSaveImpl", msg)
                if (LogImpl.debugEnabled) {
                    LogHelper.info("TimeSaveImpl", msg)
                }
            }
            // Only a strictly newer time writes prefs. For example, with a saved time of 1000 and
            // a parsed time of 2000 the bitmap, base id, subtypes, entrance flag and time 2000 are
            // stored; a later run that again parses 2000 writes nothing.
            if (time > savedTime) {
                val count = label.count ?: 0
                // One "1" flag per item of the category
                val builder = StringBuilder()
                // A count of 3 gives "111". A count of 0 or below gives an empty string, because
                // 1..0 is an empty range.
                for (i in 1..count) {
                    builder.append("1")
                }
                AppPrefs.putString(type + "_category_bitmap", builder.toString())
                // A null baseId is stored as -1, and null subtypes are stored as an empty string.
                AppPrefs.putInt(type + "_category_base_id", label.baseId ?: -1)
                AppPrefs.putString(type + "_category_subtypes", label.subtypes ?: "")
                AppPrefs.putBoolean(entranceKey, true)
                AppPrefs.putLong(timeKey, time)
                changed = true
            }
        }
        // Posts true if at least one category was updated, and false otherwise, including when no
        // labels were read.
        BooleanEventPoster.invoke(changed)
        val categoryLiveData = TemplateCache.defaultCategory
        // The flag is set before the loads run, so a later run skips them even if a load throws.
        if (!AnimationIdUtils.isInitialized) {
            AnimationIdUtils.isInitialized = true
            ResourceDbHandler.loadCaptionAnimations(null)
            ResourceDbHandler.loadVideoAnimations(null)
        }
        // The media library step runs on the main thread, and the next step waits for it to
        // finish.
        withContext(Dispatchers.Main.immediate) {
            MediaLibraryUtilCoroutine(appContext).run()
        }
        // All three AI refreshes sit inside this null check, so none of them run without MMKV.
        // Each refresh saves its timestamp only after a valid response, so a failed request is
        // tried again on the next start.
        val mmkv = AiApiAgent.getMmkv()
        if (mmkv != null) {
            val lastTime = mmkv.getLong("style_response_timestampV3", 0L)
            // With no saved timestamp, lastTime is 0 and the difference equals the current epoch
            // milliseconds.
            val timeDiff = System.currentTimeMillis() - lastTime
            if (timeDiff > AiApiAgent.refreshIntervalMillis) {
                if (LogImpl.isLevelEnabled(2)) {
                    val msg = "------------- pullAiImageStyle start --------------"
                    Log.v("AiApiAgent::", msg)
                    if (LogImpl.debugEnabled) {
                        LogHelper.verbose("AiApiAgent::", msg)
                    }
                }
                try {
                    // A malformed host string throws here and is handled by the catch below, like
                    // a failed request.
                    val url = URL(AiApiAgent.getAiHost() + "/v1/ml/tensorapi/image/style")
                    val headers = AiApiAgent.buildGetHeaders(url)
                    if (LogImpl.isLevelEnabled(2)) {
                        val hm = "headers: $headers"
                        Log.v("AiApiAgent::", hm)
                        if (LogImpl.debugEnabled) {
                            LogHelper.verbose("AiApiAgent::", hm)
                        }
                    }
                    // The GET response is logged and then parsed; this refresh caches the raw
                    // response string unchanged.
                    val resp = ErrorReporter.executeRequest(url, "GET", headers, null)
                    if (LogImpl.isLevelEnabled(2)) {
                        val rm = "response: $resp"
                        Log.v("AiApiAgent::", rm)
                        if (LogImpl.debugEnabled) {
                            LogHelper.verbose("AiApiAgent::", rm)
                        }
                    }
                    val parsed = GsonHelper.fromJson(AiStyleResponse::class.java, resp)
                    // The timestamp and body are saved only if the response parses, reports
                    // success and is non-blank. Otherwise the stale timestamp makes the next start
                    // request again.
                    if (parsed != null && parsed.isSuccess() && resp != null && !resp.isBlank()) {
                        AiApiAgent.getMmkv()?.putLong("style_response_timestampV3", System.currentTimeMillis())
                        AiApiAgent.getMmkv()?.putString("style_response", resp)
                    }
                } catch (e: Throwable) {
                    // Any failure is logged without rethrowing, so the template refresh below
                    // still runs.
                    LogImpl.logError("AiApiAgent::", { "pullAiImageStyle" }, e)
                }
                if (LogImpl.isLevelEnabled(2)) {
                    val endMsg = "------------- pullAiImageStyle end --------------"
                    Log.v("AiApiAgent::", endMsg)
                    if (LogImpl.debugEnabled) {
                        LogHelper.verbose("AiApiAgent::", endMsg)
                    }
                }
            }
            // MMKV is fetched again rather than reusing the earlier reference, and a null here
            // skips the last two refreshes.
            val mmkv2 = AiApiAgent.getMmkv()
            if (mmkv2 != null) {
                val lastTs = mmkv2.getLong("template_style_response_timestamp", 0L)
                if (System.currentTimeMillis() - lastTs > AiApiAgent.refreshIntervalMillis) {
                    if (LogImpl.isLevelEnabled(2)) {
                        val msg = "------------- pullItITemplates start --------------"
                        Log.v("AiApiAgent::", msg)
                        if (LogImpl.debugEnabled) {
                            LogHelper.verbose("AiApiAgent::", msg)
                        }
                    }
                    try {
                        val url = URL(AiApiAgent.getAiHost() + "/v1/ml/img2img/template")
                        val headers = AiApiAgent.buildGetHeaders(url)
                        if (LogImpl.isLevelEnabled(2)) {
                            val hm = "headers: $headers"
                            Log.v("AiApiAgent::", hm)
                            if (LogImpl.debugEnabled) {
                                LogHelper.verbose("AiApiAgent::", hm)
                            }
                        }
                        val resp = ErrorReporter.executeRequest(url, "GET", headers, null)
                        if (LogImpl.isLevelEnabled(2)) {
                            val rm = "response: $resp"
                            Log.v("AiApiAgent::", rm)
                            if (LogImpl.debugEnabled) {
                                LogHelper.verbose("AiApiAgent::", rm)
                            }
                        }
                        val parsed = GsonHelper.fromJson(AiItITemplateResponse::class.java, resp)
                        // Unlike the first refresh, this one stores only the data list, serialized
                        // again with listToJson, and only when the list has at least one item.
                        if (parsed != null && parsed.isSuccess) {
                            val items = parsed.getData()
                            if (items != null && items.isNotEmpty()) {
                                AiApiAgent.getMmkv()?.putLong("template_style_response_timestamp", System.currentTimeMillis())
                                AiApiAgent.getMmkv()?.putString("template_response", GsonHelper.listToJson(items))
                            }
                        }
                    } catch (t: Throwable) {
                        LogImpl.logError("AiApiAgent::", { "pullItITemplates" }, t)
                    }
                    if (LogImpl.isLevelEnabled(2)) {
                        val msg = "------------- pullItITemplates end --------------"
                        Log.v("AiApiAgent::", msg)
                        if (LogImpl.debugEnabled) {
                            LogHelper.verbose("AiApiAgent::", msg)
                        }
                    }
                }
                val mmkv3 = AiApiAgent.getMmkv()
                if (mmkv3 != null) {
                    val lastTs2 = mmkv3.getLong("iti_style_response_timestamp", 0L)
                    // Same staleness check as above, using its own timestamp key.
                    if (System.currentTimeMillis() - lastTs2 > AiApiAgent.refreshIntervalMillis) {
                        if (LogImpl.isLevelEnabled(2)) {
                            val msg = "------------- pullItIStyles start --------------"
                            Log.v("AiApiAgent::", msg)
                            if (LogImpl.debugEnabled) {
                                LogHelper.verbose("AiApiAgent::", msg)
                            }
                        }
                        try {
                            val url = URL(AiApiAgent.getAiHost() + "/v1/ml/img2img/style")
                            val headers = AiApiAgent.buildGetHeaders(url)
                            if (LogImpl.isLevelEnabled(2)) {
                                val hm = "headers: $headers"
                                Log.v("AiApiAgent::", hm)
                                if (LogImpl.debugEnabled) {
                                    LogHelper.verbose("AiApiAgent::", hm)
                                }
                            }
                            val resp = ErrorReporter.executeRequest(url, "GET", headers, null)
                            if (LogImpl.isLevelEnabled(2)) {
                                val rm = "response: $resp"
                                Log.v("AiApiAgent::", rm)
                                if (LogImpl.debugEnabled) {
                                    LogHelper.verbose("AiApiAgent::", rm)
                                }
                            }
                            // Uses the same response type as the first refresh but a different
                            // endpoint, and stores only a non-empty data list under its own keys.
                            val parsed = GsonHelper.fromJson(AiStyleResponse::class.java, resp)
                            if (parsed != null && parsed.isSuccess()) {
                                val styles = parsed.data
                                if (styles != null && styles.isNotEmpty()) {
                                    AiApiAgent.getMmkv()?.putLong("iti_style_response_timestamp", System.currentTimeMillis())
                                    AiApiAgent.getMmkv()?.putString("iti_style_response", GsonHelper.listToJson(styles))
                                }
                            }
                        } catch (t: Throwable) {
                            LogImpl.logError("AiApiAgent::", { "pullItIStyles" }, t)
                        }
                        if (LogImpl.isLevelEnabled(2)) {
                            val msg = "------------- pullItIStyles end --------------"
                            Log.v("AiApiAgent::", msg)
                            if (LogImpl.debugEnabled) {
                                LogHelper.verbose("AiApiAgent::", msg)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a successful SDK init. It sits outside the MMKV checks, so it runs
        // even when MMKV is unavailable.
        ResourceDbHandler.updateResourceDb(appContext)
    }
}
