package com.synerix.android.mvmaker.mveditor.iap.ui

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.vidma.editor.R

/** Loads the selected purchase checkbox drawable with its bounds set to its intrinsic size. */
class PurchaseCheckboxDrawableLoader(
    private val activity: IapItemV1Activity,
) : () -> Drawable? {
    override fun invoke(): Drawable? {
        val drawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.purchase_checkbox_selected, null)
        // Without bounds a drawable draws at zero size; a null drawable is returned unchanged.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }
}
