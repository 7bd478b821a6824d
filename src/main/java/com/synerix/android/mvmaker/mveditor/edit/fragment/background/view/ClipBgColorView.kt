/*
 * Builds a color strip view: the constructor inflates its layout into this view, turns off child
 * and padding clipping, pads it, and wires the RecyclerView found by id to a CenterLayoutManager
 * and a MultiTypeItemAdapter given this view. selectedColor and listener are public state for
 * other code to set and read.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager
import com.vidma.editor.R
import color.ColorSelectListener
import util.dpToPx

class ClipBgColorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    @JvmField val recyclerView: RecyclerView

    /**
     * selected current color.
     */
    var selectedColor: String = "#000000"

    var listener: ColorSelectListener? = null

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_clip_bg_color_view, this, true)
            .apply {
                // With attachToRoot true, inflate returns the root, this ConstraintLayout, so the
                // cast succeeds.
                val ll = this as? ViewGroup
                ll?.apply {
                    clipChildren = false
                    clipToPadding = false
                }
                // Padding is 12dp at start, end and bottom, none on top.
                setPadding(dpToPx(12f), 0, dpToPx(12f), dpToPx(12f))
                // A missing id throws, so the layout must contain colorRecyclerView.
                recyclerView = findViewById<RecyclerView>(R.id.colorRecyclerView)
                    ?: throw IllegalArgumentException("can't find RecyclerView with id [colorRecyclerView]")
                recyclerView.layoutManager = CenterLayoutManager(0)
                recyclerView.adapter = MultiTypeItemAdapter(this@ClipBgColorView, 0)
            }
    }
}
