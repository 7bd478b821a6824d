/*
 * Base for effect-browsing boards: a subclass supplies the ScaleRecyclerView, and onViewCreated
 * gives it a four-column grid backed by VfxDetailListAdapter. Lists arrive through submitFxList,
 * which wraps each FxDetail in a VideoFxWrapper before handing it to the adapter. In onCreate the
 * fragment collects the shared VideoFxBoardViewModel's selection flows and refreshes single items
 * or the whole list. When an animationHelper is set, onResume and onPause attach and detach it as
 * the expand listener, and onExpandChanged plays animated covers only while the board is expanded
 * and the list is idle.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.graphics.drawable.AnimatedImageDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListScrollListener
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation
import com.synerix.android.mvmaker.mveditor.edit.animation.OnExpandChangedListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.ui.decoration.SpacingItemDecoration
import app.dispatch.DispatchRunnable
import com.bumptech.glide.load.resource.gif.GifDrawable as FrameAnimationDrawable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.template.FxDetail

abstract class VideoFxBoardFragment : BaseFragment(), OnExpandChangedListener {
    /**
     * Playing waits for an idle list so covers do not animate mid-scroll; any other case,
     * collapsed or scrolling, pauses every visible cover.
     */
    override fun onExpandChanged(expanded: Boolean) {
        isBoardVisible = expanded

        if (expanded && getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleCovers()
        } else {
            pauseVisibleCovers()
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun setCoverAnimating(view: ImageView, animating: Boolean) {
            view.drawable?.let {
                if (it is AnimatedImageDrawable) {
                    if (!animating && it.isRunning) {
                        it.stop()
                    }
                    if (animating && !it.isRunning) {
                        it.start()
                    }
                } else if (it is FrameAnimationDrawable) {
                    if (!animating && it.isRunning) {
                        it.stop()
                    }
                    if (animating && !it.isRunning) {
                        it.start()
                    }
                }
            }
        }
    }

    var vfxDetailType: String = ""
    /**
     * 编辑界面的model
     */
    @JvmField val editViewModel: Lazy<EditViewModel> = activityViewModels()

    /**
     * 资源面板的recyclerView
     */
    abstract fun getRecyclerView(): ScaleRecyclerView

    /**
     * 当前页面所存储的状态
     */
    @get:JvmName("videoFxViewModelValue")
    val videoFxViewModel by activityViewModels<VideoFxBoardViewModel>()
    fun getVideoFxViewModel(): VideoFxBoardViewModel {
        return videoFxViewModel
    }

    /**
     * 回调
     */
    @JvmField var selectionState: BoardCallback? = null

    /**
     * 底部动画
     */
    @JvmField var animationHelper: FxPullUpAnimation? = null

    /**
     * 面板是否处于展开状态
     */
    var isBoardVisible = true

    /**
     * 列表滚动时回调
     */
    val scrollListener = ListScrollListener(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED, is cancelled when it falls
            // below, and restarts if it rises again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest drops an unfinished handler when a newer selection arrives;
                    // only the emitted item's position is redrawn.
                    videoFxViewModel.updateDetailSelection.collectLatest {
                        getRecyclerView().adapter?.notifyItemChanged(it.position)
                    }
                }
                launch {
                    videoFxViewModel.updateSelectionState.collectLatest {
                        // Only a Unit emission triggers the full-list refresh; any other value is
                        // ignored.
                        if (it == Unit) {
                            getRecyclerView().adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch(block = BoardLifecycleCollector(this))
    }

    override fun onPause() {
        super.onPause()
        // Nothing is detached when no animationHelper was set, matching onResume, which then
        // attaches nothing.
        animationHelper?.let {
            it.listener = null
            getRecyclerView().boardScrollCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        animationHelper?.let {
            // A resumed board starts out expanded, whatever state it had before pausing.
            isBoardVisible = true
            it.listener = this

            getRecyclerView().apply {
                boardScrollCallback = AnimationRunnable(it, 0)
                // Removing before adding keeps repeated resumes from registering scrollListener
                // more than once.
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = getRecyclerView()

        recyclerView.setHasFixedSize(true)

        // selectionState is read once here, so a callback assigned after onViewCreated never
        // reaches the adapter.
        recyclerView.adapter = VfxDetailListAdapter(
            Glide.with(this),
            getVideoFxViewModel(),
            this.arguments?.getString("from"),
            selectionState,
            IsRecyclerIdle(this)
        )

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        val space = resources.getDimensionPixelSize(R.dimen.dp_8)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(space, space, DEFAULT_ZERO)
        )

        // A missing argument and a missing key both yield the empty string.
        this.vfxDetailType = this.arguments?.getString("vfx_detail_type", "") ?: ""
    }

    /**
     * 提交素材列表
     */
    fun submitFxList(list: List<FxDetail>) {
        // Every submit builds new wrappers in VfxEmptyState, so per-item state from an earlier
        // list is not carried over.
        val processedList = list.map {
            VideoFxWrapper(it, VfxEmptyState.INSTANCE)
        }

        getRecyclerView().let { recyclerView ->
            val adapter = recyclerView.adapter as? VfxDetailListAdapter
            // A missing or differently typed adapter makes the cast null, and the list is then
            // dropped without error.
            adapter?.submitList(
                processedList,
                DispatchRunnable(8, processedList, recyclerView, this@VideoFxBoardFragment)
            )
        }
    }

    fun pauseVisibleCovers() {
        val layoutManager = getRecyclerView().layoutManager
        // Only a GridLayoutManager, as set in onViewCreated, is handled; any other manager leaves
        // covers untouched.
        val staggeredLayoutManager = layoutManager as? GridLayoutManager

        staggeredLayoutManager?.apply {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            // NO_POSITION means nothing is laid out, e.g. an empty list, so there is nothing to
            // pause.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) return

            val lastVisiblePosition = findLastVisibleItemPosition()
            if (lastVisiblePosition == RecyclerView.NO_POSITION) return

            // The range is inclusive: first 4 and last 11 visit eight item views, each searched
            // for its ivVFXCover image.
            for (pos in firstVisiblePosition..lastVisiblePosition) {
                findViewByPosition(pos)?.let {
                    it as? ViewGroup
                }?.let { containerView ->
                    containerView.findViewById<ImageView>(R.id.ivVFXCover)
                }?.let {
                    setCoverAnimating(it, false)
                }
            }
        }
    }

    fun playVisibleCovers() {
        val layoutManager = getRecyclerView().layoutManager
        val staggeredLayoutManager = layoutManager as? GridLayoutManager

        // Same walk as pauseVisibleCovers, but it starts each visible cover's animation.
        staggeredLayoutManager?.apply {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            if (firstVisiblePosition == RecyclerView.NO_POSITION) return

            val lastVisiblePosition = findLastVisibleItemPosition()
            if (lastVisiblePosition == RecyclerView.NO_POSITION) return

            for (pos in firstVisiblePosition..lastVisiblePosition) {
                findViewByPosition(pos)?.let {
                    it as? ViewGroup
                }?.let { containerView ->
                    containerView.findViewById<ImageView>(R.id.ivVFXCover)
                }?.let {
                    setCoverAnimating(it, true)
                }
            }
        }
    }
}
