/*
 * Collects static helpers for a video editor. The largest part handles pro features in the current
 * project. hasProFeatures answers yes or no. buildProItemList turns what it finds into a sorted
 * RewardItem2 list. sanitizeProjectForRewards strips or resets each feature whose unlock is
 * missing, then rebuilds the timeline through restoreCaptionFx. Around these sit the zip unpack
 * and check helpers (each unpack blocks until its ZipArchive reports READY), little-endian and
 * deflate/inflate byte helpers, two daily AI counters stored in AppPrefs as a count key plus a
 * date key, and event logging that depends on appHolder.
 */
package app.editor.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.PrecomputedText
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.i0_2
import androidx.work.impl.WorkDatabase
import source.ParamSource as AnimationKey
import animationcheck.ClipEffectHelper
import animation.AnimationIdUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NameFilter
import com.synerix.android.media.editorbase.base.BlendingInfo
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.NvsAnimationInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.base.StickerInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.base.VoiceFxInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.download.MessageSupplier
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.AppHolder
import com.synerix.android.mvmaker.mveditor.FilterSegmentCheck
import com.synerix.android.mvmaker.mveditor.FxInfoRemovalFilter
import com.synerix.android.mvmaker.mveditor.ProExtractAudioRemovalFilter
import com.synerix.android.mvmaker.mveditor.SwitchPredicate
import com.synerix.android.mvmaker.mveditor.VideoFxRemovalFilter
import com.synerix.android.mvmaker.mveditor.VoiceFxClearAction
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils as BackwardMediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TypeEventLambdaOne
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TypeEventLambdaTwo
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.util.CorruptionHandlerAdapter
import com.meicam.sdk.NvsFx
import com.vidma.editor.R
import app.util.CommonUtils
import app.iap.sku.RewardItem2
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.widget.ResourceManagerInternal as DrawableResolver
import app.coordinator.SortComparator
import unzip.ZipArchive
import zipprogress.UnzipResult
import zipprogress.UnzipState
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

abstract class MediaEditUtils {

    abstract fun getBounds(): Rect?

    abstract val valueMap: Map<*, *>

