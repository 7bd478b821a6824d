/*
 * Rebuilds the category tabs and the template list each time a category list arrives. It first
 * resets the swap view model and drops the first category when no collection is a default one. It
 * then refills fragment.items and adds one custom tab per category. Finally, it installs a new
 * TemplateBottomAdapter, layout manager, spacing decoration and TemplateScrollListener over the
 * view model's current list.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.TemplateBottomCategoryTabBinding
import app.ui.decoration.SpacingItemDecoration
import dimens.dpToPxInt
import app.template.TemplateCategory

class TemplateCategoryListObserver(
    val fragment: TemplateBottomFragment
) : (List<TemplateCategory>?) -> Unit {
    override fun invoke(categories: List<TemplateCategory>?) {
        fragment.swapViewModel.reset()
        // A null category list throws NullPointerException here; removeAt(0) below likewise throws
        // on an empty list when no default collection exists.
        val list = categories!!.toMutableList()
        if (fragment.swapViewModel.collections.none {
                HomeViewModel.isDefaultCollection(it)
            }) {
            list.removeAt(0)
        }
        // Without a context nothing is rebuilt, although the view model has already been reset.
        fragment.context?.let {
            val items = fragment.items
            items.clear()
            list.forEach {category ->
                items.add(category)
                val tab = fragment.binding.tabs.newTab()
                with(tab) {
                    val binding = DataBindingUtil.inflate<TemplateBottomCategoryTabBinding>(
                        fragment.layoutInflater, R.layout.template_bottom_category_tab,
                        this.view, false
                    )
                    setCustomView(binding.root)
                    binding.root.setOnClickListener(
                        ClickDispatcher(17, fragment, category)
                    )
                    binding.tvLabel.apply {
                        setBackground(null)
                        var name = category.displayName ?: ""
                        // The category named exactly "Likes" gets a localized label and a leading
                        // favorite icon. The icon's bounds are set to its intrinsic size because
                        // setCompoundDrawablesRelative draws nothing without bounds.
                        if (name == "Likes") {
                            name = fragment.getString(R.string.vidma_likes)
                            val d = ContextCompat.getDrawable(
                                it, R.drawable.audio_favorite_selector
                            )
                            if (d != null) {
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight())
                                setCompoundDrawablesRelative(d, null, null, null)
                            }
                        }
                        text = name
                    }
                    // Each tab is appended at the end, and only the first tab added is selected.
                    fragment.binding.tabs.addTab(tab, fragment.binding.tabs.tabCount,
                        fragment.binding.tabs.tabCount == 0)
                }
            }
            // The adapter and the scroll listener share this same list instance, taken from the
            // view model after the reset.
            val list1 = fragment.swapViewModel.currentList()
            fragment.binding.list.adapter =
                TemplateBottomAdapter(fragment, Glide.with(fragment), list1)
            val layoutManager = SpeedyLinearLayoutManager(0)
            val sep = 4f.dpToPxInt()
            fragment.binding.list.addItemDecoration(SpacingItemDecoration(sep, sep, 1))
            fragment.binding.list.layoutManager = layoutManager
            fragment.binding.list.addOnScrollListener(
                TemplateScrollListener(layoutManager, fragment, list1)
            )
        }
    }
}
