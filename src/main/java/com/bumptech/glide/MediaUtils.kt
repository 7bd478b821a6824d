/*
 * Gathers stateless helpers for a video editor, grouped in the companion object. The groups are:
 * packing durations into tagged longs, blending colors in linear light, loading visual-effect
 * configs and their shader, image, video and PAG resources, compiling and linking GL shader
 * programs, adding captions to an editing project, deciding whether paid items are still locked,
 * computing RecyclerView scrollbar values, and small view, resource and package lookups. Effect
 * configs flow through loadVfxConfig, which checks VfxConfigCache, parses config.json with
 * createVfxGson, fills missing resources with loadAssetsVfxResources or loadFileVfxResources, then
 * caches the result. Shader programs flow through createShaderProgram, compileShader and
 * checkGlError; every drained GL error goes to recordGlError, which updates the shared
 * glErrorCode. The lock checks build a RewardParam key and ask RewardPrefs whether it was
 * unlocked.
 */
package com.bumptech.glide

import android.app.AppOpsManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES10
import android.opengl.GLES20
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import animations.AnimationIdUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.VfxSegment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoAnimationInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.base.VoiceFxInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.compoundCaptionFont
import com.synerix.android.media.editorbase.meishe.CompoundInstallFailureMessage
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.MeisheLazyProvider
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.vfx.effect.util.ProgramLinkErrorMessage
import com.synerix.android.vfx.effect.util.ShaderCompileErrorMessage
import com.synerix.android.vfx.vfx.model.VFXConfig
import com.synerix.android.vfx.vfx.model.VFXShaderConfig
import com.synerix.android.vfx.vfx.model.VFXType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import app.util.CommonUtils
import device.DeviceInfo
import app.media.filter.ExtensionFileFilter
import app.media.filter.MediaFileFilter
import java.io.BufferedOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.Buffer
import okio.FileMetadata
import okio.Path
import okio.Path.Companion.toPath
import org.xmlpull.v1.XmlPullParser
import report.ErrorReporter
import vfx.asset.BufferType
import vfx.asset.ImagesAsset
import vfx.asset.MediaConstants
import vfx.asset.PagAsset
import vfx.asset.ShaderInput as VfxImageType
import vfx.asset.VfxTypeAdapter
import vfx.asset.VideoAsset

/**
 * Subclasses only supply getLabel; every helper sits in the companion object and needs no
 * instance.
 */
abstract class MediaUtils {
    abstract fun getLabel(): String

