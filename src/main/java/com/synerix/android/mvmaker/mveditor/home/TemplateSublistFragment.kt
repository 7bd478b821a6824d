/*
 * Fragment that shows one template category as a two-span staggered grid with pull-to-refresh.
 * onCreate starts two collectors before any view exists, and onCreateView binds a cached or
 * freshly inflated layout. Each resume builds the adapter if the view has none, then brings item
 * flags up to date, drops items the category no longer holds and applies a pending collection
 * aimed at this fragment's category name. Every method that touches binding needs onCreateView to
 * have run first.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.CallbackDispatcher
import app.coroutines.ErrorReporter
import app.databinding.RefreshListBinding
import app.template2.TemplateCache
import com.vidma.editor.R

class TemplateSublistFragment : HomeFragmentBase() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     * It is not cleared in onDestroyView.
     */
    lateinit var binding: RefreshListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launches happen once per fragment instance, before the view and binding exist.
        ErrorReporter.launchCoroutine(kotlinx.coroutines.f0_2.i(this), null, HomeLifecycleCollector(this), 3)
        ErrorReporter.launchCoroutine(kotlinx.coroutines.f0_2.i(this), null, SublistCollectTask(this), 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! turns a null binding into a NullPointerException.
        val viewBinding = androidx.databinding.DataBindingUtil.bind<RefreshListBinding>(
            AsyncInflateManager.getCachedViewOrInflate(
                requireContext(),
                R.layout.fragment_template_sublist,
                inflater,
                null,
                24
            )
        )!!
        binding = viewBinding as RefreshListBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scroll listeners go away with the view, while binding keeps pointing at the old one.
        binding.rvContent.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        // Stops a refresh spinner left running when the fragment leaves the foreground.
        binding.srlRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // A new view has no adapter, so the grid is built once per view; later resumes reuse it
        // and rely on the three sync steps below.
        if (binding.rvContent.adapter == null) {
            val sublistLayoutManager = SpeedyStaggeredGridLayoutManager(2)
            binding.rvContent.apply {
                layoutManager = sublistLayoutManager
                addItemDecoration(SpacingItemDecoration(this, 1))
                // The fallback to 1 applies only when arguments is null; a bundle without
                // category_index gives 0.
                val idx = arguments?.getInt("category_index") ?: 1
                
                val viewModel = homeViewModel
                adapter = SlideshowTemplateAdapter(
                    this@TemplateSublistFragment,
                    viewModel.getCategoryTemplates(idx, false)
                )
            }
        }
        // Flags are synced before stale items are removed; the pending collection is applied last,
        // against the trimmed list.
        refreshItemStates()
        removeStaleItems(0)
        applyPendingCategory()
    }

    /**
     * Walks every item. It clears isNew when TemplateCache reports the resource disabled, and
     * flips isLiked to match HomeViewModel. An item changed either way gets one notifyItemChanged
     * with a Unit payload. Example: an item that is new and disabled, and whose like state already
     * matches, is changed once to not new and notified once.
     */
    fun refreshItemStates() {
        val adapter = binding.rvContent.adapter as? SlideshowTemplateAdapter ?: return
        var dirty: Boolean
        adapter.templates.withIndex().map { (idx, item) ->
            dirty = false
            val collection = item.collection
            
            if (item.isNew) {
                if (!TemplateCache.isTemplateEnabled(collection.resourceId)) {
                    item.isNew = false
                    dirty = true
                }
            }

            // If the like state changes, this branch notifies, and that one notification also
            // covers an isNew change.
            if (item.isLiked != HomeViewModel.isTemplateLiked(collection)) {
                item.isLiked = !item.isLiked
                adapter.notifyItemChanged(idx, Unit)
            } else if (dirty) {
                adapter.notifyItemChanged(idx, Unit)
            }
        }
    }

    // Removes the first item no longer in the category, then rescans from that index
    fun removeStaleItems(cursor: Int) {
        val adapter = binding.rvContent.adapter as? SlideshowTemplateAdapter ?: return
        val categoryIdx = arguments?.getInt("category_index") ?: 1
        val viewModel = homeViewModel
        val availableItems = viewModel.getCategoryTemplates(categoryIdx, false)
        
        // Scanning happens only when the sizes differ. A list of equal size but different contents
        // is left alone, as is a shorter list whose items are all present.
        if (adapter.templates.size != availableItems.size) {
            val total = adapter.templates.size
            var idx = cursor
            while (idx < total) {
                if (!availableItems.contains(adapter.templates[idx])) {
                    adapter.templates.removeAt(idx)
                    adapter.notifyItemRemoved(idx)
                    // Each removal recurses from the same index and returns, so total is never
                    // used against the shortened list. Example: templates [A,B,C,D] and category
                    // [A,C]. B is removed at 1, the rescan removes D at 2, and the sizes then
                    // match.
                    removeStaleItems(idx)
                    return
                }
                idx++
            }
        }
    }

    fun applyPendingCategory() {
        val viewModel = homeViewModel
        // Without a pending collection there is nothing to apply.
        val pending = viewModel.pendingCollection ?: return
        
        val arg = arguments?.getString("category_name")
        // Only the fragment whose category_name argument equals the pending categoryName consumes
        // it; other fragments leave it in place.
        if (pending.categoryName == arg) {
            // Cleared before posting, so a later resume does not apply it twice.
            viewModel.pendingCollection = null
            // Posted to rvContent, so it runs on a later main-thread turn rather than inside
            // onResume.
            binding.rvContent.post(com.applovin.impl.sdk.DeferredAction(25, this, pending))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh listener is attached only once the view and binding exist.
        binding.srlRefresh.setOnRefreshListener(CallbackDispatcher(this, 26))
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
