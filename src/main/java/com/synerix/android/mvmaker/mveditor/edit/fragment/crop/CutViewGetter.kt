/*
 * Returns the cut rectangle layout from whichever binding the owner holds: bindingKind 0 means a
 * VideoEditBinding, any other value a CropFragmentBinding. The owner must be a CropBindingHolder,
 * or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout
import app.databinding.CropFragmentBinding
import app.databinding.VideoEditBinding

class CutViewGetter(val owner: CropLazyBase) : () -> CutRectLayout {
    override fun invoke(): CutRectLayout {
        val holder = owner as CropBindingHolder
        val isEdit = holder.bindingKind == 0
        val binding = holder.binding
        val cutRectLayout = if (isEdit) {
            (binding as VideoEditBinding).cutRectLayout
        } else {
            (binding as CropFragmentBinding).cutRectLayout
        }
        return cutRectLayout
    }
}
