/*
 * Runs a home screen list of HomeBean rows, headed by a banner made of a video surface, a logo and
 * a Lottie animation. The view binding outlives the view, so onViewCreated builds the list and its
 * listeners only the first time a binding is made. The LiveData observers are attached again for
 * each view, since they are tied to viewLifecycleOwner. The player is released on pause and on
 * destroy. Premium changes resize the banner views and rebind the banner row.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader as AsyncInflateManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import com.synerix.android.mvmaker.mveditor.template.swap.SpeedyLinearLayoutManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.BannerPageBinding as FragmentCreateProjectBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import report.ErrorReporter
import ui.setThrottledClickListener
import kotlin.math.ceil

class CreateProjectFragment : BaseHomeFragment(), Player.Listener {

    companion object {
        /**
         * Shared by every instance; when true, onResume hides the Lottie view instead of playing
         * it.
         */
        @JvmField
        var lottieShown: Boolean = false
    }

    /**
     * Kept after the view is destroyed, so onCreateView hands back the same root instead of
     * inflating again.
     */
    lateinit var binding: FragmentCreateProjectBinding

    /** Set while the home tab scrolls this list back to the top, to tell it from a user scroll. */
    var isScrollingToTop = false

    val viewModel: HomeViewModel2 by activityViewModels()

    private val lazyItems by lazy(HomeUiStateProvider(this))
    /**
     * Backing list behind both itemList and projects, so a change made through either name is seen
     * through the other.
     */
    private val items = ArrayList<HomeBean>()

    /** The rows of the list, as the row updaters name them. */
    val itemList: ArrayList<HomeBean> get() = items
    /**
     * Row types used in this class: 100 marks the top row that onResume rebinds, and 101 the
     * banner row that notifyVipChanged rebinds.
     */
    val topItem = HomeBean(100)
    val bannerItem = HomeBean(101)
    val createItem = HomeBean(103)
    private val lazyPrimary by lazy(CutRectCallback.coverWidth)
    private val lazySecondary by lazy(
        CutRectCallback.templateCollections
    )
    val bottomItem = HomeBean(106)

    /** The rows of the list, as the list adapter names them. */
    val projects: ArrayList<HomeBean> get() = items

    /** The spacer entries before and after a template row's covers (HomeEntryFactory types 6 and 7). */
    val headTemplateItem: HomeTemplateBean by lazy { HomeEntryFactory.ENTRY_6() as HomeTemplateBean }
    val tailTemplateItem: HomeTemplateBean by lazy { HomeEntryFactory.ENTRY_7() as HomeTemplateBean }

    /** Glide for the template covers (the fragment's request manager). */
    val requestManager: com.bumptech.glide.RequestManager get() = glideRequestManager

    /** The promotion countdown of the top row; a new bind cancels the previous one. */
    var countdownJob: Job? = null

    /** Set when the tools row must be rebound; the row clears it. */
    var refreshTools = false

    /** Keeps [timer] showing the promotion countdown while this screen is resumed. */
    suspend fun collectSpecialEvent(timer: com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer) {
        SpecialEventFlowCollector(this, timer).collect()
    }
    private val lazyTertiary by lazy(CutRectCallback.coverCornerRadius)
    private val animatorListener = ActionClickListener()
    var adapter: MultiTypeItemAdapter? = null
    /**
     * Cleared by releasePlayer once its teardown calls finish.
     */
    var player: g0_2? = null
    private var pendingNotice = false
    private var job: Job? = null
    private var menuInvalidated: Boolean = false
    /**
     * Reset to false whenever a new binding is made; onViewCreated sets it once the list and
     * listeners are built.
     */
    private var viewsInitialized = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Only the first call builds a binding, from the view given by getCachedViewOrInflate; the
        // !! makes a failed bind throw at once.
        if (!::binding.isInitialized) {
            binding = androidx.databinding.DataBindingUtil.bind(AsyncInflateManager.getCachedViewOrInflate(requireContext(), R.layout.fragment_create_project))!!
            viewsInitialized = false
        }
        return binding.root
    }
    /**
     * Recomputes the banner height only while the music pro flag is off; it does not touch the
     * menu or the rows.
     */
    fun checkVipStatus() {
        for (item in lazyItems) {
        }
        if (!AppSettings.isMusicPro()) {
            updateBannerHeight()
        }
    }

    /**
     * Rebuilds the options menu, resizes the banner when the user is not premium, and rebinds each
     * row of type 101; passing Unit as the payload asks the adapter for a partial bind.
     */
    fun notifyVipChanged() {
        activity?.invalidateOptionsMenu()
        for (item in lazyItems) {
        }
        if (!AppSettings.isPremium()) {
            updateBannerHeight()
        }
        menuInvalidated = true
        items.forEachIndexed { index, homeBean ->
            if (homeBean.type == 101) {
                adapter?.notifyItemChanged(index, Unit)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only ExoPlaybackException errors are logged and reported; any other playback error
        // returns here.
        if (error !is ExoPlaybackException) return
        if (CommonUtils.isLoggable(Log.VERBOSE)) {
            (error.errorCode.toString() + ":" + error.message).apply {
                Log.v("home::CreateProject", this)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("home::CreateProject", this)
                }
            }
        }
        // Reported whether or not verbose logging is on.
        ErrorReporter.report(
            RuntimeException("home banner play video error", error)
        )
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * Keeps the banner views at 1020/1124 of the screen width, rounded up. For example, a 1080 px
     * wide screen gives 1080 × 1020 / 1124 ≈ 980.07, so 981 px. Nothing changes while the fragment
     * has no activity.
     */
    fun updateBannerHeight() {
        (activity ?: return).apply {
            val height = ceil(resources.displayMetrics.widthPixels * 1020.0f / 1124).toInt()
            binding.surfaceView.updateLayoutParams { this.height = height }
            binding.ivLogo.updateLayoutParams { this.height = height }
            binding.lottieView.updateLayoutParams { this.height = height }
        }
    }


    fun releasePlayer() {
        // Exceptions from the teardown calls are swallowed; player becomes null only if every call
        // before it completes.
        runCatching {
            player?.apply {
                D(this@CreateProjectFragment)
                d()
                N()
                a()
                C()
                player = null
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4 is Player.STATE_ENDED in ExoPlayer, matching the log text.
        if (playbackState == 4) {
            if (CommonUtils.isLoggable(Log.VERBOSE)) {
                Log.v("home::CreateProject", "Player STATE_ENDED")
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("home::CreateProject", "Player STATE_ENDED")
                }
            }
            player?.f(0L)
            player?.J(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (CommonUtils.isLoggable(Log.VERBOSE)) {
            "onDestroy".apply {
                Log.v("home::CreateProject", this)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("home::CreateProject", this)
                }
            }
        }
        // The check avoids touching an uninitialized lateinit binding when no view was ever
        // created.
        if (::binding.isInitialized) {
            binding.lottieView.removeAnimatorListener(animatorListener)
        }
        // Cancels the job only while it is still active, then drops the reference.
        job?.takeIf { it.isActive }?.cancel(null)
        job = null
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        if (CommonUtils.isLoggable(Log.VERBOSE)) {
            "onPause start".apply {
                Log.v("home::CreateProject", this)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("home::CreateProject", this)
                }
            }
        }
        // The player is released each time the screen leaves the foreground, not only on destroy.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (CommonUtils.isLoggable(Log.VERBOSE)) {
            "onResume start".apply {
                Log.v("home::CreateProject", this)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("home::CreateProject", this)
                }
            }
        }
        if (AppSettings.isPremium() && VipStatTracker.statRecorded) {
            VipStatTracker.statRecorded = false
        }
        if (::binding.isInitialized) {
            // Failures in this block are swallowed by runCatching, so they never stop onResume;
            // the block is skipped entirely when no binding exists.
            runCatching {
                if (CommonUtils.isLoggable(Log.VERBOSE)) {
                    "setupVideo start".apply {
                        Log.v("home::CreateProject", this)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("home::CreateProject", this)
                        }
                    }
                }
                lifecycleScope.launch(Dispatchers.Main) {
                }
                if (lottieShown) {
                    binding.lottieView.visibility = View.GONE
                } else {
                    binding.lottieView.visibility = View.VISIBLE
                    binding.lottieView.playAnimation()
                }
                // Last position of the top item, 0 when there is none
                var topIndex = 0
                items.forEachIndexed { index, homeBean ->
                    if (homeBean.type == 100) {
                        topIndex = index
                    }
                }
                // Rebinds the top row on every resume; with the initial rows top, banner and
                // bottom, that is index 0.
                binding.rvList.adapter?.notifyItemChanged(topIndex)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding outlives the view, so this runs once per binding; running it again would add
        // a second item decoration, scroll listener and animator listener to the same views.
        if (!viewsInitialized) {
            // init ui
            updateBannerHeight()

            binding.lottieView.addAnimatorListener(animatorListener)
            requireContext()
            binding.rvList.layoutManager = SpeedyLinearLayoutManager(1)
            binding.rvList.itemAnimator = null

            binding.rvList.addItemDecoration(ExportItemOffsetDecoration(this, 2))
            binding.rvList.setHasFixedSize(true)
            binding.rvList.addOnScrollListener(androidx.recyclerview.widget.ListScrollListener(this, 4))
            // The list starts with three rows: top, banner and bottom. createItem is not part of
            // this first list.
            items.run {
                clear()
                add(topItem)
                add(bannerItem)
                add(bottomItem)
            }
            adapter = MultiTypeItemAdapter(this, 4)
            binding.rvList.adapter = adapter

            binding.ivBack.setThrottledClickListener(BannerClickLambda(this))
            viewsInitialized = true
        }
        // These observers are registered on every view creation and are dropped with
        // viewLifecycleOwner, so they never pile up across views.
        AppSettings.vipLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(0, BooleanResultAction(this))
        )
        AppSettings.musicVipLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(0, BooleanResultCallback(this))
        )
        AppSettings.pendingLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(0, BooleanResultHandler(this))
        )
        homeViewModel.projectItemsData.observe(viewLifecycleOwner, CallbackWrapper(0, VideoItemListFilter(this)))

        homeViewModel.stateLiveData.observe(viewLifecycleOwner, CallbackWrapper(0, HomeTemplateListUpdater(this)))
    }
}
