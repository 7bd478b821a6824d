/*
 * Shows template categories as tabs above a pager and decides which tab or template preview to
 * show each time the category list arrives. The categories LiveData observer set in onViewCreated,
 * and each onResume, call applyTemplateList with the latest list. That method first tries to open
 * a preview chosen from fragment arguments, or a randomized one on first selection. Otherwise it
 * rebuilds the tabs only when the list changed, then picks a tab from arguments, a pending preview
 * or the current page. The binding is kept across view recreations, and isSetupDone limits
 * pre-inflation, tab pooling and listener wiring to the first view.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader as AsyncInflateManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ad.TimelineUtils as TextSpanUtils
import app.template2.TemplateCache
import app.template2.TemplateCategoryCache
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPagerAdapter
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.widget.GradientTextView
import com.google.android.material.tabs.TabLayout
import com.vidma.editor.R
import app.databinding.FragmentTemplateListBinding
import app.databinding.GradientTextBinding as TemplateCategoryTabBinding
import dimens.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.reflect.ViewExtensions
import app.template.TemplateCategory
import java.util.Vector
import kotlin.random.Random

class TemplateListFragment : HomeFragmentBase() {

    /**
     * Created once in onCreateView and reused when the view is recreated, so the tabs and pager
     * built earlier are kept.
     */
    lateinit var binding: FragmentTemplateListBinding
    /**
     * Set true at the end of the one-time setup in onViewCreated; reset only when the binding is
     * first created.
     */
    var isSetupDone = false
    /**
     * When true, the next onViewCreated dispatches RefreshTemplatesEvent once and clears the flag.
     */
    var needsRefresh = false

    /** 当前展示的分类列表（等值判断，避免重复提交） */
    var currentTemplates: List<TemplateCategory> = emptyList()

    /** 分类 Tab 数据 */
    @JvmField val categoryItems = ArrayList<TemplateTab>()

    /**
     * Pool of pre-created tabs: addAll runs on a background dispatcher, while a rebuild takes from
     * the front on the main thread.
     */
    val tabHolders = Vector<TabLayout.Tab>()

    /**
     * Does nothing if the lifecycle is below until (null skips the check), if the pager has no
     * adapter, or if index is outside 0 until itemCount. Re-selecting the current page only
     * re-selects its tab, so the tab strip matches the pager.
     */
    fun selectTab(index: Int, until: Lifecycle.State? = Lifecycle.State.RESUMED) {
        if (until != null && !lifecycle.currentState.isAtLeast(until)) {
            return
        }
        val size = binding.pager.adapter?.itemCount ?: return
        if (index in 0..<size) {
            val currentItem = binding.pager.currentItem
            if (index == currentItem) {
                val tab = binding.tabLayout.getTabAt(index)
                tab?.select()
            } else {
                try {
                    binding.pager.setCurrentItem(index, false)
                } catch (e: Exception) {
                    // If the jump throws, the previous page is restored and the same index is
                    // retried after the pager's next post, again gated on RESUMED.
                    runCatching {
                        binding.pager.setCurrentItem(currentItem, false)
                    }
                    binding.pager.post { selectTab(index) }
                }
            }
        }
    }

    /**
     * Runs on every list delivery, so argument keys are removed once used to keep a preview or tab
     * request from repeating.
     */
    fun applyTemplateList(u: List<TemplateCategory>) {
        var previewed = false
        arguments?.run preview@{
            // Bundle.getBoolean returns isInitialSelection when the key is absent; a string "true"
            // under the same key also enables the preview.
            val preview = getBoolean("preview_template", isInitialSelection)
            if (!preview && getString("preview_template") != "true") return@preview
            // Random offset 0 to 4 (0 in debug) added to the base index, so the preview lands near
            // the selected category.
            val index = if (App.debugEnabled) 0 else Random(System.currentTimeMillis()).nextInt(5)
            val realIndex = getInt("preview_index", index)
            val templateId = getString("preview_id")

            var selectedIndex = homeViewModel.selectedCategoryIndex()
            val list = homeViewModel.templateCollections()
            val disallowOffset = getBoolean("disallow_preview_offset", false)
            val categoryName = getString("category_name", "")
            // A category name overrides the base index by case-insensitive match; no match
            // abandons the preview without removing the arguments.
            if (categoryName.isNotEmpty()) {
                val name = getString("category_name", "")
                selectedIndex = list.indexOfFirst { item ->
                    item.categoryName.equals(name, ignoreCase = true)
                }
                if (selectedIndex < 0) return@preview
            } else if (disallowOffset) {
                selectedIndex = 0
            }

            // Example: preview_index 2 and selected index 3 give 5. A preview_id equal to
            // "categoryName_localTitle" of some item replaces that with the item's index.
            var actualIndex = realIndex + selectedIndex
            if (!templateId.isNullOrBlank()) {
                val matchIndex = list.indexOfFirst {
                    templateId.contentEquals("${it.categoryName}_${it.localTitle}")
                }
                if (matchIndex >= 0) actualIndex = matchIndex
            }

            // Keys are removed before the bounds check, so an out-of-range index still consumes
            // them and the method falls through to the normal path.
            remove("disallow_preview_offset")
            remove("preview_template")
            remove("preview_index")
            remove("category_index")
            remove("preview_id")
            remove("category_name")

            val previewItem = list.getOrNull(actualIndex) ?: return@preview

            // Tab 1 is the first category tab, since tab 0 is the icon tab; the call has no effect
            // unless the fragment is resumed.
            selectTab(1)
            homeViewModel.dispatchEvent(HomeEventPreview(previewItem, null))
            isInitialSelection = false
            previewed = true
        }
        // First selection without a preview argument still previews a random item near the
        // selected category.
        if (!previewed && isInitialSelection) {
            isInitialSelection = false
            arguments?.remove("category_index")
            val selectedIndex = homeViewModel.selectedCategoryIndex()
            val list = homeViewModel.templateCollections()
            val index = if (App.debugEnabled) 0 else Random(System.currentTimeMillis()).nextInt(5)
            val previewItem = list.getOrNull(index + selectedIndex)
            if (previewItem != null) {
                previewed = true
                selectTab(1)
                homeViewModel.dispatchEvent(HomeEventPreview(previewItem, null))
            }
        }
        var rebuilt = false
        // Equality check on the whole list: repeated deliveries of an equal list keep the existing
        // tabs and adapter.
        if (!previewed && currentTemplates != u) {
            if (Logger.isLoggable(Log.INFO)) {
                val message = "templateCategoryLiveData size=${u.size}"
                Log.i("home::TemplateList", message)
                if (Logger.fileLogEnabled) {
                    FileLogger.info("home::TemplateList", message)
                }
            }
            run {
                // 更新分类 Tab
                categoryItems.clear()
                u.forEach { template ->
                    val name = template.displayName.orEmpty()
                    TemplateCache.getCategoryPrefs()
                    // The new badge flag comes from looking up the category's display name under
                    // "android_template".
                    val isNew = TemplateCategoryCache.containsSubtype("android_template", name)
                    categoryItems.add(TemplateTab(template, isNew))
                }
            }

            // A fresh adapter per rebuild resets the pager; the loading indicator is hidden once
            // data exists.
            val pagerAdapter = TransformPagerAdapter(this, requireActivity())
            binding.progress.visibility = View.GONE
            binding.pager.adapter = pagerAdapter
            binding.tabLayout.removeAllTabs()
            categoryItems.forEachIndexed { index, bean ->
                val tabItem = tabHolders.removeFirstOrNull() ?: binding.tabLayout.newTab()
                // Position 0 is an icon tab with a 48dp minimum width and no text.
                if (index == 0) {
                    tabItem.setCustomView(ImageView(requireContext()).apply {
                        setImageResource(R.drawable.template_like_selector)
                    })
                    tabItem.view.minimumWidth = 48f.dp
                } else {
                    // Binds a pre-inflated category-tab view when one is cached; the non-null
                    // assertion expects that layout to be a data-binding layout.
                    val item = DataBindingUtil.bind<TemplateCategoryTabBinding>(
                        AsyncInflateManager.getCachedViewOrInflate(
                            context = requireContext(),
                            layoutId = R.layout.template_category_tab,
                            inflater = layoutInflater,
                            parent = tabItem.view,
                        )
                    )!!
                    tabItem.setCustomView(item.root)
                    bean.apply {
                        val tabText = category.displayName.orEmpty()
                        item.iconView.visibility = if (isNew) View.VISIBLE else View.GONE
                        val gradientTextView = item.gradientText
                        // Categories whose region contains "effect" (any case) get a leading icon
                        // and the brand gradient colors; after the next layout pass the gradient
                        // is updated with black for both colors.
                        if (category.region.contains("effect", true)) {
                            gradientTextView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.selector_template_tab_effect, 0, 0, 0
                            )
                            val color = Color.BLACK
                            gradientTextView.setTextColor(color)
                            val startColor = resources.getColor(R.color.brand_gradient_start, null)
                            val endColor = resources.getColor(R.color.brand_gradient_end, null)
                            gradientTextView.startColor = startColor
                            gradientTextView.endColor = endColor
                            gradientTextView.postInvalidate()
                            gradientTextView.post {
                                gradientTextView.updateGradient(color, color)
                            }
                        }
                        gradientTextView.text = tabText
                    }
                }
                binding.tabLayout.addTab(tabItem)
            }

            // Unregistering first keeps a single registration of the callback across repeated
            // rebuilds.
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)

            currentTemplates = u
            rebuilt = true
        }
        if (!previewed) {
            // Tab choice order: category_index, replaced by an exact display-name match for
            // category_name; then the pending preview's category; else the current page after a
            // rebuild.
            var index = arguments?.getInt("category_index", -1) ?: -1
            val categoryName = arguments?.getString("category_name")
            if (!categoryName.isNullOrBlank()) {
                val matchIndex = categoryItems.indexOfFirst {
                    it.category.displayName.equals(categoryName)
                }
                if (matchIndex >= 0) index = matchIndex
            }
            // An explicit tab request clears the pending preview and its arguments, so it applies
            // only once.
            if (index >= 0 && index < categoryItems.size) {
                homeViewModel.pendingPreview = null
                arguments?.run {
                    remove("category_index")
                    remove("category_name")
                }
                binding.pager.post {
                    selectTab(index)
                }
            } else {
                val preview = homeViewModel.pendingPreview
                if (preview != null) {
                    categoryItems.forEachIndexed { position, templateTab ->
                        if (templateTab.category.name == preview.categoryName) {
                            binding.pager.post {
                                selectTab(position)
                            }
                            // This return leaves applyTemplateList itself, not just the loop, so
                            // the fallback below is skipped.
                            return
                        }
                    }
                }
                // A rebuilt adapter leaves tab and page out of step; re-selecting the current item
                // syncs them after layout.
                if (rebuilt) {
                    binding.pager.post {
                        selectTab(binding.pager.currentItem)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is built from a cached or freshly inflated view only once; disabling state
        // saving stops the pager from restoring its own page, and clearing isSetupDone forces
        // setup for the new binding.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.bind<FragmentTemplateListBinding>(
                AsyncInflateManager.getCachedViewOrInflate(
                    context = requireContext(),
                    layoutId = R.layout.fragment_template_list,
                    inflater = inflater,
                )
            )!!
            binding.pager.isSaveEnabled = false
            isSetupDone = false
        }
        return binding.root
    }

    /**
     * Re-applies the latest list on resume, because selectTab calls made while not resumed had no
     * effect.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
            homeViewModel.categoriesLiveData.value?.let { applyTemplateList(it) }
        }
    }

    companion object {
        /**
         * 是否使用默认方式选择分类tab(如果没有预览模板时)
         * */
        @JvmField var isInitialSelection = true

        /** selectTab(index) with the default: the tab is selected once the fragment is resumed. */
        @JvmStatic fun selectTabWhenResumed(fragment: TemplateListFragment, index: Int) = fragment.selectTab(index)
    }

    /**
     * Registered on the pager only during a tab rebuild in applyTemplateList.
     */
    val pageChangeCallback = TabSyncPageChangeCallback(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            homeActivity.refreshHomeState()
            // Hides the fragment returned by findPreMixFragment whenever this view is created.
            homeActivity.findPreMixFragment()?.hide(null)
        }
        if (!isSetupDone) {
            // 15 is used when no list has arrived yet; the category tab layout is pre-inflated one
            // fewer time because tab 0 is an ImageView.
            val initCount = homeViewModel.categoriesLiveData.value?.size ?: 15

            AsyncInflateManager.run {
                preInflate(
                    resources.configuration,
                    R.layout.template_category_tab,
                    initCount = initCount - 1,
                )
                preInflate(
                    resources.configuration,
                    R.layout.item_slideshow_template,
                    initCount = 6,
                )
                preInflate(
                    resources.configuration,
                    layoutId = R.layout.fragment_template_like,
                )
            }
            // Each tab is created on the main thread, one switch per tab, and the pool gets the
            // full batch in a single addAll.
            lifecycleScope.launch(Dispatchers.Default) {
                tabHolders.addAll(
                    List(initCount) {
                        withContext(Dispatchers.Main) {
                            binding.tabLayout.newTab()
                        }
                    }
                )
            }
            // 限制预加载 1 页
            binding.pager.offscreenPageLimit = 1

            ViewExtensions.setOnClickAction(binding.ivSearch, HomeViewClickAction2(this))

            if (PromotionEvents.isMidPromotion) {
                val spannable = SpannableString("Share to Win Music Pro with #vidmovie>>")
                // Colors only the hashtag part of the banner text.
                TextSpanUtils.setSpanOnText(spannable, ForegroundColorSpan(0xFFFFE75F.toInt()), "#vidmovie")
                binding.headerView.title.text = spannable
                binding.headerView.root.setOnClickListener(TimelineClickHandler(this, 6))
            }
            binding.tabLayout.addOnTabSelectedListener(FilterTabListener(this, 6))
            isSetupDone = true
        } else {
            // Later view creations skip setup and ask the view model to load categories again,
            // passing true.
            homeViewModel.viewModelScope.launch {
                homeViewModel.requestTemplateCategory(true)
            }
        }

        if (needsRefresh) {
            homeViewModel.dispatchEvent(RefreshTemplatesEvent)
            needsRefresh = false
        }
        // Bound to the view lifecycle so the observer is removed with the view and added again on
        // the next onViewCreated.
        homeViewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            applyTemplateList(it)
        }
    }
}
