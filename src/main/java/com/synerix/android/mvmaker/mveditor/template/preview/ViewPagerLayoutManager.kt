/*
 * Pages a vertical RecyclerView one item at a time with a PagerSnapHelper and drives template
 * playback when the page changes. Attaching binds the snap helper, keeps the RecyclerView and
 * registers a child-attach listener. When scrolling goes idle on one child, a new snapped position
 * picks its template, stores it in the view model, requests its info, cancels precaching and plays
 * it. While dragging, parents may not intercept touches.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import logging.LogConfig

/**
 * Vertical pager-like layout manager; a page counts as selected once scrolling settles on a single child.
 */
class ViewPagerLayoutManager : LinearLayoutManager(null, VERTICAL, false) {

    /**
     * Set in onAttachedToWindow; while null, the touch-interception requests are skipped.
     */
    var recyclerView: RecyclerView? = null

    private val snapHelper by lazy {
        androidx.recyclerview.widget.PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        recyclerView = view
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    /**
     * Created at construction with this manager, and registered only once the view is attached.
     */
    private val childAttachListener = PreviewChildAttachListener(this)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    /**
     * Set from outside; while null, settled pages are not passed to the owner.
     */
    @JvmField var listener: PreviewPageHolder? = null

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Keeps ancestor views from taking over the drag while paging.
                recyclerView?.requestDisallowInterceptTouchEvent(true)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                recyclerView?.requestDisallowInterceptTouchEvent(false)
                // Without a snapped view, for example with no children, handling stops here.
                val snapView = snapHelper.findSnapView(this) ?: return
                val positionSettling: Int = getPosition(snapView)
                // A page is selected only when exactly one child is laid out.
                if (childCount == 1) {
                    val holder = listener ?: return
                    // isBottom is only used in the log message.
                    val isBottom = positionSettling == itemCount - 1
                    if (LogConfig.isLoggable(4)) {
                        val message = "method->onPageSelected [position = $positionSettling, isBottom = $isBottom]"
                        Log.i("home::TemplatePreview", message)
                        if (LogConfig.persistLogs) {
                            LogHelper.append("home::TemplatePreview", message)
                        }
                    }
                    with(holder.owner) {
                        // Settling again on the position already playing changes nothing, so that
                        // template is not restarted.
                        if (positionSettling != playingPosition) {
                            playingPosition = positionSettling
                            // Positions wrap over the list: with 5 templates, position 7 selects
                            // index 2; an empty list makes this division throw.
                            val index = positionSettling % getTemplateList().size
                            val tempDetail = getTemplateList().getOrNull(index)
                            if (tempDetail != null) {
                                currentTemplate = tempDetail
                                // Trend mode keeps its selection in a separate field of the shared
                                // view model.
                                if (isTrendMode) {
                                    getPreviewViewModel().selectedTrendTemplate = currentTemplate
                                } else {
                                    getPreviewViewModel().selectedTemplate = currentTemplate
                                }
                                currentIndex = index
                                requestTemplateInfo()
                                (getPlayer() as com.google.android.exoplayer2.g0_2).N()
                                // Drops precaching for the previous page before the new template
                                // plays.
                                videoPreCacher.cancelVideoCache()
                                playCurrentTemplate()
                            }
                        }
                    }
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // While settling only the target position is logged; playback waits for the idle
                // state.
                val snapView = snapHelper.findSnapView(this) ?: return
                val positionSettling: Int = getPosition(snapView)
                if (LogConfig.isLoggable(4)) {
                    val message = coil.fetch.d_2.h(
                        "method->onScrollStateChanged [state = ", state,
                        "] positionSettling: ", positionSettling, "ViewPagerLayoutManager"
                    )
                    if (LogConfig.persistLogs) {
                        LogHelper.append("ViewPagerLayoutManager", message)
                    }
                }
            }
            else -> {

            }
        }
    }
}
