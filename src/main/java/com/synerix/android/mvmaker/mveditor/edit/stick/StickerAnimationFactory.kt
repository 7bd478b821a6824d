/*
 * Builds a StickerPanelController from the fragment's view model, context and root layout.
 * requireContext throws if the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.edit.animation.StickerPanelController

class StickerAnimationFactory(val panelFragment: StickerPanelFragment) : () -> StickerPanelController {

    override fun invoke(): StickerPanelController {
        return StickerPanelController(panelFragment.stickerViewModel, panelFragment.requireContext(), panelFragment.binding.rootLayout)
    }
}
