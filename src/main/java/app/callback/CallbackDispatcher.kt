/*
 * Routes callbacks from ad, tab, window-inset, pull-to-refresh and generic value listeners to one
 * of many screen or ad objects, choosing the handler by the integer kind given at construction.
 * Each overridden method casts target to the type its kind expects and then works on that object,
 * so pairing a kind with the wrong target fails with a ClassCastException only when the callback
 * fires. Methods that switch on kind send any kind they do not list to their else branch, which
 * assumes a fixed default target type. Nothing is stored between calls beyond the two constructor
 * values.
 */
package app.callback

import android.Manifest
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.synerix.android.admob.ad.AdmobBannerAd
import com.synerix.android.admob.ad.AdmobRewardAd
import com.synerix.android.admob.ad.AppOpenAdWrapper
import com.synerix.android.admob.ad.InterstitialAdWrapper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.VideoEffectController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.loadCachedFileCoroutine
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColorContainer
import com.synerix.android.mvmaker.mveditor.export.preview.v2.GifPreviewActivity
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2
import com.synerix.android.mvmaker.mveditor.home.AiImage2ImageEvent
import com.synerix.android.mvmaker.mveditor.home.HomeTabController
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabHostFragment
import com.synerix.android.mvmaker.mveditor.home.ai.AllStyleEventParams
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.iap.center.VipCenterActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.common.base.m_2
import com.vidma.editor.R

import kotlin.random.Random

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import app.util2.AppHelper

import logging.AppLog

import picker.MediaPicker

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.sticker2.CustomSticker


import app.kit.Kit as ExtKt

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.synerix.android.mvmaker.mveditor.home.RefreshListCoroutine
import com.synerix.android.mvmaker.mveditor.home.TemplateSublistFragment

