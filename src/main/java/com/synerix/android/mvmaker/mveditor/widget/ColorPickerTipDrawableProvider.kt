/*
 * Loads the bg_tips drawable through ResourcesCompat with no theme, and the !! turns a null result
 * into a NullPointerException.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.vidma.editor.R
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerTipDrawableProvider(private val view: ColorPickerView) :
    Block0<Drawable> {
    override fun invoke(): Drawable {
        val res = view.resources
        return ResourcesCompat.getDrawable(res, R.drawable.bg_tips, null)!!
    }
}
