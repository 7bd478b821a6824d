/*
 * Returns the preview container: the edit binding's overlay layout when bindingKind is 0,
 * otherwise the parent of flPreview, which must be a RelativeLayout or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import android.widget.RelativeLayout
import app.databinding.CropFragmentBinding
import app.databinding.VideoEditBinding

class PvVideoGetter(val owner: CropLazyBase) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        val holder = owner as CropBindingHolder
        val isEdit = holder.bindingKind == 0
        val binding = holder.binding
        val pvVideo = if (isEdit) {
            (binding as VideoEditBinding).overlayLayout
        } else {
            (binding as CropFragmentBinding).flPreview.parent as RelativeLayout
        }
        return pvVideo
    }
}
