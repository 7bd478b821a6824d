/*
 * Function object that creates a new AlbumPopupToggleAction bound to the container view on every
 * invocation.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

internal final class AdapterProviderLambda(val view: TextAnimationContainerView) : Function0<AlbumPopupToggleAction> {
    operator override fun invoke(): AlbumPopupToggleAction {
        return AlbumPopupToggleAction(view)
    }
}
