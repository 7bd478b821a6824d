/*
 * Shows the spans of the current project's video effects as bars on a strip, one bar per merged
 * group of overlapping spans. layoutIndicators sorts the project's filter ranges, merges them,
 * then places one child per merged span at its start times the scale, reusing children by index
 * and removing extras. The container listens to its own hierarchy, so it shows itself when a bar
 * is added and hides once none remain.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.vidma.editor.R
import app.databinding.VideoFxIndicateClipBinding
import kotlin.math.round

class VideoFxIndicateContainer(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, -1), ViewGroup.OnHierarchyChangeListener {
    /** layoutIndicators under the name the effect panel's event collector calls with the timeline's scale. */
    fun onScale(px2Us: Float) = layoutIndicators(px2Us)

    fun layoutIndicators(px2Us: Float) {
        // With no current project or filter list it returns at once, so any bars already shown are
        // left as they were.
        val project = StreamingProjectManager.currentProject ?: return
        val infos = project.filterInfos ?: return
        val indicates = ArrayList<VfxIndicator>()
        // Overlapping fx ranges, ordered by start, are merged into one indicator
        val sorted = infos.sortedBy { it.uiInPointMs }
        if (sorted.isNotEmpty()) {
            var indicator: VfxIndicator? = null
            for (info in sorted) {
                when {
                    indicator == null -> {
                        indicator = VfxIndicator(info.uiInPointMs, info.uiOutPointMs)
                    }
                    // A new bar starts only when the open one ends strictly before this start, so
                    // touching ranges such as [0,1000] and [1000,1500] merge.
                    indicator.outPointMs < info.uiInPointMs -> {
                        indicates.add(indicator)
                        indicator = VfxIndicator(info.uiInPointMs, info.uiOutPointMs)
                    }
                    // A range lying wholly inside the open bar matches no branch and changes
                    // nothing.
                    indicator.outPointMs <= info.uiOutPointMs -> {
                        indicator.outPointMs = info.uiOutPointMs
                    }
                }
            }
            // The loop leaves the last bar open, so it is added here.
            indicates.add(indicator!!)
        }
        if (indicates.isEmpty()) {
            removeAllViews()
            return
        }
        for ((i, indicate) in indicates.withIndex()) {
            // With ranges [0,1000], [500,2000] and [3000,4000] and px2Us 0.1, two bars result: x 0
            // with width 200, and x 300 with width 100.
            val x = round(indicate.inPointMs * px2Us).toFloat()
            val w = round((indicate.outPointMs - indicate.inPointMs) * px2Us)
                .toFloat()
                .toInt()
            // Only indices past the existing children inflate a new bar, attached to this
            // container.
            val child = getChildAt(i)
            if (child == null) {
                val binding = DataBindingUtil.inflate<VideoFxIndicateClipBinding>(
                    LayoutInflater.from(context),
                    R.layout.video_fx_indicate_clip,
                    this,
                    true
                )
                with(binding) {
                    root.x = x
                    root.layoutParams = root.layoutParams.apply { width = w }
                }
            } else {
                child.x = x
                child.layoutParams = child.layoutParams.apply { width = w }
            }
        }
        while (childCount > indicates.size) {
            removeViewAt(childCount - 1)
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        visibility = View.VISIBLE
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }

    init {
        setOnHierarchyChangeListener(this)
    }
}
