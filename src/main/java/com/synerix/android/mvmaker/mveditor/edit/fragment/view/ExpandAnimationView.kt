/*
 * A horizontal bar with an arrow icon that slides open a row of text items placed before the
 * arrow. The init block builds the arrow and, when there are items, a container whose full width
 * is summed once from the item texts. That container starts at zero width and fully transparent.
 * expand and collapse each replace the running AnimatorSet with one that rotates and fades the
 * arrow, fades the container, and drives setExpandWidth between 0 and that width. isExpandView
 * keeps repeat calls from doing anything.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.fetch.d_2
import com.synerix.android.lib.log.LogPrinter
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher
import com.vidma.editor.R
import expand.ExpandItem
import expand.ExpandViewClickListener
import expand.ExpandViewListener
import com.synerix.android.lib.log.LogHelper

class ExpandAnimationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val ivArrow: ImageView
    private val container: LinearLayout = LinearLayout(context)
    /**
     * Full open width of the item row in pixels, summed in init. It is the target of expand and
     * the start of collapse, and it stays 0 when there are no items.
     */
    private var containerWidth: Int = 0
    /**
     * Replaced on every expand and collapse after the old set is cancelled. The new set starts
     * from its fixed start values, so a switch mid-run jumps to them.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Flips at the start of each animation, so it reflects the target state and not the state on
     * screen.
     */
    private var isExpandView: Boolean = false
    @JvmField var onExpandViewClickListener: ExpandViewListener? = null
    private val items: List<ExpandItem> = listOf(
        ExpandItem(context.getString(R.string.apply_to_all))
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.bg_apply2all,
            null
        )
        // At density 2 the arrow is 50 px square, with 26 px side margins and 12 px vertical
        // margins.
        ivArrow = ImageView(context)
        addView(ivArrow)
        ivArrow.layoutParams = LayoutParams(dpToPx(25.0f), dpToPx(25.0f))
        val arrowParams = ivArrow.layoutParams as LayoutParams
        arrowParams.setMargins(
            dpToPx(13.0f),
            dpToPx(6.0f),
            dpToPx(13.0f),
            dpToPx(6.0f)
        )
        ivArrow.layoutParams = arrowParams
        ivArrow.setImageResource(R.drawable.ic_apply_all)

        setOnClickListener(ExpandViewClickListener(this,0))
        ivArrow.setOnClickListener(ExpandViewClickListener(this, 1))

        // Local sum that shadows the field. It is copied to the field once all items are measured.
        var containerWidth = 0
        if (items.isNotEmpty())
        {
            // Index 0 puts the row before the arrow. Its width starts at 0, so nothing shows until
            // setExpandWidth widens it.
            addView(container,0)
            container.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            container.gravity = Gravity.CENTER_VERTICAL

            val drawableSize = dpToPx(20.0f)
            val dividerWidth = dpToPx(1.0f)
            val drawablePadding = dpToPx(3.0f)
            val itemPadding = dpToPx(13.0f)

            items.forEach { item ->
                val itemView = TextView(context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 14.0f
                    setTextColor(Color.BLACK)
                    text = item.text
                    maxLines = 1
                    // The bounds are set by hand because setCompoundDrawables draws a drawable
                    // with the bounds it already has.
                    val drawable = ResourcesCompat.getDrawable(
                        context.resources,
                        item.iconResId, null
                    )?.apply {
                        setBounds(0, 0, drawableSize, drawableSize)
                    }
                    setCompoundDrawables(drawable, null, null, null)
                    compoundDrawablePadding = drawablePadding
                }

                container.addView(itemView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                itemView.setOnClickListener(ClickDispatcher(3, this, item))
                val itemParams = itemView.layoutParams as LayoutParams
                itemParams.setMargins(itemPadding, 0, itemPadding, 0)
                itemView.layoutParams = itemParams

                val divider = View(context).apply {
                    setBackgroundColor(Color.BLACK)
                    layoutParams = LayoutParams(dividerWidth, drawableSize)
                }
                container.addView(divider)

                // Each item adds its text width plus twice drawablePadding, twice itemPadding, one
                // divider and one icon. At density 2, with a text width of 100 px: 100 + 12 + 52 =
                // 164, then 164 + 2 + 40 gives 206 px.
                containerWidth += (itemView.paint.measureText(item.text) + drawablePadding * 2f + itemPadding * 2f).toInt() + dividerWidth + drawableSize
            }
            this.containerWidth = containerWidth
            if (LogHelper.isLoggable(2)) {
                val message = d_2.g("width = ", containerWidth, "****")
                if (LogHelper.debugFlag) LogPrinter.log("****", message)
            }
            // The row stays hidden until expand fades it in.
            container.alpha = 0.0f
        }
    }

    fun setOnExpandViewClickListener(lis: ExpandViewListener) {
        this.onExpandViewClickListener = lis
    }

    /**
     * Closes the row by turning the arrow back to 0° and full opacity, shrinking the width from
     * containerWidth to 0 and fading the row out. Returns at once when the row is already closed.
     */
    fun collapse() {
        if (!isExpandView) {
            return
        }
        isExpandView = false
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(ivArrow, "rotation", -45.0f, 0.0f),
            ObjectAnimator.ofFloat(ivArrow, "alpha", 0.5f, 1.0f),
            ObjectAnimator.ofFloat(this, "expandWidth", containerWidth.toFloat(), 0.0f),
            ObjectAnimator.ofFloat(container, "alpha", 1.0f, 0.0f)
        )
        animatorSet.start()
        // The arrow image is reset when the collapse starts, not when it ends.
        ivArrow.setImageResource(R.drawable.ic_apply_all)
    }

    /** Opens the items: the reverse of collapse. Does nothing when already open. */
    fun expand() {
        if (isExpandView) {
            return
        }
        isExpandView = true
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0.0f, -45.0f),
            ObjectAnimator.ofFloat(ivArrow, "alpha", 1.0f, 0.5f),
            ObjectAnimator.ofFloat(this, "expandWidth", 0.0f, containerWidth.toFloat()),
            ObjectAnimator.ofFloat(container, "alpha", 0.0f, 1.0f)
        )
        animatorSet.start()
    }

    /**
     * Because isExpandView flips at the start of a run, toggling during an animation reverses it
     * at once.
     */
    fun toggle() {
        if (isExpandView) collapse() else expand()
    }

    fun collapseIfExpanded() {
        if (isExpandView) {
            collapse()
        }
    }

    /** Called after the panel's value changes: an open item list no longer matches it, so it closes. */
    fun refresh() {
        collapseIfExpanded()
    }

    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel: 13 dp at density 2.625 is 34.125, plus 0.5 is 34.625, which
        // gives 34.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 40 dp whatever the parent allows, and the width stays the one
        // LinearLayout measured.
        setMeasuredDimension(measuredWidth, dpToPx(40.0f))
    }

    // Set through the "expandWidth" property of the collapse animator.
    @Suppress("unused")
    fun setExpandWidth(width: Float) {
        // Reassigning the params lays the view out again, so the bar grows with the row on each
        // frame. Fractional widths are truncated.
        container.layoutParams = container.layoutParams.apply {
            this.width = width.toInt()
        }
    }

}
