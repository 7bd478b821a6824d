/*
 * Maps an integer type to one home-screen value: new fragments, pixel dimensions, template beans,
 * key-value stores, VIP label and icon id lists, a coroutine scope or a topic keyword list. The
 * companion builds one factory per type from 0 to 25 and gives some of them caller names; callers
 * invoke an entry and cast the Any? result. Every call computes its value again, so objects are
 * new and dimensions follow the current screen width. The VIP labels (type 19) and icons (type 20)
 * are two lists of 16 ids in the same order, so index i pairs a label with its icon.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.broadcast.ShareBroadcastReceiver
import com.tencent.mmkv.MMKV
import com.vidma.editor.R
import app.util.CommonUtils
import oj.ClipEffectHelper
import glide.GlideTransformHolder
import keyboard.KeyboardUtils
import app.project.ProjectKind
import screen.TimelineUtils

/**
 * type picks the branch in invoke and in each helper; a value with no branch falls to the else
 * arm.
 */
class HomeEntryFactory(
    val type: Int
) : () -> Any? {
    
    /**
     * The 26 entries are created once, when the companion is first used, and are shared; the named
     * fields below are aliases of them, not new factories.
     */
    companion object {
        val ENTRY_0 = HomeEntryFactory(0)
        val ENTRY_1 = HomeEntryFactory(1)
        val ENTRY_2 = HomeEntryFactory(2)
        val ENTRY_3 = HomeEntryFactory(3)
        val ENTRY_4 = HomeEntryFactory(4)
        val ENTRY_5 = HomeEntryFactory(5)
        val ENTRY_6 = HomeEntryFactory(6)
        val ENTRY_7 = HomeEntryFactory(7)
        val ENTRY_8 = HomeEntryFactory(8)
        val ENTRY_9 = HomeEntryFactory(9)
        val ENTRY_10 = HomeEntryFactory(10)
        val ENTRY_11 = HomeEntryFactory(11)
        val ENTRY_12 = HomeEntryFactory(12)
        val ENTRY_13 = HomeEntryFactory(13)
        val ENTRY_14 = HomeEntryFactory(14)
        val ENTRY_15 = HomeEntryFactory(15)
        val ENTRY_16 = HomeEntryFactory(16)
        val ENTRY_17 = HomeEntryFactory(17)
        val ENTRY_18 = HomeEntryFactory(18)
        val ENTRY_19 = HomeEntryFactory(19)
        val ENTRY_20 = HomeEntryFactory(20)
        val ENTRY_21 = HomeEntryFactory(21)
        val ENTRY_22 = HomeEntryFactory(22)
        val ENTRY_23 = HomeEntryFactory(23)
        val ENTRY_24 = HomeEntryFactory(24)
        val ENTRY_25 = HomeEntryFactory(25)

        // The entries under the names their callers use.
        /** The exported-video list page (VideoListFragment). */
        @JvmField val exportedListFragment = ENTRY_0
        /**
         * Reads TimelineUtils.getScreenWidth() again on each invoke.
         */
        @JvmField val screenWidthInit = ENTRY_15
        @JvmField val sideMarginInit = ENTRY_4
        @JvmField val spacingProvider = ENTRY_5
        @JvmField val secondarySpacingProvider = ENTRY_11
        /**
         * Type 25 has no branch of its own in invoke, so it yields the else arm: a new mutable
         * list of eight topic keywords.
         */
        @JvmField val topicsInit = ENTRY_25
        @JvmField val trendsInit = ENTRY_6
        @JvmField val searchInit = ENTRY_22
        @JvmField val viewModelInit = ENTRY_18
        /** The feature labels (string ids) and icons (drawable ids) of the VIP list. */
        @JvmField val MINE_VIP_TITLES = ENTRY_19
        @JvmField val MINE_VIP_IMAGES = ENTRY_20
        /**
         * Same instances as MINE_VIP_TITLES and MINE_VIP_IMAGES, so both pairs of names give
         * identical lists.
         */
        @JvmField val PRELOAD_TITLES = ENTRY_19
        @JvmField val PRELOAD_IMAGES = ENTRY_20
        /**
         * Type 21 returns a_2.j called with the app files directory path and "/Banner".
         */
        @JvmField val PRELOAD_ICONS = ENTRY_21
        /** The two key-value stores of the home screen (template flags, likes). */
        @JvmField val primaryMmkvInit = ENTRY_16
        /**
         * Type 16 opens the store with id "liked_templates" and type 17 the one with id
         * "template_search_history".
         */
        @JvmField val secondaryMmkvInit = ENTRY_17
    }
    
    /**
     * Every call returns a new empty HomeTemplateBean; type 6 and any other type take the same
     * path.
     */
    fun createPanel(): HomeTemplateBean {
        return when (type) {
            6 -> HomeTemplateBean()
            
            else -> HomeTemplateBean()
        }
    }
    
    /**
     * Type 19 gives the 16 label string ids; every other type gives 16 drawable ids chosen by
     * account state. Checks run in the order isPro, isTrial, isSubscribed, isLocked(true), and the
     * first true one wins, so a user for whom both isPro and isTrial are true sees the
     * all-unlocked icons.
     */
    fun getItemResources(): List<Int> {
        return when (type) {
            19 -> listOf(
                R.string.vidma_unlimited_ai,
                R.string.vidma_effects_title,
                R.string.vidma_templates,
                R.string.music,
                R.string.vidma_mine_transition,
                R.string.vidma_mine_filters,
                R.string.vidma_mine_sticker,
                R.string.vidma_animation,
                R.string.vidma_keyframe,
                R.string.editor_reverse,
                R.string.editor_freeze,
                R.string.vidma_chroma,
                R.string.vidma_mine_adjustment,
                R.string.vidma_no_ads,
                R.string.vidma_mine_watermark,
                R.string.vidma_mine_coming
            )
            
            else -> if (AppSettings.isPro()) {
                // Pro: every feature shows its unlock icon.
                listOf(
                    R.drawable.list_ai_unlock,
                    R.drawable.list_effects_unlock,
                    R.drawable.list_templates_unlock,
                    R.drawable.list_music_unlock,
                    R.drawable.list_transition_unlock,
                    R.drawable.list_filters_unlock,
                    R.drawable.list_stickers_unlock,
                    R.drawable.list_animation_unlock,
                    R.drawable.list_keyframe_unlock,
                    R.drawable.list_reverse_unlock,
                    R.drawable.list_freeze_unlock,
                    R.drawable.list_chroma_unlock,
                    R.drawable.list_adjustment_unlock,
                    R.drawable.list_ads_unlock,
                    R.drawable.list_watermark_unlock,
                    R.drawable.list_coming_unlock
                )
            } else if (AppSettings.isTrial()) {
                // Trial: only music and the last entry use unlock icons; AI uses its lock icon and
                // the rest use plain icons.
                listOf(
                    R.drawable.list_ai_lock,
                    R.drawable.list_effects,
                    R.drawable.list_templates,
                    R.drawable.list_music_unlock,
                    R.drawable.list_transition,
                    R.drawable.list_filters,
                    R.drawable.list_stickers,
                    R.drawable.list_animation,
                    R.drawable.list_keyframe,
                    R.drawable.list_reverse,
                    R.drawable.list_freeze,
                    R.drawable.list_chroma,
                    R.drawable.list_adjustment,
                    R.drawable.list_ads,
                    R.drawable.list_watermark,
                    R.drawable.list_coming_unlock
                )
            } else if (AppSettings.isSubscribed()) {
                // Subscribed: every unlock icon except music, which uses its plain icon.
                listOf(
                    R.drawable.list_ai_unlock,
                    R.drawable.list_effects_unlock,
                    R.drawable.list_templates_unlock,
                    R.drawable.list_music,
                    R.drawable.list_transition_unlock,
                    R.drawable.list_filters_unlock,
                    R.drawable.list_stickers_unlock,
                    R.drawable.list_animation_unlock,
                    R.drawable.list_keyframe_unlock,
                    R.drawable.list_reverse_unlock,
                    R.drawable.list_freeze_unlock,
                    R.drawable.list_chroma_unlock,
                    R.drawable.list_adjustment_unlock,
                    R.drawable.list_ads_unlock,
                    R.drawable.list_watermark_unlock,
                    R.drawable.list_coming_unlock
                )
            } else if (AppSettings.isLocked(true)) {
                // isLocked(true): only watermark and the last entry use unlock icons.
                listOf(
                    R.drawable.list_ai_lock,
                    R.drawable.list_effects,
                    R.drawable.list_templates,
                    R.drawable.list_music,
                    R.drawable.list_transition,
                    R.drawable.list_filters,
                    R.drawable.list_stickers,
                    R.drawable.list_animation,
                    R.drawable.list_keyframe,
                    R.drawable.list_reverse,
                    R.drawable.list_freeze,
                    R.drawable.list_chroma,
                    R.drawable.list_adjustment,
                    R.drawable.list_ads,
                    R.drawable.list_watermark_unlock,
                    R.drawable.list_coming_unlock
                )
            } else {
                // No state matched: only the last entry uses its unlock icon.
                listOf(
                    R.drawable.list_ai_lock,
                    R.drawable.list_effects,
                    R.drawable.list_templates,
                    R.drawable.list_music,
                    R.drawable.list_transition,
                    R.drawable.list_filters,
                    R.drawable.list_stickers,
                    R.drawable.list_animation,
                    R.drawable.list_keyframe,
                    R.drawable.list_reverse,
                    R.drawable.list_freeze,
                    R.drawable.list_chroma,
                    R.drawable.list_adjustment,
                    R.drawable.list_ads,
                    R.drawable.list_watermark,
                    R.drawable.list_coming_unlock
                )
            }
        }
    }
    
    /**
     * A failure in mmkvWithID is caught by runCatching and becomes null, so callers must handle a
     * null store.
     */
    fun getKeyValueStore(): MMKV? {
        return when (type) {
            16 -> runCatching {
                MMKV.mmkvWithID("liked_templates")
            }.getOrNull()
            
            else -> runCatching {
                MMKV.mmkvWithID("template_search_history")
            }.getOrNull()
        }
    }
    
    /**
     * Type 24 and any type not listed get 8 dp from the else arm; types 12 and 13 repeat the
     * values of types 4 and 5.
     */
    fun getDimension(): Int {
        return when (type) {
            // Half the screen width minus 28 dp; on a 1080 px screen where dp2px(28) gives 84,
            // this is 540 − 84 = 456 px. Integer division drops the odd pixel of an odd width.
            3 -> TimelineUtils.getScreenWidth() / 2 - TimelineUtils.dp2px(28.0f)
            
            4 -> TimelineUtils.dp2px(20.0f)
            
            5 -> ClipEffectHelper.dpToPx(10.0f)
            
            11 -> TimelineUtils.dp2px(8.0f)
            
            12 -> TimelineUtils.dp2px(20.0f)
            
            13 -> ClipEffectHelper.dpToPx(10.0f)
            
            14 -> ClipEffectHelper.dpToPx(12.0f)
            
            15 -> TimelineUtils.getScreenWidth()
            
            else -> TimelineUtils.dp2px(8.0f)
        }
    }
    
    /**
     * Types 0 to 2 return new fragment instances, 6 and 7 a bean, 16 and 17 a store that may be
     * null, and 19 and 20 an id list; any type outside the listed arms, such as 25, returns the
     * keyword list.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> VideoListFragment()
            
            1 -> HistoryProjectFragment()
            
            2 -> TemplateListFragment()
            
            3, 4, 5, 11, 12, 13, 14, 15, 24 -> getDimension()
            
            6, 7 -> createPanel()
            
            // Each call makes a VideoItem with a newly generated id and kind SPACE.
            8 -> VideoItem(KeyboardUtils.generateId(), ProjectKind.SPACE)
            
            9 -> ShareBroadcastReceiver()
            
            // Returns the Class object itself, not an instance.
            10 -> GlideTransformHolder::class.java
            
            16, 17 -> getKeyValueStore()
            
            18 -> androidx.lifecycle.p0_2<Any?>()
            
            19, 20 -> getItemResources()
            
            21 -> com.mbridge.msdk.dycreator.baseview.a_2.j(
                coil.request.p_2.c().filesDir.absolutePath,
                "/Banner"
            )
            
            22 -> hashMapOf<String, Any>()
            
            // Each call creates a separate scope on Dispatchers.IO.
            23 -> CommonUtils.createScope(kotlinx.coroutines.Dispatchers.IO)
            
            else -> arrayListOf(
                "Love",
                "Friendship",
                "Velocity",
                "Birthday",
                "Photo Dump",
                "Lyrics",
                "Travel",
                "Collage",
            )
        }
    }
    
}
