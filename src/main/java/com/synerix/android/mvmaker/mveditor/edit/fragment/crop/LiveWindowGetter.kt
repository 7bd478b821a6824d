/*
 * Returns the live window from the owner's binding: the edit binding's window when bindingKind is
 * 0, otherwise the crop binding's. The owner must be a CropBindingHolder, or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.meicam.sdk.NvsLiveWindowExt
import app.databinding.CropFragmentBinding
import app.databinding.VideoEditBinding

class LiveWindowGetter(val owner: CropLazyBase) : () -> NvsLiveWindowExt {
    override fun invoke(): NvsLiveWindowExt {
        val holder = owner as CropBindingHolder
        val isEdit = holder.bindingKind == 0
        val binding = holder.binding
        val lw = if (isEdit) {
            (binding as VideoEditBinding).nvsLiveWindow
        } else {
            (binding as CropFragmentBinding).liveWindowExt
        }
        return lw
    }
}
