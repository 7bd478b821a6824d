/*
 * Shows one music category page. On view creation it shows a spinner, then observes that
 * category's LiveData in the view model. On each emission it hides the spinner and builds
 * AudioItemComponent entries with the category name and an optional tint. It marks the entry
 * matching the search text, then submits the list to the adapter set up by the base class.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ScaleBinding
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.vidma.editor.R

internal class MusicCategoryFragment: BaseMusicAutoFragment() {
    lateinit var binding: ScaleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it, because the fragment framework adds the
        // returned root to the container.
        val bind = DataBindingUtil.inflate<ScaleBinding>(
            inflater,
            R.layout.music_viewpager_item,
            container,
            false
        )
        this@MusicCategoryFragment.binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pbLoading.visibility = View.VISIBLE
            rvMusicItem.visibility = View.GONE
            // If the map has no LiveData for categoryId, nothing is observed and the spinner stays
            // visible. Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.categoryLiveDataMap[categoryId]
                ?.observe(viewLifecycleOwner, FunctionObserver(1, { _: List<*> ->
                    pbLoading.visibility = View.GONE
                    rvMusicItem.visibility = View.VISIBLE
                    // A missing color argument becomes an empty string, which fails the '#' test
                    // and gives entries with no color.
                    val color = arguments?.getString("music_category_color").orEmpty()
                    val searchViewModel = viewModel
                    val categoryId = categoryId
                    val category = categoryDisplayName
                    val data = buildList {
                        // The list is rebuilt from the LiveData's current value rather than from
                        // the emitted argument. A null value yields an empty list.
                        searchViewModel.categoryLiveDataMap[categoryId]?.value?.forEach {
                            // Only strings starting with '#' are parsed. A malformed one such as
                            // "#zz" makes parseColor throw, and runCatching turns that into a null
                            // color.
                            val component = if (color.startsWith("#")) {
                                AudioItemComponent(
                                    it,
                                    categoryName = category,
                                    color = runCatching { Color.parseColor(color) }.getOrNull()
                                )
                            } else {
                                AudioItemComponent(it, categoryName = category)
                            }
                            // An item whose id equals searchText is selected. It is also
                            // highlighted only while isSearching is true.
                            if (searchViewModel.searchText == it.id) {
                                component.isSelected = true
                                if (searchViewModel.isSearching) {
                                    component.isHighlighted = true
                                }
                            }
                            add(component)
                        }
                    }
                    (getRecyclerView().adapter as? AutoMusicDetailAdapter)?.submitList(data)
                }))
        }
    }

    override fun getRecyclerView(): ScaleRecyclerView {
        return binding.rvMusicItem
    }
}
