/*
 * Static helpers for a video editor, all in one companion object and holding no fields beyond
 * constants. The largest routine fills in default filter and adjust values on a clip's keyframes,
 * pushes each changed keyframe to the clip's video effect, then asks KeyframeSync to refresh.
 * Other groups cover filter enable flags, byte and hex conversion, version comparison, changelog
 * XML parsing, path resolution, tracing, span and view helpers, and in-place list compaction. The
 * only shared state is the extract-audio JSON file under the app's files directory:
 * addExtractAudios loads it, merges into it and saves it. Callers of that list should go through
 * these three methods so the location and format stay consistent.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView


import applog.LogUtil

import coil.fetch.d_2

import com.synerix.android.lib.log.FileLogger
import com.synerix.android.lib.log.GsonHolder
import com.synerix.android.media.editorbase.base.AdjustKeyframeGroupInfo
import com.synerix.android.media.editorbase.base.AdjustKeyframeInfo
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.meishe.util.ClipIntensityTracker
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject as EditProject
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils as KeyframeFxUtil
import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX as ParamVfx
import com.synerix.android.mvmaker.mveditor.changelog.ChangelogStatus
import com.synerix.android.mvmaker.mveditor.changelog.ChangelogVersion
import com.synerix.android.mvmaker.mveditor.setting.SettingActivity
import com.google.gson.reflect.TypeToken as e_2
import com.vidma.editor.R

import speedview.BezierPoint as CurvePoint

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.Locale

import app.keyframe.KeyframeOperator as KeyframeSync


import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import android.os.Build.VERSION as PlatformInfo

import effect.ClipEffectHelper as ClipFxUtil

abstract class MediaEditUtils {

    companion object {

        /**
         * Used by applyDefaultFilterKeyframes for its out-of-range warning.
         */
        private const val TAG = "KeyframeUtil"

        private const val TAG_EXTRACT_AUDIO_AGENT = "ExtractAudioAgent"

        /**
         * Directory under Context.filesDir that holds the extract-audio list. Load and save both
         * rebuild the full path from this constant and the file name below.
         */
        private const val EXTRACT_AUDIO_ROOT = "extract_audio"

        private const val EXTRACT_AUDIO_FILE_NAME = "extract_list.json"

        /**
         * The check is inclusive at both ends. For a clip spanning 0..5_000_000 µs, a time of
         * exactly 5_000_000 counts as in range, but the result is still false when the clip has no
         * keyframes.
         */
        @JvmStatic
        fun isKeyframeInRange(curTimeUsInTimeline: Long, curVideoClipInfo: MediaInfo): Boolean {
            val inRange = curTimeUsInTimeline in curVideoClipInfo.inPointUs..(curVideoClipInfo.outPointUs)
            val existKeyFrames = hasKeyframes(curVideoClipInfo)
            return inRange && existKeyFrames
        }

        /**
         * False for a null info, a null keyframe list or an empty one. Check this before
         * applyDefaultFilterKeyframes, which dereferences the list with !!.
         */
        @JvmStatic
        fun hasKeyframes(info: MediaInfo?): Boolean {
            return info?.keyframeList != null && info.keyframeList!!.isNotEmpty()
        }

        /**
         * Precondition: info.keyframeList must be non-null, or the !! below throws. The time only
         * gates the work and is not used for anything else.
         */
        @JvmStatic
        fun applyDefaultFilterKeyframes(editProject: EditProject, curTimeUsInTimeline: Long, info: MediaInfo) {
            // May be null. The model keyframes are still updated in that case; only pushing them
            // to the effect is skipped.
            val nvsClip = editProject.findVideoClip(info)
            if (curTimeUsInTimeline in info.inPointUs..info.outPointUs) {
                val primaryFilter = info.getFilterData().getMainFilter()
                var updated = false
                if (primaryFilter != null) {
                    // Keyframes added before the main filter existed carry no filter value. Each
                    // one gets the filter reset to its invisible state, so every keyframe has an
                    // entry to interpolate from.
                    var savedKeyframes = ArrayList<KeyframeInfo>()
                    info.keyframeList!!.forEach { keyframeInfo ->
                        if (!keyframeInfo.hasFilterValue()) {
                            savedKeyframes.add(keyframeInfo)
                        }
                    }
                    if (savedKeyframes.isNotEmpty()) {
                        // The effect is looked up once and reused for every saved keyframe of this
                        // filter.
                        val primaryNvsFilter = nvsClip?.let {
                            ClipFxUtil.findFilterFx(it, primaryFilter)
                        }
                        savedKeyframes.forEach { savedKeyframe ->
                            savedKeyframe.resetFilterValue()
                            primaryNvsFilter?.let {
                                KeyframeFxUtil.applyKeyframe(it, editProject, savedKeyframe, info, false)
                            }
                        }
                        updated = true
                    }
                }
                // Same pass for each adjust filter on the clip, run once per default adjust name.
                // A name with no matching adjust filter is skipped.
                if (info.getFilterData().getAdjustFilters().isNotEmpty()) {
                    AdjustKeyframeGroupInfo.adjustNameList.value.forEach { adjustName ->
                        val adjustAttr = info.getFilterData().getAdjustFilter(adjustName)
                        if (adjustAttr != null) {
                            var savedKeyframes = ArrayList<KeyframeInfo>()
                            info.keyframeList!!.forEach { keyframeInfo ->
                                if (!keyframeInfo.getAdjustGroup().hasAdjustValue(adjustName)) {
                                    savedKeyframes.add(keyframeInfo)
                                }
                            }
                            if (savedKeyframes.isNotEmpty()) {
                                val nvsFilter = nvsClip?.let {
                                    ClipFxUtil.findFilterFx(it, adjustAttr)
                                }
                                savedKeyframes.forEach { savedKeyframe ->
                                    val adjustKeyframeInfo = savedKeyframe.getAdjustGroup()
                                    // Each branch writes the same fixed value and near-zero
                                    // intensity into the matching adjust slot. A name not listed
                                    // here leaves the keyframe unchanged, but that keyframe is
                                    // still applied and still counts as updated.
                                    when (adjustName) {
                                        "contrast" -> adjustKeyframeInfo.setContrast(-1.1f).setIntensity(1e-05f)
                                        "saturation" -> adjustKeyframeInfo.setSaturation(-1.1f).setIntensity(1e-05f)
                                        "brightness" -> adjustKeyframeInfo.setBrightness(-1.1f).setIntensity(1e-05f)
                                        "shadow" -> adjustKeyframeInfo.setShadow(-1.1f).setIntensity(1e-05f)
                                        "highlights" -> adjustKeyframeInfo.setHighlights(-1.1f).setIntensity(1e-05f)
                                        "temperature" -> adjustKeyframeInfo.setTemperature(-1.1f).setIntensity(1e-05f)
                                        "fade" -> adjustKeyframeInfo.setFade(-1.1f).setIntensity(1e-05f)
                                        "vignette" -> adjustKeyframeInfo.setVignette(-1.1f).setIntensity(1e-05f)
                                        "sharpen" -> adjustKeyframeInfo.setSharpen(-1.1f).setIntensity(1e-05f)
                                        "noise" -> adjustKeyframeInfo.setNoise(-1.1f).setIntensity(1e-05f)
                                        "tint" -> adjustKeyframeInfo.setTint(-1.1f).setIntensity(1e-05f)
                                    }
                                    nvsFilter?.let {
                                        KeyframeFxUtil.applyKeyframe(it, editProject, savedKeyframe, info, false)
                                    }
                                }
                                updated = true
                            }
                        }
                    }
                }
                // The refresh runs once, after all main and adjust filters are processed, and only
                // if at least one keyframe was changed.
                if (updated) {
                    KeyframeSync.refreshKeyframes(info, editProject)
                }
            } else if (LogUtil.isLoggable(5)) {
                val errMsg =
                    "method->updateOtherDefaultFilterKeyFrame curTimeUsInTimeline = $curTimeUsInTimeline is out of range(${info.inPointUs},${info.outPointUs})"
                Log.w(TAG, errMsg)
                if (LogUtil.writeToFile) {
                    FileLogger.warn(TAG, errMsg)
                }
            }
        }

        /**
         * Turns every filter off in two places: the FilterInfo.enabled flag and, for shader
         * filters, the intensity tracker. enableFilter reverses both for a single filter.
         */
        @JvmStatic
        fun disableAllFilters(info: MediaInfo) {
            // The main filter is optional. Adjust filters are iterated, so an empty list does
            // nothing.
            info.getFilterData().getMainFilter()?.let {
                it.enabled = false
            }
            info.getFilterData().getAdjustFilters().forEach {
                it.enabled = false
            }
            // Only ParamVfx effects have a tracker. Other effect types change only the enabled
            // flag.
            info.getFilterData().getMainFilter()?.vfx?.let {
                if (it is ParamVfx) {
                    it.paramState?.disabled = true
                }
            }
            info.getFilterData().getAdjustFilters().forEach {
                val filterConfig = it.vfx
                if (filterConfig is ParamVfx) {
                    filterConfig.paramState?.disabled = true
                }
            }
        }

        /**
         * Counterpart of disableAllFilters for one filter. It touches nothing else on the clip.
         */
        @JvmStatic
        fun enableFilter(filterInfo: FilterInfo) {
            filterInfo.enabled = true
            val filterConfig = filterInfo.vfx
            if (filterConfig is ParamVfx) {
                filterConfig.paramState?.disabled = false
            }
        }

        @JvmStatic
        fun byteToHex(a: Byte): String {
            val hexChars = "0123456789abcdef".toCharArray()
            val i = a.toInt() shr 4 and 0xf
            val j = a.toInt() and 0xf
            val newArray = CharArray(2)
            newArray[0] = hexChars[i]
            newArray[1] = hexChars[j]
            return String(newArray)
        }

        /**
         * 字节数组转换成十六进制字符串
         */
        @JvmStatic
        fun bytesToHex(bArr: ByteArray): String {
            val sb = StringBuilder(bArr.size * 2)
            for (b in bArr) {
                // Integer.toHexString of a sign-extended negative byte gives eight digits, e.g. -1
                // gives "ffffffff", so only the last two are kept. A single digit gets a leading
                // zero, so each byte yields exactly two characters.
                var hexString: String = Integer.toHexString(b.toInt())
                if (hexString.length == 1) {
                    sb.append("0")
                } else if (hexString.length == 8) {
                    hexString = hexString.substring(6)
                }
                sb.append(hexString)
            }
            // Already lowercase from toHexString, so this changes nothing in practice.
            return sb.toString().lowercase(Locale.getDefault())
        }

        @JvmStatic
        fun bytesToShorts(byte_: ByteArray): ShortArray {
            val shorts = ShortArray(byte_.size / 2)

            // Each byte is masked with 0xff first. Without this, sign extension of the low byte
            // would overwrite the high bits.
            for (index in shorts.indices) {
                val low = byte_[index * 2].toInt()
                val high = byte_[index * 2 + 1].toInt()
                shorts[index] = (low and 0x00ff or (high and 0x00ff shl 8)).toShort()
            }

            return shorts
        }

        @JvmStatic
        fun reverseBytes(value: Int): Int {
            return ((value and 0xff) shl 24) or
                ((value and -0x1000000) ushr 24) or
                ((value and 0xff0000) ushr 8) or
                ((value and 0xff00) shl 8)
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            val diff = first.length - second.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun compareVersionNames(oldVersionName: String, newVersionName: String): Int {
            val oldNumVer = oldVersionName.filter { it.isDigit() || it == '.' }
            val newNumVer = newVersionName.filter { it.isDigit() || it == '.' }

            val oldVer = if (oldNumVer.endsWith("-debug")) {
                oldNumVer.replace("-debug", "")
            } else {
                oldNumVer
            }
            val newVer = if (newNumVer.endsWith("-debug")) {
                newNumVer.replace("-debug", "")
            } else {
                newNumVer
            }
            if (oldVer == newVer) {
                return 0
            }

            // dropLastWhile removes empty parts left by a trailing dot, e.g. "1.2." splits to
            // ["1", "2"].
            val vals0 = oldVer.split("\\.".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            val vals1 = newVer.split("\\.".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            var i = 0
            var diff = 0
            val minSize = vals0.size.coerceAtMost(vals1.size)
            while (i < minSize) {
                // Parts compare as integers, not as strings, so "1.10" is newer than "1.9" because
                // 10 - 9 is greater than 0.
                diff = vals0[i].digits() - vals1[i].digits()
                if (diff != 0) {
                    break
                }
                i++
            }
            if (diff == 0) {
                // Equal common parts: any remaining non-zero part decides.
                if (i < vals0.size) {
                    // A longer version with only zero parts left over is equal. Example: "1.2.0"
                    // against "1.2" gives 0, while "1.2.1" against "1.2" gives 1.
                    for (index in i until vals0.size) {
                        if (vals0[index].digits() > 0) {
                            return 1
                        }
                    }
                }
                if (i < vals1.size) {
                    for (index in i until vals1.size) {
                        if (vals1[index].digits() > 0) {
                            return -1
                        }
                    }
                }
                return 0
            }

            return if (diff > 0) 1 else -1
        }

        /**
         * A part that is not a valid int counts as 0: for example an empty part from "1..2", or a
         * digit run too long for an Int.
         */
        private fun String.digits(): Int = this.toIntOrNull() ?: 0

        @JvmStatic
        fun logCurrentEnv() {
            val message = "currentEnv : prod"
            if (LogUtil.isLoggable(Log.VERBOSE)) {
                Log.v("AmplifyConstant", message)
                if (LogUtil.writeToFile) {
                    FileLogger.verbose("AmplifyConstant", message)
                }
            }
        }

        @JvmStatic
        fun logError(tag: String, msg: String, e: Exception?) {
            val its_tag = "TRuntime.$tag"
            // Android's Log.isLoggable reports ERROR as loggable at the default INFO threshold, so
            // this normally logs. The "TRuntime." prefix makes the tag used here differ from the
            // one passed in.
            if (Log.isLoggable(its_tag, Log.ERROR)) {
                Log.e(its_tag, msg, e)
            }
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, msg: String) {
            val its_tag = "TRuntime.$tag"
            // Log.isLoggable reports DEBUG as not loggable at the default threshold, so this is
            // normally silent unless the tag's level is raised on the device. msg is a format
            // string filled with arg.
            if (Log.isLoggable(its_tag, Log.DEBUG)) {
                Log.d(its_tag, String.format(msg, arg))
            }
        }

        @JvmStatic
        fun parseVersionCode(name: String): Int {
            return name.split(".").map {
                it.take(2)
            }.joinToString(separator = "").toInt()
        }

        @JvmStatic
        fun readLatestChangelogVersion(context: SettingActivity): Int {
            // Returned when no usable version exists or when reading or parsing fails.
            val fallback = 2000
            val changelog = runCatching {
                val input = context.resources.openRawResource(R.raw.changelog)

                input.use {
                    val parser =
                        XmlPullParserFactory.newInstance().newPullParser().apply {
                            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                            setInput(it, null)
                        }

                    var eventType = parser.eventType
                    // Local helper that advances the parser and stores the new event in the loop
                    // variable.
                    fun XmlPullParser.advance() {
                        eventType = next()
                    }

                    getVersion@ while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG && parser.name == "version") {
                            val versionName = parser.getAttributeValue(null, "versionName")

                            if (versionName != "Coming Soon") {
                                // Leaves runCatching with the parsed code. A parse failure throws
                                // inside runCatching and ends up in getOrElse.
                                return@runCatching parseVersionCode(versionName)
                            }
                        }

                        parser.advance()
                    }

                    // Because runCatching and use are both inline, this returns straight from
                    // readLatestChangelogVersion. The stream is still closed by use.
                    return fallback
                }
            }.getOrElse { throwable: Throwable ->
                LogUtil.logThrowable("ChangelogParser", { "read changelog version failed" }, throwable)
                fallback
            }

            return changelog
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseChangelog(parser: XmlPullParser): ArrayList<ChangelogVersion> {
            val changelogList = ArrayList<ChangelogVersion>()
            parser.require(XmlPullParser.START_TAG, null, "changelog")
            // Only direct version children are picked up. Other events at this level are skipped.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "version") {
                    continue
                }
                val versionName = parser.getAttributeValue(null, "versionName") ?: continue
                val version = ChangelogVersion(versionName)
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG || parser.name != "log") {
                        continue
                    }
                    parser.require(XmlPullParser.START_TAG, null, "log")
                    // When the log element has no text, e.g. <log/>, the next event is already the
                    // end tag and the entry becomes an empty string. With text, nextTag moves on
                    // to the end tag that require checks below.
                    val log = if (parser.next() == XmlPullParser.TEXT) {
                        val result = parser.text
                        parser.nextTag()
                        result
                    } else {
                        ""
                    }
                    parser.require(XmlPullParser.END_TAG, null, "log")
                    version.logs.add(log)
                }
                changelogList += version
            }
            // Status marking relies on the order within the file. If the first entry starts with
            // "Coming Soon", it becomes Pending and the one after it Newest; otherwise the first
            // entry is Newest.
            changelogList.getOrNull(0)?.let {
                if (it.versionName.startsWith("Coming Soon", ignoreCase = true)) {
                    it.status = ChangelogStatus.Pending
                    changelogList.getOrNull(1)?.let { item ->
                        item.status = ChangelogStatus.Newest
                    }
                } else {
                    it.status = ChangelogStatus.Newest
                }
            }
            return changelogList
        }

        @JvmStatic
        fun resolvePath(source: String?, root: String, montage: Boolean): String {
            val path = if (source.isNullOrBlank()) {
                ""
            } else {
                val resolved = if (montage) {
                    "${root}${File.separator}${source.substringAfter('/')}"
                } else {
                    "${root}${File.separator}$source"
                }
                // The check only decides whether a warning is logged. The resolved path is
                // returned whether or not it passes.
                if (!d_2.C(resolved) && LogUtil.isLoggable(5)) {
                    val msg = "source:$source,path:$resolved no exist!!"
                    Log.w("Redirect", msg)
                    if (LogUtil.writeToFile) {
                        FileLogger.warn("Redirect", msg)
                    }
                }
                resolved
            }
            return path
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findFileByPath(root: String, source: String?, montage: Boolean): String? {
            return if (source != null) {
                if (!montage) {
                    "$root${File.separator}$source"
                } else {
                    val pathWithoutRoot = "$root${File.separator}${source.substringAfter('/')}"
                    val file = File(pathWithoutRoot)
                    // listFiles returns null for a missing or unreadable directory, so the result
                    // is null then as well. Its order is unspecified, so with several dot entries
                    // the pick is not fixed.
                    file.listFiles { _, name ->
                        name.startsWith(".")
                    }?.firstOrNull()?.canonicalPath
                }
            } else {
                null as String?
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return if (uri == null) {
                false
            } else {
                "content" == uri.scheme && "media" == uri.authority
            }
        }

        @JvmStatic
        fun beginTrace(section: String) {
            if (PlatformInfo.SDK_INT >= 18) {
                Trace.beginSection(section)
            }
        }

        @JvmStatic
        fun endTrace() {
            if (PlatformInfo.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun isTransparentMedia(mediaInfo: MediaInfo): Boolean {
            val nameEndSuffix = File.separatorChar

            val isTransparent0 = mediaInfo.localPath.endsWith(
                "material/buildin${nameEndSuffix}transparent.png",
                false,
            )

            val isTransparent1 = mediaInfo.name.endsWith("transparent.jpg", false)
                    || mediaInfo.name.endsWith("transparent.png", false)
                    || mediaInfo.name.endsWith("transparent.webp", false)

            return isTransparent0 || isTransparent1
        }

        @JvmStatic
        fun loadExtractAudioList(context: Context): List<MediaInfo>? {
            try {
                val dir =
                    context.filesDir.path + File.separator + EXTRACT_AUDIO_ROOT
                // Creates the directory if needed. The result is ignored, and a failure shows up
                // later as a missing file or an exception.
                File(dir).mkdirs()
                val fullPath =
                    dir + File.separator + EXTRACT_AUDIO_FILE_NAME
                val file = File(fullPath)
                if (!file.exists()) {
                    return null
                }
                val stringBuilder = StringBuilder()
                InputStreamReader(FileInputStream(file), "UTF-8").use { reader ->
                    BufferedReader(reader).use { bufferedReader ->
                        var readString: String? = ""
                        // Lines are concatenated with their line breaks removed. This is enough
                        // for the single-line JSON that saveExtractAudioList writes.
                        while (bufferedReader.readLine()?.also { readString = it } != null) {
                            stringBuilder.append(readString)
                        }
                    }
                }
                val dataJson: String = stringBuilder.toString()
                if (LogUtil.isLoggable(2)) {
                    val msg = "loadExtractMedias : $dataJson"
                    Log.v(TAG_EXTRACT_AUDIO_AGENT, msg)
                    if (LogUtil.writeToFile) {
                        FileLogger.verbose(TAG_EXTRACT_AUDIO_AGENT, msg)
                    }
                }
                // The TypeToken subclass keeps the generic List<MediaInfo> type, so Gson builds
                // MediaInfo elements instead of maps.
                val type = object : e_2<List<MediaInfo>>() {}.type
                return GsonHolder.gson.fromJson<List<MediaInfo>>(dataJson, type)
            } catch (e: Exception) {
                LogUtil.logError(TAG_EXTRACT_AUDIO_AGENT) { "loadExtractMedias error: ${e.message}" }
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun addExtractAudios(context: Context, extractAudios: List<MediaInfo>) {
            val list: MutableList<MediaInfo> =
                loadExtractAudioList(context)?.toMutableList() ?: mutableListOf()
            extractAudios.forEach {
                // Cap of 10 entries. Once the list is full every remaining item is skipped,
                // including ones already stored, which are then not moved to the front.
                if (list.size >= 10) {
                    return@forEach
                }
                val newMediaInfo: MediaInfo = it
                val oldMedia = list.find { oldMedia ->
                    oldMedia.localPath == newMediaInfo.localPath
                }
                if (oldMedia != null) {
                    // The stored object is kept and moved to the front. The new MediaInfo with the
                    // same path is discarded.
                    list.remove(oldMedia)
                    list.add(0, oldMedia)
                } else {
                    list.add(0, newMediaInfo)
                }
            }
            saveExtractAudioList(context, list)
        }

        @JvmStatic
        fun saveExtractAudioList(context: Context, data: List<MediaInfo>) {
            val dir =
                context.filesDir.path + File.separator + EXTRACT_AUDIO_ROOT
            File(dir).mkdirs()
            val fullPath =
                dir + File.separator + EXTRACT_AUDIO_FILE_NAME
            runCatching {
                if (LogUtil.isLoggable(2)) {
                    val msg = "serializeData data: $data"
                    Log.v(TAG_EXTRACT_AUDIO_AGENT, msg)
                    if (LogUtil.writeToFile) {
                        FileLogger.verbose(TAG_EXTRACT_AUDIO_AGENT, msg)
                    }
                }
                val dataJson = GsonHolder.toJson(data)
                if (LogUtil.isLoggable(2)) {
                    val msg = "serializeData json : $dataJson"
                    Log.v(TAG_EXTRACT_AUDIO_AGENT, msg)
                    if (LogUtil.writeToFile) {
                        FileLogger.verbose(TAG_EXTRACT_AUDIO_AGENT, msg)
                    }
                }
                val bytes = dataJson.toByteArray(Charsets.UTF_8)
                // A FileOutputStream opened this way truncates the file first, and use closes the
                // channel afterwards.
                FileOutputStream(File(fullPath)).channel.use {
                    it.write(ByteBuffer.wrap(bytes))
                }
            }
        }

        @JvmStatic
        fun createKeyframeView(root: ViewGroup): ImageView {
            val desiredW = root.context.resources.getDimensionPixelSize(R.dimen.keyframe_view_width)
            val desiredH = root.context.resources.getDimensionPixelSize(R.dimen.keyframe_view_height)
            val paramsForImage = FrameLayout.LayoutParams(desiredW, desiredH)
            paramsForImage.gravity = Gravity.CENTER_VERTICAL
            val imageView = ImageView(root.context)
            imageView.setKeyframeImageRes(R.drawable.timeline_keyframe)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            root.addView(imageView, paramsForImage)
            return imageView
        }

        @JvmStatic
        fun ImageView.setKeyframeImageRes(drawableId: Int) {
            val tag = getTag(R.id.tag_key_frame_img_res) as? Int ?: 0
            if (tag != drawableId) {
                setImageResource(drawableId)
                setTag(R.id.tag_key_frame_img_res, drawableId)
            }
        }

        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun appendPoint(builder: StringBuilder, x: Double, y: Double) {
            builder.append("(")
            builder.append(BigDecimal(x).setScale(2, RoundingMode.HALF_UP).toFloat())
            builder.append(",")
            builder.append(BigDecimal(y).setScale(2, RoundingMode.HALF_UP).toFloat())
            builder.append(")")
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Value of the cubic Bezier curve at [t], minus [target].
         */
        @JvmStatic
        fun cubicBezierOffset(
            t: Double,
            target: Float,
            start: CurvePoint,
            end: CurvePoint,
            control1: CurvePoint,
            control2: CurvePoint,
        ): Double {
            // Bernstein form: (1-t)³·P0 + 3(1-t)²t·P1 + 3(1-t)t²·P2 + t³·P3, built up term by
            // term. At t=0 the result is start.value - target, at t=1 it is end.value - target,
            // and at t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
            val inverse = 1.0 - t
            val startTerm = Math.pow(inverse, 3.0) * start.value
            val control1Term = Math.pow(inverse, 2.0) * (control1.value * 3.0f * t) + startTerm
            val control2Term = Math.pow(t, 2.0) * (control2.value * 3.0f * inverse) + control1Term
            return Math.pow(t, 3.0) * end.value + control2Term - target
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values yields a negative number when either one is negative, since
            // the sign bit survives. Writing size - offset avoids overflowing offset + byteCount.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun <E> MutableList<E>.retainMatching(
            filter: (E) -> Boolean,
            onFiltered: ((E) -> Unit)? = null,
        ) {
            val originalSize = size
            var rightPos = 0
            for (i in 0..<originalSize) {
                val item = this[i]
                if (!filter(item)) {
                    // Kept items are copied down over the gap. rightPos is always at most i, so no
                    // unread item is overwritten.
                    this[rightPos++] = item
                    onFiltered?.invoke(item)
                }
            }
            if (rightPos < originalSize) {
                // The leftover tail is cleared in one call instead of being removed item by item.
                subList(rightPos, originalSize).clear()
            }
        }

        /**
         * [retainMatching] as a plain call: drops the items [filter] accepts and hands each kept
         * item to [onKept]. The program calls it under these names too.
         */
        @JvmStatic
        @JvmName("retainMatchingIn")
        fun <E> retainMatching(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        /**
         * Same behaviour as retainMatchingIn. This name and the ones below all delegate unchanged
         * to the same extension.
         */
        @JvmStatic
        fun <E> removeMatching(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        @JvmStatic
        fun <E> removeAll(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        @JvmStatic
        fun <E> removeAllMatching(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        @JvmStatic
        fun <E> filterClips(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        @JvmStatic
        fun <E> processItems(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        @JvmStatic
        fun <E> prepareMediaList(list: MutableList<E>, filter: (E) -> Boolean, onKept: ((E) -> Unit)?) =
            list.retainMatching(filter, onKept)

        /** [cubicBezierOffset] under the name the curve-speed editor calls. */
        @JvmStatic
        fun solveCubicBezier(t: Double, target: Float, start: CurvePoint, end: CurvePoint, control1: CurvePoint, control2: CurvePoint): Double =
            cubicBezierOffset(t, target, start, end, control1, control2)

        /** [setKeyframeImageRes] as a plain call (Kotlin callers). */
        @JvmStatic
        @JvmName("setKeyframeImageResOf")
        fun setKeyframeImageRes(image: ImageView, drawableId: Int) = image.setKeyframeImageRes(drawableId)

        @JvmStatic
        fun <T> List<T>.findFirstFrom(from: Int = 0, predicate: (T) -> Boolean): T? {
            for (i in from..<size) {
                if (predicate(this[i])) {
                    return this[i]
                }
            }
            return null
        }
    }
}

// The model's members under the names this file calls them by.
private fun MediaInfo.getFilterData(): FilterData = filterData

private fun FilterData.getMainFilter(): FilterInfo? = mainFilter

private fun FilterData.getAdjustFilters(): ArrayList<FilterInfo> = adjusterFilterList

private fun FilterData.getAdjustFilter(type: String): FilterInfo? = findAdjusterFilter(type)

/** The adjust types a keyframe can carry (the default list). */
private val AdjustKeyframeGroupInfo.Companion.adjustNameList: Lazy<List<String>>
    get() = AdjustKeyframeGroupInfo.LAZY_DEFAULT

/** A keyframe holds a filter value when its custom filter intensity is set. */
private fun KeyframeInfo.hasFilterValue(): Boolean = hasCustomFilterIntensity

/** Keeps the custom filter set but invisible (1e-5). */
private fun KeyframeInfo.resetFilterValue() = disableCustomFilter()

/**
 * Every adjust read and write in applyDefaultFilterKeyframes goes through this group.
 */
private fun KeyframeInfo.getAdjustGroup(): AdjustKeyframeGroupInfo = ensureAdjustGroupInfo()

private fun AdjustKeyframeGroupInfo.hasAdjustValue(type: String): Boolean = isAdjustValid(type)

private fun AdjustKeyframeGroupInfo.setContrast(value: Float) = ensureContrastAdjust(value)
private fun AdjustKeyframeGroupInfo.setSaturation(value: Float) = ensureSaturationAdjust(value)
private fun AdjustKeyframeGroupInfo.setBrightness(value: Float) = ensureBrightnessAdjust(value)
private fun AdjustKeyframeGroupInfo.setShadow(value: Float) = ensureShadowAdjust(value)
private fun AdjustKeyframeGroupInfo.setHighlights(value: Float) = ensureHighlightsAdjust(value)
private fun AdjustKeyframeGroupInfo.setTemperature(value: Float) = ensureTemperatureAdjust(value)
private fun AdjustKeyframeGroupInfo.setFade(value: Float) = ensureFadeAdjust(value)
private fun AdjustKeyframeGroupInfo.setVignette(value: Float) = ensureVignetteAdjust(value)
private fun AdjustKeyframeGroupInfo.setSharpen(value: Float) = ensureSharpenAdjust(value)
private fun AdjustKeyframeGroupInfo.setNoise(value: Float) = ensureNoiseAdjust(value)
private fun AdjustKeyframeGroupInfo.setTint(value: Float) = ensureTintAdjust(value)

/**
 * Returns the receiver so it can be chained after the adjust setters above.
 */
private fun AdjustKeyframeInfo.setIntensity(value: Float): AdjustKeyframeInfo = apply { intensity = value }

private fun EditProject.findVideoClip(info: MediaInfo) = getClipFor(info)

/**
 * Forwards to the effect utility's filter keyframe call. Every call in this file passes false for
 * the last flag.
 */
private fun KeyframeFxUtil.applyKeyframe(
    fx: com.meicam.sdk.NvsVideoFx, editProject: EditProject, keyframeInfo: KeyframeInfo, info: MediaInfo, delegateUpdates: Boolean
) = applyFilterKeyframe(fx, editProject, keyframeInfo, info, delegateUpdates)

/** A shader filter's intensity tracker: while disabled, the filter's custom intensity is not applied. */
private val ParamVfx.paramState: ClipIntensityTracker?
    get() = intensityTracker

/**
 * Inverse view of the tracker's enabled flag: setting disabled to true sets enabled to false, and
 * the reverse.
 */
private var ClipIntensityTracker.disabled: Boolean
    get() = !enabled
    set(value) { enabled = !value }

/** The curve value solved for: a bezier point's x. */
private val CurvePoint.value: Float
    get() = x
