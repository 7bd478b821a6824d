/*
 * Plays looping video previews of templates in a paged list and lets the user swipe between them,
 * unlock them and start one. With more than one template, the pager's adapter positions are
 * virtual: a position near 2^30 maps back to a list index by modulo, so paging can go either way.
 * The player's state callbacks switch the visible page between its buffering look and its playing
 * look. When the player is ready, the next template is preloaded. A pause records whether the
 * template was unlocked, and the next resume replays it and redraws the pages around it if that
 * changed. useTemplate only proceeds once templateLiveData has delivered the detail into
 * loadedTemplate.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.Player
import com.synerix.android.mvmaker.mveditor.template.preview.TemplateItemDiff as MultiTypeListAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogRecorder
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.TemplatePreviewAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.MediaPreloader
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase as HomeBaseFragment
import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader
import com.synerix.android.mvmaker.mveditor.home.TemplatePreviewClosed
import com.synerix.android.mvmaker.mveditor.home.TemplateUnlockRequest
import com.synerix.android.mvmaker.mveditor.home.TrendTemplatePlayed
import com.synerix.android.mvmaker.mveditor.iap.center.IapCenterHelper
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardUnlockHelper
import com.synerix.android.mvmaker.mveditor.ui.video.LoadingDialogFragment
import com.synerix.android.mvmaker.mveditor.util.TemplateLockUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.PlaybackException
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.FragmentTemplatePreviewBinding
import app.databinding.ItemTemplatePreviewBinding
import screen.ScreenUtils
import kotlinx.coroutines.launch
import logging.LogUtils
import app.template.TemplateDetail
import app.template.TemplateCollection as TemplateItem
import stat.ResWatchStat
import util.KeyboardUtils
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.transition.MaterialContainerTransform

/**
 * Acts as its own Player.Listener, so the player's callbacks reach the methods below once
 * onViewCreated has registered it.
 */
class TemplatePreviewFragment : HomeBaseFragment(), Player.Listener {
    companion object {
        @JvmField
        val INITIAL_POSITION = 0

        /** The request code the page runnables (PreviewRunnable) read, 0 as in ShareBottomFragment. */
        const val defaultRequestCode = 0
    }

    /** Loads the detail of the current template again (requestTemplateDetail), for the page callbacks. */
    fun requestTemplateInfo() = requestTemplateDetail()

    /**
     * Scoped to the activity, so every fragment of that activity shares it; its refreshEvent flow
     * triggers refreshTemplates.
     */
    val viewModel: TemplatePreviewViewModel by activityViewModels()

    /**
     * Filled by homeViewModel.loadTemplate; the observer in onViewCreated copies each value into
     * loadedTemplate.
     */
    val templateLiveData = androidx.lifecycle.p0_2<TemplateDetail>()

    var isTrendMode: Boolean = false
    var isShareTransition: Boolean = false

    /**
     * Index into getTemplateList(); with more than one template, playingPosition % size equals
     * this index.
     */
    var currentIndex: Int = 0
    /**
     * Adapter position of the page now playing: the virtual position, or 0 in single-template
     * mode.
     */
    @JvmField var playingPosition: Int = 0

    @JvmField var currentTemplate: TemplateItem? = null
    /**
     * Stays null until the detail for currentTemplate arrives, and is cleared by each
     * requestTemplateDetail call; useTemplate refuses to run while it is null.
     */
    var loadedTemplate: TemplateDetail? = null

    /**
     * Built on first access, so the first use of player creates it.
     */
    val player: t_2 by lazy { PreviewPlayerFactory.create(requireContext()) }
    val musicPlayer by lazy { MediaPreloader() }

    var adapter: TemplatePreviewAdapter? = null
    lateinit var binding: FragmentTemplatePreviewBinding
    /**
     * 160dp in pixels, used as the bottom margin of the share view during the shared transition.
     */
    val itemSpacing = ScreenUtils.dp2px(160f)

    /**
     * Set as the layout manager's listener only while the list has more than one template.
     */
    val pageListener = PreviewPageHolder(this)
    val diffCallback = MultiTypeListAdapter(17)

    @JvmField var pagerLayoutManager: ViewPagerLayoutManager? = null

    /**
     * True only between an onPause that had a current template and the next onResume.
     */
    override var isPendingState = false