/**
 * Shared callback object; [kind] selects which target type and which handling applies.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OnPaidEventListener, OnUserEarnedRewardListener,
    c.c_2<Any?>, TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 26: a pull on a template list reloads its category (RefreshListCoroutine).
     */
    override fun onRefresh() {
        // The cast ignores kind, so any instance registered as a refresh listener must wrap a
        // TemplateSublistFragment.
        val fragment = target as TemplateSublistFragment
        // Launching in the fragment's lifecycleScope ties the reload to the fragment, so the
        // coroutine is cancelled when that lifecycle is destroyed.
        fragment.lifecycleScope.launch { RefreshListCoroutine(fragment).run() }
    }

    /**
     * TabLayoutMediator calls this once per tab position; kinds 13 and 18 inflate custom tab
     * views, while every other kind sets plain text on one of four fixed text-style tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            13 -> {
                val fragment = target as VideoFxAdjustFragment

                tab.setCustomView(R.layout.custom_tab_item)
                val view = tab.customView
                if (view != null) {
                    // The null check only covers a missing custom view; once inflated,
                    // custom_tab_item must contain a tvTab view or the !! throws.
                    view.findViewById<TextView>(R.id.tvTab)!!.apply {
                        val keys = fragment.tabTitles
                        // The range check leaves the label empty for a position past tabTitles,
                        // e.g. position 3 with two titles shows an empty tab instead of throwing
                        // an index error.
                        text = if (position in 0..keys.size - 1) keys[position] else ""
                    }
                }
            }

            18 -> {
                val fragment = target as AlbumPanelFragment

                tab.setCustomView(R.layout.layout_simple_tab)
                // Only position 0 reads as video; position 1 and any later position are labelled
                // photo.
                if (position == 0) {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.text = fragment.getString(R.string.video)
                } else {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.text = fragment.getString(R.string.photo)
                }
            }

            else -> {
                val view = target as TextStyleColorContainer

                // Positions 0 to 3 map to color, border, background and shadow, and any other
                // position throws, so the pager behind this mediator must report at most four
                // pages.
                val title = when (position) {
                    0 -> view.resources.getString(R.string.editor_text_color)
                    1 -> view.resources.getString(R.string.editor_border)
                    2 -> view.resources.getString(R.string.editor_background)
                    3 -> view.resources.getString(R.string.editor_shadow)
                    else -> throw IllegalArgumentException("no such Tab")
                }
                tab.text = title
            }
        }
    }

    /**
     * The value's type depends on kind: most branches cast it to c.b_2 and act only when its b is
     * -1, while kind 11 takes a nullable path string.
     */
    override fun e(value: Any?) {
        when (kind) {
            10 -> {
                val controller = target as VideoEffectController

                val result = value as c.b_2
                if (result.b == -1) {
                    // Without a current project the handler returns before touching matting, so
                    // the matting state stays as it was.
                    val project = StreamingProjectManager.currentProject ?: return
                    val old = MattingController.mattingEnabled
                    // Matting is switched off and its items updated before the clip is queued, so
                    // matting is already off when the replacement runs.
                    if (old) {
                        AppHelper.updateMattingItems(controller.binding, false)
                        MattingController.mattingEnabled = false
                    }
                    // A missing intent or missing select_index gives -1, which getOrNull turns
                    // into null and ends the handler; an index past the end of mediaInfos ends it
                    // the same way.
                    val selectedIndex = result.c?.getIntExtra("select_index", -1) ?: -1
                    val mediaInfo = project.mediaInfos.getOrNull(selectedIndex) as MediaInfo? ?: return

                    StreamingContextController.stop()
                    // The task runs 100 ms after posting, so the cover refresh below always runs
                    // before it: the track takes the replaced clip (its thumbnails redrawn, the clip
                    // selected) and records the replace as its own undo step.
                    val track = controller.trackContainer
                    track.postDelayed({ track.replaceVideoClip(selectedIndex, mediaInfo) }, 100L)

                    // Only index 0 rebinds the cover view, e.g. replacing clip 2 leaves the cover
                    // as it was.
                    if (selectedIndex == 0) track.binding.coverView.bindCover(project.coverInfo, mediaInfo)
                }
            }

            11 -> {
                val fragment = target as ImageBackgroundFragment

                // A null, empty or blank path ends the handler with no change.
                val filePath = value as String?
                if (filePath.isNullOrBlank() || TextUtils.isEmpty(filePath)) return
                // Paths that pass the fileUrlReg check are loaded in a lifecycle-bound coroutine
                // by loadCachedFileCoroutine; any other path is applied at once as a local image
                // after scrollToItem is called with -1.
                if (fragment.fileUrlReg.a(filePath)) {
                    fragment.lifecycleScope.launch { loadCachedFileCoroutine(filePath, fragment) }
                } else {
                    fragment.scrollToItem(-1, false)
                    fragment.applyImageBackground(filePath, "local")
                }
            }

            12 -> {
                val controller = target as CoverBottomDialogController

                val result = value as c.b_2
                if (result.b == -1) {
                    // A missing intent or cropPath extra, no selected animated sticker, or sticker
                    // info that is not a CustomSticker each end the handler before anything is
                    // changed.
                    val intent = result.c ?: return
                    val path = intent.getStringExtra("cropPath") ?: return
                    val handler = controller.drawRectController
                    val info = handler.stickerHandler.animatedSticker ?: return
                    val timelineCoverSticker =
                        StreamingProjectManager.pendingProject?.getStickerInfo(info) as? CustomSticker ?: return
                    // All three image paths are set to the cropped file, so any later read of them
                    // returns the crop.
                    timelineCoverSticker.targetImagePath = path
                    timelineCoverSticker.imagePath = path
                    timelineCoverSticker.originImagePath = path
                    StreamingProjectManager.pendingProject?.run {
                        StreamingContextController.ensureStreamingContext()
                        // The new sticker spans the whole pending project, from 0 to durationUs;
                        // if it cannot be created, return@run leaves the old sticker in place.
                        val sticker = addCustomAnimatedSticker(
                            0L,
                            this.durationUs,
                            timelineCoverSticker.templateUuid,
                            timelineCoverSticker.targetImagePath
                        ) ?: return@run
                        // The old sticker is removed only after its replacement exists; the new
                        // one then takes the updated data and becomes the selected object.
                        removeAnimatedSticker2(info)
                        bindStickerData(sticker, timelineCoverSticker)
                        // incrementAndGet gives each replacement a higher zValue than the one
                        // before it from the same controller, e.g. a counter at 3 yields 4.0.
                        sticker.zValue = controller.scaleFactor.incrementAndGet().toFloat()
                        handler.selectObject(sticker)
                    }
                }
            }

            15 -> {
                val activity = target as AudioActivity

                val result = value as c.b_2
                if (result.b == -1) {
                    // Only the first picked item is used, and an empty result list ends the
                    // handler.
                    val list = MediaPicker.parseResult(activity, result.c)

                    val firstMediaInfo = list.getOrNull(0) as MediaInfo? ?: return
                    activity.showLocalMusicFragment(firstMediaInfo)
                }
            }

            17 -> {
                val fragment = target as LocalMusicFragment2

                val result = value as c.b_2
                if (result.b == -1) {
                    val list = MediaPicker.parseResult(fragment.requireActivity(), result.c)
                    val firstMediaInfo = list.getOrNull(0) as MediaInfo? ?: return
                    val adapter = fragment.adapter
                    // When the adapter is missing or empty, the same addExtractedAudio call is
                    // stored in pendingPlayback instead of running now.
                    if (adapter != null && adapter.itemCount > 0) {
                        fragment.addExtractedAudio(firstMediaInfo)
                    } else {
                        fragment.pendingPlayback = { fragment.addExtractedAudio(firstMediaInfo) }
                    }
                }
            }

            25 -> {
                val page = target as HomeTabController

                val result = value as c.b_2
                if (result.b == -1) {
                    val activity = page.activity
                    // The flag is set before the pop, so it stays true even if the pop fails.
                    activity.isNavFromAiLab = true
                    // runCatching swallows any exception from popBackStackImmediate, such as the
                    // IllegalStateException thrown after the fragment manager has saved its state.
                    runCatching {
                        // POP_BACK_STACK_INCLUSIVE removes the AiLabFragment entry itself together
                        // with every entry above it.
                        activity.supportFragmentManager.popBackStackImmediate(
                            "AiLabFragment",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }

            else -> {
                // Every kind not listed above lands here and assumes an AiLabHostFragment target.
                val fragment = target as AiLabHostFragment

                val result = value as c.b_2

                if (result.b == -1) {
                    // A missing intent or image_path becomes an empty string, which the blank
                    // check rejects, so nothing is logged or sent.
                    val path = result.c?.getStringExtra("image_path") ?: ""

                    if (path.isNotBlank()) {
                        m_2.l0(
                            "ve_11_10_ai_lab_res_export",
                            AllStyleEventParams(fragment)
                        )
                        // The event carries the image path, the fragment's pageSource and true,
                        // and goes out through the home view model.
                        val event = AiImage2ImageEvent(
                            path,
                            fragment.pageSource,
                            true
                        )
                        fragment.getHomeViewModel().sendEvent(event)
                    }
                }
            }
        }
    }

    /**
     * Every branch returns CONSUMED, so these insets are not passed on to child views.
     */
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            23 -> {
                val activity = target as GifPreviewActivity

                val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigation = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.findViewById<LinearLayout>(R.id.title_ll)!!.apply {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The padding keeps the status bar's left and top insets and zeroes right
                        // and bottom, so the title row sits below the status bar.
                        setPadding(
                            statusBarInsets.left,
                            statusBarInsets.top,
                            0,
                            0
                        )
                        // Side margins follow the navigation bar only when requestedOrientation is
                        // exactly SCREEN_ORIENTATION_LANDSCAPE; in any other orientation the
                        // margins keep their current values.
                        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            marginStart = navigation.left
                            marginEnd = navigation.right
                        }
                    }
                }
                return WindowInsetsCompat.CONSUMED
            }

            24 -> {
                val activity = target as MediaPlayerActivityV2

                val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigation = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.findViewById<LinearLayout>(R.id.title_ll)!!.apply {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Same title-row handling as kind 23: status bar left and top as padding,
                        // navigation side insets as margins only in landscape.
                        setPadding(
                            statusBarInsets.left,
                            statusBarInsets.top,
                            0,
                            0
                        )
                        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            marginStart = navigation.left
                            marginEnd = navigation.right
                        }
                    }
                }

                // The control bar's bottom margin is navigation.bottom plus dpToPx(8.0f); in
                // landscape its side margins are the navigation side insets plus dpToPx(16.0f).
                v.findViewById<LinearLayout>(R.id.video_control_container)!!
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = navigation.bottom + ExtKt.dpToPx(8.0f)
                        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            marginEnd = navigation.right + ExtKt.dpToPx(16.0f)
                            marginStart = navigation.left + ExtKt.dpToPx(16.0f)
                        }
                    }

                // Both inset logs are written only when level 4 is loggable, and are also copied
                // to LogHelper when recordLogs is on.
                if (AppLog.isLoggable(4)) {
                    val message =
                        "method->onCreate [statusBarInsets insets = ${statusBarInsets.left},${statusBarInsets.top},${statusBarInsets.right},${statusBarInsets.bottom}]"
                    Log.i("MediaPlayerActivityV2", message)
                    if (AppLog.recordLogs) {
                        LogHelper.info("MediaPlayerActivityV2", message)
                    }
                }

                if (AppLog.isLoggable(4)) {
                    val message =
                        "method->onCreate [navigation insets = ${navigation.left},${navigation.top},${navigation.right},${navigation.bottom}]"
                    Log.i("MediaPlayerActivityV2", message)
                    if (AppLog.recordLogs) {
                        LogHelper.info("MediaPlayerActivityV2", message)
                    }
                }
                return WindowInsetsCompat.CONSUMED
            }

            28 -> {
                val activity = target as IapAIActivity

                // The top margin is the status bar height plus dp_16, so the label starts that far
                // below the status bar.
                activity.binding.seventhLabel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin =
                        windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top +
                            activity.resources.getDimensionPixelSize(R.dimen.dp_16)
                }

                // Bottom padding equal to the navigation bar inset keeps content above that bar;
                // requestLayout then applies the change.
                activity.binding.root.setPadding(
                    0,
                    0,
                    0,
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
                activity.binding.root.requestLayout()

                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                // Any kind not listed above is treated as a VipCenterActivity target.
                val activity = target as VipCenterActivity

                activity.binding.iconView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Despite the name systemBars, only the status bar inset is read here.
                    val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                    topMargin = systemBars.top + activity.resources.getDimensionPixelSize(R.dimen.dp_16)
                }

                activity.binding.root.setPadding(
                    0,
                    0,
                    0,
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
                activity.binding.root.requestLayout()
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Each branch forwards the paid event to its wrapper's onPaidEventCore with the wrapper's ad
     * and mediation adapter class name; kinds 4, 5 and 6 expect app-open, banner and interstitial
     * wrappers, and any other kind a reward wrapper.
     */
    override fun onPaidEvent(validAdValue: AdValue) {
        when (kind) {
            4 -> {
                val wrapper = target as AppOpenAdWrapper
                // The adapter name is null when the app-open ad or its response info is absent.
                wrapper.onPaidEventCore(
                    validAdValue,
                    wrapper.ad,
                    wrapper.appOpenAd?.responseInfo?.mediationAdapterClassName
                )
            }
            5 -> {
                val wrapper = target as AdmobBannerAd
                // adView is read without a null check, while the other branches tolerate a null ad
                // object.
                wrapper.onPaidEventCore(
                    validAdValue,
                    wrapper.ad,
                    wrapper.adView.responseInfo?.mediationAdapterClassName
                )
            }
            6 -> {
                val wrapper = target as InterstitialAdWrapper
                wrapper.onPaidEventCore(
                    validAdValue,
                    wrapper.ad,
                    wrapper.interstitialAd?.responseInfo?.mediationAdapterClassName
                )
            }
            else -> {
                val wrapper = target as AdmobRewardAd
                wrapper.onPaidEventCore(
                    validAdValue,
                    wrapper.ad,
                    wrapper.rewardedAd?.responseInfo?.mediationAdapterClassName
                )
            }
        }
    }

    /**
     * Ignores both the reward item and kind; any instance used as a reward listener must wrap a
     * wg.a_2, whose invoke is called once per reward.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val target = this.target as wg.a_2
        target.invoke()
    }
}
