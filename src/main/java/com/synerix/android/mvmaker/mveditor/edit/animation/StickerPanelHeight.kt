/*
 * Returns the panel view's current height on each call; 0 before layout.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

internal class StickerPanelHeight(private val panel: TopHandleAnimation) :
    () -> Int {
    override fun invoke(): Int {
        return panel.panelView.height
    }
}
