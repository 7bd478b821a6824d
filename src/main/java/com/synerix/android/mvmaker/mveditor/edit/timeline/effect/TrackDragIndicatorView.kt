/*
 * A frame that pins a thin, full-width indicator strip to its bottom and shows it only while the
 * view is selected.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.vidma.editor.R
import kotlin.math.ceil

class TrackDragIndicatorView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, -1) {

    lateinit var indicator: View

    /**
     * Declared before the init block so the lazy delegate exists when init reads the height; the
     * dp2 size is rounded up.
     */
    private val indicatorHeight by lazy {
        ceil(resources.getDimension(R.dimen.dp2)).toInt()
    }

    init {
        indicator = View(context).apply {
            setBackgroundResource(R.drawable.bg_selected_indicator)
            visibility = View.GONE
        }
        addView(indicator, LayoutParams(-1, indicatorViewHeight).apply {
            gravity = Gravity.BOTTOM
        })
    }

    private val indicatorViewHeight
        get() = indicatorHeight

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        indicator.visibility = if (selected) View.VISIBLE else View.GONE
    }

}
