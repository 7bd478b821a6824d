/*
 * Click handler that hides the position fragment's panel by calling setPanelVisible(false).
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.view.View

class HidePanelClickHandler(
    private val fragment: TransformPositionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setPanelVisible(false)
    }
}
