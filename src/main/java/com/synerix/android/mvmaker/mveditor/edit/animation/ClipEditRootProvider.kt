/*
 * Builds a new AlbumPopupConfig on each call from the controller's clEditRoot view and activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

class ClipEditRootProvider(
    private val controller: EditAnimationController
) : () -> AlbumPopupConfig {
    override fun invoke(): AlbumPopupConfig =
        AlbumPopupConfig(controller.binding.clEditRoot, controller.activity)
}
