/*
 * Shows liked templates in a two-column staggered grid. onCreate starts two coroutines in the
 * lifecycle scope, onCreateView binds a preloaded or newly inflated layout, and onViewCreated sets
 * up the grid, the click on the empty-list text and an observer of homeViewModel.billingRequested
 * that replaces likedTemplates. On each resume, unless isPaused is set or the view model blocks
 * refresh, it clears outdated "new" flags and may act on a pending category.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader as AsyncInflateManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.template2.TemplateCache
import com.vidma.editor.R
import app.databinding.TextListBinding3
import app.reflect.ViewExtensions
import functions.Block0
import kotlinx.coroutines.launch

class TemplateLikeFragment : HomeFragmentBase(){

    lateinit var binding: TextListBinding3

    /**
     * onResume skips its refresh while this is true; onPause always resets it to false.
     */
    @JvmField var isPaused = false

    /**
     * LikedListObserver replaces this list; refreshChangedItems casts each entry to
     * TemplateCollectionWrapper, so entries of any other type throw.
     */
    var likedTemplates: List<Any?> = arrayListOf()

    @JvmField var onRetryAction: Block0? = null

    /**
     * Uses homeViewModel.pendingCollection only when its categoryName matches this fragment's
     * category_name argument. Clearing it before posting keeps later resumes from repeating the
     * action. A null pending collection or a different name leaves the state unchanged.
     */
    fun scrollToCategory() {
        val cat = homeViewModel.pendingCollection ?: return
        val name = arguments?.getString("category_name")
        if (cat.categoryName == name) {
            homeViewModel.pendingCollection = null
            binding.recyclerView.post(com.applovin.impl.sdk.DeferredAction(23, this, cat))
        }
    }

    /**
     * For each liked item still marked new whose resource TemplateCache no longer reports as
     * enabled, clears the flag and rebinds only that position with a Unit payload. Does nothing if
     * the adapter is not a SlideshowAdapter.
     */
    fun refreshChangedItems() {
        val adapter = binding.recyclerView.adapter as? SlideshowAdapter ?: return
        for ((i, item) in likedTemplates.withIndex()) {
            item as TemplateCollectionWrapper
            if (item.isNew && !TemplateCache.isTemplateEnabled(item.collection.resourceId)) {
                item.isNew = false
                adapter.notifyItemChanged(i, Unit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Two separate coroutines, so one suspending does not hold up the other; both are
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            CollectTemplateStateCoroutine(this@TemplateLikeFragment).run()
        }

        lifecycleScope.launch {
            ResumedLifecycleCoroutine(this@TemplateLikeFragment).run()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The preloader returns a cached view for fragment_template_like if it has one and
        // inflates otherwise; a null binding from bind throws at the !! assertion.
        binding = androidx.databinding.DataBindingUtil.bind<TextListBinding3>(
            AsyncInflateManager.getCachedViewOrInflate(
                requireContext(),
                R.layout.fragment_template_like,
                inflater
            )
        )!! as TextListBinding3
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        isPaused = false
    }

    override fun onResume() {
        super.onResume()
        if (!isPaused && !homeViewModel.isRefreshBlocked()) {
            refreshChangedItems()
            scrollToCategory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two spans; the spacing decoration gets TYPE_LIKED, which is 0, and the adapter receives
        // this fragment.
        val lm = SpeedyStaggeredGridLayoutManager(2)
        binding.recyclerView.apply {
            layoutManager = lm
            addItemDecoration(SpacingItemDecoration(this, TYPE_LIKED))
            adapter = SlideshowAdapter(this@TemplateLikeFragment)
        }

        val textView = binding.tvEmptyLikedTemplate
        ViewExtensions.setSingleClickListener(textView, InvokeOnClickListener( this@TemplateLikeFragment))

        val liveData = homeViewModel.billingRequested
        val likedObserver = LikedListObserver( this@TemplateLikeFragment)
        // Tied to viewLifecycleOwner, so the observer is removed with each destroyed view and
        // added again for the next one.
        liveData.observe(viewLifecycleOwner, CallbackWrapper(5, likedObserver))
    }

    companion object {
        const val TYPE_LIKED = 0
    }
}