    companion object {
        @JvmField
        @Volatile
        var application: Application? = null

        /**
         * Error code from the most recent recordGlError call; stays null until the first GL error
         * is recorded.
         */
        @JvmField
        var glErrorCode: Int? = null

        @JvmField
        var uiModeManager: UiModeManager? = null

        private const val CLOSEABLE_TAG = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
        /**
         * Equals 4611686018426 ms written in nanoseconds plus 999,999. That millisecond bound is
         * the one encodeMillis uses to decide whether a value still fits the nanosecond form.
         */
        const val MAX_NANOS: Long = 4611686018426999999L

        // Raw duration value stored in milliseconds: the lowest bit marks the unit.
        fun encodeLongRange(value: Long): Long {
            // Shifts left and sets bit 0, so 7 becomes 15. The shift drops the top bit, so callers
            // pass values already clamped to ±4611686018427387903.
            return (value shl 1) + 1L
        }

        fun encodeMillis(value: Long): Long {
            // Values up to about ±4.6e12 ms still fit in a shifted long once multiplied by
            // 1,000,000. For example, 5 ms becomes 5,000,000 ns and is stored as 10,000,000 with
            // bit 0 clear.
            return if (value in -4611686018426L..4611686018426L) {
                encodeNanos(value * 1000000)
            } else {
                // Out-of-range values stay in milliseconds with the unit bit set. For example,
                // 5e12 ms is stored as 10,000,000,000,001.
                encodeLongRange(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        // Raw duration value stored in nanoseconds.
        fun encodeNanos(value: Long): Long {
            // Bit 0 stays clear and marks the value as nanoseconds, so 3 ns is stored as 6.
            return value shl 1
        }

        fun roundToInt(value: Float): Int {
            // NaN goes through toInt, which yields 0 in Kotlin; Float.roundToInt would throw on
            // NaN instead.
            return if (value.isNaN()) value.toInt() else value.roundToInt()
        }

        /**
         * Blends two ARGB colors by fraction, interpolating RGB in linear light and alpha
         * directly. For black 0xFF000000 to white 0xFFFFFFFF at 0.5, each channel becomes linear
         * 0.5, which maps back to sRGB 0.7354, then 187.5, rounded to 188. The result is
         * 0xFFBCBCBC rather than the 0xFF808080 of a plain sRGB blend.
         */
        fun blendArgbColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // The early returns skip the pow calls when nothing needs blending and clamp fractions
            // outside [0, 1] to the end colors.
            if (startColor == endColor) return startColor
            if (fraction <= 0.0f) return startColor
            if (fraction >= 1.0f) return endColor

            val sa = ((startColor shr 24) and 0xff) / 255.0f
            val sr = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
            val sg = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
            val sb = srgbToLinear((startColor and 0xff) / 255.0f)

            val er = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
            val eg = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
            val eb = srgbToLinear((endColor and 0xff) / 255.0f)
            // Alpha is not gamma-encoded, so it is only scaled to [0, 1] and never passed through
            // srgbToLinear.
            val ea = ((endColor shr 24) and 0xff) / 255.0f

            // interpolate in linear space
            val a = (ea - sa) * fraction + sa
            val r = (er - sr) * fraction + sr
            val g = (eg - sg) * fraction + sg
            val b = (eb - sb) * fraction + sb

            // convert back to sRGB in the [0..255] range
            val r255 = linearToSrgb(r) * 255.0f
            val g255 = linearToSrgb(g) * 255.0f
            val b255 = linearToSrgb(b) * 255.0f

            // Shifting a value up to 255 by 24 can set the sign bit; the later OR still produces
            // the right ARGB int.
            val alpha = Math.round(a * 255.0f) shl 24
            val argb = (Math.round(r255) shl 16) or alpha or (Math.round(g255) shl 8)
            return Math.round(b255) or argb
        }

        /**
         * Writes the bitmap as a JPEG at quality 90 into maskDir, named fileName plus ".jpg".
         * Returns the absolute path, or an empty string after any failure.
         */
        fun saveBitmapAsJpeg(bitmap: Bitmap, maskDir: String, fileName: String): String {
            var file: File? = null
            var outputStream: OutputStream? = null
            try {
                // When createFile returns null, the file!! below throws, and the catch turns that
                // into an empty result.
                file = StickFileUtils.createFile(maskDir, "$fileName.jpg")
                if (file != null && !file.exists()) {
                    file.createNewFile()
                }
                outputStream = BufferedOutputStream(FileOutputStream(file!!))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                return file.absolutePath
            } catch (th: Throwable) {
                // Removes any partly written file so a failed save leaves nothing behind; a
                // failing delete is swallowed by runCatching.
                if (file != null) {
                    runCatching {
                        file.delete()
                    }
                }
                ErrorReporter.report(th)
                return ""
            } finally {
                // Runs on success and on failure, so the stream opened above is closed on both
                // paths.
                outputStream?.close()
            }
        }

        /**
         * Logs the path when level 4 logging is on. With no caption, onConsume is called at once
         * so the caller's continuation still runs. Otherwise compoundCaptionFont runs in a
         * coroutine launched on CommonUtils.createMainScope(), and this method returns before that
         * work finishes.
         */
        fun fillCustomFontIfNeeded(
            caption: NvsTimelineCompoundCaption?,
            resPath: String,
            onConsume: (() -> Unit)?
        ) {
            if (CommonUtils.isLevelEnabled(4)) {
                val message = "method->fillCustomFontIfNeeded resPath: $resPath"
                Log.i("NvCaptionUtils", message)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("NvCaptionUtils", message)
                }
            }
            if (caption == null) {
                onConsume?.invoke()
                return
            }
            CommonUtils.createMainScope().launch { compoundCaptionFont(onConsume, resPath, caption) }
        }

        /**
         * Copies an animation config onto the two-thumb seek bar. Through the extensions at the
         * end of the file, the maximum is captionDurationMs, left is the in effect and right is
         * the out effect, each with its selectStatus and durationMs. postInvalidate then schedules
         * a redraw.
         */
        fun bindSeekBars(seekBar: DoubleSeekBar, param: AnimationConfig) {
            seekBar.maxValue = param.maxValue
            seekBar.leftVisibility = param.left.visible
            seekBar.leftProgress = param.left.progress
            seekBar.rightVisibility = param.right.visible
            seekBar.rightProgress = param.right.progress
            seekBar.postInvalidate()
        }

        /**
         * Maps the editing source to a reward category key; "pip" and "sticker" have their own
         * keys and any other value, including "video", gets "video_animation". getToolName maps
         * all of these keys back to the same animation label.
         */
        fun toAnimationCategory(from: String): String {
            return if (from == "pip") {
                "pip_animation"
            } else if (from == "sticker") {
                "sticker_animation"
            } else {
                "video_animation"
            }
        }

        /**
         * Sets the view's height to track count times the track height; zero or negative counts
         * leave the layout unchanged.
         */
        fun setViewHeightByTracks(trackCnt: Int, view: View) {
            if (trackCnt <= 0) {
                return
            }
            // Each track's height is rounded up before multiplying. For example, 40.5 px and 3
            // tracks give 41 × 3 = 123 px, not ceil(121.5) = 122.
            val trackHeight =
                ceil(view.context.resources.getDimension(R.dimen.track_height)).toInt() * trackCnt
            val params = view.layoutParams
            params.height = trackHeight
            view.layoutParams = params
        }

        /**
         * Returns the cached application, or looks it up by reflection on first use.
         * ActivityThread.currentApplication is tried first, then AppGlobals.getInitialApplication.
         * Any reflection failure is logged and leaves the result null, so a later call tries
         * again.
         */
        fun getApplication(): Application? {
            if (application == null) {
                try {
                    application = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Application?
                    if (application == null) {
                        application = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application?
                    }
                } catch (e: Exception) {
                    Log.e("AppUtil", "exception: $e")
                }
            }
            return application
        }

        fun setVisibleOrInvisible(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        /**
         * resolveAttribute follows references (the true argument). A resourceId of 0 means the
         * attribute did not resolve to a resource, so defResId is returned instead.
         */
        fun getThemeResourceId(
            context: Context,
            themeAttr: Int,
            defResId: Int
        ): Int {
            val typeValue = TypedValue()
            context.theme.resolveAttribute(themeAttr, typeValue, true)
            return if (typeValue.resourceId != 0) typeValue.resourceId else defResId
        }

        /**
         * Builds and always throws a MissingFieldException naming every required field not yet
         * decoded. seen and goldenMask are bitmasks over the descriptor's elements, where bit i
         * stands for element i.
         */
        fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val fields: MutableList<String> = ArrayList()
            // Keeps bits that are required but unseen. For example, seen 0b101 with goldenMask
            // 0b111 gives 0b010, so only element 1 is reported.
            var missingFieldsBits: Int = seen.inv() and goldenMask
            // All 32 bits are scanned, so only the first 32 elements of a descriptor can be
            // reported by one call.
            for (i in 0 until 32) {
                if ((missingFieldsBits and 1) != 0) {
                    fields.add(descriptor.getElementName(i))
                }
                missingFieldsBits = missingFieldsBits ushr 1
            }
            val serialName: String = descriptor.serialName
            // One missing field gets the singular message; several get the plural form with the
            // list printed.
            val message = if (fields.size == 1) {
                "Field '" + fields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields $fields are required for type with serial name '$serialName', but they were missing"
            }
            throw MissingFieldException(fields, message, null)
        }

        /**
         * Reads size integers for one GL query into a fresh array; like every GL call, it needs a
         * current GL context on the calling thread.
         */
        fun getGlIntegers(pname: Int, size: Int): IntArray {
            val values = IntArray(size)
            GLES10.glGetIntegerv(pname, values, 0)
            return values
        }

        /**
         * Int.toString(16) is signed and lowercase, so 255 gives "0xff" and -1 gives "0x-1".
         */
        fun toHexString(value: Int): String {
            return "0x" + value.toString(16)
        }

        /**
         * Returns the largest number among the entry names of mattingDir, each read as a Long
         * after removing ".jpg". For example, "1200.jpg" and "3400.jpg" give 3400. A null, empty,
         * missing or empty directory gives 0.
         */
        fun getLatestMattedTime(mattingDir: String?): Long {
            if (mattingDir.isNullOrEmpty()) {
                return 0L
            }
            val files: MutableList<Long> = ArrayList()
            val file = File(mattingDir)
            if (file.exists()) {
                val list = file.list()
                val currentFileList = ArrayList<Long>()
                if (list != null) {
                    for (name in list) {
                        // Every entry must be a number once ".jpg" is removed, wherever that text
                        // appears in the name; any other name makes toLong throw
                        // NumberFormatException out of this method.
                        val stringValue = name.replace(".jpg", "")
                        currentFileList.add(stringValue.toLong())
                    }
                }
                files.addAll(currentFileList)
                files.sort()
            }

            if (CommonUtils.isLevelEnabled(3)) {
                val baseLog = "getLatestMattedTime mattingDir: $mattingDir"
                Log.d("MattingUtils", baseLog)
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MattingUtils", baseLog)
                }
            }
            if (!files.isEmpty()) {
                return Collections.max(files)
            }
            return 0L
        }

        /**
         * Index 0 of a fresh Throwable's stack is this method itself, so index 1 is the frame that
         * called it. The result looks like ".(File.kt:42) method()".
         */
        fun getCallerLocation(): String {
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber}) ${element.methodName}()"
        }

        fun getCallerFileLine(): String {
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber})"
        }

        /**
         * Both checks use require, so a non-file scheme or a null path throws
         * IllegalArgumentException with the uri in the message.
         */
        fun uriToFile(uri: Uri): File {
            require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            val path: String? = uri.path
            require(path != null) { "Uri path is null: $uri" }
            return File(path)
        }

        /**
         * Returns the per-media folder under the segment root, named after the media's path,
         * creating it when missing. Returns null when the root is unavailable or the folder still
         * does not exist after mkdirs.
         */
        fun getMediaDirPath(mediaInfo: MediaInfo): String? {
            val name = mediaInfo.nameFromPath
            val rootDir = StickFileUtils.getOrCreateDir(StickFileUtils.segmentDir)
            var mediaDir: String? = null
            if (rootDir != null) {
                val dir = File(rootDir, name)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                if (dir.exists()) {
                    mediaDir = dir.absolutePath
                }
            }
            return mediaDir
        }

        /**
         * Records one GL error. The GL context report is built first, with its failures swallowed,
         * then the message is logged with a stack trace at level 3, and errorCode is kept in
         * glErrorCode.
         */
        fun recordGlError(errorCode: Int, message: String) {
            val th: Throwable = try {
                runCatching {
                    reportGlInfo(message)
                }
                // error() always throws IllegalStateException, and the catch below keeps it. That
                // gives a Throwable carrying message and the current stack for the log.
                error(message)
            } catch (e: Throwable) {
                e
            }
            if (CommonUtils.isLevelEnabled(3)) {
                val logBuffer = StringWriter()
                val pw = PrintWriter(logBuffer)
                th.printStackTrace(pw)
                pw.flush()
                val logStr = logBuffer.toString()
                Log.d("GlExtUtils", logStr)
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("GlExtUtils", logStr)
                }
            }
            // The end state is the same as a plain assignment: glErrorCode always holds errorCode
            // afterwards.
            val lastCode = glErrorCode
            if (lastCode == null || lastCode != errorCode) {
                glErrorCode = errorCode
            }
        }

        /**
         * -1 gives "UNKNOWN" without a lookup. An id the resources do not know throws, and the
         * catch returns "?" followed by the id, for example "?2131230".
         */
        fun getResourceNameOrUnknown(resId: Int, context: Context): String {
            return try {
                if (resId != -1) context.resources.getResourceEntryName(resId) else "UNKNOWN"
            } catch (th: Exception) {
                "?$resId"
            }
        }

        /**
         * Shows the 1-based position badge only when the item is not marked out and the index is
         * positive. When isOut is true, the text is left as it was.
         */
        fun bindIndexBadge(tvIndex: TextView, visibleIndex: Int, isOut: Boolean) {
            if (isOut) {
                tvIndex.visibility = View.GONE
                return
            }
            tvIndex.visibility = if (visibleIndex > 0) View.VISIBLE else View.GONE
            tvIndex.text = visibleIndex.toString()
        }

        /**
         * A view without an id, or with one the resources do not know, makes getResourceEntryName
         * throw, which is reported as "UNKNOWN".
         */
        fun getViewResourceName(view: View): String {
            return try {
                view.context.resources.getResourceEntryName(view.id)
            } catch (th: Exception) {
                "UNKNOWN"
            }
        }

        /**
         * Same visibility rule as bindIndexBadge, but leaves the text untouched and takes any
         * View.
         */
        fun setIndexVisibility(tvIndex: View, isOut: Boolean, visibleIndex: Int) {
            if (isOut) {
                tvIndex.visibility = View.GONE
                return
            }
            tvIndex.visibility = if (visibleIndex > 0) View.VISIBLE else View.GONE
        }

        /**
         * Maps a reward key to its display name. The four animation keys share one label, "ai_tti"
         * uses fixed English text, and any unknown key falls back to "Pro Feature".
         */
        fun getToolName(context: Context, param: RewardParam): String {
            return when (param.key) {
                "filter" -> context.getString(R.string.vidma_editor_tool_filter)
                "adjust" -> context.getString(R.string.vidma_editor_tool_adjust)
                "chroma" -> context.getString(R.string.vidma_chroma_key)
                "sticker" -> context.getString(R.string.vidma_editor_tool_sticker)
                "watermark" -> context.getString(R.string.vidma_remove_watermark)
                "extract" -> context.getString(R.string.vidma_extract_audio)
                "stock" -> context.getString(R.string.vidma_stock)
                "gif" -> context.getString(R.string.vidma_gif)
                "fx" -> context.getString(R.string.vidma_effects_title)
                "freeze" -> context.getString(R.string.editor_freeze)
                "reverse" -> context.getString(R.string.editor_reverse)
                "template" -> context.getString(R.string.template)
                "template_customize" -> context.getString(R.string.vidma_customize_template)
                "video_animation" -> context.getString(R.string.vidma_animation)
                "text_animation" -> context.getString(R.string.vidma_animation)
                "pip_animation" -> context.getString(R.string.vidma_animation)
                "sticker_animation" -> context.getString(R.string.vidma_animation)
                "transition" -> context.getString(R.string.transition)
                "keyframe" -> context.getString(R.string.vidma_keyframe)
                "ai_tti" -> "Text To Image"
                "voicefx" -> context.getString(R.string.sound_effect)
                else -> "Pro Feature"
            }
        }

        /**
         * Only -1 is handled specially; any other id the resources do not know throws
         * Resources.NotFoundException to the caller.
         */
        fun getLayoutName(id: Int, layout: MotionLayout): String {
            return if (id == -1) "UNDEFINED" else layout.context.resources.getResourceEntryName(
                id
            )
        }

        /**
         * Writes a 1 or 0 presence flag before the object. The reading side must read that int
         * first and rebuild the object only when it is 1, or the parcel falls out of step.
         */
        fun writeParcelableOrNull(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Uses the same argument layout as the stock key in isVipStock, with "sticker" as the key
         * and the media's resource category as the id.
         */
        fun toStickerInfo(mediaInfo: MediaInfo): RewardParam {
            return RewardParam("sticker", 1, mediaInfo.resourceCategory, 0, null, null, null, null, null, 504)
        }

        /**
         * Builds the reward key for a combo animation; this key and the in and out keys differ
         * only in the id. The category comes from toAnimationCategory(from). For example,
         * inAnimationName "fade" from "pip" gives category "pip_animation" and id "combo_fade".
         */
        fun toComboAnimationInfo(
            animationInfo: VideoAnimationInfo,
            from: String
        ): RewardParam {
            val animationCategory = toAnimationCategory(from)
            // With no animation name, the id is derived from the animation's source path by
            // AnimationIdUtils, or is empty when that returns null. The combo_ prefix is not added
            // in that case.
            return if (animationInfo.getInAnimationId().isBlank()) {
                val animationId: String? = AnimationIdUtils.getAnimationId(animationInfo.getInAnimation())
                RewardParam(
                    animationCategory,
                    1,
                    animationId ?: "",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            } else {
                // The combo key reuses the in-animation name, since a combo is stored in the
                // in-animation slot.
                RewardParam(
                    animationCategory,
                    1,
                    "combo_${animationInfo.getInAnimationId()}",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            }
        }

        /**
         * Same construction as toComboAnimationInfo, but the named case is prefixed "in_", so
         * "fade" gives "in_fade".
         */
        fun toInAnimationInfo(
            animationInfo: VideoAnimationInfo,
            from: String
        ): RewardParam {
            val animationCategory = toAnimationCategory(from)
            return if (animationInfo.getInAnimationId().isBlank()) {
                val animationId: String? = AnimationIdUtils.getAnimationId(animationInfo.getInAnimation())
                RewardParam(
                    animationCategory,
                    1,
                    animationId ?: "",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            } else {
                RewardParam(
                    animationCategory,
                    1,
                    "in_${animationInfo.getInAnimationId()}",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            }
        }

        /**
         * Reads the out-animation name and source path instead, and prefixes "out_", so "slide"
         * gives "out_slide".
         */
        fun toOutAnimationInfo(
            animationInfo: VideoAnimationInfo,
            from: String
        ): RewardParam {
            val animationCategory = toAnimationCategory(from)
            return if (animationInfo.getOutAnimationId().isBlank()) {
                val animationId: String? = AnimationIdUtils.getAnimationId(animationInfo.getOutAnimation())
                RewardParam(
                    animationCategory,
                    1,
                    animationId ?: "",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            } else {
                RewardParam(
                    animationCategory,
                    1,
                    "out_${animationInfo.getOutAnimationId()}",
                    0,
                    null,
                    from,
                    null,
                    null,
                    null,
                    472
                )
            }
        }

        /**
         * True when the attribute exists in the Android namespace, whatever its value, an empty
         * value included.
         */
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            return parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                name
            ) != null
        }

        /**
         * Locked means the info has a combo in-package, its in resource is paid, and the
         * "video_animation" combo key has not been unlocked. A null info is never locked.
         */
        fun isVipComboAnimation(info: VideoAnimationInfo?): Boolean {
            if (info == null) {
                return false
            }
            if (info.hasComboAnimation() && info.isVipInAnimation()) {
                val param = toComboAnimationInfo(info, "video")
                return !RewardPrefs.isUnlocked(param)
            }
            return false
        }

        /**
         * Standard sRGB encoding: the linear segment below 0.0031308, otherwise 1.055·f^(1/2.4) −
         * 0.055. For example, 0.5 maps to about 0.7354.
         */
        fun linearToSrgb(f: Float): Float {
            if (f <= 0.0031308f) return f * 12.92f
            return (f.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        /**
         * A filter is locked only when it has filter info and a vfx segment, that segment is paid,
         * and its reward key is not unlocked. A missing info or segment counts as unlocked.
         */
        fun isVipFilter(filterData: FilterData): Boolean {
            val filterInfo = filterData.getFilterInfo()
            if (filterInfo != null) {
                val segment = filterInfo.getVfxSegment()
                if (segment != null && segment.isVip()) {
                    val param = RewardParam.CREATOR.fromInfo(filterData.getFilterInfo()!!, null)
                    return !RewardPrefs.isUnlocked(param)
                }
            }
            return false
        }

        /**
         * Checks the simple in-package only; combo animations are judged by isVipComboAnimation.
         * The key always uses the "video" source.
         */
        fun isVipInAnimation(info: VideoAnimationInfo?): Boolean {
            if (info == null) {
                return false
            }
            if (info.hasInAnimation() && info.isVipInAnimation()) {
                val param = toInAnimationInfo(info, "video")
                return !RewardPrefs.isUnlocked(param)
            }
            return false
        }

        /**
         * Creates the caption on the project and, only when creation succeeds, binds the new
         * object back to the info through onFxBound.
         */
        fun applyCaptionFx(
            project: MediaEditProject,
            info: BaseCaptionInfo
        ): NvsFx? {
            val captionFx = createCaptionFx(project, info)
            if (captionFx != null) {
                info.attachFx(captionFx)
            }
            return captionFx
        }

        /**
         * Uses the out-package flag and the out resource's paid flag, with the "out_" key from
         * toOutAnimationInfo.
         */
        fun isVipOutAnimation(info: VideoAnimationInfo?): Boolean {
            if (info == null) {
                return false
            }
            if (info.hasOutAnimation() && info.isVipOutAnimation()) {
                val param = toOutAnimationInfo(info, "video")
                return !RewardPrefs.isUnlocked(param)
            }
            return false
        }

        /**
         * Adds the caption described by info to the project's timeline and returns it, or returns
         * null on any failure after logging it. Plain captions go through addModularCaption,
         * compound captions through package installation first, and any other info type is
         * rejected.
         */
        fun createCaptionFx(project: MediaEditProject, info: BaseCaptionInfo): NvsFx? {
            // The info keeps milliseconds, while the project takes microseconds. For example, in
            // 1500 ms and out 4000 ms give in 1,500,000 µs and a duration of 2,500,000 µs.
            val microInPoint = info.getInPointMs() * 1000
            val microDuration = info.getOutPointMs() * 1000 - microInPoint
            if (info is CaptionInfo) {
                return project.addCaption(info, microInPoint, microDuration)
            }
            if (info is CompoundCaptionInfo) {
                val resPath = info.getResPath()
                if (resPath == null || resPath.isBlank()) {
                    CommonUtils.logError("NvCaptionUtils", MeisheLazyProvider.COMPOUND_TEXT_ERROR)
                    return null
                }
                val pair = NvsResourceInstaller.installAssetsRootPackage(info.getResPath()!!, info.getLicPath(), true)
                // installAssetsRootPackage reports a status in pair.second. Only 0 and 2 let the
                // caption be added; any other status is logged with the pair and stops here.
                if (pair.second != 0 && pair.second != 2) {
                    CommonUtils.logError("NvCaptionUtils", CompoundInstallFailureMessage(Pair(pair.first, pair.second)))
                    return null
                }
                // A null package id is passed as an empty string.
                val newCaption = project.addCompoundCaption(
                    info,
                    microInPoint,
                    microDuration,
                    info.getPackageId() ?: ""
                )
                if (newCaption != null) {
                    // Font filling runs in a coroutine, so the caption is returned before its
                    // custom font is applied. No callback is passed.
                    fillCustomFontIfNeeded(newCaption, info.getResPath()!!, null)
                    return newCaption
                }
                return null
            }
            CommonUtils.logError("NvCaptionUtils", MeisheLazyProvider.CAPTION_TYPE_ERROR)
            return null
        }

        /**
         * Locked when the media is a paid sticker and its "sticker" key, built from the resource
         * category, has not been unlocked.
         */
        fun isVipSticker(info: MediaInfo): Boolean {
            if (info.isVipSticker) {
                val param = toStickerInfo(info)
                return !RewardPrefs.isUnlocked(param)
            }
            return false
        }

        /**
         * The stock key id joins category and name with "_". For example, category "nature" and
         * name "rain" give "nature_rain".
         */
        fun isVipStock(mediaInfo: MediaInfo): Boolean {
            if (mediaInfo.isVipStock) {
                val param = RewardParam(
                    "stock",
                    1,
                    "${mediaInfo.resourceCategory}_${mediaInfo.name}",
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    504
                )
                return !RewardPrefs.isUnlocked(param)
            }
            return false
        }

        /**
         * Builds a new Gson on each call that reads the three effect enum types through
         * VfxTypeAdapter, with a different mode argument per type. Every other type uses Gson's
         * default mapping.
         */
        fun createVfxGson(): Gson {
            return GsonBuilder().apply {
                registerTypeAdapter(
                    VFXType::class.java,
                    VfxTypeAdapter(2)
                )
                registerTypeAdapter(
                    BufferType::class.java,
                    VfxTypeAdapter(0)
                )
                registerTypeAdapter(
                    VfxImageType::class.java,
                    VfxTypeAdapter(1)
                )
            }.create()
        }

        /**
         * A null or free effect is never locked; otherwise the key comes from
         * RewardParamCreator.createParam with no source.
         */
        fun isVipVideoFx(info: VideoFxInfo?): Boolean {
            if (info == null || !info.isVip()) {
                return false
            }
            val param = RewardParam.CREATOR.fromInfo(info, null)
            return !RewardPrefs.isUnlocked(param)
        }

        /**
         * Same rule as isVipVideoFx, applied to voice effects.
         */
        fun isVipVoiceFx(info: VoiceFxInfo?): Boolean {
            if (info == null || !info.isVip()) {
                return false
            }
            val param = RewardParam.CREATOR.fromInfo(info, null)
            return !RewardPrefs.isUnlocked(param)
        }

        /**
         * Fills the config fields that config.json left null, reading from the APK assets under
         * folder. A value already parsed from JSON always wins. Configs not marked as assets are
         * handed to loadFileVfxResources instead. Asset read errors surface as IOException.
         */
        @Throws(IOException::class)
        fun loadAssetsVfxResources(config: VFXConfig, folder: String, context: Context) {
            if (!config.isAssetsRes) {
                loadFileVfxResources(config, folder)
                return
            }
            // Takes the first .frag and the first .vert in folder/shaders, in the order
            // assets.list returns, matching the extension case-insensitively.
            if (config.shader == null) {
                val shaderRoot = "$folder/shaders"
                var fragmentCode: String? = null
                val fragDirs = context.assets.list(shaderRoot)
                if (fragDirs != null) {
                    for (f in fragDirs) {
                        if (f.lowercase(Locale.ROOT).endsWith(".frag")) {
                            fragmentCode = readAssetText(context, "$shaderRoot/$f")
                            break
                        }
                    }
                }
                var vertexCode: String? = null
                val vertDirs = context.assets.list(shaderRoot)
                if (vertDirs != null) {
                    for (f in vertDirs) {
                        if (f.lowercase(Locale.ROOT).endsWith(".vert")) {
                            vertexCode = readAssetText(context, "$shaderRoot/$f")
                            break
                        }
                    }
                }
                val VERTEX_SHADER =
                    "attribute highp vec2 posAttr;\nattribute highp vec2 texCoordAttr;\nvarying highp vec2 vTextureCoord;\nvoid main()\n{\n    vTextureCoord = texCoordAttr;\n    gl_Position = vec4(posAttr, 0, 1);\n}"
                // When no .frag asset exists, the pass-through vertex source is used as the
                // fragment code as well.
                val finalShaderCode: String = fragmentCode ?: VERTEX_SHADER
                val version300 = finalShaderCode.trim().startsWith("#version 300")
                // With no .vert asset, the built-in pass-through vertex shader is used. It gets a
                // "#version 300 es" header when the fragment code starts with "#version 300",
                // because GLSL ES requires both stages of a program to use the same version.
                val vertexShader = vertexCode
                    ?: if (version300) "#version 300 es\n$VERTEX_SHADER" else VERTEX_SHADER
                config.shader = VFXShaderConfig(vertexShader, finalShaderCode)
            }
            if (config.image == null) {
                val images: MutableList<ImagesAsset> = ArrayList()
                val imageRoot = "$folder/images"
                val files = context.assets.list(imageRoot)
                // Image names must end with one of MediaConstants.IMAGE_EXTENSIONS, compared
                // case-sensitively. Each match is kept once even if several extensions fit.
                val filePaths: List<String>? = if (files != null) {
                    val paths = ArrayList<String>()
                    for (f in files) {
                        for (ext in MediaConstants.IMAGE_EXTENSIONS) {
                            if (f.endsWith(ext)) {
                                paths.add(f)
                                break
                            }
                        }
                    }
                    // Sorting is by plain string order, so "10.png" comes before "2.png". Frames
                    // therefore need zero-padded names to play in numeric order.
                    paths.sorted().map { "$imageRoot/$it" }
                } else {
                    null
                }
                if (!filePaths.isNullOrEmpty()) {
                    images.add(ImagesAsset(filePaths))
                    config.image = images
                }
            }
            // Only names ending with the first entry of MediaConstants.VIDEO_EXTENSIONS count, and
            // only the first match, in listing order, becomes the single VideoAsset.
            if (config.video == null) {
                val videos: MutableList<VideoAsset> = ArrayList()
                val videoRoot = "$folder/videos"
                val files = context.assets.list(videoRoot)
                val filePaths: List<String>? = if (files != null) {
                    val paths = ArrayList<String>()
                    for (f in files) {
                        if (f.endsWith(MediaConstants.VIDEO_EXTENSIONS[0])) {
                            paths.add(f)
                        }
                    }
                    paths.map { "$videoRoot/$it" }
                } else {
                    null
                }
                if (!filePaths.isNullOrEmpty()) {
                    videos.add(VideoAsset(filePaths[0]))
                    config.video = videos
                }
            }
        }

        /**
         * Resets a plain caption to a fixed default look: white 200-point text, a 1.0-wide opaque
         * black outline, a transparent ignored background with radius 50, no shadow, and no bold,
         * italic or underline.
         */
        fun applyDefaultCaptionStyle(caption: NvsTimelineCaption) {
            caption.setFontSize(200.0f)
            caption.setTextColor(NvsColor(1.0f, 1.0f, 1.0f, 1.0f))
            caption.setDrawOutline(true)
            caption.setOutlineWidth(1.0f)
            caption.setOutlineColor(NvsColor(0.0f, 0.0f, 0.0f, 1.0f))
            caption.setIgnoreBackground(true)
            caption.setBackgroundColor(NvsColor(0.0f, 0.0f, 0.0f, 0.0f))
            caption.setBackgroundRadius(50.0f)
            caption.setDrawShadow(false)
            caption.setShadowColor(NvsColor(0.0f, 0.0f, 0.0f, 0.0f))
            caption.setShadowFeather(10f)
            caption.setBold(false)
            caption.setItalic(false)
            caption.setUnderline(false)
            caption.setTextAlignment(1)
        }

        /**
         * Fills the config fields left null from files under folder. Files in per-ratio subfolders
         * named by MediaConstants.PRESET_RATIOS take priority. The folder's own images, videos or
         * files directory is used only when no ratio folder supplies anything. PAG files are
         * loaded only for PAG_TRANSITION effects.
         */
        @Throws(IOException::class)
        fun loadFileVfxResources(config: VFXConfig, folder: String) {
            if (config.shader == null) {
                val shaderDir = File(folder, "shaders")
                if (shaderDir.exists()) {
                    // "First" is whatever listFiles returns first, since File.listFiles promises
                    // no order.
                    val fragFiles = shaderDir.listFiles(ExtensionFileFilter(".frag", null, 0))
                    val fragShader = fragFiles?.firstOrNull()?.readText()
                    val vertFiles = shaderDir.listFiles(ExtensionFileFilter(".vert", null, 0))
                    var vertShader: String? = vertFiles?.firstOrNull()?.readText()
                    // When no .vert file exists, a .frag file must exist, because fragShader!!
                    // throws NullPointerException otherwise.
                    if (vertShader == null) {
                        val VERTEX_SHADER =
                            "attribute highp vec2 posAttr;\nattribute highp vec2 texCoordAttr;\nvarying highp vec2 vTextureCoord;\nvoid main()\n{\n    vTextureCoord = texCoordAttr;\n    gl_Position = vec4(posAttr, 0, 1);\n}"
                        val version300 = fragShader!!.trim().startsWith("#version 300")
                        vertShader =
                            if (version300) "#version 300 es\n$VERTEX_SHADER" else VERTEX_SHADER
                    }
                    config.shader = VFXShaderConfig(vertShader, fragShader)
                }
            }
            // Each ratio pair gives a subfolder name (first) and the ratio value (second), and
            // produces one ImagesAsset tagged with that ratio. For example, a pair whose folder
            // holds images/a.png and images/b.png adds one asset with both paths.
            if (config.image == null) {
                val images: MutableList<ImagesAsset> = ArrayList()
                for (ratio in MediaConstants.PRESET_RATIOS) {
                    val ratioDir = File(folder, ratio.first)
                    if (ratioDir.exists()) {
                        val imagesDir = File(ratioDir, "images")
                        if (imagesDir.exists()) {
                            val mediaFiles = imagesDir.listFiles(MediaFileFilter(0))
                            // Files are sorted in place by path before mapping, so frames load in
                            // name order.
                            val mediaPaths: List<String>? = mediaFiles?.let { imgs ->
                                imgs.sort()
                                imgs.map { it.path }
                            }
                            if (!mediaPaths.isNullOrEmpty()) {
                                images.add(ImagesAsset(ratio.second.toFloat(), mediaPaths))
                            }
                        }
                    }
                }
                // The unsplit folder/images is read only when no ratio folder gave images. Its
                // single asset carries no ratio.
                if (images.isEmpty()) {
                    val countImagesDir = File(folder, "images")
                    if (countImagesDir.exists()) {
                        val mediaFiles = countImagesDir.listFiles(MediaFileFilter(1))
                        val mediaPaths: List<String>? = mediaFiles?.let { imgs ->
                            imgs.sort()
                            imgs.map { it.path }
                        }
                        if (!mediaPaths.isNullOrEmpty()) {
                            images.add(ImagesAsset(mediaPaths))
                        }
                    }
                }
                // An empty result leaves config.image null rather than setting an empty list.
                if (images.isNotEmpty()) {
                    config.image = images
                }
            }
            // Video lookup follows the image rules, but each folder contributes only its first
            // listed file and the files are not sorted.
            if (config.video == null) {
                val videos: MutableList<VideoAsset> = ArrayList()
                for (ratio in MediaConstants.PRESET_RATIOS) {
                    val ratioDir = File(folder, ratio.first)
                    if (ratioDir.exists()) {
                        val videosDir = File(ratioDir, "videos")
                        if (videosDir.exists()) {
                            val mediaFiles = videosDir.listFiles(MediaFileFilter(2))
                            val mediaPaths: List<String>? = mediaFiles?.map { it.path }
                            if (!mediaPaths.isNullOrEmpty()) {
                                // The ratio's VideoAsset gets mediaPaths[0]; any other video files
                                // in that folder are ignored.
                                videos.add(VideoAsset(ratio.second.toFloat(), mediaPaths[0]))
                            }
                        }
                    }
                }
                if (videos.isEmpty()) {
                    val countVideosDir = File(folder, "videos")
                    if (countVideosDir.exists()) {
                        val mediaFiles = countVideosDir.listFiles(MediaFileFilter(3))
                        val mediaPaths: List<String>? = mediaFiles?.map { it.path }
                        if (!mediaPaths.isNullOrEmpty()) {
                            videos.add(VideoAsset(mediaPaths[0]))
                        }
                    }
                }
                if (videos.isNotEmpty()) {
                    config.video = videos
                }
            }
            // PAG assets come from "files" folders and, like videos, only the first file per
            // folder is used.
            if (config.vfxType == VFXType.PAG_TRANSITION) {
                val pags: MutableList<PagAsset> = ArrayList()
                for (ratio in MediaConstants.PRESET_RATIOS) {
                    val ratioDir = File(folder, ratio.first)
                    if (ratioDir.exists()) {
                        val filesDir = File(ratioDir, "files")
                        if (filesDir.exists()) {
                            val filesArray = filesDir.listFiles(MediaFileFilter(4))
                            val filePaths: List<String>? = filesArray?.map { it.path }
                            if (!filePaths.isNullOrEmpty()) {
                                pags.add(PagAsset(ratio.second.toFloat(), filePaths[0]))
                            }
                        }
                    }
                }
                // The folder's own "files" directory is the fallback when no ratio folder holds a
                // PAG file.
                if (pags.isEmpty()) {
                    val countFilesDir = File(folder, "files")
                    if (countFilesDir.exists()) {
                        val filesArray = countFilesDir.listFiles(MediaFileFilter(5))
                        val filePaths: List<String>? = filesArray?.map { it.path }
                        if (!filePaths.isNullOrEmpty()) {
                            pags.add(PagAsset(filePaths[0]))
                        }
                    }
                }
                if (pags.isNotEmpty()) {
                    config.pag = pags
                }
            }
        }

        /**
         * An empty name is reported as not installed without a lookup.
         */
        fun isPackageInstalled(context: Context?, packageName: String): Boolean {
            if (packageName == "") {
                return false
            }
            // A null context (through context!!) and an unknown package both throw, and the catch
            // turns either into false.
            return try {
                if (context!!.packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES
                    ) != null
                ) {
                    true
                } else {
                    false
                }
            } catch (th: Throwable) {
                false
            }
        }

        /**
         * glGetError returns one queued error per call, so this loops until it returns 0. Each
         * error is recorded with the program's info log. The fixed "glAttachShader" text matches
         * where createShaderProgram calls this.
         */
        fun checkGlError(program: Int) {
            do {
                val error = GLES20.glGetError()
                if (error == 0) {
                    return
                }
                recordGlError(
                    error,
                    "glError " + Integer.toHexString(error) + ", " +
                            "program=" + program + ", " +
                            "(message=[" + "glAttachShader" + "]), " +
                            GLES20.glGetProgramInfoLog(program)
                )
            } while (true)
        }

        /**
         * True only when DeviceInfo does not mark the device low-end and the current process runs
         * as 64-bit.
         */
        fun is64BitDevice(): Boolean {
            return !DeviceInfo.isLowEnd && Process.is64Bit()
        }

        /**
         * Drains every queued GL error like checkGlError, tagging each recorded message with the
         * caller's text instead of a program log.
         */
        fun checkGlErrorWithMessage(message: String) {
            do {
                val error = GLES20.glGetError()
                if (error == 0) {
                    return
                }
                recordGlError(error, "glError " + Integer.toHexString(error) + "(message=[" + message + "])")
            } while (true)
        }

        /**
         * Requires all three: DeviceInfo's big-memory flag, a 64-bit process, and DeviceInfo's
         * multi-CPU flag. The values are logged first when level 4 logging is on.
         */
        fun isDeviceSupportMattingVideo(): Boolean {
            val isBigMemory = DeviceInfo.isBigMemory
            val isAbi64 = Process.is64Bit()
            val multiCpus = DeviceInfo.multiCpus
            if (CommonUtils.isLevelEnabled(4)) {
                val baseLog = "isDeviceSupportMattingVideo" +
                        " isBigMemory: $isBigMemory" +
                        " isAbi64: $isAbi64" +
                        " multiCpus: $multiCpus"
                Log.i("MattingUtils", baseLog)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MattingUtils", baseLog)
                }
            }
            return isBigMemory && isAbi64 && multiCpus
        }

        /**
         * Checks the permission and its app op for this process's own pid, uid and package. The
         * result is PermissionChecker's int, such as PERMISSION_GRANTED or one of its denied
         * values.
         */
        fun checkSelfPermission(context: Context, permission: String): Int {
            return checkOpPermission(
                Process.myPid(),
                Process.myUid(),
                context,
                permission,
                context.packageName
            )
        }

        /**
         * Guesses whether a body is readable text by sampling its start. The first 64 bytes are
         * copied, so the buffer itself is not consumed, and at most 16 code points are checked. An
         * empty buffer counts as text.
         */
        fun isPrintableUtf8(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                // coerceAtMost keeps the copy within the buffer. For example, a 10-byte buffer
                // copies 10 bytes, not 64.
                buffer.copyTo(prefix, 0L, buffer.size.coerceAtMost(64L))
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // A control character that is not whitespace marks the body as binary, while
                    // tabs and newlines are allowed. For example, a NUL byte returns false.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                // If readUtf8CodePoint throws EOFException while reading the sample, the result is
                // false.
                true
            } catch (e: EOFException) {
                false
            }
        }

        /**
         * Only the timeline's plain and compound caption types pass. Anything else, null included,
         * is logged as an error and gives false.
         */
        fun isCaptionFx(captionFx: NvsFx?): Boolean {
            val isCaptionFx =
                captionFx is NvsTimelineCaption || captionFx is NvsTimelineCompoundCaption
            if (!isCaptionFx) {
                CommonUtils.logError("NvCaptionUtils", MeisheLazyProvider.TIMELINE_CAPTION_ERROR)
            }
            return isCaptionFx
        }

        /**
         * Tells whether matting has reached the last frame of the media. It compares the newest
         * matted frame number in the media's folder with the file's duration, allowing a gap of up
         * to one frame.
         */
        fun isMediaNearlyFinished(mediaInfo: MediaInfo): Boolean {
            val mediaDir = getMediaDirPath(mediaInfo)
            val info = StreamingContextProvider.getStreamingContext().getAVFileInfo(mediaInfo.localPath)
            val latestMattedTime = getLatestMattedTime(mediaDir)
            // No matted frames gives 0, which means matting has not started and is never treated
            // as finished.
            if (latestMattedTime == 0L) {
                return false
            }
            // For example, duration 10,000,000 and latest frame 9,980,000 leave 20,000. At 30 fps
            // the frame duration is about 33,333, so the media counts as finished.
            return info.duration - latestMattedTime <= VideoFrameUtils.getFrameDurationUs(info.getVideoStreamFrameRate(0))
        }

        /**
         * Collects the GL driver strings and limits into a Bundle, each value read by the query
         * number beside its key. It needs a current GL context; recordGlError absorbs any failure
         * here with runCatching.
         */
        fun reportGlInfo(errorMsg: String) {
            val report = Bundle()
            report.putString("error-msg", errorMsg)
            report.putString("gl_vendor", GLES10.glGetString(7936))
            report.putString("gl_version", GLES10.glGetString(7938))
            report.putString("gl_renderer", GLES10.glGetString(7937))
            report.putString("gl_extensions", GLES10.glGetString(7939))
            report.putString("gl_shading_language_version", GLES10.glGetString(35724))
            report.putInt("gl_max_texture_size", getGlIntegers(3379, 1)[0])
            report.putInt("gl_max_texture_units", getGlIntegers(34018, 1)[0])
            report.putInt("gl_max_vertex_attribs", getGlIntegers(34921, 1)[0])
            report.putInt("gl_max_vertex_uniform_vectors", getGlIntegers(36347, 1)[0])
            report.putInt("gl_max_fragment_uniform_vectors", getGlIntegers(36349, 1)[0])
            report.putInt("gl_max_varying_vectors", getGlIntegers(36348, 1)[0])
            report.putInt("gl_max_texture_image_units", getGlIntegers(34930, 1)[0])
            report.putInt("gl_max_renderbuffer_size", getGlIntegers(34024, 1)[0])
            report.putInt("gl_max_cube_map_texture_size", getGlIntegers(34076, 1)[0])
            report.putInt("gl_max_combined_texture_image_units", getGlIntegers(35661, 1)[0])
            report.putInt("gl_max_vertex_texture_image_units", getGlIntegers(35660, 1)[0])
            report.putInt("gl_subpixel_bits", getGlIntegers(3408, 1)[0])
            report.putInt("gl_max_elements_vertices", getGlIntegers(33000, 1)[0])
            report.putInt("gl_max_elements_indices", getGlIntegers(33001, 1)[0])
            report.putInt("gl_max_modelview_stack_depth", getGlIntegers(3382, 1)[0])
            report.putInt("gl_max_projection_stack_depth", getGlIntegers(3384, 1)[0])
            report.putInt("gl_max_texture_stack_depth", getGlIntegers(3385, 1)[0])
            report.putInt("gl_depth_bits", getGlIntegers(3414, 1)[0])
            report.putInt("gl_stencil_bits", getGlIntegers(3415, 1)[0])
            // The viewport query returns two values, so a 2-element array is read whole instead of
            // taking index 0.
            report.putIntArray("gl_max_viewport_dims", getGlIntegers(3386, 2))
        }

        /**
         * Compiles one shader and returns its handle, or 0 on failure. When glCreateShader gives
         * 0, nothing is logged. When compilation fails, the info log is logged and the shader is
         * deleted before 0 is returned.
         */
        fun compileShader(type: Int, shaderCode: String): Int {
            var it = GLES20.glCreateShader(type)
            if (it != 0) {
                GLES20.glShaderSource(it, shaderCode)
                GLES20.glCompileShader(it)
                val compiled = IntArray(1)
                GLES20.glGetShaderiv(it, 35713, compiled, 0)
                // A compile status of 0 means failure. The info log is read before glDeleteShader,
                // since the log is gone once the shader is deleted.
                if (compiled[0] == 0) {
                    val error = GLES20.glGetShaderInfoLog(it)
                    CommonUtils.logError("GlExtUtils", ShaderCompileErrorMessage(type, error))
                    GLES20.glDeleteShader(it)
                    it = 0
                }
            }
            return it
        }

        /**
         * Gives the scrollbar extent for a LinearLayoutManager-style list from the first and last
         * visible views. An empty list or a missing view gives 0.
         */
        fun computeItemCountBetween(
            state: RecyclerView.State,
            helper: OrientationHelper,
            firstView: View?,
            lastView: View?,
            lm: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (lm.childCount != 0 && state.itemCount != 0 && firstView != null && lastView != null) {
                // Without smooth scrolling, the extent is a count of items. For example, positions
                // 3 and 7 give 5.
                if (!smoothScrollbarEnabled) {
                    return Math.abs(lm.getPosition(firstView) - lm.getPosition(lastView)) + 1
                }
                // With smooth scrolling, the extent is in pixels from the first view's start to
                // the last view's end, capped at the space the list has.
                val extent = helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView)
                return Math.min(helper.totalSpace, extent)
            }
            return 0
        }

        /**
         * Gives the scrollbar offset. Without smooth scrolling, it is the number of items before
         * the visible ones; with it, that count times the average visible item size plus how far
         * the first view has scrolled past the start padding. An empty list or a missing view
         * gives 0.
         */
        fun computeScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            firstView: View?,
            lastView: View?,
            lm: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (lm.childCount != 0 && state.itemCount != 0 && firstView != null && lastView != null) {
                val minPosition = Math.min(lm.getPosition(firstView), lm.getPosition(lastView))
                val maxPosition = Math.max(lm.getPosition(firstView), lm.getPosition(lastView))
                // A reversed layout counts the items after the last visible one instead. For
                // example, 50 items with visible positions 40 to 44 give 50 − 44 − 1 = 5.
                val itemsBefore = if (reverseLayout) {
                    Math.max(0, state.itemCount - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    return itemsBefore
                }
                val laidOutArea = Math.abs(helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView))
                val itemRange = Math.abs(lm.getPosition(firstView) - lm.getPosition(lastView)) + 1
                // For example, positions 10 to 14 spanning 500 px give 100 px per item. Ten items
                // before give 1000, and a first view 30 px above the padding adds 30, for 1030.
                return Math.round(
                    itemsBefore * (laidOutArea.toFloat() / itemRange) +
                            (helper.startAfterPadding - helper.getDecoratedStart(firstView))
                )
            }
            return 0
        }

        /**
         * With no theme, obtainAttributes reads the raw values without resolving theme attributes.
         * The caller must recycle the returned TypedArray.
         */
        fun obtainStyledAttrs(
            resources: Resources,
            theme: Resources.Theme?,
            set: AttributeSet,
            attrsId: IntArray
        ): TypedArray {
            return if (theme == null) resources.obtainAttributes(
                set,
                attrsId
            ) else theme.obtainStyledAttributes(
                set,
                attrsId,
                0,
                0
            )
        }

        /**
         * Gives the scrollbar range. Without smooth scrolling, it is the item count; with it, the
         * average visible item size times the item count. An empty list or a missing view gives 0.
         */
        fun computeScrollRange(
            state: RecyclerView.State,
            helper: OrientationHelper,
            firstView: View?,
            lastView: View?,
            lm: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (lm.childCount == 0 || state.itemCount == 0 || firstView == null || lastView == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return state.itemCount
            }
            // For example, 500 px across 5 visible items is 100 px each; with 50 items the range
            // is 5000.
            val laidOutArea = (helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView)).toFloat()
            return (laidOutArea / (Math.abs(lm.getPosition(firstView) - lm.getPosition(lastView)) + 1) *
                    state.itemCount).toInt()
        }

        /**
         * Parses a decimal long, with an optional leading sign.
         */
        fun parseLongOrMax(s: String): Long {
            val length = s.length
            // Only the first character can be a sign, and it is skipped when counting digits.
            val startIndex = if (length > 0 && s[0] in "+-") 1 else 0
            // A body of more than 16 characters that is all digits returns Long.MIN_VALUE or
            // Long.MAX_VALUE, chosen by a leading '-', without parsing.
            if (length - startIndex > 16) {
                // too many digits for a long: clamp to the extreme value
                if ((startIndex..s.lastIndex).all { s[it] in '0'..'9' }) {
                    return if (s[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // A leading '+' is removed before toLong. Any other invalid text, such as letters,
            // throws NumberFormatException.
            return (if (s.startsWith("+")) s.drop(1) else s).toLong()
        }

        /**
         * Returns the linked program and "OK", or 0 and an error text naming the failed stage with
         * its GL error or link status and the offending source. Callers must check the first value
         * for 0.
         */
        fun createShaderProgram(vertexSource: String, fragmentSource: String): Pair<Int, String> {
            val vertexShader = compileShader(35633, vertexSource)
            // The vertex shader is compiled first; if it fails, nothing else has been created, so
            // there is nothing to delete.
            if (vertexShader == 0) {
                return Pair(0, "vertex shader create error: [${GLES20.glGetError()}], $vertexSource")
            }
            val fragmentShader = compileShader(35632, fragmentSource)
            // The GL error is read before deleting the vertex shader, so that deletion cannot
            // change the code that is reported.
            if (fragmentShader == 0) {
                val fragmentError = GLES20.glGetError()
                GLES20.glDeleteShader(vertexShader)
                return Pair(0, "fragment shader create error: [$fragmentError], $fragmentSource")
            }
            // When glCreateProgram gives 0, the attach and link steps are skipped and the method
            // falls through to the final return.
            val program = GLES20.glCreateProgram()
            if (program != 0) {
                GLES20.glAttachShader(program, vertexShader)
                // Errors left by each attach are drained and recorded before linking.
                checkGlError(program)
                GLES20.glAttachShader(program, fragmentShader)
                checkGlError(program)
                GLES20.glLinkProgram(program)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(program, 35714, linkStatus, 0)
                // Any link status other than 1 is treated as failure. The program's log is read
                // before the program is deleted.
                if (linkStatus[0] != 1) {
                    val error = GLES20.glGetProgramInfoLog(program)
                    CommonUtils.logError("GlExtUtils", ProgramLinkErrorMessage(error))
                    GLES20.glDeleteProgram(program)
                    return Pair(0, "shader link to program error: [${linkStatus[0]}] $error")
                }
            }
            return Pair(program, "OK")
        }

        /**
         * Returns the effect config for vfxDir with its resources filled, from the cache when
         * present. The cache is keyed by directory string alone, so an assets folder and a file
         * folder with the same path share one entry.
         */
        fun loadVfxConfig(context: Context, vfxDir: String, assets: Boolean): VFXConfig? {
            val config = VfxConfigCache.get(vfxDir)
            if (config != null) {
                return config
            }
            // Any failure while reading, parsing or loading gives null. Because nothing is cached
            // then, the next call tries again.
            return runCatching {
                val jsonString =
                    if (assets) readAssetText(context, "$vfxDir/config.json") else File(vfxDir, "config.json").readText()
                val vfxConfig = createVfxGson().fromJson(jsonString, VFXConfig::class.java)
                // The flag must be set before the resource loaders run, because
                // loadAssetsVfxResources reads it to choose between assets and files.
                vfxConfig.isAssetsRes = assets
                if (vfxConfig.isAssetsRes) {
                    loadAssetsVfxResources(vfxConfig, vfxDir, context)
                } else {
                    loadFileVfxResources(vfxConfig, vfxDir)
                }
                // The config is cached only after its resources are filled, so a cache hit is
                // always complete.
                VfxConfigCache.put(vfxConfig, vfxDir)
                vfxConfig
            }.getOrNull()
        }

        /**
         * Grows a value that holds either nothing, a single element, or an ArrayList of elements.
         * For example, null plus "a" gives "a", then "a" plus "b" gives ["a", "b"], then adding
         * "c" appends to that same list. An element that is itself an ArrayList would be mistaken
         * for the list, so elements must not be ArrayLists.
         */
        @Suppress("UNCHECKED_CAST")
        fun appendToList(list: Any?, element: Any?): Any? {
            // A null list means empty, so the first element is returned as is and no list is
            // allocated.
            return if (list == null) {
                element
            } else if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(element)
                list
            } else {
                // The second element turns the single value into a real list with room for four
                // before it must grow.
                val newList = ArrayList<Any?>(4)
                newList.add(list)
                newList.add(element)
                newList
            }
        }

        /**
         * Standard sRGB decoding: the linear segment up to 0.04045, otherwise ((f + 0.055) /
         * 1.055)^2.4. For example, 0.5 maps to about 0.214.
         */
        fun srgbToLinear(f: Float): Float =
            if (f <= 0.04045f) f / 12.92f else ((f + 0.055f) / 1.055f).pow(2.4f)
    }
}

// The names the functions above call, on the classes that keep them under other names.
private fun VideoAnimationInfo.getInAnimationId(): String = inAnimationName
/**
 * The animation's source path, which AnimationIdUtils turns into an id when no name is set.
 */
private fun VideoAnimationInfo.getInAnimation(): String? = inAnimationSrcPath
private fun VideoAnimationInfo.getOutAnimationId(): String = outAnimationName
private fun VideoAnimationInfo.getOutAnimation(): String? = outAnimationSrcPath
/**
 * A combo counts as present through the in-package check, matching the combo key's use of the
 * in-animation name.
 */
private fun VideoAnimationInfo.hasComboAnimation(): Boolean = hasComboInPackage()
private fun VideoAnimationInfo.hasInAnimation(): Boolean = hasSimpleInPackage()
private fun VideoAnimationInfo.hasOutAnimation(): Boolean = hasOutPackage()
private fun VideoAnimationInfo.isVipInAnimation(): Boolean = isVipInResource
private fun VideoAnimationInfo.isVipOutAnimation(): Boolean = isVipOutResource
private fun FilterData.getFilterInfo(): FilterInfo? = filterInfo
private fun VfxSegment.isVip(): Boolean = isVipResource
private fun VideoFxInfo.isVip(): Boolean = isVipResource
private fun VoiceFxInfo.isVip(): Boolean = isVipResource
/**
 * The receiver is not used; the key is always built by RewardParamCreator.createParam.
 */
private fun RewardParamCreator.fromInfo(info: Any, from: String?): RewardParam = RewardParamCreator.createParam(info, from)
private val MediaInfo.nameFromPath: String get() = getNameFromPath()
/**
 * The seek bar's maximum is the caption's duration in milliseconds, so thumb positions are
 * durations in that range.
 */
private val AnimationConfig.maxValue: Int get() = captionDurationMs
private val AnimationConfig.left: AnimationEffectStatus get() = inEffect
private val AnimationConfig.right: AnimationEffectStatus get() = outEffect
private val AnimationEffectStatus.visible: Boolean get() = selectStatus
private val AnimationEffectStatus.progress: Int get() = durationMs

/** The permission check of androidx PermissionChecker: the permission, then its app op. */
private fun checkOpPermission(pid: Int, uid: Int, context: Context, permission: String, packageName: String?): Int =
    androidx.core.content.PermissionChecker.checkPermission(context, permission, pid, uid, packageName)
/**
 * Hands the newly created timeline object back to the caption info that describes it.
 */
private fun BaseCaptionInfo.attachFx(fx: NvsFx) = onFxBound(fx)
/**
 * Takes microseconds, as createCaptionFx converts before calling.
 */
private fun MediaEditProject.addCaption(info: CaptionInfo, inPointUs: Long, durationUs: Long): NvsTimelineCaption? =
    addModularCaption(info, inPointUs, durationUs)
/** The folder of a compound caption's package (its config.json, fonts and package file). */
private fun CompoundCaptionInfo.getResPath(): String? = templateSrcPath
/** The resource type the folder's package is installed as (installAssetsRootPackage). */
private fun CompoundCaptionInfo.getLicPath(): String = compoundType
/**
 * May be null; createCaptionFx passes an empty string in that case.
 */
private fun CompoundCaptionInfo.getPackageId(): String? = templatePackageId
/**
 * Null when the filter has no segment, which isVipFilter treats as not locked.
 */
private fun FilterInfo.getVfxSegment(): VfxSegment? = vfxSegment
/** The whole text of the asset at [path], UTF-8. */
@Throws(IOException::class)
private fun readAssetText(context: Context, path: String): String =
    context.assets.open(path).bufferedReader().use { it.readText() }