    /**
     * Unlock state captured in onPause, compared with the live state in onResume.
     */
    var isRewardReady = false

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * The states 1 to 4 are Player's STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED,
     * named here only for the log line.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (LogUtils.isLoggable(4)) {
            val name = when (playbackState) {
                1 -> "STATE_IDLE"
                2 -> "STATE_BUFFERING"
                3 -> "STATE_READY"
                4 -> "STATE_ENDED"
                else -> "None"
            }
            val msg = "method->onPlaybackStateChanged [playbackState = $name]"
            Log.i("home::TemplatePreview", msg)
            if (LogUtils.isFileLogEnabled) {
                LogRecorder.record("home::TemplatePreview", msg)
            }
        }
        // Buffering swaps the page to its progress bar and still image. Ready shows the video when
        // the t() check passes, and it starts preloading on every ready event.
        if (playbackState == 2) {
            showBufferingUi()
        } else if (playbackState == 3) {
            if (player.t()) {
                showStartUi()
            }
            cacheNextVideo()
        } else if (playbackState == 4) {
            player.f(0L)
            player.J(true)
        }
    }

    override fun onRenderedFirstFrame() {
        if (LogUtils.isLoggable(4)) {
            Log.i("home::TemplatePreview", "method->onRenderedFirstFrame ")
            if (LogUtils.isFileLogEnabled) {
                LogRecorder.record("home::TemplatePreview", "method->onRenderedFirstFrame ")
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onPlayWhenReadyChanged(
        flag: Boolean,
        state: Int
    ) {}

    override fun onPlayerError(error: PlaybackException) {}

    /**
     * Reads the mode flags from the arguments before any view exists, because onViewCreated
     * branches on them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        isTrendMode = arguments?.getBoolean("is_trend_mode") ?: false
        isShareTransition = arguments?.getBoolean("enable_share_transition") ?: false
        // The enter transition is postponed here and started again in onViewCreated, so the
        // container transform waits for the share view to be sized.
        if (isShareTransition) {
            val transform = MaterialContainerTransform()
            transform.isHoldAtEndEnabled = false
            transform.startViewId = -1
            transform.endViewId = -1
            transform.isElevationShadowEnabled = true
            transform.startElevation = -1.0f
            transform.endElevation = -1.0f
            transform.drawingViewId = R.id.flFragmentContainer
            transform.duration = 400L
            transform.containerColor = 0
            transform.addListener(ShareTransitionListener(this))
            sharedElementEnterTransition = transform
            // No return transition, so leaving the preview does not animate back into the source
            // view.
            sharedElementReturnTransition = null
            postponeEnterTransition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val context = requireContext()
        // The root comes from LayoutPreloader and is bound after the fact; the !! throws if that
        // view carries no data binding.
        val binding = DataBindingUtil.bind<FragmentTemplatePreviewBinding>(
            LayoutPreloader.getView(context, R.layout.fragment_template_preview, inflater)
        )!!
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.let {
            it.onTemplatePreviewShown()
            val homeMusicFragment = it.getHomeMusic()
            homeMusicFragment?.stop(null)
        }

        // Without a template, none of the player setup, pager, listeners or loading below takes
        // place.
        if (currentTemplate == null) {
            return
        }

        val exoPlayer = player as g0_2
        exoPlayer.l.a(this)
        exoPlayer.J(false)
        exoPlayer.T()
        // loop the current video
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.M()

        if (isShareTransition) {
            // Only wider shapes reshape the share view. A ratio of 0.5625 leaves it untouched,
            // while 1.0 gives dimensionRatio "1.0:1", anchored to the bottom with the 160dp
            // margin. A missing ratio counts as 1.
            val ratio = currentTemplate?.ratio ?: 1f

            if (ratio > 0.7) {
                val shareView = binding.shareView
                val params = shareView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

                params.dimensionRatio = "$ratio:1"
                params.bottomToBottom = 0
                params.bottomMargin = itemSpacing

                shareView.layoutParams = params
            }

            startPostponedEnterTransition()
        } else {
            // The pager is built here only when there is no shared transition.
            setupPager()
        }

        binding.run {
            if (isTrendMode) {
                // In trend mode the bottom bar takes no input and gets no listener.
                bottomView.setDisableEvent(true)
            } else {
                bottomView.setListener(PreviewPageListener(this, this@TemplatePreviewFragment))
            }
            ivBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // The swipe hint hides on its first touch; returning false lets the touch carry on to
            // the views beneath.
            clSwipe.setOnTouchListener { _, _ ->
                clSwipe.isVisible = false
                false
            }
        }

        // Starts loading the detail for the current template; the result lands in loadedTemplate
        // through the observer.
        homeViewModel.loadTemplate(templateLiveData, currentTemplate?.id ?: "")
        templateLiveData.e(viewLifecycleOwner) {
            loadedTemplate = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle's scope, so refreshes stop when the view is
            // destroyed.
            viewModel.refreshEvent.collect {
                refreshTemplates()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartCoroutine(this@TemplatePreviewFragment).run() }

        m_2.l0(
            "ve_10_2_slideshow_player_show",
            TemplateEntranceEvent((arguments?.getString("entrance")))
        )

        if (isTrendMode) {
            m_2.j0("ve_10_1_slideshow_trend_show")
        }
    }

    /**
     * Both the pager and the preload step read the list from homeViewModel each time, not from a
     * copy kept here.
     */
    fun getTemplateList(): List<TemplateItem> {
        return homeViewModel.previewTemplates()
    }

    /** getTemplateList under the name the favourite click uses. */
    fun getTemplates(): List<TemplateItem> = getTemplateList()

    /**
     * The like of a previewed template was toggled: home's liked list is rebuilt once the click
     * has stored the new like (posted, so it runs after the add or remove).
     */
    fun updateFavoriteState() {
        view?.post { homeViewModel.refreshLikes() }
    }

    /**
     * The unlock state is keyed by the template, its category and the entrance argument;
     * playCurrentTemplate, onPause and onResume all check it through this.
     */
    fun createRewardInfo(template: TemplateItem): RewardParam {
        val reason = arguments?.getString("entrance")
        val request = TemplateUnlockRequest(template, template.category, reason)
        val info = RewardParam.CREATOR.create(request, null)
        return info
    }

    fun setupPager() {
        val templateList = getTemplateList()
        if (templateList.isEmpty()) return
        // A template missing from the list gives -1, which falls back to index 0.
        val i = templateList.indexOf(currentTemplate)
        currentIndex = if (i < 0) 0 else i

        val currentBinding = binding
        // The back button is hidden in trend mode.
        currentBinding.ivBack.isVisible = !isTrendMode

        requireContext()
        pagerLayoutManager = ViewPagerLayoutManager().also { viewManager ->
            currentBinding.videoTemplateDisplay.layoutManager = viewManager

            adapter = TemplatePreviewAdapter(
                this
            )

            currentBinding.videoTemplateDisplay.adapter = adapter

            val templateList = templateList.toList()
            // A single template gets no virtual positions and no page listener; it plays once the
            // adapter has applied the list.
            if (templateList.size == 1) {
                adapter?.e(templateList) {
                    currentBinding.videoTemplateDisplay.post { playCurrentTemplate() }
                }
            } else {
                adapter?.c(templateList)

                // start in the middle of a very long virtual list so it can be swiped both ways
                playingPosition = currentIndex + 1073741823 - 1073741823 % templateList.size
                currentBinding.videoTemplateDisplay.scrollToPosition(playingPosition)
                viewManager.listener = pageListener
            }
        }
    }

    /**
     * Plays the template at playingPosition; it depends on that page's view being laid out and on
     * currentTemplate matching it.
     */
    fun playCurrentTemplate() {
        val position = playingPosition
        val currentTemplate = currentTemplate
        if (currentTemplate != null) {
            val entrance = arguments?.getString("entrance")
            val source = getPreviewSource(currentTemplate)
            val previewId = "${source}_${currentTemplate.name}"
            m_2.l0(
                "ve_10_6_slideshow_res_try",
                TemplateTapEvent(source, previewId, entrance)
            )

            val reward = createRewardInfo(currentTemplate)
            // The incentive event is sent only for a template that is locked, not yet unlocked and
            // viewed by a non-VIP user.
            val showReward = TemplateLockUtils.isLocked(currentTemplate.lockType, currentTemplate.lockValue)
                    && !RewardUnlockHelper.isUnlocked(reward)
            if (!AppSettings.isVip(true) && showReward) {
                m_2.l0(
                    "ve_10_6_slideshow_res_incentive_show",
                    TemplateViewEvent(source, previewId, entrance)
                )
            }
        }

        // Returns null when the page is not laid out yet, and then nothing below runs.
        val surfaceView =
            pagerLayoutManager?.findViewByPosition(position)
                ?.let { DataBindingUtil.getBinding<ItemTemplatePreviewBinding>(it) }?.videoTemplate

        surfaceView?.let {
            currentTemplate?.let { tr ->
                val ratio = tr.ratio
                // A missing or zero ratio skips playback, which also avoids dividing by zero.
                // Example: a width of 1080 and a ratio of 0.5625 give a height of 1920.
                if (ratio != null && ratio != 0f) {
                    val width = ScreenUtils.screenWidth()
                    val layoutParams = surfaceView.layoutParams
                    layoutParams.width = width
                    layoutParams.height = (width / ratio).toInt()
                    surfaceView.layoutParams = layoutParams
                    player.L(surfaceView)

                    // A template with no videoUrl is still passed to ResolvableUrl, with an empty
                    // string.
                    val path =
                        ResolvableUrl(tr.videoUrl ?: "", true).resolve()
                    player.setMediaItem(MediaItem.fromUri(path))
                    player.B()
                    player.e()

                    if (isTrendMode) {
                        homeViewModel.sendAction(TrendTemplatePlayed(tr))
                    }

                    val from = arguments?.getString("from")
                    if (from != "ExportPage") {
                        // 导出页不进行统计
                        val id = tr.statId
                        // Only ids that ResWatchStat accepts are counted as watched.
                        if (ResWatchStat.shouldTrack(id)) {
                            ResWatchStat.tracker().trackWatch(
                                id,
                                "android_template"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Trend mode wins over the entrance. A search entrance gives "search", or "search_recommend"
     * for the "hidden" category. Anything else uses the template's category.
     */
    fun getPreviewSource(template: TemplateItem?): String {
        val entrance = arguments?.getString("entrance")
        if (isTrendMode) {
            return "trend"
        } else if (entrance == "search") {
            return if (template?.category == "hidden") {
                "search_recommend"
            } else {
                "search"
            }
        }
        return template?.category ?: ""
    }

    private fun showStartUi() {
        if (LogUtils.isLoggable(4)) {
            Log.i("home::TemplatePreview", "method->showStartUi")
            if (LogUtils.isFileLogEnabled) {
                LogRecorder.record("home::TemplatePreview", "method->showStartUi")
            }
        }
        // Runs each time READY arrives while the t() check passes, so one template can send this
        // event more than once.
        m_2.j0("ve_10_2_slideshow_player_startplay")

        val childAt =
            pagerLayoutManager?.findViewByPosition(playingPosition)
                ?.let { DataBindingUtil.getBinding<ItemTemplatePreviewBinding>(it) }
        // Swaps the page from the progress bar to the video; the still image is hidden from a
        // coroutine in the fragment's lifecycleScope.
        childAt?.apply {
            pbVideo.isVisible = false
            videoTemplate.isVisible = true
            lifecycleScope.launch {
                ivPreviewImg.isVisible = false
            }

            // The swipe tip shows only once: the flag is cleared before the tip appears.
            if (AppPrefs.getBoolean("is_show_template_swipe_tips", true)) {
                AppPrefs.putBoolean("is_show_template_swipe_tips", false)

                this@TemplatePreviewFragment.binding.clSwipe.isVisible = true
            }

            val entrance = arguments?.getString("entrance")
            val source = getPreviewSource(currentTemplate)
            val previewId = "${source}_${currentTemplate?.name}"
            m_2.l0(
                "ve_10_6_slideshow_res_watch",
                AnalyticsEventBundle(source, previewId, entrance)
            )
        }
    }

    /**
     * Dismissing with state loss allowed works even after the activity has saved its state.
     */
    fun dismissLoadingDialog() {
        val f = activity?.supportFragmentManager?.findFragmentByTag("LoadingDialogFragment")
        (f as? LoadingDialogFragment)?.dismissAllowingStateLoss()
    }

    private fun cacheNextVideo() {
        if (LogUtils.isLoggable(4)) {
            Log.i("home::TemplatePreview", "method->cacheNextVideo start ...")
            if (LogUtils.isFileLogEnabled) {
                LogRecorder.record("home::TemplatePreview", "method->cacheNextVideo start ...")
            }
        }

        val position = playingPosition
        val nextTmplList = arrayListOf<TemplateItem>()

        // The next index wraps the virtual position. For 5 templates at position 1073741822,
        // (1073741823) % 5 = 3, which is currentIndex + 1; the last template wraps to index 0.
        getTemplateList().getOrNull((position + 1) % getTemplateList().size)?.let {

            nextTmplList += it
            // Only the next template is preloaded, as a list of one.
            musicPlayer.preload(nextTmplList, null)
        }
    }

    private fun showBufferingUi() {
        if (LogUtils.isLoggable(4)) {
            Log.i("home::TemplatePreview", "method->showBufferingUi")
            if (LogUtils.isFileLogEnabled) {
                LogRecorder.record("home::TemplatePreview", "method->showBufferingUi")
            }
        }

        // The reverse of showStartUi: progress bar and still image on, video off.
        pagerLayoutManager?.findViewByPosition(playingPosition)
            ?.let { DataBindingUtil.getBinding<ItemTemplatePreviewBinding>(it) }
            ?.apply {
                pbVideo.isVisible = true
                ivPreviewImg.isVisible = true
                videoTemplate.isVisible = false
            }
    }

    override fun onPause() {
        super.onPause()
        // Records the unlock state so that onResume can tell whether an unlock happened while the
        // user was away.
        player.d()
        currentTemplate?.let {
            isRewardReady = RewardUnlockHelper.isUnlocked(createRewardInfo(it))
            isPendingState = true
        }
    }

    /**
     * The first resume after creation takes the else branch, since isPendingState starts false.
     */
    override fun onResume() {
        super.onResume()
        if (isPendingState) {
            isPendingState = false

            playCurrentTemplate()
            val lastReady = isRewardReady
            val currentReady = currentTemplate?.let {
                RewardUnlockHelper.isUnlocked(createRewardInfo(it))
            }
            // A missing current template makes currentReady null, which differs from any stored
            // value and so forces the redraw.
            if (lastReady != currentReady || homeViewModel.needRefreshPreview()) {
                val activePage = playingPosition
                // Redraws the previous, current and next pages; at position 0 the range starts at
                // 0 and still covers 3 items.
                adapter?.notifyItemRangeChanged((activePage - 1).coerceAtLeast(0), 3)
            }
        } else {
            player.e()
        }
    }

    /**
     * Every error shows the unexpected-error message to the user, whatever its cause.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        val e = error as? ExoPlaybackException
        LogUtils.logE("home::TemplatePreview") { "method->onPlayerError: $e" }

        activity?.let {
            app.shared.j_2.C(it, getString(R.string.vidma_unexpected_error))
        }

        // 不管什么原因,保证progressbar不能一直show
        pagerLayoutManager?.findViewByPosition(playingPosition)
            ?.let { DataBindingUtil.getBinding<ItemTemplatePreviewBinding>(it) }?.apply {
                pbVideo.isVisible = false
            }
    }

    /**
     * Player teardown runs in a try, so that a failure there still lets the close event, the
     * closed action and the preloader release run.
     */
    override fun onDestroyView() {
        try {
            player.D(this)
            player.N()
        } catch (e: Throwable) {
            LogUtils.logE("home::TemplatePreview") { "method->onDestroyView release player failed: $e" }
        }

        m_2.j0("ve_10_2_slideshow_player_close")
        if (!isTrendMode) {
            // Home is told the preview closed only outside trend mode.
            homeViewModel.sendAction(TemplatePreviewClosed)
        }
        musicPlayer.release()
        super.onDestroyView()
    }

    /**
     * Clearing loadedTemplate first means useTemplate reports "preparing" until the new detail
     * arrives.
     */
    fun requestTemplateDetail() {
        loadedTemplate = null
        homeViewModel.loadTemplate(templateLiveData, currentTemplate?.id ?: "")
    }

    /** After templates are removed from the home lists: the pager shows what is left. */
    fun refreshList() = refreshTemplates()

    @Suppress("NAME_SHADOWING")
    fun refreshTemplates() {
        // Does nothing while the fragment is hidden or before setupPager has made the layout
        // manager.
        if (!isVisible) return
        if (pagerLayoutManager == null) return

        val templateList = getTemplateList()
        // After templates at the end are removed, this moves to the last remaining slot so the
        // index stays in range.
        if (currentIndex >= templateList.size) {
            currentIndex = templateList.size - 1
        }
        // An empty list drives currentIndex to -1 above, so this is null and the preview closes.
        val currentTemplate = templateList.getOrNull(currentIndex)

        if (currentTemplate == null) {
            // Clears the shared preview state before leaving, since no template remains to show.
            homeViewModel.previewTemplate = null
            homeViewModel.previewInfo = null
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            this.currentTemplate = currentTemplate

            // The item count before reloading, used to tell whether the list switches between
            // single and multi mode.
            val lastItemCount = adapter?.i?.f?.size ?: 0

            if (!isTrendMode) {
                homeViewModel.previewTemplate = this.currentTemplate
            }
            requestTemplateDetail()

            player.N()
            val templateList = templateList.toList()
            if (templateList.size == 1) {
                // A new adapter is created only when the mode changes, either from many templates
                // to one or from one to many.
                if (lastItemCount != 1) {
                    adapter = TemplatePreviewAdapter(
                        this
                    )
                    binding.videoTemplateDisplay.adapter = adapter
                }
                // Single mode plays position 0 with no page listener, so there is no paging.
                playingPosition = 0
                pagerLayoutManager?.listener = null
                adapter?.e(templateList) {
                    playCurrentTemplate()
                }
            } else {
                if (lastItemCount == 1) {
                    adapter = TemplatePreviewAdapter(
                        this
                    )
                    binding.videoTemplateDisplay.adapter = adapter
                }
                pagerLayoutManager?.listener = pageListener
                // Uses the same virtual-position formula as setupPager, so currentIndex is kept
                // modulo the new size.
                playingPosition = currentIndex + 1073741823 - 1073741823 % templateList.size

                // Scrolling and playing wait for the adapter to apply the new list, so the page
                // view exists when it is looked up.
                adapter?.e(templateList) {
                    binding.videoTemplateDisplay.scrollToPosition(playingPosition)
                    playCurrentTemplate()
                }
            }
        }
    }

    /**
     * Needs both the current template and its loaded detail; without the detail it only shows the
     * "template preparing..." text.
     */
    fun useTemplate() {
        val templateEntity = currentTemplate
        if (templateEntity == null) {
            LogUtils.logE("home::TemplatePreview") {
                "method->useTemplate: template is null"
            }
            return
        }
        val templateModel = loadedTemplate
        if (templateModel != null) {
            m_2.j0("ve_10_2_slideshow_player_use_template")
            KeyboardUtils.templateUsed = true
            // The cross-edit use event is sent at most once, guarded by crossEditUseLogged.
            if (KeyboardUtils.crossEditEntered && !KeyboardUtils.crossEditUseLogged) {
                m_2.j0("ve_1_1_cross_edit_template_section_use")
                KeyboardUtils.crossEditUseLogged = true
            }
            KeyboardUtils.commit()
            val entrance = arguments?.getString("entrance").orEmpty()
            val previewSource = getPreviewSource(currentTemplate)
            val previewId = "${previewSource}_${currentTemplate?.name}"
            m_2.l0(
                "ve_10_6_slideshow_res_use",
                TemplateEventLambda(previewSource, previewId, entrance)
            )
            IapCenterHelper.reset()
            IapCenterHelper.setEntrance(1)
            // Types starting with "effect" in any case count as images; a null type counts as not
            // an image.
            val isImage = currentTemplate?.type?.startsWith("effect", true) ?: false
            // Runs on the IO dispatcher in the fragment's lifecycleScope and passes the
            // application context on.
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                loadAndExportTemplate(
                    requireContext().applicationContext,
                    templateModel,
                    previewId,
                    previewSource,
                    entrance,
                    isImage
                )
            }
        } else {
            activity?.let {
                app.shared.j_2.C(
                    it,
                    "template preparing..."
                )
            }
        }
    }
}
