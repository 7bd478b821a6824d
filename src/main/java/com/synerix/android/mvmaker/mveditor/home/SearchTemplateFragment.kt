/*
 * Shows a template search screen: a text field, two filter spinners for clip count and aspect
 * ratio, and a two-column staggered result grid. The static helpers read the query, hide the
 * keyboard and ask the home view model to search, passing the spinner-derived range and ratio with
 * their labels; results arrive through searchLiveData. These helpers and the four getters read the
 * binding set in onCreateView, so they need the view to exist. On view creation, results the view
 * model already holds seed the list, and the observer on searchLiveData then keeps the grid in
 * step.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.EditorActionHandler
import app.ui.InputWatcher
import app.ui.ItemSelectedDispatcher
import app.ui.listener.GlobalLayoutDispatcher
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import com.vidma.editor.R
import app.databinding.ExportSettingsBinding
import display.TimelineUtils
import app.reflect.ViewExtensions
import keyboard.KeyboardUtils

class SearchTemplateFragment : HomeFragmentBase() {

    companion object {
        /** The diff callback of the search result list (TemplateListAdapter): template entries. */
        @JvmField
        val SEARCH_POOL = app.project.DiffCallback(app.project.DiffCallback.TEMPLATE_SECTIONS)


        // Searches with the text currently in the input field
        @JvmStatic fun onSearch(fragment: SearchTemplateFragment) {
            val binding = fragment.binding
            // A null text becomes an empty query, and surrounding whitespace is trimmed, so "  cat
            // " searches for "cat".
            fragment.searchText = binding.fdEditorView.text?.toString()?.trim() ?: ""
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(fragment.requireContext(), binding.fdEditorView)
            // Filters come from the spinners' current positions, not from clipsSelection or
            // ratioSelection.
            fragment.homeViewModel.searchTemplates(
                fragment.searchLiveData,
                fragment.searchText,
                fragment.getDurationRange(),
                fragment.getDurationLabel(),
                fragment.getRatioValue(),
                fragment.getRatioLabel()
            )
        }

        // Puts the given text into the input field and searches with it
        @JvmStatic fun applySearchText(fragment: SearchTemplateFragment, text: String) {
            val binding = fragment.binding
            binding.fdEditorView.setText(text)
            // Puts the cursor after the inserted text.
            binding.fdEditorView.setSelection(text.length)
            // Unlike onSearch, the text is stored as given, without trimming.
            fragment.searchText = text

            KeyboardUtils.hideKeyboard(fragment.requireContext(), binding.fdEditorView)
            fragment.homeViewModel.searchTemplates(
                fragment.searchLiveData,
                fragment.searchText,
                fragment.getDurationRange(),
                fragment.getDurationLabel(),
                fragment.getRatioValue(),
                fragment.getRatioLabel()
            )
        }
    }

    lateinit var binding: ExportSettingsBinding
    /**
     * Current query; onViewCreated writes it back into the input field, so it survives view
     * recreation.
     */
    @JvmField var searchText: String = ""
    /**
     * When true, onViewCreated registers a global layout listener on the root view.
     */
    var autoFocus = true
    @JvmField var resultAdapter: SearchResultAdapter? = null
    /**
     * Fed by the view model's searches and by the seeding step in onViewCreated; observed for the
     * view's lifetime.
     */
    @JvmField val searchLiveData = androidx.lifecycle.p0_2<List<TemplateCollectionWrapper>>()

    // clip
    @JvmField var clipsSelection = 0 // 0:all 1:1-4 2:5-8 3:9-12 4:13-16 5:>16
    /**
     * Built lazily, so the provider runs only on the first read of value in onViewCreated.
     */
    @JvmField val clipsOptions: Lazy<Array<String>> = lazy(ClipsOptionsProvider(this))

    val defaultOptions by lazy {
        arrayListOf<String>()
    }

    val emptyOptions by lazy {
        arrayListOf<String>()
    }

    // ratio
    var ratioSelection = 0 // 0:all 1:9_16 2:3_4 3:16_9 4:1:1
    /**
     * Lazy as well; the provider runs the first time the ratio adapter is built.
     */
    val ratioOptions: Array<String> by lazy(RatioOptionsProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the close event name passed to the same class in onDestroy.
        com.google.common.base.m_2.j0("ve_10_8_ss_search_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a lateinit field, so every later read of binding fails if it comes before this
        // line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_template, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a home event when the fragment is destroyed, after the superclass teardown.
        homeViewModel.postEvent(HomeEventTwo.INSTANCE)
        com.google.common.base.m_2.j0("ve_10_8_ss_search_close")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.setOnClickAction(binding.ivClose, ClickDismissKeyboardAction(this))

        // Restores the stored query with the cursor at its end.
        binding.fdEditorView.setText(searchText)
        binding.fdEditorView.setSelection(searchText.length)
        binding.fdEditorView.addTextChangedListener(InputWatcher(this, 3))
        binding.fdEditorView.setOnEditorActionListener(EditorActionHandler(this, 1))

        // Only with autoFocus set is the layout listener added; otherwise the field is left as it
        // is.
        if (autoFocus) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 9))
        }

        val clipsLabel = getString(R.string.vidma_clips)
        val ratioLabel = getString(R.string.vidma_ratio)

        val maxW = TimelineUtils.getScreenWidth()
        // Both dropdowns are capped at 30% of screen width, e.g. a width of 1080 gives 324.
        val maxDropdownWidth = (maxW * 0.3).toInt()
        binding.spinnerFirst.dropDownWidth = maxDropdownWidth
        binding.spinnerSecond.dropDownWidth = maxDropdownWidth

        // clips.
        val firstAdapter =
            RatioHintAdapter(clipsLabel, requireContext(), clipsOptions.value, 0)
        firstAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search)
        binding.spinnerFirst.adapter = firstAdapter
        // Restores the stored position; the getters read the spinner position, not this field.
        binding.spinnerFirst.setSelection(clipsSelection)
        binding.spinnerFirst.onItemSelectedListener = StyleSpinnerListener(this, clipsLabel)

        // ratio
        val secondAdapter =
            RatioHintAdapter(ratioLabel, requireContext(), ratioOptions, 1)
        secondAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search)
        binding.spinnerSecond.adapter = secondAdapter
        // Same restore for the ratio spinner from ratioSelection.
        binding.spinnerSecond.setSelection(ratioSelection)
        binding.spinnerSecond.onItemSelectedListener = ItemSelectedDispatcher(this, 3)

        // Two vertical columns; the item animator is removed so list updates are not animated.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = layoutManager
        val decoration = ExportItemOffsetDecoration(this, 5)
        binding.rvList.addItemDecoration(decoration)

        val adapter = SearchResultAdapter(this)
        // Kept in a field so code outside this method can reach the adapter.
        resultAdapter = adapter
        binding.rvList.adapter = adapter

        // Show the already loaded results that match the current query and filters
        val viewModel = homeViewModel
        val durationRange = getDurationRange()
        val ratioValue = getRatioValue()
        // No query and both spinners at position 0 means no filter at all.
        if (searchText.isBlank() && durationRange == null && ratioValue == null) {
            // In that case the list holds a single wrapper: the recommended one.
            searchLiveData.value = listOf(viewModel.recommendedWrappers)
        } else if (viewModel.matchedCollections.isEmpty()) {
            searchLiveData.value = viewModel.wrappers
        } else {
            searchLiveData.value = viewModel.matchedWrappers
        }

        // The value is set before observing, so the first delivery to the observer already carries
        // the seeded list.
        searchLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(4, SearchResultCallback(this))
        )

    }

    /**
     * Before the history is cleared: the search box gives up its focus and the keyboard it opened
     * is closed, so no history chip is left under the user's finger.
     */
    fun hideSearchHistory() {
        binding.fdEditorView.clearFocus()
        KeyboardUtils.hideKeyboard(requireContext(), binding.fdEditorView)
    }

    /**
     * Maps the clip spinner position to an inclusive clip-count range, e.g. position 2 gives 5..8
     * and position 5 gives 17 up to Int.MAX_VALUE; position 0 or any other gives null, meaning no
     * filter.
     */
    fun getDurationRange(): IntRange? {
        return when (binding.spinnerFirst.selectedItemPosition) {
            1 -> 1..4
            2 -> 5..8
            3 -> 9..12
            4 -> 13..16
            5 -> 17..Int.MAX_VALUE
            else -> null
        }
    }

    /**
     * Labels follow getDurationRange position by position, e.g. 3 gives "9-12" for 9..12; other
     * positions give "all".
     */
    fun getDurationLabel(): String {
        return when (binding.spinnerFirst.selectedItemPosition) {
            1 -> "1-4"
            2 -> "5-8"
            3 -> "9-12"
            4 -> "13-16"
            5 -> ">16"
            else -> "all"
        }
    }

    /**
     * Maps the ratio spinner position to a ratio, e.g. 1 gives 9/16 = 0.5625 and 3 gives about
     * 1.778; other positions give null, meaning no filter.
     */
    fun getRatioValue(): Float? {
        return when (binding.spinnerSecond.selectedItemPosition) {
            1 -> 9f / 16f
            2 -> 3f / 4f
            3 -> 16f / 9f
            4 -> 1f
            else -> null
        }
    }

    /**
     * Labels follow getRatioValue's positions; positions 1 to 3 use underscores, position 4 gives
     * "1:1".
     */
    fun getRatioLabel(): String {
        return when (binding.spinnerSecond.selectedItemPosition) {
            1 -> "9_16"
            2 -> "3_4"
            3 -> "16_9"
            4 -> "1:1"
            else -> "all"
        }
    }
}
