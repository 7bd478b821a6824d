/*
 * Hosts an AI lab page whose pager holds a text-to-image page (index 0) and an image-to-image page
 * (index 1). onCreate may start a one-time IO load of AI styles and reads the stock-mode and
 * pending-iti arguments. onCreateView keeps one binding across view recreations, and onViewCreated
 * wires that binding only once. Style RecyclerViews are configured once they are laid out, or
 * deferred to a layout listener if not. Export reads the current page's prompt and selected style
 * name and sends a text- or image-to-image event to the home view model.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxPanelListener
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import com.synerix.android.mvmaker.mveditor.home.AiImage2ImageEvent
import com.synerix.android.mvmaker.mveditor.home.AiText2ImageEvent
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase
import com.synerix.android.mvmaker.mveditor.home.LoadAiStylesContinuation
import com.synerix.android.mvmaker.mveditor.home.ToastUnlimitedAi
import com.synerix.android.mvmaker.mveditor.widget.GradientTextView
import com.bumptech.glide.c_2
import com.google.common.base.j0
import com.google.common.base.l0
import com.vidma.editor.R
import app.databinding.GradientPagerBinding
import extensions.setSingleClickListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import utils.TimelineUtils

class AiLabFragment : HomeFragmentBase() {

    /**
     * Inflated in onCreateView and then reused; reading it before the first onCreateView throws.
     */
    lateinit var binding: GradientPagerBinding

    /**
     * Read from the "is_stock_mode" argument; when true, the tabs and back button are hidden and
     * isAiEnabled returns false.
     */
    private var isStockMode: Boolean = false
    /**
     * Read from the "is_pending_iti" argument; when set (with AI enabled and not in stock mode),
     * the pager switches to page 1 before its first draw.
     */
    private var isPendingIti = false
    /**
     * Guards the one-time wiring in onViewCreated; it is reset only when a fresh binding is
     * inflated, so a recreated view that reuses the old binding is not rewired.
     */
    private var viewsInitialized = false

    /**
     * Each flag is set after its "edit show" call so that call fires at most once per fragment
     * instance.
     */
    var ttiEditShown = false
    var itiEditShown = false

    /**
     * Assigned in registerActivityResultLaunchers and null before that; the image page's launcher
     * below follows the same rule.
     */
    var ttiResultLauncher: ActivityResultLauncher<Intent>? = null
        private set

    var itiResultLauncher: ActivityResultLauncher<Intent>? = null
        private set

    /**
     * Read once and cast; a provider value that is not an Int throws on first access.
     * setupStyleList uses its own local value of 2 instead.
     */
    val spanCount: Int by lazy { AiConstantsProvider.dimensionProvider() as Int }

    val lazyTabs by lazy(LazyTabsInitializer(this))

    /**
     * exportSelectedStyle sends this only when it is not blank, and trims it first; itiPrompt is
     * sent untrimmed.
     */
    @JvmField var ttiPrompt: String = ""

    @JvmField var itiPrompt: String = ""

    @JvmField val ttiEvents: kotlinx.coroutines.channels.e_2<Unit> = kotlinx.coroutines.channels.q_2.a(0, null, 7)

    @JvmField val itiEvents: kotlinx.coroutines.channels.e_2<Unit> = kotlinx.coroutines.channels.q_2.a(0, null, 7)

    /**
     * Provider read once and cached for the fragment's life; isAiEnabled combines it with stock
     * mode.
     */
    private val aiEnabledLazy: Boolean by lazy { AiConstantsProvider.vipCheckProvider() as Boolean }

    /**
     * Configures the list only when the view is laid out and has no pending layout request; a view
     * that is laid out but still requests layout also takes the deferred listener path.
     */
    private fun setupStyleList(
        view: RecyclerView,
        sd: ArrayList<AiStyleBean>
    ) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // show 2 rows of ai styles
            val spanCount = 2
            var layoutManager: LinearLayoutManager =
                GridLayoutManager(activity, spanCount, RecyclerView.HORIZONTAL, false)
            // DENSITY_XHIGH is 320 dpi: a 320 dpi screen gets a single-row list and a fixed pager
            // height, while a 480 dpi screen keeps the two-row grid.
            val smallVertical =
                Resources.getSystem().displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH
            if (smallVertical) {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                val layoutParams = binding.vpAi.layoutParams
                // Overrides the pager's height with 320dp converted to pixels.
                layoutParams.height = TimelineUtils.dpToPx(320.0f)
                binding.vpAi.layoutParams = layoutParams
            }
            view.layoutManager = layoutManager
            // Each call adds one more decoration, and RecyclerView applies all added decorations.
            view.addItemDecoration(ExportItemOffsetDecoration(this, 6))
            val selectPosition = sd.indexOfFirst { it.selected }
            // Index 0 (already at the start) and -1 (nothing selected) skip the scroll.
            if (selectPosition > 0) {
                // scroll to center
                view.doOnPreDraw {
                    // This runs at the next pre-draw, after the adapter below is attached, so
                    // scrollToSelectedStyle finds an AiStyleAdapter instead of returning early.
                    scrollToSelectedStyle(view)
                }
            }
            val adapter = AiStyleAdapter(this, sd)
            view.adapter = adapter
        } else {
            view.addOnLayoutChangeListener(AiStylesLayoutListener(view, this, sd))
        }
    }

    /**
     * Page 0 opens the sheet for text styles and any other page opens it for image styles; refer
     * goes into the page-specific event params.
     */
    fun showSeeAllStyles(refer: String) {
        val showT2i = binding.vpAi.currentItem == 0
        if (showT2i) {
            "ve_11_6_ai_tti_edit_style_seeall".l0(EntranceEventParams(refer))
        } else {
            "ve_11_8_ai_iti_edit_style_seeall".l0(EntranceEventParamsAlt(refer))
        }
        AiStylesFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_tti_style", showT2i)
            }
            // The listener gets the same page flag, so dismissal is tied to the page the sheet was
            // opened from.
            dismissListener = VideoFxPanelListener(showT2i, this@AiLabFragment)
        }.show(childFragmentManager, "AiStylesFragment")
    }

    /** Runs [action] on the main thread once this page is at least started (at once when it is). */
    fun runAction(action: () -> Unit) {
        // withStarted suspends until STARTED; because the job lives in lifecycleScope, an action
        // still waiting when the fragment is destroyed never runs.
        lifecycleScope.launch { lifecycle.withStarted { action() } }
    }

    /** Runs [action] once the page is started (runAction), as the prompt panel's clicks hand it on. */
    fun dispatch(action: () -> Unit) = runAction(action)

    /** Runs [action] once the page is started, as runAction does (the create click, when already unlocked). */
    fun runAfterReward(action: () -> Unit) = runAction(action)

    /**
     * The style name stays null if the adapter is not an AiPromptAdapter or no item is selected.
     * Page 0 reads items and other pages read pendingItems. Example: ttiPrompt "  cat " sends
     * "cat"; "   " sends nothing.
     */
    fun exportSelectedStyle() {
        var s: String? = null
        val adapter = binding.vpAi.adapter
        if (adapter is AiPromptAdapter) {
            if (binding.vpAi.currentItem == 0) {
                s = adapter.items.firstOrNull { it.selected }?.name
            } else {
                s = adapter.pendingItems.firstOrNull { it.selected }?.name
            }
        }
        // The page is checked again here because prompt choice and style lookup are independent; a
        // null style is still sent.
        if (binding.vpAi.currentItem == 0) {
            if (ttiPrompt.isNotBlank()) {
                "ve_11_6_ai_tti_edit_style_export".l0(StyleIdEventParams(s))
                getHomeViewModel().sendEvent(
                    AiText2ImageEvent(
                        ttiPrompt.trim(),
                        s,
                    )
                )
            }
        } else {
            if (itiPrompt.isNotBlank()) {
                "ve_11_8_ai_iti_edit_style_export".l0(StyleIdEventParamsAlt(s))
                getHomeViewModel().sendEvent(
                    AiImage2ImageEvent(
                        itiPrompt,
                        s,
                        false
                    )
                )
            }
        }
    }

    /**
     * Returns early if there is no AiStyleAdapter, no selected item, or no LinearLayoutManager
     * (GridLayoutManager extends it, so both layouts pass). Example: a 1080px screen and a 200px
     * item give an offset of 540-100=440, which centres the item.
     */
    fun scrollToSelectedStyle(view: RecyclerView) {
        val adapter = view.adapter as? AiStyleAdapter ?: return
        val position = adapter.items.indexOfFirst { it.selected }.takeIf { it != -1 } ?: return
        adapter.setSelectedPosition(position)
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val offset = TimelineUtils.getScreenWidth() / 2 -
                resources.getDimensionPixelSize(R.dimen.ai_style_item_size) / 2
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Index 0 marks the text-page callback and 1 the image-page callback.
     * registerForActivityResult must be called before the fragment is created, so this hook has to
     * run early.
     */
    override fun registerActivityResultLaunchers() {
        super.registerActivityResultLaunchers()
        ttiResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AiImageResultCallback(this, 0).e(c.b_2(it.resultCode, it.data)) }
        )
        itiResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AiImageResultCallback(this, 1).e(c.b_2(it.resultCode, it.data)) }
        )
    }

    /**
     * The fields keep their launchers after unregister, so launching through them afterwards
     * fails.
     */
    override fun releaseLaunchers() {
        super.releaseLaunchers()
        ttiResultLauncher?.unregister()
        itiResultLauncher?.unregister()
    }

    /**
     * Example: the provider returns true but the page is in stock mode, so the result is false.
     */
    fun isAiEnabled() = aiEnabledLazy && !isStockMode

    /**
     * Only 0 selects the text tab; any other index selects the image tab. The indicator shows only
     * when AI is enabled.
     */
    fun updateTabSelection(index: Int) {
        if (index == 0) {
            binding.tvTabText.isSelected = true
            binding.tvTabImage.isSelected = false
            binding.vIndicatorText.visibility = if (isAiEnabled()) View.VISIBLE else View.GONE
            binding.vIndicatorImage.visibility = View.GONE
        } else {
            binding.tvTabText.isSelected = false
            binding.tvTabImage.isSelected = true
            binding.vIndicatorText.visibility = View.GONE
            binding.vIndicatorImage.visibility = if (isAiEnabled()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val homeViewModel = getHomeViewModel()
        // The flag lives on the shared view model, so later fragment instances skip the load. It
        // is set before the launch so a second onCreate cannot start a duplicate load.
        if (!homeViewModel.aiStylesRequested) {
            val tti = homeViewModel.ttiStyles.value
            val iti = homeViewModel.itiStyles.value
            // Loads when either list is null or empty, even if the other list is filled.
            if (tti.isNullOrEmpty() ||
                iti.isNullOrEmpty()
            ) {
                homeViewModel.aiStylesRequested = true
                c_2.Z(homeViewModel).launch(Dispatchers.IO, block = LoadAiStylesContinuation(homeViewModel))
            }
        }
        // Missing arguments count as false for both flags.
        isStockMode = arguments?.getBoolean("is_stock_mode", false) ?: false
        isPendingIti = arguments?.getBoolean("is_pending_iti", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the existing binding on view recreation; only a newly inflated binding resets
        // viewsInitialized so onViewCreated wires it.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ai_lab, container, false)
            viewsInitialized = false
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // sAiLabShown is process-wide, so the toast event is sent at most once per process. A
        // non-VIP user or a host other than HomeActivity leaves the flag false, so later resumes
        // check again.
        if (!sAiLabShown) {
            if (AppSettings.isVip() && activity is HomeActivity) {
                getHomeViewModel().sendEvent(ToastUnlimitedAi.INSTANCE)
                sAiLabShown = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewsInitialized) {
            binding.vpAi.offscreenPageLimit = 1
            // Turns off user swiping, so the page changes only when code sets currentItem.
            binding.vpAi.isUserInputEnabled = false
            binding.vpAi.adapter = AiPromptAdapter(this)
            binding.sTabText.setSingleClickListener(TabClickHandler(this))
            binding.sTabImage.setSingleClickListener(ShowIapPageClick(this))
            binding.vpAi.registerOnPageChangeCallback(AiPageChangeCallback(this))

            // In stock mode the tab row is hidden and updateTabSelection is not called.
            if (isStockMode) {
                binding.clTabLayout.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
            } else {
                if (isAiEnabled()) {
                    val tabTextColor = ContextCompat.getColor(requireContext(), R.color.color_ai_tab)
                    val gradientStartColor = ContextCompat.getColor(requireContext(), R.color.brand_gradient_start)
                    val gradientEndColor = ContextCompat.getColor(requireContext(), R.color.brand_gradient_end)
                    binding.tvTabText.run {
                        // This is posted, so it runs after startColor and endColor are set to the
                        // flat tab colour below.
                        post { updateGradient(gradientStartColor, gradientEndColor) }
                        startColor = tabTextColor
                        endColor = tabTextColor
                        postInvalidate()
                    }
                    binding.tvTabImage.run {
                        post { updateGradient(gradientStartColor, gradientEndColor) }
                        startColor = tabTextColor
                        endColor = tabTextColor
                        postInvalidate()
                    }
                    // Each tab label is capped at half the screen width so the two fit side by
                    // side.
                    val maxWidth = TimelineUtils.getScreenWidth() / 2
                    binding.tvTabText.maxWidth = maxWidth
                    binding.tvTabImage.maxWidth = maxWidth
                    if (isPendingIti) {
                        // The page switch waits for pre-draw, and the image page's show flag is
                        // set instead of the text page's.
                        binding.vpAi.doOnPreDraw {
                            binding.vpAi.currentItem = 1
                        }
                        if (!itiEditShown) {
                            "ve_11_8_ai_iti_edit_show".j0()
                            itiEditShown = true
                        }
                    } else {
                        if (!ttiEditShown) {
                            "ve_11_6_ai_tti_edit_show".j0()
                            ttiEditShown = true
                        }
                    }
                } else {
                    // With AI disabled, the text tab gets plain white text and the image tab is
                    // hidden below.
                    val firstTabTextColor = ContextCompat.getColor(requireContext(), R.color.white)
                    binding.tvTabText.setTextColor(firstTabTextColor)
                }
                binding.sTabImage.visibility = if (isAiEnabled()) View.VISIBLE else View.GONE
                binding.tvTabImage.visibility = if (isAiEnabled()) View.VISIBLE else View.GONE
                updateTabSelection(0)
            }

            binding.tvCreateAi.setSingleClickListener(AiCreateClickHandler(this))
            binding.clAiLab.setSingleClickListener(ViewClickShareHandler(this))
            binding.ivBack.setSingleClickListener(BackClickHandler(this))
            // Set last, so if any step above throws, the next onViewCreated runs the wiring again.
            binding.run {
                viewsInitialized = true
            }
        }
    }

    companion object {
        /**
         * Shared by all instances for the whole process and never reset in this class.
         */
        @JvmField var sAiLabShown: Boolean = false

        /** The style grid's edge spacing (spanCount), in the static form the item decoration reads. */
        @JvmStatic
        fun getSpanCount(fragment: AiLabFragment): Int = fragment.spanCount

        /** setupStyleList in the static call form the style-list initializers use. */
        fun setupStyleList(view: RecyclerView, fragment: AiLabFragment, list: ArrayList<AiStyleBean>) =
            fragment.setupStyleList(view, list)

        /** scrollToSelectedStyle in the static call form the style-list collector uses. */
        fun scrollToSelectedStyle(fragment: AiLabFragment, view: RecyclerView) =
            fragment.scrollToSelectedStyle(view)
    }
}
