/*
 * Drives the home screen's tabs. Each tab click either swaps one of the lazily built page
 * fragments into flFragmentContainer under a fixed tag, or, when that tag is already present,
 * works on the shown page instead (scroll to top, reload or expand). updateTabsVisibility decides
 * which tab bars show from the back stack count and the tagged fragments, and onBackStackChanged
 * reruns it on every stack change. On each resume the controller prunes
 * HomeViewModel.pendingRemovals from every cached template list in the view model, then, if a
 * launch is pending, pops overlay pages and shows the archive. Every show method returns at once
 * while isStateSaved is true, and every replace is committed allowing state loss.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.ActivityLifecycleTracker
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabHostFragment
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment
import com.synerix.android.mvmaker.mveditor.template.swap.SpeedyLinearLayoutManager
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.HomeItemBinding
import kotlinx.coroutines.launch
import tabbar.KeyboardUtils
import tabs.HomeTabViews
import tabstate.TimelineUtils

/**
 * Reacts to tab clicks, to back stack changes and to lifecycle events of whatever it is registered
 * with; it does not register itself anywhere in this class.
 */
class HomeTabController(
    @JvmField val activity: HomeActivity,
    val tabsBinding: HomeItemBinding,
) : OnBackStackChangedListener, LifecycleEventObserver, View.OnClickListener {
    /**
     * Scoped to the activity through activity.viewModels(), so it is the same instance as any
     * other activity.viewModels() lookup of HomeViewModel in this activity.
     */
    val viewModel: HomeViewModel by activity.viewModels()

    /**
     * Each page fragment is built once, on first access, and that one object is reused by every
     * later replace; arguments are rewritten on it before a commit where a show method needs them.
     */
    val archiveFragment by lazy {
        ArchiveProjectFragment()
    }
    val createFragment by lazy {
        CreateProjectFragment()
    }
    val templateFragment by lazy {
        TemplateListFragment()
    }
    val aiLabFragment by lazy {
        AiLabHostFragment()
    }
    private val trendingFragment by lazy {
        TemplatePreviewFragment()
    }

    /**
     * The AI pages (text and image to image) are started for a result, registered on first use
     * (RegisterAiImageLauncherLambda): an OK (the made image went on to the editor) closes the AI lab.
     */
    @JvmField
    val aiLauncher = lazy(RegisterAiImageLauncherLambda(this))

    /** The template preview opens with a shared-element transition, except on low-RAM devices. */
    @JvmField
    val tabLazy = lazy { activity.getSystemService(android.app.ActivityManager::class.java)?.isLowRamDevice != true }

    /**
     * Null until the template page has created its view; calling this also builds the fragment
     * object if it was never used.
     */
    fun getTemplatePage(): View? = templateFragment.view

    fun getCreatePage(): View? = createFragment.view

    /**
     * Read first by every show method; while it is true they return without touching the fragment
     * manager.
     */
    @JvmField var isStateSaved = false

    /** The page that listens to this controller's tab events; a page that takes over clears it. */
    var tabListener: Any? = null

    fun setListener(listener: Any?) {
        tabListener = listener
    }

    /** The title a page shown over the home tabs puts in place of the tab's own; null gives the tab's own back. */
    var pageTitle: CharSequence? = null

    fun setCustomTitle(title: CharSequence?) {
        pageTitle = title
    }
    /**
     * Time of the last accepted click on either top tab (tabAllTemplate or tabTrend), so one
     * shared 500 ms window covers both.
     */
    var lastClickTime = 0L
    /**
     * Each bottom tab has a text view and an icon view, and the create tab has a second pair as
     * well, so any view of a pair opens the same page.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tvTabCreate || id == R.id.ivTabCreate || id == R.id.tvTabCreateT1 || id == R.id.ivTabCreateT1) {
            showCreateTab(true, true, true)
        } else if (id == R.id.tvTabTemplate || id == R.id.ivTabTemplate) {
            // Positionally: trackEvent true, no arguments, smoothScroll only when
            // TemplateListFragment.isInitialSelection is false, and scrollToTop true, which
            // reloads the list if the template page is already shown.
            val isInitialSelection = TemplateListFragment.isInitialSelection
            showTemplate("home", true,null, !isInitialSelection, true)
        } else if (id == R.id.tvTabProject || id == R.id.ivTabProject) {
            // Positionally: trackEvent true, onlyIfNew false, expand true, smoothScroll false,
            // scrollToTop true.
            showArchive(true, false, true, false, true)
        } else if (id == R.id.tabAllTemplate) {
            // Example: accepted click at 1000 ms, next at 1400 ms: 400 is not above 500, so the
            // second click is dropped and lastClickTime stays 1000.
            if (System.currentTimeMillis() - lastClickTime > 500L) {
                lastClickTime = System.currentTimeMillis()
                showTemplate("home", true)
                tabsBinding.clBottomTabs.isVisible = true
                // The all-templates state is passed in rather than derived, because the replace
                // above is committed asynchronously and the "template" tag may not be found yet.
                updateTabsVisibility(UriAction.INSTANCE)
            }
        } else if (id == R.id.tabTrend) {
            if (System.currentTimeMillis() - lastClickTime > 500L) {
                lastClickTime = System.currentTimeMillis()
                // No page is swapped here; a ScrollOnRefreshAction goes through
                // HomeViewModel.sendEvent and the bottom bar is hidden, as in the ClickAction
                // state of updateTabsVisibility.
                HomeViewModel.sendEvent(viewModel, ScrollOnRefreshAction.INSTANCE)
                tabsBinding.clBottomTabs.isVisible = false
            }
        } else if (id == R.id.tvTabAi || id == R.id.ivTabAi) {
            showAiLab(expand = true, fromTab = "home_tab", scrollToTop = true)
        }
    }

        /**
         * Only ON_RESUME does any work; every other event falls through to the empty branch.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val model = viewModel
                // A shared collection on HomeViewModel; it is cleared only after every list below
                // has been pruned, so each pending removal reaches all lists on the same resume.
                val pendingRemovals = HomeViewModel.pendingRemovals
                // Drop the pending removals from every cached list, then clear them
                if (pendingRemovals.isNotEmpty()) {
                    model.allTemplates.removeIf(PendingRemovalFilters.matchesItem)
                    // An empty primary list switches the row pruning to matchesRowWhenEmpty
                    // through MediaEditUtils.removeAllMatching instead of matchesRow.
                    if (model.allTemplates.isEmpty()) {
                        MediaEditUtils.removeAllMatching(model.recentTemplates, PendingRemovalFilters.matchesRowWhenEmpty, null)
                    } else {
                        model.recentTemplates.removeIf(PendingRemovalFilters.matchesRow)
                    }
                    model.matchedTemplates.removeIf(PendingRemovalFilters.matchesSecondaryItem)
                    // With no matched templates left, every search result goes, not only the
                    // matching ones.
                    if (model.matchedTemplates.isEmpty()) {
                        model.searchResults.clear()
                    } else {
                        model.searchResults.removeIf(PendingRemovalFilters.matchesSecondaryRow)
                    }
                    model.fallbackResults.removeIf(PendingRemovalFilters.matchesLoadedItem)
                    // A new map is built instead of editing the observed one; LinkedHashMap keeps
                    // the original key order, and a group that loses all its items is dropped.
                    // Example: {a:[x,y], b:[z]} with x and z pending gives {a:[y]} and changed =
                    // true.
                    val updatedGroups = LinkedHashMap<String, List<*>>()
                    val groupedItems = model.currentTemplateData
                    // The as? cast only checks for a Map; any other value yields null and the
                    // grouped step is skipped, while the element types stay unchecked.
                    val groups = groupedItems.value as? Map<String, List<*>>
                    if (groups != null) {
                        var changed = false
                        for ((key, value) in groups) {
                            val groupItems = value.toMutableList()
                            if (groupItems.removeIf(PendingRemovalFilters.matchesGroupedItem)) {
                                if (groupItems.isNotEmpty()) {
                                    updatedGroups[key] = groupItems
                                }
                                changed = true
                            } else {
                                updatedGroups[key] = value
                            }
                        }
                        if (changed) {
                            // Called only when at least one group lost an item, handing over the
                            // rebuilt map.
                            groupedItems.i(updatedGroups)
                        }
                    }
                    val removedKeys = LinkedHashSet<String>()
                    // A category left with no item of type 1 is marked for removal, except the
                    // likesCategory key, whose list is emptied but kept.
                    for ((key, value) in model.categoryTemplates) {
                        value.removeIf(PendingRemovalFilters.matchesCategoryItem)
                        if (value.firstOrNull { it.type == 1 } == null) {
                            if (model.likesCategory == key) {
                                value.clear()
                            } else {
                                removedKeys.add(key)
                            }
                        }
                    }
                    if (removedKeys.isNotEmpty()) {
                        val categories = model.categories
                        // A copy of the category list is edited; a null value starts from an empty
                        // list, so nothing is removed and categories.i is not called.
                        val remaining = categories.value?.toMutableList() ?: ArrayList()
                        if (remaining.removeIf(RemoveCategoryLambda(removedKeys))) {
                            categories.i(remaining)
                        }
                    }
                    pendingRemovals.clear()
                    // After pruning, a preview page present under "preview_template" is asked to
                    // refreshList.
                    val previewFragment = activity.supportFragmentManager.findFragmentByTag("preview_template")
                    (previewFragment as? TemplatePreviewFragment)?.refreshList()
                }
                // The flag is reset only after the archive request, so one set flag triggers one
                // pop-and-show; showArchive with onlyIfNew marks the archive with
                // preferred_project_list, but does nothing if the archive is already present.
                if (ActivityLifecycleTracker.isLaunchPending) {
                    popOverlayFragments()
                    showArchive(onlyIfNew = true)
                    ActivityLifecycleTracker.isLaunchPending = false
                }
            }

            else -> {}
        }
    }

    /** The tab bars follow the back stack: hidden while anything is stacked over the tabs. */
    override fun onBackStackChanged() {
        updateTabsVisibility(null)
    }

    /** The binding of the tab bars, as the home activity names it. */
    val binding: HomeItemBinding get() = tabsBinding

    fun homeViewModel(): HomeViewModel = viewModel

    /** Re-derives the tab bars from the fragments present (after a restore). */
    fun updateTabState() = updateTabsVisibility(null)

    fun updateTabsVisibility(tabState: TimelineUtils?) {
        // Any back stack entry hides both bars and ends here, ignoring tabState.
        val backStackEntryCount = activity.supportFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
             tabsBinding.clBottomTabs.visibility = View.GONE
            tabsBinding.clTopTabs.visibility = View.GONE
            return
        }
        // With no tabState given, the "template" tag wins over "preview_trending", and neither
        // yields InputAction.
        val simpleTabState = tabState ?: when {
            activity.supportFragmentManager.findFragmentByTag("template") != null -> UriAction.INSTANCE
            activity.supportFragmentManager.findFragmentByTag("preview_trending") != null -> ClickAction.INSTANCE
            else -> InputAction.INSTANCE
        }
        // UriAction selects all-templates with both bars shown; ClickAction selects trending and
        // hides the bottom bar; any other state hides the top bar and shows the bottom one.
        when (simpleTabState) {
            is UriAction -> {
                tabsBinding.clTopTabs.visibility = View.VISIBLE
                tabsBinding.tabAllTemplate.isSelected = true
                tabsBinding.tabAllTemplateLine.visibility = View.VISIBLE
                tabsBinding.tabTrend.isSelected = false
                tabsBinding.tabTrendLine.visibility = View.GONE
                tabsBinding.clBottomTabs.visibility = View.VISIBLE
            }
            is ClickAction -> {
                tabsBinding.clTopTabs.visibility = View.VISIBLE
                tabsBinding.tabAllTemplate.isSelected = false
                tabsBinding.tabAllTemplateLine.visibility = View.GONE
                tabsBinding.tabTrend.isSelected = true
                tabsBinding.tabTrendLine.visibility = View.VISIBLE
                tabsBinding.clBottomTabs.visibility = View.GONE
            }
            else -> {
                tabsBinding.clTopTabs.visibility = View.GONE
                tabsBinding.clBottomTabs.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With the archive already present, only scrollToTop acts, scrolling the list of the pager's
     * current page; otherwise the archive replaces the container page.
     */
    fun showArchive(
        trackEvent: Boolean = false,
        onlyIfNew: Boolean = false,
        expand: Boolean = false,
        smoothScroll: Boolean = false,
        scrollToTop: Boolean = false,

        ) {
        if (isStateSaved) return
        val currentArchiveFragment = activity.supportFragmentManager.findFragmentByTag("archive")
        if (currentArchiveFragment != null) {
            if (scrollToTop && archiveFragment.isVisible && archiveFragment.binding != null) {
                val pagerAdapter = archiveFragment.pagerAdapter ?: return
                when (pagerAdapter.host.binding.pager.currentItem) {
                    0 -> {
                        val project = pagerAdapter.homeTab
                        if (project.isVisible) {
                            project.binding?.rvList?.apply {
                                val layoutManager = layoutManager
                                if (layoutManager is SpeedyLinearLayoutManager) {
                                    val targetPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                                    if (targetPosition > 0) {
                                        // Position 0 or NO_POSITION (-1) does not scroll; beyond
                                        // item 10 the factor is 2f, otherwise 0f. Example: first
                                        // fully visible item 25 gives 2f, then a smooth scroll to
                                        // 0.
                                        layoutManager.speedFactor = if (targetPosition > 10) 2f else 0f
                                        smoothScrollToPosition(0)
                                    }
                                }
                            }
                        }
                    }

                    // Page 1 applies the same rule to its rvItems list.
                    1 -> {
                        val myVideo = pagerAdapter.getProjectTab()
                        if (myVideo.isVisible) {
                            myVideo.binding?.rvItems?.apply {
                                val layoutManager = layoutManager
                                if (layoutManager is SpeedyLinearLayoutManager) {
                                    val targetPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                                    if (targetPosition > 0){
                                        layoutManager.speedFactor = if (targetPosition > 10) 2f else 0f
                                        smoothScrollToPosition(0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            updateTabsVisibility(InputAction.INSTANCE)

             HomeTabViews.selectProjectTab(tabsBinding, expand)

            // Arguments are reset on every fresh show, so a preferred_project_list flag from an
            // earlier call does not carry over.
            if (onlyIfNew) {
                archiveFragment.arguments = Bundle().apply {
                    putBoolean("preferred_project_list", true)
                }
            } else {
                archiveFragment.arguments = null
            }
            activity.supportFragmentManager.beginTransaction().apply {
                // Only enter and exit animations are set; both pop animations are 0.
                if (smoothScroll) {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        0,
                        0
                    )
                }
                replace(R.id.flFragmentContainer, archiveFragment, "archive")
                commitAllowingStateLoss()
            }
            if (trackEvent) {
                m_2.l0("ve_1_3_9_home_tab_tap", HomeTabTapParams.project)
            }
        }
    }
    /**
     * With the template page present, the new arguments are set on it without a replace, and
     * scrollToTop launches loadTemplateList in viewModelScope.
     */
    fun showTemplate(
        fromScene: String,
        trackEvent: Boolean = false,
        arguments: Bundle? = null,
        smoothScroll: Boolean = false,
        scrollToTop: Boolean = false,
        ) {
        if (isStateSaved) return
        val currentTemplatesFragment = activity.supportFragmentManager.findFragmentByTag("template")
        if (currentTemplatesFragment != null) {
            templateFragment.arguments = arguments
            if (scrollToTop) {
                val model = viewModel
                model.viewModelScope.launch {
                    model.loadTemplateList()
                }
            }
        } else {
            m_2.l0("ve_10_1_slideshow_show",EntranceEventBundle(fromScene))
            HomeTabViews.selectTemplateTab(tabsBinding, smoothScroll)
            // Set on every fresh show of the template page.
            templateFragment.needsRefresh = true
            templateFragment.arguments = arguments
            activity.supportFragmentManager.apply {
                beginTransaction().apply {
                    // The slide-from-left animations are used only when leaving the trending
                    // preview page, and here they apply to pops as well.
                    if (activity.supportFragmentManager
                            .findFragmentByTag("preview_trending") != null
                    ) {
                        setCustomAnimations(
                            R.anim.slide_in_left,
                            R.anim.slide_out_right,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                    }
                    replace(
                        R.id.flFragmentContainer,
                        templateFragment,
                        "template"
                    )
                    commitAllowingStateLoss()
                }
            }
            if (trackEvent) {
                m_2.l0("ve_1_3_9_home_tab_tap", HomeTabTapParams.template)
            }
        }
    }

    /**
     * Unlike showArchive, the bars are reset to the InputAction state before the presence check,
     * so a repeat tap resets them too.
     */
    fun showAiLab(expand: Boolean = false, smoothScroll: Boolean = false, fromTab: String? = null,

                 scrollToTop: Boolean = false) {
        if (isStateSaved) return
        updateTabsVisibility(InputAction.INSTANCE)

        val currentFragment = activity.supportFragmentManager.findFragmentByTag("ai_lab")
        if (currentFragment != null) {
            if (scrollToTop && aiLabFragment.isVisible) {
                val aiLab = aiLabFragment
                aiLab.binding?.let { b ->
                    val lm = b.list.layoutManager as? SpeedyStaggeredGridLayoutManager
                    // When the layout manager is not a SpeedyStaggeredGridLayoutManager, lm is
                    // null and only the jump to position 0 happens.
                    lm?.scrollSpeed = 10f
                    b.list.scrollToPosition(0)
                }
            }
        } else {
            HomeTabViews.selectAiLabTab(tabsBinding, expand)
            val tr = activity.supportFragmentManager.beginTransaction()
            if (smoothScroll) {
                tr.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0
                )
            }
            tr.replace(
                R.id.flFragmentContainer,
                aiLabFragment,
                "ai_lab"
            )
            tr.commitAllowingStateLoss()

            m_2.l0("ve_11_ai_lab_show", PutFromExtra(fromTab))

            // The flag is set before onAiLabOpened is called.
            KeyboardUtils.aiLabOpened=true
            KeyboardUtils.onAiLabOpened()
        }
    }

    /**
     * A repeat tap acts only with expand: first visible item 0 expands the app bar with animation,
     * any other position scrolls to 0 with speedFactor 5f and isScrollingToTop set, and
     * NO_POSITION does nothing.
     */
    fun showCreateTab(trackEvent: Boolean, expand: Boolean, smoothScroll: Boolean) {
        if (isStateSaved) return
        updateTabsVisibility(InputAction.INSTANCE)
        val currentCreateFragment = activity.supportFragmentManager.findFragmentByTag("create")
        if (currentCreateFragment != null) {
            if (expand) {
                val create = createFragment
                if (create.isVisible) {
                    val binding = create.binding
                    binding?.rvList?.apply {
                        val layoutManager = layoutManager
                        if (layoutManager is SpeedyLinearLayoutManager) {
                            val firstVisibleItem =
                                layoutManager.findFirstVisibleItemPosition()
                            if (firstVisibleItem != RecyclerView.NO_POSITION) {
                                if (firstVisibleItem == 0) {
                                  binding.appBar.setExpanded(true, true)
                                } else {
                                    layoutManager.speedFactor = 5f
                                    create.isScrollingToTop = true
                                    smoothScrollToPosition(0)
                                }
                            }
                        }
                    }
                }
                // The createAgain parameters are passed only on a repeat tap with expand true.
                if (trackEvent) {
                    m_2.l0("ve_1_3_9_home_tab_tap", HomeTabTapParams.createAgain)
                }
            }
        } else {
            // smoothScroll only reaches selectCreateTab; the transaction below sets no animations.
            HomeTabViews.selectCreateTab(tabsBinding, smoothScroll)

            activity.supportFragmentManager.apply {
                beginTransaction().apply {
                    replace(
                        R.id.flFragmentContainer,
                        createFragment,
                        "create"
                    )
                    commitAllowingStateLoss()
                }
            }
            if (trackEvent) {
                m_2.l0("ve_1_3_9_home_tab_tap", HomeTabTapParams.create)
            }
        }
    }

    /**
     * All four tags are checked before any pop. Each present tag pops the back stack entry of the
     * same name and everything above it (POP_BACK_STACK_INCLUSIVE); a tag with no same-named entry
     * pops nothing.
     */
    fun popOverlayFragments() {
        val previewTemplateFragment = activity.supportFragmentManager.findFragmentByTag("preview_template") != null
        val searchTemplateFragment = activity.supportFragmentManager.findFragmentByTag("search_template") != null

        val backCreationFragment = activity.supportFragmentManager.findFragmentByTag("back_creation") != null

        // A local that shadows the aiLabFragment property; it looks up "AiLabFragment", not the
        // "ai_lab" tag used by showAiLab.
        val aiLabFragment = activity.supportFragmentManager.findFragmentByTag("AiLabFragment") != null

        if (previewTemplateFragment) {
            activity.supportFragmentManager.popBackStack(
                "preview_template", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        if (searchTemplateFragment) {
            activity.supportFragmentManager.popBackStack(
                "search_template", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        if (backCreationFragment) {
            activity.supportFragmentManager.popBackStack(
                "back_creation", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        if (aiLabFragment) {
            activity.supportFragmentManager.popBackStack(
                "AiLabFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

}
