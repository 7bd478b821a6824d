package com.synerix.android.mvmaker.mveditor.edit.animation

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synerix.android.mvmaker.base.getScreenHeight
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel
import com.vidma.editor.R

/**
 * The sticker panel's pull-up handle: the panel (its root layout) is dragged between the menu
 * height and half the screen, like the other TopHandleAnimation panels.
 */
class StickerPanelController(context: Context, root: ConstraintLayout) :
    TopHandleAnimation(context, root) {

    constructor(fragment: BaseStickerFragment) :
        this(fragment.requireContext(), fragment.binding.rootLayout)

    constructor(viewModel: StickerViewModel, context: Context, root: ConstraintLayout) :
        this(context, root)

    /** Told when a drag pins the panel to a limit or leaves it between them. */
    var expandListener: OnExpandChangedListener?
        get() = listener
        set(value) { listener = value }

    /** The panel whose height the handle changes. */
    val panelView: View
        get() = view

    /** The view the user drags: the handle strip when the layout has one, else the panel. */
    val handleView: View
        get() = view.findViewById(R.id.flStickerHandler) ?: view

    /** The height of the fully opened panel. */
    val availableHeight: Int
        get() = halfHeight

    /** This controller (callers reach it as a lazy's value). */
    val value: StickerPanelController
        get() = this

    override fun getDuration(): Long = 300L

    override fun getFullHeight(): Int = context.getScreenHeight()

    override fun getHalfHeight(): Int = context.getScreenHeight() / 2

    override fun canStayOpen(): Boolean = false

    override fun trackCollapse() {}
}
