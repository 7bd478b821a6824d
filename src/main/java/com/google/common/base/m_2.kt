package com.google.common.base

import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.kit.Undo
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.firebase.analytics.FirebaseAnalytics
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The program's own helpers under the short name m_2 (not a Guava class): above all the
 * analytics event sender, which hands each event (a name and an optional Bundle of parameters)
 * to Firebase Analytics; also number rounding and comparison, and reading a text asset (all
 * static, in the companion).
 *
 * An instance is also the base of the program's ad callbacks (AdmobBaseAd.callback and its
 * listeners) and of a few state classes: the ad code calls h0(ad) when an ad has loaded, g0 when
 * it failed to load, i0 when it is shown and f0 when it is closed. Each does nothing here; a
 * listener overrides those it needs.
 */
open class m_2 {

    /** The ad has loaded. */
    open fun h0(ad: com.synerix.android.admob.ad.AdmobBaseAd) {}

    /** The ad failed to load. */
    open fun g0() {}

    /** The ad is shown. */
    open fun i0() {}

    /** The ad is closed. */
    open fun f0() {}

  companion object {

    private const val TAG = "EventAgent"

    /** The user's entitlement state as last read from AppSettings (set by the ads code). */
    @JvmField
    var a: Any? = null

    /** The UI mode manager, when one has been looked up; null otherwise. */
    @JvmField
    var b: UiModeManager? = null

    private fun send(event: String, params: Bundle?) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, "event: $event $params")
        val context: Context = try {
            App.instance
        } catch (e: Throwable) {
            // No application yet (the event comes before App.onCreate): the event is dropped.
            Log.w(TAG, "no application, event not sent: $event")
            return
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }

    /** Sends [event] with no parameters. */
    @JvmStatic
    fun j0(event: String) = send(event, null)

    /** Sends [event] with the given parameters (null for none). */
    @JvmStatic
    fun k0(event: String?, params: Bundle?) {
        if (event != null) send(event, params)
    }

    /** Sends [event] with the parameters that [fill] writes into a new Bundle. */
    @JvmStatic
    fun l0(event: String, fill: (Bundle) -> Any?) {
        val bundle = Bundle()
        fill(bundle)
        send(event, bundle)
    }

    /** Compares two values of which either may be null (null is the smallest). */
    @JvmStatic
    fun <T : Comparable<*>> t(a: T?, b: T?): Int = compareValues(a, b)

    /** Rounds to the nearest whole number (half up). */
    @JvmStatic
    fun D0(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun D0(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun C0(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun C0(value: Float): Int = value.roundToInt()

    /** Rounds to the nearest whole number as a Long. */
    @JvmStatic
    fun E0(value: Float): Long = value.roundToLong()

    @JvmStatic
    fun E0(value: Double): Long = value.roundToLong()

    /** The hash code of a long, as Long.hashCode gives it. */
    @JvmStatic
    fun V(value: Long): Int = value.hashCode()

    /** The whole text of the asset at [path] (UTF-8), or null when it can't be read. */
    @JvmStatic
    fun q0(context: Context, path: String): String? =
        try {
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Log.w(TAG, "can't read asset $path", e)
            null
        }

    /** The title of an AI style: its translated name when the style is known, else its name. */
    @JvmStatic
    fun N(context: Context, bean: AiStyleBean): String {
        val res = AiStyleBean.styleMap[bean.name] as? Int
        return if (res != null) context.getString(res) else bean.name
    }

    /** Runs [block] in a child scope and returns when it and all its children are done. */
    @JvmStatic
    suspend fun <R> Z0(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /**
     * Keeps an edit of [type] that touched the whole project in the undo history; an overlay edit
     * (one applied to all overlays) names the overlays, as the overlay undo restores only those named.
     */
    @JvmStatic
    fun G0(type: UndoType) {
        val overlays = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject?.pipClipList
        if (type.type == com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType.PIP && overlays != null) Undo.record(type, overlays) else Undo.record(type)
    }

    /** Keeps an edit of [type] that touched [clip] in the undo history (the whole project if null). */
    @JvmStatic
    fun H0(type: UndoType, clip: BaseInfo?) {
        if (clip == null) Undo.record(type) else Undo.record(type, clip)
    }

    /** Keeps an edit of [type] that touched [clips] in the undo history. */
    @JvmStatic
    fun I0(type: UndoType, clips: List<BaseInfo?>) = Undo.record(type, clips)

    /**
     * The cover as shown: [lite] (the cover's own picture) drawn over [bitmap] (the effects
     * layer), scaled to the size of [bitmap]. Null when either is missing or the copy fails.
     */
    @JvmStatic
    fun J0(bitmap: android.graphics.Bitmap?, lite: android.graphics.Bitmap?): android.graphics.Bitmap? {
        if (bitmap == null || lite == null) return null
        return try {
            val merged = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true) ?: return null
            val canvas = android.graphics.Canvas(merged)
            val dst = android.graphics.Rect(0, 0, merged.width, merged.height)
            canvas.drawBitmap(lite, null, dst, android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
            merged
        } catch (e: Throwable) {
            null
        }
    }

    /** CoverInfoUtils.applyCoverInfo: [info] keeps the captions and stickers on [project]. */
    @JvmStatic
    fun F0(info: com.synerix.android.media.editorbase.base.CoverInfo, project: com.synerix.android.media.editorbase.meishe.MediaEditProject?) {
        if (project != null) CoverInfoUtils.applyCoverInfo(info, project)
    }

    /** CoverInfoUtils.restoreCoverInfo: [info]'s VIP stickers go back on [project]. */
    @JvmStatic
    fun z0(info: com.synerix.android.media.editorbase.base.CoverInfo, project: com.synerix.android.media.editorbase.meishe.MediaEditProject) =
        CoverInfoUtils.restoreCoverInfo(info, project)

    /**
     * Puts a saved cover sticker back on [project]'s timeline: a custom animated sticker of the
     * installed template [packageId] over the whole project, showing the sticker's image, with
     * its saved look restored and its data bound to it. Nothing is added without an image or when
     * the timeline refuses the sticker.
     */
    @JvmStatic
    fun y0(
        sticker: com.synerix.android.media.editorbase.base.StickerInfo,
        project: com.synerix.android.media.editorbase.meishe.MediaEditProject,
        packageId: String
    ) {
        val image = sticker.targetImagePath ?: sticker.imagePath ?: return
        val added = project.addCustomAnimatedSticker(0L, project.durationUs, packageId, image) ?: return
        sticker.restore(added)
        added.zValue = sticker.zValue
        project.bindStickerData(added, sticker)
    }
}
}
