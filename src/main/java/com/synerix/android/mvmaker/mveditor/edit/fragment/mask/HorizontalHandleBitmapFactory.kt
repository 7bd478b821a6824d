/*
 * Decodes the horizontal stretch handle image through the mask view's Resources; the Bitmap may be
 * null, and each call decodes it again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.vidma.editor.R

/**
 * 遮罩视图手柄位图工厂
 *
 * 水平拉升手柄
 */
internal class HorizontalHandleBitmapFactory(private val view: MaskView) : () -> Bitmap? {
    override fun invoke(): Bitmap? =
        BitmapFactory.decodeResource(view.resources, R.mipmap.ic_mask_move_horizontal)
}
