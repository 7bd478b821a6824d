/*
 * Creates a new RotationSnapHelper bound to the given zoom view on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper

/**
 * 缩放视图辅助对象工厂
 *
 */
internal class ZoomShotViewFactory(private val view: ZoomView) : () -> RotationSnapHelper {
    override fun invoke(): RotationSnapHelper =
        RotationSnapHelper(view)
}
