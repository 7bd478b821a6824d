/*
 * Holds what the album grid pages share: a ViewModel owned by the host activity, a four-column
 * grid backed by AlbumMediaAdapter, and lifecycle hooks. onViewCreated builds the adapter,
 * onResume attaches a scroll callback and refreshes the selection, onPause detaches the callback,
 * and onDestroyView releases the adapter's icon generator. Subclasses supply the recycler view
 * through getRecyclerView, and their binding must exist before super.onViewCreated runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimation
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.AnimationRunnable
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.bumptech.glide.Glide
import common.ClipEffectHelper
import app.ui.decoration.SpacingItemDecoration

abstract class BaseAlbumFragment : Fragment() {

    /**
     * Resolved on first use from the activity's store, so every page in the same activity works
     * with one AlbumViewModel.
     */
    val viewModel: AlbumViewModel by createViewModelLazy(
        AlbumViewModel::class,
        ActivityViewModelStoreSupplier(this),
        ActivityCreationExtrasSupplier(this),
        ActivityViewModelFactorySupplier(this)
    )

    /**
     * Null unless something sets it. When set, resume and pause use it to attach and detach a
     * scroll callback.
     */
    @JvmField var animationHelper: PopupAnimation? = null

    final override fun onDestroyView() {
        super.onDestroyView()
        (getRecyclerView().adapter as? AlbumMediaAdapter)?.apply {
            iconGenerator?.release()
            iconGenerator = null
        }
    }

    final override fun onPause() {
        super.onPause()
        // The callback is cleared only when a helper exists, the same condition under which
        // onResume installs it.
        animationHelper?.let { helper ->
            getRecyclerView().boardScrollCallback = null
        }
    }

    final override fun onResume() {
        super.onResume()
        animationHelper?.let { helper ->
            val animation =
                AnimationRunnable(helper, 2)
            getRecyclerView().boardScrollCallback = animation
        }

        (getRecyclerView().adapter as? AlbumMediaAdapter)?.apply {
            // This runs on every resume, so the grid's selection state is refreshed after each
            // pause.
            refreshSelection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().run {
            // Tells RecyclerView that adapter changes don't alter its own size, which spares it a
            // full relayout.
            setHasFixedSize(true)
            // A new adapter is made each time the view is created. Glide.with ties image loading
            // to this fragment's lifecycle.
            adapter = AlbumMediaAdapter(
                requireActivity(),
                Glide.with(this@BaseAlbumFragment),
                viewModel
            )
            layoutManager = GridLayoutManager(requireContext(), 4)
            // Both spacing values are 8dp converted to pixels.
            addItemDecoration(
                SpacingItemDecoration(
                    ClipEffectHelper.dpToPx(8f), ClipEffectHelper.dpToPx(8f), 0
                )
            )
        }
    }

    /**
     * Must return the subclass's inflated recycler view. It is called from onViewCreated and from
     * each lifecycle hook above.
     */
    abstract fun getRecyclerView(): ScaleRecyclerView
}