    companion object {
        /** The project's pro items as the export page keeps them before they are taken out (buildProItemList). */
        @JvmStatic
        fun getMediaHead(context: Context, withWatermark: Boolean): List<RewardItem2> =
            buildProItemList(context, withWatermark)

        /**
         * logEvent forwards events only while this is non-null.
         */
        @JvmField
        var appHolder: AppHolder? = null

        // All three pro paths use this check (stripping, listing and hasProFeatures), so changing
        // it moves detection, the export list and removal of adjustments together.
        @JvmStatic
        fun hasEnabledVfx(data: FilterData): Boolean {
            // Counts only adjuster filters whose vfxSegment is present and VIP. An empty list
            // gives false.
            return data.adjusterFilters.any { info ->
                info.vfxSegment != null && info.vfxSegment!!.isVipResource
            }
        }

        /**
         * 上报即将展示广告事件
         */
        @JvmStatic
        fun logAdAboutToShow(
            context: Context?,
            adUnitId: String?,
            impression: Boolean,
            code: Int
        ) {
            // The three arguments go into the bundle under fixed keys and leave as the
            // ad_about_to_show event through logEvent. A null context therefore drops the event,
            // as it does for any other event.
            val params = Bundle()
            params.putString("unit_id", adUnitId)
            params.putBoolean("impression", impression)
            params.putInt("code", code)
            logEvent(context, "ad_about_to_show", params)
        }

        /**
         * 上报打点事件
         */
        @JvmStatic
        fun logEvent(context: Context?, event: String?, params: Bundle?) {
            // With a null context nothing happens at all, not even the local warning log below.
            if (context != null) {
                // The logcat line does not depend on appHolder, so events still appear in the log
                // while forwarding is off.
                if (CommonUtils.isLevelEnabled(5)) {
                    Log.w("EventAgent", "event=$event, bundle=$params")
                }
                if (appHolder != null) {
                    com.google.common.base.m_2.k0(event, params)
                }
            }
        }

        @JvmStatic
        fun isNotReadMethod(method: String): Boolean {
            // Exact, case-sensitive comparison: only "GET" and "HEAD" give false, so lowercase
            // "get" or "OPTIONS" give true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(length: Int, stream: InputStream): ByteArray {
            // Loops because InputStream.read may return fewer bytes than asked for, and each pass
            // asks only for the remainder. Example: length 10 with reads of 6 and 4 ends with off
            // 10. A stream that ends early throws IllegalStateException, not EOFException. A
            // length of 0 returns an empty array without reading.
            val bytes = ByteArray(length)
            var off = 0
            while (off < length) {
                val read = stream.read(bytes, off, length - off)
                if (read < 0) {
                    throw IllegalStateException("Not enough bytes to read: $length")
                }
                off += read
            }
            return bytes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            // uncompressedSize fixes the size of the output array up front, and inflate is never
            // given more room than what is still free in it. The caller must therefore pass the
            // real uncompressed size.
            val inflater = Inflater()
            try {
                val resultBytes = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048) // Read chunks
                var totalRead = 0
                var resultOffset = 0

                // The loop stops once the inflater finishes, asks for a preset dictionary, or
                // compressedSize bytes have been fed. A finished inflater that has consumed the
                // full compressed size is the only success path.
                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                    // Each read asks for up to 2048 bytes no matter how many compressed bytes
                    // remain. Example: compressedSize 5000 takes 2048, 2048 and then whatever the
                    // third read returns. The exact-count check below passes only if that read
                    // yields 904. The stream should therefore hold nothing past the compressed
                    // data that a full chunk could pick up.
                    val readBytes = stream.read(buffer)
                    if (readBytes < 0) {
                        throw IllegalStateException("Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $compressedSize bytes")
                    }

                    // setInput receives only the bytes just read, and inflate runs once per chunk.
                    // Its return value, the number of bytes written, advances resultOffset so the
                    // next chunk's output lands after it.
                    inflater.setInput(buffer, 0, readBytes)
                    try {
                        resultOffset += inflater.inflate(
                            resultBytes,
                            resultOffset,
                            uncompressedSize - resultOffset
                        )
                    } catch (e: DataFormatException) {
                        // DataFormatException is turned into IllegalStateException carrying only
                        // its message, so callers catching IOException do not see it.
                        throw IllegalStateException(e.message)
                    }
                    totalRead += readBytes
                }

                // The loop can also stop early on finished() or needsDictionary(). Either way
                // totalRead must equal compressedSize exactly here, whether too few or too many
                // bytes were fed.
                if (totalRead != compressedSize) {
                    throw IllegalStateException("Didn't read enough bytes during decompression." + " expected=$compressedSize" + " actual=$totalRead")
                }
                // A stream that needs a preset dictionary leaves the loop unfinished, so it ends
                // in the error below rather than returning partial output.
                if (inflater.finished()) {
                    return resultBytes
                } else {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                // end() releases the inflater's native memory on every path, including the
                // IllegalStateException throws above.
                inflater.end()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(byteCount: Int, stream: InputStream): Long {
            // Byte i is masked to 0..255 and shifted left by 8*i, so the first byte read is the
            // least significant. Example: bytes 0x34, 0x12 with byteCount 2 give 0x1234 = 4660. Up
            // to eight bytes fit in the Long. Bytes come from readFully, so a short stream throws.
            val bytes = readFully(byteCount, stream)
            var result = 0L
            for (i in 0 until byteCount) {
                result += (bytes[i].toInt() and 0xFF).toLong() shl (8 * i)
            }
            return result
        }

        @JvmStatic
        fun areBrowsePagesEqual(opts1: Bundle?, opts2: Bundle?): Boolean {
            // Two bundles match when both the page and the page size agree, with a missing key
            // counting as -1. Examples: null against an empty Bundle gives true. Null against
            // {PAGE=0} gives false. {PAGE=2, PAGE_SIZE=10} against the same two values gives true.
            // Two nulls, or the same instance, return true at once.
            return if (opts1 === opts2) {
                true
            } else if (opts1 == null) {
                // opts2 is non-null here, because the identity check above has already returned
                // for the case of two nulls.
                !(opts2!!.getInt("android.media.browse.extra.PAGE", -1) != -1 || opts2.getInt(
                    "android.media.browse.extra.PAGE_SIZE",
                    -1
                ) != -1)
            } else if (opts2 == null) {
                !(opts1.getInt("android.media.browse.extra.PAGE", -1) != -1 || opts1.getInt(
                    "android.media.browse.extra.PAGE_SIZE",
                    -1
                ) != -1)
            } else {
                opts1.getInt("android.media.browse.extra.PAGE", -1) ==
                        opts2.getInt("android.media.browse.extra.PAGE", -1) && opts1.getInt(
                    "android.media.browse.extra.PAGE_SIZE",
                    -1
                ) == opts2.getInt("android.media.browse.extra.PAGE_SIZE", -1)
            }
        }

        /**
         * Counts per local calendar day in the system time zone. The date is written only when the
         * count restarts at 1, so it marks the day counting began. The default date 0 is never
         * today, so the first call always starts a new day.
         */
        @JvmStatic
        fun incrementAiUseTimes() {
            val time = Instant.ofEpochMilli(AppPrefs.getLong("ai_use_date", 0L))
                .atZone(ZoneId.systemDefault()).toLocalDate()
            val nowDay = LocalDate.now()
            if (time.isEqual(nowDay)) {
                val times = AppPrefs.getInt("ai_use_times", 0)
                // The counter has no cap here. isAiUseLimitReached reads the same key and reports
                // the limit only once this count passes 100.
                AppPrefs.putInt("ai_use_times", times + 1)
                return
            }
            AppPrefs.putInt("ai_use_times", 1)
            // The date is stored as epoch milliseconds. Every reader turns it back into a local
            // date with the system zone, so a change of time zone can move which day the stored
            // value counts as.
            AppPrefs.putLong("ai_use_date", System.currentTimeMillis())
        }

        /**
         * Removes or replaces every pro feature in the current project that has not been unlocked.
         *
         * @param context The activity used when replacing clips
         * @return true if the project was modified
         */
        @JvmStatic
        fun sanitizeProjectForRewards(context: i0_2): Boolean {
            // Each early return leaves the project untouched and reports false: pro users, a
            // disabled setting, trial users, no current project, or an active project state.
            if (AppSettings.isPro()) return false
            val isEnabled = AppSettings.isEnabled()
            if (!isEnabled) {
                return false
            }
            val isTrialUser = AppSettings.isTrialUser()
            if (isTrialUser) {
                return false
            }
            val project = StreamingProjectManager.currentProject ?: return false
            if (project.isStateActive) return false
            val currentRewardParam = RewardParam("adjust")
            // The six unlock flags are read once here, so every track below is judged against the
            // same snapshot. An unlock granted while this runs only takes effect on the next call.
            val isUnlocked = RewardPrefs.isUnlocked(currentRewardParam)
            val isUnlocked1 = RewardPrefs.isUnlocked(RewardParam("reverse"))
            val isUnlocked2 = RewardPrefs.isUnlocked(RewardParam("freeze"))
            val isUnlocked4 = RewardPrefs.isUnlocked(RewardParam("extract"))
            // The numbering does not follow the order of use: isUnlocked4 is extract and
            // isUnlocked3 is chroma. isUnlocked alone is adjust, isUnlocked1 is reverse,
            // isUnlocked2 is freeze and isUnlocked5 is keyframe.
            val isUnlocked3 = RewardPrefs.isUnlocked(RewardParam("chroma"))
            val isUnlocked5 = RewardPrefs.isUnlocked(RewardParam("keyframe"))
            var changed = false

            // filterList
            val filterList = project.filterInfos
            // changed is captured by the callbacks passed to retainMatching and is set from inside
            // them. This is why it is a var shared across every track below.
            BackwardMediaEditUtils.retainMatching(
                filterList,
                VideoFxRemovalFilter {
                    changed = true
                },
                null
            )

            // mediaList
            val videoList = project.mediaInfos
            // Main-track clips are edited in place inside videoList, and that same list is handed
            // to project.replaceClips at the end. Nothing is removed from it during the loop,
            // which keeps iterating it safe.
            for (mediaInfo in videoList) {
                // Replace Pro stock video clips with solid image
                if (com.bumptech.glide.c_2.g0(mediaInfo)) {
                    changed = true
                    // replaceWithEmptyImage clears convertPath, so the reverse check further down
                    // reports false for a clip already replaced here.
                    replaceWithEmptyImage(context, mediaInfo)
                }

                // Reset VIP transitions to none
                mediaInfo.transitionInfo?.let {
                    if (it.isVipResource) {
                        // A transition is judged by its own reward param, not by one of the six
                        // flags read above. A VIP transition that was unlocked on its own stays in
                        // place.
                        val param =
                            RewardParam.CREATOR.createParam(it, null)
                        if (!RewardPrefs.isUnlocked(param)) {
                            changed = true
                            mediaInfo.transitionInfo = null
                        }
                    }
                }

                // Reset unauthorized filters to none
                if (com.bumptech.glide.c_2.c0(mediaInfo.filterData)) {
                    changed = true
                    // The whole normal filter is swapped for a new, empty FilterInfo rather than
                    // having single fields cleared.
                    mediaInfo.filterData.normalFilter = FilterInfo()
                }

                // Remove pro adjustments if not unlocked
                if (hasEnabledVfx(mediaInfo.filterData)) {
                    if (!isUnlocked) {
                        changed = true
                        // Only adjuster entries matching SwitchPredicate(0, PLAYABLE_FILTER) are
                        // removed, and the others stay. The adjust flag decides whether removal
                        // happens; hasEnabledVfx only says that a VIP segment is present.
                        mediaInfo.filterData.adjusterFilters.removeIf(
                            SwitchPredicate(
                                0,
                                FilterSegmentCheck.PLAYABLE_FILTER
                            )
                        )
                    }
                }

                // Replace unauthorized stickers with solid image
                if (com.bumptech.glide.c_2.f0(mediaInfo)) {
                    changed = true
                    replaceWithEmptyImage(context, mediaInfo)
                }

                // Main-track voice effects are judged by their own reward param, just like
                // transitions. Pip clips go through c_2.i0 further down instead.
                mediaInfo.voiceFxInfo?.let {
                    if (it.isVipResource) {
                        val param = RewardParam.CREATOR.createParam(it, null)
                        if (!RewardPrefs.isUnlocked(param)) {
                            changed = true
                            mediaInfo.voiceFxInfo = null
                        }
                    }
                }

                // Swap back to the original file if reverse is not unlocked
                if (isStickerFile(mediaInfo)) {
                    // validFilePath is captured first. Then localPath takes the value of
                    // convertPath, and convertPath takes the captured value, so the two paths
                    // trade places.
                    if (!isUnlocked1) {
                        changed = true
                        if (!mediaInfo.convertPath.isBlank()) {
                            val validFilePath = mediaInfo.validFilePath
                            mediaInfo.localPath = mediaInfo.convertPath
                            mediaInfo.convertPath = validFilePath
                        }
                    }
                }

                // Replace unauthorized freeze frame clips with solid image
                if (mediaInfo.isFreezeFrame) {
                    // Freeze frames without the freeze unlock get the same placeholder treatment
                    // as pro stock, keeping their visible duration.
                    if (!isUnlocked2) {
                        changed = true
                        replaceWithEmptyImage(context, mediaInfo)
                    }
                }

                // Remove all chroma key effects, if not unlocked
                if (mediaInfo.hasChroma()) {
                    if (!isUnlocked3) {
                        changed = true
                        // Only the nested chromaKeyInfo is set to null. When the outer
                        // chromaKeyInfo is null this line does nothing, yet changed has already
                        // been set.
                        mediaInfo.filterData.chromaKeyInfo?.chromaKeyInfo = null
                    }
                }

                // Remove pro animations
                if (com.bumptech.glide.c_2.d0(mediaInfo.animationInfo)
                    || com.bumptech.glide.c_2.b0(mediaInfo.animationInfo)
                ) {
                    // changed is set by the check alone. The in-animation fields are reset only
                    // when isVipInResource is true: package id emptied, duration set to 0 and the
                    // flag cleared.
                    changed = true
                    mediaInfo.animationInfo?.apply {
                        if (isVipInResource) {
                            inAnimationPackageId = ""
                            inAnimationDurationUs = 0L
                            isVipInResource = false
                        }
                    }
                }
                // Mirrors the block above for the out side. The out fields are reset only when
                // isVipOutResource is true, while changed follows the check.
                if (com.bumptech.glide.c_2.e0(mediaInfo.animationInfo)) {
                    changed = true
                    mediaInfo.animationInfo?.apply {
                        if (isVipOutResource) {
                            outAnimationPackageId = ""
                            outAnimationDurationUs = 0L
                            isVipOutResource = false
                        }
                    }
                }

                // Keyframes are all or nothing: without the keyframe unlock, any keyframe clears
                // the whole list.
                if (mediaInfo.keyframeList.isNotEmpty()) {
                    if (!isUnlocked5) {
                        changed = true
                        mediaInfo.keyframeList.clear()
                    }
                }
            }

            // remove all non-authorized text animations
            val captionList = project.captionList
            // Captions are handled in place in the project's list and are not handed back to the
            // project afterwards. restoreCaptionFx at the end reconfigures them from that same
            // list.
            captionList.forEach { info: BaseCaptionInfo ->

                if (info.keyframeList.isNotEmpty()) {
                    if (!isUnlocked5) {
                        changed = true
                        info.keyframeList.clear()
                    }
                }
                // The keyframe rule applies to every caption type. The animation checks below
                // apply only to CaptionInfo.
                val caption = info as? CaptionInfo ?: return@forEach

                // Each of the three checks reads nvsAnimationInfo again and re-tests its kind
                // inside the let. This lets a clear made earlier for the same caption be seen by
                // the later checks.
                val animationInfo = caption.nvsAnimationInfo
                if (animationInfo != null && ClipEffectHelper.isInAnimation(animationInfo)) {
                    // The reward key is text_animation, the id from
                    // AnimationIdUtils.getKeyAnimationId, and text. A null id becomes an empty
                    // one, so the unlock lookup still runs.
                    val animationId = AnimationKey(
                        "text_animation",
                        AnimationIdUtils.getKeyAnimationId(animationInfo.inAnimationId) ?: "",
                        "text"
                    )
                    val param = RewardParam.CREATOR.createParam(animationId, null)
                    val b = RewardPrefs.isUnlocked(param)
                    if (!b) {
                        changed = true
                        caption.nvsAnimationInfo?.let {
                            if (ClipEffectHelper.isInAnimation(it)) {
                                it.clearInAnimation()
                            }
                        }
                    }
                }
                val outAnimation = caption.nvsAnimationInfo
                if (outAnimation != null && ClipEffectHelper.isOutAnimation(outAnimation)) {
                    val animationKey = AnimationKey(
                        "text_animation",
                        AnimationIdUtils.getKeyAnimationId(outAnimation.outAnimationId) ?: "",
                        "text"
                    )
                    val currentRewardParam = RewardParam.CREATOR.createParam(animationKey, null)
                    if (!RewardPrefs.isUnlocked(currentRewardParam)) {
                        changed = true
                        caption.nvsAnimationInfo?.let {
                            if (ClipEffectHelper.isOutAnimation(it)) {
                                it.clearOutAnimation()
                            }
                        }
                    }
                }
                val comboAnimation = caption.nvsAnimationInfo

                if (comboAnimation != null && ClipEffectHelper.isComboAnimation(comboAnimation)) {
                    val animationKey = AnimationKey(
                        "text_animation",
                        AnimationIdUtils.getKeyAnimationId(comboAnimation.comboAnimationId) ?: "",
                        "text"
                    )
                    val currentRewardParam = RewardParam.CREATOR.createParam(animationKey, null)
                    if (!RewardPrefs.isUnlocked(currentRewardParam)) {
                        changed = true
                        caption.nvsAnimationInfo?.let {
                            if (ClipEffectHelper.isComboAnimation(it)) {
                                it.clearAnimation()
                            }
                        }
                    }
                }
            }

            // remove all non-authorized pip tracks
            val pipList = project.pipClips
            // Pip clips get the same kinds of checks as the main track, except that there is no
            // transition check. Adjustments use a different predicate, voice effects go through
            // c_2.i0, and each clip's own effect list is filtered as well.
            for (clip in pipList) {
                // replace pro stock clips
                if (com.bumptech.glide.c_2.g0(clip)) {
                    changed = true
                    replaceWithEmptyImage(context, clip)
                }

                // remove all non-authorized stickers
                if (com.bumptech.glide.c_2.f0(clip)) {
                    changed = true
                    replaceWithEmptyImage(context, clip)
                }

                // reset pro filters
                if (com.bumptech.glide.c_2.c0(clip.filterData)) {
                    changed = true
                    clip.filterData.normalFilter = FilterInfo()
                }

                // Remove pro adjustments if not unlocked
                if (hasEnabledVfx(clip.filterData)) {
                    if (!isUnlocked) {
                        changed = true
                        // Pip clips use SwitchPredicate(1, PLAYABLE_FILTER_ALT), while main-track
                        // clips use (0, PLAYABLE_FILTER).
                        clip.filterData.adjusterFilters.removeIf(
                            SwitchPredicate(
                                1,
                                FilterSegmentCheck.PLAYABLE_FILTER_ALT
                            )
                        )
                    }
                }

                // remove pro voice effects
                if (com.bumptech.glide.c_2.i0(clip.voiceFxInfo)) {
                    changed = true
                    // Here the voice effect is dropped whenever c_2.i0 reports it. No RewardPrefs
                    // lookup happens in this method for pip voice effects.
                    clip.voiceFxInfo = null
                }

                // Same path swap as on the main track, gated by the reverse flag read at the top.
                if (isStickerFile(clip)) {
                    if (!isUnlocked1) {
                        changed = true
                        if (!clip.convertPath.isBlank()) {
                            val validFilePath = clip.validFilePath
                            clip.localPath = clip.convertPath
                            clip.convertPath = validFilePath
                        }
                    }
                }

                // remove all chroma
                if (clip.hasChroma()) {
                    if (!isUnlocked3) {
                        changed = true
                        clip.filterData.chromaKeyInfo?.chromaKeyInfo = null
                    }
                }

                // remove non-authorized effects
                BackwardMediaEditUtils.retainMatching(
                    clip.filterData.videoFxInfoList,
                    FxInfoRemovalFilter {
                        changed = true
                    },
                    null
                )

                // Remove pro animations
                if (com.bumptech.glide.c_2.d0(clip.animationInfo)
                    || com.bumptech.glide.c_2.b0(clip.animationInfo)
                ) {
                    changed = true
                    clip.animationInfo?.apply {
                        if (isVipInResource) {
                            inAnimationPackageId = ""
                            inAnimationDurationUs = 0L
                            isVipInResource = false
                        }
                    }
                }
                if (com.bumptech.glide.c_2.e0(clip.animationInfo)) {
                    changed = true
                    clip.animationInfo?.apply {
                        if (isVipOutResource) {
                            outAnimationPackageId = ""
                            outAnimationDurationUs = 0L
                            isVipOutResource = false
                        }
                    }
                }

                if (clip.keyframeList.isNotEmpty()) {
                    if (!isUnlocked5) {
                        changed = true
                        clip.keyframeList.clear()
                    }
                }
            }

            // remove all non-authorized audio clips
            val audioList = project.audioClips
            // The extract unlock flag is handed to the removal filter. The two callbacks passed
            // here only set changed.
            BackwardMediaEditUtils.retainMatching(
                audioList,
                ProExtractAudioRemovalFilter(isUnlocked4) { changed = true },
                VoiceFxClearAction { changed = true }
            )
            // Runs on audioList after retainMatching has worked on it, using the keyframe flag
            // read at the top.
            audioList.forEach {
                if (it.keyframeList.isNotEmpty()) {
                    if (!isUnlocked5) {
                        changed = true
                        it.keyframeList.clear()
                    }
                }
            }

            // The project is rebuilt only when something changed. Each track list goes back as a
            // fresh mutable copy, and captions are applied again after the clips are replaced,
            // because restoreCaptionFx rebuilds the video and audio tracks from the new clips.
            if (changed) {
                // We have modified the project. Replace the clips in the project
                project.replaceClips(context, videoList.toMutableList())
                project.setPipList(pipList.toMutableList())
                project.setAudioClips(audioList.toMutableList())
                project.setFilterList(filterList.toMutableList())
                // Reapply all captions
                project.restoreCaptionFx()
            }
            // The result reports only whether something was modified; it does not say which tracks
            // changed.
            return changed
        }

        /**
         * Turns the clip into the empty placeholder image, keeping its visible duration.
         *
         * @param context The activity the clip belongs to
         * @param mediaInfo The mediaInfo we are replacing
         */
        @JvmStatic
        fun replaceWithEmptyImage(context: i0_2, mediaInfo: MediaInfo) {
            mediaInfo.localPath = "assets:/template_empty_image.png"
            mediaInfo.mediaType = 1
            // The visible length is read before the trim, speed and blending fields are reset. The
            // new trim then spans from 0 to that length. Example: a clip showing 3000 ms ends with
            // trimInMs 0 and trimOutMs 3000.
            val newClipLength = mediaInfo.visibleDurationMs

            mediaInfo.trimInMs = 0L
            mediaInfo.trimOutMs = newClipLength

            mediaInfo.speedInfo = SpeedInfo()
            // An empty convertPath makes isStickerFile return false for this clip afterwards, so
            // the reverse checks in the pro paths no longer see it.
            mediaInfo.convertPath = ""
            mediaInfo.blendingInfo = BlendingInfo()
        }

        @JvmStatic
        fun logKeyframeAdd(type: Int) {
            // Types 0, 1, 2 and 4 are logged. Type 3 and any other value are dropped without
            // logging.
            val event = when (type) {
                0 -> "text"
                1 -> "sticker"
                2 -> "video"
                4 -> "pip"
                else -> null
            }
            if (event != null) {
                com.google.common.base.m_2.l0(
                    "ve_3_26_keyframe_add", TypeEventLambdaOne(
                        event
                    )
                )
            }
        }

        @JvmStatic
        fun logKeyframeDelete(type: Int) {
            // Uses the same type mapping as logKeyframeAdd, so type 3 and values out of range are
            // dropped here too. Only the event name and the wrapper passed to m_2.l0 differ.
            val event = when (type) {
                0 -> "text"
                1 -> "sticker"
                2 -> "video"
                4 -> "pip"
                else -> null
            }
            if (event != null) {
                com.google.common.base.m_2.l0(
                    "ve_3_26_keyframe_delete", TypeEventLambdaTwo(
                        event
                    )
                )
            }
        }

        /**
         * 解压动画资源文件
         * @param targetZipFilePath 压缩文件路径
         * @param targetDirPath 解压结果路径
         * @return 是否解压成功
         * */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun unzipAnimationFile(targetZipFilePath: String, targetDirPath: String): Boolean {
            // The message goes to logcat at INFO level, and to LogHelper as well when debugEnabled
            // is set. Both are skipped unless INFO is loggable.
            if (CommonUtils.isLoggable(Log.INFO)) {
                val msg =
                    "method->unzipAnimationFile [targetZipFilePath = $targetZipFilePath, targetDirPath = $targetDirPath]"
                Log.i("ZipUtil", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("ZipUtil", msg)
                }
            }
            // Empty paths return false before any archive object is created or any directory is
            // made.
            if (targetZipFilePath.isEmpty() || targetDirPath.isEmpty()) {
                return false
            }

            val unzipTask = ZipArchive(targetZipFilePath)
            val progress = unzipTask.progress
            // runInThread is set before extractAll. The method then waits on progress below rather
            // than relying on extractAll returning.
            unzipTask.runInThread = true
            val targetFilePath = File(targetDirPath)
            if (!targetFilePath.exists()) {
                targetFilePath.mkdirs()
            }

            // For an archive that fails isValidZipFile, extractAll is skipped. The outcome then
            // comes from the state and result that progress already holds.
            if (unzipTask.isValidZipFile()) {
                unzipTask.extractAll(targetFilePath.path)
            }

            // Blocks the calling thread in 100 ms steps until the archive reports READY. An
            // interrupt during sleep propagates as InterruptedException.
            while (progress.state != UnzipState.READY) {
                Thread.sleep(100)   //解压结果未出来时等待100ms
            }
            // Only SUCCESS counts. Unlike unzipVfxFile, nothing is validated or deleted after
            // extraction.
            return progress.result == UnzipResult.SUCCESS
        }

        /**
         * 解压vfx资源文件
         * @param targetZipFilePath 压缩文件路径
         * @param targetDirPath 解压结果路径
         * @return 是否解压成功
         * */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun unzipVfxFile(targetZipFilePath: String, targetDirPath: String): Boolean {
            if (CommonUtils.isLoggable(Log.INFO)) {
                val msg =
                    "method->unzipVFXFile [targetZipFilePath = $targetZipFilePath, targetDirPath = $targetDirPath]"
                Log.i("ZipUtil", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("ZipUtil", msg)
                }
            }
            if (targetZipFilePath.isEmpty() || targetDirPath.isEmpty()) {
                return false
            }

            // Same unpack-and-wait steps as unzipAnimationFile. The vfx path then moves
            // config.json into place, checks the directory, and deletes it if the check fails.
            val unzipTask = ZipArchive(targetZipFilePath)
            val progress = unzipTask.progress
            unzipTask.runInThread = true
            val targetFilePath = File(targetDirPath)
            if (!targetFilePath.exists()) {
                targetFilePath.mkdirs()
            }

            if (unzipTask.isValidZipFile()) {
                unzipTask.extractAll(targetFilePath.path)
            }

            while (progress.state != UnzipState.READY) {
                Thread.sleep(100)   //解压结果未出来时等待100ms
            }
            // A failed extraction returns false and leaves files in place. Only the later
            // validation failure calls deleteUnzipTarget.
            if (progress.result != UnzipResult.SUCCESS) {
                return false
            }

            val fileName = "config.json"
            val rootPath = File(targetFilePath.path)

            // Takes the first match of a top-down walk, so a config.json nearer the root wins.
            // endsWith also matches names that only end in config.json.
            val targetFile = rootPath.walkTopDown()
                .firstOrNull {
                    // Logs every visited entry, including directories, until the first match is
                    // found.
                    if (CommonUtils.isLoggable(Log.INFO)) {
                        val msg =
                            "method->findTargetFile targetFileName: $fileName fileName: ${it.name}"
                        Log.i("ZipUtil", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("ZipUtil", msg)
                        }
                    }
                    it.name.endsWith(fileName)
                } ?: return false
            // The expected location is targetDirPath, then the separator, then config.json.
            // Example: /x/fx gives /x/fx/config.json.
            val outputConfigFilePath = "${targetFilePath.path}${File.separator}$fileName"
            // When the config file is not directly inside the target directory (path compared
            // case-insensitively), the contents of its parent folder are copied up into the root,
            // overwriting what is there, and that folder is deleted. For example,
            // target/pack/config.json ends up as target/config.json.
            if (!targetFile.absolutePath.equals(outputConfigFilePath, ignoreCase = true)) {
                val parentFile = targetFile.parentFile
                if (parentFile != null) {
                    // copyRecursively with overwrite replaces files of the same name in the root.
                    // deleteRecursively then removes the nested folder, including the original
                    // config. A config file with no parent is left where it is.
                    parentFile.copyRecursively(rootPath, overwrite = true)
                    parentFile.deleteRecursively()
                }
            }

            // Validation runs after any move, on targetDirPath itself, so files brought up from a
            // nested folder are what is checked.
            val isValid = hasValidOutputFile(targetDirPath)
            if (!isValid) {
                // Failed validation removes both the extracted directory and the matching .zip
                // next to it.
                deleteUnzipTarget(targetDirPath)
            }
            return isValid
        }

        @JvmStatic
        fun hasValidOutputFile(targetDirPath: String): Boolean {
            // Shared by unzipVfxFile and isValidVfxDir, so a change here changes both what counts
            // as a finished unpack and what gets deleted.
            val file = File(targetDirPath)
            return if (file.isFile) {
                false
            } else {
                // A path that is a file, or that does not exist (listFiles returns null), gives
                // false. Only the first match is checked for a non-zero length, and listFiles
                // order is not specified.
                val resultList = file.listFiles(NameFilter(20))
                resultList != null && resultList.isNotEmpty() && resultList[0].length() > 0
            }
        }

        @JvmStatic
        fun isCompoundFileValid(targetDirPath: String): Boolean {
            // Like hasValidOutputFile, a path that is a file or that does not exist gives false.
            val file = File(targetDirPath)
            return if (file.isFile) {
                false
            } else {
                val resultList = file.listFiles(NameFilter(22))
                // Both name filters need a first match with non-zero length for the directory to
                // pass.
                val licValid = resultList != null && resultList.isNotEmpty() && resultList[0].length() > 0

                // Both lists are read before logging, so the log line shows each result even when
                // the first check has already failed.
                val composeList = file.listFiles(NameFilter(23))
                val composeFileValid =
                    composeList != null && composeList.isNotEmpty() && composeList[0].length() > 0

                if (CommonUtils.isLoggable(Log.INFO)) {
                    val msg =
                        "method->isCompoundFileValid [targetDirPath = $targetDirPath hasLicFile: $licValid hasCompoundFile: $composeFileValid]"
                    Log.i("ZipUtil", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("ZipUtil", msg)
                    }
                }

                licValid && composeFileValid
            }
        }

        @JvmStatic
        fun deleteUnzipTarget(targetDirPath: String) {
            // Removes the directory first and then the archive beside it. Either may be absent,
            // and nothing is reported.
            val targetFilePath = File(targetDirPath)
            targetFilePath.deleteRecursively()

            // The archive is expected next to the directory: /x/anim goes with /x/anim.zip. Delete
            // results are ignored.
            val targetZipFilePath = "$targetDirPath.zip"
            val targetZipFile = File(targetZipFilePath)
            if (targetZipFile.exists()) {
                targetZipFile.delete()
            }
        }

        /**
         * 重置字幕样式
         */
        @JvmStatic
        fun MediaEditProject.restoreCaptionFx() {
            // Keys in captionFxMap can be caption objects other than the ones now in captionList.
            // Matching by uuid moves each effect onto the current object. Example: the map holds
            // an old caption with uuid u mapped to fx, and the list holds a new caption with uuid
            // u. After the swap the new caption maps to fx.
            val oldCaptionList = captionList

            // 获取字幕属性
            val oldCaptionFxMap: MutableMap<BaseCaptionInfo, NvsFx> =
                HashMap()
            for (captionInfo in oldCaptionList) { // copy到新的Map，并且使用新的key
                // find scans every key for each caption, so the cost grows with captions times
                // keys. A caption with no uuid match, or whose matched key maps to null, is
                // skipped.
                val oldKeyObject = captionFxMap.keys.find { it.uuid == captionInfo.uuid }
                val oldCaptionFxList = oldKeyObject ?: continue
                val captionFx: NvsFx = captionFxMap[oldCaptionFxList] ?: continue
                oldCaptionFxMap[captionInfo] = captionFx
            }

            // 清空旧字幕属性
            captionFxMap.clear()

            // 重新填入新的字幕属性
            captionFxMap.putAll(oldCaptionFxMap)

            // Old keys whose uuid no longer appears in captionList were not copied, so their
            // effects are gone after the clear and putAll. A caption for which getCaptionFx
            // returns null is left unconfigured.
            for (captionInfo in oldCaptionList) { // 恢复字幕属性
                getCaptionFx(captionInfo)?.let { fx ->
                    captionInfo.configureCaption(fx)
                }
            }

            // After the captions are configured, video fx, the pip track and audio tracks are
            // rebuilt in this order, and then the empty video clip is updated.
            rebuildVideoFx(false)
            MediaEditProject.notifyPipTrackChanged(this)

            rebuildAudioTracks(true)

            updateEmptyVideoClip("before_export")
        }

        /**
         * Writes a 16-bit value in little-endian order
         * @param out the Stream to write the 16-bit value to
         * @param value Only the low 16 bits are written.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeShort(out: ByteArrayOutputStream, value: Int) {
            // Example: 0x1234 writes 0x34 and then 0x12. 70000, which is 0x11170, writes 0x70 and
            // 0x11, and the bit above 16 is dropped.
            writeLittleEndian(out, value.toLong(), 2)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(out: ByteArrayOutputStream, value: Long, byteCount: Int) {
            // Byte i holds bits 8*i through 8*i+7, the layout readLittleEndianLong reads back.
            // Example: 258 with byteCount 4 writes 0x02, 0x01, 0x00, 0x00. Bits past byteCount
            // bytes are dropped, and byteCount 0 writes nothing.
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                bytes[i] = (value shr (i * 8) and 0xFFL).toByte()
            }
            out.write(bytes)
        }

        /**
         * Returns an empty list when there is no current project. Shared items such as reversePro
         * or keyframePro are added once per matching clip but appear once, because proItems is a
         * set and the same instance is added each time. currentProItems holds the reward params
         * already collected and is checked before each d_2.A call.
         */
        @JvmStatic
        fun buildProItemList(context: Context, withWatermark: Boolean): List<RewardItem2> {
            // proItems is a set, so equal entries collapse. The final order comes from the sort at
            // the end, not from insertion order.
            val proItems = mutableSetOf<RewardItem2>()
            val currentProItems = linkedSetOf<RewardParam>()

            val p = StreamingProjectManager.currentProject ?: return proItems.toList()
            // All seven fixed items are built up front, each reading its strings from context,
            // even when the project needs none of them.
            val watermarkPro =
                RewardItem2(
                    RewardParam.CREATOR.createParam(
                        "watermark",
                        null
                    ),
                    context.getString(R.string.vidma_remove_watermark),
                    R.drawable.iap_watermark_icon,
                    context.getString(R.string.vidma_mine_watermark)
                )
            val reversePro =
                RewardItem2(
                    RewardParam("reverse"),
                    context.getString(R.string.editor_reverse),
                    R.drawable.iap_reverse_icon,
                    context.getString(R.string.editor_reverse)
                )
            val freezePro =
                RewardItem2(
                    RewardParam("freeze"),
                    context.getString(R.string.editor_freeze),
                    R.drawable.iap_freeze_icon,
                    context.getString(R.string.editor_freeze)
                )
            val extractPro =
                RewardItem2(
                    RewardParam("extract"),
                    context.getString(R.string.vidma_extract_audio),
                    R.drawable.iap_extract_icon,
                    context.getString(R.string.vidma_extract_audio)
                )
            val chromaPro =
                RewardItem2(
                    RewardParam("chroma"),
                    context.getString(R.string.vidma_chroma_key),
                    R.drawable.iap_chroma_icon,
                    context.getString(R.string.vidma_chroma)
                )

            val adjustmentPro =
                RewardItem2(
                    RewardParam("adjust"),
                    context.getString(R.string.vidma_pro_adjusts),
                    R.drawable.iap_adjustment_icon,
                    context.getString(R.string.vidma_mine_adjustment)
                )
            val keyframePro =
                RewardItem2(
                    RewardParam("keyframe"),
                    context.getString(R.string.vidma_keyframe),
                    R.drawable.iap_keyframe_icon,
                    context.getString(R.string.vidma_keyframe)
                )
            val filterList = p.filterInfos
            // Project-level effects are added only when their param is not yet collected and the
            // item is not unlocked. They carry the source video.
            filterList.forEach { fxInfo: VideoFxInfo ->
                if (com.bumptech.glide.c_2.h0(fxInfo)) {
                    val item = buildEffectProItem(
                        fxInfo,
                        context, "video"
                    )
                    if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
            }

            p.mediaInfos.forEach { clip ->
                if (com.bumptech.glide.c_2.g0(clip)) {
                    // Stock items are keyed by category and name joined with an underscore.
                    // Example: category nature and name sea give the key nature_sea.
                    val item = buildStockProItem(context, clip)
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }

                // Check on transition type
                clip.transitionInfo?.let {
                    if (it.isVipResource) {
                        if (!RewardPrefs.isUnlocked(
                                RewardParam.CREATOR.createParam(
                                    it,
                                    null
                                )
                            )
                        ) {
                            // The transition param is built again from clip.transitionInfo, which
                            // is the same object the let above tested.
                            val reward = RewardItem2(
                                RewardParam.CREATOR.createParam(clip.transitionInfo!!, null),
                                context.getString(R.string.vidma_pro_transitions),
                                R.drawable.iap_transition_icon,
                                context.getString(R.string.sound_category_transition)
                            )
                            if (!currentProItems.contains(reward.item)) {
                                coil.fetch.d_2.A(proItems, reward, currentProItems)
                            }
                        }
                    }
                }

                if (com.bumptech.glide.c_2.c0(clip.filterData)) {
                    // Filter items pass the source video here and pip for pip clips.
                    val item = buildFilterProItem(
                        clip.filterData.normalFilter!!,
                        context, "video"
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                // The shared adjustment item goes straight into proItems without touching
                // currentProItems. Being one instance, it still appears only once.
                if (hasEnabledVfx(clip.filterData) && !adjustmentPro.isUnlocked) {
                    proItems.add(adjustmentPro)
                }
                if (com.bumptech.glide.c_2.f0(clip)) {
                    val stickerParam = com.bumptech.glide.c_2.V(clip)
                    // Sticker items reach d_2.A without the currentProItems check that the other
                    // calls make first.
                    coil.fetch.d_2.A(
                        proItems,
                        RewardItem2(
                            stickerParam,
                            context.getString(R.string.vidma_pro_stickers),
                            R.drawable.iap_sticker_icon
                        ),
                        currentProItems
                    )
                }
                if (com.bumptech.glide.c_2.i0(clip.voiceFxInfo)) {
                    val item = buildVoiceFxProItem(
                        clip.voiceFxInfo!!,
                        context
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                // Reverse, freeze and chroma use the shared items built above, so any number of
                // matching clips gives one entry each.
                if (isStickerFile(clip)) {
                    proItems.add(reversePro)
                }
                if (clip.isFreezeFrame) {
                    proItems.add(freezePro)
                }

                if (clip.hasChroma()) {
                    proItems.add(chromaPro)
                }
                // The three animation checks each build their own item from the clip's
                // animationInfo with the source video, so one clip can add up to three animation
                // items.
                if (clip.animationInfo != null && com.bumptech.glide.c_2.d0(clip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.X(
                            clip.animationInfo!!,
                            "video"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (clip.animationInfo != null && com.bumptech.glide.c_2.e0(clip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.Y(
                            clip.animationInfo!!,
                            "video"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (clip.animationInfo != null && com.bumptech.glide.c_2.b0(clip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.W(
                            clip.animationInfo!!,
                            "video"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                // Every track adds the same keyframePro instance, so keyframes anywhere give a
                // single entry.
                if (clip.keyframeList.isNotEmpty()) {
                    proItems.add(keyframePro)
                }
            }
            p.captionList.forEach { caption: BaseCaptionInfo ->
                if (caption.keyframeList.isNotEmpty()) {
                    proItems.add(keyframePro)
                }
                // Keyframes are checked for every caption type, but only CaptionInfo goes on to
                // the animation checks.
                val pro = caption as? CaptionInfo ?: return@forEach
                pro.nvsAnimationInfo?.let {
                    if (ClipEffectHelper.isInAnimation(it)) {
                        // Built the same way sanitizeProjectForRewards builds its key
                        // (text_animation, the normalized id, text), so listing and stripping look
                        // up the same kind of param.
                        val item = buildAnimationProItem(
                            context,
                            RewardParam.CREATOR.createParam(
                                AnimationKey(
                                    "text_animation",
                                    AnimationIdUtils.getKeyAnimationId(
                                        pro.nvsAnimationInfo?.inAnimationId
                                    ) ?: "", "text"
                                ), null
                            )
                        )
                        if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                            coil.fetch.d_2.A(proItems, item, currentProItems)
                        }
                    }
                }
                pro.nvsAnimationInfo?.let {
                    if (ClipEffectHelper.isOutAnimation(it)) {
                        val item = buildAnimationProItem(
                            context,
                            RewardParam.CREATOR.createParam(
                                AnimationKey(
                                    "text_animation",
                                    AnimationIdUtils.getKeyAnimationId(
                                        pro.nvsAnimationInfo?.outAnimationId
                                    ) ?: "", "text"
                                ), null
                            )
                        )
                        if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                            coil.fetch.d_2.A(proItems, item, currentProItems)
                        }
                    }
                }
                pro.nvsAnimationInfo?.let {
                    if (ClipEffectHelper.isComboAnimation(it)) {
                        val item = buildAnimationProItem(
                            context,
                            RewardParam.CREATOR.createParam(
                                AnimationKey(
                                    "text_animation",
                                    AnimationIdUtils.getKeyAnimationId(
                                        pro.nvsAnimationInfo?.comboAnimationId
                                    ) ?: "", "text"
                                ), null
                            )
                        )
                        if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                            coil.fetch.d_2.A(proItems, item, currentProItems)
                        }
                    }
                }
            }
            // Pip stock is detected with isVipStock and also checks item.isUnlocked, while
            // main-track stock uses c_2.g0.
            p.pipClips.forEach { pip ->
                if (pip.isVipStock) {
                    val item =
                        buildStockProItem(context, pip)
                    if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (com.bumptech.glide.c_2.c0(pip.filterData)) {
                    val item = buildFilterProItem(
                        pip.filterData.normalFilter!!,
                        context, "pip"
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }

                // Pip adjustments add the shared adjustment item here as soon as hasEnabledVfx
                // reports one.
                if (hasEnabledVfx(pip.filterData)) {
                    proItems.add(adjustmentPro)
                }
                if (com.bumptech.glide.c_2.f0(pip)) {
                    val stickerParam = com.bumptech.glide.c_2.V(pip)
                    coil.fetch.d_2.A(
                        proItems,
                        RewardItem2(
                            stickerParam,
                            context.getString(R.string.vidma_pro_stickers),
                            R.drawable.iap_sticker_icon
                        ),
                        currentProItems
                    )
                }
                if (com.bumptech.glide.c_2.i0(pip.voiceFxInfo)) {
                    val item = buildVoiceFxProItem(
                        pip.voiceFxInfo!!,
                        context
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (isStickerFile(pip)) {
                    proItems.add(reversePro)
                }
                if (pip.hasChroma()) {
                    proItems.add(chromaPro)
                }
                if (pip.isFreezeFrame) {
                    proItems.add(freezePro)
                }
                // Each pip clip's own effect list is walked entry by entry, and every pro effect
                // gets its own item with the source pip.
                pip.filterData.videoFxInfoList.forEach {
                    if (com.bumptech.glide.c_2.h0(it)) {
                        val item = buildEffectProItem(
                            it,
                            context, "pip"
                        )
                        if (!currentProItems.contains(item.item)) {
                            coil.fetch.d_2.A(proItems, item, currentProItems)
                        }
                    }
                }
                // The animation source depends on where the pip came from: pip when isPipFromAlbum
                // is set, sticker otherwise.
                if (pip.animationInfo != null && com.bumptech.glide.c_2.d0(pip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.X(
                            pip.animationInfo!!,
                            if (pip.isPipFromAlbum) "pip" else "sticker"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (pip.animationInfo != null && com.bumptech.glide.c_2.e0(pip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.Y(
                            pip.animationInfo!!,
                            if (pip.isPipFromAlbum) "pip" else "sticker"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (pip.animationInfo != null && com.bumptech.glide.c_2.b0(pip.animationInfo)) {
                    val item = buildAnimationProItem(
                        context,
                        com.bumptech.glide.c_2.W(
                            pip.animationInfo!!,
                            if (pip.isPipFromAlbum) "pip" else "sticker"
                        )
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }
                if (pip.keyframeList.isNotEmpty()) {
                    proItems.add(keyframePro)
                }
            }

            // Audio clips contribute voice effects, extracted audio and keyframes; no other checks
            // run on this track.
            p.audioClips.forEach { audio ->
                if (com.bumptech.glide.c_2.i0(audio.voiceFxInfo)) {
                    val item = buildVoiceFxProItem(
                        audio.voiceFxInfo!!,
                        context
                    )
                    if (!currentProItems.contains(item.item)) {
                        coil.fetch.d_2.A(proItems, item, currentProItems)
                    }
                }

                // Audio extracted from a video while extraction is pro counts as the extract
                // feature, the same condition hasProFeatures uses.
                if (audio.audioInfo.isExtract() && audio.audioInfo.isVipResource) {
                    proItems.add(extractPro)
                }
                if (audio.keyframeList.isNotEmpty()) {
                    proItems.add(keyframePro)
                }
            }
            // A null coverInfo or a null stickerList contributes nothing.
            p.coverInfo?.let { coverInfo: CoverInfo ->
                coverInfo.stickerList?.forEach { cover: StickerInfo ->
                    if (cover.isVip) {
                        // Cover stickers are keyed by sticker type, so two VIP stickers of the
                        // same type give one entry.
                        val param = RewardParam("sticker", 1, cover.type)
                        val item = RewardItem2(
                            param,
                            context.getString(R.string.vidma_pro_stickers),
                            R.drawable.iap_sticker_icon,
                            context.getString(R.string.vidma_mine_sticker)
                        )
                        if (!currentProItems.contains(item.item) && !item.isUnlocked) {
                            coil.fetch.d_2.A(proItems, item, currentProItems)
                        }
                    }
                }
            }
            // Sorting happens before the watermark is inserted, so the watermark's place is set
            // only by appendOrder: last when it returns true, first otherwise.
            val sortedList = proItems.sortedWith(SortComparator(12)).toMutableList()
            // The watermark is offered only when asked for and not yet unlocked.
            if (withWatermark) {
                // watermarkPro.item is its reward param. Once that param is unlocked, the
                // watermark entry is left out entirely.
                if (!RewardPrefs.isUnlocked(watermarkPro.item)) {
                    if (AppSettings.appendOrder(true)) {
                        sortedList.add(watermarkPro)
                    } else {
                        sortedList.add(0, watermarkPro)
                    }
                }
            }
            // getMediaHead passes this list through unchanged.
            return sortedList
        }

        /**
         * Clamps a value to the given bounds.
         *
         * @param value The value which must be clamped
         * @param min The lower bound
         * @param max The upper bound
         * @return The clamped value
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Checks the lower bound first, so if min is above max, values below min still return
            // min. Examples: clamp(5, 0, 3) gives 3, clamp(-2, 0, 3) gives 0, and clamp(2, 0, 3)
            // gives 2.
            return when {
                value < min -> {
                    min
                }

                value > max -> {
                    max
                }

                else -> {
                    value
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                // Any Exception thrown by close is logged under the ZipUtils tag and swallowed.
                // Errors, which are not Exceptions, still propagate.
                closeable!!.close()
            } catch (rethrown: Exception) {
                CommonUtils.logErrorWithThrowable(
                    "ZipUtils", MessageSupplier(1), rethrown
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(bytes: ByteArray): ByteArray {
            // BEST_SPEED favours speed over ratio. The output keeps the zlib wrapper, because
            // Deflater with only a level uses nowrap false, so it pairs with a default Inflater
            // like the one in inflateStream.
            val deflater = Deflater(Deflater.BEST_SPEED)
            try {
                val deflaterOut = ByteArrayOutputStream()
                val zipOut = DeflaterOutputStream(deflaterOut, deflater)
                // use closes the DeflaterOutputStream, which finishes the compressed data.
                // toByteArray has to come after that, or the trailing block is missing.
                zipOut.use { it.write(bytes) }
                return deflaterOut.toByteArray()
            } finally {
                // A deflater passed into DeflaterOutputStream is not ended when the stream closes,
                // so it is ended here to free native memory.
                deflater.end()
            }
        }

        @JvmStatic
        fun getIconDrawable(context: Context, iconResId: Int): Drawable? {
            // Resolves through AppCompat's shared ResourceManagerInternal instance rather than
            // calling Context.getDrawable directly.
            return DrawableResolver.get().getDrawable(context, iconResId)
        }

        @JvmStatic
        fun getAiRewardedTimes(): Int {
            // Same date-then-count pattern as aiUnlockCount, but with its own keys, which nothing
            // in this file writes. A count stored on an earlier day reads as 0. Values above 10
            // are reported as 10, so 13 stored gives 10.
            val time = Instant.ofEpochMilli(AppPrefs.getLong("ai_reward_date", 0L))
                .atZone(ZoneId.systemDefault()).toLocalDate()
            val nowDay = LocalDate.now()
            if (time.isEqual(nowDay)) {
                val rewardedTimes = AppPrefs.getInt("ai_rewarded_times", 0)
                if (rewardedTimes > 10) {
                    return 10
                }
                return rewardedTimes
            }
            return 0
        }

        /** AI features used today (0 when none has been used today); see incrementAiUseTimes. */
        @JvmStatic
        fun aiUnlockCount(): Int {
            val sameDay = Instant.ofEpochMilli(AppPrefs.getLong("ai_use_date", 0L))
                .atZone(ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now())
            // Shares its keys and its date test with incrementAiUseTimes, so a stored count from
            // yesterday reads as 0 until the first increment today.
            return if (sameDay) AppPrefs.getInt("ai_use_times", 0) else 0
        }

        /** Whether an unpacked effect directory holds its effect file (hasValidOutputFile). */
        @JvmStatic
        fun isValidVfxDir(targetDirPath: String): Boolean = hasValidOutputFile(targetDirPath)

        /** Whether an unpacked compound caption directory is complete (isCompoundFileValid). */
        @JvmStatic
        fun isValidCompoundDir(targetDirPath: String): Boolean = isCompoundFileValid(targetDirPath)

        /** Rebuilds the project's effects and tracks after its clips were changed (restoreCaptionFx). */
        @JvmStatic
        fun refreshTimeline(project: MediaEditProject) = project.restoreCaptionFx()

        @JvmStatic
        fun isAiUseLimitReached(): Boolean {
            // True only when the stored date is today and the count is above 100. After 100
            // increments today it is false, and after 101 it is true.
            return Instant.ofEpochMilli(AppPrefs.getLong("ai_use_date", 0L))
                .atZone(ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now())
                    && AppPrefs.getInt("ai_use_times", 0) > 100
        }

        @JvmStatic
        fun buildAnimationProItem(
            context: Context,
            param: RewardParam
        ): RewardItem2 {
            // Only the param varies between animation items; title, icon and subtitle are the same
            // for each.
            return RewardItem2(
                param,
                context.getString(R.string.vidma_pro_animations),
                R.drawable.iap_animation_icon,
                context.getString(R.string.vidma_simple_animation)
            )
        }

        @JvmStatic
        fun buildFilterProItem(
            filter: FilterInfo,
            context: Context,
            source: String
        ): RewardItem2 {
            // source goes straight into createParam. Callers pass video or pip, so the same filter
            // can give params with different sources.
            val param = RewardParam.CREATOR.createParam(filter, source)
            return RewardItem2(
                param,
                context.getString(R.string.vidma_pro_filters),
                R.drawable.iap_filter_icon,
                context.getString(R.string.vidma_editor_tool_filter)
            )
        }

        @JvmStatic
        fun buildEffectProItem(
            fxInfo: VideoFxInfo,
            context: Context,
            source: String,
        ): RewardItem2 {
            // Built like buildFilterProItem from the effect and its source, with the effects
            // strings and icon and one extra false argument.
            val param = RewardParam.CREATOR.createParam(fxInfo, source)
            return RewardItem2(
                param,
                context.getString(R.string.vidma_pro_effects),
                R.drawable.iap_effect_icon,
                context.getString(R.string.vidma_editor_tool_fx),
                false
            )
        }

        @JvmStatic
        fun buildStockProItem(
            context: Context,
            mediaInfo: MediaInfo
        ): RewardItem2 {
            // The key joins resourceCategory and name with an underscore, under type stock with 1
            // as the middle argument.
            return RewardItem2(
                RewardParam(
                    "stock",
                    1,
                    "${mediaInfo.resourceCategory}_${mediaInfo.name}"
                ),
                context.getString(R.string.vidma_stock),
                R.drawable.editor_tool_media,
                context.getString(R.string.vidma_stock)
            )
        }

        @JvmStatic
        fun buildVoiceFxProItem(
            info: VoiceFxInfo,
            context: Context
        ): RewardItem2 {
            // Voice effect items take their param from the VoiceFxInfo itself with no source, so
            // equal voice effects on different tracks give the same param.
            return RewardItem2(
                RewardParam.CREATOR.createParam(info, null),
                context.getString(R.string.vidma_pro_voice_effects),
                R.drawable.iap_voice_fx_icon,
                context.getString(R.string.vidma_simple_voice_effect)
            )
        }

        @JvmStatic
        fun isStickerFile(mediaInfo: MediaInfo): Boolean {
            // True only when convertPath is not blank and localPath starts with
            // StickFileUtils.convertDir, compared case-sensitively. A null convertDir, or any
            // other Throwable, gives false.
            return if (mediaInfo.convertPath.isBlank()) {
                false
            } else {
                try {
                    val convertDir = StickFileUtils.convertDir
                    mediaInfo.localPath.startsWith(convertDir!!, false)
                } catch (thr: Throwable) {
                    false
                }
            }
        }

        /**
         * 检测当前正在编辑的工程是否有 pro 高级库的功能
         */
        @JvmStatic
        fun hasProFeatures(
            videoFxInfoList: ArrayList<VideoFxInfo>?,
            mediaInfoList: ArrayList<MediaInfo>?,
            captionList: ArrayList<out BaseCaptionInfo>?,
            pipClips: ArrayList<MediaInfo>?,
            audioClips: ArrayList<MediaInfo>?,
            coverInfo: CoverInfo?
        ): Boolean {
            // scenario 1: Detection on video FX
            if (videoFxInfoList != null) {
                // Returns at the first pro feature found, scanning in this order: effects, main
                // track, captions, pip, audio, then the cover. Null lists are skipped. The direct
                // checks here read clip data only, not RewardPrefs. When nothing else matches, the
                // result is whether coverInfo is non-null and isPathValid.
                for (videoFxInfo in videoFxInfoList) {
                    val hasPro = com.bumptech.glide.c_2.h0(videoFxInfo)
                    if (hasPro) {
                        return true
                    }
                }
            }

            // scenario 2: On media tracks
            if (mediaInfoList != null) {
                // Main-track clips are checked for stock, transition, filter segment, adjustments,
                // sticker, voice effect, reversed file, freeze, chroma, VIP animations and
                // keyframes.
                for (mediaInfo in mediaInfoList) {
                    if (mediaInfo.isVipStock) {
                        return true
                    }
                    val transitionInfo = mediaInfo.transitionInfo
                    if (transitionInfo != null && transitionInfo.isVipResource) {
                        return true
                    }

                    val filterInfo = mediaInfo.filterData.normalFilter

                    // A null filter or a null segment counts as no pro filter.
                    if (filterInfo?.vfxSegment?.isVipResource == true) {
                        return true
                    }

                    if (hasEnabledVfx(mediaInfo.filterData)) {
                        return true
                    }

                    if (mediaInfo.isVipSticker) {
                        return true
                    }
                    val voiceFxInfo = mediaInfo.voiceFxInfo
                    if (voiceFxInfo != null && voiceFxInfo.isVipResource) {
                        return true
                    }

                    if (isStickerFile(mediaInfo)) {
                        return true
                    }

                    if (mediaInfo.isFreezeFrame) {
                        return true
                    }

                    if (mediaInfo.hasChroma()) {
                        return true
                    }

                    // Either a VIP in-animation or a VIP out-animation is enough.
                    val animationInfo = mediaInfo.animationInfo
                    if (animationInfo != null
                        && (animationInfo.isVipOutResource
                                || animationInfo.isVipInResource)
                    ) {
                        return true
                    }

                    if (mediaInfo.keyframeList.isNotEmpty()) {
                        return true
                    }
                }
            }

            // scenario 3: On text tracks
            if (captionList != null) {
                for (info in captionList) {
                    val caption = info as? CaptionInfo

                    if (caption != null) {
                        val animationInfo = caption.nvsAnimationInfo
                        if (animationInfo != null) {
                            // Caption animations count only when their id passes
                            // AnimationIdUtils.isSpecialId. In, combo and out are each checked on
                            // their own.
                            if (animationInfo.hasInAnimation()) {
                                // Caption animations count only when AnimationIdUtils.isSpecialId
                                // accepts the id.
                                if (AnimationIdUtils.isSpecialId(animationInfo.inAnimationId)) {
                                    return true
                                }
                            }

                            if (animationInfo.hasComboAnimation()) {
                                if (AnimationIdUtils.isSpecialId(animationInfo.comboAnimationId)) {
                                    return true
                                }
                            }

                            if (animationInfo.hasOutAnimation()) {
                                if (AnimationIdUtils.isSpecialId(animationInfo.outAnimationId)) {
                                    return true
                                }
                            }
                        }

                    }

                    // Keyframes count for every caption, including those that are not CaptionInfo.
                    if (info.keyframeList.isNotEmpty()) {
                        return true
                    }
                }
            }

            // scenario 4: on pip tracks
            if (pipClips != null) {
                // Pip clips use the same checks as the main track, minus transitions, plus each
                // entry of the clip's own effect list.
                for (mediaInfo in pipClips) {
                    if (mediaInfo.isVipStock) {
                        return true
                    }
                    val filterInfo = mediaInfo.filterData.normalFilter

                    if (filterInfo?.vfxSegment?.isVipResource == true) {
                        return true
                    }

                    if (hasEnabledVfx(mediaInfo.filterData)) {
                        return true
                    }

                    if (mediaInfo.isFreezeFrame) {
                        return true
                    }
                    if (mediaInfo.isVipSticker) {
                        return true
                    }
                    val voiceFxInfo = mediaInfo.voiceFxInfo
                    if (voiceFxInfo != null
                        && voiceFxInfo.isVipResource
                    ) {
                        return true
                    }

                    if (isStickerFile(mediaInfo)) {
                        return true
                    }
                    for (vfx in mediaInfo.filterData.videoFxInfoList) {
                        val hasProVfx =
                            com.bumptech.glide.c_2.h0(vfx)
                        if (hasProVfx) {
                            return true
                        }
                    }

                    val animationInfo = mediaInfo.animationInfo
                    if (animationInfo != null
                        && (animationInfo.isVipOutResource
                                || animationInfo.isVipInResource)
                    ) {
                        return true
                    }

                    if (mediaInfo.hasChroma()) {
                        return true
                    }

                    if (mediaInfo.keyframeList.isNotEmpty()) {
                        return true
                    }
                }
            }

            // scenario 5 on audio tracks
            if (audioClips != null) {
                // Audio clips count for a VIP voice effect, for extracted audio that is a VIP
                // resource, or for any keyframe.
                for (mediaInfo in audioClips) {
                    val voiceFxInfo = mediaInfo.voiceFxInfo
                    if (voiceFxInfo != null && voiceFxInfo.isVipResource) {
                        return true
                    }
                    if (mediaInfo.audioInfo.isExtract() && mediaInfo.audioInfo.isVipResource) {
                        return true
                    }
                    if (mediaInfo.keyframeList.isNotEmpty()) {
                        return true
                    }
                }
            }

            // scenario 6: on video Cover
            return coverInfo != null && coverInfo.isPathValid()
        }

        @JvmStatic
        fun isWriteMethod(method: String): Boolean {
            // Case-sensitive exact match against five verbs. Lowercase post gives false, and so do
            // GET and HEAD. OPTIONS gives false here but true from isNotReadMethod, so the two
            // methods are not inverses.
            return method == "POST" || method == "PATCH" ||
                    method == "PUT" || method == "DELETE" ||
                    method == "MOVE"
        }
    }
}

// The names this file reads caption animations and the track filter by: a caption's
// NvsAnimationInfo (its in, combo = loop, and out animation packages) and the list filter of
// edit.fragment.backward.MediaEditUtils called with the list first.
private val CaptionInfo.nvsAnimationInfo: NvsAnimationInfo? get() = animationInfo
private val NvsAnimationInfo.inAnimationId: String? get() = inAnimationPackageId
/**
 * The combo id comes from animationPackageId, the package that has no in or out prefix.
 */
private val NvsAnimationInfo.comboAnimationId: String? get() = animationPackageId
private val NvsAnimationInfo.outAnimationId: String? get() = outAnimationPackageId
/**
 * These three wrappers are used by hasProFeatures. The other paths test animation kinds through
 * ClipEffectHelper instead.
 */
private fun NvsAnimationInfo.hasInAnimation() = hasInAnimationPackageId()
private fun NvsAnimationInfo.hasComboAnimation() = hasAnimationPackageId()
private fun NvsAnimationInfo.hasOutAnimation() = hasOutAnimationPackageId()
/**
 * Turns the call shape used above, with the list first, into the list-receiver retainMatching of
 * the backward MediaEditUtils companion. onFiltered may be null, as it is for the project filter
 * list and the pip effect lists.
 */
private fun <E> BackwardMediaEditUtils.Companion.retainMatching(
    list: MutableList<E>, filter: (E) -> Boolean, onFiltered: ((E) -> Unit)?
) = with(BackwardMediaEditUtils) { list.retainMatching(filter, onFiltered) }
